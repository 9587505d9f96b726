/*
 * Maps the Android layout resource ids of 52 layouts from the com.ww.iopgps resource set to data
 * binding objects, and tag strings back to those ids. A request to getDataBinder arrives with a
 * resource id. LAYOUT_IDS turns it into a dense local id from 1 to 52, and the id is then sent, in
 * blocks of 50, to one of two switch methods that check the root view's tag and construct the
 * matching binding. getLayoutId runs the other way, turning a tag string into a resource id
 * through LayoutTagMap. The two static tables and the switch cases must be kept in step, and
 * collectDependencies returns three more mapper instances from other packages.
 */
package com.ww.track;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.AccountInfoBinding2;
import app.binding.CommandPwdBinding;
import app.binding.ConditionEditBinding;
import app.binding.DateListBinding;
import app.binding.DateListBindingImpl;
import app.binding.DeviceMapBinding;
import app.binding.DragTimeBindingImpl;
import app.binding.EditFormBinding;
import app.binding.ShareInfoBinding;
import app.binding.InputListBinding2;
import app.binding.InputListBindingImpl;
import app.binding.InputListBindingImpl2;
import app.binding.InputPageBinding;
import app.binding.InstructBinding3;
import app.binding.InstructHistoryBinding;
import app.binding.InstructSendBindingImpl;
import app.binding.InstructViewBinding;
import app.binding.ListBinding;
import app.binding.LogPageBindingImpl;
import app.binding.MapChooseBinding;
import com.ww.track.databinding.IterFragmentVehicleMapBindingImpl;
import app.binding.MapReplayBinding;
import app.binding.OrderPaymentBinding;
import app.binding.PushSettingsBinding;
import app.binding.RechargeBinding;
import app.binding.RechargeBindingImpl;
import app.binding.RecyclerListBinding;
import app.binding.RefreshListBindingImpl;
import app.binding.RefreshListBindingImpl2;
import app.binding.ReplyFilterBindingImpl;
import app.binding.SearchBinding;
import app.binding.SearchListBindingImpl;
import app.binding.SearchResultBinding;
import app.binding.ServerConfigBinding;
import app.binding.ServerInfoBindingImpl;
import app.binding.SmsCommandBinding;
import app.binding.StatusMainBinding;
import app.binding.TableDetailBinding;
import app.binding.TimeSelectFragmentBinding;
import app.binding.ToolbarListBinding;
import app.binding.TransactionDetailBindingImpl;
import app.binding.VehicleTitleBinding;
import app.binding.WebHookBindingImpl;
import app.binding.WebViewBindingImpl;
import app.binding.CardStatisticsBindingImpl;
import app.binding.CardStatisticsBindingImpl2;
import com.ww.track.databinding.IterDeviceinfoBaseInfoBindingImpl;
import app.binding.DeviceInfoBinding2;
import com.ww.track.databinding.IterDeviceinfoCommonInfoBindingImpl;
import com.ww.track.databinding.IterDeviceinfoOperateBindingImpl;
import app.binding.DeviceSearchBinding;
import app.binding.ManagerFragmentBinding;

/**
 * Holds no instance state of its own, because every lookup reads the static tables. Any number of
 * instances therefore behave identically, and the tables are filled once, when the class is first
 * initialised.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by the R.layout value, with the local id as the value. SparseIntArray.get returns 0 for
   * a missing key, so local ids start at 1 and 0 means the layout is not one of this mapper's. The
   * capacity of 52 equals the number of entries put below.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(52);

  static {
    // Local ids are numbered 1 to 52 in the order of these puts and must match the case labels in
    // the two create methods exactly. If one side is renumbered without the other, a layout
    // reaches the case for a different tag string and throws IllegalArgumentException instead of
    // binding.
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_account_info, 1);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_alarm_info_map, 2);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_association_action_command, 3);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_association_add, 4);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_association_fence_route_select, 5);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_association_list, 6);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_association_log_detail, 7);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_association_log_list, 8);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_association_push_setting, 9);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_association_type_select, 10);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_association_webhook_setting, 11);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_bluetooth_instruct, 12);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_bluetooth_instruct_history, 13);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_bluetooth_list, 14);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_command_add, 15);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_command_device_select, 16);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_command_list, 17);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_command_task_history, 18);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_command_task_log, 19);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_common_muliti_select_search, 20);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_common_select_search, 21);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_customer_time_select, 22);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_device_model, 23);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_driving_behavior_score, 24);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_home_list_preview, 25);
    // The v2 layouts are separate resources from their counterparts without a suffix, so each has
    // its own local id, tag string and case.
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_instruct_history_v2, 26);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_instruct_send_v2, 27);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_instruct_v2, 28);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_newal_add_device, 29);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_pay_customer_add_account, 30);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_pay_customer_add_device, 31);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_pay_customer_edit_account, 32);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_recharge_card_record, 33);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_recharge_card_record_detail, 34);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_replay_v2, 35);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_report_forms, 36);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_report_forms_record, 37);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_server_information, 38);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_service_provider, 39);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.activity_unit_select_activty, 40);
    // A layout name does not need an activity_ or fragment_ prefix to be listed. The only
    // requirement is a matching case and a matching LayoutTagMap entry.
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.choose_dialog, 41);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.fragment_vehilce_list_child_bottom, 42);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.fragment_vehilce_list_child_parent, 43);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.fragment_vehilce_list_child_select_bottom, 44);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.fragment_vehilce_list_child_v2, 45);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.iter_deviceinfo_base_info, 46);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.iter_deviceinfo_common_info, 47);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.iter_deviceinfo_operate, 48);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.iter_fragment_manager_business, 49);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.iter_fragment_manager_customer, 50);
    // Entries 51 and 52 fall beyond the first block of 50, so getDataBinder routes them to
    // createLayoutBindingGroupTwo rather than group one.
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.iter_fragment_manager_v2, 51);
    LAYOUT_IDS.put(com.ww.iopgps.R.layout.iter_fragment_vehicle_map, 52);
  }

  /**
   * Returns new instances on every call, and nothing is cached here. The capacity of 3 matches the
   * three mappers added, and their order is the order of the add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ww.baselibrary.DataBinderMapperImpl());
    result.add(new com.ww.datepicklibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view to its binding. Unknown resource ids give null, a known id on an
   * untagged view throws RuntimeException, and a known id on a wrongly tagged view throws
   * IllegalArgumentException from the chosen group method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id this mapper does not know gives 0 here. The positive check below then fails, and
    // control goes straight to the final return null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is what the cases compare against, so it is read once and passed down rather than
      // read again in each group method.
      final Object tag = view.getTag();
      if(tag == null) {
        // This is a plain RuntimeException, unlike the IllegalArgumentException thrown for a wrong
        // tag, so a caller can tell a missing tag from a mismatched one by type.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 ids per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Local id 1 gives (1-1)/50 = 0, and local id 50 gives 49/50 = 0, so both go to group one.
      // Local id 51 gives 50/50 = 1, and 52 gives 51/50 = 1, so both go to group two. A method
      // index of 2 or more matches neither test and falls through to null.
      if (methodIndex == 0) {
        return createLayoutBindingGroupOne(bindingComponent, view, localizedLayoutId, tag);
      }
      if (methodIndex == 1) {
        return createLayoutBindingGroupTwo(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Null means this mapper built nothing. Either the resource id was unknown, or the local id
    // fell outside both groups.
    return null;
  }

  /**
   * Builds the binding for local ids 1 to 50. Each case accepts only the exact tag string of its
   * own layout. Any other tag, including null or a non-String object, fails equals and throws
   * IllegalArgumentException naming the layout and the value received. Because the method is
   * public it can be called directly, but the caller must then pass an id already translated
   * through LAYOUT_IDS, not a raw R.layout value.
   */
  public final ViewDataBinding createLayoutBindingGroupOne(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // The tag "layout/activity_account_info_0" gives a new AccountInfoBinding2 built on the
      // given component and view. A view here tagged, for example,
      // "layout/activity_alarm_info_map_0" throws; it is not rerouted to case 2.
      case 1: {
        if ("layout/activity_account_info_0".equals(tag)) {
          return new AccountInfoBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_info is invalid. Received: " + tag);
      }
      // The tag string is the literal "layout/", then the layout name, then "_0". It must equal
      // the root view's tag character for character, because String.equals is exact and
      // case-sensitive.
      case 2: {
        if ("layout/activity_alarm_info_map_0".equals(tag)) {
          return new DeviceMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_alarm_info_map is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_association_action_command_0".equals(tag)) {
          return new CommandPwdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_association_action_command is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_association_add_0".equals(tag)) {
          return new ConditionEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_association_add is invalid. Received: " + tag);
      }
      // The binding class is not always named after its layout, so each case is the only place
      // that records which class serves which layout. Change the pairing only together with the
      // layout it belongs to.
      case 5: {
        if ("layout/activity_association_fence_route_select_0".equals(tag)) {
          return new InputListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_association_fence_route_select is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_association_list_0".equals(tag)) {
          return new InputPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_association_list is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_association_log_detail_0".equals(tag)) {
          return new TableDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_association_log_detail is invalid. Received: " + tag);
      }
      // This case constructs DateListBindingImpl, while case 19 constructs DateListBinding. These
      // are two separate imported classes, so an edit to either case must keep its own class.
      case 8: {
        if ("layout/activity_association_log_list_0".equals(tag)) {
          return new DateListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_association_log_list is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_association_push_setting_0".equals(tag)) {
          return new PushSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_association_push_setting is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_association_type_select_0".equals(tag)) {
          return new SearchListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_association_type_select is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_association_webhook_setting_0".equals(tag)) {
          return new WebHookBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_association_webhook_setting is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_bluetooth_instruct_0".equals(tag)) {
          return new InstructBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bluetooth_instruct is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_bluetooth_instruct_history_0".equals(tag)) {
          return new RecyclerListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bluetooth_instruct_history is invalid. Received: " + tag);
      }
      // The binding here is constructed with the same two arguments as every other case. A class
      // that needs different constructor arguments would need its own code rather than this
      // pattern.
      case 14: {
        if ("layout/activity_bluetooth_list_0".equals(tag)) {
          return new LogPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bluetooth_list is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_command_add_0".equals(tag)) {
          return new SmsCommandBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_command_add is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_command_device_select_0".equals(tag)) {
          return new VehicleTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_command_device_select is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_command_list_0".equals(tag)) {
          return new ListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_command_list is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_command_task_history_0".equals(tag)) {
          return new ReplyFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_command_task_history is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_command_task_log_0".equals(tag)) {
          return new DateListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_command_task_log is invalid. Received: " + tag);
      }
      // The layout name inside the tag string must be copied exactly as it appears in LAYOUT_IDS
      // and LayoutTagMap. Any difference in spelling makes the equals test fail and the case
      // throw.
      case 20: {
        if ("layout/activity_common_muliti_select_search_0".equals(tag)) {
          return new InputListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_muliti_select_search is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_common_select_search_0".equals(tag)) {
          return new InputListBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_select_search is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_customer_time_select_0".equals(tag)) {
          return new DragTimeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_time_select is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_device_model_0".equals(tag)) {
          return new ToolbarListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_model is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_driving_behavior_score_0".equals(tag)) {
          return new WebViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_driving_behavior_score is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_home_list_preview_0".equals(tag)) {
          return new StatusMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_list_preview is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_instruct_history_v2_0".equals(tag)) {
          return new InstructHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_instruct_history_v2 is invalid. Received: " + tag);
      }
      // Each case either returns or throws, so no case can fall through into the next one.
      case 27: {
        if ("layout/activity_instruct_send_v2_0".equals(tag)) {
          return new InstructSendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_instruct_send_v2 is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_instruct_v2_0".equals(tag)) {
          return new InstructViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_instruct_v2 is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_newal_add_device_0".equals(tag)) {
          return new OrderPaymentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_newal_add_device is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_pay_customer_add_account_0".equals(tag)) {
          return new EditFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_customer_add_account is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_pay_customer_add_device_0".equals(tag)) {
          return new ServerInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_customer_add_device is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_pay_customer_edit_account_0".equals(tag)) {
          return new ShareInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_customer_edit_account is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_recharge_card_record_0".equals(tag)) {
          return new SearchResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_card_record is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/activity_recharge_card_record_detail_0".equals(tag)) {
          return new TransactionDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_card_record_detail is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/activity_replay_v2_0".equals(tag)) {
          return new MapReplayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_replay_v2 is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/activity_report_forms_0".equals(tag)) {
          return new TimeSelectFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_forms is invalid. Received: " + tag);
      }
      // Case 37 uses RefreshListBindingImpl2 and case 40 uses RefreshListBindingImpl. The trailing
      // digit is part of the class name, so swapping the two would bind the wrong class without
      // any compile error.
      case 37: {
        if ("layout/activity_report_forms_record_0".equals(tag)) {
          return new RefreshListBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_forms_record is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/activity_server_information_0".equals(tag)) {
          return new ServerConfigBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_server_information is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/activity_service_provider_0".equals(tag)) {
          return new DeviceInfoBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_provider is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/activity_unit_select_activty_0".equals(tag)) {
          return new RefreshListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_unit_select_activty is invalid. Received: " + tag);
      }
      // choose_dialog has no activity_ or fragment_ prefix, yet it follows the same tag format and
      // is handled like any other layout.
      case 41: {
        if ("layout/choose_dialog_0".equals(tag)) {
          return new MapChooseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for choose_dialog is invalid. Received: " + tag);
      }
      // Case 42 constructs RechargeBinding and case 44 constructs RechargeBindingImpl. Each layout
      // is tied to its own class.
      case 42: {
        if ("layout/fragment_vehilce_list_child_bottom_0".equals(tag)) {
          return new RechargeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehilce_list_child_bottom is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/fragment_vehilce_list_child_parent_0".equals(tag)) {
          return new SearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehilce_list_child_parent is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/fragment_vehilce_list_child_select_bottom_0".equals(tag)) {
          return new RechargeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehilce_list_child_select_bottom is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/fragment_vehilce_list_child_v2_0".equals(tag)) {
          return new DeviceSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehilce_list_child_v2 is invalid. Received: " + tag);
      }
      // Cases 46 to 48, and case 52 in group two, construct classes imported from
      // com.ww.track.databinding rather than app.binding. The import list alone decides which
      // class each name resolves to.
      case 46: {
        if ("layout/iter_deviceinfo_base_info_0".equals(tag)) {
          return new IterDeviceinfoBaseInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for iter_deviceinfo_base_info is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/iter_deviceinfo_common_info_0".equals(tag)) {
          return new IterDeviceinfoCommonInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for iter_deviceinfo_common_info is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/iter_deviceinfo_operate_0".equals(tag)) {
          return new IterDeviceinfoOperateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for iter_deviceinfo_operate is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/iter_fragment_manager_business_0".equals(tag)) {
          return new CardStatisticsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for iter_fragment_manager_business is invalid. Received: " + tag);
      }
      // This is the last id this method covers. Local id 51 goes to group two through the division
      // in getDataBinder.
      case 50: {
        if ("layout/iter_fragment_manager_customer_0".equals(tag)) {
          return new CardStatisticsBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for iter_fragment_manager_customer is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id with no case here, such as 0, or 51 passed in directly. The
    // result is null, not an exception.
    return null;
  }

  /**
   * Builds the binding for local ids 51 and 52 under the same exact-tag rule as group one. By the
   * division in getDataBinder, a layout given local id 53 up to 100 would also have to be handled
   * here.
   */
  public final ViewDataBinding createLayoutBindingGroupTwo(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // The tag "layout/iter_fragment_manager_v2_0" gives a ManagerFragmentBinding; any other tag
      // throws IllegalArgumentException.
      case 51: {
        if ("layout/iter_fragment_manager_v2_0".equals(tag)) {
          return new ManagerFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for iter_fragment_manager_v2 is invalid. Received: " + tag);
      }
      // The tag "layout/iter_fragment_vehicle_map_0" gives an IterFragmentVehicleMapBindingImpl
      // from the com.ww.track.databinding import.
      case 52: {
        if ("layout/iter_fragment_vehicle_map_0".equals(tag)) {
          return new IterFragmentVehicleMapBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for iter_fragment_vehicle_map is invalid. Received: " + tag);
      }
    }
    // Any other id gives null here, including ids 1 to 50 if they are passed to this method
    // directly.
    return null;
  }

  /**
   * Variant that takes an array of root views. A null or empty array gives null. For a layout
   * known to LAYOUT_IDS, views[0] must carry a tag or RuntimeException is thrown. Every path that
   * does not throw returns null, so no binding is constructed through this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other elements of the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Only the id equal to BR._all has a name here. Every other id, known or not, gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == BR._all ? "_all" : null;
  }

  /**
   * Reverse lookup from a root view tag to its R.layout id. A null tag, or one missing from the
   * table, gives 0, the same "not mine" value that LAYOUT_IDS returns. For example,
   * "layout/choose_dialog_0" gives R.layout.choose_dialog, and "layout/unknown_0" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The boxed Integer is checked for null before it is unboxed, so an unknown tag returns 0
    // rather than throwing NullPointerException.
    Integer tmpVal = LayoutTagMap.TAG_LAYOUT_IDS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The tag table sits in a nested class, so it is filled when TAG_LAYOUT_IDS is first accessed
   * rather than when the outer class is initialised. In this file, that first access happens in
   * getLayoutId.
   */
  public static class LayoutTagMap {

    /**
     * The key is the tag string as it appears on a root view, and the value is the R.layout id.
     * Each key also appears as the tag compared in exactly one case above, so the three lists must
     * stay in step.
     */
    public static final HashMap<String, Integer> TAG_LAYOUT_IDS = new HashMap<String, Integer>(52);

    static {
      // The entries follow the order of LAYOUT_IDS for readability only, because a HashMap keeps
      // no order. What matters is that each key string is identical to its case tag.
      TAG_LAYOUT_IDS.put("layout/activity_account_info_0", com.ww.iopgps.R.layout.activity_account_info);
      TAG_LAYOUT_IDS.put("layout/activity_alarm_info_map_0", com.ww.iopgps.R.layout.activity_alarm_info_map);
      TAG_LAYOUT_IDS.put("layout/activity_association_action_command_0", com.ww.iopgps.R.layout.activity_association_action_command);
      TAG_LAYOUT_IDS.put("layout/activity_association_add_0", com.ww.iopgps.R.layout.activity_association_add);
      TAG_LAYOUT_IDS.put("layout/activity_association_fence_route_select_0", com.ww.iopgps.R.layout.activity_association_fence_route_select);
      TAG_LAYOUT_IDS.put("layout/activity_association_list_0", com.ww.iopgps.R.layout.activity_association_list);
      TAG_LAYOUT_IDS.put("layout/activity_association_log_detail_0", com.ww.iopgps.R.layout.activity_association_log_detail);
      TAG_LAYOUT_IDS.put("layout/activity_association_log_list_0", com.ww.iopgps.R.layout.activity_association_log_list);
      TAG_LAYOUT_IDS.put("layout/activity_association_push_setting_0", com.ww.iopgps.R.layout.activity_association_push_setting);
      TAG_LAYOUT_IDS.put("layout/activity_association_type_select_0", com.ww.iopgps.R.layout.activity_association_type_select);
      TAG_LAYOUT_IDS.put("layout/activity_association_webhook_setting_0", com.ww.iopgps.R.layout.activity_association_webhook_setting);
      TAG_LAYOUT_IDS.put("layout/activity_bluetooth_instruct_0", com.ww.iopgps.R.layout.activity_bluetooth_instruct);
      TAG_LAYOUT_IDS.put("layout/activity_bluetooth_instruct_history_0", com.ww.iopgps.R.layout.activity_bluetooth_instruct_history);
      TAG_LAYOUT_IDS.put("layout/activity_bluetooth_list_0", com.ww.iopgps.R.layout.activity_bluetooth_list);
      TAG_LAYOUT_IDS.put("layout/activity_command_add_0", com.ww.iopgps.R.layout.activity_command_add);
      TAG_LAYOUT_IDS.put("layout/activity_command_device_select_0", com.ww.iopgps.R.layout.activity_command_device_select);
      TAG_LAYOUT_IDS.put("layout/activity_command_list_0", com.ww.iopgps.R.layout.activity_command_list);
      TAG_LAYOUT_IDS.put("layout/activity_command_task_history_0", com.ww.iopgps.R.layout.activity_command_task_history);
      TAG_LAYOUT_IDS.put("layout/activity_command_task_log_0", com.ww.iopgps.R.layout.activity_command_task_log);
      TAG_LAYOUT_IDS.put("layout/activity_common_muliti_select_search_0", com.ww.iopgps.R.layout.activity_common_muliti_select_search);
      TAG_LAYOUT_IDS.put("layout/activity_common_select_search_0", com.ww.iopgps.R.layout.activity_common_select_search);
      TAG_LAYOUT_IDS.put("layout/activity_customer_time_select_0", com.ww.iopgps.R.layout.activity_customer_time_select);
      TAG_LAYOUT_IDS.put("layout/activity_device_model_0", com.ww.iopgps.R.layout.activity_device_model);
      TAG_LAYOUT_IDS.put("layout/activity_driving_behavior_score_0", com.ww.iopgps.R.layout.activity_driving_behavior_score);
      TAG_LAYOUT_IDS.put("layout/activity_home_list_preview_0", com.ww.iopgps.R.layout.activity_home_list_preview);
      TAG_LAYOUT_IDS.put("layout/activity_instruct_history_v2_0", com.ww.iopgps.R.layout.activity_instruct_history_v2);
      TAG_LAYOUT_IDS.put("layout/activity_instruct_send_v2_0", com.ww.iopgps.R.layout.activity_instruct_send_v2);
      TAG_LAYOUT_IDS.put("layout/activity_instruct_v2_0", com.ww.iopgps.R.layout.activity_instruct_v2);
      TAG_LAYOUT_IDS.put("layout/activity_newal_add_device_0", com.ww.iopgps.R.layout.activity_newal_add_device);
      TAG_LAYOUT_IDS.put("layout/activity_pay_customer_add_account_0", com.ww.iopgps.R.layout.activity_pay_customer_add_account);
      TAG_LAYOUT_IDS.put("layout/activity_pay_customer_add_device_0", com.ww.iopgps.R.layout.activity_pay_customer_add_device);
      TAG_LAYOUT_IDS.put("layout/activity_pay_customer_edit_account_0", com.ww.iopgps.R.layout.activity_pay_customer_edit_account);
      TAG_LAYOUT_IDS.put("layout/activity_recharge_card_record_0", com.ww.iopgps.R.layout.activity_recharge_card_record);
      TAG_LAYOUT_IDS.put("layout/activity_recharge_card_record_detail_0", com.ww.iopgps.R.layout.activity_recharge_card_record_detail);
      TAG_LAYOUT_IDS.put("layout/activity_replay_v2_0", com.ww.iopgps.R.layout.activity_replay_v2);
      TAG_LAYOUT_IDS.put("layout/activity_report_forms_0", com.ww.iopgps.R.layout.activity_report_forms);
      TAG_LAYOUT_IDS.put("layout/activity_report_forms_record_0", com.ww.iopgps.R.layout.activity_report_forms_record);
      TAG_LAYOUT_IDS.put("layout/activity_server_information_0", com.ww.iopgps.R.layout.activity_server_information);
      TAG_LAYOUT_IDS.put("layout/activity_service_provider_0", com.ww.iopgps.R.layout.activity_service_provider);
      TAG_LAYOUT_IDS.put("layout/activity_unit_select_activty_0", com.ww.iopgps.R.layout.activity_unit_select_activty);
      TAG_LAYOUT_IDS.put("layout/choose_dialog_0", com.ww.iopgps.R.layout.choose_dialog);
      TAG_LAYOUT_IDS.put("layout/fragment_vehilce_list_child_bottom_0", com.ww.iopgps.R.layout.fragment_vehilce_list_child_bottom);
      TAG_LAYOUT_IDS.put("layout/fragment_vehilce_list_child_parent_0", com.ww.iopgps.R.layout.fragment_vehilce_list_child_parent);
      TAG_LAYOUT_IDS.put("layout/fragment_vehilce_list_child_select_bottom_0", com.ww.iopgps.R.layout.fragment_vehilce_list_child_select_bottom);
      TAG_LAYOUT_IDS.put("layout/fragment_vehilce_list_child_v2_0", com.ww.iopgps.R.layout.fragment_vehilce_list_child_v2);
      TAG_LAYOUT_IDS.put("layout/iter_deviceinfo_base_info_0", com.ww.iopgps.R.layout.iter_deviceinfo_base_info);
      TAG_LAYOUT_IDS.put("layout/iter_deviceinfo_common_info_0", com.ww.iopgps.R.layout.iter_deviceinfo_common_info);
      TAG_LAYOUT_IDS.put("layout/iter_deviceinfo_operate_0", com.ww.iopgps.R.layout.iter_deviceinfo_operate);
      TAG_LAYOUT_IDS.put("layout/iter_fragment_manager_business_0", com.ww.iopgps.R.layout.iter_fragment_manager_business);
      TAG_LAYOUT_IDS.put("layout/iter_fragment_manager_customer_0", com.ww.iopgps.R.layout.iter_fragment_manager_customer);
      // These last two tags belong to local ids 51 and 52, which createLayoutBindingGroupTwo
      // serves.
      TAG_LAYOUT_IDS.put("layout/iter_fragment_manager_v2_0", com.ww.iopgps.R.layout.iter_fragment_manager_v2);
      TAG_LAYOUT_IDS.put("layout/iter_fragment_vehicle_map_0", com.ww.iopgps.R.layout.iter_fragment_vehicle_map);
    }
  }
}
