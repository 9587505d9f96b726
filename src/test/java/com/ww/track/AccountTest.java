/*
 * Robolectric tests that drive the login, binding, register, language, region and password screens
 * by clicking their views, following the activities they start through Screens, and then checking
 * the screens and the preferences the app wrote. Sessions come from SessionTest.logIn, or from
 * Screens.launch when a fresh login screen is needed. The private helpers find list rows by their
 * visible text. send talks to the server directly over HttpURLConnection, so a test can check, and
 * in its finally block undo, what the app changed there.
 */
package com.ww.track;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.ww.iopgps.R;
import com.ww.track.activity.JointBindingActivity;
import com.ww.track.activity.MainActivity;
import com.ww.track.activity.ModifyPasswordActivity;
import com.ww.track.activity.RegisterActivity;
import com.ww.track.activity.RetrievePwdActivity;
import com.ww.track.activity.SelectLanguageActivity;
import com.ww.track.fragment.MineFragment;
import com.ww.track.utils.AuthManager;
import com.ww.track.widget.InputEditText;
import com.ww.track.widget.MineEditText;
import com.ww.tracknew.wkfragement.IterManagerFragmentV2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.os.Looper;

import java.io.OutputStream;
import java.time.Duration;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import app.accounts.ui.AccountManagerViewModel;
import app.common.Md5Util;
import util.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat/Facebook binding, register and password recovery, language and region, login users. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @BeforeClass
    public static void server() {
        // Runs once before every test of the class; only the call matters, and the returned URL is
        // discarded.
        TestServer.baseUrl();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens the Mine tab (the last one) and clicks the row with the given title. */
    private static Activity clickMineRow(Activity main, String title) throws InterruptedException {
        MainActivity m = (MainActivity) main;
        // The Mine tab is taken as the last child of the tab bar and its fragment as the last in
        // fragments; both indexes assume the two lists share one order.
        m.bottomTabBar.getChildAt(m.bottomTabBar.getChildCount() - 1).performClick();
        MineFragment mine = (MineFragment) m.fragments.get(m.fragments.size() - 1);
        // Gives the tab switch 300 ms to settle before the fragment's list is read.
        Screens.follow(app(), main, 300);
        ListView list = mine.groupList1;
        for (int i = 0; i < mine.group1Items.size(); i++) {
            if (title.equals(mine.group1Items.get(i).getTitle())) {
                // getView(i, null, list) builds a fresh row for position i, so rows not on screen
                // can be clicked too; the position also serves as the item id.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return Screens.follow(app(), main, 3000);
            }
        }
        // Reached only when no row of group1Items carries the title.
        throw new AssertionError("no row " + title);
    }

    // The WeChat sign-in (its OAuth is the Umeng stand-in) hands AuthManager.thirdCheck an
    // openid no account is bound to; the binding screen opens and logging in there keeps the account.
    @Test
    public void anUnboundWechatOpensTheBindingScreenWhereTheAccountLogsIn() throws Exception {
        Activity login = Screens.launch(app(), 4000);
        // Calls the sign-in check directly with a new WX openid, so no sign-in screen is involved.
        AuthManager.thirdCheck(login, AuthManager.WX, "wx-open-new");
        Activity bind = Screens.follow(app(), login, 3000);
        assertEquals(JointBindingActivity.class, bind.getClass());
        assertTrue(Screens.visibleTexts(bind.getWindow().getDecorView())
                .contains(bind.getString(R.string.rs10002)));
        ((InputEditText) bind.findViewById(R.id.user_acc_et)).editText.setText("sunrise");
        ((InputEditText) bind.findViewById(R.id.user_pwd_et)).editText.setText("123456");
        bind.findViewById(R.id.confirm_btn).performClick();
        Screens.follow(app(), bind, 3000);
        assertEquals(2, (int) PreferenceHelper.getInstance().getInt("band_account_id"));
    }

    // Bound branch: once an account has bound a Facebook id, signing in with it logs
    // straight into Main with the server's app login token.
    @Test
    public void aBoundFacebookIdLogsStraightIntoMain() throws Exception {
        Activity main = SessionTest.logIn("alice", "alice123");
        // Binds the Facebook id to the logged-in account; the result callback is left empty, and
        // the test waits on the screen instead.
        AuthManager.bind(main, AuthManager.FACEBOOK, "fb-alice", "", result -> { });
        Screens.follow(app(), main, 2000);
        assertEquals(1, (int) PreferenceHelper.getInstance().getInt("is_band_facebook"));
        // Without isLogin the next launch stops at the login screen rather than going straight to
        // Main.
        PreferenceHelper.getInstance().remove("isLogin");
        Activity login = Screens.launch(app(), 4000);
        AuthManager.thirdCheck(login, AuthManager.FACEBOOK, "fb-alice");
        assertEquals(MainActivity.class, Screens.follow(app(), login, 3000).getClass());
        assertEquals("alice", PreferenceHelper.getInstance().getString("accountName"));
    }

    // The login form's register and forgot-password buttons open their screens.
    @Test
    public void theLoginFormOpensRegisterAndPasswordRecovery() throws Exception {
        Activity login = Screens.launch(app(), 4000);
        login.findViewById(R.id.register_btn).performClick();
        Activity register = Screens.follow(app(), login, 1000);
        assertEquals(RegisterActivity.class, register.getClass());
        assertTrue(Screens.visibleTexts(register.getWindow().getDecorView()).contains("Register"));
        // The login activity is still alive under the register screen, so its second button can be
        // clicked directly.
        login.findViewById(R.id.forget_pwd_btn).performClick();
        assertEquals(RetrievePwdActivity.class, Screens.follow(app(), login, 1000).getClass());
    }

    // Mine > Language, pick one: the choice is stored, and leaving the screen restarts the
    // app (splash, then Main) in that locale.
    @Test
    public void aChosenLanguageIsStoredAndTheAppRestartsInIt() throws Exception {
        Activity main = SessionTest.logIn("sunrise", "123456");
        Activity languages = clickMineRow(main, main.getString(R.string.language_choice));
        assertEquals(SelectLanguageActivity.class, languages.getClass());
        RecyclerView list = languages.findViewById(R.id.recyclerView);
        clickRow(list, "Deutsch");
        Screens.follow(app(), languages, 2000);
        assertEquals("de", PreferenceHelper.getInstance().getString("language"));
        // Leaving the language screen is what starts the restart; follow then waits up to 4 s for
        // the splash and Main.
        languages.onBackPressed();
        Activity restarted = Screens.follow(app(), languages, 4000);
        assertEquals(MainActivity.class, restarted.getClass());
        assertEquals("de", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    // Region branch: the login screen's country label picks the server region (language_ip)
    // and hands the login screen result 1001.
    @Test
    public void theLoginCountryLabelPicksTheRegion() throws Exception {
        Activity login = Screens.launch(app(), 4000);
        login.findViewById(R.id.country_choose).performClick();
        Activity languages = Screens.follow(app(), login, 1000);
        assertEquals(SelectLanguageActivity.class, languages.getClass());
        clickRow(languages.findViewById(R.id.recyclerView), "中文(大陆)");
        // Picking a region finishes the language screen at once and hands the login screen result
        // code 1001.
        assertTrue(languages.isFinishing());
        assertEquals(1001, shadowOf(languages).getResultCode());
        assertEquals("zh", PreferenceHelper.getInstance().getString("language_ip"));
    }

    // A dealer's management tab > modify password lists the login users of the account;
    // "modify" on a sub-user opens the password screen, and the server takes the new password.
    @Test
    public void aDealerChangesTheLoginPasswordOfASubUser() throws Exception {
        MainActivity main = (MainActivity) SessionTest.logIn("dealer", "123456");
        // Tab 1 is expected to be the management tab, whose fragment sits at index 1 of fragments.
        main.bottomTabBar.getChildAt(1).performClick();
        // Data binding applies its variables on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AccountManagerViewModel manager = ((IterManagerFragmentV2) main.fragments.get(1)).getViewModel();
        // The address text of the view model's left panel opens the dialog that lists the login
        // users.
        AccountManagerViewModel.getBinding(manager).leftPanel.addressText.performClick();
        Screens.follow(app(), main, 2000);
        // The user list lives in the latest dialog, not in an activity.
        RecyclerView users = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // Checks that the dealer itself is listed; rowWith throws when no row shows the text.
        rowWith(users, "dealer");
        rowWith(users, "dealer-ops").findViewById(R.id.update).performClick();
        Activity modify = Screens.follow(app(), main, 2000);
        assertEquals(ModifyPasswordActivity.class, modify.getClass());
        try {
            ((MineEditText) modify.findViewById(R.id.new_pwd_et)).setText("Abc12345");
            ((MineEditText) modify.findViewById(R.id.new_pwd_et_sure)).setText("Abc12345");
            modify.findViewById(R.id.sure_btn).performClick();
            Screens.follow(app(), modify, 2000);
            assertTrue(modify.isFinishing());
            // Logging in as the sub-user with the MD5 of the new password proves the server stored
            // it; "code":0 in the JSON reply marks success.
            assertTrue(post("login", "username=dealer-ops&password=" + Md5Util.md5("Abc12345")).contains("\"code\":0"));
        } finally {
            // Other tests share the stand-in server: the sub-user gets its password back.
            String cookie = postForCookie("username=dealer&password=" + Md5Util.md5("123456"));
            // Unlike the login form, this body carries the new password as plain text, for user id
            // 12.
            put("rest/user/password/sub", "{\"realUserId\":\"12\",\"newPassword\":\"ops2024\"}", cookie);
            // Confirms that the restored password works before other tests run.
            assertTrue(post("login", "username=dealer-ops&password=" + Md5Util.md5("ops2024")).contains("\"code\":0"));
        }
    }

    private static void clickRow(RecyclerView list, String text) {
        // Clicks the item view itself, the RecyclerView's direct child that holds the text.
        rowWith(list, text).performClick();
    }

    private static View rowWith(RecyclerView list, String text) {
        // A RecyclerView creates children only when laid out; a 1080 by 5000 pixel layout binds as
        // many rows as fit, and rows beyond that height are not found.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The message lists every text of the list, to show what was there instead.
        throw new AssertionError("no row " + text + " in " + Screens.visibleTexts(list));
    }

    private static String post(String path, String form) throws Exception {
        // Element 0 of send's result is the response body.
        return send("POST", path, form, "application/x-www-form-urlencoded", null)[0];
    }

    private static void put(String path, String json, String cookie) throws Exception {
        send("PUT", path, json, "application/json", cookie);
    }

    private static String postForCookie(String form) throws Exception {
        // Element 1 is the Set-Cookie header, or null when the login sets none.
        return send("POST", "login", form, "application/x-www-form-urlencoded", null)[1];
    }

    /** A request to the stand-in server; returns the body and the cookie it sets. */
    static String[] send(String method, String path, String body, String type, String cookie) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestServer.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", type);
        // Only the name=value part before the first semicolon is sent, since Set-Cookie attributes
        // do not belong in a Cookie header; a null cookie sends no header.
        if (cookie != null) c.setRequestProperty("Cookie", cookie.split(";")[0]);
        // Writing the body sends the request; the stream is closed before the response is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes the whole body one token, so an empty body makes next() throw
        // NoSuchElementException. A status of 400 or more makes getInputStream throw IOException.
        return new String[]{new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next(), c.getHeaderField("Set-Cookie")};
    }
}
