/*
 * Drives the vehicle map page's device sheet and the map settings under Robolectric, one user
 * action per test. Most tests call sheetOf, which logs in, finds the VehicleListFragment of
 * MainActivity, posts EventMessage 100002 with an imei and lets the app settle. The test then
 * clicks a sheet button and reads the outcome from Robolectric's shadows: the next started intent,
 * the latest dialog or popup, the toast, the clipboard or PreferenceHelper. outside polls for
 * intents aimed at other apps that arrive only after a server reply.
 */
package com.ww.track;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ww.appcore.bean.MineItem;
import com.ww.iopgps.R;
import com.ww.track.activity.MainActivity;
import com.ww.track.activity.SwitchMapActivity;
import com.ww.track.activity.TravelActivity;
import com.ww.track.fragment.VehicleListFragment;
import com.ww.track.widget.SwitchButton;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import eventbus.EventBusHelper;
import eventbus.EventMessage;
import util.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Trips, navigation, street view, sharing, POIs and the map settings. */
@RunWith(RobolectricTestRunner.class)
public class DeviceMapTest {
    /**
     * Runs once, before any test of the class, so TestServer is prepared before the first login.
     */
    @BeforeClass
    public static void server() {
        TestServer.baseUrl();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Returns the first VehicleListFragment among MainActivity's fragments; a missing tab fails
     * the test at once with an AssertionError instead of a null pointer later.
     */
    private static VehicleListFragment vehicles(Activity main) {
        for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof VehicleListFragment) return (VehicleListFragment) f;
        }
        throw new AssertionError("no vehicle tab");
    }

    /** Logs in and picks a device the way a row of the vehicle list does: the map page shows its sheet. */
    static VehicleListFragment sheetOf(String account, String password, String imei) throws InterruptedException {
        Activity main = SessionTest.logIn(account, password);
        VehicleListFragment list = vehicles(main);
        // Posted only after the list fragment is found, and follow then gives the sheet up to 3000
        // ms to appear.
        EventBusHelper.postMessage(new EventMessage<>(100002, imei));
        Screens.follow(app(), main, 3000);
        return list;
    }

    /**
     * findViewsWithText matches by case-insensitive substring, so the first partial match is
     * clicked; when nothing matches, get(0) throws IndexOutOfBoundsException.
     */
    static void clickText(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Lets the app run until it starts a screen of another app; returns that intent. */
    static Intent outside(long ms) throws InterruptedException {
        // Polls every 50 ms and idles the main looper between checks so posted work and callbacks
        // can run. It returns null if nothing started before the deadline; outside(2000) gives
        // about 40 rounds.
        long end = System.currentTimeMillis() + ms;
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return next;
    }

    /** The sheet's navigate button offers the installed map apps; the chosen one gets the device. */
    @Test
    public void theChosenMapAppGetsDirectionsToTheDevice() throws Exception {
        VehicleListFragment list = sheetOf("sunrise", "123456", "860000000000001");
        View root = list.getActivity().getWindow().getDecorView();
        // Registers Google Maps as installed in the shadow package manager before the click,
        // because the choice dialog lists only installed map apps, as the Baidu assertion shows.
        android.content.pm.PackageInfo maps = new android.content.pm.PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        shadowOf(app().getPackageManager()).installPackage(maps);
        root.findViewById(R.id.operate_navi).performClick();
        // Lets the dialog appear before it is read as the latest dialog.
        ShadowLooper.idleMainLooper();
        Dialog choose = ShadowDialog.getLatestDialog();
        List<String> options = Screens.visibleTexts(choose.getWindow().getDecorView());
        assertTrue(options.toString(), options.contains(app().getString(R.string.vmap2_google_maps)));
        assertFalse(options.contains(app().getString(R.string.vmap2_baidu_maps)));
        clickText(choose.getWindow().getDecorView(), app().getString(R.string.vmap2_google_maps));
        // Read right after the click with no looper idle, so the intent must be started
        // synchronously by the choice.
        Intent nav = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", nav.getPackage());
        // Device 01 sits near latitude 22, so the query must begin with its latitude.
        assertTrue(nav.getDataString(), nav.getDataString().startsWith("google.navigation:q=22."));
        assertFalse(choose.isShowing());
    }

    /** Street view is checked with the server, then opened in the maps app. */
    @Test
    public void streetViewOpensTheMapsAppAtTheDevice() throws Exception {
        VehicleListFragment list = sheetOf("sunrise", "123456", "860000000000002");
        View root = list.getActivity().getWindow().getDecorView();
        root.findViewById(R.id.street).performClick();
        // The intent comes only after the server's street view check, so outside waits up to 2000
        // ms instead of reading it at once.
        Intent street = outside(2000);
        assertEquals(Intent.ACTION_VIEW, street.getAction());
        assertEquals("com.google.android.apps.maps", street.getPackage());
        assertTrue(street.getDataString(), street.getDataString().contains("map_action=pano"));
    }

    /** Demo Trailer, parked far from any place, has no street view: the app says so and opens none. */
    @Test
    public void streetViewIsRefusedFarFromAnyPlace() throws Exception {
        // The account name is the device's own imei, which gives a login that sees only that
        // device.
        VehicleListFragment list = sheetOf("860000000000007", "123456", "860000000000007");
        list.getActivity().getWindow().getDecorView().findViewById(R.id.street).performClick();
        // null means no screen of any app started within 2000 ms; EventTest.toast also finds text
        // drawn in the app's custom toast views.
        assertNull(outside(2000));
        assertEquals(app().getString(R.string.rs10068), EventTest.toast());
    }

    /** The share button asks the server for a link of the chosen validity and copies it. */
    @Test
    public void aSharedLocationLinkIsCopied() throws Exception {
        VehicleListFragment list = sheetOf("sunrise", "123456", "860000000000001");
        list.getView().findViewById(R.id.share).performClick();
        ShadowLooper.idleMainLooper();
        // The validity picker is a PopupWindow, so it comes from the shadow application and not
        // from the dialogs.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        View picker = popup.getContentView();
        // the popup lies within the screen's width (BasePopup.setSize takes the width first, as its callers pass it)
        assertTrue(picker.getRootView().getWidth() <= app().getResources().getDisplayMetrics().widthPixels);
        // time4_tv picks a validity before share_line_tv asks for the link; follow then lets the
        // request return and the link be copied.
        picker.findViewById(R.id.time4_tv).performClick();
        picker.findViewById(R.id.share_line_tv).performClick();
        Screens.follow(app(), list.getActivity(), 2000);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the shareKey= part of the copied link is checked.
        assertTrue(String.valueOf(clipboard.getText()), String.valueOf(clipboard.getText()).contains("shareKey="));
    }

    /** An expired device gets the renewal tip instead of the time picker. */
    @Test
    public void anExpiredDeviceIsNotShared() throws Exception {
        VehicleListFragment list = sheetOf("860000000000004", "123456", "860000000000004");
        list.getView().findViewById(R.id.share).performClick();
        Screens.follow(app(), list.getActivity(), 2000);
        // No popup means the time picker was never shown; the tip dialog shows the imei after a
        // colon instead.
        assertNull(shadowOf(app()).getLatestPopupWindow());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertTrue(Screens.visibleTexts(tip.getWindow().getDecorView()).contains(": 860000000000004"));
    }

    /** The POI button turns the points of interest off and on and keeps the choice. */
    @Test
    public void thePoiSwitchIsKept() throws Exception {
        VehicleListFragment list = sheetOf("sunrise", "123456", "860000000000001");
        View poi = list.getActivity().findViewById(R.id.poi_btn);
        // POIs start on for this account, and each click flips both the button's activated state
        // and the stored IS_SHOW_POI value.
        assertTrue(poi.isActivated());
        poi.performClick();
        assertFalse(poi.isActivated());
        // The default here is true, so a false result can only come from a stored false.
        assertFalse(PreferenceHelper.getInstance().getBoolean("IS_SHOW_POI", true));
        poi.performClick();
        Screens.follow(app(), list.getActivity(), 1000);
        // The default here is false, so true proves that the second click stored true again once
        // follow let it settle.
        assertTrue(PreferenceHelper.getInstance().getBoolean("IS_SHOW_POI", false));
    }

    /** The trips screen, started as the detail page's mileage button starts it. */
    @Test
    public void theTripsScreenListsItsRows() throws Exception {
        SessionTest.logIn("sunrise", "123456");
        // Built directly with Robolectric.buildActivity instead of through the detail page; setup
        // runs create, start and resume.
        TravelActivity trips = Robolectric.buildActivity(TravelActivity.class,
                new Intent(app(), TravelActivity.class)).setup().get();
        assertTrue(Screens.visibleTexts(trips.getWindow().getDecorView()).contains("行程统计"));
        RecyclerView rows = trips.findViewById(R.id.recyclerView);
        // Four rows are expected from the server's trip reply for this account.
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    /** The Mine refresh switch and the map choice screen keep their settings. */
    @Test
    public void theMapSettingsAreKept() throws Exception {
        Activity main = SessionTest.logIn("sunrise", "123456");
        ListView rows = SettingsTest.showMine(main).groupList1;
        SwitchButton refresh = null;
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Finds the row whose MineItem id is map_refresh and inflates its view to reach the
            // SwitchButton; if no row matches, refresh stays null and the next line throws.
            if ("map_refresh".equals(((MineItem) rows.getAdapter().getItem(i)).getId())) {
                refresh = rows.getAdapter().getView(i, null, rows).findViewById(R.id.switchBtn);
            }
        }
        boolean on = refresh.isChecked();
        refresh.performClick();
        assertEquals(!on, refresh.isChecked());
        // The stored map_refresh is 0 after a switch that was on is turned off, and -1 after a
        // switch that was off is turned on.
        assertEquals(on ? 0 : -1, (int) PreferenceHelper.getInstance().getInt("map_refresh"));

        SwitchMapActivity choice = Robolectric.buildActivity(SwitchMapActivity.class,
                new Intent(app(), SwitchMapActivity.class)).setup().get();
        RecyclerView list = choice.findViewById(R.id.recyclerView);
        // The RecyclerView is measured and laid out by hand at 1080×1920 so its view holders
        // exist; without this, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Position 1 is the second map choice, and picking it must set both map_switch and
        // chg_map.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(PreferenceHelper.getInstance().getBoolean("map_switch"));
        assertTrue(PreferenceHelper.getInstance().getBoolean("chg_map"));
        // Puts map_switch back to false and drops chg_map so tests that run later do not inherit
        // this choice.
        PreferenceHelper.getInstance().put("map_switch", false);
        PreferenceHelper.getInstance().remove("chg_map");
    }
}
