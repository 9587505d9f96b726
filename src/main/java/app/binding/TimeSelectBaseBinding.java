/*
 * Holds final references to a device input, a divider, a time-select button and view, a container
 * and a scroll view. It also holds a ReportFormsViewModel and a ReportFormsState listener.
 * Subclasses pass the views in and implement setModel and setListener. The getters simply return
 * the mModel and mListener fields as they stand.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.association.ReportFormsViewModel;

public abstract class TimeSelectBaseBinding extends ViewDataBinding {
  /**
   * Starts null. getModel returns null until a subclass stores a value here.
   */
  public ReportFormsViewModel mModel;

  public ReportFormsViewModel.ReportFormsState mListener;

  public final com.ww.track.widget.QuicklyAddDeviceEditTextView deviceEditText;

  public final android.view.View dividerView;

  public final com.midetec.widget.QuicklyTimeSelectButtonView timeSelectButton;

  public final com.midetec.widget.QuicklyTimeSelectView timeSelectView;

  public final LinearLayout containerLayout;
  public final NestedScrollView scrollView;
  public TimeSelectBaseBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount,
                                  com.ww.track.widget.QuicklyAddDeviceEditTextView deviceEditText,
                                  android.view.View dividerView,
                                  com.midetec.widget.QuicklyTimeSelectButtonView timeSelectButton,
                                  com.midetec.widget.QuicklyTimeSelectView timeSelectView, LinearLayout containerLayout, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceEditText = deviceEditText;
    this.dividerView = dividerView;
    this.timeSelectButton = timeSelectButton;
    this.timeSelectView = timeSelectView;
      this.containerLayout = containerLayout;
      this.scrollView = scrollView;
  }

  public abstract void setModel(ReportFormsViewModel model);

  public ReportFormsViewModel getModel() {
    return mModel;
  }

  public ReportFormsViewModel.ReportFormsState getListener() {
    return mListener;
  }

  /**
   * Abstract, so whether getListener returns the value passed here depends on the subclass storing
   * it in mListener.
   */
  public abstract void setListener(ReportFormsViewModel.ReportFormsState param);
}
