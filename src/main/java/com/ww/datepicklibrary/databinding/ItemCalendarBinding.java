/*
 * Declares the typed data-binding holder for the item_calendar layout. It exposes the three
 * MineTextSwitcher views and the RecyclerView that have ids in that layout, and it keeps one
 * bindable CalendarView variable, a. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_calendar, using the default binding
 * component when none is given. The subclass supplies setA and the actual bindings.
 */
package com.ww.datepicklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ww.datepicklibrary.R;
import com.ww.datepicklibrary.widget.CalendarView;
import com.ww.datepicklibrary.widget.MineTextSwitcher;

public abstract class ItemCalendarBinding extends ViewDataBinding {
  @NonNull
  public final MineTextSwitcher month;

  @NonNull
  public final MineTextSwitcher monthText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MineTextSwitcher yearText;

  /**
   * Bound CalendarView used by the layout's click handlers; it is null until setA is called and is
   * written only through setA.
   */
  @Bindable
  protected CalendarView mA;

  protected ItemCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MineTextSwitcher month, MineTextSwitcher monthText, RecyclerView recyclerView,
      MineTextSwitcher yearText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.month = month;
    this.monthText = monthText;
    this.recyclerView = recyclerView;
    this.yearText = yearText;
  }

  /**
   * Implementations store the value and schedule a rebind so the layout can react to the new
   * calendar.
   */
  public abstract void setA(@Nullable CalendarView a);

  @Nullable
  public CalendarView getA() {
    return mA;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component gives the same result as calling the four-argument overload
    // with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_calendar into root, attaching it only when attachToRoot is true, and returns
    // its binding.
    return ViewDataBinding.<ItemCalendarBinding>inflateInternal(inflater, R.layout.item_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned binding's
    // root view to a hierarchy itself.
    return ViewDataBinding.<ItemCalendarBinding>inflateInternal(inflater, R.layout.item_calendar, null, false, component);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated item_calendar view; the cast assumes the view came from that
    // layout.
    return (ItemCalendarBinding)bind(component, view, R.layout.item_calendar);
  }
}
