/*
 * Drives a dealer's management tab under Robolectric through logins, clicks, touch taps and
 * dialogs, and asserts the numbers and texts the screens show as the server's data changes. Each
 * test starts from a login helper, then opens screens with click or tap, and each returns what
 * Screens.follow yields after the action, which callers cast to the screen that opened. Dialogs
 * are found through ShadowDialog, mostly the latest one shown. The tests run in name order, so
 * each letter prefix groups them and later groups see what earlier ones left on the server, such
 * as spent cards, new customers and moved devices.
 */
package com.ww.track;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.welrodor.zxing.camera.CameraManager;
import com.ww.iopgps.R;
import com.ww.track.activity.BatchRenewalActivity;
import com.ww.track.activity.DeviceTypeSelectActivity;
import com.ww.track.activity.MainActivity;
import com.ww.track.activity.ScanCaptureActivity;
import com.ww.track.widget.QuicklyAddDeviceEditTextView;
import com.ww.tracknew.utils.AccountEventBus;
import com.ww.tracknew.wkactivity.RenewalAddDeviceActivity;
import com.ww.tracknew.wkfragement.IterManagerFragmentV2;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.binding.ManagerBaseBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A dealer's management tab and the screens it opens, and the IMEI check, against the stand-in server. The stand-in keeps changes, so the order is fixed. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DealerTest {
    /**
     * Runs once before the first test of the class, so TestServer.baseUrl is called before any
     * login.
     */
    @BeforeClass
    public static void server() {
        TestServer.baseUrl();
    }

    /**
     * The application Robolectric created for the running test; the helpers pass it to
     * Screens.follow with the activity they act on.
     */
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs the dealer in, opens the management tab and picks the dealer's own account in its org tree. */
    static IterManagerFragmentV2 dashboard() throws InterruptedException {
        AccountEventBus.getInstance().listeners.clear(); // the screens of earlier tests stay subscribed
        MainActivity main = (MainActivity) SessionTest.logIn("dealer", "123456");
        // Page 1 of the view pager holds the management fragment; idling the main looper lets the
        // page attach before the fragment list is searched.
        main.mViewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        IterManagerFragmentV2 manager = null;
        // The loop keeps the last IterManagerFragmentV2 the fragment manager holds; the click
        // below needs one to exist.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IterManagerFragmentV2) manager = (IterManagerFragmentV2) f;
        }
        // Clicking the account name opens the org-tree dialog that pickInTree then searches.
        manager.getViewModel().accountNameView.performClick();
        pickInTree(main, "Pearl River Trackers");
        return manager;
    }

    /** Clicks the named row of the org-tree dialog that is showing. */
    static void pickInTree(Activity on, String name) throws InterruptedException {
        // Follows first so the dialog's rows are bound before they are searched; only the
        // RecyclerView's current child views are checked, so a row not laid out is never found.
        Screens.follow(app(), on, 1500);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Dialogs that were shown but have since closed are skipped; the first showing dialog
            // with a matching row wins.
            RecyclerView rows = d.isShowing() ? d.findViewById(R.id.myrecycleview_common) : null;
            for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
                TextView row = rows.getChildAt(i).findViewById(R.id.name);
                // contentEquals compares characters only, so a styled row text still matches the
                // plain name.
                if (name.contentEquals(row.getText())) {
                    row.performClick();
                    Screens.follow(app(), on, 1500);
                    return;
                }
            }
        }
        // Fails with the texts of the latest dialog, which shows what the tree held instead.
        throw new AssertionError("no tree row " + name + " in " + texts(ShadowDialog.getLatestDialog()));
    }

    /**
     * Reads the descendant tagged "number", the counter inside each number view of the panel.
     */
    static String number(View numberView) {
        return ((TextView) numberView.findViewWithTag("number")).getText().toString();
    }

    /**
     * Callers cast the result to the screen the click opens, such as BatchRenewalActivity, or
     * ignore it when the click stays on the same screen.
     */
    static Activity click(Activity on, View v) throws InterruptedException {
        v.performClick();
        return Screens.follow(app(), on, 3000);
    }

    static String texts(Activity a) {
        // The visible texts as one string in list form, like "[Customers, Reports]"; used both for
        // contains checks and as the assertion message.
        return String.valueOf(Screens.visibleTexts(a.getWindow().getDecorView()));
    }

    /** Presses the right (confirm) button of the app's alert dialog that shows last. */
    static void confirm(Activity on) throws InterruptedException {
        // Needs a dialog to have been shown; the right button of the last one is pressed even if
        // an earlier dialog is still open.
        ShadowDialog.getLatestDialog().findViewById(com.welrodor.ui.R.id.alert_right_tv).performClick();
        Screens.follow(app(), on, 2000);
    }

    static String texts(Dialog d) {
        return String.valueOf(Screens.visibleTexts(d.getWindow().getDecorView()));
    }

    static void chooseItem(Activity on, int index) throws InterruptedException {
        // The latest dialog must be an androidx AlertDialog with a list; the click passes a null
        // view and uses the index as both position and id, so index 1 picks the second entry.
        android.widget.ListView items = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(null, index, index);
        Screens.follow(app(), on, 1000);
    }

    @Test
    public void b_theDashboardShowsTheChosenAccountsCardsDevicesAndCustomers() throws Exception {
        IterManagerFragmentV2 m = dashboard();
        ManagerBaseBinding panel = m.getBinding().leftPanel;
        // customers, one-year cards, all devices of the account and those below it
        assertEquals("1", number(panel.firstNumberView));
        assertEquals("20", number(panel.eighthNumberView));
        assertEquals("4", number(panel.seventhNumberView));
        // The panel's texts are also checked for "null", which a label shows when a value it joins
        // is missing.
        String words = String.valueOf(Screens.visibleTexts(panel.getRoot()));
        assertTrue(words, words.contains("Customers") && words.contains("Total devices") && words.contains("Create customer")
                && words.contains("Reports") && !words.contains("null"));
        // without the sub-accounts: the dealer's own two devices
        click(m.getActivity(), panel.expandLayout);
        assertEquals("2", number(panel.seventhNumberView));
    }

    /** Logs the dealer in by its e-mail and opens the management tab. */
    static IterManagerFragmentV2 emailPanel() throws InterruptedException {
        AccountEventBus.getInstance().listeners.clear();
        // Same steps as dashboard with the e-mail login, but no tree row is picked, so the panel
        // shows the logged-in account; it follows the screen instead of only idling the looper.
        MainActivity main = (MainActivity) SessionTest.logIn("sales@pearl-trackers.example", "123456");
        main.mViewPager.setCurrentItem(1);
        Screens.follow(app(), main, 2000);
        IterManagerFragmentV2 m = null;
        // As in dashboard, the last matching fragment is kept; null is returned when the tab holds
        // none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IterManagerFragmentV2) m = (IterManagerFragmentV2) f;
        }
        return m;
    }

    @Test
    public void b_anEmailLoginSeesItsOwnPanelWithTheTitlesOfItsNumbers() throws Exception {
        IterManagerFragmentV2 m = emailPanel();
        // The e-mail login is served by the right panel: its totals show while the left panel's
        // bottom part stays hidden.
        assertTrue(m.getBinding().rightPanel.totalLayout.isShown());
        assertFalse(m.getBinding().leftPanel.bottomLayout.isShown());
        String words = String.valueOf(Screens.visibleTexts(m.getBinding().rightPanel.totalLayout));
        assertTrue(words, words.contains("Stock") && words.contains("Inactive") && !words.contains("null"));
    }

    /** Taps the middle of a view as a finger would: the touch goes through the window to whichever view takes it. */
    static void tap(Activity on, View v) throws InterruptedException {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The point is the window location plus half the size: a view at (100, 200) in the window,
        // 80 wide and 40 high, is tapped at (140, 220).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Unlike performClick, the events pass through the root view's hit testing, so the view
        // under the point must be shown and laid out; both share the down time and the up comes 50
        // ms later.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screens.follow(app(), on, 3000);
    }

    @Test
    public void b_aTapOnTheSubAccountSwitchCountsWithoutTheSubAccounts() throws Exception {
        IterManagerFragmentV2 m = dashboard();
        ManagerBaseBinding panel = m.getBinding().leftPanel;
        // The switch is tapped, not clicked, so its checked state changes as by touch; afterwards
        // it reads unchecked and the devices counter drops from 4 to the dealer's own 2.
        tap(m.getActivity(), panel.secondSwitch);
        assertEquals("2", number(panel.seventhNumberView));
        assertFalse(panel.secondSwitch.isChecked());
    }

    @Test
    public void g_aRenewalWithOneYearCardsSpendsACardAndShowsTheNewBalance() throws Exception {
        IterManagerFragmentV2 m = dashboard();
        Activity main = m.getActivity();
        // The eighth number view opens the batch renewal screen; its card balance is read before
        // renewing.
        BatchRenewalActivity renew = (BatchRenewalActivity) click(main, m.getBinding().leftPanel.eighthNumberView);
        int before = Integer.parseInt(renew.tvYearCard.getText().toString());
        ((QuicklyAddDeviceEditTextView) renew.findViewById(R.id.input)).getEditText().setText("860000000000006");
        ((EditText) renew.findViewById(R.id.et_year)).setText("1");
        // Save asks for confirmation first; after confirm the screen shows the new balance: one
        // device for one year spends one card, so 20 would become 19.
        click(renew, renew.findViewById(R.id.tv_save));
        confirm(renew);
        assertEquals(before - 1, Integer.parseInt(renew.tvYearCard.getText().toString()));
    }

    @Test
    public void a_aRenewalOfAnUnknownImeiShowsTheCheckResult() throws Exception {
        IterManagerFragmentV2 m = dashboard();
        // Two IMEIs, one per line, go in as one batch; only the second is unknown to the server.
        BatchRenewalActivity renew = (BatchRenewalActivity) click(m.getActivity(), m.getBinding().leftPanel.eighthNumberView);
        ((QuicklyAddDeviceEditTextView) renew.findViewById(R.id.input)).getEditText().setText("860000000000006\n860000000000999");
        ((EditText) renew.findViewById(R.id.et_year)).setText("1");
        click(renew, renew.findViewById(R.id.tv_save));
        confirm(renew);
        // The check result shows in the latest dialog after confirming, with a count per outcome
        // and the reason for each failed IMEI.
        String shown = texts(ShadowDialog.getLatestDialog());
        assertTrue(shown, shown.contains("Passed: 1") && shown.contains("Failed: 1")
                && shown.contains("860000000000999") && shown.contains("The device does not exist"));
    }

    /** Clicks the view with the given text, or its nearest ancestor with the given id. */
    static Activity clickText(Activity on, String text, int id) throws InterruptedException {
        // The search starts at the window's decor view and takes the first shown TextView, depth
        // first, whose text matches.
        View v = find(on.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no view " + text + " in " + texts(on));
        while (id != 0 && v.getId() != id) v = (View) v.getParent();
        return click(on, v);
    }

    static View find(View v, String text) {
        // Hidden text views never match; a ViewGroup's children are searched in child order and
        // the first hit ends the search, and null means no shown view has the text.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Fills and saves the new-customer form the dashboard opens. */
    static Activity newCustomer(IterManagerFragmentV2 m, String name, String login) throws InterruptedException {
        // The left panel's titleText opens the new-customer form; name and login are typed before
        // the type is chosen.
        Activity create = click(m.getActivity(), m.getBinding().leftPanel.titleText);
        ((EditText) create.findViewById(R.id.user_name)).setText(name);
        ((EditText) create.findViewById(R.id.account_name)).setText(login);
        click(create, create.findViewById(R.id.user_roles));
        // visibleTexts gives a list, so a string starting with "[Select type" means the dialog's
        // first visible text starts with "Select type".
        assertTrue(texts(ShadowDialog.getLatestDialog()).startsWith("[Select type"));
        chooseItem(create, 1);
        // The form is returned so callers can check whether it finished after the save.
        click(create, create.findViewById(R.id.tv_save));
        return create;
    }

    @Test
    public void c_theServerAcceptsANewCustomerAndTheFormCloses() throws Exception {
        Activity create = newCustomer(dashboard(), "Harbour Freight", "harbour");
        // A form that is finishing after save means the server took the customer; the latest toast
        // must confirm it.
        assertTrue(create.isFinishing());
        assertEquals("Customer created", EventTest.toast());
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void c_anEmailLoginCreatesACustomerFromItsForm() throws Exception {
        IterManagerFragmentV2 m = emailPanel();
        // For the e-mail login the right panel's titleText opens a different form, with e-mail,
        // password and account type fields.
        Activity create = click(m.getActivity(), m.getBinding().rightPanel.titleText);
        assertTrue(texts(create), Screens.visibleTexts(create.getWindow().getDecorView()).containsAll(java.util.List.of("Email", "Password", "Account type", "OK")));
        ((EditText) create.findViewById(R.id.email_content)).setText("fleet@harbour.example");
        ((EditText) create.findViewById(R.id.limit_content)).setText("2");
        click(create, create.findViewById(R.id.role_layout));
        // role_layout opens the account-type dialog; the "User" text is found there and its parent
        // row is clicked rather than the text.
        View user = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "User");
        click(create, (View) user.getParent());
        // OK is tapped through the window like a touch, then the form must be finishing.
        tap(create, create.findViewById(R.id.ok));
        assertTrue(create.isFinishing());
        assertEquals("Account created", EventTest.toast());
        // the server's account tree holds the new customer, whose Account info shows the type chosen
        m.getViewModel().accountNameView.performClick();
        pickInTree(m.getActivity(), "fleet@harbour.example");
        Activity info = click(m.getActivity(), m.getBinding().rightPanel.overdueText);
        assertTrue(texts(info), find(info.getWindow().getDecorView(), "User") != null);
    }

    @Test
    public void c_aDealersSubUserGetsNoCreateCustomer() throws Exception {
        AccountEventBus.getInstance().listeners.clear();
        // A sub-user of the dealer logs in; no tree row is picked, so the panel shows its own
        // account.
        MainActivity main = (MainActivity) SessionTest.logIn("dealer-ops", "ops2024");
        main.mViewPager.setCurrentItem(1);
        Screens.follow(app(), main, 2000);
        // The whole main screen is searched: the Customers figure shows, the create-customer entry
        // does not.
        assertTrue(texts(main), texts(main).contains("Customers") && !texts(main).contains("Create customer"));
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void d_anEmailLoginSavesItsAccountInfo() throws Exception {
        IterManagerFragmentV2 m = emailPanel();
        // overdueText opens Account info for the logged-in account; the link field is changed and
        // OK tapped.
        Activity info = click(m.getActivity(), m.getBinding().rightPanel.overdueText);
        ((EditText) info.findViewById(R.id.link_content)).setText("https://pearl-trackers.example");
        tap(info, info.findViewById(R.id.ok));
        assertTrue(info.isFinishing());
        // The info screen is opened again as a new activity, so the link is read from a fresh
        // screen rather than the finished one.
        Activity again = click(m.getActivity(), m.getBinding().rightPanel.overdueText);
        assertTrue(texts(again), texts(again).contains("https://pearl-trackers.example"));
    }

    /** The Device quota box holds the devices available, and a save left unchanged keeps them. */
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void d_anUnchangedSaveOfACustomersAccountInfoKeepsItsDevicesAvailable() throws Exception {
        IterManagerFragmentV2 m = emailPanel();
        m.getViewModel().accountNameView.performClick();
        // The customer picked in the tree is edited here, not the logged-in account.
        pickInTree(m.getActivity(), "Sunrise Logistics");
        Activity info = click(m.getActivity(), m.getBinding().rightPanel.overdueText);
        // The box's text is kept as a string, so the comparison holds whatever it shows, number or
        // not.
        String before = ((EditText) info.findViewById(R.id.limit_content)).getText().toString();
        tap(info, info.findViewById(R.id.ok));
        assertTrue(info.isFinishing());
        Activity again = click(m.getActivity(), m.getBinding().rightPanel.overdueText);
        assertEquals(before, ((EditText) again.findViewById(R.id.limit_content)).getText().toString());
    }

    @Test
    public void d_anEditedContactIsSavedToTheAccount() throws Exception {
        IterManagerFragmentV2 m = dashboard();
        // The left panel's timeText opens AccountInfoActivity for the picked account; the old
        // contact is checked first so the later check shows a change.
        Activity info = click(m.getActivity(), m.getBinding().leftPanel.timeText);
        app.binding.AccountInfoBinding b = ((com.ww.tracknew.wkactivity.AccountInfoActivity) info).getBinding();
        assertTrue(texts(info), texts(info).contains("Li Wei"));
        // The new contact goes into phoneEdit and clicking idText saves it.
        b.phoneEdit.setText("Wang Fang");
        click(info, b.idText);
        Activity again = click(m.getActivity(), m.getBinding().leftPanel.timeText);
        assertTrue(texts(again), texts(again).contains("Wang Fang"));
    }

    @Test
    public void j_theAccountsDeviceTypesOpenInTheirPicker() throws Exception {
        IterManagerFragmentV2 m = dashboard();
        Activity info = click(m.getActivity(), m.getBinding().leftPanel.timeText);
        // birthdayText on Account info opens DeviceTypeSelectActivity.
        Activity types = click(info, ((com.ww.tracknew.wkactivity.AccountInfoActivity) info).getBinding().birthdayText);
        // The account's four device types show joined by one separator, and the picker's confirm
        // button counts the same four as "+4".
        assertTrue(texts(info), texts(info).contains("GT06N\u3001X3 4G\u3001AT4 Wireless\u3001JC400 Camera"));
        assertEquals("Confirm +4", ((DeviceTypeSelectActivity) types).submit.getText().toString());
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void e_anEmailLoginsImportCountsAgainstTheAccountsPlan() throws Exception {
        // "Add devices" is found by its text anywhere on the main screen and, with id 0, that text
        // view itself is clicked.
        Activity add = clickText(emailPanel().getActivity(), "Add devices", 0);
        click(add, add.findViewById(R.id.customer_layout));
        pickInTree(add, "Sunrise Logistics");
        // limit_content holds how many devices the picked customer can still add; the same view is
        // read again after the import.
        TextView left = add.findViewById(R.id.limit_content);
        int before = Integer.parseInt(left.getText().toString());
        ((QuicklyAddDeviceEditTextView) add.findViewById(R.id.input_device)).getEditText().setText("860000000000088");
        click(add, add.findViewById(R.id.ok));
        // One IMEI was imported, so a count of 5 would become 4.
        assertEquals(before - 1, Integer.parseInt(left.getText().toString()));
    }

    @Test
    public void e_importedDevicesSpendCardsAndJoinTheAccount() throws Exception {
        // The camera permission is granted before any screen opens, for the scan step below.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        IterManagerFragmentV2 m = dashboard();
        // statusText opens the import screen; its one-year card balance is read first.
        Activity add = click(m.getActivity(), m.getBinding().leftPanel.statusText);
        int before = Integer.parseInt(((TextView) add.findViewById(R.id.tv_year_card)).getText().toString());
        Activity model = click(add, add.findViewById(R.id.tv_dev_value));
        // GT06N is found by its text and the row with id root_view around it is clicked.
        clickText(model, "GT06N", R.id.root_view);
        // The picker's result is delivered back by hand: the intent the import screen started for
        // result is taken off its queue and returned with the picker's result code and data.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, shadowOf(model).getResultCode(), shadowOf(model).getResultIntent());
        Screens.follow(app(), add, 1000);
        QuicklyAddDeviceEditTextView input = add.findViewById(R.id.input);
        input.getEditText().setText("860000000000077");
        // a scanned IMEI joins the typed one
        input.findViewById(R.id.custom_scan).performClick();
        // peek leaves the scanner's intent queued, unlike getNext above; the capture screen is
        // built from it and setup runs it to resumed.
        Intent scan = shadowOf(add).peekNextStartedActivityForResult().intent;
        Activity capture = Robolectric.buildActivity(ScanCaptureActivity.class, scan).setup().get();
        // The camera manager is offered the IMEI and the looper idled so the capture screen sets
        // its result, which is then delivered like the picker's.
        CameraManager.get().offer("860000000000078");
        VehicleListTest.idle(500);
        shadowOf(add).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // The scanned IMEI is appended on a new line after the typed one.
        assertEquals("860000000000077\n860000000000078", input.getEditText().getText().toString());
        click(add, add.findViewById(R.id.tv_company_value));
        pickInTree(add, "Sunrise Logistics");
        click(add, add.findViewById(R.id.tv_card_value));
        // The second card type is chosen; with two IMEIs and 2 years the save spends 2 × 2 = 4
        // cards after confirming, so 30 would become 26.
        chooseItem(add, 1);
        ((EditText) add.findViewById(R.id.et_year)).setText("2");
        click(add, add.findViewById(R.id.tv_save));
        confirm(add);
        // two devices for two years
        assertEquals(before - 4, Integer.parseInt(((TextView) add.findViewById(R.id.tv_year_card)).getText().toString()));
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void f_aTransferredDeviceIsListedUnderTheChosenCustomer() throws Exception {
        IterManagerFragmentV2 m = dashboard();
        MainActivity main = (MainActivity) m.getActivity();
        // actionText opens the transfer screen; the IMEI is typed, the target chosen in the tree,
        // and the move saved.
        Activity move = click(main, m.getBinding().leftPanel.actionText);
        ((QuicklyAddDeviceEditTextView) move.findViewById(R.id.input)).getEditText().setText("860000000000006");
        click(move, move.findViewById(R.id.tv_company_value));
        pickInTree(move, "Sunrise Logistics");
        click(move, move.findViewById(R.id.tv_save));
        // The dashboard then switches to the target account and page 0 shows its vehicle list.
        m.getViewModel().accountNameView.performClick();
        pickInTree(main, "Sunrise Logistics");
        main.mViewPager.setCurrentItem(0);
        // The list is polled up to 20 rounds, stopping once the vehicle name shows; the regex then
        // also needs the device name after it.
        for (int i = 0; i < 20 && !VehicleListTest.rows(main).contains("Van 01"); i++) VehicleListTest.idle(250);
        assertTrue(VehicleListTest.rows(main), VehicleListTest.rows(main).matches(".*Van 01.*Stock 06.*"));
    }

    /** Picks the accounts a customer or card transfer moves from and to. */
    static void fromTo(Activity on, String from, String to) throws InterruptedException {
        // The from side is picked first, from a tree reloaded by pulling down; the to side uses
        // the tree as it stands then.
        click(on, on.findViewById(R.id.tv_company_value_from));
        // the tree shows as cached at its last load (before a new customer) until pulled down
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.refresh_layout) != null) ((RefreshLayout) d.findViewById(R.id.refresh_layout)).autoRefresh();
        // Two seconds of main-looper time run the refresh's tasks before the rows are searched.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        pickInTree(on, from);
        click(on, on.findViewById(R.id.tv_company_value));
        pickInTree(on, to);
    }

    /** Moves {@code count} one-year cards of the dealer to Sunrise Logistics, then shows Sunrise on the dashboard. */
    static void cardsToSunrise(IterManagerFragmentV2 m, String count) throws InterruptedException {
        Activity main = m.getActivity();
        // summaryText opens the card transfer, from the dealer's own account.
        Activity cards = click(main, m.getBinding().leftPanel.summaryText);
        fromTo(cards, "Pearl River Trackers", "Sunrise Logistics");
        ((EditText) cards.findViewById(R.id.target_year_input)).setText(count);
        click(cards, cards.findViewById(R.id.tv_save));
        // The dashboard is switched to the receiving account so callers read its counters.
        m.getViewModel().accountNameView.performClick();
        pickInTree(main, "Sunrise Logistics");
    }

    @Test
    public void f_aCustomerAndCardsMovedToAnotherAccountCountOnItsDashboard() throws Exception {
        IterManagerFragmentV2 m = dashboard();
        Activity main = m.getActivity();
        // A new customer is created first so the customer transfer, opened by detailText, has one
        // not yet moved; fromTo refreshes the tree to find it.
        newCustomer(m, "Lotus Couriers", "lotus");
        Activity move = click(main, m.getBinding().leftPanel.detailText);
        fromTo(move, "Lotus Couriers", "Sunrise Logistics");
        click(move, move.findViewById(R.id.tv_save));
        // Two cards are moved, so the receiving account shows one customer and two one-year cards.
        cardsToSunrise(m, "2");
        // Sunrise's customers and one-year cards
        assertEquals("1", number(m.getBinding().leftPanel.firstNumberView));
        assertEquals("2", number(m.getBinding().leftPanel.eighthNumberView));
    }

    @Test
    public void i_aRecordOpensItsDetail() throws Exception {
        IterManagerFragmentV2 m = dashboard();
        // versionText opens the record list; its first row opens that record's detail.
        Activity list = click(m.getActivity(), m.getBinding().leftPanel.versionText);
        assertTrue(texts(list), texts(list).contains("Renewal(Annual card)"));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        Activity detail = click(list, rows.getChildAt(0));
        // the withholding account and the renewed devices
        assertTrue(texts(detail), texts(detail).contains("Pearl River Trackers") && texts(detail).contains("Stock 06"));
        // the card type by its name, and no price rows where the record holds no price
        assertTrue(texts(detail), texts(detail).contains("Renewal(Annual card)"));
        // GONE, not only invisible, so the price row takes no space.
        assertEquals(View.GONE, detail.findViewById(R.id.layout_single_price).getVisibility());
    }

    /** Checks the given buttons of the records' filter and applies it; returns what the list then shows. */
    static String filter(Activity list, int... buttons) throws InterruptedException {
        // Each call opens the filter dialog again, clicks the buttons in the order given, then
        // btn_sure applies them.
        click(list, list.findViewById(R.id.toolbar_right_iv));
        Dialog filter = ShadowDialog.getLatestDialog();
        for (int b : buttons) filter.findViewById(b).performClick();
        click(list, filter.findViewById(R.id.btn_sure));
        return texts(list);
    }

    @Test
    public void i_filteringListsTheChosenRecordsAndTheirTotals() throws Exception {
        IterManagerFragmentV2 m = dashboard();
        Activity list = click(m.getActivity(), m.getBinding().leftPanel.versionText);
        String shown = filter(list, R.id.btn_renew_operation);
        assertTrue(shown, shown.contains("Renewal(Annual card)") && !shown.contains("Purchase"));
        // The all-operation button is checked with the purchase type, so the earlier renewal
        // choice no longer narrows the list.
        shown = filter(list, R.id.btn_all_operation, R.id.btn_purchased_type);
        assertTrue(shown, shown.contains("Purchase") && !shown.contains("Renewal") && shown.contains("Expenditure: 0   Income: 12"));
        shown = filter(list, R.id.btn_used_type);
        // The regex needs a nonzero expenditure without leading zero and zero income before a
        // comma: "Expenditure: 3   Income: 0," matches, "Expenditure: 0   Income: 0," does not.
        assertTrue(shown, shown.contains("Renewal") && !shown.contains("Purchase") && shown.matches(".*Expenditure: [1-9]\\d*   Income: 0,.*"));
    }

    @Test
    public void i_theRecordsButtonListsTheChosenSubAccountsJournal() throws Exception {
        IterManagerFragmentV2 m = dashboard();
        Activity main = m.getActivity();
        // One card is moved first, so the chosen account's journal holds a transfer-in record and
        // no renewal.
        cardsToSunrise(m, "1");
        Activity list = click(main, m.getBinding().leftPanel.versionText);
        assertTrue(texts(list), texts(list).contains("Transfer in(Annual card)") && !texts(list).contains("Renewal"));
    }

    @Test
    public void h_theRenewalScreenShowsThePlansInTheFirstCurrency() throws Exception {
        Activity main = SessionTest.logIn("sunrise", "123456");
        // as Mine's row user_renewal opens it; the menu never lists that row
        main.startActivity(new Intent(main, RenewalAddDeviceActivity.class));
        Activity plans = Screens.follow(app(), main, 1000);
        // Two more seconds of looper time let the plans load before they are read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The plans' RecyclerView comes from meal_view, then is measured with unspecified zero
        // specs and laid out 1080 by 1920 so it binds its rows before their texts are read.
        RecyclerView meals = SettingsTest.recycler(plans.findViewById(R.id.meal_view));
        meals.measure(0, 0);
        meals.layout(0, 0, 1080, 1920);
        // The first currency's name and the price 159 must both show.
        assertTrue(texts(plans), texts(plans).contains("\u4eba\u6c11\u5e01") && texts(plans).contains("159"));
    }
}
