/*
 * Opens the odds screen for one match and fills its list from one request. enterActivity stores
 * the match under "data"; onCreate reads it, titles the screen with both team names and asks
 * GetMatchAllOdds for its match id. On the main thread, the adapter then gets the odd list nested
 * in the answer's data.
 */
package com.syteto.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.syteto.R;
import com.syteto.adapter.ZhishusAdapter;
import com.syteto.bean.ResponeFindMatch;
import com.syteto.bean.ResponeGetMatchAllOdds;
import com.syteto.http.BaseObserver;
import com.syteto.http.HttpConnect;
import com.syteto.http.RetroFactory;

import io.reactivex.Observable;

/**
 * One match's odds, a row per bookmaker.
 */
public class ZhishuActivity extends Activity {

    public static void enterActivity(Activity activity, ResponeFindMatch.Data data) {
        Intent intent = new Intent(activity, ZhishuActivity.class);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        ResponeFindMatch.Data data = (ResponeFindMatch.Data) getIntent().getSerializableExtra("data");
        setTitle(data.fteamhname + " Vs " + data.fteamaname);

        // After the match id, the eleven values fill client through token in the Api's parameter
        // order.
        Observable<ResponeGetMatchAllOdds> observable = RetroFactory.getInstance().GetMatchAllOdds(data.fmatchrid, "1", "00000000000000", "Android", "0", "1", "", "0", "7041", "7041", "7.0.4.1", "YOUR_TOKEN_KEY");
        HttpConnect.networkRequest(observable, new BaseObserver<ResponeGetMatchAllOdds>(this, null) {
            @Override
            protected void onHandleSuccess(ResponeGetMatchAllOdds odds) {
                // Reached only on success; a failed request only toasts and leaves the list
                // without an adapter.
                recyclerView.setAdapter(new ZhishusAdapter(ZhishuActivity.this, odds.data.odd));
            }
        });
    }
}
