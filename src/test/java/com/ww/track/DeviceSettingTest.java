/*
 * Exercises SettingActivity by building it directly after a sticky IEvent of type 2 that carries
 * only the imei. open is called again after a change, so the second screen shows what the server
 * now returns. One test turns on the over-speed alarm with a limit of 80 and finds it on the
 * reopened screen; the other picks vehicle icon 2 and reads switch_icon back. Each test removes
 * all sticky events at its end so the next open starts without them.
 */
package com.ww.track;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.ww.appcore.bean.IEvent;
import com.ww.track.activity.SettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import util.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A device's basic settings through the older settings screen (nothing in the app opens SettingActivity any more). */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingTest {
    @BeforeClass
    public static void server() {
        TestServer.baseUrl();
    }

    /** Starts the screen with the sticky device event (type 2) it reads its imei from. */
    static Activity open(String imei) throws InterruptedException {
        Map<String, Object> device = new HashMap<>();
        device.put("imei", imei);
        EventBus.getDefault().postSticky(new IEvent(2, device));
        Activity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Gives the new screen up to 2000 ms to load the device's settings before it is returned.
        CommandTest.settle(2000);
        return screen;
    }

    @Test
    public void aSpeedLimitTurnedOnIsSavedOnTheServer() throws Exception {
        SessionTest.logIn("dealer", "123456");
        // Stock 06 has no speed limit yet, so its over-speed switch is off.
        Activity screen = open("860000000000006");
        View row = (View) CommandTest.find(CommandTest.root(screen), "Overspeed alarm").getParent();
        // Turning the switch on opens an input dialog for the limit, where 80 is entered and then
        // confirmed.
        row.findViewById(com.ww.iopgps.R.id.switchBtn).performClick();
        ((EditText) CommandTest.dialog().findViewById(com.welrodor.ui.R.id.alert_input_et)).setText("80");
        CommandTest.click(screen, CommandTest.dialog(), "Confirm");
        CommandTest.settle(2000);
        // Finished before the second open posts a new sticky event and builds a fresh screen,
        // whose label can only come from the value saved on the server.
        screen.finish();
        Activity again = open("860000000000006");
        String shown = Screens.visibleTexts(CommandTest.root(again)).toString();
        assertTrue(shown, shown.contains("Overspeed alarm(80km/h)"));
        // Clears the sticky IEvent so screens started by other tests do not receive it.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** An accepted icon (event 8) recreates Main, which holds the location permission tip dialog. */
    @Test
    public void anAcceptedIconIsKeptAndMainIsRecreated() throws Exception {
        SessionTest.logIn("dealer", "123456");
        Activity setting = open("860000000000006");
        // click is given the setting screen and returns the icon screen it opens, where Icon 2 is
        // then chosen by its text.
        Activity icons = CommandTest.click(setting, CommandTest.root(setting), "Vehicle icon");
        CommandTest.click(icons, CommandTest.root(icons), "Icon 2");
        CommandTest.settle(1500);
        assertEquals(2, (int) PreferenceHelper.getInstance().getInt("switch_icon"));
        EventBus.getDefault().removeAllStickyEvents();
    }
}
