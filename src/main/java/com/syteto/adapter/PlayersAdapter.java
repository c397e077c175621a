/*
 * Binds one position group per item: the position heading plus a nested RecyclerView that lists
 * the group's players through PlayeChildrsAdapter. onBindViewHolder stores the row's nested view
 * in the recyclerView field before calling initRecycler, which reads it. It calls initRecycler
 * only when playList has entries.
 */
package com.syteto.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.syteto.R;
import com.syteto.base.BaseViewHolder;
import com.syteto.base.SimpleAdapter;
import com.syteto.bean.ResponeGetTeamPlayer;

import java.util.List;

public class PlayersAdapter extends SimpleAdapter<ResponeGetTeamPlayer.Data> {
RecyclerView recyclerView;
    public PlayersAdapter(Context context, List<ResponeGetTeamPlayer.Data> datas) {
        super(context, datas, R.layout.item_man_position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final ResponeGetTeamPlayer.Data data = getItem(position);
        TextView name = holder.getTextView(R.id.name);
        name.setText(!TextUtils.isEmpty(data.postion)?data.postion:"");
        // Set on each bind so that initRecycler works on the row being bound.
        recyclerView = holder.getRecyclerView(R.id.recyclerView);
        // A null or empty player list hides the heading and the nested list.
        if (data.playList!=null&&data.playList.size()>0) {
            initRecycler(data);
          // The heading is made visible after initRecycler has run. A list with one entry whose no
          // is empty therefore gives a shown heading and a hidden list.
          name.setVisibility(View.VISIBLE);
        }else {
            name.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    protected void initRecycler(ResponeGetTeamPlayer.Data data) {
        // A single entry without a number is a placeholder, so the list is hidden
        if ((data.playList.size()==0)||(data.playList.size()==1&&TextUtils.isEmpty(data.playList.get(0).no))){
            recyclerView.setVisibility(View.GONE);
        }else {
            recyclerView.setAdapter(new PlayeChildrsAdapter(mContext, data.playList));
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

}
