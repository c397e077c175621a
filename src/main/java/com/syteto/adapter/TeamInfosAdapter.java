/*
 * Binds one scheduled match per item: date, league name, home and away team names and both team
 * images. Entries come from the schedule list inside a team-info response. All four text fields
 * fall back to an empty string when null or empty, and both images go through the same loader with
 * ic_no_image as fallback.
 */
package com.syteto.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.syteto.R;
import com.syteto.base.BaseViewHolder;
import com.syteto.base.SimpleAdapter;
import com.syteto.bean.ResponeGetTeamInfo;
import com.syteto.utils.init.GlideImageLoader;

import java.util.List;

public class TeamInfosAdapter extends SimpleAdapter<ResponeGetTeamInfo.Data.Schedule.ScheduleList> {

    public TeamInfosAdapter(Context context, List<ResponeGetTeamInfo.Data.Schedule.ScheduleList> datas) {
        super(context, datas, R.layout.item_ball_schedule);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final ResponeGetTeamInfo.Data.Schedule.ScheduleList data = getItem(position);
        TextView tv_date = holder.getTextView(R.id.tv_date);
        TextView tv_match_name = holder.getTextView(R.id.tv_match_name);
        TextView tv_team_h_name = holder.getTextView(R.id.tv_team_h_name);
        ImageView iv_team_h_img = holder.getImageView(R.id.iv_team_h_img);
        ImageView iv_team_a_img= holder.getImageView(R.id.iv_team_a_img);
        TextView tv_team_a_name = holder.getTextView(R.id.tv_team_a_name);
        // Setting every field, even to an empty string, overwrites whatever a recycled row showed
        // before.
        tv_date.setText(!TextUtils.isEmpty(data.matchDate)?data.matchDate:"");
        tv_match_name.setText(!TextUtils.isEmpty(data.leagueName)?data.leagueName:"");
        tv_team_h_name.setText(!TextUtils.isEmpty(data.hTeamName)?data.hTeamName:"");
        tv_team_a_name.setText(!TextUtils.isEmpty(data.aTeamName)?data.aTeamName:"");
        // A null URL goes to the loader too: it drops a reused row's earlier request and shows
        // ic_no_image.
        GlideImageLoader.bigImageCenterCropLoader(iv_team_a_img,data.aTeamImg,R.mipmap.ic_no_image);
        // The two image loads are separate calls on separate views, so their order does not change
        // the result.
        GlideImageLoader.bigImageCenterCropLoader(iv_team_h_img,data.hTeamImg,R.mipmap.ic_no_image);
    }
}
