// Stand-in for the Tencent raster map SDK's UiSettings: the map view's display switches.
package com.tencent.tencentmap.mapsdk.map;

public class UiSettings {
    private final MapView view;
    boolean scaleControlsEnabled;
    boolean animationEnabled;

    UiSettings(MapView view) {
        this.view = view;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
        view.invalidate();
    }

    public void setAnimationEnabled(boolean enabled) {
        animationEnabled = enabled;
    }
}
