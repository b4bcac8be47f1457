/*
 * Shrinks an activity's content view to the visible window area while the soft keyboard covers
 * more than a quarter of the screen, and restores full height otherwise. assistActivity builds an
 * instance that is kept alive only by the global-layout listener it registers on the content's
 * first child. resize then runs on every layout pass of that view.
 */
package com.raltalia.dianba.base;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 全屏下软键盘弹出时内容不缩放的问题:按可见区域调整内容高度
 */
public class AndroidBug5497Workaround {
    private View child;
    private int lastHeight;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        child = content.getChildAt(0);
        child.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
    }

    private void resize() {
        Rect r = new Rect();
        child.getWindowVisibleDisplayFrame(r);
        int height = r.bottom - r.top;
        // lastHeight starts at 0, so the first layout pass always sets the height.
        if (height != lastHeight) {
            // Example: root 2000 and visible 1200 give a gap of 800, which is over 500, so the
            // child gets 1200; visible 1900 gives a gap of 100, so the child gets MATCH_PARENT.
            int full = child.getRootView().getHeight();
            ViewGroup.LayoutParams params = child.getLayoutParams();
            //差值超过四分之一视为键盘弹出
            params.height = full - height > full / 4 ? height : ViewGroup.LayoutParams.MATCH_PARENT;
            child.requestLayout();
            lastHeight = height;
        }
    }
}
