/*
 * Binds one team row per item: the team name goes into a text view and the row's nested
 * RecyclerView gets its own JifensChidAdapter over that team's list. onBindViewHolder stores the
 * row's nested view in the recyclerView field and then calls initRecycler, which reads that field,
 * so the assignment must come first.
 */
package com.syteto.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.syteto.R;
import com.syteto.base.BaseViewHolder;
import com.syteto.base.SimpleAdapter;
import com.syteto.bean.ResponeGetMatchJiFenInfo;

import java.util.List;

public class JifensAdapter extends SimpleAdapter<ResponeGetMatchJiFenInfo.Data> {
RecyclerView recyclerView;
    public JifensAdapter(Context context, List<ResponeGetMatchJiFenInfo.Data> datas) {
        super(context, datas, R.layout.item_jifen);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final ResponeGetMatchJiFenInfo.Data data = getItem(position);
        TextView name = holder.getTextView(R.id.name);
        name.setText(!TextUtils.isEmpty(data.teamName)?data.teamName:"");
        // Reassigned on every bind, so the field points at the row being bound when initRecycler
        // runs.
        recyclerView = holder.getRecyclerView(R.id.recyclerView);
        initRecycler(data);
    }

    protected void initRecycler(ResponeGetMatchJiFenInfo.Data data) {
            // With a null list the nested view is emptied, so a reused row drops the rows it held.
            if (data.list!=null){
                recyclerView.setAdapter(new JifensChidAdapter(mContext, data.list));
            }else {
                recyclerView.setAdapter(null);
            }
    }
}
