/*
 * Binds one odds company per item: the company name followed by two sets of three odds values. hp,
 * cp and ap fill the first set. fhp and fap fill the views whose ids contain immediate, and fcp
 * fills the fcp view between them.
 */
package com.syteto.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.syteto.R;
import com.syteto.base.BaseViewHolder;
import com.syteto.base.SimpleAdapter;
import com.syteto.bean.ResponeGetMatchAllOdds;

import java.util.List;

public class ZhishusAdapter extends SimpleAdapter<ResponeGetMatchAllOdds.Data.Odd> {

    public ZhishusAdapter(Context context, List<ResponeGetMatchAllOdds.Data.Odd> datas) {
        super(context, datas, R.layout.item_moriningcontrast_right);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final ResponeGetMatchAllOdds.Data.Odd data = getItem(position);
        TextView moriningcontrast_mach_name_tv = holder.getTextView(R.id.moriningcontrast_mach_name_tv);
        TextView morining_h_odds_tv = holder.getTextView(R.id.morining_h_odds_tv);
        TextView cp = holder.getTextView(R.id.cp);//平
        TextView moring_guestteam_odds_tv= holder.getTextView(R.id.moring_guestteam_odds_tv);//客队
        TextView morining_immediate_home_odds_tv = holder.getTextView(R.id.morining_immediate_home_odds_tv);
        TextView fcp = holder.getTextView(R.id.fcp);
        TextView morining_immediate_guestteam_odds_tv = holder.getTextView(R.id.morining_immediate_guestteam_odds_tv);
        // Every value falls back to an empty string when null or empty, so a reused row does not
        // keep another company's odds.
        moriningcontrast_mach_name_tv.setText(!TextUtils.isEmpty(data.company)?data.company:"");
        morining_h_odds_tv.setText(!TextUtils.isEmpty(data.hp)?data.hp:"");
        cp.setText(!TextUtils.isEmpty(data.cp)?data.cp:"");
        moring_guestteam_odds_tv.setText(!TextUtils.isEmpty(data.ap)?data.ap:"");
        // The f-prefixed fields go to the second set of views; swapping them with hp, cp and ap
        // would swap the two columns on screen.
        morining_immediate_home_odds_tv.setText(!TextUtils.isEmpty(data.fhp)?data.fhp:"");
        fcp.setText(!TextUtils.isEmpty(data.fcp)?data.fcp:"");
        morining_immediate_guestteam_odds_tv.setText(!TextUtils.isEmpty(data.fap)?data.fap:"");

    }
}
