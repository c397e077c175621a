/*
 * Binds one match row per item: team names, ranks, league, start time, the conceded-ball remark
 * and the current score. Most text fields fall back to an empty string when TextUtils.isEmpty is
 * true for the value, so a reused row does not keep a previous match's text in those fields.
 */
package com.syteto.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.syteto.R;
import com.syteto.base.BaseViewHolder;
import com.syteto.base.SimpleAdapter;
import com.syteto.bean.ResponeScore;

import java.util.List;

public class MatchsAdapter extends SimpleAdapter<ResponeScore.Data> {

    public MatchsAdapter(Context context, List<ResponeScore.Data> datas) {
        super(context, datas, R.layout.item_score_context);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final ResponeScore.Data data = getItem(position);
        TextView teamhname_tv = holder.getTextView(R.id.teamhname_tv);//主队
        TextView teamaname_tv = holder.getTextView(R.id.teamaname_tv);//客队
        TextView hRank = holder.getTextView(R.id.hRank);//主队
        TextView aRank = holder.getTextView(R.id.aRank);//客队
        TextView fhp = holder.getTextView(R.id.fhp);
        TextView fap = holder.getTextView(R.id.fap);//客队
        TextView leaguename_tv = holder.getTextView(R.id.leaguename_tv);
        TextView half_vs_tv = holder.getTextView(R.id.half_vs_tv);
        TextView time_tv = holder.getTextView(R.id.time_tv);//时间
        TextView fconcededRemark_tv = holder.getTextView(R.id.fconcededRemark_tv);//让球
        TextView score_time_macth_tv = holder.getTextView(R.id.score_time_macth_tv);//时间
        TextView score_time_macth_vs_tv = holder.getTextView(R.id.score_time_macth_vs_tv);
        // The comma is appended directly: a currentTime of 67 shows as "67," and a null value as
        // "null,".
        score_time_macth_tv.setText(data.currentTime+",");
        // Joins the two scores with a hyphen, so 2 and 1 give 2-1; a null score is written as
        // null.
        score_time_macth_vs_tv.setText(String.format("%s-%s",data.fhscore,data.fascore));
        time_tv.setText(!TextUtils.isEmpty(data.fstartdateShortStr) ?data.fstartdateShortStr: "");
        fconcededRemark_tv.setText(!TextUtils.isEmpty(data.fconcededRemark) ?data.fconcededRemark : "");
        leaguename_tv.setText(!TextUtils.isEmpty(data.fleaguename) ?data.fleaguename: "");
        // half_vs_tv shows the same fconcededRemark text as fconcededRemark_tv.
        half_vs_tv.setText(!TextUtils.isEmpty(data.fconcededRemark) ?data.fconcededRemark: "");
        teamhname_tv.setText(!TextUtils.isEmpty(data.fteamhname) ?data.fteamhname : "");
        teamaname_tv.setText(!TextUtils.isEmpty(data.fteamaname) ?data.fteamaname: "");
        hRank.setText(!TextUtils.isEmpty(data.hRank) ?data.hRank : "");
        aRank.setText(!TextUtils.isEmpty(data.aRank) ?data.aRank : "");
        // fhp and fap are converted first, so the emptiness check looks at the converted text; a
        // null reference becomes null, not a blank.
        fhp.setText(!TextUtils.isEmpty(String.valueOf(data.fhp)) ?String.valueOf(data.fhp) : "");
        fap.setText(!TextUtils.isEmpty(String.valueOf(data.fap)) ?String.valueOf(data.fap) : "");

    }

}
