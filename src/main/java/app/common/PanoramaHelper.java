/*
 * Wraps a panorama view from the Baidu panorama SDK. It holds the view and its context, attaches a
 * listener that logs load events and closes the activity when loading fails, and forwards resume
 * and destroy. setPanorama selects one of several fixed panorama sources by an integer type. Type
 * 7 also starts loadPanoramaInfo, which runs a batch of lookup requests on a thread pool and only
 * logs their results. A static initializer builds a join point descriptor when the class loads.
 */
package app.common;

import org.aspectj.lang.JoinPoint;

import android.app.Activity;
import android.content.Context;

import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.model.BaiduPoiPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.lbsapi.panoramaview.PanoramaViewListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.pano.platform.plugin.indooralbum.IndoorAlbumCallback;
import com.baidu.pano.platform.plugin.indooralbum.IndoorAlbumPlugin;
import com.blankj.utilcode.util.ToastUtils;
import com.ww.iopgps.R;

import util.Logger;
import util.ThreadPool;

import org.aspectj.runtime.reflect.Factory;

public class PanoramaHelper {

	/** 全景图片view */
	public PanoramaView panoramaView;

	public Context context;


	/**
	 * Only the begin, end and error callbacks act; every other callback is empty.
	 */
	public PanoramaViewListener listener = new PanoramaViewListener() {

		public void onLoadPanoramaBegin() {
			Logger.info("onLoadPanoramaStart...");
		}

		public void onLoadPanoramaEnd(String arg0) {
			Logger.info("onLoadPanoramaEnd : " + arg0);
		}

		// The error callback may arrive off the UI thread, so the toast and finish are posted to
		// it. Both cast context to Activity, which throws for any other kind of Context.
		public void onLoadPanoramaError(String arg0) {
			Logger.info(("onLoadPanoramaError : " + arg0));
			((Activity) context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtils.showShort(context.getResources().getString(R.string.rs10068));
					((Activity) context).finish();
				}
			});
		}

		public void onDescriptionLoadEnd(String arg0) {
		}

		public void onMessage(String arg0, int arg1) {
		}

		public void onCustomMarkerClick(String arg0) {
		}

		public void onMoveStart() {
		}

		public void onMoveEnd() {
		}
	};

	// 切面织入的静态连接点
	public static JoinPoint.StaticPart joinPointStaticPart = null;

	/**
	 * Builds a static join point describing the method execution of checkPano, with its parameter
	 * types and names, and stores it in the static field.
	 */
	public static void initJoinPoints() {
		Factory factory = new Factory("PanoramaUtil.java", PanoramaHelper.class);
		joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "checkPano", "com.ww.track.utils.PanoramaUtil", "android.content.Context:com.baidu.mapapi.model.LatLng:android.os.Handler", "ctx:point:handler", "", "void"), 308);
	}

	static {
		// Runs once at class load, so the field is set before any instance exists.
		initJoinPoints();
	}

	/**
	 * Stores the context as given; the listener later requires it to be an Activity.
	 */
	public PanoramaHelper(Context context, PanoramaView panoramaView) {
		this.context = context;
		this.panoramaView = panoramaView;
	}



	/**
	 * A null view is skipped, so destroy may be called when no view was supplied.
	 */
	public void destroy() {
		if (panoramaView != null) {
			panoramaView.destroy();
		}
	}

	public void loadPanoramaInfo() {
		// The requests run on the shared pool, off the caller's thread, and do not change the
		// view.
		ThreadPool.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				final PanoramaRequest panoramaRequest = PanoramaRequest.getInstance(context);

				// 获取推荐全景图数据
				Logger.log("PanoramaRecommendInfo");
				// String.valueOf lets a null result log as "null" instead of throwing.
				Logger.log(String.valueOf(panoramaRequest.getPanoramaRecommendInfo("01002200001307201550572285B")));

				// 以Json格式获取指定PID的全景图数据
				Logger.log("PanoramaByIIdWithJson");
				Logger.log(String.valueOf(panoramaRequest.getPanoramaByIIdWithJson("978602fdf6c5856bddee8b62")));

				// 获取经纬度的周边全景
				BaiduPanoData panoDataWithLatLon = panoramaRequest.getPanoramaInfoByLatLon(116.32085, 40.029233);
				Logger.log("PanoDataWithLatLon");
				// Each request result is checked for null, so a failed lookup only skips its own log.
				if (panoDataWithLatLon != null) {
					Logger.log(panoDataWithLatLon.getDescription());
				}

				// 获取百度墨卡托图的数据
				BaiduPanoData panoDataWithXy = panoramaRequest.getPanoramaInfoByMercator(12948920, 4842480);
				Logger.log("PanoDataWithXy");
				if (panoDataWithXy != null) {
					Logger.log(panoDataWithXy.getDescription());
				}

				BaiduPoiPanoData poiPanoData = panoramaRequest.getPanoramaInfoByUid("bff8fa7deabc06b9c9213da4");
				Logger.log("poiPanoData");
				if (poiPanoData != null) {
					Logger.log(poiPanoData.getDescription());
				}
			}
		});

	}

	public void resume() {
		if (panoramaView != null) {
			panoramaView.onResume();
		}
	}

	/**
	 * 设置不同内容的全景图
	 *
	 * @param type  全景图的类型
	 * @param point 图的经纬度
	 */
	public void setPanorama(int type, LatLng point) {
		// Topology links are turned on and the listener is attached on every call. Types other
		// than 0 to 7, 9 and 10 change nothing else.
		panoramaView.setShowTopoLink(true);
		panoramaView.setPanoramaViewListener(listener);
		if (type == 0) {
			// pid全景
			panoramaView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionHigh);
			// This branch loads a fixed panorama id at high definition and ignores point.
			panoramaView.setPanorama("0900220000141205144547300IN");
		} else if (type == 9) {
			// 经纬度全景
			panoramaView.setPanorama(point.longitude, point.latitude, 0);
		} else if (type == 10) {
			// 经纬度全景，高清
			panoramaView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionHigh);
			panoramaView.setPanorama(point.longitude, point.latitude, 1);
		} else if (type == 1) {
			// 经纬度全景，高清
			panoramaView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionHigh);
			panoramaView.setPanorama(point.longitude, point.latitude, 2);
		} else if (type == 2) {
			// 墨卡托坐标全景
			panoramaView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionHigh);
			// Uses fixed Mercator coordinates and ignores point.
			panoramaView.setPanorama(12958165, 4825783, 3);
		} else if (type == 3) {
			// 相册全景
			IndoorAlbumPlugin.getInstance().init();
			// Type 3 initializes the album plugin and sets zoom and arrow texture before loading
			// the panorama by UID.
			panoramaView.setPanoramaZoomLevel(5);
			panoramaView.setArrowTextureByUrl("http://d.lanrentuku.com/down/png/0907/system-cd-disk/arrow-up.png");

			panoramaView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionMiddle);
			panoramaView.setPanoramaByUid("7aea43b75f0ee3e17c29bd71", 65538);

		} else if (type == 4) {
			// 相册全景，加载室内相册
			IndoorAlbumPlugin.getInstance().init();

			panoramaView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionHigh);
			IndoorAlbumCallback.EntryInfo entryInfo = new IndoorAlbumCallback.EntryInfo();
			entryInfo.setEnterPid("0900220000141205144547300IN");

			// The plugin is initialized first in this branch, because loadAlbumView relies on it.
			IndoorAlbumPlugin.getInstance().loadAlbumView(panoramaView, entryInfo);

			panoramaView.setPanoramaByUid("7c5e480b109e67adacb22aae", 65537);
		} else if (type == 5) {
			panoramaView.setPanoramaZoomLevel(5);
			// 相册全景
			panoramaView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionMiddle);
			panoramaView.setPanoramaByUid("7aea43b75f0ee3e17c29bd71", 65538);
		} else if (type == 6) {
			// pid全景，不显示拓扑连接
			panoramaView.setPanorama("0900220001150514054806738T5");
			// Turns links off after the load call, overriding the default set at the top.
			panoramaView.setShowTopoLink(false);
		} else if (type == 7) {
			// pid全景
			panoramaView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionHigh);
			// After the view starts loading, the asynchronous info lookups are also started.
			panoramaView.setPanorama("0900220001150514054806738T5");

			// 获取全景图数据
			loadPanoramaInfo();
		}
	}


}
