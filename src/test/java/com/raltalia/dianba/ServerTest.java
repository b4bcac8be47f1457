/*
 * Gives each test a server on a freshly chosen port and an empty static session beforehand.
 * Afterwards it undoes the Rx hooks and stops the server. Subclasses call loggedIn before building
 * an activity and settle() after each interaction.
 */
package com.raltalia.dianba;

import android.content.Context;
import android.os.Looper;

import com.raltalia.dianba.base.BaseConfig;
import com.raltalia.dianba.stubserver.StubServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh stand-in API server on a local port, with the app's base URL
 * pointed at it. Requests run on the calling thread, so settle() sees their answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    @Before
    public void startServer() throws Exception {
        // Port 0 asks for any free port; the port actually bound is returned and written into both
        // URLs.
        int port = StubServer.start(0);
        System.setProperty("dianba.baseurl", "http://127.0.0.1:" + port + "/api/");
        System.setProperty("dianba.geocoderurl", "http://127.0.0.1:" + port + "/api/ws/geocoder/v1/?");
        // Replaces RxJava's io() scheduler with trampoline, so work subscribed on io() runs at
        // once on the subscribing thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // the session is static: no test starts with another's login
        BaseConfig.setLoginToken("");
        BaseConfig.setUsercode("");
    }

    @After
    public void stopServer() {
        // Also clears any error handler that a test installed.
        RxJavaPlugins.reset();
        StubServer.stop();
    }

    /** Runs the main looper until nothing is due. */
    protected static void settle() {
        // Runs only tasks already due. It does not advance the looper's clock, so delayed work
        // needs idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stored login that LoginActivity writes, for a seed user (see stubs/server/data/seed.json). */
    protected static void loggedIn(String muId, String phone, String token, String usercode) {
        // commit() writes synchronously, so the login is stored before this method returns. du_id
        // and mu_id both get muId.
        RuntimeEnvironment.getApplication().getSharedPreferences("logininfo", Context.MODE_PRIVATE).edit()
                .putString("du_id", muId).putString("mu_id", muId).putString("username", phone)
                .putString("logintoken", token).putString("usercode", usercode).commit();
        // The static session is set too, since startServer emptied it.
        BaseConfig.setLoginToken(token);
        BaseConfig.setUsercode(usercode);
    }
}
