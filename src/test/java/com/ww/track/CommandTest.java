package com.ww.track;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ww.tracknew.utils.bluetooth.BluetoothHelper;
import com.ww.tracknew.wkactivity.BlueToothListActivity;
import com.ww.tracknew.wkactivity.CommandDeviceSelectActivity;
import com.ww.tracknew.wkactivity.CommandTaskAddActivity;
import com.ww.tracknew.wkactivity.CommandTaskListActivity;
import com.ww.tracknew.wkactivity.InstructionActivityV2;
import com.ww.tracknew.wkactivity.InstructionHistoryActivityV2;
import com.ww.tracknew.wkactivity.InstructionSendActivityV2;
import com.ww.tracknew.wkactivity.ServerInformationActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 43-47: device commands, their history, batch tasks, Bluetooth commands, the server address. */
@RunWith(RobolectricTestRunner.class)
public class CommandTest {
    /** Truck 02: online (it keeps a heartbeat), so it answers commands at once. */
    static final String IMEI = "860000000000002";

    @BeforeClass
    public static void server() {
        TestServer.baseUrl();
    }

    /** Opens a screen with the extras the app's vehicle menu gives it. */
    static Activity open(Class<? extends Activity> screen, String key, String value) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, screen).putExtra(key, value);
        return Screens.follow(app, Robolectric.buildActivity(screen, intent).setup().get(), 3000);
    }

    /** Clicks the row, tab or button that shows {@code text} and follows the screens it opens. */
    static Activity click(Activity current, View root, String text) throws InterruptedException {
        View view = find(root, text);
        assertNotNull(text + " not shown in " + Screens.visibleTexts(root), view);
        while (view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int pos = list.getPositionForView(view);
                list.performItemClick(view, pos, list.getItemIdAtPosition(pos));
                break;
            }
            if (view.hasOnClickListeners()) {
                view.performClick();
                break;
            }
            view = parent;
        }
        return Screens.follow(RuntimeEnvironment.getApplication(), current, 3000);
    }

    /** Clicks the row of a list that shows {@code text}, also when the list shows too few rows to see it. */
    static Activity clickRow(Activity current, String text) throws InterruptedException {
        for (AdapterView<?> list : lists(root(current), new java.util.ArrayList<>())) {
            for (int i = 0; i < list.getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                if (hasText(row, text)) {
                    list.performItemClick(row, i, list.getItemIdAtPosition(i));
                    return Screens.follow(RuntimeEnvironment.getApplication(), current, 3000);
                }
            }
        }
        throw new AssertionError(text + " is in no list");
    }

    static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lets the app run for a while, its delayed tasks included (replies, dialogs). */
    static void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(100);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    static List<AdapterView<?>> lists(View view, List<AdapterView<?>> found) {
        if (view instanceof AdapterView && view.isShown()) {
            found.add((AdapterView<?>) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    static Activity mine() throws InterruptedException {
        // A stored login starts straight into Main, as after a restart.
        SessionTest.logIn("sunrise", "123456");
        Activity main = Screens.launch(RuntimeEnvironment.getApplication(), 4000);
        return click(main, main.findViewById(com.ww.iopgps.R.id.bottomTabBar), main.getString(com.ww.iopgps.R.string.mine));
    }

    @Test
    public void sendingACommandShowsTheDevicesReply() throws Exception {
        SessionTest.logIn("sunrise", "123456");
        Activity screen = open(InstructionActivityV2.class, "imei", IMEI);
        click(screen, root(screen), "Query status");
        click(screen, dialog(), "Confirm");
        settle(3000);
        List<String> reply = Screens.visibleTexts(dialog());
        assertTrue(reply.toString(), reply.toString().contains("Battery:100%"));
    }

    @Test
    public void aCommandWithParametersIsSentFromItsForm() throws Exception {
        SessionTest.logIn("sunrise", "123456");
        Activity screen = open(InstructionActivityV2.class, "imei", IMEI);
        Activity form = click(screen, root(screen), "Upload interval");
        assertEquals(InstructionSendActivityV2.class, form.getClass());
        click(form, root(form), "Send");
        settle(3000);
        List<String> reply = Screens.visibleTexts(dialog());
        assertTrue(reply.toString(), reply.toString().contains("TIMER,30:OK"));
    }

    @Test
    public void theHistoryListsASentCommand() throws Exception {
        SessionTest.logIn("sunrise", "123456");
        Activity screen = open(InstructionActivityV2.class, "imei", IMEI);
        click(screen, root(screen), "Query status");
        click(screen, dialog(), "Confirm");
        settle(3000);
        Activity history = open(InstructionHistoryActivityV2.class, "imei", IMEI);
        settle(2000);
        assertTrue(Screens.visibleTexts(root(history)).toString(), Screens.visibleTexts(root(history)).contains("Query status"));
    }

    @Test
    public void aTaskCreatedFromMineForAPickedDeviceIsListed() throws Exception {
        Activity mine = mine();
        Activity tasks = clickRow(mine, "Command tasks");
        assertEquals(CommandTaskListActivity.class, tasks.getClass());
        tasks.findViewById(com.ww.iopgps.R.id.toolbar_right_iv).performClick();
        Activity add = Screens.follow(RuntimeEnvironment.getApplication(), tasks, 3000);
        assertEquals(CommandTaskAddActivity.class, add.getClass());
        ((TextView) add.findViewById(com.ww.iopgps.R.id.input_name)).setText("Night relay");
        click(add, add.findViewById(com.ww.iopgps.R.id.txt_command), ""); // the empty "Command type" row
        click(add, dialog(), "Relay on");
        ((TextView) add.findViewById(com.ww.iopgps.R.id.txt_pwd)).setText("123456");
        // The device picker hands its choice back as an activity result.
        add.findViewById(com.ww.iopgps.R.id.custom_add_device).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(CommandDeviceSelectActivity.class, pick).setup().get();
        settle(2000);
        RecyclerView rows = picker.findViewById(com.ww.iopgps.R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        click(picker, root(picker), "Truck 02");
        click(picker, root(picker), picker.getString(com.ww.iopgps.R.string.confirm));
        shadowOf(add).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        click(add, root(add), "Send");
        settle(2000);
        assertTrue(add.isFinishing());
        Activity listed = clickRow(mine, "Command tasks");
        settle(1000);
        assertTrue(Screens.visibleTexts(root(listed)).toString(), Screens.visibleTexts(root(listed)).contains("Night relay"));
    }

    @Test
    public void aTrackerFoundOverBluetoothIsListed() throws Exception {
        Activity mine = mine();
        Activity list = clickRow(mine, "Bluetooth commands");
        assertEquals(BlueToothListActivity.class, list.getClass());
        // The tracker advertises itself; its scan result reaches the app's scan callback.
        BluetoothDevice tracker = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(tracker).setName("GT06_@860000000000001");
        BluetoothHelper.getInstance().scanCallback.onScanResult(1, new ScanResult(tracker, null, -50, 0));
        Screens.follow(RuntimeEnvironment.getApplication(), list, 500);
        RecyclerView rows = list.findViewById(com.ww.iopgps.R.id.recycler_view);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void aDeviceModelsServerAddressShowsByDomainOrIp() throws Exception {
        SessionTest.logIn("dealer", "123456");
        Activity shown = open(ServerInformationActivity.class, "deviceModel", "GT06N");
        View root = shown.getWindow().getDecorView();
        assertTrue(Screens.visibleTexts(root).toString(), Screens.visibleTexts(root).contains("gps.pearl-trackers.example"));
        shown.findViewById(com.ww.iopgps.R.id.btn_ip).performClick();
        Screens.follow(RuntimeEnvironment.getApplication(), shown, 500);
        assertTrue(Screens.visibleTexts(root).toString(), Screens.visibleTexts(root).contains("127.0.0.1"));
    }
}
