/*
 * Gson-mapped, Serializable data holder for a configuration-style API response: each public field
 * is filled from the JSON key named in its @SerializedName annotation.
 */
package com.syteto.bean.init;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The annotations, not the Java field names, fix the JSON keys. A field can be renamed without
 * breaking parsing, but changing an annotation value changes which key is read.
 */
public class ResponeApi implements Serializable {

    @SerializedName("id")
    public int id;

    @SerializedName("sort")
    public int sort;

    @SerializedName("cid")
    public int cid;

    @SerializedName("is_online")
    public int is_online;

    @SerializedName("api")
    public String api;

    @SerializedName("url")
    public String url;

    @SerializedName("swi")
    public int swi;

    @SerializedName("imgurl")
    public String imgurl;

    @SerializedName("isupdata")
    public int isupdata;

    @SerializedName("updata_url")
    public String updata_url;

    @SerializedName("packAge")
    public String packAge;

    @SerializedName("isChangeIcon")
    public String isChangeIcon;

    @SerializedName("shareText")
    public String shareText;
}
