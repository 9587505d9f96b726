/*
 * Builds preset weekly schedules as EffectiveTime objects, where each day holds a list of TimeBean
 * ranges in seconds since midnight. Every preset starts from a fresh createEmpty result and
 * appends one new TimeBean per chosen day. Presets therefore share no objects, and editing one day
 * leaves the others untouched. A day is skipped when its getter returns null, so the result
 * depends on EffectiveTime's own defaults for those lists. The order in which days are filled has
 * no effect because each day has its own list.
 */
package dalvevia;

import com.ww.appcore.bean.EffectiveTime;
import com.ww.appcore.bean.TimeBean;

import java.util.ArrayList;

/**
 * 常用生效时间预设工厂。
 */
public final class TimePresets {

  //region 字段

  public static final TimePresets INSTANCE = new TimePresets();

  //endregion

  //region 预设

  public EffectiveTime createEmpty() {
    // Returns whatever a new EffectiveTime holds by default. The presets add to its lists rather
    // than replace them, so any default entries stay.
    return new EffectiveTime();
  }

  public EffectiveTime createWorkHours() {
    // Fills all seven days, Saturday and Sunday included, with the same 06:00–18:00 range.
    EffectiveTime effectiveTime = createEmpty();
    // 6 * 60 * 60 = 21600 and 18 * 60 * 60 = 64800, so each range covers 06:00 to 18:00.
    long start = 6 * 60 * 60;
    long end = 18 * 60 * 60;
    // The null check leaves a day empty rather than creating a list, since EffectiveTime's day
    // lists are only read here and never set.
    ArrayList<TimeBean> thursday = effectiveTime.getThursday();
    if (thursday != null) {
      TimeBean timeBean = new TimeBean();
      timeBean.setStart(start);
      timeBean.setEnd(end);
      thursday.add(timeBean);
    }
    ArrayList<TimeBean> tuesday = effectiveTime.getTuesday();
    if (tuesday != null) {
      TimeBean timeBean = new TimeBean();
      timeBean.setStart(start);
      timeBean.setEnd(end);
      tuesday.add(timeBean);
    }
    ArrayList<TimeBean> wednesday = effectiveTime.getWednesday();
    if (wednesday != null) {
      TimeBean timeBean = new TimeBean();
      timeBean.setStart(start);
      timeBean.setEnd(end);
      wednesday.add(timeBean);
    }
    ArrayList<TimeBean> monday = effectiveTime.getMonday();
    if (monday != null) {
      TimeBean timeBean = new TimeBean();
      timeBean.setStart(start);
      timeBean.setEnd(end);
      monday.add(timeBean);
    }
    ArrayList<TimeBean> friday = effectiveTime.getFriday();
    if (friday != null) {
      TimeBean timeBean = new TimeBean();
      timeBean.setStart(start);
      timeBean.setEnd(end);
      friday.add(timeBean);
    }
    ArrayList<TimeBean> saturday = effectiveTime.getSaturday();
    if (saturday != null) {
      TimeBean timeBean = new TimeBean();
      timeBean.setStart(start);
      timeBean.setEnd(end);
      saturday.add(timeBean);
    }
    ArrayList<TimeBean> sunday = effectiveTime.getSunday();
    if (sunday != null) {
      TimeBean timeBean = new TimeBean();
      timeBean.setStart(start);
      timeBean.setEnd(end);
      sunday.add(timeBean);
    }
    // Returns the object built above. Nothing here keeps a reference to it, so each call's result
    // belongs to the caller.
    return effectiveTime;
  }

  public EffectiveTime createAllDay() {
    // Covers all seven days with 0 to 86400 seconds (24 * 60 * 60), so the end equals the length
    // of a full day rather than 23:59:59.
    EffectiveTime effectiveTime = createEmpty();
    long start = 0L;
    long end = 24 * 60 * 60;
    ArrayList<TimeBean> thursday = effectiveTime.getThursday();
    if (thursday != null) {
      TimeBean timeBean = new TimeBean();
      timeBean.setStart(start);
      timeBean.setEnd(end);
      thursday.add(timeBean);
    }
    ArrayList<TimeBean> tuesday = effectiveTime.getTuesday();
    if (tuesday != null) {
      TimeBean timeBean = new TimeBean();
      timeBean.setStart(start);
      timeBean.setEnd(end);
      tuesday.add(timeBean);
    }
    ArrayList<TimeBean> wednesday = effectiveTime.getWednesday();
    if (wednesday != null) {
      TimeBean timeBean = new TimeBean();
      timeBean.setStart(start);
      timeBean.setEnd(end);
      wednesday.add(timeBean);
    }
    ArrayList<TimeBean> monday = effectiveTime.getMonday();
    if (monday != null) {
      TimeBean timeBean = new TimeBean();
      timeBean.setStart(start);
      timeBean.setEnd(end);
      monday.add(timeBean);
    }
    ArrayList<TimeBean> friday = effectiveTime.getFriday();
    if (friday != null) {
      TimeBean timeBean = new TimeBean();
      timeBean.setStart(start);
      timeBean.setEnd(end);
      friday.add(timeBean);
    }
    ArrayList<TimeBean> saturday = effectiveTime.getSaturday();
    if (saturday != null) {
      TimeBean timeBean = new TimeBean();
      timeBean.setStart(start);
      timeBean.setEnd(end);
      saturday.add(timeBean);
    }
    ArrayList<TimeBean> sunday = effectiveTime.getSunday();
    if (sunday != null) {
      TimeBean timeBean = new TimeBean();
      timeBean.setStart(start);
      timeBean.setEnd(end);
      sunday.add(timeBean);
    }
    return effectiveTime;
  }

  public EffectiveTime createWeekendAllDay() {
    // Only Saturday and Sunday receive a range, and the other five days keep whatever createEmpty
    // left in them.
    EffectiveTime effectiveTime = createEmpty();
    long start = 0L;
    long end = 24 * 60 * 60;
    ArrayList<TimeBean> saturday = effectiveTime.getSaturday();
    if (saturday != null) {
      TimeBean timeBean = new TimeBean();
      timeBean.setStart(start);
      timeBean.setEnd(end);
      saturday.add(timeBean);
    }
    ArrayList<TimeBean> sunday = effectiveTime.getSunday();
    if (sunday != null) {
      TimeBean timeBean = new TimeBean();
      timeBean.setStart(start);
      timeBean.setEnd(end);
      sunday.add(timeBean);
    }
    return effectiveTime;
  }

  public EffectiveTime createWeekdaysAllDay() {
    // Monday to Friday each get 0 to 86400 seconds, and Saturday and Sunday are left as
    // createEmpty made them.
    EffectiveTime effectiveTime = createEmpty();
    long start = 0L;
    long end = 24 * 60 * 60;
    ArrayList<TimeBean> monday = effectiveTime.getMonday();
    if (monday != null) {
      TimeBean timeBean = new TimeBean();
      timeBean.setStart(start);
      timeBean.setEnd(end);
      monday.add(timeBean);
    }
    ArrayList<TimeBean> thursday = effectiveTime.getThursday();
    if (thursday != null) {
      TimeBean timeBean = new TimeBean();
      timeBean.setStart(start);
      timeBean.setEnd(end);
      thursday.add(timeBean);
    }
    ArrayList<TimeBean> tuesday = effectiveTime.getTuesday();
    if (tuesday != null) {
      TimeBean timeBean = new TimeBean();
      timeBean.setStart(start);
      timeBean.setEnd(end);
      tuesday.add(timeBean);
    }
    ArrayList<TimeBean> wednesday = effectiveTime.getWednesday();
    if (wednesday != null) {
      TimeBean timeBean = new TimeBean();
      timeBean.setStart(start);
      timeBean.setEnd(end);
      wednesday.add(timeBean);
    }
    ArrayList<TimeBean> friday = effectiveTime.getFriday();
    if (friday != null) {
      TimeBean timeBean = new TimeBean();
      timeBean.setStart(start);
      timeBean.setEnd(end);
      friday.add(timeBean);
    }
    return effectiveTime;
  }
  //endregion
}
