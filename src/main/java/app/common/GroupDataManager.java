/*
 * Groups device records for a list with status filters. refresh rebuilds dataByKey in three steps.
 * initBuckets creates empty lists keyed by filter code ("1101") and by group plus code
 * ("g7_1101"). classify files each raw map into the existing buckets by status and status age.
 * buildVisibleList then turns the chosen filter into visibleList, either as one bucket or as group
 * headers followed by the members of expanded groups. Callers set inputs through setRawItems,
 * setGroups, setFlatMode and setFilterType before refresh, and classify writes a "statusTimeLabel"
 * entry into each raw map.
 */
package app.common;

import android.content.Context;
import android.util.Log;

import com.ww.appcore.bean.GroupBean;
import com.ww.appcore.bean.GroupDataBean;
import com.ww.iopgps.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GroupDataManager {

  /**
   * Used only for unit strings in putStatusTimeLabel; when it is null the unit text becomes
   * "null".
   */
  public final Context context;

  /**
   * 存储分组信息
   */
  public final ArrayList<GroupBean> groups;

  /**
   * 存储处理后的数据
   */
  public final HashMap<String, List<GroupDataBean>> dataByKey;

  /**
   * 存储要展示的数据
   */
  public final List<GroupDataBean> visibleList;

  /**
   * 扁平模式-不展示分组
   */
  public boolean flatMode;

  /**
   * 存储原始设备数据
   */
  public final ArrayList<Map<String, String>> rawItems;

  /**
   * Code of the bucket buildVisibleList shows: 1101 all, 1102 status 0, 1 or 2, 1103 status 30 or
   * 10. 1104 to 1106 split those 1103 records by status time: within a day, within a week, or
   * earlier.
   */
  public int filterType; // 当前筛选条件

  /**
   * classify sets these to now minus 24 hours and now minus 7 days, so they are zero until the
   * first classify.
   */
  public long dayStartMillis; // 1日内开始时间
  public long weekStartMillis; // 1周内开始时间

  public GroupDataManager(Context context) {
    this.context=context;
    this.filterType = 1101; // 全部
    this.groups = new ArrayList<>();
    this.dataByKey = new HashMap<>();
    this.visibleList = new ArrayList<>();
    this.rawItems = new ArrayList<>();
  }

  /**
   * 更新原始设备列表数据
   */
  public final void setRawItems(List<? extends Map<String, String>> deviceList) {
    this.rawItems.clear();
    // Copies references only: the maps stay shared with the caller and later gain a
    // "statusTimeLabel" entry.
    this.rawItems.addAll(deviceList);
  }

  /**
   * 更新分组列表数据
   */
  public final void setGroups(List<GroupBean> deviceList) {
    this.groups.clear();
    this.groups.addAll(deviceList);
  }

  /**
   * 不展示分组
   * 此模式仅展示设备
   */
  public final void setFlatMode(boolean flatMode) {
    this.flatMode = flatMode;
  }

  /**
   * 比较当前分组数据是否有变化
   * 应早于 setGroups
   */
  public final boolean isDeviceListChanged(List<GroupBean> deviceList) {
    // Uses element-wise list equality, so once setGroups has copied a list in, the same contents
    // report no change.
    return !Intrinsics.areEqual(this.groups, deviceList);
  }

  /**
   * 设置筛选条件
   */
  public final void setFilterType(int filterType) {
    this.filterType = filterType;
  }

  /**
   * @param key 任意kv，例如：设备状态，分组id-设备状态
   */
  public final String buildKey(Object key, Object value) {
    // For example, buildKey("g7", 1102) gives "g7_1102" and buildKey(1101, null) gives "1101".
    if (value != null) {
      return String.format("%s_%s", Arrays.copyOf(new Object[]{key, value}, 2));
    } else {
      return String.format("%s", Arrays.copyOf(new Object[]{key}, 1));
    }
  }

  public static String buildKeyDefault(GroupDataManager manager, Object key, Object value, int mask, Object obj) {
    // Bit 2 of mask drops the value, so with mask 2 the result is just the key, for example
    // "1101".
    if ((mask & 2) != 0) {
      value = null;
    }
    return manager.buildKey(key, value);
  }

  public final List<GroupDataBean> getBucket(String key) {
    return dataByKey.get(key);
  }


  public final void addToBucket(String key, Map<String, String> map) {
    List<GroupDataBean> bean = getBucket(key);
    // Keys that initBuckets did not create have no list, so the record is skipped. This happens
    // for a device whose groupId matches no group, and for the global 1104 to 1106 keys when
    // flatMode is off.
    if (bean != null) {
      bean.add(new GroupDataBean(map));
    }
  }

  public final long parseStatusTime(Map<String, String> map) {
    String time;
    if (map != null) {
      time = map.get("statusTime");
    } else {
      time = null;
    }
    // A missing or non-numeric statusTime leaves result null, so checkNotNull throws; the
    // exception is caught and 0 is returned. classify then files that active record under 1106,
    // since 0 is before the week bound.
    try {
      Long result = time != null ? StringsKt.toLongOrNull(time) : null;
      Intrinsics.checkNotNull(result);
      return result;
    } catch (Exception e) {
      e.printStackTrace();
      return 0L;
    }
  }

  /**
   * 对原始数据按状态分类
   */
  public final void classify(ArrayList<Map<String, String>> list ) {
    // 计算时间边界
    dayStartMillis = System.currentTimeMillis() - 1L * 24 * 3600 * 1000;
    weekStartMillis = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;

    // 1101 全部，1102/1103 按状态，1104~1106 按状态时间
    for (Map<String, String> temp : list) {
      // 处理数据
      Map<String, String> unitTemp = temp;

      // The label is written into the map before any GroupDataBean is built from it.
      putStatusTimeLabel(unitTemp);

      // 开始分类

      String groupId = unitTemp.get("groupId");
      // Every record goes into the all bucket ("1101") and into its group's all bucket, for
      // example "g7_1101".
      String keyAll = buildKeyDefault(this, 1101, null, 2, null);
      addToBucket(keyAll, unitTemp);
      addToBucket(buildKey(groupId, 1101), unitTemp);

      Map<String, String> data = unitTemp;
      Map<String, String> data1 = isStoppedStatus(data) ? data : null;
      if (data1 != null) {
        String keyStop = buildKeyDefault(this, 1102, null, 2, null);
        addToBucket(keyStop, unitTemp);
        addToBucket(buildKey(groupId, 1102), unitTemp);
      }

      // Only status 30 or 10 records get the time sub-buckets. 1104 and 1105 overlap: a status
      // changed two hours ago lands in both, while 1106 holds everything before the week bound.
      Map<String, String> data2 = isActiveStatus(data) ? data : null;
      if (data2 != null) {
        String keyRun = buildKeyDefault(this, 1103, null, 2, null);
        addToBucket(keyRun, unitTemp);
        addToBucket(buildKey(groupId, 1103), unitTemp);
        long statusTime = parseStatusTime(unitTemp);
        boolean within1Day = isWithinDay(statusTime);
        if (within1Day) {
          String key1Day = buildKeyDefault(this, 1104, null, 2, null);
          addToBucket(buildKey(groupId, 1104), unitTemp);
          addToBucket(key1Day, unitTemp);
        }
        boolean within1Week = isWithinWeek(statusTime);
        if (within1Week) {
          String key1Week = buildKeyDefault(this, 1105, null, 2, null);
          addToBucket(buildKey(groupId, 1105), unitTemp);
          addToBucket(key1Week, unitTemp);
        }
        boolean within1Month = isOlderThanWeek(statusTime);
        if (within1Month) {
          String keyExp = buildKeyDefault(this, 1106, null, 2, null);
          addToBucket(buildKey(groupId, 1106), unitTemp);
          addToBucket(keyExp, unitTemp);
        }
      }
    }

  }


  /**
   * The global buckets are put inside the group loop, so each pass replaces them with fresh empty
   * lists. With no groups, no bucket exists at all and classify has nothing to fill.
   */
  public final void initBuckets() {
    for (GroupBean bean : this.groups) {
      String key = bean.getGroupId();
      this.dataByKey.put(String.format("%s_%s", Arrays.copyOf(new Object[]{key, 1101}, 2)), new ArrayList());

      this.dataByKey.put(String.format("%s_%s", Arrays.copyOf(new Object[]{key, 1102}, 2)), new ArrayList());

      this.dataByKey.put(String.format("%s_%s", Arrays.copyOf(new Object[]{key, 1103}, 2)), new ArrayList());

      this.dataByKey.put(String.format("%s_%s", Arrays.copyOf(new Object[]{key, 1104}, 2)), new ArrayList());

      this.dataByKey.put(String.format("%s_%s", Arrays.copyOf(new Object[]{key, 1105}, 2)), new ArrayList());

      this.dataByKey.put(String.format("%s_%s", Arrays.copyOf(new Object[]{key, 1106}, 2)), new ArrayList());

      this.dataByKey.put(String.format("%s", Arrays.copyOf(new Object[]{1101}, 1)), new ArrayList());

      this.dataByKey.put(String.format("%s", Arrays.copyOf(new Object[]{1102}, 1)), new ArrayList());

      this.dataByKey.put(String.format("%s", Arrays.copyOf(new Object[]{1103}, 1)), new ArrayList());

      // Global time buckets exist only in flat mode; grouped mode fills only the per-group time
      // buckets.
      if (this.flatMode) {

        this.dataByKey.put(String.format("%s", Arrays.copyOf(new Object[]{1104}, 1)), new ArrayList());

        this.dataByKey.put(String.format("%s", Arrays.copyOf(new Object[]{1105}, 1)), new ArrayList());

        this.dataByKey.put(String.format("%s", Arrays.copyOf(new Object[]{1106}, 1)), new ArrayList());

      }
    }
  }

  public final boolean isStoppedStatus(Map<String, String> map) {
    // A null map or any other status value gives false.
    String status = map != null ? map.get("status") : null;
    if (Intrinsics.areEqual(status, "0")) {
      return true;
    }
    String status1 = map != null ? map.get("status") : null;
    if (Intrinsics.areEqual(status1, "1")) {
      return true;
    }
    String status2 = map != null ? map.get("status") : null;
    return Intrinsics.areEqual(status2, "2");
  }

  public final boolean isActiveStatus(Map<String, String> map) {
    String status = map != null ? map.get("status") : null;
    if (Intrinsics.areEqual(status, "30")) {
      return true;
    }
    String status1 = map != null ? map.get("status") : null;
    return Intrinsics.areEqual(status1, "10");
  }

  public final boolean isWithinWeek(long statusTime) {
    return statusTime >= this.weekStartMillis;
  }

  public final boolean isWithinDay(long statusTime) {
    return statusTime >= this.dayStartMillis;
  }

  /**
   * Shares its bound with isWithinWeek, so each time falls in exactly one of the two.
   */
  public final boolean isOlderThanWeek(long statusTime) {
    return statusTime < this.weekStartMillis;
  }

  /**
   * Returns the live list, which buildVisibleList clears and refills in place on every refresh.
   */
  public final List<GroupDataBean> getVisibleList() {
    return this.visibleList;
  }

  public final List<GroupDataBean> buildVisibleList() {
    this.visibleList.clear();
    List<GroupDataBean> result;
    if (this.flatMode) {

      // Flat mode shows the global bucket for filterType; if that bucket is missing, the list
      // stays empty.
      String key = String.format("%s", Arrays.copyOf(new Object[]{this.filterType}, 1));
      result = getBucket(key);
      if (result != null) {
        this.visibleList.addAll(result);
      }
      return this.visibleList;
    } else {
      int size = this.groups.size() -1;
      if (size  >= 0) {
        for (int i = 0; i <= size; i++) {

          GroupBean groupBean = this.groups.get(i);


          GroupDataBean dataBean = new GroupDataBean(groupBean);

          String groupKey = String.format("%s_%s", Arrays.copyOf(new Object[]{groupBean.getGroupId(), this.filterType}, 2));
          List<GroupDataBean> result1 = getBucket(groupKey);
          if (result1 != null) {
            // The header count is this filter's bucket size; without a bucket, the group keeps its
            // previous groupNum.
            groupBean.setGroupNum(result1.size());
          }
          this.visibleList.add(dataBean);

          if (groupBean.getExpand()) {
            if (result1 != null) {
              // Members go directly after the position indexOf reports for the header, so an
              // expanded group's devices sit below it.
              int index = this.visibleList.indexOf(dataBean);
              if (index != -1) {
                this.visibleList.addAll(index + 1, result1);
              }
            }

          } else {
            if (result1 != null) {
              // Collapsed groups contribute only their header.
              this.visibleList.removeAll(result1);
            }
          }
        }
      }


      return this.visibleList;
    }
  }

  /**
   * statusTime must be numeric epoch millis: otherwise no label is added. Under 1 hour the
   * label is in minutes, within the same day in hours, otherwise in days, e.g. 5 minutes gives "5"
   * plus the minute string.
   */
  public final void putStatusTimeLabel(Map<String, String> map) { // 转换时间
    if (map.containsKey("statusTime")) {
      String statusTime = map.get("statusTime");
      if (statusTime == null || StringsKt.toLongOrNull(statusTime) == null) {
        return;
      }
      int days = JsonUtil.elapsedUnits(Long.parseLong(statusTime), "days");
      if (days <= 60) {
        if (days == 0) {
          int hours = JsonUtil.elapsedUnits(Long.parseLong(statusTime), "hours");
          if (hours < 1) {
            int min = JsonUtil.elapsedUnits(Long.parseLong(statusTime), "minutes");
            StringBuilder sb = new StringBuilder();
            sb.append(min);
            sb.append("");
            sb.append(this.context != null ? this.context.getString(R.string.minute) : null);
            map.put("statusTimeLabel", sb.toString());
          } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(hours);
            sb2.append("");
            sb2.append(this.context != null ? this.context.getString(R.string.hour) : null);
            map.put("statusTimeLabel", sb2.toString());
          }
        } else {

          StringBuilder sb3 = new StringBuilder();
          sb3.append(days);
          sb3.append("");
          sb3.append(this.context != null ? this.context.getString(R.string.day) : null);

          map.put("statusTimeLabel", sb3.toString());

        }
      } else {

        StringBuilder sb0 = new StringBuilder();
        sb0.append(days);
        sb0.append(this.context != null ? this.context.getString(R.string.day) : null);
        map.put("statusTimeLabel", sb0.toString());

      }
    }
  }

  /**
   * 先 setRawItems setGroups setFilterType
   */
  public final void refresh() {
    // The order matters: initBuckets reads groups and flatMode, classify fills only the buckets
    // initBuckets created, and buildVisibleList reads those buckets with the current filterType.
    long measureTime = System.currentTimeMillis();
    this.dataByKey.clear();
    this.visibleList.clear();
    initBuckets();
    classify(this.rawItems);
    buildVisibleList();
    long measureTime1 = System.currentTimeMillis() - measureTime;
    // Logs the elapsed milliseconds at error level under the tag "TAG".
    Log.e("TAG","数据处理时间==> "+measureTime1);
  }
}
