package com.ww.track;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.common.InformationSettingHolder;
import app.devicemenu.MarkerMenu;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.ww.appcore.bean.InformationSettingBean;
import com.ww.appcore.video.widget.CustomTrackVideoOperateView;
import com.ww.appcore.video.widget.MultiLayerVideoView;
import com.ww.iopgps.R;
import com.ww.track.activity.MainActivity;
import com.ww.track.activity.TracingActivity;
import com.ww.track.fragment.VehicleListFragment;
import com.ww.tracknew.wkactivity.ReplayActivityV2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The map page and its sheet, following a vehicle, replaying and exporting a track, camera video. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapTest.PlayServices.class)
public class MapTest {
    /** The phone has Google Play services, without which the Google map draws nothing. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    @BeforeClass
    public static void server() {
        TestServer.baseUrl();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static GoogleMap map(View root) {
        GoogleMap[] map = new GoogleMap[1];
        find(root, MapView.class).getMapAsync(m -> map[0] = m);
        ShadowLooper.idleMainLooper();
        return map[0];
    }

    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    private static Marker marker(GoogleMap map, Object tag) {
        for (Object o : map.getItems()) if (o instanceof Marker && tag.equals(((Marker) o).getTag())) return (Marker) o;
        return null;
    }

    private static List<String> texts(View v) {
        return Screens.visibleTexts(v);
    }

    /** Logs in, switches the vehicle tab to its map page and taps the device's marker; returns the tab. */
    private static VehicleListFragment tapOnMap(String account, String imei) throws InterruptedException {
        return tapOnMap((MainActivity) SessionTest.logIn(account, "123456"), imei);
    }

    /** Switches the vehicle tab of a shown main screen to its map page and taps the device's marker; returns the tab. */
    static VehicleListFragment tapOnMap(MainActivity main, String imei) throws InterruptedException {
        VehicleListFragment list = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof VehicleListFragment) list = (VehicleListFragment) f;
        list.getView().findViewById(R.id.rb_map_view).performClick();
        Screens.follow(app(), main, 3000);
        // the points of interest off: on this small map one may lie over the moving vehicle's marker and take the tap
        list.getView().findViewById(R.id.poi_btn).performClick();
        GoogleMap map = map(list.getView());
        Point p = map.getProjection().toScreenLocation(marker(map, imei).getPosition());
        MapView view = find(list.getView(), MapView.class);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p.x, p.y - 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, p.x, p.y - 10, 0));
        Screens.follow(app(), main, 2000);
        return list;
    }

    /** Clicks a button of the sheet's operate row (0 track, 1 replay) and follows what opens. */
    private static Activity operate(VehicleListFragment list, int button) throws InterruptedException {
        ViewGroup row = (ViewGroup) ((ViewGroup) list.getView().findViewById(R.id.layout_operate)).getChildAt(2);
        row.getChildAt(button).performClick();
        return Screens.follow(app(), list.requireActivity(), 3000);
    }

    /** Opens the replay screen of Van 01 the way the device menu does. */
    private static Activity replay() throws InterruptedException {
        return replay("sunrise", "123456", "860000000000001", "Van 01");
    }

    private static Activity replay(String account, String password, String imei, String name) throws InterruptedException {
        Activity main = SessionTest.logIn(account, password);
        Map<String, String> device = new HashMap<>();
        device.put("1", imei);
        device.put("2", name);
        device.put("17", "2");
        device.put("21", "0");
        MarkerMenu.companion.openReplay(main, device);
        return Screens.follow(app(), main, 3000);
    }

    @Test
    public void theMapShowsTheAccountsDevicesAndATappedOnesDetails() throws Exception {
        VehicleListFragment list = tapOnMap("sunrise", "860000000000001");
        GoogleMap map = map(list.getView());
        assertEquals(new LatLng(22.6093, 114.0291), marker(map, "860000000000002").getPosition());
        assertNotNull(marker(map, "860000000000001"));
        List<String> sheet = texts(list.getView().findViewById(R.id.bottom_sheet));
        assertTrue(sheet.toString(), sheet.contains("Van 01") && sheet.contains("860000000000001"));
    }

    /** A marker of icon type 2 or 3 shows its status, not the offline icon of type 1. */
    @Test
    public void theMarkersOfOtherIconTypesFollowTheirStatus() throws Exception {
        MainActivity main = (MainActivity) SessionTest.logIn("sunrise", "123456");
        VehicleListFragment list = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof VehicleListFragment) list = (VehicleListFragment) f;
        list.getView().findViewById(R.id.rb_map_view).performClick();
        Screens.follow(app(), main, 3000);
        GoogleMap map = map(list.getView());
        assertEquals(R.drawable.ic_device_static_3, iconOf(marker(map, "860000000000002"))); // Truck 02 is parked
        int van = iconOf(marker(map, "860000000000001")); // Van 01 drives or waits at a light
        assertTrue(van == R.drawable.ic_device_driving_2 || van == R.drawable.ic_device_static_2);
    }

    /** The resource of the icon the map stand-in keeps for the marker. */
    private static int iconOf(Marker marker) throws ReflectiveOperationException {
        Field icon = Marker.class.getDeclaredField("icon");
        icon.setAccessible(true);
        return Shadows.shadowOf(((BitmapDescriptor) icon.get(marker)).getBitmap()).getCreatedFromResId();
    }

    /** The sheet's mileage rows show the server's mileages. */
    @Test
    public void theSheetShowsTheDevicesMileages() throws Exception {
        View sheet = tapOnMap("sunrise", "860000000000001").getView();
        for (String row : new String[] {"mileage", "todayMileage"}) {
            View shown = sheet.findViewWithTag(row);
            String value = shown == null ? null : ((TextView) shown.findViewById(R.id.value)).getText().toString();
            assertTrue(row + ": " + value, value != null && value.matches("[\\d.]+"));
        }
    }

    /** With today's mileage switched off in the information settings, the sheet still fetches and shows the total. */
    @Test
    public void withTodaysMileageOffTheSheetShowsTheTotal() throws Exception {
        Activity main = SessionTest.logIn("sunrise", "123456");
        InformationSettingBean today = null;
        for (InformationSettingBean b : InformationSettingHolder.getInstance().getSettings()) if ("todayMileage".equals(b.getCode())) today = b;
        today.setValue(0);
        try {
            View total = tapOnMap((MainActivity) main, "860000000000001").getView().findViewWithTag("mileage");
            String value = ((TextView) total.findViewById(R.id.value)).getText().toString();
            assertTrue(value, value.matches("[\\d.]+"));
        } finally {
            today.setValue(1);
        }
    }

    /** A mileage edited on the sheet is saved on the server and shown. */
    @Test
    public void anEditedMileageIsSavedAndShown() throws Exception {
        VehicleListFragment list = tapOnMap("sunrise", "860000000000001");
        list.getView().findViewWithTag("mileage").findViewById(R.id.btn_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.input)).setText("777");
        edit.findViewById(R.id.btn_sure).performClick();
        Screens.follow(app(), list.requireActivity(), 2000);
        assertEquals("777", ((TextView) list.getView().findViewWithTag("mileage").findViewById(R.id.value)).getText().toString());
    }

    /** With Mine's "Map refresh" off the 10 s refresh stops, so a device moved away stays on the map. */
    @Test
    public void withMapRefreshOffTheMarkersStayAfterTheRefreshPeriod() throws Exception {
        assertTrue(truckShownAfterItLeaves("0"));
    }

    /** With "Map refresh" on (as stored by default) the map follows the server every 10 s. */
    @Test
    public void withMapRefreshOnTheMarkersFollowTheServer() throws Exception {
        assertFalse(truckShownAfterItLeaves(null));
    }

    /** Opens sunrise's map, moves Truck 02 to the dealer on the server, lets 10 s pass; true if its marker is still there. */
    private static boolean truckShownAfterItLeaves(String mapRefresh) throws Exception {
        if (mapRefresh != null) PreferenceHelper.getInstance().put("map_refresh", mapRefresh);
        VehicleListFragment list = tapOnMap("sunrise", "860000000000001");
        GoogleMap map = map(list.getView());
        assertNotNull(marker(map, "860000000000002"));
        String dealer = AccountTest.send("POST", "login", "username=dealer&password=123456", "application/x-www-form-urlencoded", null)[1];
        String move = "{\"imeiSet\":[\"860000000000002\"],\"accountId\":%d}";
        AccountTest.send("PUT", "rest/device/batch", String.format(move, 1), "application/json", dealer);
        try {
            ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
            Screens.follow(app(), list.requireActivity(), 2000);
            return marker(map, "860000000000002") != null;
        } finally {
            AccountTest.send("PUT", "rest/device/batch", String.format(move, 2), "application/json", dealer);
        }
    }

    @Test
    public void theTrackButtonFollowsTheVehicleOnAMap() throws Exception {
        VehicleListFragment list = tapOnMap("sunrise", "860000000000001");
        LatLng at = marker(map(list.getView()), "860000000000001").getPosition();
        Activity tracing = operate(list, 0);
        assertEquals(TracingActivity.class, tracing.getClass());
        GoogleMap map = map(tracing.getWindow().getDecorView());
        boolean onDevice = false; // the device moves on while the screens open
        for (Object o : map.getItems()) onDevice |= o instanceof Marker && Math.abs(at.latitude - ((Marker) o).getPosition().latitude)
                + Math.abs(at.longitude - ((Marker) o).getPosition().longitude) < 0.02;
        assertTrue(onDevice);
        assertTrue(texts(tracing.getWindow().getDecorView()).contains("Van 01"));
        assertFalse(tracing.findViewById(R.id.custom_track_video_operate_view).isShown()); // no camera
    }

    @Test
    public void followingACameraDeviceShowsItsLiveVideoChannelsAlsoInFullScreen() throws Exception {
        Activity tracing = operate(tapOnMap("sunrise", "860000000000002"), 0);
        CustomTrackVideoOperateView video = tracing.findViewById(R.id.custom_track_video_operate_view);
        assertTrue(video.isShown());
        assertEquals(3, video.channelList.size()); // as many as the device's data holds
        assertEquals("CH1", video.channelList.get(0).getChannelName());
        assertTrue(video.findViewById(R.id.split_screen_button).isShown()); // grid/single for its 3 channels
        // Play opens the shown channels on the server and hands the player each one's stream address
        video.findViewById(R.id.playing_button).performClick();
        Screens.follow(app(), tracing, 2000);
        MultiLayerVideoView player = video.findViewById(R.id.video_view);
        for (int c = 1; c <= 3; c++) assertEquals(TestServer.baseUrl() + "live/860000000000002/" + c + ".flv", player.getVideoUrlAt(c - 1));
        // full screen swaps the portrait controls for the landscape ones and hides the screen's bottom panel
        video.findViewById(R.id.full_screen_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(video.findViewById(R.id.land_controls).isShown());
        assertFalse(video.findViewById(R.id.portrait_controls).isShown());
        assertFalse(tracing.findViewById(R.id.ll_trace_bottom).isShown());
    }

    @Test
    public void anExpiredDeviceAsksForRenewalInsteadOfTracking() throws Exception {
        VehicleListFragment list = tapOnMap("dealer", "860000000000004");
        Activity shown = operate(list, 0);
        assertEquals(MainActivity.class, shown.getClass());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).toString(),
                texts(dialog.getWindow().getDecorView()).contains(app().getString(R.string.rs10414)));
    }

    @Test
    public void aReplayDrawsTheStoredTrackAsALine() throws Exception {
        Activity replay = replay();
        assertEquals(ReplayActivityV2.class, replay.getClass());
        GoogleMap map = map(replay.getWindow().getDecorView());
        Polyline line = line(map); // the track and its start show as the data arrives, before Play
        assertTrue(line != null && line.getPoints().size() > 10);
        assertEquals(marker(map, "begin_marker").getPosition(), line.getPoints().get(0));
        assertTrue(clickText(replay.getWindow().getDecorView(), "Play"));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        line = line(map);
        assertTrue(line != null && line.getPoints().size() > 10);
        assertEquals(marker(map, "begin_marker").getPosition(), line.getPoints().get(0));
    }

    private static Polyline line(GoogleMap map) {
        Polyline line = null;
        for (Object o : map.getItems()) if (o instanceof Polyline) line = (Polyline) o;
        return line;
    }

    /** The time shown while a replay plays is the track point's (the last hour's), not 1970. */
    @Test
    public void aPlayingReplayShowsItsPointsTime() throws Exception {
        View panel = replay().findViewById(R.id.quick_select_view);
        clickText(panel, "Play");
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        String shown = texts(panel).get(texts(panel).size() - 1);
        assertTrue(shown, Math.abs(System.currentTimeMillis() - TimeUtils.string2Millis(shown)) < TimeUnit.DAYS.toMillis(1));
    }

    /** The replay's last hour of Alice Car lists its trip with times, mileage and speed, and its stay as a stay. */
    @Test
    public void aReplayListsItsTripsWithTheirStatisticsAndItsStaysAsStays() throws Exception {
        List<String> shown = texts(replay("alice", "alice123", "860000000000003", "Alice Car").findViewById(R.id.quick_select_view));
        String trip = null, stay = null;
        for (String text : shown) {
            if (text.startsWith("Trip 1\n")) trip = text;
            if (text.startsWith("Stay 1\n")) stay = text;
        }
        assertTrue(shown.toString(), trip != null && trip.matches("(?s).*\\d\\d:\\d\\d - .*[\\d.]+ km +\\d+ km/h\n.+ → .+"));
        assertTrue(shown.toString(), stay != null && stay.contains("\n30min") && stay.endsWith("Nanshan Science Park, Shenzhen"));
    }

    /** The day picker, stepped back to an earlier month, marks the days with track data; the day picked is replayed. */
    @Test
    public void theDayPickerMarksTheDaysWithTrackAndReplaysThePickedDay() throws Exception {
        Activity replay = replay("alice", "alice123", "860000000000003", "Alice Car");
        View panel = replay.findViewById(R.id.quick_select_view);
        assertTrue(clickText(panel, app().getString(R.string.replay_v2_day)));
        Dialog picker = ShadowDialog.getLatestDialog();
        Screens.follow(app(), replay, 1500);
        Calendar today = Calendar.getInstance(), trip = Calendar.getInstance();
        trip.add(Calendar.SECOND, -3024000); // Alice Car's trip from Shekou Port, 35 days back: in an earlier month on any day
        int back = today.get(Calendar.YEAR) * 12 + today.get(Calendar.MONTH) - trip.get(Calendar.YEAR) * 12 - trip.get(Calendar.MONTH);
        for (int i = 0; i < back; i++) { // the picker opens at today's month
            picker.findViewById(R.id.replay_icon_last).performClick();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
        assertEquals(String.format("%d.%02d", trip.get(Calendar.YEAR), trip.get(Calendar.MONTH) + 1),
                ((TextView) picker.findViewById(R.id.replay_title)).getText().toString());
        int tripDay = trip.get(Calendar.DAY_OF_MONTH);
        assertFalse(day(picker, tripDay > 1 ? tripDay - 1 : tripDay + 2).isEnabled()); // no track that day
        TextView day = day(picker, tripDay);
        assertTrue(day.isEnabled());
        day.performClick();
        picker.findViewById(R.id.sure).performClick();
        Screens.follow(app(), replay, 2000);
        String all = texts(panel).stream().filter(t -> t.startsWith("All\n")).findFirst().orElse("");
        assertTrue(all, all.contains("\nShekou Port, Shenzhen → "));
    }

    /** The cell of a day in the month the day picker shows. */
    private static TextView day(Dialog picker, int day) {
        RecyclerView months = picker.findViewById(R.id.replay_recycler_view);
        for (int i = 0; i < months.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            if (months.getChildAt(i).getLeft() == 0) months.getChildAt(i).findViewsWithText(found, "" + day, View.FIND_VIEWS_WITH_TEXT);
            for (View v : found) if (((TextView) v).getText().toString().equals("" + day)) return (TextView) v;
        }
        throw new AssertionError("no day " + day);
    }

    @Test
    public void anExportSavesTheTrackFileAndOffersToShareIt() throws Exception {
        Activity replay = replay();
        replay.findViewById(R.id.export_report).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick(); // "Export file" starts chosen
        Intent share = null;
        for (int i = 0; i < 40 && share == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            share = Shadows.shadowOf(replay).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Uri uri = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        File file = new File(replay.getExternalFilesDir("track"), uri.getLastPathSegment());
        assertTrue(file.getName(), file.getName().endsWith(".csv"));
        assertTrue(new String(Files.readAllBytes(file.toPath())).startsWith("time,lat,lng,speed,course\n"));
    }

    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v.performClick();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
