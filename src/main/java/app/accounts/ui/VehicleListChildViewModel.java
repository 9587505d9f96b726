/*
 * Drives one tab of the account's vehicle list. ItemBinder draws the device maps appended to
 * getDeviceGroups(); taps, child taps and long presses come back through ItemChildClickListener,
 * ItemLongClickListener and the item menu. Selection lives in a SelectionBar whose bottom layout
 * initHelpers inflates. bindListeners then gives the bar a refresh callback and a renewal action,
 * so initHelpers must run first or no listeners are set. Taps route the key "1" device id to
 * device settings, a detail event, single or batch renewal, or a confirm-and-submit flow.
 * fetchVehicleList asks the server for ids to preselect and rebuilds the selection from them.
 */
package app.accounts.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import app.map.SelectionBar;
import app.binding.AbstractSearchBinding;
import app.binding.ItemBaseBinding;
import app.dialog.OperateListPopup;
import app.devicemenu.MarkerMenu;
import app.devicemenu.VehicleStatus;
import app.geo.AccountTypes;
import app.common.AppUtil;
import app.text.StringUtils;
import app.text.ViewUtils;

import com.ixbevel.utilslibrary.MineBaseViewHolder;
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

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import eventbus.EventBusHelper;
import eventbus.EventMessage;

import app.list.ListItem;

import app.alert.CommonAlertDialog;

import app.config.ConfigHolder;

import api.ApiConfig;

import app.input.KeyboardUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * View model for one tab of the vehicle list: binds device rows, keeps a multi-selection in the
 * bottom bar and routes row actions to settings, detail events, renewal and the item menu.
 */
public final class VehicleListChildViewModel extends BaseVehicleListViewModel {
    /**
     * Created in initAdapters through the data helper; it is null without one, and every notify in
     * this class checks it first.
     */
    public AppCommonMultiAdapter<ListItem<HashMap<String, String>>> adapter;
    /**
     * Bottom selection bar layout inflated in initHelpers; onTabSelectionChanged shows or hides
     * its root view.
     */
    public ItemBaseBinding bottomBinding;
    /**
     * Long-press menu; showItemMenu does nothing while it is null.
     */
    public OperateListPopup itemMenu;
    /**
     * Tracks the selected device ids and shows their count in the bottom bar; ItemBinder reads it
     * to draw the check marks.
     */
    public SelectionBar selectionManager;
    /**
     * Null until renewal info has been loaded; while it is null, loadRenewalInfo fetches the info
     * instead of sending the contact.
     */
    public RenewalInfoBean renewalInfo;
    /**
     * Used only by checkAndOpenSettings to load the service config.
     */
    public TrackRepository ownerChecker;
    /**
     * Sends the renewal contact in sendRenewalContact.
     */
    public PoiLimitDialog contactSender;

    @Override
    public void bindRootView(View rootView) {
        super.bindRootView(rootView);
    }

    @Override
    public void onTabSelectionChanged(Integer newPosition, TabBean newTab, TabBean oldTab) {
        ViewUtils viewUtils = ViewUtils.INSTANCE;
        // The bottom selection bar is shown only on the tab at position 4; a null position hides
        // it.
        boolean visible = newPosition != null && newPosition.intValue() == 4;
        ItemBaseBinding binding = this.bottomBinding;
        // The view array can hold null when the bottom bar was not inflated.
        viewUtils.setViewsVisible(this, visible, new View[]{binding != null ? binding.mRootLayout : null});
        SelectionBar selectionBar = this.selectionManager;
        if (selectionBar != null) {
            // Switching tabs drops any selection, so ids picked on one tab are never carried into
            // another.
            selectionBar.clearSelection();
        }
        SelectionBar selectionBar2 = this.selectionManager;
        if (selectionBar2 != null) {
            // The count is reset with Integer.MAX_VALUE, which no real list size reaches, so a
            // partial selection cannot look like "all selected" after the switch.
            selectionBar2.updateCount(Integer.MAX_VALUE);
        }
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onDataUpdated() {
        AppCommonMultiAdapter<ListItem<HashMap<String, String>>> appCommonMultiAdapter = this.adapter;
        if (appCommonMultiAdapter != null) {
            appCommonMultiAdapter.notifyDataSetChanged();
        }
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void bindListeners() {
        super.bindListeners();
        SelectionBar selectionBar = this.selectionManager;
        if (selectionBar != null) {
            // The first callback handles the bar's refresh request and the second runs batch
            // renewal on the selected ids.
            selectionBar.setListeners(new RefreshCallback(), new SelectedIdsSupplier());
        }
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void initAdapters() {
        HomePageDataProcessHelper dataHelper = getDataHelper();
        AppCommonMultiAdapter<ListItem<HashMap<String, String>>> appCommonMultiAdapter = null;
        if (dataHelper != null) {
            AbstractSearchBinding binding = getBinding();
            // The adapter reads getDeviceGroups() directly, so appendDevices must be followed by a
            // notify for new rows to show. With no data helper the adapter stays null and every
            // notify in this class is skipped.
            appCommonMultiAdapter = dataHelper.createMonitorAdapter(binding != null ? binding.mRecyclerView : null, getDeviceGroups(), new ItemBinder(), new ItemLongClickListener(), new ItemChildClickListener());
        }
        this.adapter = appCommonMultiAdapter;
    }

    @Override
    public void initHelpers() {
        super.initHelpers();
        // The helpers are created here, so bindListeners and showItemMenu only take effect once
        // initHelpers has run.
        this.ownerChecker = new TrackRepository(getViewInterface().getContext());
        this.contactSender = new PoiLimitDialog(getViewInterface().getContext());
        this.itemMenu = new OperateListPopup(getViewInterface().getContext());
        this.selectionManager = new SelectionBar(getContext());
        LayoutInflater inflater = LayoutInflater.from(getViewInterface().getContext());
        AbstractSearchBinding binding = getBinding();
        // The bottom bar layout is attached to the tab-more container at once (attachToRoot true);
        // its views are handed to the selection bar next.
        ItemBaseBinding bottom = (ItemBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_vehilce_list_child_bottom, binding != null ? binding.mTabMoreContainer : null, true);
        this.bottomBinding = bottom;
        SelectionBar selectionBar = this.selectionManager;
        if (selectionBar != null) {
            // Each view is passed as null when the bottom binding is missing.
            selectionBar.bind(bottom != null ? bottom.mRootLayout : null, bottom != null ? bottom.mContentLayout : null, bottom != null ? bottom.mIcon : null, bottom != null ? bottom.mTitleText : null, bottom != null ? bottom.mSubtitleText : null);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void onLoadStateChanged(boolean isEmpty) {
        AppCommonMultiAdapter<ListItem<HashMap<String, String>>> appCommonMultiAdapter = this.adapter;
        if (appCommonMultiAdapter != null) {
            // Tells the adapter whether to use its empty view.
            appCommonMultiAdapter.isUseEmpty(isEmpty);
        }
    }

    @Override
    public void appendDevices(ArrayList<HashMap<String, String>> devices, int viewType) {
        // Each device map is wrapped with the given view type; ItemBinder draws type 1 as a plain
        // status row and every other type as a selectable row.
        Iterator<HashMap<String, String>> it = devices.iterator();
        while (it.hasNext()) {
            // The adapter is not notified here; the new rows show after the next onDataUpdated.
            getDeviceGroups().add(new ListItem<>(it.next(), viewType));
        }
    }

    /**
     * Reloads the account's devices and the visible list, then posts three events; only the first
     * carries the device id.
     */
    public final void refreshAfterRenewal(String str) {
        // Reloads the current account's devices before the visible list is refreshed.
        requestDevList(getAccountId());
        refreshList();
        // Event 100010 carries the device id; 100011 and 100012 carry no payload.
        EventBusHelper.postMessage(new EventMessage<>(100010, str));
        EventBusHelper.postMessage(new EventMessage<>(100011));
        EventBusHelper.postMessage(new EventMessage<>(100012));
    }

    /**
     * When the language is authorized, the settings page opens only after the service config check
     * passes; otherwise it opens directly. With no owner checker nothing opens, and the loading
     * indicator started here stays up.
     */
    public final void checkAndOpenSettings(final String str) {
        // The same language is used for both the authorization check and the config request.
        String language = LanguageUtils.INSTANCE.getLanguage();
        if (ConfigHolder.Companion.getInstance().isAuthorized(language)) {
            // In this path the indicator is dismissed only inside ServiceConfigCallback.
            showLoading();
            TrackRepository trackRepository = this.ownerChecker;
            if (trackRepository != null) {
                // Opens the settings page once the check succeeds, otherwise shows the returned message
                final class ServiceConfigCallback extends Lambda implements Function2 {
                    ServiceConfigCallback() {
                        super(2);
                    }

                    @Override
                    public Object invoke(Object obj, Object obj2) {
                        // Unboxes the success flag and the message that loadServiceConfig reports.
                        invoke(((Boolean) obj).booleanValue(), (String) obj2);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(boolean z, String str2) {
                        // Dismissed first so that both outcomes end the loading state.
                        VehicleListChildViewModel.this.dismissProgress();
                        if (z) {
                            VehicleListChildViewModel.this.openDeviceSettings(str);
                        } else {
                            // A failed check shows the message returned with it, and the settings
                            // page stays closed.
                            ToastUtils.v(str2);
                        }
                    }
                }
                trackRepository.loadServiceConfig(language, new ServiceConfigCallback());
                return;
            }
            return;
        }
        // When the language is not authorized, the check is skipped and the settings page opens at
        // once.
        openDeviceSettings(str);
    }

    public final void openDeviceSettings(String str) {
        Intent intent = new Intent();
        intent.setClass(getViewInterface().getContext(), WebDeviceSettingActivity.class);
        intent.putExtra("imei", str);
        // The page URL is built from the API base URL and the device id, which is also passed on
        // its own as "imei".
        intent.putExtra("url", AppUtil.buildWebUrl(ApiConfig.baseUrl, str));
        // Started from the activity of the view interface.
        getViewInterface().getActivity().startActivity(intent);
    }

    /**
     * With the account type enabled, at most 500 devices go to the batch renewal screen; above
     * that a message showing the limit is displayed. Otherwise the renewal contact flow runs, and
     * for more than one device the id is dropped so the contact is not tied to a single device.
     */
    public final void openBatchRenewal(String str, int i) {
        if (AccountTypes.INSTANCE.isEnabled()) {
            // The limit is inclusive: 500 devices go on to the renewal screen, while 501 show the
            // message.
            if (i > 500) {
                String string = ResourceUtils.Companion.getString(R.string.rs10350);
                // The rs10350 template receives 500 as its only argument.
                String format = String.format(string, Arrays.copyOf(new Object[]{500}, 1));
                ToastUtils.v(format);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("imei", str);
            bundle.putString("accountId", getAccountId());
            // The device ids (a single id, or a comma-joined batch) and the current account id
            // travel in the bundle.
            navigateTo(BatchRenewalActivity.class, false, bundle);
            return;
        }
        // For example, one device from the recharge button keeps its id, while three selected
        // devices pass null.
        loadRenewalInfo(true, i > 1 ? null : str);
    }

    /**
     * Renewal info is fetched once and then kept in the view model; later calls go straight to
     * sendRenewalContact. The flag z controls both the loading indicator and whether the contact
     * is sent at all.
     */
    public final void loadRenewalInfo(boolean z, String str) {
        if (this.renewalInfo == null) {
            if (z) {
                // Shown only when z is true, so a call with z false shows no indicator.
                showLoading();
            }
            HomePageDataProcessHelper dataHelper = getDataHelper();
            if (dataHelper != null) {
                // The callback receives z, this view model and str; with no data helper nothing is
                // fetched.
                dataHelper.fetchRenewalInfo(new RenewalInfoCallback(z, this, str));
                return;
            }
            return;
        }
        // Cached info skips the network request entirely.
        sendRenewalContact(z, str);
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void fetchVehicleList() {
        // Only filters that are present and non-empty are sent, so an empty online status or
        // leave-days value means "no filter", not a filter on "".
        HashMap hashMap = new HashMap();
        String accountId = getAccountId();
        if (accountId != null) {
            // accountId is sent only when one is present.
            hashMap.put("accountId", accountId);
        }
        String onlineStatus = getOnlineStatus();
        if (onlineStatus != null) {
            String str = onlineStatus.length() > 0 ? onlineStatus : null;
            if (str != null) {
                hashMap.put("online", str);
            }
        }
        String leaveDays = getLeaveDays();
        if (leaveDays != null) {
            String str2 = leaveDays.length() > 0 ? leaveDays : null;
            if (str2 != null) {
                hashMap.put("leaveDays", str2);
            }
        }
        if (!TextUtils.isEmpty(getSearchContent())) {
            // Concatenating with "" makes sure a String is stored in the map.
            hashMap.put("content", "" + getSearchContent());
        }
        HomePageDataProcessHelper dataHelper = getDataHelper();
        if (dataHelper != null) {
            // The callback receives the ids to preselect, not the device rows.
            dataHelper.fetchDeviceIds(hashMap, new TagListCallback());
        }
    }

    /**
     * Key "1" holds the device id. A row whose key "4" parses to 20 opens device settings; a
     * missing or unparsable value counts as 0 and the row falls through to the detail event.
     */
    public final void handleRowClick(Map<String, String> map) {
        if (map == null) {
            return;
        }
        String str2 = map.get("1");
        if (ViewUtils.parseIntValueOr$default(ViewUtils.INSTANCE, this, map.get("4"), 0, 2, null) == 20) {
            checkAndOpenSettings(str2);
            return;
        }
        // Event 100002 carries the device id; the keyboard is hidden after the event is posted.
        EventBusHelper.postMessage(new EventMessage<>(100002, str2));
        KeyboardUtils.hideKeyboard(getViewInterface().getActivity());
    }

    public final void showItemMenu(View view, Map<String, String> map) {
        // The long-press menu is suppressed while tracking is enabled.
        if (isTrackEnabled()) {
            return;
        }
        // A null map passes a null id to the menu.
        String str = map != null ? map.get("1") : null;
        OperateListPopup operateListPopup = this.itemMenu;
        if (operateListPopup != null) {
            // The menu receives the anchor view, the device id and ConfirmDialogAction, which is
            // called with the id to confirm.
            operateListPopup.showOperateList(view, str, new ConfirmDialogAction());
        }
    }

    /**
     * Asks for confirmation before a menu action is submitted for the given device id.
     */
    final class ConfirmDialogAction extends Lambda implements Function1 {
        ConfirmDialogAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((String) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(final String str) {
            // Only the right button is wired; it calls onConfirmed with the same id.
            new CommonAlertDialog(VehicleListChildViewModel.this.getViewInterface().getContext()).build().setTitle(ResourceUtils.Companion.getString(R.string.tips)).setMessage(ResourceUtils.Companion.getString(R.string.string_ww_23025)).setMessageGravity(1).setRightListener(() -> onConfirmed(VehicleListChildViewModel.this, str)).show();
        }

        /**
         * On success, SubmitResultCallback reloads the list and posts the refresh events.
         */
        public static final void onConfirmed(VehicleListChildViewModel this$0, String str) {
            this$0.showLoading();
            HomePageDataProcessHelper dataHelper = this$0.getDataHelper();
            if (dataHelper != null) {
                dataHelper.checkDeviceAuth(str, new SubmitResultCallback(this$0, str));
            }
        }
    }

    /**
     * Sends the stored contact name and phone for the device. When z is false nothing happens, not
     * even the missing-info message.
     */
    public final void sendRenewalContact(boolean z, String str) {
        if (z) {
            if (this.renewalInfo != null) {
                // Contact user and phone are sent in that order together with the device id, which
                // is null for a multi-device renewal.
                String contactTel = renewalInfo.getContactTel();
                String contactUser = renewalInfo.getContactUser();
                PoiLimitDialog poiLimitDialog = this.contactSender;
                if (poiLimitDialog != null) {
                    poiLimitDialog.sendContact(contactUser, contactTel, str);
                    return;
                }
                return;
            }
            // Shown when no renewal info is held at the time of the call.
            ToastUtils.v(ResourceUtils.Companion.getString(R.string.rs10349));
        }
    }

    /**
     * Handles the id list from fetchVehicleList and only acts when the request succeeded.
     */
    final class TagListCallback extends Lambda implements Function3 {
        TagListCallback() {
            super(3);
        }

        @Override
        @SuppressLint({"NotifyDataSetChanged"})
        public Object invoke(Object obj, Object obj2, Object obj3) {
            // Unboxes the id list, the success flag and the message.
            invoke((List<String>) obj, ((Boolean) obj2).booleanValue(), (String) obj3);
            return Unit.INSTANCE;
        }

        public final void invoke(List<String> list, boolean z, String str) {
            // On failure the current selection and rows are left as they were.
            if (z) {
                SelectionBar selectionBar = VehicleListChildViewModel.this.selectionManager;
                if (selectionBar != null) {
                    // The selection is rebuilt from scratch, so ids absent from the new list are
                    // deselected.
                    selectionBar.clearSelection();
                }
                if (list != null) {
                    Iterator<String> it = list.iterator();
                    while (it.hasNext()) {
                        SelectionBar selectionBar2 = VehicleListChildViewModel.this.selectionManager;
                        if (selectionBar2 != null) {
                            // Ids are added one at a time; a null list leaves the selection empty.
                            selectionBar2.addItem(it.next());
                        }
                    }
                }
                SelectionBar selectionBar3 = VehicleListChildViewModel.this.selectionManager;
                if (selectionBar3 != null) {
                    // The total row count is passed with the selection so the bar can compare the
                    // two.
                    selectionBar3.updateCount(VehicleListChildViewModel.this.getDeviceGroups().size());
                }
                AppCommonMultiAdapter appCommonMultiAdapter = VehicleListChildViewModel.this.adapter;
                if (appCommonMultiAdapter != null) {
                    // Redraws the check marks to match the rebuilt selection.
                    appCommonMultiAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Handles taps on the child views that ItemBinder registers.
     */
    private final class ItemChildClickListener extends Lambda implements Function3 {
        ItemChildClickListener() {
            super(3);
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            invoke((View) obj, (ListItem<HashMap<String, String>>) obj2, ((Number) obj3).intValue());
            return Unit.INSTANCE;
        }

        /**
         * The checkbox area toggles selection, the recharge button starts renewal for that one
         * device, and any other view acts as a row click.
         */
        public final void invoke(View view, ListItem<HashMap<String, String>> item, int i) {
            String str;
            HashMap<String, String> data = item != null ? item.getData() : null;
            Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
            // A null view id counts as a plain row click.
            if (valueOf == null || valueOf.intValue() != R.id.layout_checked) {
                if (valueOf != null && valueOf.intValue() == R.id.recharge) {
                    VehicleListChildViewModel vehicleListChildViewModel = VehicleListChildViewModel.this;
                    if (data != null) {
                        str = data.get("1");
                    } else {
                        str = null;
                    }
                    // A count of 1 keeps the id when the renewal contact flow is used.
                    vehicleListChildViewModel.openBatchRenewal(str, 1);
                    return;
                }
                VehicleListChildViewModel.this.handleRowClick(data);
                return;
            }
            SelectionBar selectionBar = VehicleListChildViewModel.this.selectionManager;
            if (selectionBar != null) {
                VehicleListChildViewModel vehicleListChildViewModel2 = VehicleListChildViewModel.this;
                // The row's key "1" id is removed if the bar already holds it and added otherwise,
                // so two taps restore the original state.
                if (ViewUtils.INSTANCE.isTrue(selectionBar.containsItem(data != null ? data.get("1") : null))) {
                    selectionBar.removeItem(data != null ? data.get("1") : null);
                } else {
                    selectionBar.addItem(data != null ? data.get("1") : null);
                }
                AppCommonMultiAdapter appCommonMultiAdapter = vehicleListChildViewModel2.adapter;
                if (appCommonMultiAdapter != null) {
                    appCommonMultiAdapter.notifyDataSetChanged();
                }
            }
            SelectionBar selectionBar2 = VehicleListChildViewModel.this.selectionManager;
            if (selectionBar2 != null) {
                // Runs even when there is no selection bar to toggle, since it uses its own null
                // check.
                selectionBar2.updateCount(VehicleListChildViewModel.this.getDeviceGroups().size());
            }
        }
    }

    /**
     * true only redraws the rows; false refetches the id list from the server.
     */
    final class RefreshCallback extends Lambda implements Function1 {
        RefreshCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke(((Boolean) obj).booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(boolean z) {
            if (z) {
                AppCommonMultiAdapter appCommonMultiAdapter = VehicleListChildViewModel.this.adapter;
                if (appCommonMultiAdapter != null) {
                    appCommonMultiAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            // false refetches the preselected ids from the server through fetchVehicleList.
            VehicleListChildViewModel.this.fetchVehicleList();
        }
    }

    /**
     * Runs batch renewal on the current selection when the selection bar's action fires.
     */
    final class SelectedIdsSupplier extends Lambda implements Function0 {
        SelectedIdsSupplier() {
            super(0);
        }

        @Override
        public Object invoke() {
            renewSelected();
            return Unit.INSTANCE;
        }

        public final void renewSelected() {
            String str;
            int count = 0;
            HashSet<String> selectedItems;
            VehicleListChildViewModel vehicleListChildViewModel = VehicleListChildViewModel.this;
            SelectionBar selectionBar = vehicleListChildViewModel.selectionManager;
            if (selectionBar == null || (selectedItems = selectionBar.getSelectedItems()) == null) {
                // Without a bar the id string is null and the count is 0.
                str = null;
            } else {
                // Selected ids are joined with commas and no limit (-1), so "..." truncation never
                // happens. The count is the selection size; an empty selection gives "".
                str = CollectionsKt.joinToString(selectedItems, ",", "", "", -1, "...", null);
                count = selectedItems.size();
            }
            // Ids A and B give "A,B" or "B,A", since HashSet order is not fixed, with a count of
            // 2; with the account type disabled this sends the contact with a null id.
            vehicleListChildViewModel.openBatchRenewal(str, count);
        }
    }

    final class ItemBinder extends Lambda implements Function3 {
        ItemBinder() {
            super(3);
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            invoke((MineBaseViewHolder) obj, (ListItem<HashMap<String, String>>) obj2, ((Number) obj3).intValue());
            return Unit.INSTANCE;
        }

        /**
         * View type 1 is a status row with mileage and no checkbox. All other types show expiry
         * and a selection checkbox.
         */
        public final void invoke(MineBaseViewHolder holder, ListItem<HashMap<String, String>> item, int i) {
            // The type is the value given to appendDevices for this row.
            if (i == 1) {
                HashMap<String, String> data = item.getData();
                ViewUtils viewUtils = ViewUtils.INSTANCE;
                holder.setText(R.id.tv_vehicle_des_title, viewUtils.orDefaultIfEmpty(data.get("2"), "-"));
                holder.setText(R.id.tv_vehicle_des_content, viewUtils.orDefaultIfEmpty(data.get("1"), "-"));
                MarkerMenu.Companion companion = MarkerMenu.Companion;
                VehicleStatus newInfoBuilderFor = companion.newInfoBuilderFor(data, true);
                String str = "";
                String buildText;
                // Null when the status builder or its text is null.
                String string = (newInfoBuilderFor == null || (buildText = newInfoBuilderFor.buildText()) == null) ? null : StringUtils.valueOrDefault$default(buildText, null, "", 1, null);
                holder.setText(R.id.tv_vehicle_des_status, string);
                if (newInfoBuilderFor != null) {
                    holder.setTextColor(R.id.tv_vehicle_des_status, newInfoBuilderFor.getTextColor());
                }
                String orDefaultIfEmpty = viewUtils.orDefaultIfEmpty(data.get("44"), "");
                String orDefaultIfEmpty2 = viewUtils.orDefaultIfEmpty(data.get("71"), "");
                // The mileage line is hidden when both key "44" and key "71" are empty; "44" is
                // shown with an "L" suffix only when present.
                if (TextUtils.isEmpty(orDefaultIfEmpty) && TextUtils.isEmpty(orDefaultIfEmpty2)) {
                    holder.setGone(R.id.mileage, false);
                } else {
                    holder.setGone(R.id.mileage, true);
                    if (!(orDefaultIfEmpty == null || orDefaultIfEmpty.length() == 0)) {
                        // For example, key "44" set to "12" and key "71" set to "30" give the
                        // label, ": " and "12L  30".
                        str = orDefaultIfEmpty + "L  ";
                    }
                    holder.setText(R.id.mileage, VehicleListChildViewModel.this.getResString(R.string.rs10155) + ": " + str + orDefaultIfEmpty2);
                }
                holder.setImageResource(R.id.iv_vehicle_status, MarkerMenu.Companion.computeMarkerIconFor$default(companion, data, false, 2, null));
                // Type 1 rows register only the root view here, so taps on them do not reach the
                // checkbox or recharge paths.
                holder.addOnClickListener(R.id.root_view);
                return;
            }
            HashMap<String, String> data2 = item.getData();
            ViewUtils viewUtils2 = ViewUtils.INSTANCE;
            holder.setText(R.id.tv_vehicle_des_title, viewUtils2.orDefaultIfEmpty(data2.get("2"), "-"));
            holder.setText(R.id.tv_vehicle_des_content, viewUtils2.orDefaultIfEmpty(data2.get("1"), "-"));
            HomePageDataProcessHelper dataHelper = VehicleListChildViewModel.this.getDataHelper();
            if (dataHelper != null) {
                // The pair carries the color in first and the text in second; when the pair or the
                // data helper is null, the expiry view is not touched.
                Pair<Integer, String> expiredStatus = dataHelper.getExpiredStatus(data2);
                if (expiredStatus != null) {
                    holder.setText(R.id.expire_time, expiredStatus.second);
                    holder.setTextColor(R.id.expire_time, expiredStatus.first.intValue());
                }
            }
            holder.setImageResource(R.id.iv_vehicle_status, MarkerMenu.Companion.computeMarkerIconFor$default(MarkerMenu.Companion, data2, false, 2, null));
            View view = holder.getView(R.id.checked);
            SelectionBar selectionBar = VehicleListChildViewModel.this.selectionManager;
            ((ImageView) view).setActivated(viewUtils2.isTrue(selectionBar != null ? Boolean.valueOf(selectionBar.containsItem(data2.get("1"))) : null));
            // These three ids are registered so that taps on them reach ItemChildClickListener.
            holder.addOnClickListener(R.id.layout_checked, R.id.recharge, R.id.root_view);
        }
    }

    private final class ItemLongClickListener extends Lambda implements Function3 {
        ItemLongClickListener() {
            super(3);
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            return invoke((View) obj, (ListItem<HashMap<String, String>>) obj2, ((Number) obj3).intValue());
        }

        public final Boolean invoke(View view, ListItem<HashMap<String, String>> item, int i) {
            // A null item passes a null map, and showItemMenu then gives the menu a null id.
            VehicleListChildViewModel.this.showItemMenu(view, item != null ? item.getData() : null);
            // Returning true consumes the long press so it is not also treated as a click.
            return true;
        }
    }
}
