/*
 * Gson target for a team's squad: each Data entry is a group with an order value and a list of
 * Play entries holding player id, name, image and goal count; the order value is only parsed here,
 * not applied.
 */
package com.syteto.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponeGetTeamPlayer implements Serializable{

    @SerializedName("code") public int code;
    @SerializedName("Data") public List<Data> data;

    public static class Data implements Serializable{

        @SerializedName("order") public int order;
        @SerializedName("postion") public String postion;
        @SerializedName("p") public String p;
        @SerializedName("playList") public List<Play> playList;

        public static class Play  implements Serializable{

            @SerializedName("playerId") public int playerId;
            @SerializedName("playerName") public String playerName;
            @SerializedName("no") public String no;
            @SerializedName("goal") public int goal;
            @SerializedName("playerImg") public String playerImg;
        }
    }
}
