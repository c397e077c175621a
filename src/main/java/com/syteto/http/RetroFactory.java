/*
 * Declares the app's HTTP endpoints as a Retrofit interface and hands out one lazily built
 * implementation of it. Each method's path resolves against the base URL and its arguments become
 * query parameters. Gson turns the JSON body into the return type. The RxJava2 adapter makes each
 * call an Observable that sends only when subscribed, which HttpConnect.networkRequest does.
 * getInstance builds that implementation on first use and shares it afterwards.
 */
package com.syteto.http;

import com.syteto.bean.ResponeFindMatch;
import com.syteto.bean.ResponeGetMatchAllOdds;
import com.syteto.bean.ResponeGetMatchJiFenInfo;
import com.syteto.bean.ResponeGetTeamInfo;
import com.syteto.bean.ResponeGetTeamPlayer;
import com.syteto.bean.ResponeScore;
import com.syteto.bean.ResponeShortVideoServer;
import com.syteto.bean.ResponeStatisticTable;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The app's API. The server's address is the system property syteto.api.url, this machine by
 * default. Every call ends with the same common values (client, device, platform, user, versions,
 * token), sent as the caller gives them.
 */
public class RetroFactory {

    public interface Api {
        /**
         * The three match-list calls share one parameter list and return type and differ only in
         * path, so a caller picks live, result or schedule by the method it calls. pageSize and
         * pageIndex are ints and so are always sent, while a null String argument is left out of
         * the query.
         */
        @GET("match/live")
        Observable<ResponeScore> GetMatchListV6Live(@Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex, @Query("client") String client, @Query("device") String device, @Query("platform") String platform, @Query("userId") String userId, @Query("channel") String channel, @Query("userName") String userName, @Query("vip") String vip, @Query("versionCode") String versionCode, @Query("buildCode") String buildCode, @Query("versionName") String versionName, @Query("token") String token);

        @GET("match/result")
        Observable<ResponeScore> GetMatchListV6Result(@Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex, @Query("client") String client, @Query("device") String device, @Query("platform") String platform, @Query("userId") String userId, @Query("channel") String channel, @Query("userName") String userName, @Query("vip") String vip, @Query("versionCode") String versionCode, @Query("buildCode") String buildCode, @Query("versionName") String versionName, @Query("token") String token);

        @GET("match/schedule")
        Observable<ResponeScore> GetMatchListV6Schedule(@Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex, @Query("client") String client, @Query("device") String device, @Query("platform") String platform, @Query("userId") String userId, @Query("channel") String channel, @Query("userName") String userName, @Query("vip") String vip, @Query("versionCode") String versionCode, @Query("buildCode") String buildCode, @Query("versionName") String versionName, @Query("token") String token);

        /**
         * The odds lists put the paging values between filter strings: pageSize fourth and
         * pageIndex sixth. Positional arguments must follow this order, not the match lists'
         * order.
         */
        @GET("odds/live")
        Observable<ResponeFindMatch> FindMatchOddsLive(@Query("type") String type, @Query("cid") String cid, @Query("leagueId") String leagueId, @Query("pageSize") int pageSize, @Query("panId") String panId, @Query("pageIndex") int pageIndex, @Query("orderType") String orderType, @Query("client") String client, @Query("device") String device, @Query("platform") String platform, @Query("userId") String userId, @Query("channel") String channel, @Query("userName") String userName, @Query("vip") String vip, @Query("versionCode") String versionCode, @Query("buildCode") String buildCode, @Query("versionName") String versionName, @Query("token") String token);

        @GET("odds/result")
        Observable<ResponeFindMatch> FindMatchOddsResult(@Query("type") String type, @Query("cid") String cid, @Query("leagueId") String leagueId, @Query("pageSize") int pageSize, @Query("panId") String panId, @Query("pageIndex") int pageIndex, @Query("orderType") String orderType, @Query("client") String client, @Query("device") String device, @Query("platform") String platform, @Query("userId") String userId, @Query("channel") String channel, @Query("userName") String userName, @Query("vip") String vip, @Query("versionCode") String versionCode, @Query("buildCode") String buildCode, @Query("versionName") String versionName, @Query("token") String token);

        @GET("odds/schedule")
        Observable<ResponeFindMatch> FindMatchOddsSchedule(@Query("type") String type, @Query("cid") String cid, @Query("leagueId") String leagueId, @Query("pageSize") int pageSize, @Query("panId") String panId, @Query("pageIndex") int pageIndex, @Query("orderType") String orderType, @Query("client") String client, @Query("device") String device, @Query("platform") String platform, @Query("userId") String userId, @Query("channel") String channel, @Query("userName") String userName, @Query("vip") String vip, @Query("versionCode") String versionCode, @Query("buildCode") String buildCode, @Query("versionName") String versionName, @Query("token") String token);

        /**
         * The league table takes a leagueId and a page index but no page size.
         */
        @GET("statisticTable")
        Observable<ResponeStatisticTable> StatisticTable(@Query("type") String type, @Query("leagueId") String leagueId, @Query("pageIndex") int pageIndex, @Query("client") String client, @Query("device") String device, @Query("platform") String platform, @Query("userId") String userId, @Query("channel") String channel, @Query("userName") String userName, @Query("vip") String vip, @Query("versionCode") String versionCode, @Query("buildCode") String buildCode, @Query("versionName") String versionName, @Query("token") String token);

        /**
         * teamInfo and teamPlayer take the same team id and common values; they differ only in
         * path and response type.
         */
        @GET("teamInfo")
        Observable<ResponeGetTeamInfo> GetTeamInfo(@Query("teamId") String teamId, @Query("client") String client, @Query("device") String device, @Query("platform") String platform, @Query("userId") String userId, @Query("channel") String channel, @Query("userName") String userName, @Query("vip") String vip, @Query("versionCode") String versionCode, @Query("buildCode") String buildCode, @Query("versionName") String versionName, @Query("token") String token);

        @GET("teamPlayer")
        Observable<ResponeGetTeamPlayer> GetTeamPlayer(@Query("teamId") String teamId, @Query("client") String client, @Query("device") String device, @Query("platform") String platform, @Query("userId") String userId, @Query("channel") String channel, @Query("userName") String userName, @Query("vip") String vip, @Query("versionCode") String versionCode, @Query("buildCode") String buildCode, @Query("versionName") String versionName, @Query("token") String token);

        /**
         * matchJiFen and matchAllOdds take the match id first, as an int, before the common
         * values. JifenActivity and ZhishuActivity pass fmatchrid there.
         */
        @GET("matchJiFen")
        Observable<ResponeGetMatchJiFenInfo> GetMatchJiFenInfo(@Query("matchId") int matchId, @Query("client") String client, @Query("device") String device, @Query("platform") String platform, @Query("userId") String userId, @Query("channel") String channel, @Query("userName") String userName, @Query("vip") String vip, @Query("versionCode") String versionCode, @Query("buildCode") String buildCode, @Query("versionName") String versionName, @Query("token") String token);

        @GET("matchAllOdds")
        Observable<ResponeGetMatchAllOdds> GetMatchAllOdds(@Query("matchId") int matchId, @Query("client") String client, @Query("device") String device, @Query("platform") String platform, @Query("userId") String userId, @Query("channel") String channel, @Query("userName") String userName, @Query("vip") String vip, @Query("versionCode") String versionCode, @Query("buildCode") String buildCode, @Query("versionName") String versionName, @Query("token") String token);

        /**
         * Sends only platform, uid and type, none of the other common values.
         */
        @GET("shortVideo")
        Observable<ResponeShortVideoServer> shortVideoServer(@Query("platform") String platform, @Query("uid") String uid, @Query("type") String type);
    }

    /**
     * Built once, then shared by every caller; guarded by getInstance's class lock.
     */
    private static Api instance;

    /**
     * Synchronized so that two first calls on different threads cannot both build a client.
     */
    public static synchronized Api getInstance() {
        if (instance == null) {
            // The base URL property is read only here, on the first call, so setting it later has
            // no effect on this instance. AppStart.serve must therefore set it before the first
            // request, and a server restarted later must reuse its port. Retrofit rejects a base
            // URL that does not end in "/".
            instance = new Retrofit.Builder()
                    .baseUrl(System.getProperty("syteto.api.url", "http://localhost:8080/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return instance;
    }
}
