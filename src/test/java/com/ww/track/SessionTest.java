/*
 * Tests the start and login flows against the server TestServer provides. Each test launches the
 * app through Screens, signs in with logIn and then checks the screen it ends on and the values
 * PreferenceHelper has stored. The account names and passwords are ones the server accepts or
 * rejects, as the assertions show. SettingsTest and VehicleListTest reuse logIn as their way in.
 */
package com.ww.track;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.ww.iopgps.R;
import com.ww.track.activity.LoginActivity;
import com.ww.track.activity.MainActivity;
import com.ww.track.activity.SplashActivity;
import com.ww.track.aop.permission.JPermissionActivity;
import com.ww.track.fragment.AlarmMsgFragment;
import com.ww.track.fragment.MineFragment;
import com.ww.track.fragment.VehicleListFragment;
import com.ww.tracknew.wkfragement.IterManagerFragmentV2;
import com.ww.track.widget.InputEditText;

import androidx.fragment.app.Fragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import util.PreferenceHelper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, logging in with an account or a device, a wrong password, the demo account. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    @BeforeClass
    public static void server() {
        // The server is started and api.base.url is set before any activity is built, so the app's
        // first requests reach it.
        TestServer.baseUrl();
    }

    /**
     * Types into the inner editText of each InputEditText, clicks login and follows for up to 4 s.
     * The launch must end on the login screen; with a login already stored it ends on Main, where
     * these ids find no views. Returns the final screen: Main on success, the login screen itself
     * when nothing new starts.
     */
    static Activity logIn(String account, String password) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Activity login = Screens.launch(app, 4000);
        ((InputEditText) login.findViewById(R.id.user_acc_et)).editText.setText(account);
        ((InputEditText) login.findViewById(R.id.user_pwd_et)).editText.setText(password);
        login.findViewById(R.id.login_btn).performClick();
        return Screens.follow(app, login, 4000);
    }

    @Test
    public void aStoredLoginStartsStraightIntoMain() throws Exception {
        // The first login stores the session; the second launch from the launcher must then go
        // straight to Main.
        logIn("sunrise", "123456");
        Activity shown = Screens.launch(RuntimeEnvironment.getApplication(), 4000);
        assertEquals(MainActivity.class, shown.getClass());
        assertTrue(PreferenceHelper.getInstance().getBoolean("IS_AGREE_PRIVACY"));
    }

    /** Notifications turned off again: Main's start asks for them through the permission aspect. */
    @Test
    public void mainsStartAsksForTheNotificationPermissionThroughJPermissionActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        logIn("sunrise", "123456");
        // The permission is revoked only after login, so only the Splash start below sees it
        // denied.
        shadowOf(app).denyPermissions("android.permission.POST_NOTIFICATIONS");
        // Splash is built directly rather than through launch, which would grant the permission
        // again.
        Activity shown = Screens.follow(app, Robolectric.buildActivity(SplashActivity.class).setup().get(), 4000);
        assertEquals(JPermissionActivity.class, shown.getClass());
        // The shown activity must be the one that asked, and for exactly this one permission.
        assertArrayEquals(new String[]{"android.permission.POST_NOTIFICATIONS"}, shadowOf(shown).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void anAccountLoginReachesMainAndKeepsTheSession() throws Exception {
        Activity shown = logIn("sunrise", "123456");
        assertEquals(MainActivity.class, shown.getClass());
        // getInt is unboxed to int so the long overload of assertEquals compares the values.
        assertEquals(1, (int) PreferenceHelper.getInstance().getInt("isLogin"));
        assertEquals("sunrise", PreferenceHelper.getInstance().getString("accountName"));
    }

    @Test
    public void aDeviceImeiLogsInInDeviceMode() throws Exception {
        // A device IMEI given as the account name logs in in device mode and is stored under
        // device_imei.
        Activity shown = logIn("860000000000001", "123456");
        assertEquals(MainActivity.class, shown.getClass());
        assertEquals("860000000000001", PreferenceHelper.getInstance().getString("device_imei"));
    }

    @Test
    public void aWrongPasswordStaysOnLoginWithTheServersMessage() throws Exception {
        // A rejected login starts no activity, so follow returns the login screen itself; the
        // toast carries the server's message.
        Activity shown = logIn("sunrise", "wrong");
        assertEquals(LoginActivity.class, shown.getClass());
        assertEquals("Incorrect account or password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDemoButtonLogsInAsTheDemoAccount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity login = Screens.launch(app, 4000);
        // The demo button logs in without any typing.
        login.findViewById(R.id.demo_btn).performClick();
        assertEquals(MainActivity.class, Screens.follow(app, login, 4000).getClass());
        assertTrue(PreferenceHelper.getInstance().getBoolean("IS_DEMO_LOGIN"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDealerSeesEachTabOfTheMainScreenOpen() throws Exception {
        MainActivity main = (MainActivity) logIn("dealer", "123456");
        // Each tab's name has the tab's width: "Management" stays on one line on a 320 dp screen.
        assertEquals(1, ((TextView) main.bottomTabBar.getChildAt(1)).getLineCount());
        // The expected page classes, in the pager's order; the adapter must have exactly this many
        // pages.
        Class<?>[] tabs = {VehicleListFragment.class, IterManagerFragmentV2.class, AlarmMsgFragment.class, MineFragment.class};
        assertEquals(tabs.length, main.mViewPager.getAdapter().getCount());
        for (int i = 0; i < tabs.length; i++) {
            main.mViewPager.setCurrentItem(i);
            // Idling runs the pager's fragment transactions so the selected page's fragment and
            // its view exist.
            ShadowLooper.idleMainLooper();
            Fragment shown = null;
            // Fragments of pages shown earlier stay in the manager, so the one matching this tab's
            // class is picked out; the last match wins.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (tabs[i].isInstance(f)) shown = f;
            }
            // The tab's class name is the failure message, so a failure names the tab whose view
            // was missing.
            assertTrue(tabs[i].getSimpleName(), shown != null && shown.getView() != null);
        }
    }
}
