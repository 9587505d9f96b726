/*
 * Lists the device icon types and lets the user pick one for the device whose imei arrives in the
 * launching intent. The current choice is a type code kept in preferences under switch_icon, and a
 * row shows a check when its type equals that code. Tapping a row asks the server to change the
 * icon. Only a result code of 0 updates the selection, saves it, refreshes the list and posts
 * event 8. initViews has to run loadState before setupList, because the adapter reads selectedIcon
 * and imei.
 */
package com.ww.track.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ItemAdapter;

import butterknife.BindView;

import com.ww.appcore.bean.DeviceIconBean;
import com.ww.appcore.bean.IEvent;
import com.ww.appcore.bean.MessageResult;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import util.DarkModeUtils;
import util.Logger;
import util.PreferenceHelper;

import ui.recycler.delegate.ViewHolder;

import java.util.Arrays;
import java.util.List;

import app.net.RetrofitProvider;
import app.net.NetworkObserver;
import app.net.RxTransformers;

import app.common.ToolbarHelper;

public class SwitchIconActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Holds a server type code, not a list position. For example, the sixth row has code 14.
     */
    public int selectedIcon = 0;

    public String imei = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_language;
    }


    public final void loadState() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is missing, and that null replaces the
            // empty default.
            imei = intent.getStringExtra("imei");
        }
        selectedIcon = PreferenceHelper.getInstance().getInt("switch_icon");
        // -1 is treated as no stored choice, so type 5 becomes the default and is saved right
        // away.
        if (selectedIcon == -1) {
            selectedIcon = 5;
            PreferenceHelper.getInstance().put("switch_icon", selectedIcon);
        }
    }

    public final void setupList() {
        // Each entry pairs a label with the type code sent to the server. The codes do not follow
        // row order and some numbers are skipped, so every lookup matches on type and never on
        // position.
        DeviceIconBean[] stringData = new DeviceIconBean[]{
                new DeviceIconBean(getStringValue(R.string.switch_icon_type0), 1),
                new DeviceIconBean(getStringValue(R.string.switch_icon_type1), 2),
                new DeviceIconBean(getStringValue(R.string.switch_icon_type2), 3),
                new DeviceIconBean(getStringValue(R.string.switch_icon_type3), 4),
                new DeviceIconBean(getStringValue(R.string.switch_icon_type4), 5),
                new DeviceIconBean(getStringValue(R.string.switch_icon_type5), 14),
                new DeviceIconBean(getStringValue(R.string.switch_icon_type6), 17),
                new DeviceIconBean(getStringValue(R.string.switch_icon_type7), 7),
                new DeviceIconBean(getStringValue(R.string.switch_icon_type8), 15),
                new DeviceIconBean(getStringValue(R.string.switch_icon_type9), 16),
                new DeviceIconBean(getStringValue(R.string.switch_icon_type10), 12),
                new DeviceIconBean(getStringValue(R.string.switch_icon_type11), 13),
                new DeviceIconBean(getStringValue(R.string.switch_icon_type12), 18)};
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<DeviceIconBean> items =  Arrays.asList(stringData);
        mRecyclerView.setAdapter(new ItemAdapter<DeviceIconBean>(this, R.layout.layout_switch_item, items) {

            @Override
            public void initItemView(ViewHolder holder, View view) {
                super.initItemView(holder, view);
            }

            @Override
            public void convert(ViewHolder holder, DeviceIconBean model, int position) {
                holder.setText2(R.id.title_tv, model.getName());
                int type = model.getType();
                // Comparing by type keeps the check on the right row even though codes and
                // positions differ.
                if (type == selectedIcon) {
                    holder.setVisible(butterknife.R.id.right_icon, true);
                } else {
                    holder.setVisible(butterknife.R.id.right_icon, false);
                }
                // The divider is hidden only on the last row. With 13 entries that is position 12.
                if (position == items.size() - 1) {
                    holder.setVisible(R.id.line, false);
                } else {
                    holder.setVisible(R.id.line, true);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap only sends the request. The check does not move until the server
                        // confirms.
                        changeIcon(type);
                    }
                });
            }
        });
    }

    public final void changeIcon(int type) {
        RetrofitProvider.getService().updateDeviceIcon(imei, type)
                .compose(RxTransformers.bindLifecycle(SwitchIconActivity.this))
                .subscribe(new NetworkObserver<MessageResult>(SwitchIconActivity.this, false) {
                    @Override
                    public void onFailure(String error) {
                        Logger.log("changeIcon ==>" + error);
                    }

                    @Override
                    public void onSuccess(MessageResult result) {
                        // A null result, or a null result bean, is dropped without any message.
                        if (result != null) {
                            MessageResult.ResultBean resultBean = result.getResultBean();
                            if (resultBean != null && resultBean.getCode() == 0) {
                                // The field is set before the refresh, so convert redraws with the
                                // new type. The preference and the event then tell other screens
                                // about it.
                                SwitchIconActivity.this.selectedIcon = type;
                                mRecyclerView.getAdapter().notifyDataSetChanged();
                                PreferenceHelper.getInstance().put("switch_icon", type);
                                EventBus.getDefault().post(new IEvent(8, null));
                                showToast(getStringValue(R.string.rs10038) + "！");
                            } else if (resultBean != null) {
                                // A non-zero code keeps the old selection and shows the server's
                                // result text.
                                showToast(resultBean.getResult());
                            }
                        }
                    }
                });
    }

    @Override
    public void initViews() {
        DarkModeUtils.setStatusBarColor(this, getColorValue(com.ww.iopgps.R.color.white));
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getStringValue(R.string.switch_icon));
        // loadState must come before setupList, since convert reads selectedIcon and click
        // handlers read imei.
        loadState();
        setupList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
