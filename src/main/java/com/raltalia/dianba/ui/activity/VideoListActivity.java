/*
 * Shows one level of the video tree. initView reads the directory id and title from the intent,
 * sets up the list and fetches that level's entries once. A tapped entry of type mulu opens
 * another VideoListActivity on its id, so nested directories are handled by stacking screens. Any
 * other entry opens its URL in WebViewActivity. The request carries the stored login token and
 * user code.
 */
package com.raltalia.dianba.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.raltalia.dianba.R;
import com.raltalia.dianba.base.BaseActivity;
import com.raltalia.dianba.base.BaseConfig;
import com.raltalia.dianba.base.BaseEntity;
import com.raltalia.dianba.base.BaseObserver;
import com.raltalia.dianba.bean.VideoData;
import com.raltalia.dianba.http.APIFunction;
import com.raltalia.dianba.http.ApiConstant;
import com.raltalia.dianba.http.RxService;
import com.raltalia.dianba.ui.Adapter.VideoAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One video directory: its videos by "pid", titled by "title".
 */
public class VideoListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rlv_video)
    RecyclerView rlvVideo;

    VideoAdapter videoAdapter;
    String pid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Null if the intent has no pid; it is then sent as a null map value.
        pid = getIntent().getStringExtra("pid");
        tvTitle.setText(getIntent().getStringExtra("title"));
        toolbar.setNavigationOnClickListener(v -> finish());
        rlvVideo.setLayoutManager(new LinearLayoutManager(this));
        videoAdapter = new VideoAdapter(rlvVideo);
        rlvVideo.setAdapter(videoAdapter);
        videoAdapter.setOnItemChildClickListener((parent, view, position) -> {
            VideoData data = videoAdapter.getItem(position);
            // Only the exact string mulu marks a directory; every other type value goes to the web
            // view.
            if (data.getMv_type().equals("mulu")) {
                //子目录
                Intent intent = new Intent(this, VideoListActivity.class);
                intent.putExtra("pid", data.getMv_id());
                intent.putExtra("title", data.getMv_title());
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                // Uses the key basebean, the same one NoticeActivity uses for its pages.
                bundle.putString("basebean", data.getMv_url());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Called once per creation; nothing here reloads the list when the user returns from a
        // child screen.
        getVideoList();
    }

    private void getVideoList() {
        Map<String, String> param = new HashMap<>();
        param.put("method", "get.video.list");
        param.put("pid", pid);
        param.put("token", BaseConfig.getLoginToken());
        param.put("usercode", BaseConfig.getUsercode());
        // Builds a fresh service proxy for each request through RxService.createApi.
        RxService.createApi(APIFunction.class)
                .getVideoList(param)
                .compose(ApiConstant.setThread())
                .subscribe(new BaseObserver<List<VideoData>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<VideoData>> baseEntity) throws Exception {
                        // Reached only when code is above zero; the returned list is handed to the
                        // adapter's setData.
                        videoAdapter.setData(baseEntity.getResult());
                    }

                    // Network and parse errors change nothing on screen, while code errors still
                    // show a toast through BaseObserver.onCodeError.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }
}
