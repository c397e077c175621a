/*
 * Gson target for a league table: a code plus one Data row per team with league and team identity,
 * rank, score, win/draw/loss counts and rates, goals and averages. The keys are the same as
 * ResponeGetMatchJiFenInfo.Data.L, but the two classes are separate.
 */
package com.syteto.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponeStatisticTable implements Serializable{

    @SerializedName("code") public int code;
    @SerializedName("Data") public List<Data> data;

    public static class Data  implements Serializable{

        @SerializedName("teamId") public int teamId;
        @SerializedName("teamImg") public String teamImg;
        @SerializedName("teamName") public String teamName;
        @SerializedName("name") public String name;
        @SerializedName("leagueName") public String leagueName;
        @SerializedName("leagueImg") public String leagueImg;
        @SerializedName("leagueId") public int leagueId;
        @SerializedName("matchCount") public int matchCount;
        @SerializedName("rank") public int rank;
        @SerializedName("score") public int score;
        @SerializedName("winCount") public int winCount;
        @SerializedName("drawCount") public int drawCount;
        @SerializedName("lostCount") public int lostCount;
        /**
         * Rates and averages are doubles; the counts are ints, so a fractional count in the JSON
         * fails to parse.
         */
        @SerializedName("winRate") public double winRate;
        @SerializedName("drawRate") public double drawRate;
        @SerializedName("lostRate") public double lostRate;
        @SerializedName("goal") public int goal;
        @SerializedName("fumble") public int fumble;
        /**
         * "goalDifferenc" must match the server key as spelled; it is an int, so negative values
         * parse fine.
         */
        @SerializedName("goalDifferenc") public int goalDifferenc;
        @SerializedName("avgGoal") public double avgGoal;
        @SerializedName("avgFumble") public double avgFumble;
    }
}
