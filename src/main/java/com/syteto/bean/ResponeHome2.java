/*
 * Gson target for an article feed whose envelope uses a boolean "Result" instead of a numeric
 * code. Some Java names differ from their keys: posts is read from "ArticleList", so the field can
 * be renamed freely but the annotation value must stay.
 */
package com.syteto.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponeHome2 implements Serializable {

    @SerializedName("Result") public boolean Result;
    @SerializedName("data") public Data data;

    public static class Data implements Serializable{
        @SerializedName("ArticleList") public List<Post> posts;

        public static class Post implements Serializable{

            @SerializedName("ArticleID") public int ArticleID;
            @SerializedName("Brief") public String Brief;
            @SerializedName("Title") public String Title;
            @SerializedName("TagID") public int TagID;
            @SerializedName("AuthorName") public String AuthorName;
            @SerializedName("AuthorsTime") public String AuthorsTime;
            @SerializedName("PicturePath") public String PicturePath;
            /**
             * Times are kept as strings exactly as sent.
             */
            @SerializedName("MatchTime") public String MatchTime;
            @SerializedName("ScheduleID") public int ScheduleID;
            @SerializedName("SclassName") public String SclassName;
        }

    }
}
