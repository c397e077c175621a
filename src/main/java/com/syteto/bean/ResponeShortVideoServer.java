/*
 * Gson target for a short-video list: a "ret" status and Data whose videos each carry ids, status,
 * likes and media info. The media info uses one Vid type for both the video and the image, each
 * holding a single standard_resolution entry with width, height and URL.
 */
package com.syteto.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponeShortVideoServer implements Serializable {

    @SerializedName("ret") public int ret;
    @SerializedName("data") public Data data;

    public static class Data implements Serializable{
        @SerializedName("videos") public List<Video> videos;

        public static class Video implements Serializable{

            @SerializedName("id") public String id;
            @SerializedName("video_channel_id") public String video_channel_id;
            /**
             * id is a string while uniq_id is an int; a non-numeric uniq_id makes parsing throw.
             */
            @SerializedName("uniq_id") public int uniq_id;
            @SerializedName("status") public int status;
            @SerializedName("likes") public int likes;
            @SerializedName("media_info") public MediaInfo media_info;

            public static class MediaInfo implements Serializable{

                /**
                 * videos or images is null when its key is absent, so check it before reading
                 * standard_resolution.
                 */
                @SerializedName("videos") public Vid videos;
                @SerializedName("images") public Vid images;
                @SerializedName("title") public String title;

                public static class Vid implements Serializable{

                    @SerializedName("standard_resolution") public Standard standard_resolution;

                    public static class Standard implements Serializable{

                        @SerializedName("width") public int width;
                        @SerializedName("url") public String url;
                        @SerializedName("height") public int height;
                    }
                }
            }
        }
    }
}
