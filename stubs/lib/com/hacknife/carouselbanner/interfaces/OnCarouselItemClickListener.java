// Stand-in for carouselbanner's OnCarouselItemClickListener.
package com.hacknife.carouselbanner.interfaces;

public interface OnCarouselItemClickListener {
    void onItemClick(int position, String url);
}
