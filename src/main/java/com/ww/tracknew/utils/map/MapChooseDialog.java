/*
 * Shows a bottom dialog of installed navigation apps and launches the chosen one toward a stored
 * destination. showDialogChoose must run first: it stores the context, point and mapType, and sets
 * the four observable flags from installed-package checks. It then binds the layout to this object
 * and shows the dialog. The layout calls clickFun with a type code, which runs one jump method and
 * then dismisses the dialog. With mapType 1 the Baidu jump passes the point unchanged and the
 * others apply bd09ToLocal. With any other mapType only the Baidu jump converts, using
 * localToBd09.
 */
package com.ww.tracknew.utils.map;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.DataBindingUtil;

import app.map.CoordConverter;

import com.blankj.utilcode.util.AppUtils;
import com.ww.iopgps.R;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.ww.track.utils.OtherNaviUtils;

import app.geo.LatLng2;

import ui.NoticeDialog;

import app.binding.MapChooseDialogBinding;

/**
 * 选择已安装的第三方地图并跳转导航，必要时先转换坐标
 */

public final class MapChooseDialog {


    /**
     * Stays 1 until showDialogChoose overwrites it, and decides which coordinate conversions the
     * jump methods apply.
     */
    private int mapType = 1;


    private NoticeDialog dialog;

    private Context mContext;
    private LatLng2 latLng;
    /**
     * These flags start false and are read by the bound layout. showDialogChoose sets each one
     * from whether the matching app is installed.
     */
    private final ObservableField<Boolean> baiduEnable = new ObservableField<>(false);

    public final ObservableField<Boolean> getBaiduEnable() {
        return this.baiduEnable;
    }

    public final ObservableField<Boolean> getGeoEnable() {
        return this.geoEnable;
    }

    public final ObservableField<Boolean> getGoogleEnable() {
        return this.googleEnable;
    }

    public final ObservableField<Boolean> getTencentEnable() {
        return this.tencentEnable;
    }

    private final ObservableField<Boolean> googleEnable = new ObservableField<>(false);
    private final ObservableField<Boolean> tencentEnable = new ObservableField<>(false);
    private final ObservableField<Boolean> geoEnable = new ObservableField<>(false);


    /**
     * 百度地图
     */
    private void jum2Baidu() {
        LatLng2 latLng2=latLng;
        // Only mapType values other than 1 are converted here; every other jump converts only when
        // mapType is 1.
        if (mapType!=1) latLng2 = CoordConverter.INSTANCE.localToBd09(latLng);
        Log.e("TAG MapChooseDialog", "jum2Baidu: "+latLng2+" " );
        OtherNaviUtils.openBaiDuNavi(mContext, 0, 0, "", latLng2.lat, latLng2.lng, "");
    }

    /**
     * 高德地图
     */
    private void jum2Geo() {

        LatLng2 latLng2=latLng;
        Log.e("TAG MapChooseDialog转前=>", "jum2Geo: "+latLng+" " );
        if (mapType==1) latLng2 = CoordConverter.INSTANCE.bd09ToLocal(latLng);
        Log.e("TAG MapChooseDialog转后=>", "jum2Geo: "+latLng2+" " );
        OtherNaviUtils.openGaoDeNavi(mContext, 0, 0, "", latLng2.lat, latLng2.lng, "");

    }

    /**
     * 谷歌地图
     */
    private void jum2Google() {
        LatLng2 latLng2=latLng;
        Log.e("TAG MapChooseDialog转前=>", "jum2Google: "+latLng+" " );
        if (mapType==1) latLng2 = CoordConverter.INSTANCE.bd09ToLocal(latLng);
        Log.e("TAG MapChooseDialog转后=>", "jum2Google: "+latLng2+" " );

        OtherNaviUtils.openGoogleNavi(mContext, latLng2.lat, latLng2.lng);
    }

    /**
     * 腾讯地图
     */
    private void jum2Tencent() {

        LatLng2 latLng2=latLng;
        Log.e("TAG MapChooseDialog转前=>", "jum2Tencent: "+latLng+" " );
        if (mapType==1) latLng2 = CoordConverter.INSTANCE.bd09ToLocal(latLng);
        Log.e("TAG MapChooseDialog转后=>", "jum2Tencent: "+latLng2+" " );
        OtherNaviUtils.openTencentMap(mContext, 0, 0, "", latLng2.lat, latLng2.lng, "");
    }


    /**
     * Codes map 0 to Google, 1 to Baidu, 2 to Tencent and 3 to openGaoDeNavi. Any other code
     * launches nothing but still dismisses the dialog.
     */
    public final void clickFun(View view, int type) {

        switch (type) {
            case 0:
                this.jum2Google();
                break;
            case 1:
                this.jum2Baidu();
                break;
            case 2:
                this.jum2Tencent();
                break;
            case 3:
                this.jum2Geo();
        }

        // The dialog is dismissed after the launch call, whichever branch ran.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * With a null context the fields and flags are still updated but no dialog is built or shown,
     * and any earlier dialog reference is kept.
     */
    public final void showDialogChoose(Context context, LatLng2 latLng,int type) {
        this.mapType=type;
        this.mContext = context;
        this.latLng = latLng;

        // The flags are set before binding, so the layout sees current values on its first bind.
        this.geoEnable.set(AppUtils.isAppInstalled("com.autonavi.minimap"));
        this.tencentEnable.set(AppUtils.isAppInstalled("com.tencent.map"));
        this.googleEnable.set(AppUtils.isAppInstalled("com.google.android.apps.maps"));
        this.baiduEnable.set(AppUtils.isAppInstalled("com.baidu.BaiduMap"));
        if (context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);

            View view2 = inflater.inflate(R.layout.choose_dialog, null);
            // bind returns null if the inflated view is not a data-binding layout, and the dialog
            // then gets a null content view.
            MapChooseDialogBinding dataBinding = DataBindingUtil.bind(view2);
            if (dataBinding != null)
                dataBinding.setMapChooseDialog(this);
            this.dialog = (new NoticeDialog.Builder(context)).build();

            if (this.dialog != null) {
                View root = dataBinding != null ? dataBinding.getRoot() : null;
                this.dialog.setContentView(root);

            }
            if (this.dialog != null)
                this.dialog.setWindowWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(25.0f));


            // Gravity.BOTTOM matches the AnimBottom slide-in.
            if (this.dialog != null)
                this.dialog.setGravity(Gravity.BOTTOM);


            if (this.dialog != null)
                this.dialog.applyWindowAnimations(R.style.AnimBottom);


            // The dialog is shown only after its content, width, gravity and animation are set.
            if (this.dialog != null)
                this.dialog.show();

        }
    }


}
