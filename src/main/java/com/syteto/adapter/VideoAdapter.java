/*
 * Binds one short video per item: its title text and a cover image loaded from the
 * standard-resolution URL in the video's media info.
 */
package com.syteto.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.syteto.R;
import com.syteto.base.BaseViewHolder;
import com.syteto.base.SimpleAdapter;
import com.syteto.bean.ResponeShortVideoServer;
import com.syteto.utils.init.GlideImageLoader;

import java.util.List;

public class VideoAdapter extends SimpleAdapter<ResponeShortVideoServer.Data.Video> {

    public VideoAdapter(Context context, List<ResponeShortVideoServer.Data.Video> datas) {
        super(context, datas, R.layout.recycler_item_video);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final ResponeShortVideoServer.Data.Video item = getItem(position);
        TextView item_movie_title = holder.getTextView(R.id.item_movie_title);
        ImageView item_movie_cover = holder.getImageView(R.id.item_movie_cover);
        // media_info, images and standard_resolution are read without null checks, so each one
        // must be present for every item.
        item_movie_title.setText(item.media_info.title);
        // Unlike the other image loads in these adapters, this call passes no fallback drawable to
        // the loader.
        GlideImageLoader.bigImageLoader(item_movie_cover,item.media_info.images.standard_resolution.url);
    }
}
