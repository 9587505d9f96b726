/*
 * Drives one tab of a device list. It builds a two-row-type adapter over the inherited device
 * groups and routes item clicks, long presses and menu actions to navigation, renewal or deletion
 * flows. It also runs a bottom selection bar for batch renewal. initHelpers creates the helpers
 * and inflates the bar, bindListeners wires the bar's callbacks, and initAdapters builds the
 * adapter that later clicks and selection changes refresh. Each device travels as a string map
 * keyed by short codes, and the value under "1" serves as the device id for selection, recharge,
 * settings and deletion. Renewal contact info is fetched once and cached in a field that the
 * recharge path shares.
 */
package app.accounts.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.map.SelectionBar;

import app.text.ViewUtils;

import app.devicemenu.MarkerMenu;
import app.devicemenu.VehicleStatus;

import app.dialog.MoreOperatePopup;
import app.dialog.OperateListPopup;

import app.geo.AccountTypes;

import app.ui.homelist.HomeListBinder;

import app.common.AppUtil;

import app.binding.AbstractSearchBinding;
import app.binding.ItemBaseBinding;

import app.list.ListItem;

import com.ww.track.HttpUrl;

import com.blankj.utilcode.util.KeyboardUtils;

import dialog.AlertDialog2;

import config.ConfigHolder;

import com.ixbevel.utilslibrary.recycler.adapter.AppCommonMultiAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.ww.appcore.bean.RenewalInfoBean;
import com.ww.appcore.bean.home.TabBean;
import com.ww.iopgps.R;
import com.ww.track.activity.BatchRenewalActivity;
import com.ww.track.activity.webview.WebDeviceSettingActivity;
import com.ww.track.utils.LanguageUtils;
import com.ww.tracknew.utils.HomePageDataProcessHelper;
import com.ww.tracknew.utils.PoiLimitDialog;
import com.ww.tracknew.utils.ResourceUtils;
import com.ww.tracknew.utils.TrackRepository;

import kotlin.jvm.functions.Function3;

import eventbus.EventBusHelper;
import eventbus.EventMessage;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Every helper field stays null until initHelpers or initAdapters assigns it, so each use below is
 * guarded by a null check and silently does nothing while the field is unset.
 */
public final class DeviceListChildViewModel extends BaseVehicleListViewModel {
    /**
     * Popup for the long-press operate list; it is created in initHelpers and used only by
     * showLongPressMenu.
     */
    public OperateListPopup actionMenu;
    /**
     * Shows the renewal contact dialog with a contact name, phone and an optional device id.
     */
    public PoiLimitDialog contactSender;
    /**
     * Binding of the inflated bottom bar; its root layout is what onTabSelectionChanged shows or
     * hides.
     */
    public ItemBaseBinding bottomBinding;
    /**
     * Cache for renewal contact info, filled by the fetch callback. A null bean from the fetch
     * leaves it null, so the next recharge fetches again.
     */
    public RenewalInfoBean renewalInfo;
    /**
     * Created in initHelpers; within this class it is only tested for null before the auth check
     * in checkBindingThenOpen.
     */
    public TrackRepository renewalHelper;
    /**
     * Holds the set of selected device ids (values under key "1") and drives the bar's count and
     * select-all display.
     */
    public SelectionBar selectionHelper;
    /**
     * Built in initAdapters over getDeviceGroups(); it stays null when no data helper exists, and
     * every refresh call then skips.
     */
    public AppCommonMultiAdapter<ListItem<HashMap<String, String>>> adapter;

    /**
     * Only the selected index is used here; the old and new tab beans are ignored.
     */
    @Override
    public void onTabSelectionChanged(Integer selectedTab, TabBean oldTab, TabBean newTab) {
        // The bottom selection bar is shown only on tab index 4; a null tab hides it.
        ViewUtils.INSTANCE.setViewsVisible(this, selectedTab != null && selectedTab == 4, bottomBinding == null ? null : bottomBinding.mRootLayout);
        // Switching tabs always drops any multi-selection. The count is then reset to
        // Integer.MAX_VALUE, a value that no real list size can match.
        if (selectionHelper != null) selectionHelper.clearSelection();
        if (selectionHelper != null) selectionHelper.updateCount(Integer.MAX_VALUE);
    }

    /**
     * Runs the base listeners first, then wires the bar's two callbacks: a select-all toggle and a
     * batch recharge.
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void bindListeners() {
        super.bindListeners();
        if (selectionHelper != null)
            selectionHelper.setListeners(isAll -> {
                // When the bar reports isAll as true, rows are only redrawn. When it reports
                // false, reloadDeviceList asks the server for every matching id and selects them
                // all.
                if (isAll) {
                    if (adapter != null) adapter.notifyDataSetChanged();
                } else reloadDeviceList(this);
                return Unit.INSTANCE;
            }, () -> {
                // The bar's recharge action sends every selected id as one batch through
                // rechargeAll.
                rechargeAll();
                return Unit.INSTANCE;
            });
    }

    /**
     * Builds the adapter from the data helper with three callbacks: row binding by view type, long
     * press and click. If getDataHelper returns null, adapter ends up null.
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void initAdapters() {
        HomePageDataProcessHelper helper = getDataHelper();
        AppCommonMultiAdapter<ListItem<HashMap<String, String>>> listAdapter = null;
        if (helper != null) {
            AbstractSearchBinding binding = getBinding();
            // The adapter shows the same device groups list that appendDevices fills and
            // loadDeviceList measures, so changes to that list appear after a notify.
            listAdapter = helper.createMonitorAdapterV2(
                    binding != null ? binding.mRecyclerView : null, getDeviceGroups(),
                    (holder, item, type) -> {
                        // Type 1 is the normal monitor row. Any other type is the renewal row,
                        // which has a checkbox and a recharge button and hides the status line and
                        // more icon.
                        if (type == 1) {
                            HashMap<String, String> data = item.getData();

                            HomeListBinder instance = HomeListBinder.instance;
                            // parseInfo builds the status object that the text, status-line and
                            // title-line binders below read.
                            VehicleStatus status = instance.parseInfo(data, false);

                            View view1 = holder.itemView;
                            // Visibilities are set on every bind because a reused holder may keep
                            // the state left by an earlier bind.
                            view1.findViewById(R.id.status_text).setVisibility(View.VISIBLE);
                            view1.findViewById(R.id.more_icon).setVisibility(View.VISIBLE);
                            view1.findViewById(R.id.recharge).setVisibility(View.GONE);
                            view1.findViewById(R.id.layout_checked).setVisibility(View.GONE);
                            MarkerMenu.Companion c = MarkerMenu.companion;
                            boolean isIPC = c.isFlag82Set(data);
                            boolean isGray = c.isLowValue(data);

                            TextView t = holder.getView(R.id.main_title);
                            // The title's activated state follows isLowValue, so a state-based
                            // style can draw such devices differently.
                            t.setActivated(isGray);

                            if (isIPC) {
                                Drawable ipc = androidx.core.content.ContextCompat.getDrawable(getContext(this), R.drawable.iter_select_video_status);
                                // The bounds must be set explicitly because
                                // setCompoundDrawablesRelative draws nothing for a drawable with
                                // empty bounds.
                                if (ipc != null) ipc.setBounds(0, 0, ipc.getIntrinsicWidth(), ipc.getIntrinsicHeight());
                                t = holder.getView(R.id.main_title);
                                t.setCompoundDrawablesRelative(null, null, ipc, null);
                            } else {
                                t = holder.getView(R.id.main_title);
                                // The drawable is cleared in the non-IPC case because recycled
                                // holders may still carry one from an earlier row.
                                t.setCompoundDrawablesRelative(null, null, null, null);
                            }
                            // Only layout_right and root_view report clicks on this row type, so
                            // the click router sees just those ids from it.
                            holder.addOnClickListener(R.id.layout_right, R.id.root_view);

                            instance.bindText(status, view1.findViewById(R.id.status_time));
                            instance.bindStatusLine(status, view1.findViewById(R.id.status_text), false);
                            instance.bindIcon(data, view1.findViewById(R.id.device_icon));
                            instance.bindSwitchIcon(data, view1.findViewById(R.id.device_icon_status));
                            instance.bindMainTitle(data, view1.findViewById(R.id.main_title), false);
                            instance.bindSubTitle(data, view1.findViewById(R.id.sub_title), false);
                            instance.bindBottomTitle(data, view1.findViewById(R.id.bottom_title), false);
                            // The same binder fills both the travel and the sensor section; only
                            // the layout and the string key passed in differ.
                            instance.bindTitleLines(status, data, view1.findViewById(R.id.layout_travel), "travelLine", false);
                            instance.bindTitleLines(status, data, view1.findViewById(R.id.layout_sensor), "sensorLine", false);
                        } else {
                            HashMap<String, String> data = item.getData();
                            MarkerMenu.Companion c = MarkerMenu.companion;
                            // The IPC icon and activated state are handled exactly as in the
                            // normal row.
                            boolean isIPC = c.isFlag82Set(data);
                            boolean isGray = c.isLowValue(data);

                            TextView textView2 = holder.getView(R.id.main_title);
                            textView2.setActivated(isGray);
                            if (isIPC) {
                                Drawable drawableRight = androidx.core.content.ContextCompat.getDrawable(getContext(this), R.drawable.iter_select_video_status);
                                if (drawableRight != null) drawableRight.setBounds(0, 0, drawableRight.getIntrinsicWidth(), drawableRight.getIntrinsicHeight());
                                textView2 = holder.getView(R.id.main_title);
                                textView2.setCompoundDrawablesRelative(null, null, drawableRight, null);
                            } else {
                                textView2 = holder.getView(R.id.main_title);
                                textView2.setCompoundDrawablesRelative(null, null, null, null);
                            }

                            HomeListBinder instance = HomeListBinder.instance;
                            VehicleStatus status = instance.parseInfo(data, false);

                            View view1 = holder.itemView;
                            // INVISIBLE keeps the status text and more icon in the layout, unlike
                            // the GONE used for the recharge and checkbox views in the normal row.
                            view1.findViewById(R.id.status_text).setVisibility(View.INVISIBLE);
                            view1.findViewById(R.id.more_icon).setVisibility(View.INVISIBLE);
                            view1.findViewById(R.id.recharge).setVisibility(View.VISIBLE);
                            view1.findViewById(R.id.layout_checked).setVisibility(View.VISIBLE);
                            // The bottom title is forced visible here because it carries the
                            // expiry status set below.
                            view1.findViewById(R.id.bottom_title).setVisibility(View.VISIBLE);
                            ViewUtils views = ViewUtils.INSTANCE;
                            // A row's checkmark comes from whether its key "1" is in the
                            // selection; with no selection bar it shows unchecked.
                            holder.<ImageView>getView(R.id.checked).setActivated(views.isTrue(
                                    selectionHelper != null ? Boolean.valueOf(selectionHelper.containsItem(data.get("1"))) : null));
                            // This row type also reports the recharge button and the checkbox
                            // area, which the click router handles separately.
                            holder.addOnClickListener(R.id.recharge, R.id.root_view, R.id.layout_checked);

                            instance.bindText(status, view1.findViewById(R.id.status_time));
                            instance.bindIcon(data, view1.findViewById(R.id.device_icon));
                            instance.bindSwitchIcon(data, view1.findViewById(R.id.device_icon_status));

                            TextView view = view1.findViewById(R.id.main_title);
                            // The title and subtitle show the raw values under "2" and "1"
                            // directly rather than going through HomeListBinder, and default to
                            // empty text.
                            view.setText(views.getMapValue(data, "2", ""));

                            view = view1.findViewById(R.id.sub_title);
                            view.setText(views.getMapValue(data, "1", ""));

                            HomePageDataProcessHelper dataHelper = getDataHelper();
                            if (dataHelper != null) {
                                // The pair's first value is applied as the text colour and its
                                // second as the text.
                                Pair<Integer, String> expired = dataHelper.getExpiredStatus(data);
                                // Without an expired status, the bottom title keeps its previous
                                // text and colour, which may be left over from a recycled row.
                                if (expired != null) {
                                    holder.setText(R.id.bottom_title, expired.second);
                                    holder.setTextColor(R.id.bottom_title, expired.first);
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    },
                    (View view, ListItem<HashMap<String, String>> item, Integer position) -> {
                        // The long press hands the row's map on. Returning true marks the press as
                        // handled.
                        dispatchLongPress(this, view, item == null ? null : item.getData());
                        return true;
                    },
                    (View view, ListItem<HashMap<String, String>> item, Integer position) -> {
                        HashMap<String, String> data = item == null ? null : item.getData();
                        // The view id is boxed, so a null view falls through every comparison and
                        // reaches the default open-item branch.
                        Integer viewId = view == null ? null : view.getId();
                        // Clicks are routed by view id: layout_right opens the more menu,
                        // layout_checked toggles selection, recharge renews one device, and any
                        // other id opens the item.
                        if (viewId == null || viewId != R.id.layout_right) {
                            if (viewId == null || viewId != R.id.layout_checked) {
                                // A single-row recharge passes a count of 1, which keeps the id in
                                // onRechargeClick rather than dropping it as a batch.
                                if (viewId == null || viewId != R.id.recharge)
                                    dispatchItemClick(this, data);
                                else
                                    dispatchRecharge(this, data == null ? null : data.get("1"), 1);
                            } else {
                                if (selectionHelper != null) {
                                    // isTrue unwraps the containsItem answer, so a null answer
                                    // counts as not selected and the id is added.
                                    if (ViewUtils.INSTANCE.isTrue(selectionHelper.containsItem(data == null ? null : data.get("1"))))
                                        selectionHelper.removeItem(data == null ? null : data.get("1"));
                                    else
                                        selectionHelper.addItem(data == null ? null : data.get("1"));
                                    // The whole list is redrawn so every row's checkmark reflects
                                    // the new selection.
                                    if (adapter != null) adapter.notifyDataSetChanged();
                                }
                                // The selection count is compared against the full list size so
                                // the bar can tell whether everything is selected.
                                if (selectionHelper != null) selectionHelper.updateCount(getDeviceGroups().size());
                            }
                        } else {
                            // A new popup is built on each click, and the bundle tells it whether
                            // the device has flag 82 set.
                            MoreOperatePopup menu = new MoreOperatePopup(getContext(this));
                            Bundle params = new Bundle();
                            params.putBoolean("isIpc", MarkerMenu.companion.isFlag82Set(data));
                            menu.showMenu(view, params, (String type, Function3<? super String, ? super String, ? super String, Boolean> isNeedPay) -> {
                                // Menu actions only run when the device needs no payment first
                                boolean isPay = !isNeedPay.invoke(
                                        ViewUtils.INSTANCE.getMapValue(data, "21", ""),
                                        ViewUtils.INSTANCE.getMapValue(data, "1", ""),
                                        getAccountId());
                                // isNeedPay is invoked before the null check, so its side effects
                                // happen even when no action follows.
                                if (type == null) return Unit.INSTANCE;
                                // Any type not listed falls through the switch, and nothing runs.
                                switch (type) {
                                    case "setting":
                                        if (isPay) dispatchWebSettings(this, data == null ? null : data.get("1"));
                                        break;
                                    case "alarm":
                                        if (isPay) MarkerMenu.companion.openAlarm(getContext(this), data);
                                        break;
                                    case "track":
                                        if (isPay) MarkerMenu.companion.openTracing(getContext(this), data);
                                        break;
                                    case "replay":
                                        if (isPay) MarkerMenu.companion.openReplay(getContext(this), data);
                                        break;
                                    case "instruct":
                                        if (isPay) MarkerMenu.companion.openInstruction(getContext(this), data);
                                        break;
                                    // An empty action type behaves like "track".
                                    case "":
                                        if (isPay) MarkerMenu.companion.openTracing(getContext(this), data);
                                        break;
                                }
                                return Unit.INSTANCE;
                            });
                        }
                        return Unit.INSTANCE;
                    });
        }
        // Assigned only after the adapter is fully built; when the helper is null this stores
        // null.
        adapter = listAdapter;
    }

    /**
     * All helpers are created with the view's context after the base helpers. bindListeners and
     * the adapter callbacks read selectionHelper, and until this runs they skip the bar.
     */
    @Override
    public void initHelpers() {
        super.initHelpers();
        renewalHelper = new TrackRepository(getViewInterface().getContext());
        contactSender = new PoiLimitDialog(getViewInterface().getContext());
        actionMenu = new OperateListPopup(getViewInterface().getContext());
        selectionHelper = new SelectionBar(getViewInterface().getContext());

        LayoutInflater inflater = LayoutInflater.from(getViewInterface().getContext());
        AbstractSearchBinding binding = getBinding();
        // Passing true attaches the bottom bar straight into the tab container, so it needs no
        // separate addView.
        ItemBaseBinding baseBinding = (ItemBaseBinding) DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_vehilce_list_child_bottom,
                binding != null ? binding.mTabMoreContainer : null,
                true);

        bottomBinding = baseBinding;
        if (selectionHelper != null) {
            // The bar is bound to the inflated views; if inflation returned null, every view
            // argument is null.
            selectionHelper.bind(
                    baseBinding == null ? null : baseBinding.mRootLayout,
                    baseBinding == null ? null : baseBinding.mContent,
                    baseBinding == null ? null : baseBinding.mIcon,
                    baseBinding == null ? null : baseBinding.mTitleText,
                    baseBinding == null ? null : baseBinding.mSubtitleText);
        }
    }

    @Override
    public void onLoadStateChanged(boolean isEmpty) {
        // The adapter's empty view is shown only when the load reports no data.
        if (adapter != null) adapter.isUseEmpty(isEmpty);
    }

    /**
     * Adds nothing to the base behaviour.
     */
    @Override
    public void bindRootView(View view) {
        super.bindRootView(view);
    }

    /**
     * Adds nothing to the base behaviour.
     */
    @Override
    public void initViews() {
        super.initViews();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onDataUpdated() {
        // Any data update redraws the whole list, including checkmarks and expiry text.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void appendDevices(ArrayList<HashMap<String, String>> tempList, int type) {
        // Items are appended with no clearing or de-duplication; the caller must reset the list
        // when it wants a fresh page.
        for (HashMap<String, String> tempHashMap : tempList) getDeviceGroups().add(new ListItem<>(tempHashMap, type));
    }

    /**
     * Static forwarder used from the click lambda; the raw Map is passed on unchanged.
     */
    public static final void dispatchItemClick(DeviceListChildViewModel self, Map map) {
        self.handleItemClick(map);
    }

    public final void handleItemClick(Map<String, String> data) {
        // A null map, such as from a null list item, is ignored.
        if (data == null) return;

        String imei = data.get("1");
        // Devices of type 20 open the web settings page instead of the map
        int type = ViewUtils.INSTANCE.parseIntValueOr(this, data.get("4"), 0);
        // parseIntValueOr falls back to 0 when the value under "4" is missing or unparsable, so
        // such devices take the event path below.
        if (type == 20) {
            checkBindingThenOpen(imei);
            return;
        }

        // The event carries the device id. The soft keyboard is then hidden on the view's
        // activity.
        EventBusHelper.postMessage(new EventMessage<>(100002, imei));
        KeyboardUtils.hideSoftInput(getViewInterface().getActivity());
    }

    public final void checkBindingThenOpen(String imei) {
        String authStep = LanguageUtils.getLanguageToApi();
        // When the stored set does not contain the language step, the auth check is skipped and
        // the settings page opens directly.
        if (String.valueOf(ConfigHolder.StoreHolder().getValue()).contains(authStep)) {
            // Loading is shown before the auth call and hidden in its callback.
            showLoading();
            if (renewalHelper != null)
                getDataHelper().checkDeviceAuth(authStep, (isSuccess, msg) -> {
                    hideLoading(this);
                    // On success the settings page opens by the same path as the unchecked case;
                    // on failure the returned message is shown as a toast.
                    if (isSuccess) dispatchWebSettings(this, imei);
                    else ToastUtils.showShort(msg);
                    return Unit.INSTANCE;
                });
        } else openWebDeviceSettings(imei);
    }

    public static final void dispatchWebSettings(DeviceListChildViewModel self, String imei) {
        self.openWebDeviceSettings(imei);
    }

    public final void openWebDeviceSettings(String imei) {
        // An explicit intent carries both the raw id and a URL built from the settings base URL
        // and that id.
        Intent intent = new Intent();
        intent.setClass(getViewInterface().getContext(), WebDeviceSettingActivity.class);
        intent.putExtra("imei", imei);
        intent.putExtra("url", AppUtil.buildWebUrl(HttpUrl.DEVICE_SETTING_WEB_URL, imei));
        // The page is started from the view's activity rather than from its context.
        getViewInterface().getActivity().startActivity(intent);
    }

    public static final void dispatchRecharge(DeviceListChildViewModel self, String imei, int num) {
        self.onRechargeClick(imei, num);
    }

    public final void onRechargeClick(String imei, int num) {
        // Band accounts go to the batch renewal screen; all other accounts get the renewal contact
        // dialog. Example: three selected ids "a,b,c" with num 3 navigate with "a,b,c" for a band
        // account. For any other account the id becomes null before the contact step.
        boolean isFinal = AccountTypes.policy.isBandAccountType();
        if (isFinal) {
            // A batch above 500 is refused with a toast that formats the 500 limit into the
            // message.
            if (num > 500) {
                String format = ResourceUtils.Companion.getString(R.string.rs10350);
                ToastUtils.showShort(String.format(format, 500));
                return;
            }
            Bundle params = new Bundle();
            params.putString("imei", imei);
            params.putString("accountId", getAccountId());
            navigateTo(BatchRenewalActivity.class, false, params);
            return;
        }

        // For a batch (num above 1) the id is dropped, so the renewal contact is shown without a
        // single device id.
        if (num > 1) imei = null;
        // canOpenPay is always true on this path, so a loading indicator and a dialog or toast
        // follow.
        fetchRenewalThen(true, imei);
    }

    public final void fetchRenewalThen(boolean canOpenPay, String imei) {
        // Renewal info is fetched once and cached in renewalInfo; later calls reuse it and skip
        // the network round trip.
        if (renewalInfo == null) {
            // The loading indicator is shown only when the result will open the contact dialog,
            // and the callback hides it under the same condition, so the two stay paired.
            if (canOpenPay) showLoading();
            HomePageDataProcessHelper helper = getDataHelper();
            if (helper != null)
                helper.fetchRenewalInfo(bean -> {
                    if (canOpenPay) hideLoading(this);
                    // The info must be stored before applyRenewalInfo runs, because
                    // sendRenewalContact reads the field rather than the callback argument.
                    setRenewalInfo(this, bean);
                    applyRenewalInfo(this, canOpenPay, imei);
                    return Unit.INSTANCE;
                });
        } else sendRenewalContact(canOpenPay, imei);
    }

    private void rechargeAll() {
        HashSet<String> items = selectionHelper == null ? null : selectionHelper.getSelectedItems();
        // The selected ids are joined with commas into one string and sent as a single recharge
        // request with the selection size as the count. An empty selection gives an empty
        // string, and a missing selection bar gives null.
        String ids = items == null ? null : android.text.TextUtils.join(",", items);
        // The id order in the joined string follows HashSet iteration, not selection order. With
        // an empty selection, num is 0, so an empty string is kept as the id: it reaches the batch
        // screen for band accounts and the contact dialog for others.
        dispatchRecharge(this, ids, items == null ? 0 : items.size());
    }

    /**
     * Static forwarder from the long-press lambda.
     */
    public static final void dispatchLongPress(DeviceListChildViewModel self, View view, Map map) {
        self.showLongPressMenu(view, map);
    }

    public final void showLongPressMenu(View view, Map<String, String> data) {
        // The long-press menu is suppressed entirely while tracking is enabled.
        if (isTrackEnabled()) return;
        String imei = data == null ? null : data.get("1");
        // The operate list receives the device id and calls back with a string, which becomes the
        // id for the confirmation step.
        if (actionMenu != null) actionMenu.showOperateList(view, imei,
                (String type) -> {
                    // The value handed back by the operate list is passed on as the id to delete.
                    showDeleteConfirm(type);
                    return Unit.INSTANCE;
                });
    }

    /**
     * The deletion step runs only when the dialog's right button is pressed.
     */
    private void showDeleteConfirm(String imei) {
        new AlertDialog2(getViewInterface().getContext()).build()
                .setTitle(ResourceUtils.Companion.getString(R.string.tips))
                .setMessage(ResourceUtils.Companion.getString(R.string.string_ww_23025))
                .setMessageGravity(1)
                .setRightListener(() -> deleteDevice(this, imei)).show();
    }

    /**
     * Calls checkDeviceAuth with the given id under a loading indicator. Success posts the device
     * events, which also reload the list; failure shows the returned message as a toast.
     */
    private static void deleteDevice(DeviceListChildViewModel self, String imei) {
        showLoading(self);
        HomePageDataProcessHelper helper = self.getDataHelper();
        if (helper != null)
            helper.checkDeviceAuth(imei, (isSuccess, msg) -> {
                hideLoading(self);
                if (isSuccess) postImeiEvents(self, imei);
                else ToastUtils.showShort(msg);
                return Unit.INSTANCE;
            });
    }

    /**
     * Static forwarder used by the bar's select-all callback.
     */
    public static final void reloadDeviceList(DeviceListChildViewModel self) {
        self.loadDeviceList();
    }

    /**
     * Static forwarder used after a successful check in deleteDevice.
     */
    public static final void postImeiEvents(DeviceListChildViewModel self, String id) {
        self.postDeviceEvents(id);
    }

    public final void postDeviceEvents(String id) {
        // The device list is re-requested and the list refreshed before the events go out, so
        // listeners see the change after local data is reloaded.
        requestDevList(getAccountId());
        refreshList();
        // The first event carries the id; the two after it carry no payload.
        EventBusHelper.postMessage(new EventMessage<>(100010, id));
        EventBusHelper.postMessage(new EventMessage<>(100011));
        EventBusHelper.postMessage(new EventMessage<>(100012));
    }

    /**
     * Static forwarder used by the renewal fetch callback.
     */
    public static final void applyRenewalInfo(DeviceListChildViewModel self, boolean canOpenPay, String imei) {
        self.sendRenewalContact(canOpenPay, imei);
    }

    public final void sendRenewalContact(boolean canOpenPay, String imei) {
        // With canOpenPay false nothing is shown; every caller in this class passes true.
        if (canOpenPay) {
            // A null bean from the fetch ends here as a toast instead of opening the dialog.
            if (renewalInfo != null) {
                // The name and phone come from the cached bean. The id may be null on the batch
                // path and empty for an empty selection.
                String phone = renewalInfo.getContactTel();
                String name = renewalInfo.getContactUser();
                if (contactSender != null) contactSender.showDeviceInfoDialog(name, phone, imei);
            } else ToastUtils.showShort(ResourceUtils.Companion.getString(R.string.rs10349));
        }
    }

    /**
     * These static helpers let the lambdas and other callers reach instance members through an
     * explicit self reference.
     */
    public static final void hideLoading(DeviceListChildViewModel self) {
        self.hideLoading();
    }

    public static final void showLoading(DeviceListChildViewModel self) {
        self.showLoading();
    }

    public static final void setRenewalInfo(DeviceListChildViewModel self, RenewalInfoBean info) {
        self.renewalInfo = info;
    }

    public static final AppCommonMultiAdapter getAdapter(DeviceListChildViewModel self) {
        return self.adapter;
    }

    public static final Context getContext(DeviceListChildViewModel self) {
        return self.getViewInterface().getContext();
    }

    public static final SelectionBar getSelectionHelper(DeviceListChildViewModel self) {
        return self.selectionHelper;
    }

    /**
     * Fetches the ids of every device matching the current filters and selects them all.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void loadDeviceList() {
        // Query parameters mirror the current filters. Example: online "1", empty leaveDays and
        // sub-accounts included give accountId, online=1 and isTakeSub=1, with no leaveDays key.
        HashMap<String, String> params = new HashMap<>();
        String search = getAccountId();
        if (search != null) params.put("accountId", search);
        String onlineStatus = getOnlineStatus();
        if (onlineStatus != null && onlineStatus.length() > 0) params.put("online", onlineStatus);
        String leaveDays = getLeaveDays();
        if (leaveDays != null && leaveDays.length() > 0) params.put("leaveDays", leaveDays);
        params.put("isTakeSub", getIncludeSub() ? "1" : "0"); // as the list's own page request
        // Search text is sent only when it is non-empty, matching how the other filters are
        // handled.
        if (!TextUtils.isEmpty(getSearchContent())) params.put("content", "" + getSearchContent());
        HomePageDataProcessHelper helper = getDataHelper();
        if (helper != null) helper.fetchDeviceIds(params,
                (idList, isSuccess, msg) -> {
                    // A failed fetch is ignored, and the previous selection stays as it was.
                    if (isSuccess) {
                        // The selection is replaced rather than merged, so ids that no longer
                        // match the current filters drop out.
                        if (selectionHelper != null) selectionHelper.clearSelection();
                        if (idList != null)
                            for (String item : idList) if (selectionHelper != null) selectionHelper.addItem(item);
                        // The count passed is the size of the local device groups list, not the
                        // number of ids fetched.
                        if (selectionHelper != null) selectionHelper.updateCount(getDeviceGroups().size());
                        // The redraw makes every row's checkmark show the replaced selection.
                        if (adapter != null) adapter.notifyDataSetChanged();
                    }
                    return Unit.INSTANCE;
                });
    }
}
