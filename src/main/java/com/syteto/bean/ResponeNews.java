/*
 * Gson target for a paged news list: Data carries a hasNext flag and a list of L items with cover
 * ids, title, tag, URL and a list of image URLs.
 */
package com.syteto.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponeNews implements Serializable{

    @SerializedName("code") public int code;
    @SerializedName("Data") public Data data;

    public static class Data implements Serializable{

        /**
         * hasNext is an int, not a boolean, so a JSON true/false here would make parsing throw.
         */
        @SerializedName("hasNext") public int hasNext;
        @SerializedName("list") public List<L> list;

        public static class L implements Serializable{

            @SerializedName("cover_id") public String cover_id;
            @SerializedName("cover_id3") public String cover_id3;
            @SerializedName("cover_id2") public String cover_id2;
            @SerializedName("create_time") public String create_time;
            @SerializedName("displaymodel") public String displaymodel;
            /**
             * id is a string here, unlike the int ids in the other responses.
             */
            @SerializedName("id") public String id;
            @SerializedName("url") public String url;
            @SerializedName("tag_name") public String tag_name;
            @SerializedName("title") public String title;
            @SerializedName("img") public List<String> img;
        }
    }
}
