/*
 * A single Robolectric test used as the program's entry point rather than as a check. The order is
 * fixed: the server must be running and both system properties set before MainActivity is built,
 * because the app is then pointed at that server. The main looper is then pumped for a while, at
 * most one follow-on screen is built from the first screen's started Intents, and the final
 * screen's view tree is walked for text and drawn into a bitmap. The server is stopped only after
 * everything else has run.
 */
package com.raltalia.dianba;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltalia.dianba.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Start command (README): does the host's part. Starts the stand-in API server, points the app's
 * base URL at it, launches the launcher activity through the real App and manifest, then prints the
 * texts of the screen it reaches and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server pick a free port, which it returns for the URLs below.
        int port = StubServer.start(0);
        System.setProperty("dianba.baseurl", "http://127.0.0.1:" + port + "/api/");
        // The geocoder URL ends in "?" so that query parameters can be appended directly.
        System.setProperty("dianba.geocoderurl", "http://127.0.0.1:" + port + "/api/ws/geocoder/v1/?");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.raltalia.dianba");
        Activity screen = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Twenty rounds of a 100 ms sleep plus a looper idle give about two seconds in which
        // replies from background threads can be posted to the main thread and run.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // a screen that the first one opens (the login screen with no stored login) is built as the system would
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            // the system's own screens (the permission prompt) are not this app's to build
            next = shadowOf(screen).getNextStartedActivity();
        }
        if (next != null) {
            // Builds the class named by the Intent's component; asSubclass throws if that class is
            // not an Activity.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
        View root = screen.getWindow().getDecorView();
        // Width and height are at least 1 because creating a bitmap with a zero size fails when
        // the view has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        StubServer.stop();
    }

    /**
     * Depth-first walk: a view that is not VISIBLE is skipped along with its whole subtree. A
     * TextView, buttons and edit fields included, prints its text, or its hint when the text is
     * empty, and nothing when both are empty.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
