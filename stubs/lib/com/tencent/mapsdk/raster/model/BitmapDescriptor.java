// Stand-in for the Tencent raster map SDK's BitmapDescriptor: a marker icon taken from a drawable resource.
package com.tencent.mapsdk.raster.model;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class BitmapDescriptor {
    private final int resId;
    private Drawable drawable;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    public Drawable getDrawable(Resources res) {
        if (drawable == null) drawable = res.getDrawable(resId, null);
        return drawable;
    }
}
