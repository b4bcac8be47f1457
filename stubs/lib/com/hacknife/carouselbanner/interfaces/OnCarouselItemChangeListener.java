// Stand-in for carouselbanner's OnCarouselItemChangeListener.
package com.hacknife.carouselbanner.interfaces;

public interface OnCarouselItemChangeListener {
    void onItemChange(int position);
}
