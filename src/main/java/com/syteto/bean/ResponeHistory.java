/*
 * Gson target for a list of past broadcasts under a different envelope: the status is "ret" and
 * the list sits under lowercase "data", unlike the "code"/"Data" responses. Each item holds
 * counts, int status fields and several pull URLs as strings.
 */
package com.syteto.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponeHistory implements Serializable{

    @SerializedName("ret") public int ret;
    @SerializedName("data") public List<Data> data;

    public static class Data implements Serializable{

        @SerializedName("anchorId") public int anchorId;
        @SerializedName("title") public String title;
        @SerializedName("platform") public int platform;
        @SerializedName("visibleStatus") public int visibleStatus;
        /**
         * Status fields are plain ints rather than booleans, so test them by value.
         */
        @SerializedName("showStatus") public int showStatus;
        @SerializedName("showLikeCount") public int showLikeCount;
        @SerializedName("image") public String image;
        @SerializedName("watchCount") public int watchCount;
        @SerializedName("videoUrl") public String videoUrl;
        @SerializedName("rtmpPullUrl") public String rtmpPullUrl;
        @SerializedName("appPullUrl") public String appPullUrl;
        @SerializedName("h5PullUrl") public String h5PullUrl;
        @SerializedName("id") public int id;
        @SerializedName("duration") public int duration;
    }
}
