/*
 * Drives the Mine tab of the main screen under Robolectric: each test logs in through
 * SessionTest.logIn, switches to Mine with mineTab, then clicks rows, buttons and dialogs,
 * following whatever screen each click starts with Screens.follow. mineRow finds a row by its
 * displayed title in the fragment's group1Items and clicks the same position in groupList1, so
 * titles and list positions must stay in step. Flows that end a session are checked twice: by the
 * screen shown next and by the "isLogin" preference being gone. Server state changed by one test
 * stays changed for tests that run after it.
 */
package com.ww.track;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.ww.appcore.bean.MineItem;
import com.ww.iopgps.R;
import com.ww.track.activity.AccountCancellationActivity;
import com.ww.track.activity.AccountSecurityActivity;
import com.ww.track.activity.LoginActivity;
import com.ww.track.activity.MainActivity;
import com.ww.track.activity.ManagerActivity;
import com.ww.track.activity.ModifyPasswordActivity;
import com.ww.track.fragment.MineFragment;
import com.ww.track.widget.InputEditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import util.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Change password, cancel the account, log out, the profile and menu in Mine.
 * Changing the password and cancelling the account change the stand-in's accounts alice and dealer-ops for the rest of the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Runs once before any test in this class, so TestServer.baseUrl() has been called before the
     * first login.
     */
    @BeforeClass
    public static void server() {
        TestServer.baseUrl();
    }

    /**
     * Robolectric's application for the current test, passed to Screens.follow and used to resolve
     * string resources.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Clicks the Mine tab (the last one) of the main screen and returns its fragment. */
    private static MineFragment mineTab(Activity main) {
        // The cast assumes the screen a login returns is MainActivity; any other screen fails here
        // with a ClassCastException rather than an assertion message.
        MainActivity activity = (MainActivity) main;
        // The last child of bottomTabBar is taken as the Mine tab, so adding a tab after it would
        // change which tab this clicks.
        activity.bottomTabBar.getChildAt(activity.bottomTabBar.getChildCount() - 1).performClick();
        // Idling the main looper lets the tab switch run its fragment transaction, so MineFragment
        // is attached before the search below.
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        // Reached when no attached fragment is a MineFragment, for example when the tab click did
        // not switch fragments.
        throw new AssertionError("no Mine tab");
    }

    /**
     * Keeps the titles in list order, so an index found in this list is also the row's position in
     * groupList1.
     */
    private static List<String> titles(List<MineItem> items) {
        List<String> titles = new ArrayList<>();
        for (MineItem item : items) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    /** Logs in, opens Mine and clicks its "Account security" row. */
    private static Activity accountSecurity(String account, String password) throws InterruptedException {
        return mineRow(account, password, "Account security");
    }

    /** Logs in, opens Mine and clicks the row with this title. */
    private static Activity mineRow(String account, String password, String title) throws InterruptedException {
        Activity main = SessionTest.logIn(account, password);
        MineFragment mine = mineTab(main);
        // The title must match a row's displayed text exactly; a missing title gives -1 and there
        // is no valid row to click.
        int row = titles(mine.group1Items).indexOf(title);
        ListView list = mine.groupList1;
        // performItemClick needs a row view, so the adapter builds one for that position; the
        // position is also passed as the item id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // Returns whichever screen the click leads to; callers assert its class themselves.
        return Screens.follow(app(), main, 2000);
    }

    /** Sends the cancellation form; returns the toast it leaves. */
    private static String cancelWith(AccountCancellationActivity cancel, String email, String password) throws InterruptedException {
        // The same cancellation screen is reused across calls, so each call overwrites both fields
        // before pressing sure.
        cancel.email.editText.setText(email);
        cancel.pwd.editText.setText(password);
        cancel.findViewById(R.id.sure).performClick();
        Screens.follow(app(), cancel, 2000);
        // The result is whatever EventTest.toast() reports once the screen has settled; the caller
        // compares it with the server's refusal texts.
        return EventTest.toast();
    }

    @Test
    public void changingThePasswordLeadsToLoginWhereTheNewOneWorks() throws Exception {
        Activity security = accountSecurity("alice", "alice123");
        assertEquals(AccountSecurityActivity.class, security.getClass());
        // Opens the change-password screen from account security.
        security.findViewById(R.id.layout_modify_pwd).performClick();
        ModifyPasswordActivity modify = (ModifyPasswordActivity) Screens.follow(app(), security, 2000);
        // Both new-password fields get the same value, as the form asks for the new password
        // twice.
        modify.oldPwdEt.setText("alice123");
        modify.newPwdEt.setText("alice456");
        modify.newPwdEtSure.setText("alice456");
        modify.sureBtn.performClick();
        // A successful change leaves the change-password screen for Login; a longer limit of 3000
        // is given because the flow waits on the server.
        Activity login = Screens.follow(app(), modify, 3000);
        assertEquals(LoginActivity.class, login.getClass());
        // Event 32 ends the session, so a restart does not go straight into Main.
        assertNull(PreferenceHelper.getInstance().getString("isLogin", null));

        ((InputEditText) login.findViewById(R.id.user_acc_et)).editText.setText("alice");
        ((InputEditText) login.findViewById(R.id.user_pwd_et)).editText.setText("alice456");
        // Reaching Main with the new password shows that the server kept it.
        login.findViewById(R.id.login_btn).performClick();
        assertEquals(MainActivity.class, Screens.follow(app(), login, 4000).getClass());
    }

    @Test
    public void aWrongOldPasswordShowsTheServersMessage() throws Exception {
        // Only a wrong old password is sent, so this account keeps 123456, which the other tests
        // in this document log in with.
        Activity security = accountSecurity("sunrise", "123456");
        security.findViewById(R.id.layout_modify_pwd).performClick();
        ModifyPasswordActivity modify = (ModifyPasswordActivity) Screens.follow(app(), security, 2000);
        modify.oldPwdEt.setText("nope000");
        modify.newPwdEt.setText("sun2025x");
        modify.newPwdEtSure.setText("sun2025x");
        modify.sureBtn.performClick();
        // Still on ModifyPasswordActivity: a refused change neither finishes the screen nor opens
        // Login.
        assertEquals(ModifyPasswordActivity.class, Screens.follow(app(), modify, 2000).getClass());
        // The expected text is a literal, not a string resource, because the toast shows the
        // message from the server's reply.
        assertEquals("The old password is wrong", ShadowToast.getTextOfLatestToast());
    }

    /** A wrong password or e-mail is refused and the account stays; the right ones delete it and end its session. */
    @Test
    public void cancellingTheAccountNeedsItsPasswordAndEmailAndEndsTheSession() throws Exception {
        Activity security = accountSecurity("dealer-ops", "ops2024");
        security.findViewById(R.id.layout_account_cancellation).performClick();
        // Account cancellation first shows a confirmation dialog; its sure button must be clicked
        // before the cancellation screen starts.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        AccountCancellationActivity cancel = (AccountCancellationActivity) Screens.follow(app(), security, 2000);
        // The right e-mail with a wrong password is refused first.
        assertEquals("Incorrect password", cancelWith(cancel, "sales@pearl-trackers.example", "ops2025"));
        // An empty e-mail with the right password is refused too, so each field is checked on its
        // own.
        assertEquals("The e-mail does not match the account", cancelWith(cancel, "", "ops2024"));
        // Only the third attempt carries both right values; its toast is not checked, the
        // completion dialog below is.
        cancelWith(cancel, "sales@pearl-trackers.example", "ops2024");
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        // The dialog text is compared with the string resource, so rewording
        // mine_cancellation_done in resources does not break the check.
        assertTrue(Screens.visibleTexts(done.getWindow().getDecorView()).contains(app().getString(R.string.mine_cancellation_done)));
        // Dismisses the completion dialog; what follows is a fresh launch rather than a screen
        // started from this activity.
        done.findViewById(R.id.sure).performClick();

        // The next start still holds the login, but the server refuses its session: Login.
        Activity login = Screens.launch(app(), 4000);
        // The fresh launch lands on Login, and the saved isLogin value has been cleared.
        assertEquals(LoginActivity.class, login.getClass());
        assertNull(PreferenceHelper.getInstance().getString("isLogin", null));
        ((InputEditText) login.findViewById(R.id.user_acc_et)).editText.setText("dealer-ops");
        ((InputEditText) login.findViewById(R.id.user_pwd_et)).editText.setText("ops2024");
        login.findViewById(R.id.login_btn).performClick();
        // The deleted account's old credentials keep Login on screen.
        assertEquals(LoginActivity.class, Screens.follow(app(), login, 3000).getClass());
    }

    @Test
    public void aDealersBusinessPermissionShowsTheAccountsCardPermissions() throws Exception {
        // A dealer account has a Business permission row in Mine, which opens ManagerActivity.
        Activity shown = mineRow("dealer", "123456", "Business permission");
        assertEquals(ManagerActivity.class, shown.getClass());
        List<String> texts = Screens.visibleTexts(shown.getWindow().getDecorView());
        // texts.toString() is the failure message, so a failing run prints every visible text on
        // the screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("Business permission", "Month card", "Year card", "Lifelong card")));
    }

    @Test
    public void loggingOutClearsTheSessionAndOpensLogin() throws Exception {
        MineFragment mine = mineTab(SessionTest.logIn("sunrise", "123456"));
        // quit_btn only opens a confirmation dialog; the logout proceeds after its right-hand
        // button is clicked.
        mine.getView().findViewById(R.id.quit_btn).performClick();
        // alert_right_tv comes from the com.welrodor.ui library's resources, not from the app's R.
        ShadowDialog.getLatestDialog().findViewById(com.welrodor.ui.R.id.alert_right_tv).performClick();
        // Follows the fragment's host activity, because Login is started from that activity.
        Activity shown = Screens.follow(app(), mine.getActivity(), 3000);
        assertEquals(LoginActivity.class, shown.getClass());
        assertNull(PreferenceHelper.getInstance().getString("isLogin", null));
    }

    @Test
    public void mineShowsTheUserNameAndTheAccountMenu() throws Exception {
        MineFragment mine = mineTab(SessionTest.logIn("sunrise", "123456"));
        // Checks the header's user name together with two menu titles in the fragment's own view.
        assertTrue(Screens.visibleTexts(mine.getView()).containsAll(List.of("Chen Jie", "Account security", "Log out")));
    }

    @Test
    public void theDemoAccountHasNoAccountSecurityRow() throws Exception {
        // The demo button is on the launch screen, so the app is launched here instead of logged
        // in through SessionTest.
        Activity login = Screens.launch(app(), 4000);
        login.findViewById(R.id.demo_btn).performClick();
        MineFragment mine = mineTab(Screens.follow(app(), login, 4000));
        // This session's menu has no Account security row, which is why the check works on titles
        // instead of going through mineRow.
        assertFalse(titles(mine.group1Items).contains("Account security"));
        // The header name reads Demo for this session.
        assertEquals("Demo", mine.userName.getText().toString());
    }
}
