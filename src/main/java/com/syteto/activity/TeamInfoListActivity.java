/*
 * Opens a team's page from a team id and name. It places one fragment for that team in the
 * layout's schedule container and one in its squad container. enterActivity writes the two extras
 * that onCreate turns back into a GoldCategories. That object titles the screen and is handed to
 * both fragments.
 */
package com.syteto.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.syteto.R;
import com.syteto.bean.GoldCategories;
import com.syteto.fragment.PlayerListFragment;
import com.syteto.fragment.TeamInfoListFragment;

/**
 * A team's page: its schedule above its squad.
 */
public class TeamInfoListActivity extends FragmentActivity {

    public static void enterActivity(Activity activity, String teamId, String teamName) {
        Intent intent = new Intent(activity, TeamInfoListActivity.class);
        intent.putExtra("teamId", teamId);
        intent.putExtra("teamName", teamName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_info);
        // These keys must match the ones enterActivity writes; a missing extra leaves that field
        // null.
        GoldCategories team = new GoldCategories(getIntent().getStringExtra("teamId"), getIntent().getStringExtra("teamName"));
        setTitle(team.name);
        // The fragment manager brings the fragments back itself after a re-creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.schedule, TeamInfoListFragment.newInstance(team))
                    .add(R.id.squad, PlayerListFragment.newInstance(team))
                    .commit();
        }
    }
}
