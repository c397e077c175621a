/*
 * Gson target for a team profile: Data holds the team's identity, league and rank, plus a schedule
 * grouped by month, where each month lists its matches with both sides and the score. All nested
 * types are Serializable so the object can be passed through Java serialization as a whole.
 */
package com.syteto.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponeGetTeamInfo implements Serializable{

    @SerializedName("code") public int code;
    @SerializedName("Data") public Data data;

    public static class Data implements Serializable{

        @SerializedName("teamId") public int teamId;
        @SerializedName("teamName") public String teamName;
        @SerializedName("teamImg") public String teamImg;
        @SerializedName("leagueId") public int leagueId;
        @SerializedName("leagueName") public String leagueName;
        @SerializedName("rank") public int rank;
        @SerializedName("city") public String city;
        @SerializedName("teacher") public String teacher;
        /**
         * The field name keeps the JSON key's capitalisation; Gson reads it through the
         * annotation, so the Java name can change freely but the annotation value cannot.
         */
        @SerializedName("LeagueJiFen") public List<LeaguejiFen> LeagueJiFen;
        @SerializedName("schedule") public List<Schedule> schedule;



        public static class Schedule  implements Serializable{

            @SerializedName("month") public String month;
            @SerializedName("scheduleList") public List<ScheduleList> scheduleList;

            public static class ScheduleList  implements Serializable{

                @SerializedName("leagueId") public int leagueId;
                /**
                 * Status, start time, date and score are all strings; anything numeric in them
                 * must be parsed before use.
                 */
                @SerializedName("status") public String status;
                @SerializedName("matchId") public int matchId;
                @SerializedName("leagueName") public String leagueName;
                @SerializedName("matchStartTime") public String matchStartTime;
                @SerializedName("matchDate") public String matchDate;
                /**
                 * Home and away sides each have an id, image and name; the ids are ints, so a
                 * non-numeric id in the JSON makes parsing throw.
                 */
                @SerializedName("hTeamId") public int hTeamId;
                @SerializedName("hTeamImg") public String hTeamImg;
                @SerializedName("hTeamName") public String hTeamName;
                @SerializedName("aTeamId") public int aTeamId;
                @SerializedName("aTeamImg") public String aTeamImg;
                @SerializedName("aTeamName") public String aTeamName;
                @SerializedName("matchScore") public String matchScore;
            }
        }
        public static class LeaguejiFen  implements Serializable{
        }
    }
}
