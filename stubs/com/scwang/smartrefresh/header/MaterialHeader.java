package com.scwang.smartrefresh.header;

import android.content.Context;

/**
 * Stand-in for SmartRefreshLayout 1.x's MaterialHeader (not served here). The pull-down spinner is
 * SwipeRefreshLayout's own, so the header draws nothing and keeps no setting.
 */
public class MaterialHeader {

    public MaterialHeader(Context context) {
    }

    public MaterialHeader setShowBezierWave(boolean show) {
        return this;
    }
}
