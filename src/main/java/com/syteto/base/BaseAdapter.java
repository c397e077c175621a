/*
 * Gives RecyclerView adapters one optional row click listener. Subclasses read it through the
 * protected field and pass it the clicked view and its adapter position.
 */
package com.syteto.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A RecyclerView adapter with a row click listener.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    protected OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
