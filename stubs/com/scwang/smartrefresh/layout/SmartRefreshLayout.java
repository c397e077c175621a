/*
 * Here the header and footer setters do nothing and both finish calls ignore their delay, unlike
 * SmartRefreshLayout, which installs the given header and footer and finishes after the delay in
 * milliseconds.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served here). The pull-down is handed to the support
 * SwipeRefreshLayout; scrolling the list it holds down to its end calls onLoadmore once, and not
 * again until finishLoadmore.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private OnLoadmoreListener loadmoreListener;
    private boolean loading;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                ((RecyclerView) getChildAt(i)).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && !recyclerView.canScrollVertically(1) && !loading && loadmoreListener != null) {
                            loading = true;
                            loadmoreListener.onLoadmore(SmartRefreshLayout.this);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void setRefreshHeader(MaterialHeader header) {
    }

    @Override
    public void setRefreshFooter(ClassicsFooter footer) {
    }

    @Override
    public void setOnRefreshListener(final com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh(SmartRefreshLayout.this);
            }
        });
    }

    @Override
    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    @Override
    public void finishRefresh(int delayed) {
        setRefreshing(false);
    }

    @Override
    public void finishLoadmore(int delayed) {
        loading = false;
    }
}
