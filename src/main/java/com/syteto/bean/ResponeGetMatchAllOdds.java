/*
 * Gson target for a per-match odds response: Data holds a company list and an odds list side by
 * side, each parsed independently from its own JSON array, so their lengths and orders need not
 * match. Every nested type is Serializable so the whole object graph can go through Java
 * serialization.
 */
package com.syteto.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponeGetMatchAllOdds implements Serializable{

    @SerializedName("code") public int code;
    /**
     * Data is a single object here, not a list as in the match-search response, so the JSON must
     * have an object under "Data"; an array there makes Gson throw.
     */
    @SerializedName("Data") public Data data;

    public static class Data implements Serializable{
        @SerializedName("company") public List<Company> company;
        @SerializedName("odd") public List<Odd> odd;

        public static class Company  implements Serializable{

            @SerializedName("id") public int id;
            @SerializedName("name") public String name;
        }

        public static class Odd  implements Serializable{

            @SerializedName("fmatchrid") public int fmatchrid;
            @SerializedName("fplaytype") public String fplaytype;
            @SerializedName("fvt") public String fvt;
            /**
             * companyId is an int and company a string on the same row; a non-numeric companyId in
             * the JSON makes parsing fail.
             */
            @SerializedName("companyId") public int companyId;
            @SerializedName("fhp") public String fhp;
            @SerializedName("fap") public String fap;
            @SerializedName("fcp") public String fcp;
            @SerializedName("hp") public String hp;
            @SerializedName("ap") public String ap;
            @SerializedName("cp") public String cp;
            @SerializedName("hasc") public String hasc;
            @SerializedName("aasc") public String aasc;
            @SerializedName("company") public String company;
            @SerializedName("fstartdateShortStr") public String fstartdateShortStr;
            @SerializedName("fstartdateStr") public String fstartdateStr;
            @SerializedName("fleaguename") public String fleaguename;
            @SerializedName("fteamhname") public String fteamhname;
            @SerializedName("fteamaname") public String fteamaname;
            @SerializedName("vs") public String vs;
            @SerializedName("fstyle") public String fstyle;
            @SerializedName("casc") public String casc;
            @SerializedName("vt") public String vt;
        }
    }
}
