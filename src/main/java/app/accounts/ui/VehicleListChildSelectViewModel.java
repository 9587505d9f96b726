/*
 * Presents the account's devices as a multi-select list and sends the picked IMEIs back to the
 * calling activity. Rows are bound from device maps held in getDeviceGroups(). A tap on any row
 * goes through onItemClick to toggleItem, which flips that row's IMEI in selectedItems, redraws
 * every row and refreshes the count in the bottom bar. initViews inflates the bottom bar, and
 * bindListeners attaches the confirm handler only if binding2 already exists, so initViews must
 * run first. The confirm handler copies selectedItems into the "data" extra, sets RESULT_OK and
 * finishes the activity.
 */
package app.accounts.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.binding.AbstractSearchBinding;
import app.binding.RechargeBinding2;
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
 * Device list where several devices can be picked; the IMEIs collected are returned to the calling
 * activity.
 */
public final class VehicleListChildSelectViewModel extends BaseVehicleListViewModel {
    /**
     * Holds IMEIs taken from key "1" of each item map, with no duplicates, because toggleItem
     * removes an IMEI before it could be added a second time.
     */
    public final ArrayList<String> selectedItems = new ArrayList<>();

    /**
     * Built in initAdapters; it stays null when there is no data helper, so every refresh in this
     * class checks it first.
     */
    public AppCommonMultiAdapter<ListItem<HashMap<String, String>>> adapter;
    /**
     * Bottom bar holding the count text and the confirm button; it is null until initViews runs,
     * and while it is null updateCountText writes nothing.
     */
    public RechargeBinding2 binding2;

    @Override
    public void bindRootView(View view) {
        super.bindRootView(view);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onDataUpdated() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void toggleItem(final Map<String, String> itemData) {
        if (itemData == null) return;
        final String imei = itemData.get("1");
        // Items without an IMEI cannot be selected, so a tap on them changes nothing.
        if (imei == null || imei.length() == 0) {
            return;
        }

        // ArrayList.remove(Object) drops the first equal entry; with "A" selected, a tap on A
        // gives an empty list and a second tap gives ["A"] again.
        if (selectedItems.contains(imei)) {
            selectedItems.remove(imei);
        } else {
            selectedItems.add(imei);
        }

        // Hides the search keyboard so the updated list and count are in view.
        KeyboardUtils.hideSoftInput(getViewInterface().getActivity());

        if (adapter != null) {
            // Refreshes the whole list, since the check marks read selectedItems when rows are
            // bound.
            adapter.notifyDataSetChanged();
        }

        // Runs after every toggle so the count in the bottom bar always matches the size of the
        // selection.
        updateCountText();
    }

    /**
     * Replaces the selection with the given IMEIs. Rows are not redrawn here, so the check marks
     * only catch up at the next adapter refresh.
     */
    public final void setSelectedItems(final List<String> items) {
        if (items != null) {

            // A null list keeps the current selection; the count text is refreshed in both cases.
            selectedItems.clear();
            selectedItems.addAll(items);
        }
        updateCountText();
    }

    public static final ArrayList<String> getSelectedItems(VehicleListChildSelectViewModel viewModel) {
        // Returns the live list, not a copy; changes made by callers change the selection.
        return viewModel.selectedItems;
    }

    /**
     * Shows the plain size of the selection, so three IMEIs read "3"; with no bottom bar or no
     * number view nothing is written.
     */
    public final void updateCountText() {
        if (binding2 != null) {
            TextView textView = binding2.number;
            if (textView != null) {
                textView.setText(String.valueOf(selectedItems.size()));
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void bindListeners() {
        super.bindListeners();
        if (binding2 != null) {
            // The confirm button of the bottom bar; without it no result can be returned from this
            // screen.
            TextView rechargeAllText = binding2.rechargeAll;
            if (rechargeAllText != null) {
                rechargeAllText.setOnClickListener(v -> {

                    try {
                        // Sends a copy, so later changes to selectedItems do not affect the result
                        // intent.
                        ArrayList<String> tempList = new ArrayList<>();
                        tempList.addAll(selectedItems);
                        Intent intent = new Intent();
                        // The ArrayList is stored as a Serializable extra under "data".
                        intent.putExtra("data", tempList);
                        getViewInterface().getActivity().setResult(Activity.RESULT_OK, intent);
                    } catch (Exception e) {
                    }

                    // Finishes even when building the result failed; the activity then gets
                    // whatever result was last set.
                    getViewInterface().getActivity().finish();
                });
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initAdapters() {
        HomePageDataProcessHelper dataProcessHelper = getDataHelper();
        // The binding is fetched only when a data helper exists; without the helper the adapter
        // stays null.
        AbstractSearchBinding binding = dataProcessHelper != null ? getBinding() : null;
        // The first callback binds a row, the shared MultiSelectAlwaysEnabled instance answers for
        // every row, and the last one handles row clicks.
        adapter = dataProcessHelper != null ? dataProcessHelper.createSelectAdapter(
                binding != null ? binding.mRecyclerView : null,
                getDeviceGroups(),
                (holder, item, value) -> {
                    // Key "2" fills the title and key "1", the IMEI, fills the content line; a
                    // missing or empty value shows "-".
                    Map<String, String> itemData = item.getData();
                    holder.setText(R.id.tv_vehicle_des_title,
                            ViewUtils.INSTANCE.orDefaultIfEmpty(itemData.get("2"), "-"));
                    holder.setText(R.id.tv_vehicle_des_content,
                            ViewUtils.INSTANCE.orDefaultIfEmpty(itemData.get("1"), "-"));

                    // The status builder can be null; the status text is then set to null and its
                    // color is left as it was.
                    VehicleStatus markerStatus  = MarkerMenu.companion.newInfoBuilderFor(itemData, true);
                    String statusText = markerStatus != null ? markerStatus.buildText() : null;
                    holder.setText(R.id.tv_vehicle_des_status,
                            statusText != null ?
                                    StringUtils.valueOrDefault$default(statusText, null, "", 1, null) : null);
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
                        // The condition holds only when key 44 is non-empty; a row with only key
                        // 71 set to "30" reads the label, ": " and "30".
                        if(!(mileage != null && mileage.length() != 0 ? false : true)) {
                            // Key 44 is shown with an "L" suffix ahead of key 71; for example "12"
                            // and "30" read "12L  30".
                            oilStr = String.format("%sL  ", mileage);
                        }
                        // The label comes from the string resource rs10155 and is followed by ":
                        // ".
                        holder.setText(R.id.mileage, this.getString2(R.string.rs10155) + ": " + oilStr + oilValue);
                    }

                    View checkedView = holder.getView(R.id.checked);
                    // The check mark is active when this row's key "1" IMEI is in the selection.
                    boolean isSelected = CollectionsKt.contains(getSelectedItems(this), item.getData().get("1"));
                    ((ImageView) checkedView).setActivated(isSelected);

                    holder.setImageResource(R.id.iv_vehicle_status,
                            MarkerMenu.companion.computeMarkerIconFor(item.getData(), false));
                    // Registers the whole row as a click target so the click callback below
                    // receives taps on it.
                    holder.addOnClickListener(R.id.root_view);
                    return Unit.INSTANCE;
                },
                MultiSelectAlwaysEnabled.INSTANCE,
                (view, item, value) -> {
                    // A null item yields a null map, which toggleItem ignores.
                    HashMap<String, String> itemMap = item != null ? item.getData() : null;
                    if (view != null) {
                        view.getId();
                    }

                    // Any tap on the row toggles the item; the view id is not used.
                    onItemClick(VehicleListChildSelectViewModel.this, itemMap);

                    return Unit.INSTANCE;
                }
        ) : null;
    }

    /**
     * Row callback that answers true for every row, so no item is ever disabled.
     */
    private static final class MultiSelectAlwaysEnabled extends Lambda implements Function3 {

        /**
         * Holds no state, so one shared instance serves the adapter.
         */
        public static final MultiSelectAlwaysEnabled INSTANCE = new MultiSelectAlwaysEnabled();

        MultiSelectAlwaysEnabled() {
            super(3);
        }

        public final Boolean isEnabled(View view, ListItem<java.util.HashMap<String, String>> item, int value) {
            return true;
        }

        @Override
        public Object invoke(Object param1, Object param2, Object param3) {
            // Casts the untyped arguments; the third must be a Number.
            return isEnabled((View) param1, (ListItem<HashMap<String, String>>) param2, ((Number) param3).intValue());
        }
    }

    public static final void onItemClick(VehicleListChildSelectViewModel viewModel, Map itemData) {
        viewModel.toggleItem(itemData);
    }

    @Override
    public void initHelpers() {
        super.initHelpers();
    }

    @Override
    public void initViews() {
        super.initViews();

        LayoutInflater inflater = LayoutInflater.from(getViewInterface().getContext());
        AbstractSearchBinding binding = getBinding();
        // Adds the bottom bar with the count and the confirm action to the tab container.
        binding2 = DataBindingUtil.inflate(inflater, R.layout.fragment_vehilce_list_child_select_bottom,
                binding != null ? binding.mTabMoreContainer : null, true);
    }

    @Override
    public void onLoadStateChanged(boolean showEmpty) {
        if (adapter != null) {
            // Tells the adapter whether to use its empty view for the current load state.
            adapter.isUseEmpty(showEmpty);
        }
    }

    @Override
    public void appendDevices(ArrayList<HashMap<String, String>> tempList, int customerId) {
        // Only appends to the shared list; the adapter is not notified here, so new rows appear at
        // the next onDataUpdated.
        for (HashMap<String, String> device : tempList) {
            // Each device map is wrapped together with the customer id it was loaded for.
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
