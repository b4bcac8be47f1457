// Stand-in for SmartRefreshLayout 1.0.x's OnLoadmoreListener.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(SmartRefreshLayout refreshlayout);
}
