/*
 * Robolectric tests of device commands. They cover sending a command through the server and
 * reading the reply dialog, commands with parameters or a password, and the command history. They
 * also cover batch command tasks (scheduling, cancelling, sorting and run logs), Bluetooth
 * commands to a tracker played through Robolectric's GATT shadows, and the server address screen
 * of a device model. Tests log in through SessionTest and open screens with built intents or from
 * the Mine tab. They move on by clicking views found by their exact shown text. settle mixes real
 * sleeps with main-looper idling, so server replies and delayed tasks land before the assertions.
 */
package com.ww.track;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ww.datepicklibrary.widget.DatePickView;
import com.ww.tracknew.utils.bluetooth.BluetoothHelper;
import com.ww.tracknew.utils.bluetooth.BluetoothProtocolParser;
import com.ww.tracknew.utils.bluetooth.HexUtil;
import com.ww.tracknew.wkactivity.BlueToothInstructActivity;
import com.ww.tracknew.wkactivity.CommandDeviceSelectActivity;
import com.ww.tracknew.wkactivity.CommandTaskAddActivity;
import com.ww.tracknew.wkactivity.CommandTaskHistoryActivity;
import com.ww.tracknew.wkactivity.CommandTaskListActivity;
import com.ww.tracknew.wkactivity.CommandTaskLogActivity;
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
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Device commands, their history, batch tasks, Bluetooth commands, the server address. */
@RunWith(RobolectricTestRunner.class)
public class CommandTest {
    /** Truck 02: online (it keeps a heartbeat), so it answers commands at once. */
    static final String IMEI = "860000000000002";

    @BeforeClass
    public static void server() {
        // Runs once before every test of the class; only the call matters, and the returned URL is
        // discarded.
        TestServer.baseUrl();
    }

    /** Opens a screen with the extras the app's vehicle menu gives it. */
    static Activity open(Class<? extends Activity> screen, String key, String value) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // A single string extra, such as imei, is all the screen gets.
        Intent intent = new Intent(app, screen).putExtra(key, value);
        // setup brings the activity to resumed; follow then waits up to 3 s for any screen it
        // starts and returns the one it lands on.
        return Screens.follow(app, Robolectric.buildActivity(screen, intent).setup().get(), 3000);
    }

    /** Clicks the row, tab or button that shows {@code text} and follows the screens it opens. */
    static Activity click(Activity current, View root, String text) throws InterruptedException {
        press(root, text);
        return Screens.follow(RuntimeEnvironment.getApplication(), current, 3000);
    }

    static void press(View root, String text) {
        View view = find(root, text);
        // find matches only shown views; a missing text fails with every shown text in the
        // message.
        assertNotNull(text + " not shown in " + Screens.visibleTexts(root), view);
        // Climbs from the label until something takes the click. Inside an AdapterView the row
        // goes through performItemClick; otherwise the first view with a click listener gets
        // performClick. If the climb reaches the root, nothing is clicked.
        while (view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                // getPositionForView maps the row to its adapter position, whose item id
                // performItemClick also needs.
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
    }

    /** Clicks the row of a list that shows {@code text}, also when the list shows too few rows to see it. */
    static Activity clickRow(Activity current, String text) throws InterruptedException {
        // Only shown lists are searched, and every row is built from the adapter, so rows scrolled
        // out of view still match.
        for (AdapterView<?> list : lists(root(current), new java.util.ArrayList<>())) {
            for (int i = 0; i < list.getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                // hasText, unlike find, ignores isShown, because a row built by getView is never
                // attached to the window.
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
        // Works in rounds of 100 ms. The real sleep gives background work such as network calls
        // time to finish, and idleFor runs the main-looper tasks due in the next 100 ms of virtual
        // time. 3000 gives 30 rounds; 250 still gives 3, since the loop steps until t reaches ms.
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(100);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    static List<AdapterView<?>> lists(View view, List<AdapterView<?>> found) {
        // A shown AdapterView is collected without searching inside it; a hidden one is not
        // collected, but its children are still searched like any ViewGroup's.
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
        // The text must match exactly and the view must be shown; the search is depth-first, and
        // the first match wins.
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
        // The latest dialog Robolectric has recorded; whether it is still showing is not checked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    static Activity mine() throws InterruptedException {
        // Uses the sunrise account, the one most tests log in with.
        return mine("sunrise");
    }

    static Activity mine(String account) throws InterruptedException {
        // A stored login starts straight into Main, as after a restart.
        SessionTest.logIn(account, "123456");
        Activity main = Screens.launch(RuntimeEnvironment.getApplication(), 4000);
        // Clicks the Mine label inside the bottom tab bar and returns the screen that lands on.
        return click(main, main.findViewById(com.ww.iopgps.R.id.bottomTabBar), main.getString(com.ww.iopgps.R.string.mine));
    }

    @Test
    public void sendingACommandShowsTheDevicesReply() throws Exception {
        SessionTest.logIn("sunrise", "123456");
        Activity screen = open(InstructionActivityV2.class, "imei", IMEI);
        click(screen, root(screen), "Query status");
        // A command without parameters first asks for confirmation in a dialog.
        assertTrue(Screens.visibleTexts(dialog()).toString(), Screens.visibleTexts(dialog()).contains("Confirm Query status?"));
        click(screen, dialog(), "Confirm");
        // Gives the server and device time to answer before the reply dialog is read.
        settle(3000);
        List<String> reply = Screens.visibleTexts(dialog());
        // The reply dialog carries the device's status answer.
        assertTrue(reply.toString(), reply.toString().contains("Battery:100%"));
    }

    /** Opens the send form of a command from the device's command list, types {@code value} into its field and sends it. */
    static Activity sendFromForm(String command, String value) throws InterruptedException {
        SessionTest.logIn("sunrise", "123456");
        Activity screen = open(InstructionActivityV2.class, "imei", IMEI);
        Activity form = click(screen, root(screen), command);
        // A command with parameters opens a send form instead of a confirmation dialog.
        assertEquals(InstructionSendActivityV2.class, form.getClass());
        ((TextView) form.findViewById(com.ww.iopgps.R.id.input_editText)).setText(value);
        click(form, root(form), "Send");
        settle(3000);
        return form;
    }

    @Test
    public void aCommandWithParametersIsSentWithTheValuesOfItsForm() throws Exception {
        Activity form = sendFromForm("Upload interval", "120");
        assertTrue(Screens.visibleTexts(root(form)).contains("Interval (seconds)")); // the field's label: the parameter's name
        List<String> reply = Screens.visibleTexts(dialog());
        // The device echoes the sent value, 120, in its reply.
        assertTrue(reply.toString(), reply.toString().contains("TIMER,120:OK"));
    }

    @Test
    public void aCommandThatNeedsAPasswordIsSentOnlyWithTheRightOne() throws Exception {
        Activity form = sendFromForm("Cut fuel", "654321");
        // The wrong password, 654321, is refused with a toast before anything is sent.
        assertEquals("The password is wrong", EventTest.toast());
        ((TextView) form.findViewById(com.ww.iopgps.R.id.input_editText)).setText("123456");
        click(form, root(form), "Send");
        settle(3000);
        List<String> reply = Screens.visibleTexts(dialog());
        // With 123456 the command goes out and the success reply is shown.
        assertTrue(reply.toString(), reply.toString().contains("Fuel cut off: Success"));
    }

    @Test
    public void theHistoryListsASentCommand() throws Exception {
        SessionTest.logIn("sunrise", "123456");
        Activity screen = open(InstructionActivityV2.class, "imei", IMEI);
        click(screen, root(screen), "Query status");
        click(screen, dialog(), "Confirm");
        settle(3000);
        // The history is opened as its own screen for the same IMEI.
        Activity history = open(InstructionHistoryActivityV2.class, "imei", IMEI);
        settle(2000);
        assertTrue(Screens.visibleTexts(root(history)).toString(), Screens.visibleTexts(root(history)).contains("Query status"));
    }

    /** Adds a task from the list's add button: Relay on for the picked devices, sent at {@code at} (0: now). */
    static void addTask(Activity tasks, String name, long at, String... devices) throws InterruptedException {
        // The toolbar's right icon opens the add form.
        tasks.findViewById(com.ww.iopgps.R.id.toolbar_right_iv).performClick();
        Activity add = Screens.follow(RuntimeEnvironment.getApplication(), tasks, 3000);
        assertEquals(CommandTaskAddActivity.class, add.getClass());
        ((TextView) add.findViewById(com.ww.iopgps.R.id.input_name)).setText(name);
        click(add, add.findViewById(com.ww.iopgps.R.id.txt_command), ""); // the empty "Command type" row
        // Picks Relay on in the command dialog the empty row opened.
        click(add, dialog(), "Relay on");
        ((TextView) add.findViewById(com.ww.iopgps.R.id.txt_pwd)).setText("123456");
        // at of 0 skips the time picker, and the task is sent at once.
        if (at != 0) {
            click(add, add.findViewById(com.ww.iopgps.R.id.txt_time), "");
            ((DatePickView) dialog().findViewById(com.ww.iopgps.R.id.pick_view)).setDefaultDate(at); // the wheels turned to it
            // OK closes the picker and keeps the set time.
            click(add, dialog(), "OK");
        }
        // The device picker hands its choice back as an activity result.
        add.findViewById(com.ww.iopgps.R.id.custom_add_device).performClick();
        // The device picker is not run by Robolectric; the intent it was started with is used to
        // build it by hand.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(CommandDeviceSelectActivity.class, pick).setup().get();
        settle(2000);
        RecyclerView rows = picker.findViewById(com.ww.iopgps.R.id.recycler_view);
        rows.measure(0, 0);
        // A 1080 by 1920 layout makes the RecyclerView bind its rows so device names can be found.
        rows.layout(0, 0, 1080, 1920);
        for (String device : devices) {
            click(picker, root(picker), device);
        }
        click(picker, root(picker), picker.getString(com.ww.iopgps.R.string.confirm));
        // Hands the picker's result code and data back to the form, as the system would once the
        // picker finishes.
        shadowOf(add).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        click(add, root(add), "Send");
        settle(2000);
        // The form finishes once the task is sent; the extra second lets the task list reload.
        assertTrue(add.isFinishing());
        settle(1000);
    }

    /** The row of a list that shows {@code text}. */
    static View row(Activity screen, String text) {
        View view = find(root(screen), text);
        assertNotNull(text + " not shown in " + Screens.visibleTexts(root(screen)), view);
        // Climbs to the RecyclerView's direct child, so the text must sit inside a RecyclerView
        // row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void aTaskCreatedFromMineIsListedWithItsCommand() throws Exception {
        Activity tasks = clickRow(mine(), "Command tasks");
        assertEquals(CommandTaskListActivity.class, tasks.getClass());
        // Sent at once, to one device.
        addTask(tasks, "Night relay", 0, "Truck 02");
        // The list that opened the form loads again and shows the task with the command of its routine.
        List<String> shown = Screens.visibleTexts(row(tasks, "Night relay"));
        assertTrue(shown.toString(), shown.contains("Cut fuel") && shown.contains("Done"));
    }

    @Test
    public void aScheduledTaskCancelledEndsWithoutACancelButton() throws Exception {
        Activity tasks = clickRow(mine(), "Command tasks");
        // Scheduled an hour ahead (3,600,000 ms), so the task is still pending and offers Cancel.
        addTask(tasks, "Morning relay", System.currentTimeMillis() + 3600_000L, "Truck 02");
        click(tasks, row(tasks, "Morning relay"), "Cancel");
        // The caller names no button colour (0): the buttons keep the layout's, not a transparent one.
        assertTrue(android.graphics.Color.alpha(((TextView) find(dialog(), "OK")).getCurrentTextColor()) > 0);
        click(tasks, dialog(), "OK");
        settle(2000);
        List<String> shown = Screens.visibleTexts(row(tasks, "Morning relay"));
        // contains compares whole texts, so "Cancelled" does not count as "Cancel": the button
        // text itself is gone.
        assertTrue(shown.toString(), shown.contains("Cancelled") && !shown.contains("Cancel"));
    }

    @Test
    public void tappingTheSortTitleListsTasksByTheirLastRun() throws Exception {
        Activity tasks = clickRow(mine(), "Command tasks");
        addTask(tasks, "Dawn relay", 0, "Truck 02");
        // Created after Dawn relay and scheduled an hour ahead, so it has not run yet.
        addTask(tasks, "Noon relay", System.currentTimeMillis() + 3600_000L, "Truck 02");
        RecyclerView rows = tasks.findViewById(com.ww.iopgps.R.id.recycler_view);
        assertTrue(Screens.visibleTexts(rows.getChildAt(0)).contains("Noon relay")); // the newest first
        // rs10390 is the sort title that switches the order.
        click(tasks, root(tasks), tasks.getString(com.ww.iopgps.R.string.rs10390));
        settle(2000);
        assertTrue(Screens.visibleTexts(rows.getChildAt(0)).contains("Dawn relay")); // the latest run first
    }

    @Test
    public void aTasksLogListsItsDevicesAndResendsToTheSilentOnes() throws Exception {
        Activity tasks = clickRow(mine("dealer"), "Command tasks");
        // Two devices of the dealer account, neither of which can answer.
        addTask(tasks, "Evening relay", 0, "Bus 04", "Stock 06");
        Activity log = click(tasks, row(tasks, "Evening relay"), "Log");
        assertEquals(CommandTaskLogActivity.class, log.getClass());
        settle(1000);
        // One run: two devices, neither answered (Bus 04 has expired, Stock 06 has not come online).
        View run = row(log, "Evening relay");
        // The counters read all, replied, unanswered: 2 devices, 0 replies, 2 without an answer.
        assertEquals("2 0 2", ((TextView) run.findViewById(com.ww.iopgps.R.id.num_all)).getText() + " "
                + ((TextView) run.findViewById(com.ww.iopgps.R.id.num_replied)).getText() + " " + ((TextView) run.findViewById(com.ww.iopgps.R.id.num_unanswered)).getText());
        // All opens the list of every device in that run.
        Activity devices = click(log, row(log, "Evening relay"), "All");
        assertEquals(CommandTaskHistoryActivity.class, devices.getClass());
        settle(1000);
        List<String> listed = Screens.visibleTexts(root(devices));
        assertTrue(listed.toString(), listed.contains("Bus 04") && listed.contains("Stock 06"));
        // Resend first asks for the command password in a dialog.
        click(log, row(log, "Evening relay"), "Resend");
        ((TextView) dialog().findViewById(com.ww.iopgps.R.id.txt_pwd)).setText("123456");
        click(log, dialog(), "Resend");
        settle(2000);
        // The resend is kept as a new run of the task.
        assertEquals(2, java.util.Collections.frequency(Screens.visibleTexts(root(log)), "Evening relay"));
    }

    /** The tracker answers over its notify characteristic, in the frames BluetoothProtocolParser reads. */
    static void answer(BluetoothGatt gatt, BluetoothGattCharacteristic port, String frame) throws InterruptedException {
        // Puts the frame's bytes on the characteristic and calls the app's GATT callback directly,
        // as a notification from the tracker would.
        port.setValue(HexUtil.hexStringToBytes(frame));
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, port);
        settle(500);
    }

    static String ascii(String text) {
        // Upper-cased because frames are compared as hex text, where case matters.
        return BluetoothProtocolParser.INSTANCE.strToASCII(text).toUpperCase();
    }

    @Test
    public void relayOffSentToAScannedTrackerShowsItsReplyAndIsKept() throws Exception {
        BluetoothAdapter.getDefaultAdapter().enable(); // the phone's Bluetooth is on
        Activity list = clickRow(mine(), "Bluetooth commands");
        settle(1000); // the list's opening refresh
        // The tracker's radio: a GATT service whose characteristic takes writes and notifies.
        BluetoothDevice tracker = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        // This scanned name is what the list shows until the tracker logs in.
        shadowOf(tracker).setName("GT06_@860000000000002");
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"), 0);
        BluetoothGattCharacteristic port = new BluetoothGattCharacteristic(UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE);
        port.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(port);
        // Each GATT connection to this tracker gets the service to discover; the second device
        // gets none and is never connected.
        shadowOf(tracker).setGattConnectionInterceptor(gatt -> shadowOf(gatt).addDiscoverableService(service));
        // Scan results go straight into the helper's scan callback, with signal strengths -50 and
        // -60; the list shows them in that order.
        BluetoothHelper.getInstance().scanCallback.onScanResult(1, new ScanResult(tracker, null, -50, 0));
        BluetoothDevice other = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:77");
        shadowOf(other).setName("GT06_@860000000000003");
        BluetoothHelper.getInstance().scanCallback.onScanResult(1, new ScanResult(other, null, -60, 0));
        settle(500);
        RecyclerView rows = list.findViewById(com.ww.iopgps.R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Before either has logged in, each row shows the tracker's scanned name.
        assertEquals(List.of("GT06_@860000000000002", "GT06_@860000000000003"), Screens.visibleTexts(rows));
        rows.getChildAt(0).performClick();
        settle(500);
        // The first GATT connection the app opened to the tracker.
        BluetoothGatt gatt = shadowOf(tracker).getBluetoothGatts().get(0);
        // Reports the link as connected so the app goes on to discover services and write.
        shadowOf(gatt).notifyConnection(tracker.getAddress());
        settle(1000);
        // The app asks for the login (ready packet); the tracker logs in with its IMEI and password.
        assertEquals(BluetoothProtocolParser.INSTANCE.createStartData(), HexUtil.bytesToHexString(shadowOf(gatt).getLatestWrittenBytes()));
        // The login frame carries the IMEI and password as ASCII hex after "01".
        answer(gatt, port, BluetoothProtocolParser.INSTANCE.createData("7979", "94", "01" + ascii("*N:860000000000002*P:123456"), ""));
        // The app answers the login with its success frame.
        assertEquals(BluetoothProtocolParser.INSTANCE.createSuccessData(), HexUtil.bytesToHexString(shadowOf(gatt).getLatestWrittenBytes()));
        // The tracker's own success frame lets the app open the command screen.
        answer(gatt, port, BluetoothProtocolParser.INSTANCE.createSuccessData());
        Activity instruct = Screens.follow(RuntimeEnvironment.getApplication(), list, 1000);
        assertEquals(BlueToothInstructActivity.class, instruct.getClass());
        click(instruct, root(instruct), "Relay off");
        // press rather than click, so the written bytes are read at once, before the link sends
        // anything else.
        press(dialog(), "OK");
        // The relay command is what the tracker receives (before the link's next ready packet).
        assertTrue(HexUtil.bytesToHexString(shadowOf(gatt).getLatestWrittenBytes()).contains(ascii("RELAY,0#")));
        // Its answer: protocol 15, the length of server flag and text, the flag, the text, the language.
        String reply = ascii("Fuel restored: Success");
        // The length field counts bytes: "Fuel restored: Success" is 22 characters, 44 hex digits,
        // 22 bytes, plus 4 for the flag gives 26.
        answer(gatt, port, BluetoothProtocolParser.INSTANCE.createData("7878", "15",
                BluetoothProtocolParser.INSTANCE.intToHex(4 + reply.length() / 2, 2) + "00000000" + reply + "0002", ""));
        assertTrue(Screens.visibleTexts(dialog()).toString(), Screens.visibleTexts(dialog()).toString().contains("Fuel restored: Success"));
        // The reply dialog also names the tracker's IMEI.
        assertTrue(Screens.visibleTexts(dialog()).toString(), Screens.visibleTexts(dialog()).contains("IMEI：860000000000002"));
        settle(1000);
        // The toolbar's right icon opens the Bluetooth command history.
        instruct.findViewById(com.ww.iopgps.R.id.toolbar_right_iv).performClick();
        Activity history = Screens.follow(RuntimeEnvironment.getApplication(), instruct, 2000);
        settle(1500);
        List<String> kept = Screens.visibleTexts(root(history));
        // The history keeps the command, the tracker's reply and its IMEI.
        assertTrue(kept.toString(), kept.contains("Relay off") && kept.contains("Fuel restored: Success") && kept.contains("860000000000002"));
    }

    @Test
    public void aTrackerFrameTooShortToReadIsRefusedWithoutACrash() {
        // A notified frame of one byte: no start marker, length or CRC can be read from it.
        BluetoothGattCharacteristic port = new BluetoothGattCharacteristic(UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        // One byte is all the frame holds.
        port.setValue(new byte[]{0x78});
        // Called straight on the shared helper's callback with a null gatt; the test passes if no
        // exception escapes.
        BluetoothHelper.getInstance().gattCallback.onCharacteristicChanged(null, port);
    }

    @Test
    public void aPickedModelsServerAddressShowsByDomainOrIp() throws Exception {
        com.ww.tracknew.wkfragement.IterManagerFragmentV2 m = DealerTest.dashboard();
        // The left panel's status text opens the add screen.
        Activity add = DealerTest.click(m.getActivity(), m.getBinding().leftPanel.statusText);
        assertEquals(com.ww.track.activity.CompanyAddActivity.class, add.getClass());
        View server = add.findViewById(com.ww.iopgps.R.id.btn_server_information);
        assertFalse(server.isShown()); // no model picked yet
        Activity model = DealerTest.click(add, add.findViewById(com.ww.iopgps.R.id.tv_dev_value));
        // Picks a model from the model screen's list.
        DealerTest.clickText(model, "GT06N", com.ww.iopgps.R.id.root_view);
        // The model screen's result goes back to the add screen by hand, as in addTask.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, shadowOf(model).getResultCode(), shadowOf(model).getResultIntent());
        Activity shown = DealerTest.click(add, server);
        assertEquals(ServerInformationActivity.class, shown.getClass());
        View root = shown.getWindow().getDecorView();
        // The server address first shows as a domain.
        assertTrue(Screens.visibleTexts(root).toString(), Screens.visibleTexts(root).contains("gps.pearl-trackers.example"));
        // btn_ip switches the shown address to the IP.
        shown.findViewById(com.ww.iopgps.R.id.btn_ip).performClick();
        Screens.follow(RuntimeEnvironment.getApplication(), shown, 500);
        assertTrue(Screens.visibleTexts(root).toString(), Screens.visibleTexts(root).contains("127.0.0.1"));
    }

    /** A tablet without a messaging app: copy-and-send leaves the server screen open. */
    @Test
    public void copyAndSendWithoutAMessagingAppKeepsTheServerScreen() throws Exception {
        com.ww.tracknew.wkfragement.IterManagerFragmentV2 m = DealerTest.dashboard();
        Activity add = DealerTest.click(m.getActivity(), m.getBinding().leftPanel.statusText);
        Activity model = DealerTest.click(add, add.findViewById(com.ww.iopgps.R.id.tv_dev_value));
        DealerTest.clickText(model, "GT06N", com.ww.iopgps.R.id.root_view);
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, shadowOf(model).getResultCode(), shadowOf(model).getResultIntent());
        Activity shown = DealerTest.click(add, add.findViewById(com.ww.iopgps.R.id.btn_server_information));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // nothing handles smsto:
        ((ServerInformationActivity) shown).getBinding().headerText.performClick();
        // The failed start must leave the server screen open.
        assertFalse(shown.isFinishing());
    }
}
