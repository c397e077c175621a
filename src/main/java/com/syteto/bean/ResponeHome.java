/*
 * Gson target for a home feed: a "ret" status and a Data object whose posts list holds items with
 * type, author, text, counts, a comment flag and image URLs.
 */
package com.syteto.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponeHome implements Serializable {

    @SerializedName("ret") public int ret;
    @SerializedName("data") public Data data;

    public static class Data implements Serializable{
        @SerializedName("posts") public List<Post> posts;

        public static class Post implements Serializable{

            @SerializedName("itemType") public int itemType;
            @SerializedName("postAuthor") public User postAuthor;
            @SerializedName("title") public String title;
            @SerializedName("summary") public String summary;
            @SerializedName("content") public String content;
            @SerializedName("id") public int id;
            /**
             * time is a long, so values beyond the int range parse without overflow.
             */
            @SerializedName("time") public long time;
            @SerializedName("likeCount") public int likeCount;
            @SerializedName("enableComment") public boolean enableComment;
            /**
             * A post with no image key leaves imageUrls null, not empty; check for null before
             * iterating.
             */
            @SerializedName("imageUrls") public List<String> imageUrls;

            public static class User implements Serializable{

                @SerializedName("name") public String name;
                @SerializedName("sourceName") public String sourceName;

            }
        }

    }
}
