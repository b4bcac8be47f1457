/*
 * Robolectric tests for the video tab, run against the test server that the ServerTest base class
 * provides. Each test builds a real screen, clicks rows, calls settle() before checking views, and
 * reads the Intents the screen started to follow the path from the class list to the directory
 * list to a single video. Directory rows start another VideoListActivity and video rows start
 * WebViewActivity. The helpers below assume rows are laid out on screen, so the tests keep the
 * rows they touch within view.
 */
package com.raltalia.dianba;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.raltalia.dianba.bean.VideoClassData;
import com.raltalia.dianba.ui.Adapter.VideoClassAdapter;
import com.raltalia.dianba.ui.activity.VideoListActivity;
import com.raltalia.dianba.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class VideoTest extends ServerTest {

    @Before
    public void login() {
        // Runs before every test, so each test starts from this login; tk1001 is the token that
        // WebViewTest expects on the app's own pages.
        loggedIn("1", "13800000001", "tk1001", "U1001");
    }

    @Test
    public void videoTabOpensDirectoryListAndVideo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.rl_discover).performClick();
        settle();
        RecyclerView classes = main.findViewById(R.id.rlv_videoclass);
        // Each class row holds its own nested RecyclerView of that class's entries, so entries are
        // looked up inside the row view rather than in the screen.
        View first = row(classes, 0);
        assertEquals("新手入门", text(first, R.id.tv_class));
        RecyclerView videos = first.findViewById(R.id.main_id_recview);
        assertEquals(2, videos.getAdapter().getItemCount());
        // Row 1 is a directory entry and row 0 is a video: the clicks below show that the first
        // starts a VideoListActivity and the second a WebViewActivity.
        View dir = row(videos, 1);
        assertEquals("发布任务教程", text(dir, R.id.tv_title));
        assertEquals("发布点赞和关注任务", text(dir, R.id.tv_desc));
        assertEquals("2024-04-02 10:00", text(dir, R.id.tv_date));

        row(videos, 0).performClick();
        settle();
        Intent web = next(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The video's address arrives under the "basebean" extra, resolved against the
        // dianba.baseurl property, so a different base URL gives a different expected string.
        assertEquals(System.getProperty("dianba.baseurl") + "images/cover.png", web.getStringExtra("basebean"));

        dir.performClick();
        settle();
        Intent next = next(main);
        assertEquals(VideoListActivity.class.getName(), next.getComponent().getClassName());
        // The started Intent is handed to a freshly built activity as the system would hand it, so
        // the list screen reads the title and pid that the directory row put into it.
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class, next).setup().get();
        settle();
        assertEquals("发布任务教程", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView items = list.findViewById(R.id.rlv_video);
        assertEquals(3, items.getAdapter().getItemCount());
        assertEquals("发布点赞任务", text(row(items, 0), R.id.tv_title));
        assertEquals("2024-04-04 10:00", text(row(items, 1), R.id.tv_date));
    }

    @Test
    @Config(qualifiers = "h1000dp") // all three class rows on screen
    public void classWithNoVideosIsHidden() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.rl_discover).performClick();
        settle();
        RecyclerView classes = main.findViewById(R.id.rlv_videoclass);
        // The empty class is still counted by the adapter; it is hidden through its row's
        // visibility, not removed from the data.
        assertEquals(3, classes.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(classes, 1).getVisibility());
        assertEquals("进阶技巧", text(row(classes, 1), R.id.tv_class));
        // 敬请期待: no videos, its row is gone
        assertEquals(View.GONE, row(classes, 2).getVisibility());
        // new data with videos in every class: the rows are reused and all shown
        VideoClassAdapter adapter = (VideoClassAdapter) classes.getAdapter();
        List<VideoClassData> data = adapter.getData();
        // The second class is repeated in the third slot, so every row now has videos; because
        // holders are reused, this checks that a row made GONE earlier is set back to VISIBLE when
        // rebound.
        adapter.setData(new ArrayList<>(Arrays.asList(data.get(0), data.get(1), data.get(1))));
        settle();
        for (int i = 0; i < 3; i++) assertEquals(View.VISIBLE, row(classes, i).getVisibility());
    }

    @Test
    public void muluOpensSubListAndVideoOpensItsAddress() {
        // Opens the list directly with the extras a directory row would send, pid 2 being that
        // directory.
        Intent open = new Intent().putExtra("pid", "2").putExtra("title", "发布任务教程");
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class, open).setup().get();
        settle();
        RecyclerView items = list.findViewById(R.id.rlv_video);

        // Row 2 is a nested directory; its own pid (6) and title go to the next list screen.
        row(items, 2).performClick();
        settle();
        Intent sub = next(list);
        assertEquals(VideoListActivity.class.getName(), sub.getComponent().getClassName());
        assertEquals("6", sub.getStringExtra("pid"));
        assertEquals("发布进阶", sub.getStringExtra("title"));

        row(items, 0).performClick();
        settle();
        Intent web = next(list);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(System.getProperty("dianba.baseurl") + "images/cover.png",
                web.getExtras().getString("basebean"));
        // Null here means that each click above queued exactly one screen Intent and nothing more
        // is pending.
        assertNull(next(list));
    }

    /**
     * Pops started Intents until one names a component; implicit ones, such as system permission
     * prompts, are skipped. It gives null once the queue is empty.
     */
    private static Intent next(Activity activity) {
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so this throws
     * unless the row is on screen.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
