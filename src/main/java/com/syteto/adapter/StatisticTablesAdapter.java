/*
 * Binds one league table row per item: rank, team name, the match, win, draw and loss counts,
 * goals and points, plus the team logo. The first row also shows a top block, and the first three
 * rows get a different background from the rest. Every text field goes through String.valueOf
 * before the emptiness check.
 */
package com.syteto.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syteto.R;
import com.syteto.base.BaseViewHolder;
import com.syteto.base.SimpleAdapter;
import com.syteto.bean.ResponeStatisticTable;
import com.syteto.utils.init.GlideImageLoader;

import java.util.List;

public class StatisticTablesAdapter extends SimpleAdapter<ResponeStatisticTable.Data> {
    public StatisticTablesAdapter(Context context, List<ResponeStatisticTable.Data> datas) {
        super(context, datas, R.layout.item_dataindex_content_integralstyle_item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final ResponeStatisticTable.Data data = getItem(position);
        LinearLayout ll_topview = holder.getLinearLayout(R.id.ll_topview);
        LinearLayout ll_integralcontext = holder.getLinearLayout(R.id.ll_integralcontext);
        // ll_topview appears only at position 0; every other position sets it GONE, so a row
        // recycled from position 0 hides it again.
        ll_topview.setVisibility(position==0?View.VISIBLE:View.GONE);
        TextView tv_index = holder.getTextView(R.id.tv_index);
        TextView TeamName = holder.getTextView(R.id.TeamName);
        TextView MatchTotal = holder.getTextView(R.id.MatchTotal);
        TextView MatchWinTotal = holder.getTextView(R.id.MatchWinTotal);
        TextView MatchDrawTotal = holder.getTextView(R.id.MatchDrawTotal);
        TextView MatchLossTotal = holder.getTextView(R.id.MatchLossTotal);
        TextView GoalsTotal = holder.getTextView(R.id.GoalsTotal);
        TextView POINTSTotal = holder.getTextView(R.id.POINTSTotal);
        // String.valueOf does not return null, so the empty-string fallback applies only when the
        // converted text is empty; a null reference is shown as null.
        tv_index.setText(!TextUtils.isEmpty(String.valueOf(data.rank))?String.valueOf(data.rank):"");
        TeamName.setText(!TextUtils.isEmpty(String.valueOf(data.teamName))?String.valueOf(data.teamName):"");
        MatchTotal.setText(!TextUtils.isEmpty(String.valueOf(data.matchCount))?String.valueOf(data.matchCount):"");
        MatchWinTotal.setText(!TextUtils.isEmpty(String.valueOf(data.winCount))?String.valueOf(data.winCount):"");
        MatchDrawTotal.setText(!TextUtils.isEmpty(String.valueOf(data.drawCount))?String.valueOf(data.drawCount):"");
        MatchLossTotal.setText(!TextUtils.isEmpty(String.valueOf(data.lostCount))?String.valueOf(data.lostCount):"");
        // Goals and fumbles share one view as goal/fumble, so 12 and 5 give 12/5; only goal is
        // checked for emptiness.
        GoalsTotal.setText(!TextUtils.isEmpty(String.valueOf(data.goal))?String.valueOf(data.goal)+"/"+String.valueOf(data.fumble):"");
        POINTSTotal.setText(!TextUtils.isEmpty(String.valueOf(data.score))?String.valueOf(data.score):"");
        ImageView tv_teamLogo = holder.getImageView(R.id.tv_teamLogo);
        // A null logo URL goes to the loader too: it drops a reused row's earlier request and
        // shows ic_no_image.
        GlideImageLoader.bigImageCenterCropLoader(tv_teamLogo,data.teamImg,R.mipmap.ic_no_image);
        // Positions 0, 1 and 2 get orange_flea_3x and all later positions get gray_slide; both
        // branches set a colour, so recycled rows are repainted.
        if (position<3){
            ll_integralcontext.setBackgroundColor(mContext.getResources().getColor(R.color.orange_flea_3x));
        }else {
            ll_integralcontext.setBackgroundColor(mContext.getResources().getColor(R.color.gray_slide));
        }
    }
}
