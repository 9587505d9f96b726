/*
 * Turns a layout resource id and a root view's tag into a data binding for item_calendar, the one
 * layout registered here. layoutIds maps the resource id to local id 1, and getDataBinder switches
 * on that local id and checks the tag. getLayoutId runs the lookup the other way, from tag string
 * to resource id, through InnerLayoutIdLookup. Unknown layouts or tags give null or 0 rather than
 * an error.
 */
package com.ww.datepicklibrary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.calendar.CalendarBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Absent keys read back as 0, so every local id must be positive for the checks below to tell it
   * apart from an unregistered layout.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
   layoutIds.put(R.layout.item_calendar, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal the key stored in InnerLayoutIdLookup; any other non-null tag for
          // this layout throws instead of returning null.
          if("layout/item_calendar_0".equals(tag)) {
            return new CalendarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before the tag of views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == BR.a ? "a" : localId == BR._all ? "_all" : null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/item_calendar_0", R.layout.item_calendar);
    }
  }
}
