/*
 * Binds one player per item: name, shirt number, goal count and a photo. PlayersAdapter creates it
 * as the nested adapter for one position group, so its list is that group's playList.
 */
package com.syteto.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.syteto.R;
import com.syteto.base.BaseViewHolder;
import com.syteto.base.SimpleAdapter;
import com.syteto.bean.ResponeGetTeamPlayer;
import com.syteto.utils.init.GlideImageLoader;

import java.util.List;

public class PlayeChildrsAdapter extends SimpleAdapter<ResponeGetTeamPlayer.Data.Play> {

    public PlayeChildrsAdapter(Context context, List<ResponeGetTeamPlayer.Data.Play> datas) {
        super(context, datas, R.layout.item_man_detail);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final ResponeGetTeamPlayer.Data.Play data = getItem(position);
        TextView tv_ball_name = holder.getTextView(R.id.tv_ball_name);
        TextView tv_number = holder.getTextView(R.id.tv_number);
        TextView tv_ball_number = holder.getTextView(R.id.tv_ball_number);
       ImageView iv_user_img = holder.getImageView(R.id.iv_user_img);
        // Name and number fall back to an empty string when null or empty, so a reused row does
        // not show the previous player's text.
        tv_ball_name.setText(!TextUtils.isEmpty(data.playerName)?data.playerName:"");
        tv_number.setText(!TextUtils.isEmpty(data.no)?data.no:"");
        // goal is converted with String.valueOf, so a value of 3 shows as 3.
        tv_ball_number.setText(String.valueOf(data.goal));
        // ic_no_image is passed to the loader as the fallback drawable. A null URL goes to the
        // loader too: it drops a reused row's earlier request and shows ic_no_image.
        GlideImageLoader.bigImageCenterCropLoader(iv_user_img,data.playerImg,R.mipmap.ic_no_image);
    }
}
