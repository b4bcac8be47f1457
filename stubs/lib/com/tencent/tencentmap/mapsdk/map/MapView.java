// Stand-in for the Tencent raster map SDK's MapView: a plain view (no map tiles) that draws a Web-Mercator grid,
// the markers and a scale bar; dragging pans the centre and pinching changes the zoom.
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.tencent.mapsdk.raster.model.MarkerOptions;

public class MapView extends View {
    private final TencentMap map = new TencentMap(this);
    private final UiSettings uiSettings = new UiSettings(this);
    private final Projection projection = new Projection(map);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    boolean loaded;
    private float lastX, lastY, scale = 1f;
    private boolean dragged, pinched;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale *= detector.getScaleFactor();
                return true;
            }
        });
    }

    public TencentMap getMap() {
        return map;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!loaded) {
            loaded = true;
            map.loaded();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        double cx = Projection.x(map.center, map.zoom), cy = Projection.y(map.center, map.zoom);
        canvas.drawColor(Color.parseColor("#F2EFE9"));
        // 256 像素一格的瓦片网格,随中心移动
        paint.setColor(Color.parseColor("#DDD8CF"));
        for (float x = (float) (-((cx - w / 2.0) % 256 + 256) % 256); x < w; x += 256) canvas.drawLine(x, 0, x, h, paint);
        for (float y = (float) (-((cy - h / 2.0) % 256 + 256) % 256); y < h; y += 256) canvas.drawLine(0, y, w, y, paint);
        for (MarkerOptions m : map.markers) {
            Drawable d = m.getIcon().getDrawable(getResources());
            int iw = d.getIntrinsicWidth(), ih = d.getIntrinsicHeight();
            int left = (int) (Projection.x(m.getPosition(), map.zoom) - cx + w / 2.0 - m.getAnchorU() * iw);
            int top = (int) (Projection.y(m.getPosition(), map.zoom) - cy + h / 2.0 - m.getAnchorV() * ih);
            d.setBounds(left, top, left + iw, top + ih);
            d.draw(canvas);
        }
        if (uiSettings.scaleControlsEnabled) {
            // 比例尺: 100 像素对应的距离
            double metres = projection.getScalePerPixel() * 100;
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
            canvas.drawLine(20, h - 20, 120, h - 20, paint);
            canvas.drawText(metres >= 1000 ? String.format("%.1f公里", metres / 1000) : Math.round(metres) + "米", 20, h - 28, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        scaleDetector.onTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = pinched = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (e.getPointerCount() > 1) pinched = true;
                if (!pinched) {
                    // 拖动: 中心点按像素反向移动
                    double x = Projection.x(map.center, map.zoom) - (e.getX() - lastX);
                    double y = Projection.y(map.center, map.zoom) - (e.getY() - lastY);
                    map.center = Projection.fromPixel(x, y, map.zoom);
                    dragged = true;
                    map.moved();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pinched) {
                    // 缩放: 每放大一倍升一级
                    map.zoom += Math.round(Math.log(scale) / Math.log(2));
                    scale = 1f;
                    map.moved();
                }
                if (dragged || pinched) map.stopped();
                break;
        }
        lastX = e.getX();
        lastY = e.getY();
        return true;
    }
}
