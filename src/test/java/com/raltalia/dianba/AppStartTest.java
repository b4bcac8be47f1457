/*
 * Checks that starting the app with no stored login puts the login screen over the home screen,
 * and that tapping the case and CRM tabs leaves the home list in view.
 */
package com.raltalia.dianba;

import android.content.Intent;

import com.raltalia.dianba.application.App;
import com.raltalia.dianba.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppStartTest extends ServerTest {

    @Test
    public void launcherWithNoStoredLoginOpensLoginOverHome() {
        // the launcher entry as the manifest declares it
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.raltalia.dianba");
        // Guards that the launcher entry still points to MainActivity before the activity is
        // built.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Confirms that the manifest's own application class is the one Robolectric created.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        settle();
        Intent next;
        // Intents without a component are passed over until the first started screen is found.
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // the case and CRM tabs have no pages in this app: tapping them keeps the home page
        main.findViewById(R.id.rl_case).performClick();
        settle();
        main.findViewById(R.id.rl_crm).performClick();
        settle();
        // isShown() is true only if the list and all its parents are visible.
        assertTrue(main.findViewById(R.id.main_id_recview).isShown());
    }
}
