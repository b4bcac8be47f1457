// Stand-in for the Tencent raster map SDK's CameraPosition: the point the map is centred on.
package com.tencent.mapsdk.raster.model;

public class CameraPosition {
    private final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }

    public LatLng getTarget() {
        return target;
    }
}
