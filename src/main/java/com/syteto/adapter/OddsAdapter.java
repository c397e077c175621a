/*
 * Binds one match per item together with its first odds entry. The header line is always filled
 * from the match. The seven odds views take their text from oddslist element 0, and further
 * entries in the list are not shown.
 */
package com.syteto.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.syteto.R;
import com.syteto.base.BaseViewHolder;
import com.syteto.base.SimpleAdapter;
import com.syteto.bean.ResponeFindMatch;

import java.util.List;

public class OddsAdapter extends SimpleAdapter<ResponeFindMatch.Data> {
    public OddsAdapter(Context context, List<ResponeFindMatch.Data> datas) {
        super(context, datas, R.layout.item_home_odds_content);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final ResponeFindMatch.Data data = getItem(position);
        List<ResponeFindMatch.Data.Odd> oddslist = data.oddslist;
        TextView tv_team_vs= holder.getTextView(R.id.tv_team_vs);
        TextView name_tv = holder.getTextView(R.id.name_tv);
        TextView fhp_tv = holder.getTextView(R.id.fhp_tv);
        TextView fcp_tv = holder.getTextView(R.id.fcp_tv);
        TextView fap_tv = holder.getTextView(R.id.fap_tv);
        TextView hp_tv = holder.getTextView(R.id.hp_tv);
        TextView cp_tv = holder.getTextView(R.id.cp_tv);
        TextView ap_tv = holder.getTextView(R.id.ap_tv);
        // Example: home A, away B, league L and time T give "AVsB[L]     time:[T]", with five
        // spaces before time; null fields appear as null.
        tv_team_vs.setText(String.format("%sVs%s[%s]     time:[%s]",data.fteamhname,data.fteamaname,data.fleaguename,data.fstartdateStr));
        // With a null or empty odds list the odds views are emptied, so a reused row drops the
        // previous match's odds.
        if (oddslist!=null&&oddslist.size()>0){
            // Only the first entry is read; the size check above guarantees it exists.
            ResponeFindMatch.Data.Odd odd = oddslist.get(0);
            // Each odds field falls back to an empty string when null or empty, so a reused row is
            // overwritten field by field.
            name_tv.setText(!TextUtils.isEmpty(odd.name) ?odd.name : "");
            fhp_tv.setText(!TextUtils.isEmpty(odd.fhp) ?odd.fhp: "");
            fcp_tv.setText(!TextUtils.isEmpty(odd.fcp) ?odd.fcp: "");
            fap_tv.setText(!TextUtils.isEmpty(odd.fap) ?odd.fap: "");
            hp_tv.setText(!TextUtils.isEmpty(odd.hp) ?odd.hp: "");
            cp_tv.setText(!TextUtils.isEmpty(odd.cp) ?odd.cp: "");
            ap_tv.setText(!TextUtils.isEmpty(odd.ap) ?odd.ap: "");
        }else {
            name_tv.setText("");
            fhp_tv.setText("");
            fcp_tv.setText("");
            fap_tv.setText("");
            hp_tv.setText("");
            cp_tv.setText("");
            ap_tv.setText("");
        }

    }
}
