// Stand-in for the Tencent raster map SDK's TencentMap: the centre, zoom, markers and listeners of a MapView.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final MapView view;
    LatLng center = new LatLng(0, 0);
    int zoom = 10;
    final List<MarkerOptions> markers = new ArrayList<>();
    private OnMapLoadedListener loadedListener;
    private OnMapCameraChangeListener cameraListener;

    TencentMap(MapView view) {
        this.view = view;
    }

    public void setCenter(LatLng point) {
        center = point;
        moved();
        stopped();
    }

    public void setZoom(int level) {
        zoom = level;
        moved();
        stopped();
    }

    public int getZoomLevel() {
        return zoom;
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        view.invalidate();
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListener = listener;
        if (view.loaded) listener.onMapLoaded();
    }

    public void setOnMapCameraChangeListener(OnMapCameraChangeListener listener) {
        cameraListener = listener;
    }

    void loaded() {
        if (loadedListener != null) loadedListener.onMapLoaded();
    }

    // 镜头移动中: 重画并通知
    void moved() {
        view.invalidate();
        if (cameraListener != null) cameraListener.onCameraChange(new CameraPosition(center));
    }

    // 镜头移动结束
    void stopped() {
        if (cameraListener != null) cameraListener.onCameraChangeFinish(new CameraPosition(center));
    }
}
