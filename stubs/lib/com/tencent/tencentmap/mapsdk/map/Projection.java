// Stand-in for the Tencent raster map SDK's Projection: Web-Mercator sums for the map's centre and zoom.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.LatLng;

public class Projection {
    private final TencentMap map;

    Projection(TencentMap map) {
        this.map = map;
    }

    // 当前缩放级别下、地图中心纬度处每像素对应的米数
    public double getScalePerPixel() {
        return 2 * Math.PI * 6378137 * Math.cos(Math.toRadians(map.center.getLatitude())) / size(map.zoom);
    }

    // 整个世界的像素宽度(256 像素一块瓦片)
    static double size(int zoom) {
        return 256 * Math.pow(2, zoom);
    }

    static double x(LatLng p, int zoom) {
        return (p.getLongitude() + 180) / 360 * size(zoom);
    }

    static double y(LatLng p, int zoom) {
        double sin = Math.sin(Math.toRadians(p.getLatitude()));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size(zoom);
    }

    static LatLng fromPixel(double x, double y, int zoom) {
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size(zoom)))));
        return new LatLng(lat, x / size(zoom) * 360 - 180);
    }
}
