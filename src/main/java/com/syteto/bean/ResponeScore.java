/*
 * Gson target for a paged list of matches with score data: a code, a next-page flag and Data rows
 * holding league, teams, start times, half and full scores, state, odds values, logos, ranks and
 * feature flags. Rows are Serializable, so a single match can be passed on through Java
 * serialization.
 */
package com.syteto.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponeScore implements Serializable{

    @SerializedName("code") public int code;
    /**
     * The paging flag is read from "IsHasNextPage"; a missing key leaves it false.
     */
    @SerializedName("IsHasNextPage") public boolean IsHasNextPage;
    @SerializedName("Data") public List<Data> data;

    public static class Data implements Serializable{

        @SerializedName("fmatchrid") public int fmatchrid;
        @SerializedName("fleaguerid") public int fleaguerid;
        @SerializedName("fleaguename") public String fleaguename;
        @SerializedName("FVSTYPE") public int FVSTYPE;
        @SerializedName("fstyle") public String fstyle;
        /**
         * The start time arrives in four string forms and none is parsed here, so pick the form
         * that suits the display rather than reformatting.
         */
        @SerializedName("fstartdate") public String fstartdate;
        @SerializedName("fstartdateShortStr") public String fstartdateShortStr;
        @SerializedName("fstartdateShortDateStr") public String fstartdateShortDateStr;
        @SerializedName("fstartdateStr") public String fstartdateStr;
        @SerializedName("fahalfscore") public String fahalfscore;
        @SerializedName("fhhalfscore") public String fhhalfscore;
        @SerializedName("fstatename") public String fstatename;
        @SerializedName("fconceded") public int fconceded;
        @SerializedName("fconcededRemark") public String fconcededRemark;
        /**
         * fhp and fap are boxed Doubles, so a missing or null value stays null instead of 0.0, and
         * unboxing it throws a NullPointerException.
         */
        @SerializedName("fhp") public Double fhp;
        @SerializedName("fap") public Double fap;
        @SerializedName("fteamhrid") public int fteamhrid;
        @SerializedName("fteamhname") public String fteamhname;
        @SerializedName("fteamarid") public int fteamarid;
        @SerializedName("fteamaname") public String fteamaname;
        @SerializedName("fstateid") public int fstateid;
        @SerializedName("fhscore") public String fhscore;
        /**
         * Scores are strings, like the half-time scores above, so arithmetic needs parsing first.
         */
        @SerializedName("fascore") public String fascore;
        @SerializedName("fhalftime") public String fhalftime;
        @SerializedName("fhalftimeStr") public String fhalftimeStr;
        @SerializedName("fhlogo") public String fhlogo;
        @SerializedName("falogo") public String falogo;
        @SerializedName("currentTime") public int currentTime;
        @SerializedName("isAttention") public boolean isAttention;
        @SerializedName("hasTJ") public boolean hasTJ;
        @SerializedName("hTeamImg") public String hTeamImg;
        @SerializedName("aTeamImg") public String aTeamImg;
        @SerializedName("hRank") public String hRank;
        @SerializedName("aRank") public String aRank;
        /**
         * isBigLeague is an int, so test it by value; the has* flags below are booleans and need
         * JSON true/false.
         */
        @SerializedName("isBigLeague") public int isBigLeague;
        @SerializedName("gameTime") public String gameTime;
        @SerializedName("hasChat") public boolean hasChat;
        @SerializedName("hasKa") public boolean hasKa;
        @SerializedName("hasLive") public boolean hasLive;
        @SerializedName("hasAnalysis") public boolean hasAnalysis;
        @SerializedName("leagueImg") public String leagueImg;
    }
}
