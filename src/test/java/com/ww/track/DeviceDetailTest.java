package com.ww.track;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;

import com.ww.appcore.bean.IEvent;
import com.ww.iopgps.R;
import com.ww.track.activity.DeviceDetailActivity;
import com.ww.track.fragment.TracingGoogleMapFragment;
import com.ww.track.google.GoogleMapManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** One device's detail page, opened as the map page of the vehicle list opens it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailTest {
    @BeforeClass
    public static void server() {
        TestServer.baseUrl();
    }

    @Test
    public void theDetailPageShowsTheServersDeviceAndOpensItsTrack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity main = SessionTest.logIn("sunrise", "123456");
        // As the map page does: the device's values from the list as a sticky event, then the page.
        Map<String, String> device = new HashMap<>();
        device.put("imei", "860000000000001");
        device.put("name", "Van 01");
        device.put("status", "1");
        device.put("statusTime", "0");
        device.put("heartTime", "0");
        device.put("gpsTime", "0");
        device.put("lat", "22.54");
        device.put("lng", "114.05");
        device.put("iconType", "1");
        device.put("gpsAddress", "");
        EventBus.getDefault().postSticky(new IEvent(1, device));
        main.startActivity(new Intent(main, DeviceDetailActivity.class));
        Activity detail = Screens.follow(app, main, 3000);
        assertEquals(DeviceDetailActivity.class, detail.getClass());
        List<String> texts = Screens.visibleTexts(detail.getWindow().getDecorView());
        // The licence number and the type come only from the server's reply.
        assertTrue(texts.toString(), texts.contains("Van 01") && texts.contains("860000000000001")
                && texts.contains("粤B·A1001"));
        // The address is looked up in the background from the device's last position.
        String address = ((TextView) detail.findViewById(R.id.device_location_tv)).getText().toString();
        assertTrue(address, address.endsWith(", Shenzhen"));
        detail.findViewById(R.id.device_track).performClick();
        Activity tracing = Screens.follow(app, detail, 3000);
        TracingGoogleMapFragment follow = (TracingGoogleMapFragment) ((FragmentActivity) tracing).getSupportFragmentManager().getFragments().get(0);
        // The tracing page starts from the detail page's point and draws the car there.
        assertTrue(follow.deviceMarker != null && Math.abs(follow.devicePoint.latitude - 22.5) < 0.5);
    }

    @Test
    public void theMapTypeSetWhenTheDetailMapIsReadyIsKept() {
        FragmentActivity detail = Robolectric.buildActivity(DeviceDetailActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        GoogleMap[] map = new GoogleMap[1];
        new GoogleMapManager(detail, detail.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager(),
                R.id.google_map, m -> (map[0] = m).setMapType(GoogleMap.MAP_TYPE_SATELLITE));
        ShadowLooper.idleMainLooper();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map[0].getMapType());
    }
}
