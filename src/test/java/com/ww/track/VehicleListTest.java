/*
 * Drives the app's vehicle list page and the pages reached from it inside Robolectric, logging in
 * through SessionTest against the test server and then clicking real views. Most tests follow one
 * path: listShown logs in and polls until a row appears, then listTab and listPage locate the list
 * fragments, and rows, row and rowMenu read or tap the rows the RecyclerView has laid out. Because
 * only laid-out rows are read, the tall screen qualifier matters, and idle must be called after
 * each click so that timers and server replies get a chance to arrive. Screens.follow picks up
 * whichever activity a click opened.
 */
package com.ww.track;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welrodor.zxing.camera.CameraManager;
import com.ww.iopgps.R;
import com.ww.track.activity.AlarmActivity;
import com.ww.track.activity.LoginActivity;
import com.ww.track.activity.OverviewActivity;
import com.ww.track.activity.ScanCaptureActivity;
import com.ww.track.activity.webview.WebDeviceSettingActivity;
import com.ww.track.fragment.VehicleListFragment;
import com.ww.track.widget.SwitchButton;
import com.ww.tracknew.wkactivity.HomeListPreviewActivity;
import com.ww.tracknew.wkactivity.HomeListSettingSingleSearchSelectActivity;
import com.ww.tracknew.wkactivity.InstructionActivityV2;
import com.ww.tracknew.wkfragement.VehicleListChildFragmentV3;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import settings2.CacheHelper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The vehicle list, the organisation tree, overview, list fields, scanning and the
 * web device settings, all as the dealer. The list-fields test changes the dealer's stored sub-title line.
 * A tall screen, so the list page lays out its rows below its search box and tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class VehicleListTest {
    /**
     * Calls TestServer.baseUrl() once before any test in the class, ahead of the first login.
     */
    @BeforeClass
    public static void server() {
        TestServer.baseUrl();
    }

    /**
     * The Robolectric application; its shadow reports started activities and the latest popup
     * window.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the app's timers and replies run for the given time. */
    static void idle(long ms) throws InterruptedException {
        // Works in 250 ms steps, rounding up: idle(1000) runs four steps, idle(300) runs two. Each
        // step advances the main looper's clock, then sleeps 100 ms of real time so that work on
        // other threads can post its results before the next step.
        for (long t = 0; t < ms; t += 250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(100);
        }
    }

    /**
     * Returns the first fragment of the given type, looking at the activity's fragments and then
     * one level of their child fragments; deeper nesting is not searched. Fails with an
     * AssertionError naming the type when nothing matches.
     */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c)) return type.cast(c);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Logs in as the dealer and waits until the vehicle list tab shows the row with the given text. */
    static Activity listShown(String row) throws InterruptedException {
        // Polls at most 40 times with idle(250), about ten seconds of looper time. It returns even
        // if the row never appears, so a missing row shows up as a failed assertion in the caller.
        Activity main = SessionTest.logIn("dealer", "123456");
        for (int i = 0; i < 40 && !rows(main).contains(row); i++) idle(250);
        return main;
    }

    /**
     * Reduces a view to the string form of its visible texts, for example "[Renew]", so tests can
     * match it with contains or equals.
     */
    static String texts(View v) {
        return String.valueOf(Screens.visibleTexts(v));
    }

    /**
     * The outer list tab, which holds the title, the overview and list-setting buttons and the tab
     * counts such as "All(2)".
     */
    static VehicleListFragment listTab(Activity main) {
        return fragment((FragmentActivity) main, VehicleListFragment.class);
    }

    /**
     * The inner list page whose view model binding exposes the RecyclerView, the search box and
     * the scan and tab-more buttons.
     */
    static VehicleListChildFragmentV3 listPage(Activity main) {
        return fragment((FragmentActivity) main, VehicleListChildFragmentV3.class);
    }

    /** The texts of the rows the list shows. */
    static String rows(Activity main) {
        // Only the children the RecyclerView has attached are read, so rows scrolled off or never
        // laid out are missing from the result.
        RecyclerView rows = listPage(main).getViewModel().getBinding().mRecyclerView;
        StringBuilder b = new StringBuilder();
        // Concatenates each row's bracketed text list with no separator, so a single row gives
        // exactly one bracketed list, as the Due later test expects.
        for (int i = 0; i < rows.getChildCount(); i++) b.append(texts(rows.getChildAt(i)));
        return b.toString();
    }

    /** The list's row that shows the name. */
    static View row(Activity main, String name) {
        // Matches by contains against the row's whole text, so the name may be a device name or an
        // IMEI, and the first matching row wins.
        RecyclerView rows = listPage(main).getViewModel().getBinding().mRecyclerView;
        for (int i = 0; i < rows.getChildCount(); i++) if (texts(rows.getChildAt(i)).contains(name)) return rows.getChildAt(i);
        throw new AssertionError("no row " + name);
    }

    /** Taps the row's "more" area, then the entry of the menu that pops up. */
    static Activity rowMenu(Activity main, String name, int entry) throws InterruptedException {
        // The popup is read from the application shadow, so entry must be an id inside the most
        // recently shown popup; Screens.follow then returns the page the entry opened, or main
        // itself when none opened, as the renewal test relies on.
        row(main, name).findViewById(R.id.layout_right).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
        return Screens.follow(app(), main, 2000);
    }

    @Test
    public void theListShowsTheAccountsDevicesAndSearchNarrowsIt() throws Exception {
        // The dealer account sees two devices, Bus 04 and Stock 06, and the All tab counts both.
        Activity main = listShown("Stock 06");
        String shown = rows(main);
        assertTrue(shown, shown.contains("Bus 04") && shown.contains("Stock 06"));
        assertTrue(texts(listTab(main).getView()).contains("All(2)"));
        // Typing into the search box filters the rows after the idle; no search button is pressed.
        listPage(main).getViewModel().getBinding().mSearchInput.setText("Stock");
        idle(2000);
        shown = rows(main);
        assertTrue(shown, shown.contains("Stock 06") && !shown.contains("Bus 04"));
        assertTrue(texts(listTab(main).getView()).contains("All(1)")); // the tab counts follow the search
    }

    @Test
    public void anExpiredDeviceGoesThroughTheRenewalCheckInsteadOfItsSettings() throws Exception {
        // Bus 04 is the dealer's expired device.
        Activity main = listShown("Bus 04");
        // The dealer holds the net-instruct permission, so PayChecker blocks the page without a dialog.
        assertTrue(CacheHelper.isNetInstructPermission());
        // Getting main back shows that the settings entry opened no page for the expired device.
        assertEquals(main, rowMenu(main, "Bus 04", R.id.setting));
    }

    /** On the Expired tab (chosen in the status filter) the dealer ticks an expired device and renews it from the bar. */
    @Test
    public void anExpiredDeviceIsTickedAndRenewedFromTheExpiredTab() throws Exception {
        // The bar is taken before the tab changes so the same view can be checked once it becomes
        // visible.
        Activity main = listShown("Bus 04");
        View bar = expiredTab(main);
        // The expired row is waited for by its IMEI, polling up to 20 times.
        for (int i = 0; i < 20 && !rows(main).contains("860000000000004"); i++) idle(250);
        View row = row(main, "860000000000004");
        assertEquals("[Renew]", texts(row.findViewById(R.id.recharge)));
        // A non-null drawable on the check mark means the row offers a tick box on this tab.
        assertTrue(((ImageView) row.findViewById(R.id.checked)).getDrawable() != null);
        row.findViewById(R.id.layout_checked).performClick();
        idle(500);
        // After one row is ticked, the bottom bar lies on screen and counts one selected row.
        assertTrue(bar.getGlobalVisibleRect(new Rect()));
        assertEquals("[Select all, Selected, 1, Renew]", texts(bar));
        bar.findViewById(R.id.recharge_all).performClick();
        // The batch renewal page opened from the bar lists the ticked device's IMEI.
        String renewal = texts(Screens.follow(app(), main, 2000).getWindow().getDecorView());
        assertTrue(renewal, renewal.contains("Batch renewal") && renewal.contains("860000000000004"));
    }

    /** Shows the Expired tab (chosen in the status filter); returns its bottom bar. */
    static View expiredTab(Activity main) throws InterruptedException {
        // Looked up from the list page's view, so it is the bar that shows on the Expired tab.
        View bar = listPage(main).getView().findViewById(R.id.layout_recharge);
        assertFalse(bar.isShown()); // not on the All tab
        // The order is required: the status filter dialog must be confirmed with the expire option
        // ticked before an "Expired(1)" tab exists to be clicked.
        listPage(main).getViewModel().getBinding().mTabMoreButton.performClick();
        // The filter dialog is the latest one shown after the tab-more click.
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.expire).performClick();
        filter.findViewById(R.id.btn_sure).performClick();
        idle(1000);
        // The count in the tab text is one, so this also checks that the dealer has exactly one
        // expired device at that point.
        CommandTest.find(listPage(main).getView(), "Expired(1)").performClick();
        return bar;
    }

    /** The Expired tab's Due later lists the dealer's own device expiring after 30 days, and Select all picks only it, not its sub-account's. */
    @Test
    public void selectAllOnTheExpiredTabPicksOnlyTheRowsShown() throws Exception {
        // Due later filters the Expired tab to devices whose expiry is more than 30 days away.
        Activity main = listShown("Bus 04");
        View bar = expiredTab(main);
        idle(1000);
        CommandTest.find(listPage(main).getView(), "Due later").performClick();
        // Stock 06 has IMEI 860000000000006; the poll waits for it to load.
        for (int i = 0; i < 20 && !rows(main).contains("860000000000006"); i++) idle(250);
        // Exactly one row is laid out, the dealer's own device with 365 days left; a sub-account's
        // device would add a second bracketed list.
        assertEquals("[Stock 06, 860000000000006, 365 days left, Renew]", rows(main));
        // Select all counts only the rows this filter shows, so the bar reads 1 rather than
        // counting every device that is due later.
        bar.findViewById(R.id.layout_select_all).performClick();
        idle(1000);
        assertEquals("[Select all, Selected, 1, Renew]", texts(bar));
    }

    @Test
    public void theDeviceSettingsPageOpensWithTheDeviceAndItsBridgeOpensCommands() throws Exception {
        Activity main = listShown("Stock 06");
        WebDeviceSettingActivity web = (WebDeviceSettingActivity) rowMenu(main, "Stock 06", R.id.setting);
        // The settings page loads a web page with the session token and the device's IMEI as query
        // parameters.
        String url = shadowOf(web.getWebView()).getLastLoadedUrl();
        assertTrue(url, url.contains("deviceInfoh5/index.html?token=") && url.contains("imei=860000000000006"));
        // the page ships with the app at that path, and its Commands button calls the bridge as below
        String page = new String(web.getAssets().open(url.substring(22, url.indexOf('?'))).readAllBytes());
        assertTrue(page, page.contains("android.jumpInstruction(imei)"));
        // Calls the bridge method directly, just as the page's script does when its Commands
        // button is tapped, and expects the instruction page to open.
        web.jumpInstruction("860000000000006");
        assertEquals(InstructionActivityV2.class, Screens.follow(app(), web, 2000).getClass());
    }

    @Test
    public void backOnAPageThatAsksForLogoutOpensLoginOnAFreshTask() throws Exception {
        Activity main = listShown("Stock 06");
        WebDeviceSettingActivity web = (WebDeviceSettingActivity) rowMenu(main, "Stock 06", R.id.setting);
        // Sets the back behaviour to type 1, the value this test expects to make back log the user
        // out.
        web.nativeBackType(1);
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent login = null;
        // Polls up to 20 times for the next started activity, because the login page may start
        // only after later looper work.
        for (int i = 0; i < 20 && login == null; i++) {
            idle(250);
            login = shadowOf(app()).getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Masking with both flags checks that each one is set, whatever other flags the intent
        // carries.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, login.getFlags() & flags);
    }

    @Test
    public void theOrganisationTreeSwitchesTheListToASubAccount() throws Exception {
        Activity main = listShown("Stock 06");
        // Tapping the title opens the organisation tree dialog.
        listTab(main).getView().findViewById(R.id.tv_vehicle_tb_title).performClick();
        idle(2000);
        Dialog tree = null;
        // Keeps the last showing dialog that contains the tree's RecyclerView, skipping dialogs
        // that were dismissed earlier.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.myrecycleview_common) != null) tree = d;
        RecyclerView nodes = tree.findViewById(R.id.myrecycleview_common);
        // The node text includes counts in the form "(2/2)" after the sub-account's name.
        assertTrue(texts(nodes).contains("Sunrise Logistics, (2/2)"));
        for (int i = 0; i < nodes.getChildCount(); i++) {
            // Clicks the name view of each node whose text contains Sunrise, which switches the
            // list to that account.
            if (texts(nodes.getChildAt(i)).contains("Sunrise")) nodes.getChildAt(i).findViewById(R.id.name).performClick();
        }
        for (int i = 0; i < 20 && !rows(main).contains("Van 01"); i++) idle(250);
        // The title then shows the chosen account, and the rows show its devices instead of the
        // dealer's.
        assertEquals("Sunrise Logistics", ((TextView) listTab(main).getView().findViewById(R.id.tv_vehicle_tb_title)).getText().toString());
        String shown = rows(main);
        assertTrue(shown, shown.contains("Van 01") && shown.contains("Truck 02") && !shown.contains("Stock 06"));
    }

    @Test
    public void theOverviewButtonShowsTheFleetStatistics() throws Exception {
        Activity main = listShown("Stock 06");
        // The overview page counts four devices across two organisations.
        listTab(main).getView().findViewById(R.id.overview).performClick();
        Activity shown = Screens.follow(app(), main, 3000);
        idle(1000);
        assertEquals(OverviewActivity.class, shown.getClass());
        assertEquals("4", ((TextView) shown.findViewById(R.id.tv_total_dev_count)).getText().toString());
        assertEquals("2", ((TextView) shown.findViewById(R.id.tv_total_org_count)).getText().toString());
        GridView devices = shown.findViewById(R.id.gv_dev_count);
        // Builds the grid's first cell straight from the adapter, so the check does not depend on
        // the grid being laid out.
        View wired = devices.getAdapter().getView(0, null, devices);
        assertEquals("Wired 4", ((TextView) wired.findViewById(R.id.tv_type)).getText() + " " + ((TextView) wired.findViewById(R.id.tv_count)).getText());
        // the alarm grid counts only the types chosen in the overview's alarm setting; a type added there shows
        assertEquals("SOS 1;Power cut 1;Overspeed 3;", alarmCells(shown));
        // The setting button opens a dialog of alarm types, found as the showing dialog with a
        // sure button.
        shown.findViewById(R.id.setting).performClick();
        idle(1000);
        Dialog types = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.sure_btn) != null) types = d;
        ((View) CommandTest.find(types.getWindow().getDecorView(), "ACC off").getParent()).performClick();
        types.findViewById(R.id.sure_btn).performClick();
        idle(1000);
        // The added type is appended after the existing three; its count is matched by pattern,
        // not by a fixed number.
        assertTrue(alarmCells(shown), alarmCells(shown).matches("SOS 1;Power cut 1;Overspeed 3;ACC off \\d+;"));
    }

    /** The overview's alarm cells as HomeListHolder fills them: "type count;" each. */
    static String alarmCells(Activity overview) {
        // Each cell is built through the adapter with no view to reuse, so every item is read, not
        // only those on screen; the result is empty for an empty adapter.
        GridView grid = overview.findViewById(R.id.gv_alarm);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            b.append(((TextView) cell.findViewById(R.id.type_tv)).getText()).append(' ').append(((TextView) cell.findViewById(R.id.num_tv)).getText()).append(';');
        }
        return b.toString();
    }

    @Test
    public void theListSettingsChangeWhatARowShows() throws Exception {
        Activity main = listShown("Stock 06");
        // The list-setting button opens a preview page where each line of a row can be configured.
        listTab(main).getView().findViewById(R.id.list_setting).performClick();
        Activity settings = Screens.follow(app(), main, 3000);
        assertEquals(HomeListPreviewActivity.class, settings.getClass());
        // the preview and each line's row lie on the screen, labelled
        for (int id : new int[]{R.id.item_device_info_v2, R.id.switch_realtime_status, R.id.content_main_title, R.id.content_sub_title,
                R.id.content_travel, R.id.content_sensor, R.id.content_bottom_title}) assertTrue(settings.findViewById(id).getGlobalVisibleRect(new Rect()));
        String shown = texts(settings.getWindow().getDecorView());
        // The preview row shows a sample vehicle, and each line lists its label with its chosen
        // fields.
        assertTrue(shown, shown.contains("Preview of a list row, Van 01, 粤B·A1001, Moving") && shown.contains("Status line, Main title, Device name, Subtitle, Plate,Expiry, "
                + "Travel line, Total mileage,Today mileage, Sensor line, ACC, Bottom title, Positioning,Coordinates"));
        // Tapping the subtitle line opens a single-choice picker.
        settings.findViewById(R.id.content_sub_title).performClick();
        Activity picker = Screens.follow(app(), settings, 2000);
        assertEquals(HomeListSettingSingleSearchSelectActivity.class, picker.getClass());
        RecyclerView options = picker.findViewById(R.id.recycler_view);
        for (int i = 0; i < options.getChildCount(); i++) {
            // Picking Expiry is expected to finish the picker by itself, with no confirm button.
            if (texts(options.getChildAt(i)).contains("Expiry")) options.getChildAt(i).findViewById(R.id.root_view).performClick();
        }
        idle(1000);
        assertTrue(picker.isFinishing());
        // the status line switched off (and the sub-title now the expiry date) reaches the rows; switched on again, it shows again
        SwitchButton status = settings.findViewById(R.id.switch_realtime_status);
        // Toggling the status line is saved and reaches the list rows on the main page, which are
        // polled up to 60 times.
        status.performClick();
        idle(1000);
        assertFalse(status.isChecked());
        for (int i = 0; i < 60 && row(main, "Stock 06").findViewById(R.id.status_text).getVisibility() == View.VISIBLE; i++) idle(250);
        assertEquals(View.GONE, row(main, "Stock 06").findViewById(R.id.status_text).getVisibility());
        String expiry = ((TextView) row(main, "Stock 06").findViewById(R.id.sub_title)).getText().toString();
        // With Expiry as the subtitle, the row's subtitle is a date in year-month-day form.
        assertTrue(expiry, expiry.matches("\\d{4}-\\d{2}-\\d{2}"));
        // Switching it back on must show the status text again, so the setting works both ways.
        status.performClick();
        idle(1000);
        assertTrue(status.isChecked());
        for (int i = 0; i < 60 && row(main, "Stock 06").findViewById(R.id.status_text).getVisibility() != View.VISIBLE; i++) idle(250);
        assertEquals(View.VISIBLE, row(main, "Stock 06").findViewById(R.id.status_text).getVisibility());
    }

    @Test
    public void theTravelLineOffersItsMovingAndStoppedFieldsAndShowsInMovingAndParkedRows() throws Exception {
        // Logs in as the sub-account, whose devices are Van 01 and Truck 02.
        Activity main = SessionTest.logIn("sunrise", "123456");
        for (int i = 0; i < 40 && !rows(main).contains("Truck 02"); i++) idle(250);
        listTab(main).getView().findViewById(R.id.list_setting).performClick();
        Activity settings = Screens.follow(app(), main, 3000);
        settings.findViewById(R.id.content_travel).performClick();
        Activity picker = Screens.follow(app(), settings, 2000);
        String shown = texts(picker.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Travel line") && shown.contains("Confirm"));
        // The travel picker offers separate fields for moving and stopped devices, in a second
        // list that lies on screen.
        assertEquals("Search travel fields", String.valueOf(((TextView) picker.findViewById(R.id.input)).getHint()));
        assertTrue(shown, shown.contains("While moving, Today mileage") && shown.contains("While stopped, Total mileage"));
        assertTrue(picker.findViewById(R.id.recycler_view_2).getGlobalVisibleRect(new Rect()));
        // Van 01 drives (or waits at a light), Truck 02 is parked: each row shows the travel field for its state
        for (String car : new String[]{"Van 01", "Truck 02"}) {
            String travel = texts(row(main, car).findViewById(R.id.layout_travel));
            // Each row's travel line shows one distance in km, whichever field its moving or
            // parked state selects.
            assertTrue(travel, travel.matches("\\[[\\d.]+km]"));
        }
        // the row's icon follows the device's status: parked Truck 02 shows its type's parked icon, not the offline one
        assertEquals(R.mipmap.icon_map_3_0, shadowOf(((ImageView) row(main, "Truck 02").findViewById(R.id.device_icon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aLongPressedRowIsDeletedOnConfirmAndLeavesTheList() throws Exception {
        // Uses an account whose list holds Alice Car, so the deletion touches neither the dealer's
        // nor the sub-account's devices.
        Activity main = SessionTest.logIn("alice", "alice123");
        for (int i = 0; i < 40 && !rows(main).contains("Alice Car"); i++) idle(250);
        // Long-pressing the first laid-out row opens a popup whose entry asks for confirmation
        // before deleting.
        listPage(main).getViewModel().getBinding().mRecyclerView.getChildAt(0).performLongClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.root_view).performClick();
        EventTest.clickInDialog("Confirm");
        idle(2000);
        // The row disappears only after the list is reloaded from the server, hence the idle.
        assertFalse(rows(main), rows(main).contains("Alice Car")); // the list is asked of the server again
    }

    @Test
    public void aRowsAlarmsShowOnlyThatDevicesAlarms() throws Exception {
        Activity main = SessionTest.logIn("sunrise", "123456");
        for (int i = 0; i < 40 && !rows(main).contains("Truck 02"); i++) idle(250);
        // The alarm entry of Van 01's menu opens an alarm page filtered to that device.
        Activity alarms = rowMenu(main, "Van 01", R.id.alarm);
        idle(1000);
        assertEquals(AlarmActivity.class, alarms.getClass());
        String shown = texts(alarms.getWindow().getDecorView());
        // ACC off belongs to Van 01, while Overspeed alarms belong to other devices and must not
        // be listed.
        assertTrue(shown, shown.contains("Van 01") && shown.contains("ACC off") && !shown.contains("Overspeed"));
    }

    @Test
    public void aScannedImeiSearchesTheList() throws Exception {
        // Camera permission is granted first so the scan button starts the scanner instead of
        // asking for permission.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        Activity main = listShown("Stock 06");
        listPage(main).getViewModel().getBinding().mScanButton.performClick();
        // Peeking leaves the started intent in the queue; it is needed to build the scanner and to
        // route its result back.
        Intent scan = shadowOf(main).peekNextStartedActivityForResult().intent;
        assertEquals(ScanCaptureActivity.class.getName(), scan.getComponent().getClassName());
        Activity capture = Robolectric.buildActivity(ScanCaptureActivity.class, scan).setup().get();
        // Feeds the camera manager an IMEI as if it had been decoded from a code.
        CameraManager.get().offer("860000000000004");
        idle(500);
        // Hands the scanner's result code and intent to the list page as an activity result.
        shadowOf(main).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        idle(2000);
        // The scanned IMEI fills the search box and narrows the list to Bus 04.
        assertEquals("860000000000004", listPage(main).getViewModel().getBinding().mSearchInput.getText().toString());
        String shown = rows(main);
        assertTrue(shown, shown.contains("Bus 04") && !shown.contains("Stock 06"));
    }

    @Test
    public void aCameraDeniedOnceIsAskedForAgainFromTheDialog() throws Exception {
        ScanCaptureActivity capture = Robolectric.buildActivity(ScanCaptureActivity.class, new Intent(app(), ScanCaptureActivity.class)).setup().get();
        // Telling the app to show a rationale simulates a camera permission that was denied once
        // before.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        // Delivers a denial for request code 1, which makes the scanner show its rationale dialog.
        capture.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted work so that the request issued by the dialog's positive button is
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.CAMERA, shadowOf(capture).getLastRequestedPermission().requestedPermissions[0]);
    }
}
