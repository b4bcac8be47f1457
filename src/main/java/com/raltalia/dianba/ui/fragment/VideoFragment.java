/*
 * Shows a titled list of video categories. After the view is created, it binds views with
 * ButterKnife, sets up a vertical list backed by VideoClassAdapter, and requests the category list
 * from the server. The response is handed to the adapter in one setData call, and the bindings are
 * released in onDestroyView.
 */
package com.raltalia.dianba.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raltalia.dianba.R;
import com.raltalia.dianba.base.BaseConfig;
import com.raltalia.dianba.base.BaseEntity;
import com.raltalia.dianba.base.BaseFragment;
import com.raltalia.dianba.base.BaseObserver;
import com.raltalia.dianba.bean.VideoClassData;
import com.raltalia.dianba.http.APIFunction;
import com.raltalia.dianba.http.ApiConstant;
import com.raltalia.dianba.http.RxService;
import com.raltalia.dianba.ui.Adapter.VideoClassAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlv_videoclass)
    RecyclerView rlvVideoclass;

    /**
     * Set in onCreateView and used once in onDestroyView; unbinding twice throws.
     */
    Unbinder unbinder;
    VideoClassAdapter videoClassAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // This needs tvTitle and rlvVideoclass already bound. The adapter must also exist before
        // getVideoClassList runs, since the success callback writes into it.
        tvTitle.setText("视频教程");
        rlvVideoclass.setLayoutManager(new LinearLayoutManager(getActivity()));
        videoClassAdapter = new VideoClassAdapter(rlvVideoclass);
        rlvVideoclass.setAdapter(videoClassAdapter);
        getVideoClassList();
    }

    //视频分类,每类带它的视频
    private void getVideoClassList() {
        // Request parameters go in one map. The method key carries get.video.class, and the token
        // and usercode are read from BaseConfig at call time.
        Map<String, String> param = new HashMap<>();
        param.put("method", "get.video.class");
        param.put("token", BaseConfig.getLoginToken());
        param.put("usercode", BaseConfig.getUsercode());
        RxService.createApi(APIFunction.class)
                .getVideoClassList(param)
                .compose(ApiConstant.setThread())
                .subscribe(new BaseObserver<List<VideoClassData>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<VideoClassData>> baseEntity) throws Exception {
                        // The result list is handed to the adapter whole. A failure leaves the
                        // adapter's data as it was.
                        videoClassAdapter.setData(baseEntity.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against whatever root the base class returned; the lookups throw if that root
        // lacks tv_title or rlv_videoclass.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
