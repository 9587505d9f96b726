/*
 * Tests the personal settings and help rows of the Mine tab, each test first logged in through
 * SessionTest.logIn. showMine brings up the Mine fragment, openMineRow clicks a row by its
 * MineItem id and follows the screen it opens, pickUnit drives the unit picker, and sheet reads
 * Van 01's map sheet through MapTest. Several tests poll: they alternate real sleeps with idling
 * the main looper until server work shows. The push test creates server data and removes it in
 * finally, because the server lives for the whole JVM and later tests would see it.
 */
package com.ww.track;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.ww.appcore.bean.MineItem;
import com.ww.iopgps.R;
import com.blankj.utilcode.util.ClipboardUtils;
import com.welrodor.floatwindow.AiChatFragment;
import com.ww.track.activity.AboutActivity;
import com.ww.track.activity.FeedbackActivity;
import com.ww.track.activity.MainActivity;
import com.ww.track.activity.PrivacyProtocolActivity;
import com.ww.track.activity.SplashActivity;
import com.ww.track.fragment.MineFragment;
import com.ww.tracknew.wkactivity.UnitSelectActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import app.floatwindow2.FloatWindowController;
import app.floatwindow2.FloatWindowManager;

import androidx.recyclerview.widget.RecyclerView;

import util.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal settings (distance unit, AI assistant) and help (feedback, logs, about, update), from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @BeforeClass
    public static void server() {
        // The same server serves every test class in the JVM.
        TestServer.baseUrl();
    }

    /** Shows the Mine tab of the main screen. */
    static MineFragment showMine(Activity main) {
        MainActivity m = (MainActivity) main;
        // The last page is Mine: with the four tabs SessionTest lists, count 4 gives index 3.
        m.mViewPager.setCurrentItem(m.mViewPager.getAdapter().getCount() - 1);
        // Idling lets the pager create the page's fragment before the manager is searched.
        ShadowLooper.idleMainLooper();
        MineFragment mine = null;
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        // Stays null if the fragment was not created; callers use it without checking.
        return mine;
    }

    /** Shows the Mine tab of the main screen and clicks its row {@code id}; returns the screen it opens. */
    static Activity openMineRow(Activity main, String id) throws InterruptedException {
        MineFragment mine = showMine(main);
        // Mine's rows are split over two lists, which are searched in this order.
        for (ListView list : new ListView[]{mine.groupList1, mine.groupList2}) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (id.equals(((MineItem) list.getAdapter().getItem(i)).getId())) {
                    // No row view is passed, and the position doubles as the id. follow then
                    // returns the opened screen, or main when nothing starts.
                    list.performItemClick(null, i, i);
                    return Screens.follow(RuntimeEnvironment.getApplication(), main, 3000);
                }
            }
        }
        // An id found in neither list fails the test.
        throw new AssertionError("No Mine row " + id);
    }

    /** The first list (RecyclerView) in {@code view}. */
    static RecyclerView recycler(android.view.View view) {
        // Depth-first in child order: the first RecyclerView found wins, and the result is null
        // when the tree has none.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = recycler(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The distance unit row of {@code main}'s Mine tab, with unit {@code position} (0 km, 1 miles) picked on it; returns the screen. */
    static Activity pickUnit(Activity main, int position) throws Exception {
        Activity units = openMineRow(main, "unitsOfDistance");
        assertEquals(UnitSelectActivity.class, units.getClass());
        RecyclerView list = SettingsTest.recycler(units.getWindow().getDecorView());
        // A measure with zero specs followed by a layout into a fixed 1080 × 1920 px box makes the
        // RecyclerView bind its visible rows. Without this, findViewHolderForAdapterPosition finds
        // no holder. Positions 0 and 1 must fall inside that box.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The click handler sits on the row's root_view, not on the item view.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.root_view).performClick();
        // The picker itself is returned, not what it starts, so callers can read its queue of
        // started activities.
        return units;
    }

    /** The texts of the map sheet of Van 01, tapped on {@code main}'s map. */
    static String sheet(Activity main) throws InterruptedException {
        // The bottom sheet's visible texts come back as a list's toString, "[a, b, …]", which is
        // why the regexes match ", " between fields.
        return Screens.visibleTexts(MapTest.tapOnMap((MainActivity) main, "860000000000001").getView().findViewById(R.id.bottom_sheet)).toString();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h1600dp", shadows = MapTest.PlayServices.class) // tall, so the list's rows lay out
    public void pickingMilesStoresTheUnitAndRestartsTheApp() throws Exception {
        Activity main = SessionTest.logIn("sunrise", "123456");
        // the map sheet shown in km first, so the unit it converts with has been read
        String sheet = sheet(main), km = ".*Total mileage, \\d+, km, Today mileage, [\\d.]+, km.*";
        assertTrue(sheet, sheet.matches(km));
        Activity units = pickUnit(main, 1);
        // The chosen unit is stored as a number in CURRENT_PHONE_UNIT.
        assertEquals(1002, (int) PreferenceHelper.getInstance().getInt("CURRENT_PHONE_UNIT"));
        // The picker restarts the app through Splash. The test only reads that intent and does not
        // follow it; the new launch below plays the restart.
        assertEquals(SplashActivity.class.getName(), shadowOf(units).getNextStartedActivity().getComponent().getClassName());
        // started again, the vehicle list's rows and the map sheet read in miles
        main = Screens.launch(RuntimeEnvironment.getApplication(), 4000);
        // Waits up to 40 × idle(250), about 10 s of looper time, for Truck 02's row to be laid
        // out.
        for (int i = 0; i < 40 && !VehicleListTest.rows(main).contains("Truck 02"); i++) VehicleListTest.idle(250);
        String travel = VehicleListTest.texts(VehicleListTest.row(main, "Truck 02").findViewById(R.id.layout_travel));
        // The travel area holds one text, a number and "mi", such as "[12.5mi]".
        assertTrue(travel, travel.matches("\\[[\\d.]+mi]"));
        sheet = sheet(main); // its speed in mph (while Van 01 moves), its mileages in mi
        assertTrue(sheet, !sheet.contains("km/h") && sheet.matches(".*Total mileage, \\d+, mi, Today mileage, [\\d.]+, mi.*"));
        // Kilometres again: the sheet reads km
        pickUnit(main, 0);
        sheet = sheet(Screens.launch(RuntimeEnvironment.getApplication(), 4000));
        assertTrue(sheet, sheet.matches(km));
    }

    @Test
    public void sentFeedbackClosesTheForm() throws Exception {
        Activity form = openMineRow(SessionTest.logIn("sunrise", "123456"), "feedback");
        assertEquals(FeedbackActivity.class, form.getClass());
        ((EditText) form.findViewById(R.id.contact_phone)).setText("13800000000");
        ((EditText) form.findViewById(R.id.contact_person)).setText("Sam");
        ((EditText) form.findViewById(R.id.feedback_content)).setText("The map is slow");
        form.findViewById(R.id.confirm_btn).performClick();
        // follow gives the submission's reply up to 2 s to arrive; a successful send finishes the
        // form.
        Screens.follow(RuntimeEnvironment.getApplication(), form, 2000);
        assertTrue(form.isFinishing());
    }

    @Test
    public void feedbackWithoutContentStaysOpenWithAHint() throws Exception {
        Activity form = openMineRow(SessionTest.logIn("sunrise", "123456"), "feedback");
        ((EditText) form.findViewById(R.id.contact_phone)).setText("13800000000");
        ((EditText) form.findViewById(R.id.contact_person)).setText("Sam");
        form.findViewById(R.id.confirm_btn).performClick();
        // Without feedback_content the form must not finish, and it must show its content hint as
        // a toast.
        Screens.follow(RuntimeEnvironment.getApplication(), form, 1000);
        assertFalse(form.isFinishing());
        assertEquals(form.getString(R.string.feedback_content_hint), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The AI assistant, on until the Mine switch turns it off, floats over Main and opens the server's chat page. */
    @Test
    public void theAiBubbleOpensTheServersChatPageUntilTheMineSwitchTurnsItOff() throws Exception {
        Activity main = SessionTest.logIn("sunrise", "123456");
        // Advances the main looper by 500 ms so delayed posts run before attached is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        FloatWindowController bubble = FloatWindowManager.INSTANCE.getController();
        assertTrue(bubble.attached);
        View view = bubble.getBuilder().getView();
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point and time: a tap with no movement, sent straight to
        // the bubble's view.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper();
        // The tap shows AiChatFragment in Main's fragment manager under the tag "global_dialog".
        AiChatFragment chat = (AiChatFragment) ((MainActivity) main).getSupportFragmentManager().findFragmentByTag("global_dialog");
        assertTrue(shadowOf((WebView) chat.webView).getLastLoadedUrl().startsWith(TestServer.baseUrl() + "gpsAIBot/index.html?"));
        // The chat window takes the screen, not the size of a web view that has drawn nothing yet.
        assertEquals(main.getWindow().getDecorView().getHeight(), chat.getDialog().getWindow().getDecorView().getHeight());

        ListView rows = showMine(main).groupList1;
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if ("gps_bot".equals(((MineItem) rows.getAdapter().getItem(i)).getId())) {
                // getView builds a fresh row for the gps_bot item and its switch is clicked, so
                // the row need not be on screen.
                rows.getAdapter().getView(i, null, rows).findViewById(R.id.switchBtn).performClick();
            }
        }
        // The switch stores 0 under gps_bot and detaches the bubble.
        assertEquals(0, (int) PreferenceHelper.getInstance().getInt("gps_bot"));
        assertFalse(bubble.attached);
    }

    /** An installed version older than the server's latest is offered the update, which goes to the store. */
    @Test
    public void anOlderInstallIsOfferedTheServersVersion() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Set before login, so the version check made while logging in reads 1915, which is older
        // than the server's latest.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 1915;
        Dialog update = ((MainActivity) SessionTest.logIn("sunrise", "123456")).versionUpdater.updateDialog;
        assertEquals("V1.9.16", ((TextView) update.findViewById(R.id.version)).getText().toString());
        update.findViewById(R.id.sure).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
    }

    /** A notice the server pushes for the home screen shows its page over Main after login; its button opens its link. */
    @Test
    public void aPushedNoticeShowsAfterLoginAndOpensItsLink() throws Exception {
        // Creates notice n1 for the home screen on the server before logging in, so the login
        // fetches it.
        AccountTest.send("POST", "rest/app/push", "{\"id\":\"n1\",\"adPosition\":\"1\",\"link\":\"https://example.com/offer\","
                + "\"title\":\"Winter offer\",\"content\":\"Two months free\"}", "application/json", null);
        // finally deletes the notice even when an assertion fails.
        try {
            SessionTest.logIn("sunrise", "123456");
            Dialog notice = null;
            // Polls up to 50 × 100 ms of real time, idling each round. The notice is the showing
            // dialog that contains recycler_view; if none shows, notice stays null and the test
            // fails at the next step.
            for (int i = 0; i < 50 && notice == null; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
                for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
                    if (d.isShowing() && d.findViewById(R.id.recycler_view) != null) notice = d;
            }
            RecyclerView list = notice.findViewById(R.id.recycler_view);
            // The same measure and layout as pickUnit, so position 0 has a bound holder.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            View item = list.findViewHolderForAdapterPosition(0).itemView;
            String page = shadowOf((WebView) item.findViewById(R.id.webview)).getLastLoadedUrl();
            // The page comes from the server, under n1's own path, with a deviceToken query.
            assertTrue(page, page.startsWith(TestServer.baseUrl()) && page.contains("rest/app/push/n1.html?deviceToken="));
            // The button opens the notice's link and closes the dialog.
            item.findViewById(R.id.sure).performClick();
            assertEquals("https://example.com/offer", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
            assertFalse(notice.isShowing());
        } finally {
            AccountTest.send("DELETE", "rest/app/push/n1", "", "application/json", null);
        }
    }

    /** Mine's log row uploads the collected logs to the storage the server's voucher names and copies the address. */
    @Test
    public void theLogsGoToTheStorageTheServerNames() throws Exception {
        Activity main = SessionTest.logIn("sunrise", "123456");
        // The clipboard is cleared first so the poll waits for the newly uploaded address, not a
        // value left earlier.
        ClipboardUtils.copyText("");
        openMineRow(main, "journal");
        // Polls up to 5 s until the log row has copied something.
        for (int i = 0; i < 50 && ClipboardUtils.getText().length() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // A further 300 ms of real time and one idle let the loading dialog close before its state
        // is asserted.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        String address = ClipboardUtils.getText().toString();
        // The address must lie under the server's androidjournal upload path and end in
        // journal.json.
        assertTrue(address, address.startsWith(TestServer.baseUrl() + "rest/upload/androidjournal/"));
        assertTrue(address, address.endsWith("journal.json"));
        assertFalse(showMine(main).loadingDialog.dialog.isShowing());
    }

    /** About shows the version and opens the privacy page. */
    @Test
    public void aboutShowsTheVersionAndOpensThePrivacyPage() throws Exception {
        Activity about = openMineRow(SessionTest.logIn("sunrise", "123456"), "about");
        assertEquals(AboutActivity.class, about.getClass());
        // The version text ends in the app's version, " V1.9.16".
        assertTrue(((AboutActivity) about).versionTv.getText().toString().endsWith(" V1.9.16"));
        about.findViewById(R.id.announce_tv).performClick();
        Activity privacy = Screens.follow(RuntimeEnvironment.getApplication(), about, 1000);
        assertEquals(PrivacyProtocolActivity.class, privacy.getClass());
        // The privacy screen's web view has loaded a URL containing "privacy".
        assertTrue(shadowOf(((PrivacyProtocolActivity) privacy).mWv_xy).getLastLoadedUrl().contains("privacy"));
    }
}
