/*
 * Gson target for standings grouped by team: each Data entry names a team and carries a list of L
 * rows with counts, goals and rates. The row keys are the same as those of
 * ResponeStatisticTable.Data, but the two are separate classes, so changing one does not change
 * the other.
 */
package com.syteto.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponeGetMatchJiFenInfo implements Serializable{

    @SerializedName("code") public int code;
    @SerializedName("Data") public List<Data> data;

    public static class Data  implements Serializable{

        @SerializedName("teamImg") public String teamImg;
        @SerializedName("teamName") public String teamName;
        @SerializedName("list") public List<L> list;

        public static class L implements Serializable{

            @SerializedName("leagueId") public int leagueId;
            @SerializedName("leagueName") public String leagueName;
            @SerializedName("leagueImg") public String leagueImg;
            @SerializedName("teamId") public int teamId;
            @SerializedName("teamImg") public String teamImg;
            @SerializedName("teamName") public String teamName;
            @SerializedName("name") public String name;
            @SerializedName("matchCount") public int matchCount;
            @SerializedName("rank") public int rank;
            @SerializedName("score") public int score;
            @SerializedName("winCount") public int winCount;
            @SerializedName("drawCount") public int drawCount;
            @SerializedName("lostCount") public int lostCount;
            @SerializedName("fumble") public int fumble;
            @SerializedName("goal") public int goal;
            /**
             * The key is spelled "goalDifferenc" and must match the server exactly; changing the
             * annotation value would leave this at 0.
             */
            @SerializedName("goalDifferenc") public int goalDifferenc;
            /**
             * Averages and rates are doubles, so fractional JSON numbers parse; the count fields
             * above are ints and would fail on a fractional value.
             */
            @SerializedName("avgGoal") public double avgGoal;
            @SerializedName("avgFumble") public double avgFumble;
            @SerializedName("winRate") public double winRate;
            @SerializedName("drawRate") public double drawRate;
            @SerializedName("lostRate") public double lostRate;
        }
    }
}
