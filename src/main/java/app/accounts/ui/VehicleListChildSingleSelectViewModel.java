/*
 * Presents the account's devices as a single-pick list that closes as soon as a row is tapped.
 * Rows are bound from device maps in getDeviceGroups() with the same fields as the other device
 * lists, and each check mark reads selectedItems. A tap goes through onItemClick to selectItem.
 * selectItem replaces the selection with the row's IMEI, redraws the list, puts the IMEI, name and
 * icon type in a RESULT_OK intent and finishes the activity. setSelectedItems lets a caller preset
 * the check mark before the user picks.
 */
package app.accounts.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.binding.AbstractSearchBinding;
import app.devicemenu.MarkerMenu;
import app.devicemenu.VehicleStatus;
import kotlin.jvm.internal.Lambda;

import com.ixbevel.utilslibrary.recycler.adapter.AppCommonMultiAdapter;
import com.ww.appcore.bean.home.TabBean;
import com.ww.iopgps.R;
import com.ww.tracknew.utils.HomePageDataProcessHelper;

import com.blankj.utilcode.util.KeyboardUtils;

import kotlin.jvm.functions.Function3;

import app.list.ListItem;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.text.StringUtils;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Device list where one tap picks a single device and returns it at once to the calling activity.
 */
public final class VehicleListChildSingleSelectViewModel extends BaseVehicleListViewModel {
    /**
     * Holds the IMEIs whose rows show the check mark; after selectItem it holds exactly one.
     */
    public final ArrayList<String> selectedItems = new ArrayList<>();

    /**
     * Built in initAdapters and null when no data helper exists; every refresh checks it first.
     */
    public AppCommonMultiAdapter<ListItem<HashMap<String, String>>> adapter;

    @Override
    public void bindRootView(View view) {
        super.bindRootView(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onDataUpdated() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void selectItem(final Map<String, String> itemData) {
        if (itemData == null) return;
        // Key "1" holds the IMEI; a row without one cannot be picked and the screen stays open.
        final String imei = itemData.get("1");
        if (imei == null || imei.length() == 0) {
            return;
        }

        // Clearing first keeps at most one IMEI selected.
        selectedItems.clear();
        selectedItems.add(imei);

        // Hides the search keyboard before the screen closes.
        KeyboardUtils.hideSoftInput(getViewInterface().getActivity());

        if (adapter != null) {
            // Redraws the rows so the check mark moves to the picked row.
            adapter.notifyDataSetChanged();
        }

        try {
            final Intent intent = new Intent();
            // The result carries the IMEI, the name from key "2" and the icon type from key "17".
            intent.putExtra("dataType", 1);
            intent.putExtra("imei", imei);
            intent.putExtra("gpsDevName", itemData.get("2"));
            intent.putExtra("iconType", itemData.get("17"));
            getViewInterface().getActivity().setResult(Activity.RESULT_OK, intent);
        } catch (final Exception e) {
        }
        // Finishes even when building the result failed.
        getViewInterface().getActivity().finish();
    }

    /**
     * Rows are not redrawn here, so the check marks only catch up at the next adapter refresh.
     */
    public final void setSelectedItems(final List<String> items) {
        if (items != null) {
            selectedItems.clear();
            // Copies every given IMEI, so this list can briefly hold more than one entry.
            selectedItems.addAll(items);
        }
    }

    /**
     * Static accessor that the row binder uses to read the selection.
     */
    public static final ArrayList<String> getSelectedItems(VehicleListChildSingleSelectViewModel viewModel) {
        // Returns the live list, not a copy.
        return viewModel.selectedItems;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void bindListeners() {
        // No extra listeners are added; a pick happens only through a row tap.
        super.bindListeners();

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initAdapters() {
        HomePageDataProcessHelper dataProcessHelper = getDataHelper();
        AbstractSearchBinding binding = dataProcessHelper != null ? getBinding() : null;
        // The callbacks are, in order, the row binder, the shared SingleSelectAlwaysEnabled
        // instance and the click handler.
        adapter = dataProcessHelper != null ? dataProcessHelper.createSelectAdapter(
                binding != null ? binding.mRecyclerView : null,
                getDeviceGroups(),
                (holder, item, value) -> {
                    // Key "2" gives the title and key "1" the IMEI line; missing or empty values
                    // show "-".
                    Map<String, String> itemData = item.getData();
                    holder.setText(R.id.tv_vehicle_des_title,
                            ViewUtils.INSTANCE.orDefaultIfEmpty(itemData.get("2"), "-"));
                    holder.setText(R.id.tv_vehicle_des_content,
                            ViewUtils.INSTANCE.orDefaultIfEmpty(itemData.get("1"), "-"));

                    // When the status builder is null the status text is set to null and its color
                    // is left unchanged.
                    VehicleStatus markerStatus = MarkerMenu.companion.newInfoBuilderFor(itemData, true);
                    String statusText = markerStatus != null ? markerStatus.buildText() : null;
                    holder.setText(R.id.tv_vehicle_des_status,
                            statusText != null ? StringUtils.valueOrDefault$default(statusText, null, "", 1, null) : null);
                    if (markerStatus != null) {
                        holder.setTextColor(R.id.tv_vehicle_des_status, markerStatus.getTextColor());
                    }

                    final String mileage = ViewUtils.INSTANCE.orDefaultIfEmpty(itemData.get("44"), "");
                    final String oilValue = ViewUtils.INSTANCE.orDefaultIfEmpty(itemData.get("71"), "");
                    // The row is hidden only when both key 44 and key 71 are empty.
                    if (TextUtils.isEmpty(mileage) && TextUtils.isEmpty(oilValue)) {
                        holder.setGone(R.id.mileage, false);
                    } else {
                        holder.setGone(R.id.mileage, true);
                        String oilStr = "";
                        // The condition holds only when key 44 is non-empty; with only key 71 set
                        // to "30" the line reads the label, ": " and "30".
                        if (!(mileage != null && mileage.length() != 0 ? false : true)) {
                            // Key 44 is shown with an "L" suffix ahead of key 71; for example "12"
                            // and "30" read "12L  30".
                            oilStr = String.format("%sL  ", mileage);
                        }
                        holder.setText(R.id.mileage, this.getString2(R.string.rs10155) + ": " + oilStr + oilValue);
                    }

                    ImageView checkedIcon = holder.getView(R.id.checked);
                    // The check mark is active when this row's IMEI is in selectedItems.
                    boolean isSelected = CollectionsKt.contains(getSelectedItems(this), item.getData().get("1"));
                    checkedIcon.setActivated(isSelected);

                    holder.setImageResource(R.id.iv_vehicle_status,
                            MarkerMenu.companion.computeMarkerIconFor(item.getData(), false));
                    // Makes the whole row a click target so the last callback receives taps on it.
                    holder.addOnClickListener(R.id.root_view);
                    return Unit.INSTANCE;
                },
                SingleSelectAlwaysEnabled.INSTANCE,
                (view, item, value) -> {
                    // A null item gives a null map, which selectItem ignores.
                    HashMap<String, String> itemMap = item != null ? item.getData() : null;
                    if (view != null) {
                        view.getId();
                    }
                    // Any tap selects the row and closes the screen; the view id is not used.
                    onItemClick(VehicleListChildSingleSelectViewModel.this, itemMap);
                    return Unit.INSTANCE;
                }
        ) : null;
    }

    /**
     * Row callback that answers true for every row, so no item is ever disabled.
     */
    private static final class SingleSelectAlwaysEnabled extends Lambda implements Function3 {

        /**
         * Stateless, so one instance is shared.
         */
        public static final SingleSelectAlwaysEnabled INSTANCE = new SingleSelectAlwaysEnabled();

        SingleSelectAlwaysEnabled() {
            super(3);
        }

        public final Boolean isEnabled(View view, ListItem<java.util.HashMap<String, String>> item, int value) {
            return true;
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            return isEnabled((View) p1, (ListItem<java.util.HashMap<String, String>>) p2, ((Number) p3).intValue());
        }
    }

    /**
     * Static bridge that the click callback uses to reach selectItem.
     */
    public static final void onItemClick(VehicleListChildSingleSelectViewModel viewModel, Map itemData) {
        viewModel.selectItem(itemData);
    }

    @Override
    public void initHelpers() {
        super.initHelpers();
    }

    @Override
    public void initViews() {
        // No bottom bar is added on this screen.
        super.initViews();
    }

    @Override
    public void onLoadStateChanged(boolean showEmpty) {
        if (adapter != null) {
            // Tells the adapter whether to use its empty view.
            adapter.isUseEmpty(showEmpty);
        }
    }

    @Override
    public void appendDevices(ArrayList<HashMap<String, String>> tempList, int customerId) {
        for (HashMap<String, String> device : tempList) {
            // Rows are only appended; the adapter is not notified here.
            getDeviceGroups().add(new ListItem<>(device, customerId));
        }
    }

    @Override
    public boolean isTabBarVisible() {
        // The tab bar is never shown on this screen.
        return false;
    }

    @Override
    public void onTabSelectionChanged(Integer customerId, TabBean oldTabBean, TabBean newTabBean) {
        // Not used for select fragment
    }
}
