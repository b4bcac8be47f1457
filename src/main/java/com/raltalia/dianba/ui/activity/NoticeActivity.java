/*
 * Notice menu screen in which each of two rows opens WebViewActivity on a page URL built from
 * ApiConstant.EASYSHOPDOMAIN. The two URLs differ only in their refType query value. The URL
 * travels in the extras under the key basebean, the same key VideoListActivity uses for its web
 * pages. The toolbar's navigation icon closes the screen.
 */
package com.raltalia.dianba.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltalia.dianba.R;
import com.raltalia.dianba.base.BaseActivity;
import com.raltalia.dianba.http.ApiConstant;

public class NoticeActivity extends BaseActivity {

    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.nest_item)
    TextView nestItem;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_systemnotice)
    LinearLayout llSystemnotice;
    @BindView(R.id.ll_ordernotice)
    LinearLayout llOrdernotice;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("消息通知");
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @OnClick({R.id.ll_systemnotice, R.id.ll_ordernotice})
    public void onViewClicked(View view) {
        // Only ids listed in @OnClick reach this switch, so no default branch is needed.
        switch (view.getId()) {
            case R.id.ll_systemnotice:
                // Each branch builds its own Intent and Bundle, and only the refType value differs
                // between them.
                Intent system = new Intent(this, WebViewActivity.class);
                Bundle systembundle = new Bundle();
                systembundle.putString("basebean", ApiConstant.EASYSHOPDOMAIN + "/view/mweb/mayi/AppCarousel.ashx?refType=systemnotice");
                system.putExtras(systembundle);
                startActivity(system);
                break;
            case R.id.ll_ordernotice:
                Intent order = new Intent(this, WebViewActivity.class);
                Bundle orderbundle = new Bundle();
                orderbundle.putString("basebean", ApiConstant.EASYSHOPDOMAIN + "/view/mweb/mayi/AppCarousel.ashx?refType=ordernotice");
                order.putExtras(orderbundle);
                startActivity(order);
                break;
        }
    }
}
