/*
 * Wraps a row view and finds the views inside it by id.
 */
package com.syteto.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Looks up a row's views by id.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Searches the row's view tree on every call, with no caching. An id not in the row gives
     * null, and the typed getters below throw ClassCastException for a view of another type.
     */
    public View getView(int id) {
        return itemView.findViewById(id);
    }

    public TextView getTextView(int id) {
        return (TextView) getView(id);
    }

    public ImageView getImageView(int id) {
        return (ImageView) getView(id);
    }

    public RecyclerView getRecyclerView(int id) {
        return (RecyclerView) getView(id);
    }

    public LinearLayout getLinearLayout(int id) {
        return (LinearLayout) getView(id);
    }
}
