/*
 * Opens the standings screen for one match and fills its list from one request. enterJifenActivity
 * stores the match under the "data" extra; onCreate reads it back, titles the screen with both
 * team names and asks GetMatchJiFenInfo for that match id. The answer reaches the list on the main
 * thread. On failure, BaseObserver shows a toast and the list never gets an adapter.
 */
package com.syteto.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.syteto.R;
import com.syteto.adapter.JifensAdapter;
import com.syteto.bean.ResponeGetMatchJiFenInfo;
import com.syteto.bean.ResponeScore;
import com.syteto.http.BaseObserver;
import com.syteto.http.HttpConnect;
import com.syteto.http.RetroFactory;

import io.reactivex.Observable;

/**
 * Both teams' standings for one match.
 */
public class JifenActivity extends Activity {

    public static void enterJifenActivity(Activity activity, ResponeScore.Data data) {
        Intent intent = new Intent(activity, JifenActivity.class);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The extra must be present: started without "data", data is null and the title line
        // throws.
        ResponeScore.Data data = (ResponeScore.Data) getIntent().getSerializableExtra("data");
        setTitle(data.fteamhname + " Vs " + data.fteamaname);

        // After the match id, the eleven values fill client through token in the Api's parameter
        // order.
        Observable<ResponeGetMatchJiFenInfo> observable = RetroFactory.getInstance().GetMatchJiFenInfo(data.fmatchrid, "1", "00000000000000", "Android", "0", "1", "", "0", "7041", "7041", "7.0.4.1", "YOUR_TOKEN_KEY");
        HttpConnect.networkRequest(observable, new BaseObserver<ResponeGetMatchJiFenInfo>(this, null) {
            @Override
            protected void onHandleSuccess(ResponeGetMatchJiFenInfo info) {
                // Runs on the main thread because HttpConnect observes there, which setAdapter
                // needs.
                recyclerView.setAdapter(new JifensAdapter(JifenActivity.this, info.data));
            }
        });
    }
}
