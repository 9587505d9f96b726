/*
 * Lets the user pick a region from a server-supplied list and creates a device fence for it. The
 * device imei arrives through a sticky type-7 event. The toolbar has two tabs, and switching tab
 * sets selectMode and reloads the province list. In mode 1 a tap on a top-level entry loads its
 * child list through loadCity, and a tap on a child entry asks for confirmation and then calls
 * saveSetting. In the other mode any tap confirms and saves. The activity and the adapter share
 * cityList, which the loaders change in place.
 */
package com.ww.track.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ww.appcore.bean.City;
import com.ww.appcore.bean.IEvent;
import com.ww.appcore.bean.MessageResult;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;

import app.common.ToolbarController;

import dialog.AlertDialog2;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import util.DarkModeUtils;
import util.Logger;

public class RegionalChoiceActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Index of the toolbar tab last selected, 0 at start; the adapter reads it to decide whether a
     * tap drills down (1) or saves directly.
     */
    public int selectMode = 0;
    /**
     * Filled only by a sticky type-7 event; if none arrives it stays empty and saveSetting sends
     * it as is.
     */
    public String imei = "";
    /**
     * The same instance is handed to the adapter, so the loaders clear and refill it rather than
     * replacing it; otherwise the adapter would keep showing the old list.
     */
    public List<City.CityBean> cityList = new ArrayList();

    /**
     * True while the list holds province results; loadCity sets it false only once a child list
     * has arrived, and a tab switch sets it back to true.
     */
    public boolean isTopLevel = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_regional_choice;
    }

    @Override
    public void initViews() {

        // Registering delivers any stored sticky type-7 event, so imei is set before the user can
        // tap anything; onDestroy unregisters.
        EventBus.getDefault().register(this);
        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));

        ToolbarController tool = new ToolbarController(this, mToolbar);
        // Tab index 0 or 1 becomes selectMode, so the order of these two titles fixes which tab
        // drills down.
        tool.showBackButton(true).setTitles(new String[]{
                        getStringValue(R.string.rs10012),getStringValue(R.string.rs10013)
                })
                .setTabListener(new ToolbarController.TabSelectListener() {
                    @Override
                    public void onTabSelected(int position) {
                        selectMode = position;
                        // Reset before the reload so that, in mode 1, a tap on the refreshed
                        // province list drills down instead of offering to save.
                        isTopLevel = true;
                        loadProvinces();
                    }
                });

        // The adapter must be attached before the first load, because onSuccess calls
        // getAdapter().notifyDataSetChanged().
        setupRecyclerView();
        loadProvinces();
    }

    public final void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new ChoiceAdapter(this, this, R.layout.layout_regional_choice_item, cityList));
    }

    public void loadProvinces() {
        RetrofitProvider.getService().getProvinceList()
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(new NetworkObserver<City>(this) {
                    @Override
                    public void onSuccess(City city) {
                        // A null response or a null list leaves the rows that are shown unchanged.
                        if (city != null) {
                            List<City.CityBean> beanList = city.getBeanList();
                            if (beanList != null) {
                                cityList.clear();
                                cityList.addAll(beanList);
                                Logger.log("size = " + cityList.size());
                                mRecyclerView.getAdapter().notifyDataSetChanged();
                                // The list may have been scrolled down in the previous level, so
                                // each new level starts at the top.
                                mRecyclerView.smoothScrollToPosition(0);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String t) {
                        Logger.log("getProvince ==>"+t);
                    }
                });
    }

    /**
     * Fetches the child entries of the given id; isTopLevel is cleared only when a non-null list
     * comes back, so after a failed request the user stays at top level and can tap again to
     * retry.
     */
    public void loadCity(String id) {
        RetrofitProvider.getService().getCityFence(id)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(new NetworkObserver<City>(this) {
                    @Override
                    public void onSuccess(City city) {
                        if (city != null) {
                            List<City.CityBean> beanList = city.getBeanList();
                            if (beanList != null) {
                                isTopLevel = false;
                                cityList.clear();
                                cityList.addAll(beanList);

                                Logger.log("currentList.size = " + cityList.size());
                                mRecyclerView.getAdapter().notifyDataSetChanged();
                                mRecyclerView.smoothScrollToPosition(0);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String t) {
                        Logger.log("getCity ==>"+t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky delivery matters: RegionalFenceActivity posts the type-7 event before it opens this
     * screen, so the event exists before registration.
     */
    @Subscribe(sticky = true)
    public void onEvent(IEvent event) {
        if (event == null) return;
        switch (event.getType()) {
            // Only type 7 is handled here; every other event type is ignored.
            case 7:
                imei = event.getString("imei");
                break;
        }
    }

    /**
     * Gson writes the map as one flat JSON object of strings, so id 12 becomes "setting":"12" next
     * to the fixed type, triggerType, mapType and oneTime values. On code 0 the activity shows a
     * toast, posts a type-8 event, which RegionalFenceActivity answers by reloading its fences,
     * and closes. A non-zero code shows the server's message. A null result or bean does nothing.
     */
    public final void saveSetting(int id) {
        Map<String, String> params = new HashMap<>();
        params.put("setting", "" + id);
        params.put("imei", imei);
        params.put("type", "1");
        params.put("triggerType", "2");
        params.put("mapType", "1");
        params.put("oneTime", "0");
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(params));

        RetrofitProvider.getService().createDeviceFence(body)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(new NetworkObserver<MessageResult>(this) {
                    @Override
                    public void onSuccess(MessageResult result) {
                        if (result != null) {
                            MessageResult.ResultBean bean = result.getResultBean();
                            if (bean != null && bean.getCode() == 0) {
                                showToast(getStringValue(R.string.rs10063) + "！");
                                EventBus.getDefault().post(new IEvent(8,null));
                                finish();
                            } else if (bean != null) {
                                showToast(bean.getResult());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String t) {
                        Logger.log("addCityFence ==>"+t);
                    }
                });
    }

    /**
     * Binds each entry's name and sends taps back to the activity, whose selectMode and isTopLevel
     * decide what a tap does.
     */
    public static class ChoiceAdapter extends CommonAdapter<City.CityBean>
    {
        private final RegionalChoiceActivity activity;

        public ChoiceAdapter(RegionalChoiceActivity activity, Context context, int layoutResId, List data)
        {
            super(context, layoutResId, data);
            this.activity = activity;
        }

        @Override
        public void onViewHolderCreated(ViewHolder holder, View v)
        {
            super.onViewHolderCreated(holder, v);
        }

        @Override
        public void convert(ViewHolder holder, final City.CityBean bean, int position)
        {
            holder.setText(R.id.title_tv, bean.getName());

            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // 模式1下：顶层列表点击加载下级列表，下级列表点击确认后保存设置
                    if (activity.selectMode == 1)
                    {
                        // On the top-level list the tapped entry's id is used to fetch its
                        // children. A tap on the child list falls to the confirmation branch.
                        if (activity.isTopLevel || TextUtils.isEmpty(""+bean.getParentId()))
                        {
                            activity.loadCity(""+bean.getId());
                        }
                        else
                        {
                            new AlertDialog2(activity).build().setTitle(activity.getStringValue(R.string.tips))
                                    .setMessage(activity.getStringValue(R.string.rs10062) + "？")
                                    .setRightListener(new AlertDialog2.OnConfirmListener()
                                    {
                                        @Override
                                        public void onConfirm()
                                        {
                                            // Only the confirm button saves; dismissing the dialog
                                            // leaves everything unchanged.
                                            activity.saveSetting(bean.getId());
                                        }
                                    }).show();
                        }
                    }
                    else
                    {
                        // Any mode other than 1 saves the tapped entry right after confirmation,
                        // with no drill-down.
                        new AlertDialog2(activity).build().setTitle(activity.getStringValue(R.string.tips))
                                .setMessage(activity.getStringValue(R.string.rs10062) + "？")
                                .setRightListener(new AlertDialog2.OnConfirmListener()
                                {
                                    @Override
                                    public void onConfirm()
                                    {
                                        activity.saveSetting(bean.getId());
                                    }
                                }).show();
                    }
                }
            });
        }
    }
}
