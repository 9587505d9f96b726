/*
 * Checks a cold start against the test server. Screens.launch starts the app with a 4000 limit and
 * returns the activity it lands on. That activity must be the login screen, with its form
 * container shown and at least three visible texts.
 */
package com.ww.track;

import android.app.Activity;
import android.view.View;

import com.ww.iopgps.R;
import com.ww.track.activity.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @BeforeClass
    public static void server() {
        TestServer.baseUrl();
    }

    @Test
    public void firstStartShowsTheLoginForm() throws Exception {
        Activity activity = Screens.launch(RuntimeEnvironment.getApplication(), 4000);
        assertEquals(LoginActivity.class, activity.getClass());
        View root = activity.getWindow().getDecorView();
        assertTrue(root.findViewById(R.id.login_container).isShown());
        assertTrue(Screens.visibleTexts(root).size() >= 3);
    }
}
