// Stand-in for carouselbanner's CarouselBanner: shows the banner images one at a time, turning every 3 seconds.
package com.hacknife.carouselbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.hacknife.carouselbanner.interfaces.OnCarouselItemChangeListener;
import com.hacknife.carouselbanner.interfaces.OnCarouselItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CarouselBanner extends ImageView {
    private List<String> urls = new ArrayList<>();
    private int current;
    private OnCarouselItemChangeListener changeListener;
    private OnCarouselItemClickListener clickListener;
    private final Runnable turn = () -> show(current + 1);

    public CarouselBanner(Context context) {
        this(context, null);
    }

    public CarouselBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        setOnClickListener(v -> {
            if (clickListener != null && !urls.isEmpty()) clickListener.onItemClick(current, urls.get(current));
        });
    }

    public void setOnCarouselItemChangeListener(OnCarouselItemChangeListener listener) {
        changeListener = listener;
    }

    public void setOnCarouselItemClickListener(OnCarouselItemClickListener listener) {
        clickListener = listener;
    }

    public void initBanner(List<String> list) {
        urls = new ArrayList<>(list);
        show(0);
    }

    private void show(int position) {
        removeCallbacks(turn);
        if (urls.isEmpty()) return;
        current = position % urls.size();
        Banner.factory.onLoadFactory(urls.get(current), this);
        if (changeListener != null) changeListener.onItemChange(current);
        if (urls.size() > 1) postDelayed(turn, 3000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        show(current);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
