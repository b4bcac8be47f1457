/*
 * Binds each VideoData to an item_video row. It shows the title, description and a trimmed
 * timestamp, and loads the cover image through Glide with cropping and rounded corners. Taps on
 * the row container go to the adapter's child click listener.
 */
package com.raltalia.dianba.ui.Adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.raltalia.dianba.R;
import com.raltalia.dianba.application.App;
import com.raltalia.dianba.bean.VideoData;
import com.raltalia.dianba.util.GlideRoundTransform;

public class VideoAdapter extends BGARecyclerViewAdapter<VideoData> {

    public VideoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_video);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, VideoData model) {
        // 绑定数据到控件
        helper.setText(R.id.tv_title, model.getMv_title());
        helper.setText(R.id.tv_desc,model.getMv_desc()) ;
        // Keeps the first 16 characters of the add time; a shorter string makes substring throw.
        helper.setText(R.id.tv_date,model.getMv_addtime().substring(0,16)) ;
        // DiskCacheStrategy.ALL caches both the source and the transformed image. CenterCrop runs
        // before the rounded-corner transform with radius argument 5, so the corners are cut on
        // the cropped bitmap.
        Glide.with(mContext).load(model.getMv_pic())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(new CenterCrop(App.getContext()),new GlideRoundTransform(App.getContext(),5)) //圆角处理
                .crossFade()
                .into(helper.getImageView(R.id.iv_pic));

        helper.setItemChildClickListener(R.id.ll_item);//点击事件
    }
}
