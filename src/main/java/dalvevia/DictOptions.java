/*
 * Holds the fixed dictionary option lists and converts between their stored codes, labels and time
 * units. Each list is a static ArrayList that its getter fills on first use. Every find method
 * goes through that getter, so a lookup works even before anything else has asked for the list.
 * The conversion methods keep no state and return an empty string instead of "0".
 */
package dalvevia;

import app.text.StringUtils;
import com.ww.iopgps.R;
import com.ww.tracknew.utils.ResourceUtils;
import com.ww.tracknew.utils.associationevent.bean.AssociationCommonKeyValueBean;
import com.ww.tracknew.utils.associationevent.bean.EffectiveBean;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * 关联事件常用字典项与 label 映射。
 */
public final class DictOptions {

  //region 字段

  public static final DictOptions INSTANCE = new DictOptions();

  /**
   * These lists are static and mutable. Every getter call hands out this same list object, so
   * adding or removing entries changes what later calls and lookups see.
   */
  public static ArrayList<AssociationCommonKeyValueBean> typeOptions = new ArrayList<>();

  public static ArrayList<AssociationCommonKeyValueBean> onOffOptions = new ArrayList<>();

  public static ArrayList<EffectiveBean> effectiveOptions = new ArrayList<>();

  public static ArrayList<AssociationCommonKeyValueBean> stateOptions = new ArrayList<>();

  public static ArrayList<AssociationCommonKeyValueBean> levelOptions = new ArrayList<>();

  //endregion

  //region 字典查询

  public AssociationCommonKeyValueBean findOnOffById(String id) {
    // Scans in list order and returns the first match, or null when nothing matches.
    // Intrinsics.areEqual is null-safe, so a null id matches only an entry whose id is null.
    for (AssociationCommonKeyValueBean option : getOnOffOptions()) {
      if (Intrinsics.areEqual(option.getId(), id)) {
        return option;
      }
    }
    return null;
  }

  public ArrayList<AssociationCommonKeyValueBean> getOnOffOptions() {
    // The list is filled only when it is empty, so entries are added once. A cleared list is
    // refilled on the next call, but a partly edited list is left as it is.
    if (onOffOptions.isEmpty()) {
      onOffOptions.add(new AssociationCommonKeyValueBean("1", R.string.rs10471));
      onOffOptions.add(new AssociationCommonKeyValueBean("0", R.string.rs10472));
    }
    return onOffOptions;
  }

  public EffectiveBean findEffectiveById(String id) {
    for (EffectiveBean option : getEffectiveOptions()) {
      if (Intrinsics.areEqual(option.getId(), id)) {
        return option;
      }
    }
    return null;
  }

  public ArrayList<EffectiveBean> getEffectiveOptions() {
    ArrayList<EffectiveBean> options = effectiveOptions;
    // The ids run from "0" to "4" in insertion order, which is the order callers iterate in.
    if (options.isEmpty()) {
      options.add(new EffectiveBean("0", R.string.vehicle_all));
      options.add(new EffectiveBean("1", R.string.rs10474));
      options.add(new EffectiveBean("2", R.string.rs10475));
      options.add(new EffectiveBean("3", R.string.rs10476));
      options.add(new EffectiveBean("4", R.string.rs10477));
    }
    return effectiveOptions;
  }

  public AssociationCommonKeyValueBean findLevelById(String id) {
    for (AssociationCommonKeyValueBean option : getLevelOptions()) {
      if (Intrinsics.areEqual(option.getId(), id)) {
        return option;
      }
    }
    return null;
  }

  public ArrayList<AssociationCommonKeyValueBean> getLevelOptions() {
    ArrayList<AssociationCommonKeyValueBean> options = levelOptions;
    if (options.isEmpty()) {
      options.clear();
      options.add(new AssociationCommonKeyValueBean("1", R.string.string_ww_23039));
      options.add(new AssociationCommonKeyValueBean("2", R.string.string_ww_23040));
      options.add(new AssociationCommonKeyValueBean("0", R.string.rs10377));
    }
    return levelOptions;
  }

  public AssociationCommonKeyValueBean findStateById(String id) {
    for (AssociationCommonKeyValueBean option : getStateOptions()) {
      if (Intrinsics.areEqual(option.getId(), id)) {
        return option;
      }
    }
    return null;
  }

  public AssociationCommonKeyValueBean getDefaultState() {
    // Looks up id "1", which getStateOptions adds first, so the default is non-null as long as the
    // shared list still holds that entry.
    return findStateById("1");
  }

  public ArrayList<AssociationCommonKeyValueBean> getStateOptions() {
    ArrayList<AssociationCommonKeyValueBean> options = stateOptions;
    if (options.isEmpty()) {
      options.add(new AssociationCommonKeyValueBean("1", R.string.rs10241));
      options.add(new AssociationCommonKeyValueBean("0", R.string.rs10488));
    }
    return stateOptions;
  }

  public AssociationCommonKeyValueBean findTypeById(String id) {
    for (AssociationCommonKeyValueBean option : getTypeOptions()) {
      if (Intrinsics.areEqual(option.getId(), id)) {
        return option;
      }
    }
    return null;
  }

  public ArrayList<AssociationCommonKeyValueBean> getTypeOptions() {
    if (typeOptions.isEmpty()) {
      // Insertion order is "2", "1", "4", "3", not numeric order, and iteration and derived option
      // lists follow it.
      typeOptions.add(new AssociationCommonKeyValueBean("2", R.string.rs10464));
      typeOptions.add(new AssociationCommonKeyValueBean("1", R.string.rs10465));
      typeOptions.add(new AssociationCommonKeyValueBean("4", R.string.rs10466));
      typeOptions.add(new AssociationCommonKeyValueBean("3", R.string.rs10467));
    }
    return typeOptions;
  }
  //endregion

  //region 单位换算

  public String secondsToHours(String seconds) {
    // Integer division truncates: "7200" gives 2, while "3599" gives 0 and so returns an empty
    // string.
    long value = StringUtils.parseLongSafe(this, seconds, 0L) / 60L / 60L;
    return value == 0L ? "" : String.valueOf(value);
  }

  public String hoursToSeconds(String hours) {
    // Multiplies rather than divides, so "2" becomes 7200. A parsed 0 yields an empty string
    // rather than "0".
    long value = StringUtils.parseLongSafe(this, hours, 0L) * 60L * 60L;
    return value == 0L ? "" : String.valueOf(value);
  }

  public String secondsToMinutes(String seconds) {
    // For example, "150" / 60 = 2, and the remaining 30 seconds are dropped.
    long value = StringUtils.parseLongSafe(this, seconds, 0L) / 60L;
    return value == 0L ? "" : String.valueOf(value);
  }

  public String minutesToSeconds(String minutes) {
    long value = StringUtils.parseLongSafe(this, minutes, 0L) * 60L;
    return value == 0L ? "" : String.valueOf(value);
  }

  public String normalizeCode(String code) {
    // Collapses paired codes: "1" and "2" map to "1", and "3" and "4" map to "4". Anything else,
    // null included, maps to "0".
    if (Intrinsics.areEqual(code, "2") || Intrinsics.areEqual("1", code)) {
      return "1";
    }
    if (Intrinsics.areEqual(code, "4") || Intrinsics.areEqual("3", code)) {
      return "4";
    }
    return "0";
  }

  public String getLabel(String code) {
    // Uses the same pairs as normalizeCode, so a code and its normalized form get the same label.
    // Any other code gets an empty string.
    if (Intrinsics.areEqual(code, "2") || Intrinsics.areEqual("1", code)) {
      return ResourceUtils.Companion.getString(R.string.rs10453);
    }
    if (Intrinsics.areEqual(code, "4") || Intrinsics.areEqual("3", code)) {
      return ResourceUtils.Companion.getString(R.string.rs10469);
    }
    return "";
  }

  public String getLabelForCode(String code) {
    // "16" and "17" share the label that getLabel gives to "1" and "2", and "50" shares the label
    // for "3" and "4".
    if (Intrinsics.areEqual(code, "16") || Intrinsics.areEqual("17", code)) {
      return ResourceUtils.Companion.getString(R.string.rs10453);
    }
    if (Intrinsics.areEqual(code, "50")) {
      return ResourceUtils.Companion.getString(R.string.rs10469);
    }
    return "";
  }
  //endregion
}
