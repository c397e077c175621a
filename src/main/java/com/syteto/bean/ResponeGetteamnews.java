/*
 * Gson target for a team news list: a code plus Data items with two int ids and title, summary,
 * image, URL, source and post time as strings, under keys such as "FTITLE" and "Id" that are
 * matched case-sensitively.
 */
package com.syteto.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponeGetteamnews implements Serializable{

    @SerializedName("code") public int code;
    @SerializedName("Data") public List<Data> data;

    public static class Data  implements Serializable{

        @SerializedName("Id") public int Id;
        @SerializedName("teamId") public int teamId;
        @SerializedName("FSUMMARY") public String FSUMMARY;
        @SerializedName("Img") public String Img;
        @SerializedName("Url") public String Url;
        @SerializedName("FTITLE") public String FTITLE;
        @SerializedName("Source") public String Source;
        @SerializedName("PostTime") public String PostTime;
    }
}
