/*
 * End-to-end Robolectric tests of the alarm features: the inbox tab, one device's alarm history,
 * the alarm detail, pushed alarms over the FCM and vendor channels, and the alarm settings
 * screens. Each test logs in through SessionTest, or builds an intent the program would build, and
 * then clicks real views. It hands navigation to Screens.follow, which returns the screen to
 * check. The helpers find views by their visible text and climb to the RecyclerView item that
 * holds them, so rows are chosen by label, never by position. Server data comes from TestServer,
 * whose base URL is set once before any test runs.
 */
package com.ww.track;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ww.iopgps.R;
import com.google.firebase.messaging.RemoteMessage;
import com.ww.appcore.bean.IEvent;
import com.ww.track.activity.AlarmActivity;
import com.ww.track.activity.AlarmInfoActivity;
import com.ww.track.activity.AlarmSettingActivity;
import com.ww.track.activity.DeviceAlarmSettingActivity;
import com.ww.track.activity.LongAlarmToneSettingActivity;
import com.ww.track.activity.ReceiveAlarmTypeActivity;
import com.ww.track.activity.SwitchVoiceActivity;
import com.ww.track.widget.SwitchButton;
import com.ww.track.activity.MainActivity;
import com.ww.track.activity.MipushActivity;
import com.ww.track.fcm.FCMMessagingService;
import com.ww.track.fcm.NotificationClickReceiver;
import com.ww.track.fragment.AlarmMsgFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.android.agoo.common.AgooConstants;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import util.PreferenceHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The alarm inbox, a device's alarms, the detail, pushed alarms and the alarm settings. */
// A tall screen: the filter dialog caps its list at 2/3 of the screen again on every layout, and
// Robolectric runs each new layout pass at once.
@Config(qualifiers = "h1000dp")
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    /**
     * Runs once for the whole class, before any test logs in, so every request in every test goes
     * to the same test server.
     */
    @BeforeClass
    public static void server() {
        TestServer.baseUrl();
    }

    /**
     * Robolectric's application for the current test; it builds intents, gives system services and
     * is passed to every Screens.follow call.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static List<String> texts(View v) {
        return Screens.visibleTexts(v);
    }

    /** Logs in and clicks the alarm tab (the one before Mine); returns the main screen. */
    private static MainActivity alarmTab() throws InterruptedException {
        MainActivity main = (MainActivity) SessionTest.logIn("sunrise", "123456");
        // getChildCount() - 2 picks the second-last tab, so this relies on Mine staying the last
        // tab; with five tabs it clicks index 3.
        main.bottomTabBar.getChildAt(main.bottomTabBar.getChildCount() - 2).performClick();
        return (MainActivity) Screens.follow(app(), main, 2000);
    }

    private static AlarmMsgFragment inbox(MainActivity main) {
        // Searches the attached fragments by type, not by tag, and fails the test with an
        // AssertionError when the alarm fragment is not attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlarmMsgFragment) return (AlarmMsgFragment) f;
        }
        throw new AssertionError("no alarm tab");
    }

    /** The dialog that shows last (a loading dialog may have come and gone after it). */
    private static Dialog shownDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from newest to oldest and returns the first dialog still showing, so dismissed
        // dialogs left in the shadow's list are skipped.
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) return shown.get(i);
        throw new AssertionError("no dialog");
    }

    /** The text view under {@code v} that shows the text. */
    private static TextView find(View v, String text) {
        // Depth-first: the view itself is checked first, then each child in order, and the first
        // match wins; contentEquals compares the characters, so a styled label still matches a
        // plain String.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        // No match gives null, and the callers use the result at once, so a missing label ends the
        // test with a NullPointerException.
        return null;
    }

    private static String shown(Activity a) {
        // Joins every visible text under the decor view into one string, used both for contains
        // checks and as the assertion message.
        return texts(a.getWindow().getDecorView()).toString();
    }

    /** Opens a screen with the intent the program builds and follows what it opens. */
    private static Activity open(Intent intent) throws InterruptedException {
        // setup() takes the activity through create, start and resume; Screens.activityClass reads
        // the target class from the intent, so intents built by the program can be passed
        // unchanged.
        return Screens.follow(app(), Robolectric.buildActivity(Screens.activityClass(intent), intent).setup().get(), 3000);
    }


    /** Clicks the row of a list that shows the text; returns the screen it opens. */
    private static Activity clickRow(Activity on, String text) throws InterruptedException {
        TextView label = find(on.getWindow().getDecorView(), text);
        // The climb below stops at the direct child of the RecyclerView, the item view the list
        // binds, and that item is the view that gets clicked.
        View row = label;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        return Screens.follow(app(), on, 3000);
    }

    /** Taps the switch on the list row that shows the text. */
    private static void tapSwitch(Activity on, String text) throws InterruptedException {
        View row = find(on.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The switch is looked up only inside the found row, because every row has its own view
        // with this id.
        row.findViewById(R.id.switchBtn).performClick();
        Screens.follow(app(), on, 2000);
    }

    private static boolean switchOn(Activity on, String text) {
        View row = find(on.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // Reads the row's SwitchButton state without clicking it.
        return ((SwitchButton) row.findViewById(R.id.switchBtn)).isChecked();
    }

    private static Activity alarmSetting() throws InterruptedException {
        // Every settings test starts from a fresh login and opens the Mine row keyed
        // "alarm_push_setting".
        return SettingsTest.openMineRow(SessionTest.logIn("sunrise", "123456"), "alarm_push_setting");
    }

    @Test
    public void theInboxListsAlarmsFiltersByTypeAndOpensTheDetail() throws Exception {
        MainActivity main = alarmTab();
        View tab = inbox(main).getView();
        RecyclerView rows = tab.findViewById(R.id.recyclerView);
        // Several alarm types show before any filter is applied, which proves the list loaded
        // unfiltered.
        assertTrue(texts(rows).toString(), texts(rows).containsAll(List.of("SOS", "ACC off", "Overspeed")));

        tab.findViewById(R.id.filter_tv).performClick();
        Screens.follow(app(), main, 2000);
        Dialog filter = shownDialog();
        ((View) find(filter.getWindow().getDecorView(), "Overspeed").getParent()).performClick(); // its cell
        // Confirming the filter saves the chosen type ids in preferences; with only Overspeed
        // picked the saved value is "12".
        filter.findViewById(R.id.sure_btn).performClick();
        Screens.follow(app(), main, 2000);
        assertEquals("12", PreferenceHelper.getInstance().getString("alarm_filter_cache"));
        // SOS disappears while Overspeed stays, so the filter acted on the list and did not just
        // store the choice.
        assertFalse(texts(rows).toString(), texts(rows).contains("SOS"));
        assertTrue(texts(rows).toString(), texts(rows).contains("Overspeed"));

        // The row hands its alarm to the detail screen, which loads the rest from the server.
        rows.getChildAt(0).performClick();
        Activity detail = Screens.follow(app(), main, 3000);
        assertEquals(AlarmInfoActivity.class, detail.getClass());
        assertTrue(shown(detail), shown(detail).contains("：Sunrise Logistics"));
        assertTrue(shown(detail), shown(detail).contains("Truck 02"));
        // Clears the cached filter so the saved type choice does not carry over into other tests.
        PreferenceHelper.getInstance().put("alarm_filter_cache", "");
    }

    @Test
    public void aDevicesHistoryListsOnlyItsAlarms() throws Exception {
        SessionTest.logIn("sunrise", "123456");
        Map<String, Object> device = new HashMap<>();
        device.put("imei", "860000000000001");
        device.put("gpsDevName", "Van 01");
        // Posted as a sticky event so that a subscriber registered after the post, such as the
        // screen opened next, still receives the device map.
        EventBus.getDefault().postSticky(new IEvent(25, device));
        Activity history = open(new Intent(app(), AlarmActivity.class));
        assertTrue(shown(history), shown(history).contains("Van 01"));
        assertTrue(shown(history), shown(history).contains("ACC off"));
        // The other vehicle's alarm must be absent, which shows the list is limited to the posted
        // imei.
        assertFalse(shown(history), shown(history).contains("Truck 02"));
        assertEquals(AlarmInfoActivity.class, clickRow(history, "ACC off").getClass());
    }

    @Test
    public void anAlarmOpenedByIdShowsItsDetailFromTheServer() throws Exception {
        SessionTest.logIn("sunrise", "123456");
        Intent intent = new Intent(app(), AlarmInfoActivity.class); // as MainActivity builds it from a push
        // Only the alarm id is passed and nothing else about the alarm, so the vehicle, type and
        // company shown below must come from the server.
        intent.putExtra("deviceAlarmId", "22");
        intent.putExtra("formNotification", true);
        Activity detail = open(intent);
        assertTrue(shown(detail), texts(detail.getWindow().getDecorView()).containsAll(List.of("Truck 02", "SOS", "：Sunrise Logistics")));
    }

    @Test
    public void anOverspeedAlarmShowsItsSpeedAndAFenceAlarmItsFence() throws Exception {
        SessionTest.logIn("sunrise", "123456");
        Intent intent = new Intent(app(), AlarmInfoActivity.class).putExtra("formNotification", true);
        // new Intent(intent) copies the shared base intent, so each screen gets its own
        // deviceAlarmId and the two extras never overwrite each other.
        Activity overspeed = open(new Intent(intent).putExtra("deviceAlarmId", "6")); // Truck 02 at 62 km/h
        // The texts of the over-speed layout, joined with spaces, must equal the whole string, so
        // label and value are checked together.
        assertEquals(shown(overspeed), "Speed : 62km/h", String.join(" ", texts(overspeed.findViewById(R.id.layout_over_speed))));
        Activity fence = open(new Intent(intent).putExtra("deviceAlarmId", "23")); // Van 01 entering its depot
        assertTrue(shown(fence), shown(fence).contains(fence.getString(R.string.rs10142) + " : Futian depot"));
    }

    @Test
    public void aPushedAlarmShowsANotificationWhoseTapOpensTheDetail() throws Exception {
        Activity main = SessionTest.logIn("sunrise", "123456");
        Bundle push = new Bundle(); // an FCM message as the push service delivers it
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Truck 02");
        push.putString("gcm.n.body", "SOS");
        push.putString("custom", "{\"deviceAlarmId\":22,\"alarmTypeBean\":{\"alarmTypeId\":99,\"name\":\"SOS\"}}");
        PreferenceHelper.getInstance().putInt("voice", 0); // no sound: Robolectric opens no ringtone file
        // The service is created by Robolectric and the message is fed to onMessageReceived
        // directly, as the push service would deliver it.
        Robolectric.setupService(FCMMessagingService.class).onMessageReceived(new RemoteMessage(push));

        // Takes the first posted notification; the test expects the push to be the only one.
        Notification shown = shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("SOS", shown.extras.getString(Notification.EXTRA_TEXT));
        // Robolectric does not fire PendingIntents, so the intent saved in the content intent is
        // handed to the receiver by hand to act as the tap.
        new NotificationClickReceiver().onReceive(app(), shadowOf(shown.contentIntent).getSavedIntent());
        Activity detail = Screens.follow(app(), main, 3000);
        assertEquals(AlarmInfoActivity.class, detail.getClass());
        assertTrue(shown(detail), texts(detail.getWindow().getDecorView()).containsAll(List.of("Truck 02", "SOS", "：Sunrise Logistics")));
    }

    @Test
    public void aVendorChannelPushTapOpensTheAlarmDetail() throws Exception {
        SessionTest.logIn("sunrise", "123456");
        Intent tap = new Intent(app(), MipushActivity.class) // as the push library opens it on a tap
                .putExtra(AgooConstants.MESSAGE_BODY, "{\"body\":{\"custom\":\"{\\\"deviceAlarmId\\\":22}\"}}");
        Activity splash = Robolectric.buildActivity(MipushActivity.class, tap).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); // it opens the detail half a second later
        // Follows the detail screen the splash starts once the delayed task has run.
        Activity detail = Screens.follow(app(), splash, 3000);
        assertEquals(AlarmInfoActivity.class, detail.getClass());
        assertTrue(shown(detail), texts(detail.getWindow().getDecorView()).contains("Truck 02"));
    }

    @Test
    public void aVendorChannelPushWithAnEmptyCustomFieldOpensTheMainScreen() throws Exception {
        Intent tap = new Intent(app(), MipushActivity.class).putExtra(AgooConstants.MESSAGE_BODY, "{\"body\":{\"custom\":\"\"}}");
        Activity splash = Robolectric.buildActivity(MipushActivity.class, tap).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // getNextStartedActivity gives null when nothing was started; the ternary turns that case
        // into a plain assertion failure.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        // After handing off to the main screen the splash must also be finishing.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aPushedAlarmWithoutANotificationPartStillShowsOne() throws Exception {
        SessionTest.logIn("sunrise", "123456");
        Bundle push = new Bundle(); // a data-only FCM message: no title or body
        push.putString("custom", "{\"deviceAlarmId\":22,\"alarmTypeBean\":{\"alarmTypeId\":99,\"name\":\"SOS\"}}");
        PreferenceHelper.getInstance().putInt("voice", 0); // no sound: Robolectric opens no ringtone file
        Robolectric.setupService(FCMMessagingService.class).onMessageReceived(new RemoteMessage(push));

        // Exactly one notification: a data-only message is neither dropped nor posted twice.
        assertEquals(1, shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications().size());
    }

    @Test
    public void vibrationSwitchedOffIsSavedAndKeptLocally() throws Exception {
        Activity setting = alarmSetting();
        assertEquals(AlarmSettingActivity.class, setting.getClass());
        String vibrate = setting.getString(R.string.alarm_setting_vibrate);
        assertTrue(switchOn(setting, vibrate));
        tapSwitch(setting, vibrate);
        assertFalse(switchOn(setting, vibrate));
        // Switching off stores 0 under the "vibrate" key.
        assertEquals(0, (int) PreferenceHelper.getInstance().getInt("vibrate"));
        // Reopening with the same intent builds a new activity, which must read the saved off
        // state back.
        assertFalse(switchOn(open(setting.getIntent()), vibrate));
    }

    @Test
    public void aReceivedTypeSwitchedOnIsSaved() throws Exception {
        Activity setting = alarmSetting();
        Activity types = clickRow(setting, setting.getString(R.string.alarm_setting_alarm_type));
        assertEquals(ReceiveAlarmTypeActivity.class, types.getClass());
        // Starts from whatever state the screen loaded and checks that the tap flips it, not that
        // it reaches a fixed value.
        boolean before = switchOn(types, "Vibration");
        tapSwitch(types, "Vibration");
        assertEquals(!before, switchOn(types, "Vibration"));
        // Opening the types screen again from settings builds it anew, so the flipped state must
        // have been saved.
        Activity again = clickRow(setting, setting.getString(R.string.alarm_setting_alarm_type));
        assertEquals(!before, switchOn(again, "Vibration"));
    }

    @Test
    public void aTypesSoundIsChosenAndSaved() throws Exception {
        Activity setting = alarmSetting();
        Activity sounds = clickRow(setting, setting.getString(R.string.alarm_setting_warning_tone));
        assertEquals(SwitchVoiceActivity.class, sounds.getClass());
        app().getSystemService(android.media.AudioManager.class).setRingerMode(android.media.AudioManager.RINGER_MODE_SILENT); // no preview: Robolectric opens no ringtone file
        clickRow(sounds, "SOS");
        // Clicking the SOS row opens a dialog of sounds to pick from.
        Dialog choice = shownDialog();
        ((View) find(choice.getWindow().getDecorView(), sounds.getString(R.string.rs10060)).getParent()).performClick(); // its row
        Screens.follow(app(), sounds, 2000);
        Activity again = clickRow(setting, setting.getString(R.string.alarm_setting_warning_tone));
        assertTrue(shown(again), shown(again).contains(sounds.getString(R.string.rs10060)));
    }

    /** What the settings row showing {@code title} shows on its right ("" when nothing). */
    private static String rowContent(Activity on, String title) {
        View row = find(on.getWindow().getDecorView(), title);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        TextView content = row.findViewById(R.id.content_tv);
        // isShown is true only when the view and all its ancestors are visible, so a hidden
        // content text reads as "".
        return content.isShown() ? content.getText().toString() : "";
    }

    @Test
    public void theAlarmSoundRowShowsTheLoadedAndTheChosenDefaultSound() throws Exception {
        Activity setting = alarmSetting();
        String row = setting.getString(R.string.alarm_setting_warning_tone);
        String opened = rowContent(setting, row); // as Alarm settings opens, before the sounds screen
        SwitchVoiceActivity sounds = (SwitchVoiceActivity) clickRow(setting, row);
        String loaded = sounds.defaultName.getText().toString(); // the server's default sound
        assertFalse(loaded.isEmpty());
        // The settings row already showed the server's default sound before the sounds screen was
        // opened.
        assertEquals(loaded, opened);
        assertEquals(loaded, rowContent(setting, row));
        // Picks whichever of the two sounds is not current so the change can be seen; if the
        // loaded default is rs10060 it chooses rs10061, otherwise rs10060.
        String other = sounds.getString(loaded.equals(sounds.getString(R.string.rs10060)) ? R.string.rs10061 : R.string.rs10060);
        app().getSystemService(android.media.AudioManager.class).setRingerMode(android.media.AudioManager.RINGER_MODE_SILENT); // no preview
        sounds.layoutDefault.performClick();
        Screens.follow(app(), sounds, 1000);
        ((View) find(shownDialog().getWindow().getDecorView(), other).getParent()).performClick(); // its row
        Screens.follow(app(), sounds, 2000);
        // The settings screen, still open underneath, shows the new default without being
        // reopened.
        assertEquals(other, rowContent(setting, row));
    }

    @Test
    public void aLongRingingTypeIsSavedAndRemembered() throws Exception {
        Activity setting = alarmSetting();
        Activity longTypes = clickRow(setting, setting.getString(R.string.rs10150));
        assertEquals(LongAlarmToneSettingActivity.class, longTypes.getClass());
        // The preference key is "LongAlarm" followed by the type id: 99 for SOS, as in the push
        // payloads above, and 3 for Vibration below.
        assertTrue(PreferenceHelper.getInstance().getBoolean("LongAlarm99")); // SOS rings long already
        tapSwitch(longTypes, "Vibration");
        assertTrue(switchOn(longTypes, "Vibration"));
        assertTrue(PreferenceHelper.getInstance().getBoolean("LongAlarm3"));
        // Reopening the long-ringing screen from settings must show Vibration still on.
        assertTrue(switchOn(clickRow(setting, setting.getString(R.string.rs10150)), "Vibration"));
    }

    @Test
    public void anOverspeedLimitIsSetThroughItsDialog() throws Exception {
        SessionTest.logIn("sunrise", "123456");
        Intent intent = new Intent(app(), DeviceAlarmSettingActivity.class);
        intent.putExtra("imei", "860000000000001");
        Activity rules = open(intent);
        rules.findViewById(R.id.over_speed_btn).performClick(); // off: the van's limit was on
        Screens.follow(app(), rules, 2000);
        assertEquals(rules.getString(R.string.over_speed_alarm), ((TextView) rules.findViewById(R.id.over_speed_txt)).getText().toString());
        rules.findViewById(R.id.over_speed_btn).performClick(); // on: asks for the limit
        Dialog input = shownDialog();
        ((EditText) input.findViewById(R.id.alert_input_et)).setText("90");
        // Confirming the dialog saves the limit; the success toast below is checked to make sure
        // the request was made.
        input.findViewById(R.id.alert_right_tv).performClick();
        Screens.follow(app(), rules, 2000);
        assertEquals(rules.getString(R.string.rs10038), ShadowToast.getTextOfLatestToast());
        Activity again = open(intent);
        // A screen opened afresh shows the limit appended to the label as "(90km/h)", proving the
        // server kept it.
        assertTrue(shown(again), shown(again).contains(rules.getString(R.string.over_speed_alarm) + "(90km/h)"));
    }
}
