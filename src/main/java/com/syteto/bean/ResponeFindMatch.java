/*
 * Gson target for a match-search response: a numeric code plus a list of matches, each carrying
 * its own list of odds rows. Java serialization needs every object in the graph to be
 * serializable, so all nested types implement Serializable and any new nested type must do the
 * same.
 */
package com.syteto.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponeFindMatch implements Serializable{

    @SerializedName("code") public int code;
    /**
     * The JSON key is capitalised "Data"; Gson matches keys case-sensitively, so a lowercase key
     * would leave this null.
     */
    @SerializedName("Data") public List<Data> data;

    public static class Data implements Serializable {

        @SerializedName("fmatchrid") public int fmatchrid;
        @SerializedName("fplaytype") public String fplaytype;
        @SerializedName("ascore") public String ascore;
        @SerializedName("fteamhname") public String fteamhname;
        @SerializedName("fteamaname") public String fteamaname;
        @SerializedName("fleaguename") public String fleaguename;
        @SerializedName("fstyle") public String fstyle;
        /**
         * Scores are kept as strings, so arithmetic needs parsing first; a missing key leaves null
         * rather than 0.
         */
        @SerializedName("hscore") public String hscore;
        @SerializedName("fstartdateStr") public String fstartdateStr;
        @SerializedName("hasTJ") public boolean hasTJ;
        @SerializedName("oddslist") public List<Odd> oddslist;

        public static class Odd implements Serializable{

            @SerializedName("id") public int id;
            @SerializedName("name") public String name;
            @SerializedName("fhp") public String fhp;
            @SerializedName("fap") public String fap;
            @SerializedName("fvt") public String fvt;
            @SerializedName("fcp") public String fcp;
            @SerializedName("hp") public String hp;
            @SerializedName("ap") public String ap;
            @SerializedName("vt") public String vt;
            @SerializedName("cp") public String cp;
            @SerializedName("hasc") public String hasc;
            @SerializedName("aasc") public String aasc;
            @SerializedName("casc") public String casc;
        }
    }
}
