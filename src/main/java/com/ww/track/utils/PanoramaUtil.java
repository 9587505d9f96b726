/*
 * Wraps a Baidu PanoramaView. The constructor stores the context and the view; show() attaches the
 * listener and loads a scene chosen by a Type constant; the lifecycle methods forward pause,
 * resume and destroy to the view. The listener field reaches the view only when show() runs, so a
 * replacement passed to setPanoramaViewListener must be set before show(). getPanoramaRequest and
 * checkPano run panorama lookups on a background pool. The first only logs fixed sample queries,
 * while checkPano tells a Handler whether a given point has street view.
 */
package com.ww.track.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.IntDef;

import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.model.BaiduPoiPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.lbsapi.panoramaview.PanoramaViewListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.pano.platform.plugin.indooralbum.IndoorAlbumCallback;
import com.baidu.pano.platform.plugin.indooralbum.IndoorAlbumPlugin;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.welrodor.utils.common.LogUtils;
import com.welrodor.utils.common.ThreadManager;
import com.ww.track.R;
import com.ww.track.aop.annotation.JPermission;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description 百度全景
 **/
public class PanoramaUtil {

    /**
     * 分享链接
     */
    public static final String BASE_URL = "http://api.map.baidu.com/panorama/v2?ak=YOUR_BAIDU_AK&width=512&height=256&location=%1$.6f,%2$.6f&fov=180&poiid=%3$s&panoid=%4$s&mcode=YOUR_MCODE";

    /**
     * Must be an Activity, because the default error callback casts it to finish the page.
     */
    private Context context;
    private PanoramaView mPanoView;
    /**
     * Default listener: it only logs, except on a load error, where it shows a toast and closes
     * the hosting Activity.
     */
    private PanoramaViewListener mPanoramaViewListener = new PanoramaViewListener() {
        @Override
        public void onLoadPanoramaBegin() {
            LogUtils.d("onLoadPanoramaStart...");
        }

        @Override
        public void onDescriptionLoadEnd(String s) {
        }

        @Override
        public void onLoadPanoramaEnd(String s) {
            LogUtils.d("onLoadPanoramaEnd : " + s);
        }

        // Switches to the UI thread because the toast and finish() must run there, whatever thread
        // delivers the error.
        @Override
        public void onLoadPanoramaError(String s) {
            //加载失败，提示后关闭页面
            LogUtils.d("onLoadPanoramaError : " + s);
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(context.getResources().getString(R.string.rs10068));
                    ((Activity) context).finish();
                }
            });
        }

        @Override
        public void onCustomMarkerClick(String s) {
            //此处为用户自己添加的marker点击回调
        }

        @Override
        public void onMoveStart() {
            //场景移动开始
        }

        @Override
        public void onMoveEnd() {
            //场景移动结束
        }

        @Override
        public void onMessage(String s, int i) {

        }
    };

    /**
     * Only stores both references and sets nothing on the view; no scene loads until show().
     */
    public PanoramaUtil(Context context, PanoramaView mPanoView) {
        this.context = context;
        this.mPanoView = mPanoView;
    }

    /**
     * The new listener is only stored and reaches the view on the next show() call, so setting it
     * after show() leaves the current scene's listener in place.
     */
    public void setPanoramaViewListener(PanoramaViewListener mPanoramaViewListener) {
        this.mPanoramaViewListener = mPanoramaViewListener;
    }

    public void showIndoorAlbum(boolean isShow) {
        if (isShow) {
            mPanoView.setIndoorAlbumVisible();
        } else {
            mPanoView.setIndoorAlbumGone();
        }
    }

    /**
     * latLon is read only by WGS84, GCJ02 and GEO, which pass longitude before latitude, then
     * coordinate kind 0, 1 or 2. Every other type loads a fixed scene and ignores latLon, so null
     * is accepted there. Topology links are switched on first, and MARKER turns them back off
     * after loading. COORDINATE_CONVERTER and any unknown value fall to default, so only the link
     * flag and the listener are set and no scene loads.
     */
    public void show(int type, LatLng latLon) {
        mPanoView.setShowTopoLink(true);
        mPanoView.setPanoramaViewListener(mPanoramaViewListener);
        switch (type) {
            //通过pid
            case PID:
                //setPanoramaImageLevel：设置清晰度，ImageDefinition.ImageDefinitionHigh
                mPanoView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionHigh);
                mPanoView.setPanorama("0900220000141205144547300IN");
                break;
            //通过WGS84经纬度
            case WGS84:
                // Unlike the other coordinate cases, WGS84 leaves the image level at whatever the
                // view already uses.
                mPanoView.setPanorama(latLon.longitude, latLon.latitude, 0);
                break;
            //通过GCJ02经纬度
            case GCJ02:
                mPanoView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionHigh);
                mPanoView.setPanorama(latLon.longitude, latLon.latitude, 1);
                break;
            //通过百度经纬度
            case GEO:
                mPanoView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionHigh);
                mPanoView.setPanorama(latLon.longitude, latLon.latitude, 2);
                break;
            //通过墨卡托坐标
            case MERCATOR:
                mPanoView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionHigh);
                int x = 12958165;
                int y = 4825783;
                // Fixed Mercator values are passed with kind 3, and latLon is ignored.
                mPanoView.setPanorama(x, y, 3);
                break;
            //通过uid 设置为街景
            case UID_STREET:
                //设置为室内外街景模式，即有街景时优选为街景
                IndoorAlbumPlugin.getInstance().init();
                //设置缩放级别，取值范围1-5，数值越大缩放级别越小
                mPanoView.setPanoramaZoomLevel(5);
                //设置自定义箭头纹理，url为网络资源
                mPanoView.setArrowTextureByUrl("http://d.lanrentuku.com/down/png/0907/system-cd-disk/arrow-up.png");
                mPanoView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionMiddle);
                // UID_STREET and UID_STREET_CUSTOMALBUM load the same uid with the same zoom and
                // image level. Only UID_STREET also initialises the indoor album plugin and sets a
                // custom arrow texture.
                mPanoView.setPanoramaByUid("7aea43b75f0ee3e17c29bd71", 65538);
                break;
            case UID_INTERIOR:
                //设置为室内外街景模式，即有街景时优选为街景
                IndoorAlbumPlugin.getInstance().init();
                mPanoView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionHigh);
                IndoorAlbumCallback.EntryInfo entryInfo = new IndoorAlbumCallback.EntryInfo();
                entryInfo.setEnterPid("0900220000141205144547300IN");
                // The album view is loaded around the entry pid before the scene is set by uid.
                IndoorAlbumPlugin.getInstance().loadAlbumView(mPanoView, entryInfo);
                mPanoView.setPanoramaByUid("7c5e480b109e67adacb22aae", 65537);
                break;
            case UID_STREET_CUSTOMALBUM:
                mPanoView.setPanoramaZoomLevel(5);
                mPanoView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionMiddle);
                mPanoView.setPanoramaByUid("7aea43b75f0ee3e17c29bd71", 65538);
                break;
            //通过marker
            case MARKER:
                mPanoView.setPanorama("0900220001150514054806738T5");
                mPanoView.setShowTopoLink(false);
                break;
            //通过marker，拓展功能
            case OTHER:
                mPanoView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionHigh);
                // Loads the same scene as MARKER but keeps topology links on, then starts the
                // background sample lookups.
                mPanoView.setPanorama("0900220001150514054806738T5");

                //启动线程，进行后台任务
                getPanoramaRequest();

                break;
            default:
                break;
        }
    }

    /**
     * Runs on the shared normal pool, so the request calls happen off the caller's thread. Results
     * only go to the log; nothing is returned or shown.
     */
    public void getPanoramaRequest() {
        ThreadManager.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                double longitude = 116.32085;
                double latitude = 40.029233;
                int mercatorX = 12948920;
                int mercatorY = 4842480;
                String pid = "bff8fa7deabc06b9c9213da4";
                // All inputs are fixed sample values; the string named pid is passed to the uid
                // lookup.
                PanoramaRequest mPanoramaRequest = PanoramaRequest.getInstance(context);

                //检索推荐场景信息
                LogUtils.e("PanoramaRecommendInfo");
                LogUtils.e(mPanoramaRequest.getPanoramaRecommendInfo("01002200001307201550572285B").toString());

                //检索iid场景信息
                LogUtils.e("PanoramaByIIdWithJson");
                LogUtils.e(mPanoramaRequest.getPanoramaByIIdWithJson("978602fdf6c5856bddee8b62").toString());

                //根据经纬度检索信息
                BaiduPanoData panoData = mPanoramaRequest.getPanoramaInfoByLatLon(longitude, latitude);
                LogUtils.e("PanoDataWithLatLon");
                LogUtils.e(panoData.getDescription());
                //根据墨卡托坐标系检索信息
                BaiduPanoData panoDataWithXy = mPanoramaRequest.getPanoramaInfoByMercator(mercatorX, mercatorY);
                LogUtils.e("PanoDataWithXy");
                LogUtils.e(panoDataWithXy.getDescription());
                //根据uid检索信息
                BaiduPoiPanoData poiPanoData = mPanoramaRequest.getPanoramaInfoByUid(pid);
                LogUtils.e("poiPanoData");
                LogUtils.e(poiPanoData.getDescription());
            }
        });
    }

    /**
     * Retained only at source level, so it serves lint checks alone. show() takes a plain int, so
     * nothing enforces these values at run time.
     */
    @IntDef({PID, WGS84, GCJ02, GEO, MERCATOR, UID_STREET, UID_INTERIOR, UID_STREET_CUSTOMALBUM, MARKER, OTHER, COORDINATE_CONVERTER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * The values do not follow declaration order: WGS84 and GCJ02 are 9 and 10, placed after
     * COORDINATE_CONVERTER at 8.
     */
    public static final int PID = 0;
    public static final int WGS84 = 9;
    public static final int GCJ02 = 10;
    public static final int GEO = 1;
    public static final int MERCATOR = 2;
    public static final int UID_STREET = 3;
    public static final int UID_INTERIOR = 4;
    public static final int UID_STREET_CUSTOMALBUM = 5;
    public static final int MARKER = 6;
    public static final int OTHER = 7;//可用于测试功能
    public static final int COORDINATE_CONVERTER = 8;

    /**
     * The null checks let these be called even if the view was null at construction. destroy
     * belongs last, because mPanoView is never cleared and later calls would still reach the
     * destroyed view.
     */
    public void destroy() {
        if (null != mPanoView) {
            mPanoView.destroy();
        }
    }

    public void onPause() {
        if (null != mPanoView) {
            mPanoView.onPause();
        }
    }

    public void onResume() {
        if (null != mPanoView) {
            mPanoView.onResume();
        }
    }

    /**
     * 检测某个经纬度坐标点是否有街景
     * 需要READ_PHONE_STATE权限
     * 结果通过handler发送：9090 有街景（带url和title），9091 无街景
     */
    @JPermission(Manifest.permission.READ_PHONE_STATE)
    public static void checkPano(final Context context, final LatLng point, final Handler handler) {
        // A null point returns without sending any message, so the handler never hears about that
        // request.
        if (point == null) {
            return;
        }
        // The lookup runs on a pool thread, and the result is posted to the handler, which
        // delivers it on its own thread.
        ThreadManager.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                PanoramaRequest mPanoramaRequest = PanoramaRequest.getInstance(context);
                //根据经纬度检索信息
                BaiduPanoData panoData = mPanoramaRequest.getPanoramaInfoByLatLon(point.longitude, point.latitude);
                Message msg = new Message();
                if (panoData.hasStreetPano()) {
                    LogUtils.e("街景数据：" + new Gson().toJson(panoData));
                    //poiid 传街景的pid，panoid 为空
                    String pid = panoData.getPid();
                    String panoid = "";
                    // BASE_URL takes longitude, then latitude, each formatted to six decimals
                    // (e.g. 116.3208512 becomes 116.320851), followed by the two id fields.
                    String sharePicUrl = String.format(BASE_URL, point.longitude,
                            point.latitude, pid, panoid);
                    msg.what = 9090;
                    Bundle bundle = new Bundle();
                    bundle.putString("url", sharePicUrl);
                    bundle.putString("title", panoData.getName());
                    msg.setData(bundle);
                } else {
                    msg.what = 9091;
                }
                // Each non-null point ends in exactly one message, and the no-street-view branch
                // attaches no bundle.
                handler.sendMessage(msg);
            }
        });
    }
}
