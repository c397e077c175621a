/*
 * Fills one standings line per entry: a name plus ten numeric columns tv01 to tv10, each turned
 * into text with String.valueOf. JifensAdapter creates one instance per team list and sets it on
 * that row's nested RecyclerView.
 */
package com.syteto.adapter;

import android.content.Context;
import android.widget.TextView;

import com.syteto.R;
import com.syteto.base.BaseViewHolder;
import com.syteto.base.SimpleAdapter;
import com.syteto.bean.ResponeGetMatchJiFenInfo;

import java.util.List;

public class JifensChidAdapter extends SimpleAdapter<ResponeGetMatchJiFenInfo.Data.L> {
    public JifensChidAdapter(Context context, List<ResponeGetMatchJiFenInfo.Data.L> datas) {
        super(context, datas, R.layout.item_mr_analysis_rank_content_title);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final ResponeGetMatchJiFenInfo.Data.L data = getItem(position);
        TextView name = holder.getTextView(R.id.name);
        TextView tv01 = holder.getTextView(R.id.tv01);
        TextView tv02 = holder.getTextView(R.id.tv02);
        TextView tv03 = holder.getTextView(R.id.tv03);
        TextView tv04 = holder.getTextView(R.id.tv04);
        TextView tv05 = holder.getTextView(R.id.tv05);
        TextView tv06 = holder.getTextView(R.id.tv06);
        TextView tv07 = holder.getTextView(R.id.tv07);
        TextView tv08 = holder.getTextView(R.id.tv08);
        TextView tv09 = holder.getTextView(R.id.tv09);
        TextView tv10 = holder.getTextView(R.id.tv10);
       // String.valueOf writes a null reference as the word null, so a missing object field shows
       // that text instead of a blank.
       name.setText(String.valueOf(data.name));
        tv01.setText(String.valueOf(data.matchCount));
        tv02.setText(String.valueOf(data.winCount));
        tv03.setText(String.valueOf(data.drawCount));
        tv04.setText(String.valueOf(data.lostCount));
        tv05.setText(String.valueOf(data.goal));
        tv06.setText(String.valueOf(data.fumble));
        tv07.setText(String.valueOf(data.goalDifferenc));
        tv08.setText(String.valueOf(data.score));
        tv09.setText(String.valueOf(data.rank));
        // The percent sign goes before the value: a winRate of 55 shows as %55.
        tv10.setText("%"+String.valueOf(data.winRate));

        // Only the score and winRate columns are coloured red; the other columns keep the layout's
        // colour.
        tv08.setTextColor(mContext.getResources().getColor(R.color.red));
        tv10.setTextColor(mContext.getResources().getColor(R.color.red));
    }
}
