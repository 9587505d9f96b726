/*
 * Robolectric tests drive the fence screens against the test server. Each test logs in through
 * SessionTest and opens a device's alarm settings by an intent carrying an imei extra. From there,
 * click moves on to the electric-fence or region-fence screens and returns whatever activity
 * Screens.follow reports next. Fences go through the trigger dialog in save. Outcomes are read
 * from the latest toast and from the texts Screens.visibleTexts collects on the next screen.
 * Several tests save to the same imei on the shared server, so a listing can hold fences saved by
 * other tests.
 */
package com.ww.track;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ww.iopgps.R;
import com.ww.track.activity.CheckFenceActivity;
import com.ww.track.activity.DeviceAlarmSettingActivity;
import com.ww.track.activity.ElectricFenceActivity;
import com.ww.track.activity.RegionalChoiceActivity;
import com.ww.track.activity.RegionalFenceActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import util.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Draw and save a fence, view and delete one, set a region fence. */
@RunWith(RobolectricTestRunner.class)
public class FenceTest {
    /**
     * Runs once before any test of the class. The returned base URL is ignored, so the call is
     * made only for what TestServer sets up.
     */
    @BeforeClass
    public static void server() {
        TestServer.baseUrl();
    }

    /** Logs in and opens the device's alarm settings the way the web settings page does. */
    private static Activity alarmSettings(String imei) throws InterruptedException {
        // Defaults to the sunrise account, whose devices are the imeis ending in 1 and 2 used
        // below.
        return alarmSettings("sunrise", "123456", imei);
    }

    /**
     * Logs in first, so the settings screen starts with a session.
     */
    private static Activity alarmSettings(String account, String password, String imei) throws InterruptedException {
        SessionTest.logIn(account, password);
        // setup() takes the activity through create, start and resume before Screens.follow waits,
        // with a 2000 limit, for what it leads to.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceAlarmSettingActivity.class);
        intent.putExtra("imei", imei);
        return Screens.follow(RuntimeEnvironment.getApplication(),
                Robolectric.buildActivity(DeviceAlarmSettingActivity.class, intent).setup().get(), 2000);
    }

    /**
     * Returns the activity Screens.follow reports after the click, so a test can chain onto
     * whatever screen the click opened.
     */
    private static Activity click(Activity on, int id) throws InterruptedException {
        on.findViewById(id).performClick();
        return Screens.follow(RuntimeEnvironment.getApplication(), on, 2000);
    }

    /** Saves the drawn fence under a name through the trigger dialog. */
    private static void save(Activity fence, String name) {
        // Saves with the in-and-out alarm label.
        save(fence, name, R.string.fence_alarm_in_and_out);
    }

    /** Saves the drawn fence, choosing the alarm by the label the user reads. */
    private static void save(Activity fence, String name, int alarm) {
        // The save button opens the trigger dialog, and the name and alarm are filled only after
        // that dialog is the latest shown.
        fence.findViewById(R.id.save_btn).performClick();
        ShadowLooper.idleMainLooper(); // lets the click debouncer take clicks again
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.fence_name_et)).setText(name);
        RadioGroup types = dialog.findViewById(R.id.alarm_type_group);
        // Buttons are matched by their shown text against the resource string, not by position. If
        // no label matches, nothing is clicked and the dialog's default alarm stays.
        for (int i = 0; i < types.getChildCount(); i++) {
            if (((RadioButton) types.getChildAt(i)).getText().toString().equals(fence.getString(alarm))) types.getChildAt(i).performClick();
        }
        // Confirming sends the save. The caller sees the result only after its own Screens.follow.
        dialog.findViewById(R.id.sure_btn).performClick();
    }

    /**
     * A down and an up at the same point in the map view's own coordinates make one tap, which on
     * the polygon tab adds one vertex.
     */
    private static void tapMap(Activity fence, float x, float y) {
        View map = fence.findViewById(R.id.google_map);
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * The right-hand button of the latest alert is the confirming one for both deletes and region
     * choices below.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_right_tv).performClick();
    }

    @Test
    public void aDrawnCircleFenceIsSavedAndListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity fence = click(alarmSettings("860000000000002"), R.id.elect_layout);
        assertEquals(ElectricFenceActivity.class, fence.getClass());
        save(fence, "Yard");
        Screens.follow(app, fence, 2000);
        // rs10026 is the toast every saving test here expects after a save the server accepts.
        assertEquals(app.getString(R.string.rs10026), ShadowToast.getTextOfLatestToast());

        // The check screen lists the device's fences, including the one just saved.
        Activity check = click(fence, R.id.check_fence_btn);
        assertEquals(CheckFenceActivity.class, check.getClass());
        // The label and the name join with a colon and no space, e.g. the rs10142 text + ":Yard".
        // The whole visible list is the failure message.
        assertTrue(Screens.visibleTexts(check.getWindow().getDecorView()).toString(),
                Screens.visibleTexts(check.getWindow().getDecorView()).contains(app.getString(R.string.rs10142) + ":Yard"));
    }

    @Test
    public void aFenceAlarmingOnEnteringIsShownSo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity fence = click(alarmSettings("860000000000002"), R.id.elect_layout);
        save(fence, "Gatehouse", R.string.fence_alarm_in);
        boolean once = false; // the switch, left untouched, shows the once-setting the fence is saved with
        // Every dialog shown so far is scanned for the once switch, and the last one found wins.
        // The expected message therefore follows the switch's default instead of a fixed value.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.switch_btn) != null) once = ((CompoundButton) d.findViewById(R.id.switch_btn)).isChecked();
        Screens.follow(app, fence, 2000);
        Activity check = click(fence, R.id.check_fence_btn);
        for (int i = 0; i < 3; i++) { // to the last page, the fence saved last
            check.findViewById(R.id.fence_right_btn).performClick();
            ShadowLooper.idleMainLooper();
        }
        // After paging, the title holds the label and the saved name.
        assertEquals(app.getString(R.string.rs10142) + ":Gatehouse", ((TextView) check.findViewById(R.id.title_tv)).getText().toString());
        // With once on, the message is the in-label + " | " + the once-label. With it off, it is
        // the in-label alone.
        assertEquals(app.getString(R.string.fence_alarm_in) + (once ? " | " + app.getString(R.string.alarm_once) : ""),
                ((TextView) check.findViewById(R.id.message_tv)).getText().toString());
    }

    @Test
    public void aPolygonIsSavedOnlyFromThreePoints() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity fence = click(alarmSettings("alice", "alice123", "860000000000003"), R.id.elect_layout);
        // The second tab switches drawing to polygons, where each map tap adds a point.
        fence.findViewById(R.id.title_tab_2).performClick();
        tapMap(fence, 100, 100);
        tapMap(fence, 300, 100);
        // Two points are too few, so the refusal toast rs10126 is expected instead of the save
        // toast.
        save(fence, "Block");
        assertEquals(app.getString(R.string.rs10126), ShadowToast.getTextOfLatestToast());

        // A third tap makes three points. Idling runs the tap's pending main-looper work before
        // the next save click.
        tapMap(fence, 200, 300);
        ShadowLooper.idleMainLooper();
        save(fence, "Block");
        Screens.follow(app, fence, 2000);
        assertEquals(app.getString(R.string.rs10026), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondFenceOfTheSameNameShowsTheServersMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity fence = click(alarmSettings("alice", "alice123", "860000000000003"), R.id.elect_layout);
        // The first save of "Gate" is let finish before the same name is sent again.
        save(fence, "Gate");
        Screens.follow(app, fence, 2000);
        save(fence, "Gate");
        Screens.follow(app, fence, 2000);
        // The clash is reported by the server, so the toast holds the server's own message text
        // rather than a resource string.
        assertEquals("A fence with this name exists", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChosenProvinceBecomesARegionFence() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both region tests store the zh language before the screens open. The region names are
        // still checked as the list shows them.
        PreferenceHelper.getInstance().put("language", "zh");
        Activity regions = click(alarmSettings("alice", "alice123", "860000000000003"), R.id.area_layout);
        Activity choice = click(regions, R.id.toolbar_right_tv);
        ((RecyclerView) choice.findViewById(R.id.recyclerView)).getChildAt(1).performClick(); // Hong Kong
        // Confirms the chosen region, which sends it to the server.
        confirm();
        Screens.follow(app, choice, 2000);
        // The region-save toast is rs10063 with a full-width exclamation mark appended.
        assertEquals(app.getString(R.string.rs10063) + "！", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.visibleTexts(regions.getWindow().getDecorView()).contains("Hong Kong"));
    }

    @Test
    public void aShownFenceIsDeletedAndGone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device ending in 1 already holds the "Futian depot" fence on the server, so nothing
        // needs saving first.
        Activity fence = click(alarmSettings("860000000000001"), R.id.elect_layout);
        Activity check = click(fence, R.id.check_fence_btn);
        assertEquals(CheckFenceActivity.class, check.getClass());
        assertTrue(Screens.visibleTexts(check.getWindow().getDecorView()).toString(),
                Screens.visibleTexts(check.getWindow().getDecorView()).contains(app.getString(R.string.rs10142) + ":Futian depot"));
        check.findViewById(R.id.delete_btn).performClick();
        // The delete prompt is checked by its literal text.
        assertTrue(Screens.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Confirm delete this fence?"));
        confirm();
        Screens.follow(app, check, 2000);
        assertEquals(app.getString(R.string.rs10023), ShadowToast.getTextOfLatestToast());
        // A successful delete finishes the check screen and returns to the fence screen.
        assertTrue(check.isFinishing());

        // With no fence left, opening the check screen again gives the rs10099 toast instead of a
        // listing.
        click(fence, R.id.check_fence_btn);
        assertEquals(app.getString(R.string.rs10099) + "！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChosenCityBecomesARegionFence() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper.getInstance().put("language", "zh");
        Activity regions = click(alarmSettings("860000000000002"), R.id.area_layout);
        assertEquals(RegionalFenceActivity.class, regions.getClass());
        Activity choice = click(regions, R.id.toolbar_right_tv);
        assertEquals(RegionalChoiceActivity.class, choice.getClass());
        // The second tab lists cities. A first click on a province opens its cities, and the
        // following click picks a city. Screens.follow between the clicks lets the list reload.
        choice.findViewById(R.id.title_tab_2).performClick();
        Screens.follow(app, choice, 1000);
        RecyclerView list = choice.findViewById(R.id.recyclerView);
        list.getChildAt(0).performClick(); // Guangdong
        Screens.follow(app, choice, 1000);
        list.getChildAt(0).performClick(); // Shenzhen
        confirm();
        Screens.follow(app, choice, 2000);
        // Confirming a city finishes the choice screen, and the region list screen shows the new
        // region.
        assertTrue(choice.isFinishing());
        assertTrue(Screens.visibleTexts(regions.getWindow().getDecorView()).toString(),
                Screens.visibleTexts(regions.getWindow().getDecorView()).contains("Shenzhen"));

        ((RecyclerView) regions.findViewById(R.id.recyclerView)).getChildAt(0)
                .findViewById(R.id.delete_tv).performClick();
        // Each region row has its own delete button. The first row is the city just added, which
        // the final assertion relies on.
        confirm();
        Screens.follow(app, regions, 2000);
        // The delete toast is rs10028 with a full-width exclamation mark.
        assertEquals(app.getString(R.string.rs10028) + "！", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.visibleTexts(regions.getWindow().getDecorView()).contains("Shenzhen"));
    }
}
