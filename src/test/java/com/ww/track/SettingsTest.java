package com.ww.track;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.ww.appcore.bean.MineItem;
import com.ww.iopgps.R;
import com.ww.track.activity.FeedbackActivity;
import com.ww.track.activity.MainActivity;
import com.ww.track.activity.SplashActivity;
import com.ww.track.fragment.MineFragment;
import com.ww.tracknew.wkactivity.UnitSelectActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import androidx.recyclerview.widget.RecyclerView;

import util.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 63-64: personal settings (distance unit) and help (feedback), from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @BeforeClass
    public static void server() {
        TestServer.baseUrl();
    }

    /** Shows the Mine tab of the main screen. */
    static MineFragment showMine(Activity main) {
        MainActivity m = (MainActivity) main;
        m.mViewPager.setCurrentItem(m.mViewPager.getAdapter().getCount() - 1);
        ShadowLooper.idleMainLooper();
        MineFragment mine = null;
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        return mine;
    }

    /** Shows the Mine tab of the main screen and clicks its row {@code id}; returns the screen it opens. */
    static Activity openMineRow(Activity main, String id) throws InterruptedException {
        MineFragment mine = showMine(main);
        for (ListView list : new ListView[]{mine.groupList1, mine.groupList2}) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (id.equals(((MineItem) list.getAdapter().getItem(i)).getId())) {
                    list.performItemClick(null, i, i);
                    return Screens.follow(RuntimeEnvironment.getApplication(), main, 3000);
                }
            }
        }
        throw new AssertionError("No Mine row " + id);
    }

    /** The first list (RecyclerView) in {@code view}. */
    static RecyclerView recycler(android.view.View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = recycler(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void pickingMilesStoresTheUnitAndRestartsTheApp() throws Exception {
        Activity units = openMineRow(SessionTest.logIn("sunrise", "123456"), "unitsOfDistance");
        assertEquals(UnitSelectActivity.class, units.getClass());
        RecyclerView list = SettingsTest.recycler(units.getWindow().getDecorView());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.root_view).performClick();
        assertEquals(1002, (int) PreferenceHelper.getInstance().getInt("CURRENT_PHONE_UNIT"));
        assertEquals(SplashActivity.class.getName(), shadowOf(units).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sentFeedbackClosesTheForm() throws Exception {
        Activity form = openMineRow(SessionTest.logIn("sunrise", "123456"), "feedback");
        assertEquals(FeedbackActivity.class, form.getClass());
        ((EditText) form.findViewById(R.id.contact_phone)).setText("13800000000");
        ((EditText) form.findViewById(R.id.contact_person)).setText("Sam");
        ((EditText) form.findViewById(R.id.feedback_content)).setText("The map is slow");
        form.findViewById(R.id.confirm_btn).performClick();
        Screens.follow(RuntimeEnvironment.getApplication(), form, 2000);
        assertTrue(form.isFinishing());
    }

    @Test
    public void feedbackWithoutContentStaysOpenWithAHint() throws Exception {
        Activity form = openMineRow(SessionTest.logIn("sunrise", "123456"), "feedback");
        ((EditText) form.findViewById(R.id.contact_phone)).setText("13800000000");
        ((EditText) form.findViewById(R.id.contact_person)).setText("Sam");
        form.findViewById(R.id.confirm_btn).performClick();
        Screens.follow(RuntimeEnvironment.getApplication(), form, 1000);
        assertFalse(form.isFinishing());
        assertEquals(form.getString(R.string.feedback_content_hint), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
