package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for SmartRefreshLayout 1.x's spinner styles (not served here).
 */
public enum SpinnerStyle {
    Scale
}
