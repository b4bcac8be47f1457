/*
 * Binds each video category row: a category with no videos collapses its ll_item container, and a
 * non-empty one shows its name above a nested list of its videos. The nested list gets its own
 * VideoAdapter, and a child click on a video either opens VideoListActivity for "mulu" items or
 * opens the item's URL in WebViewActivity. The layout manager, adapter and click listener are all
 * rebuilt on each bind.
 */
package com.raltalia.dianba.ui.Adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.raltalia.dianba.R;
import com.raltalia.dianba.bean.VideoClassData;
import com.raltalia.dianba.bean.VideoData;
import com.raltalia.dianba.ui.activity.VideoListActivity;
import com.raltalia.dianba.ui.activity.WebViewActivity;

public class VideoClassAdapter extends BGARecyclerViewAdapter<VideoClassData> {
    public VideoClassAdapter(RecyclerView recyclerView) {
        // Every row inflates item_video_class, which holds ll_item, tv_class and the nested
        // main_id_recview list.
        super(recyclerView, R.layout.item_video_class);
    }

    /**
     * 填充数据
     */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, VideoClassData model) {
        // An empty video list sets the row GONE instead of leaving a title with nothing under it;
        // a later bind with data makes it VISIBLE again.
        if(model.getData().size()>0){
            helper.setVisibility(R.id.ll_item, View.VISIBLE);
            helper.setText(R.id.tv_class,model.getMvc_name());
            // Vertical scrolling is turned off on the nested list so the outer list handles
            // vertical scroll gestures.
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            RecyclerView recyclerView=helper.getView(R.id.main_id_recview);
            recyclerView.setLayoutManager(linearLayoutManager);
            // Each bind makes a new VideoAdapter and feeds it this category's list, so a recycled
            // row never shows the previous category's videos.
            VideoAdapter videoAdapter=new VideoAdapter(recyclerView);
            recyclerView.setAdapter(videoAdapter);
            videoAdapter.setOnItemChildClickListener((parent, view1, position1) -> {
                VideoData data=videoAdapter.getItem(position1);
                // A "mulu" item passes its id as pid and its title to VideoListActivity; any other
                // type sends its mv_url as the "basebean" extra to WebViewActivity.
                if(data.getMv_type().equals("mulu")){
                    Intent intent=new Intent(mContext, VideoListActivity.class);
                    intent.putExtra("pid",data.getMv_id());
                    intent.putExtra("title",data.getMv_title());
                    mContext.startActivity(intent);
                }else{
                    Intent intent=new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("basebean",data.getMv_url());
                    mContext.startActivity(intent);
                }
            });
            videoAdapter.setData(model.getData());
        }else{
            helper.setVisibility(R.id.ll_item, View.GONE);
        }
    }
}
