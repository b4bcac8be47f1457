/*
 * Lets the user pick a map centre and a search radius, then returns both to the calling screen as
 * a result. initView reads the starting centre and distance from the intent, sets up the map and
 * centres it. Camera movements then keep lastLatLng and distanceString current, and each finished
 * movement starts a background thread that reverse-geocodes lastLatLng into the address label.
 * After a 2.5 second delay the isloaddistance flag lets camera changes reset the circle overlay
 * and overwrite the distance text. The confirm button returns lastLatLng and distanceString with
 * RESULT_OK.
 */
package com.raltalia.dianba.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltalia.dianba.R;
import com.raltalia.dianba.base.BaseActivity;
import com.raltalia.dianba.base.BaseConfig;
import com.raltalia.dianba.http.ApiConstant;
import com.raltalia.dianba.util.LocationHelper;
import com.raltalia.dianba.util.LogUtils;
import com.tencent.mapsdk.raster.model.BitmapDescriptor;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.Projection;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.tencent.tencentmap.mapsdk.map.UiSettings;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class MapPositionActivity extends BaseActivity {
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.miniLocation)
    ImageView miniLocation;
    @BindView(R.id.im_mylocation)
    ImageView imMylocation;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;

    /**
     * Static, so the value 15 set in initView stays for later instances in the same process;
     * initMapCenter applies it.
     */
    public static int TENCENT_MAP_ZOOM = 12;
    /**
     * These defaults stay when the caller passes an empty center_lat, and they must parse as
     * doubles because getLocationInfo and the locate button call Double.valueOf on them.
     */
    String center_lat = BaseConfig.getCurlat();
    String center_lng = BaseConfig.getCurlng();

    private TencentMap tMap;

    private BitmapDescriptor bitmapDescriptor;

    LocationHelper locationHelper;
    private LatLng lastLatLng;
    @BindView(R.id.rlcircle)
    RelativeLayout rlcircle;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.nest_item)
    TextView nestItem;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_myaddress)
    TextView tvMyaddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_position;
    }

    private String localName = "地址名称";

    @Override
    public void initView(Bundle savedInstanceState) {
        // The extras are read without a null check, so this screen must be started with a bundle
        // holding center_lat, center_lng and distance.
        Bundle bundle = getIntent().getExtras();//得到传过来的bundle
        if(!"".equals(bundle.getString("center_lat"))){
            center_lat= bundle.getString("center_lat");
            center_lng= bundle.getString("center_lng");
            distanceString= bundle.getString("distance");
            // distance must parse as a number here; a value of zero or less leaves the circle at
            // its layout scale and the zoom unchanged.
            Double distancedata=Double.valueOf(distanceString);
            if(distancedata>0){
                tvDistance.setText(distanceString+"公里以内");
                TENCENT_MAP_ZOOM=15;
                // The circle is scaled to a fifth of the distance, capped at full size: for 3 km
                // the scale is 0.6, and for 10 km it would be 2.0 and is clamped to 1.0.
                distancedata=distancedata*0.2;
                if(distancedata>1){
                    distancedata=1.0;
                }
                // Converts the double to a float by way of its string form.
                rlcircle.setScaleX(Float.valueOf(String.valueOf(distancedata)));
                rlcircle.setScaleY(Float.valueOf(String.valueOf(distancedata)));

            }

        }
        tvTitle.setText("选择范围");
        toolbar.setNavigationOnClickListener(v -> finish());
        nestItem.setText("确定");
        nestItem.setVisibility(View.VISIBLE);
        tvMyaddress.setText(BaseConfig.getCurAddressName());
        // Must run before getLocationInfo, because initMapCenter returns early while tMap is still
        // null.
        initTencetMap();
        getLocationInfo();


        // 延迟一段时间后才开始随地图缩放更新距离
        Timer timer = new Timer();
        // The task runs on the timer's own thread, which is why isloaddistance is volatile; the
        // timer cancels itself after its single run.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                isloaddistance=true;
                timer.cancel();
            }
        },2500);
    }

    private void getLocationInfo() {
        initMapCenter(Double.valueOf(center_lat), Double.valueOf(center_lng));
    }

    /**
     * Sets lastLatLng so that confirming without moving the map returns this point; each call adds
     * a new marker at the point.
     */
    private void initMapCenter(double lat, double lng) {
        if (tMap == null) {
            return;
        }
        LatLng point = new LatLng(lat, lng);
        lastLatLng=point;
        tMap.setCenter(point);
        tMap.addMarker(new MarkerOptions()
                .position(point)
                .title(localName)
                .anchor(0.53f, 0.6f)
                .icon(bitmapDescriptor)
                .draggable(false))//设置不可拖动
        ;
        tMap.setZoom(TENCENT_MAP_ZOOM);//设置地图缩放级别
    }


    /**
     * 用来初始化腾讯地图的一些设置
     */

    private void initTencetMap() {
        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_current_location);
        tMap = mapView.getMap();  //获取一个TencentMap的实例
        UiSettings mapSetting = mapView.getUiSettings();
        // 地图上显示标尺
        mapSetting.setScaleControlsEnabled(true);
        // 地图显示动画显示级别启用
        mapSetting.setAnimationEnabled(true);
        //在地图加载完成时候的操作
        tMap.setOnMapLoadedListener(() -> {
            Log.e("wjc", "onMapLoaded:" + "地图加载完成！");
        });
        tMap.setOnMapCameraChangeListener(new TencentMap.OnMapCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
                LogUtils.d("tag", "tag");
                // Once the delay has passed, every camera movement returns the circle to its
                // unscaled size, undoing the scale set from the intent's distance.
                if(isloaddistance){
                    rlcircle.setScaleX(1f);
                    rlcircle.setScaleY(1f);
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                // The target becomes the point returned on confirm and geocoded below.
                LatLng point1 = position.getTarget();
                if (point1 != null) {
                    Log.e("wjc", "Latitude:" + point1.getLatitude() + "\n" +
                            "Longitude:" + point1.getLongitude());
                    lastLatLng = point1;
                }
                int zoomLevel = tMap.getZoomLevel();//获取当前地图缩放级别
                lastZoomLvel = zoomLevel;
                // Keeps the zoom within 12 to 18; lastZoomLvel holds the level read before this
                // clamp.
                if (zoomLevel > 18) {
                    tMap.setZoom(18);//设置地图缩放级别
                } else if (zoomLevel < 12) {
                    tMap.setZoom(12);//设置地图缩放级别
                }
                Projection projection = mapView.getProjection();// 获取当前地图投影辅助类
                DecimalFormat df=new DecimalFormat("0");
                // Kilometres from metres per pixel over 200 × 1.8 pixels, rounded up: at 10 m per
                // pixel, 10 × 200 × 1.8 = 3600 m, which is 3.6 km, and ceil gives 4, formatted as
                // "4".
                Double distance =Math.ceil(projection.getScalePerPixel()*200*1.8f/1000);//根据当前每像素对应多少米换算公里数
                // Before the delay ends, distanceString keeps the value from the intent.
                if(isloaddistance){
                distanceString=df.format(distance);

                tvDistance.setText(distanceString+"公里以内");}

                // The geocoding request does network I/O, so it runs on a new thread for each
                // finished camera move.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        getaddressname();
                    }
                }).start();
            }
        });
    }
    volatile boolean isloaddistance=false;
    int lastZoomLvel=12;
    String distanceString="";

    /**
     * Builds a GET to the reverse geocoder with lastLatLng and the map key, and on HTTP 200 puts
     * result.formatted_addresses.recommend into the address label; other status codes are ignored
     * and errors are only printed.
     */
    private void getaddressname() {
        //封装请求地址
        if(lastLatLng!=null){
        //地址解析服务可由系统属性dianba.geocoderurl指定
        String url = System.getProperty("dianba.geocoderurl", "https://apis.map.qq.com/ws/geocoder/v1/?") +
                "location=" + lastLatLng.getLatitude() + "," + lastLatLng.getLongitude() + "" +
                "&key=" + ApiConstant.tencentMapKey +
                "";
        HttpGet httpGet = new HttpGet(url);//开启get请求
        HttpClient client = new DefaultHttpClient();//创建一个HTTPClient
        try {
            HttpResponse response = client.execute(httpGet);
            if (response.getStatusLine().getStatusCode() == 200) { //获取状态码判断请求是否成功返回
                String result = EntityUtils.toString(response.getEntity(), "utf-8");//取出返回字符串
                JSONObject jsonObject = new JSONObject(result);
                // The label is a view, so the update is posted to the UI thread.
                runOnUiThread(() -> {
                    try {
                        tvMyaddress.setText(jsonObject.getJSONObject("result").getJSONObject("formatted_addresses").getString("recommend"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after both success and failure, so the client's connections are released on
            // every call.
            client.getConnectionManager().shutdown();
        }
    }
    }

    @OnClick({R.id.im_mylocation, R.id.nest_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_mylocation:
                if (tMap == null) {
                    return;
                }
                // Re-centres on the starting point from the intent or BaseConfig, not on where the
                // map was last moved.
                initMapCenter(Double.valueOf(center_lat), Double.valueOf(center_lng));
                break;
            case R.id.nest_item:
                Intent mIntent = new Intent();
                Bundle bundle = new Bundle();
                // lastLatLng is set by initMapCenter and by each finished camera move; all three
                // values go back as strings for the caller to parse.
                bundle.putString("center_lat", String.valueOf(lastLatLng.getLatitude()));
                bundle.putString("center_lng", String.valueOf(lastLatLng.getLongitude()));
                bundle.putString("distance", distanceString);
                mIntent.putExtras(bundle);
                setResult(RESULT_OK, mIntent);
                finish();
                break;
        }
    }

}
