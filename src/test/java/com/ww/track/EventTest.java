/*
 * Drives the linkage-event screens under Robolectric against the test server, logged in as the
 * dealer, from Mine's row through the event list, its filter, switch, logs, edit form, push,
 * command and webhook sub-screens, creation and deletion. Helpers walk view trees to find and
 * click views by id or text, read the latest toast and hand sub-screen results back by hand. Tests
 * run in name order because they share the server's stored event: b switches it off, c expects
 * that switch-off as the latest log entry, d renames it and z deletes it.
 */
package com.ww.track;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ww.appcore.bean.AssociationCommandActionBean;
import com.ww.iopgps.R;
import com.ww.track.fragment.MineFragment;
import com.ww.tracknew.wkactivity.AssociationActionCommandActivity;
import com.ww.tracknew.wkactivity.AssociationAddActivity;
import com.ww.tracknew.wkactivity.AssociationEventFenceRouteSelectActivity;
import com.ww.tracknew.wkactivity.AssociationEventListActivity;
import com.ww.tracknew.wkactivity.AssociationEventLogDetailActivity;
import com.ww.tracknew.wkactivity.AssociationEventTypeSelectActivity;
import com.ww.tracknew.wkactivity.AssociationEventLogListActivity;
import com.ww.tracknew.wkactivity.AssociationPushSettingActivity;
import com.ww.tracknew.wkactivity.AssociationWebHookSettingActivity;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.binding.AbstractCommandBinding;
import app.binding.SearchInputBinding;
import util.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Linkage events (list, create and edit, logs, webhook). The stand-in keeps changes, so the order is fixed. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EventTest {
    @BeforeClass
    public static void server() {
        // Runs once for the whole class, before the first test.
        TestServer.baseUrl();
    }

    private static Application app() {
        // Every Screens.follow call below takes this application together with the screen it
        // follows from.
        return RuntimeEnvironment.getApplication();
    }

    /** Logs in as the dealer (who owns the stored event) and opens Mine's linkage-event row. */
    static Activity openEventList() throws InterruptedException {
        Activity main = SessionTest.logIn("dealer", "123456");
        // If several MineFragment instances are attached, the last one wins; if none is, mine
        // stays null and the next line throws.
        MineFragment mine = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        ListView list = mine.groupList2;
        // Rows are matched by the id of their item, not by their position, and each match is
        // clicked with its index passed as both position and id.
        for (int i = 0; i < mine.group2Items.size(); i++) {
            if (mine.group2Items.get(i).getId().equals("Associated_event")) list.performItemClick(list, i, i);
        }
        return Screens.follow(app(), main, 4000);
    }

    /** Clicks a view of the first row of the list. */
    static Activity clickInFirstRow(Activity list, int id) throws InterruptedException {
        // getChildAt(0) is the first laid-out row, so the list must already hold at least one row
        // or the lookup throws.
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        rows.getChildAt(0).findViewById(id).performClick();
        return Screens.follow(app(), list, 3000);
    }

    static String texts(Activity a) {
        // String.valueOf renders the list in bracketed form, for example [Depot exit notice, Leave
        // fence]. Assertions match against that joined string, which is why one test checks an
        // ending with a closing bracket.
        return String.valueOf(Screens.visibleTexts(a.getWindow().getDecorView()));
    }

    /** The text of the latest toast; the app's toasts carry it in their own view. */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // Returns null when no toast was shown. Otherwise it uses the text set on the toast
        // itself, and for a toast built with its own view it falls back to the first non-empty
        // text in that view.
        return t == null ? null : ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast() : firstText(t.getView());
    }

    private static String firstText(View v) {
        // Depth-first, parents before children. A TextView with empty text is skipped, and the
        // first non-empty text found anywhere below is returned.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String s = firstText(((ViewGroup) v).getChildAt(i));
            if (s != null) return s;
        }
        return null;
    }

    /** Clicks the view of the latest dialog that shows the text. */
    static void clickText(Activity a, String text) {
        // Searches only the activity's own window. The assertion message is the text that was
        // looked for.
        assertTrue(text, click(a.getWindow().getDecorView(), text));
    }

    static void clickInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(click(d.getWindow().getDecorView(), text));
        // Lets any work the click posted to the main thread run before the test goes on.
        ShadowLooper.idleMainLooper();
    }

    private static boolean click(View v, String text) {
        // contentEquals compares against the CharSequence without converting it. A matching view
        // with no click listener makes performClick return false, so the search goes on to later
        // siblings.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Hands a finished sub-screen's result back to the screen that opened it. */
    static void returnResult(Activity from, Activity to) {
        // Robolectric matches the opener's request by the finished screen's intent and delivers
        // its result code and data, as the system would after finish.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void a_theListShowsTheAccountsEvents() throws Exception {
        Activity list = openEventList();
        assertEquals(AssociationEventListActivity.class, list.getClass());
        assertTrue(texts(list), texts(list).contains("Depot exit notice"));
        assertTrue(texts(list), texts(list).contains("Leave fence"));
    }

    @Test
    public void a_filteringFromNowHidesAnEventLastChangedBefore() throws Exception {
        Activity list = openEventList();
        ((ViewGroup) list.findViewById(R.id.toolbar_right_Layout)).getChildAt(1).performClick(); // the filter icon
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS); // it opens once the keyboard is down
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.btn_start_date).performClick();
        // Confirming the picker without changing it makes the start date the current moment, so
        // the stored event, last changed earlier, falls outside the filter.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick(); // the picker opens at now
        filter.findViewById(R.id.btn_sure).performClick();
        // Waits on the same list screen for the filtered reload.
        Screens.follow(app(), list, 3000);
        assertFalse(texts(list), texts(list).contains("Depot exit notice"));
    }

    @Test
    public void b_switchingAnEventOffIsConfirmedByTheServer() throws Exception {
        Activity list = openEventList();
        // The first row is the stored event, which is on at this point, so this tap switches it
        // off on the server.
        clickInFirstRow(list, R.id.switch_event);
        assertEquals(list.getString(R.string.rs10497), toast());
    }

    @Test
    public void c_theLogListShowsTheEventsChanges() throws Exception {
        // The log's newest entry is b's switch-off, so this test depends on b having run first.
        Activity logs = clickInFirstRow(openEventList(), R.id.log);
        assertEquals(AssociationEventLogListActivity.class, logs.getClass());
        assertTrue(texts(logs), texts(logs).contains("Depot exit notice"));
        // The switch-off of the test before is the latest change: its detail shows the state before and after.
        Activity detail = clickInFirstRow(logs, R.id.detail);
        assertEquals(AssociationEventLogDetailActivity.class, detail.getClass());
        // The detail screen's texts joined by String.valueOf end with the state pairs and the
        // closing bracket, for example ..., State, On, After the change, State, Off].
        assertTrue(texts(detail), texts(detail).endsWith("Before the change, State, On, After the change, State, Off]"));
    }

    @Test
    public void d_editingAnEventRenamesItOnTheServer() throws Exception {
        Activity list = openEventList();
        Activity edit = clickInFirstRow(list, R.id.detail);
        assertEquals(AssociationAddActivity.class, edit.getClass());
        assertTrue(texts(edit), texts(edit).contains("Depot exit notice"));
        AbstractCommandBinding b = ((AssociationAddActivity) edit).getBinding();
        b.mTxtCommandContent.setText("Depot exit alert");
        // mTxtCommandValue acts as the form's submit.
        b.mTxtCommandValue.performClick();
        Screens.follow(app(), edit, 3000);
        // The form finishes itself only after the server accepts the change.
        assertTrue(edit.isFinishing());
        // Robolectric does not resume the list when the form finishes, so onResume is called by
        // hand; the new name appears only once the list reloads.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        Screens.follow(app(), list, 2000);
        assertTrue(texts(list), texts(list).contains("Depot exit alert"));
    }

    @Test
    public void e_thePushSettingIsShownOnTheEventForm() throws Exception {
        Activity edit = clickInFirstRow(openEventList(), R.id.detail);
        AbstractCommandBinding b = ((AssociationAddActivity) edit).getBinding();
        // mLayoutRow3 opens the push settings of the event being edited.
        b.mLayoutRow3.performClick();
        Activity push = Screens.follow(app(), edit, 3000);
        assertEquals(AssociationPushSettingActivity.class, push.getClass());
        // The event's stored choice: app push on, email push off.
        app.binding.SettingsBinding sb = ((AssociationPushSettingActivity) push).getBinding();
        assertTrue(sb.switch2.isChecked());
        assertFalse(sb.switch3.isChecked());
    }

    @Test
    public void e_aCommandActionNeedsACommandChosen() throws Exception {
        Activity edit = clickInFirstRow(openEventList(), R.id.detail);
        ((AssociationAddActivity) edit).getBinding().mLayoutPwd.performClick();
        Activity command = Screens.follow(app(), edit, 3000);
        assertEquals(AssociationActionCommandActivity.class, command.getClass());
        clickText(command, command.getString(R.string.rs10207));
        ShadowLooper.idleMainLooper();
        // With no command chosen, the confirm shows this toast and the screen stays open.
        assertEquals(command.getString(R.string.rs10369), toast());
        assertFalse(command.isFinishing());
    }

    @Test
    public void e_withoutTheCommandPermissionTheActionComesBackUnchanged() throws Exception {
        // Set before the screen is built, so it takes effect when the screen is created.
        PreferenceHelper.getInstance().put("NET_INSTRUCT_PERMISSION", false);
        AssociationCommandActionBean action = new AssociationCommandActionBean();
        action.setRoutine("0");
        action.setFormat("RELAY,1#");
        action.getDevices().add("860000000000001");
        Intent intent = new Intent(app(), AssociationActionCommandActivity.class).putExtra("data", action);
        // Built directly with the action in the data extra, without logging in or going through
        // the form.
        Activity command = Robolectric.buildActivity(AssociationActionCommandActivity.class, intent).setup().get();
        clickText(command, command.getString(R.string.rs10207));
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the screen closes 50 ms after the tap
        // The check relies on the bean's equals to find the returned action equal to the one
        // passed in.
        assertEquals(action, shadowOf(command).getResultIntent().getParcelableExtra("data"));
    }

    @Test
    public void f_aWebhookAddressIsCheckedByTheServer() throws Exception {
        Activity edit = clickInFirstRow(openEventList(), R.id.detail);
        ((AssociationAddActivity) edit).getBinding().mLayoutRow6.performClick();
        Activity hook = Screens.follow(app(), edit, 3000);
        assertEquals(AssociationWebHookSettingActivity.class, hook.getClass());
        SearchInputBinding b = ((AssociationWebHookSettingActivity) hook).getBinding();
        // cancelText serves as the save button on this screen. The first toast's wording comes
        // from the server's reply.
        b.searchInput.setText("ftp://hooks.example");
        b.cancelText.performClick();
        Screens.follow(app(), hook, 2000);
        assertEquals("The webhook address must start with http:// or https://", toast());
        b.searchInput.setText("https://hooks.example/fleet");
        b.cancelText.performClick();
        Screens.follow(app(), hook, 2000);
        assertEquals(hook.getString(R.string.rs10121), toast());
    }

    @Test
    public void g_aCreatedEventIsListedWithItsChoices() throws Exception {
        Activity list = openEventList();
        // Child 0 of the toolbar's right layout is the add icon.
        android.widget.ImageView add = (android.widget.ImageView) ((ViewGroup) list.findViewById(R.id.toolbar_right_Layout)).getChildAt(0);
        add.performClick();
        Activity form = Screens.follow(app(), list, 3000);
        assertEquals(AssociationAddActivity.class, form.getClass());
        AbstractCommandBinding b = ((AssociationAddActivity) form).getBinding();
        b.mTxtCommandContent.setText("Night move alert");
        b.mInputDevice.getEditText().setText("860000000000001");
        // Trigger: the first alarm type the server offers.
        b.mLayoutCommand.findViewById(R.id.layout_type).performClick();
        Activity types = Screens.follow(app(), form, 3000);
        assertEquals(AssociationEventTypeSelectActivity.class, types.getClass());
        // The type's name is read before the row is tapped, so it can later be looked for on the
        // list.
        String type = ((TextView) clickInFirstRowView(types, R.id.name)).getText().toString();
        clickInFirstRowView(types, R.id.root_view).performClick();
        // The form receives the chosen type only through this manual hand-back.
        returnResult(types, form);
        // Action: a webhook.
        b.mLayoutRow6.performClick();
        Activity hook = Screens.follow(app(), form, 3000);
        ((AssociationWebHookSettingActivity) hook).getBinding().searchInput.setText("https://hooks.example/night");
        clickText(hook, hook.getString(R.string.rs10207));
        // Idling 100 ms covers the 50 ms delay before the screen closes.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the screen closes 50 ms after the tap
        assertTrue(hook.isFinishing());
        returnResult(hook, form);
        // The form shows the returned address here once the result is delivered.
        assertEquals("https://hooks.example/night", b.mTxtTip2.getText().toString());
        b.mTxtCommandValue.performClick();
        Screens.follow(app(), form, 3000);
        assertTrue(form.isFinishing());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        Screens.follow(app(), list, 2000);
        assertTrue(texts(list), texts(list).contains("Night move alert"));
        assertTrue(texts(list), texts(list).contains(type));
        // A new event is enabled.
        assertTrue(((android.widget.CompoundButton) CommandTest.row(list, "Night move alert").findViewById(R.id.switch_event)).isChecked());
    }

    @Test
    public void g_aTappedFenceStaysChosenWhileTypingASearch() throws Exception {
        SessionTest.logIn("dealer", "123456");
        Intent intent = new Intent(app(), AssociationEventFenceRouteSelectActivity.class).putExtra("isFence", true);
        // Following the freshly built screen waits for its fence list to load.
        Activity select = Screens.follow(app(), Robolectric.buildActivity(AssociationEventFenceRouteSelectActivity.class, intent).setup().get(), 3000);
        clickInFirstRowView(select, R.id.root_view).performClick();
        ((AssociationEventFenceRouteSelectActivity) select).getBinding().input.setText("Futian");
        ShadowLooper.idleMainLooper();
        clickText(select, select.getString(R.string.rs10207));
        java.util.ArrayList<android.os.Parcelable> chosen = shadowOf(select).getResultIntent().getParcelableArrayListExtra("checkList");
        // Exactly one fence: the one tapped before the search.
        assertEquals(1, chosen.size());
    }

    static View clickInFirstRowView(Activity a, int id) {
        RecyclerView rows = a.findViewById(R.id.recycler_view);
        View row = rows.getChildAt(0);
        // Returns the row itself when it carries the id, otherwise the matching view inside it, or
        // null when neither has it.
        return row.getId() == id ? row : row.findViewById(id);
    }

    // ---------------------------------------------------------------- last: removes the event

    @Test
    public void z_deletingAnEventTakesItOffTheList() throws Exception {
        Activity list = openEventList();
        // Named to run last, so the event the earlier tests depend on is deleted only after them.
        clickInFirstRow(list, R.id.cancel);
        // Confirms the dialog by its button text, the replay_time_confirm string.
        clickInDialog(list.getString(R.string.replay_time_confirm));
        Screens.follow(app(), list, 2000);
        // Checking the shared prefix covers both the stored name and d's rename, "Depot exit
        // alert".
        assertFalse(texts(list), texts(list).contains("Depot exit"));
    }
}
