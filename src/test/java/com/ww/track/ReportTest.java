/*
 * Exercises a device's data report screen and the report forms and report record screens, each
 * opened after a login through SessionTest.logIn. The helpers build activities directly with
 * Robolectric.buildActivity from the same intents the app would start, and wait for them to settle
 * with Screens.follow. pickWeek and pickReport drive the date-range and report-type popups.
 * pickType completes a start-for-result by building ReportTypeSelectActivity from the recorded
 * intent and handing its result back to the host. records and newestFile read the report record
 * list and download the newest record's file through its link, so a test can compare that file
 * with what the screen showed.
 */
package com.ww.track;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ww.iopgps.R;
import com.ww.track.activity.DataReportActivity;
import com.ww.tracknew.wkactivity.ReportFormsActivity;
import com.ww.tracknew.wkactivity.ReportFormsRecordActivity;
import com.ww.tracknew.wkactivity.ReportTypeSelectActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import androidx.recyclerview.widget.RecyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A device's data report and the report forms generated on the server. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    /**
     * Runs once before any test in this class, so TestServer.baseUrl() has been called before any
     * login.
     */
    @BeforeClass
    public static void server() {
        TestServer.baseUrl();
    }

    /** The visible text view showing string {@code res}. */
    static View withText(Activity activity, int res) {
        // findViewsWithText matches by case-insensitive substring, so it can also return longer
        // texts that contain this one.
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(res), View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // Keeps only an exact, case-sensitive match and returns the first in traversal order;
            // callers click it or its parent.
            if (((TextView) v).getText().toString().equals(activity.getString(res))) return v;
        }
        // Fails the test with the expected text in the message when no view shows exactly this
        // string.
        throw new AssertionError("No text " + activity.getString(res));
    }

    @Test
    public void theMileageReportShowsTheDistanceOfTheStoredTrackAndIsEmailedAsAMileageReport() throws Exception {
        // Logs in first so the report screen has a session; the main activity only serves as the
        // intent's context.
        Activity main = SessionTest.logIn("sunrise", "123456");
        // As the device settings row "data_report" (ItemClickListener) opens it.
        Intent intent = new Intent(main, DataReportActivity.class).putExtra("imei", "860000000000001");
        // The activity is built and set up directly, then followed with a limit of 3000 so its
        // first load settles.
        Activity report = Screens.follow(RuntimeEnvironment.getApplication(), Robolectric.buildActivity(DataReportActivity.class, intent).setup().get(), 3000);
        pickWeek(report);
        TextView total = report.findViewById(R.id.total_mileage);
        // The totals row must be visible for the week range; the distance itself is checked only
        // as text.
        assertEquals(View.VISIBLE, report.findViewById(R.id.layout_total).getVisibility());
        // The pattern only requires one digit from 1 to 9 anywhere in the text, so "12.3km" or
        // "0.5" pass while "0" or "0.0km" fail.
        assertTrue(total.getText().toString(), total.getText().toString().matches(".*[1-9].*"));
        // send opens the e-mail entry screen, which is followed next.
        report.findViewById(R.id.send).performClick();
        Activity email = Screens.follow(RuntimeEnvironment.getApplication(), report, 2000);
        ((android.widget.EditText) email.findViewById(R.id.input)).setText("owner@example.com");
        email.findViewById(R.id.send).performClick();
        Screens.follow(RuntimeEnvironment.getApplication(), email, 2000);
        // A successful send finishes the e-mail screen.
        assertTrue(email.isFinishing());
        RecyclerView rows = records();
        // The newest record is at position 0, so the mail just sent must show the mileage type
        // there.
        assertEquals("Mileage report", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.report_type)).getText().toString());
    }

    /** The report records as the report forms' record button opens them, laid out; the newest task comes first. */
    static RecyclerView records() throws InterruptedException {
        // Built on its own, independent of the screen that sent the mail; the limit of 3000 lets
        // its list load.
        Activity records = Screens.follow(RuntimeEnvironment.getApplication(), Robolectric.buildActivity(ReportFormsRecordActivity.class).setup().get(), 3000);
        RecyclerView rows = SettingsTest.recycler(records.getWindow().getDecorView());
        // The list is not laid out on its own here, so it is measured and laid out at 1080x1920;
        // without layout findViewHolderForAdapterPosition finds no holders.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    /** The newest record's file, fetched by its link as the mail holds it (opened outside the app). */
    static String newestFile(RecyclerView records) throws Exception {
        // The first row's sure button starts another app on the file's link; the started intent is
        // read instead of opening a viewer.
        records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sure).performClick();
        // The list's context is cast to Activity because the list was inflated by the records
        // activity.
        Intent view = shadowOf((Activity) records.getContext()).getNextStartedActivity();
        // The link in the intent's data is fetched directly over the network; try-with-resources
        // closes the stream.
        try (java.io.InputStream in = new java.net.URL(view.getDataString()).openStream()) {
            // The whole body is decoded as UTF-8 text.
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Logs in and opens a device's data report as the device settings row does. */
    static Activity dataReport(String account, String password, String imei) throws InterruptedException {
        Activity main = SessionTest.logIn(account, password);
        // Same intent as in the mileage test: the screen takes the device from the imei extra.
        Intent intent = new Intent(main, DataReportActivity.class).putExtra("imei", imei);
        return Screens.follow(RuntimeEnvironment.getApplication(), Robolectric.buildActivity(DataReportActivity.class, intent).setup().get(), 3000);
    }

    /** One tap on the date range, then the week preset, confirmed. */
    static void pickWeek(Activity report) throws InterruptedException {
        // The first tap on the date row must open the range popup; the assertion below fails
        // otherwise.
        report.findViewById(R.id.date).performClick();
        // The application's latest popup is taken to be the date picker just opened.
        android.widget.PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no date picker", picker != null && picker.isShowing());
        // week picks the preset and sure confirms it.
        picker.getContentView().findViewById(R.id.week).performClick();
        picker.getContentView().findViewById(R.id.sure).performClick();
        // Waits for the report to reload for the new range.
        Screens.follow(RuntimeEnvironment.getApplication(), report, 2000);
    }

    /** Picks a report type in the type popup (R.id.mile, daily, stay, acc or oil). */
    static void pickReport(Activity report, int type) throws InterruptedException {
        // type opens the type popup; the given id is looked up in that popup's content view, so
        // only ids inside it can be clicked.
        report.findViewById(R.id.type).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(type).performClick();
        Screens.follow(RuntimeEnvironment.getApplication(), report, 2000);
    }

    @Test
    public void theFirstTapOnTheRangeOpensThePickerAndTheFuelReportListsTheVansChangesInIt() throws Exception {
        Activity report = dataReport("sunrise", "123456", "860000000000001");
        pickWeek(report);
        // The fuel report is picked after the week range, so its list covers only this week.
        pickReport(report, R.id.oil);
        java.util.List<String> texts = Screens.visibleTexts(report.getWindow().getDecorView());
        // A refuel and a drop this week; a drop ten days ago and the truck's refuel stay out.
        assertTrue(texts.toString(), texts.containsAll(java.util.List.of("39.6L", "13.8L", report.getString(R.string.rs10303), report.getString(R.string.rs10304))));
        // With a week range, neither of these values from outside it may be shown.
        assertTrue(texts.toString(), !texts.contains("35.0L") && !texts.contains("64.0L"));
    }

    @Test
    public void aRangePickedAfterLoadingMoreListsTheNewRangesChanges() throws Exception {
        Activity report = dataReport("sunrise", "123456", "860000000000001");
        // The fuel type is picked before any range is chosen.
        pickReport(report, R.id.oil);
        View list = ((DataReportActivity) report).mRecyclerView; // a pull up at the list's end loads more
        // The down at y=400 and the up at y=100 make a 300-pixel upward drag, which the list takes
        // as a pull up at its end.
        list.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 100, 400, 0));
        list.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
        // Lets the extra page load before the range changes.
        Screens.follow(RuntimeEnvironment.getApplication(), report, 2000);
        report.findViewById(R.id.date).performClick();
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // month widens the range enough to take in ten days back.
        picker.findViewById(R.id.month).performClick();
        picker.findViewById(R.id.sure).performClick();
        Screens.follow(RuntimeEnvironment.getApplication(), report, 2000);
        // Laid out 4000 high after the reload so that rows further down also get views.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000); // all rows laid out
        // the drop ten days ago is in the month
        assertTrue(Screens.visibleTexts(list).toString(), Screens.visibleTexts(list).contains("35.0L"));
    }

    @Test
    public void anEmailedStayReportHoldsTheStaysOfTheStayReport() throws Exception {
        Activity report = dataReport("sunrise", "123456", "860000000000001");
        pickWeek(report);
        pickReport(report, R.id.stay);
        // Address and duration are read from the stay row shown on screen before sending.
        String stayAt = ((TextView) report.findViewById(R.id.stay_address)).getText().toString();
        String lasted = ((TextView) report.findViewById(R.id.stay_during_time)).getText().toString();
        report.findViewById(R.id.send).performClick();
        Activity email = Screens.follow(RuntimeEnvironment.getApplication(), report, 2000);
        ((android.widget.EditText) email.findViewById(R.id.input)).setText("owner@example.com");
        email.findViewById(R.id.send).performClick();
        Screens.follow(RuntimeEnvironment.getApplication(), email, 2000);
        String file = newestFile(records());
        // The file must open with its title, and an address containing a comma is expected in
        // quotes, as in CSV: "A, B" appears with its quotes, while AB appears as it is.
        assertTrue(file, file.startsWith("Stay report") && file.contains(lasted) && file.contains(stayAt.contains(",") ? "\"" + stayAt + "\"" : stayAt));
    }

    /** Picks row {@code position} in the report type list that {@code host} opened for a result. */
    static void pickType(Activity host, int position) throws InterruptedException {
        // The host started the type list for a result; its recorded intent is used to build that
        // list here.
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        // ReportTypeSelectActivity is built from the recorded intent because the start was only
        // recorded, not carried out.
        Activity types = Screens.follow(RuntimeEnvironment.getApplication(),
                Robolectric.buildActivity(ReportTypeSelectActivity.class, pick.intent).setup().get(), 2000);
        RecyclerView list = SettingsTest.recycler(types.getWindow().getDecorView());
        // Laid out so that the row at position has a view holder to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Clicking the row's root_view sets the type activity's result.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.root_view).performClick();
        // The type activity's result code and intent are delivered to the host, as the system
        // would on finishing.
        shadowOf(host).receiveResult(pick.intent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        // Idling lets the host update its views from the result.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void anExportedReportIsListedInTheRecords() throws Exception {
        // A device login uses the IMEI as the account name, then opens the report row of Mine.
        Activity forms = SettingsTest.openMineRow(SessionTest.logIn("860000000000001", "123456"), "report");
        assertEquals(ReportFormsActivity.class, forms.getClass());
        ((View) withText(forms, R.string.reports3_type).getParent()).performClick();
        // Row 0 is the mileage report, as the next line checks.
        pickType(forms, 0);
        assertTrue(Screens.visibleTexts(forms.getWindow().getDecorView()).contains("Mileage report"));
        withText(forms, R.string.reports3_export).performClick();
        Activity records = Screens.follow(RuntimeEnvironment.getApplication(), forms, 3000);
        assertEquals(ReportFormsRecordActivity.class, records.getClass());
        java.util.List<String> texts = Screens.visibleTexts(records.getWindow().getDecorView());
        // Expects today's day followed by 00:00, formatted in the default time zone.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()) + " 00:00";
        assertTrue(texts.toString(), texts.contains("Done") && texts.contains(today));
    }

    @Test
    public void exportingWithoutAReportTypeAsksForOne() throws Exception {
        Activity forms = SettingsTest.openMineRow(SessionTest.logIn("860000000000001", "123456"), "report");
        withText(forms, R.string.reports3_export).performClick();
        // Idling shows the toast queued by the click.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // ToastUtils (utilcode) shows its text in a toast view of its own.
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // The text is compared with string rs10909 read from the message TextView of the toast's
        // own view.
        assertEquals(forms.getString(R.string.rs10909), ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString());
        // Nothing is started, so the export stays on the form.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void filteringTheRecordsByAReportTypeListsOnlyThatType() throws Exception {
        Activity forms = SettingsTest.openMineRow(SessionTest.logIn("860000000000001", "123456"), "report");
        // Holds the records screen from the last export; the loop always runs twice, so it is set
        // before use.
        Activity records = null;
        // Exports two records, with the types at rows 1 and 2, so the filter has two types to tell
        // apart.
        for (int type : new int[]{1, 2}) {
            ((View) withText(forms, R.string.reports3_type).getParent()).performClick();
            pickType(forms, type);
            withText(forms, R.string.reports3_export).performClick();
            records = Screens.follow(RuntimeEnvironment.getApplication(), forms, 3000);
        }
        // toolbar_right_iv opens the filter dialog.
        records.findViewById(R.id.toolbar_right_iv).performClick();
        android.app.Dialog filter = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.layout_report_type).performClick();
        // The records activity is the host here, because the dialog's type row starts the type
        // list from it.
        pickType(records, 2);
        filter.findViewById(R.id.btn_sure).performClick();
        java.util.List<String> texts = Screens.visibleTexts(Screens.follow(RuntimeEnvironment.getApplication(), records, 2000).getWindow().getDecorView());
        // Row 2 gives Stay report and row 1 Daily run report, so filtering by row 2 must leave
        // only stay records.
        assertTrue(texts.toString(), texts.contains("Stay report") && !texts.contains("Daily run report"));
    }

    /** A device login's report form shows the device's IMEI in the device box, not in the time row. */
    @Test
    public void aDeviceLoginsReportFormShowsItsImeiInTheDeviceBox() throws Exception {
        Activity forms = SettingsTest.openMineRow(SessionTest.logIn("860000000000001", "123456"), "report");
        // getBinding exposes the form's TimeSelectBaseBinding, from which the device box's edit
        // text is read.
        app.binding.TimeSelectBaseBinding b = ((ReportFormsActivity) forms).getBinding();
        // For a device login the device box holds the login account itself.
        assertEquals("860000000000001", b.deviceEditText.getEditText().getText().toString());
    }
}
