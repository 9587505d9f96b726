/*
 * Exposes typed references to the views of the command add layout, plus one bindable variable, mA,
 * which holds a CommandTaskAddViewModel. A subclass passes all 26 views into the protected
 * constructor. It also implements setA, which stores the model, flags it dirty and notifies
 * observers. getA only reads the stored field. The static inflate and bind overloads create or
 * attach a binding for R.layout.activity_command_add, and the shorter forms fill in
 * DataBindingUtil's default component.
 */
package com.ww.track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ww.track.R;
import com.ww.track.widget.MineEditText;
import com.ww.track.widget.QuicklyAddDeviceEditTextView;
import com.ww.tracknew.wkactivity.viewmodel.CommandTaskAddViewModel;

public abstract class ActivityCommandAddBinding extends ViewDataBinding {
  /**
   * ActivityCommandAddBindingImpl attaches a listener here that calls the view model's clickView
   * with index 1.
   */
  @NonNull
  public final ImageButton btnPwdShow;

  /**
   * This view has no click listener of its own in the binding; it is reached only through its id.
   */
  @NonNull
  public final QuicklyAddDeviceEditTextView inputDevice;

  @NonNull
  public final MineEditText inputName;

  /**
   * Clicking it calls clickView with index 0 through the subclass's listener.
   */
  @NonNull
  public final LinearLayout layoutCommand;

  @NonNull
  public final LinearLayout layoutCommandContent;

  @NonNull
  public final LinearLayout layoutInputName;

  @NonNull
  public final LinearLayout layoutPwd;

  /**
   * Clicking it calls clickView with index 3.
   */
  @NonNull
  public final LinearLayout layoutRepeat;

  /**
   * Clicking it calls clickView with index 4.
   */
  @NonNull
  public final LinearLayout layoutRepeatTimes;

  @NonNull
  public final LinearLayout layoutRepeatTimesContent;

  @NonNull
  public final LinearLayout layoutRepeatTimesRoot;

  /**
   * Clicking it calls clickView with index 2.
   */
  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final View lineCommandContent;

  @NonNull
  public final View linePwd;

  @NonNull
  public final View lineRepeatTimesContent;

  @NonNull
  public final View mToolbar;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * This is the layout's root view (slot 0 in the subclass), distinct from rootLayout, which is
   * found by id.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Clicking it calls clickView with index 5, the highest index any listener passes.
   */
  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView txtCommand;

  @NonNull
  public final MineEditText txtCommandContent;

  @NonNull
  public final MineEditText txtPwd;

  @NonNull
  public final TextView txtRepeat;

  @NonNull
  public final TextView txtRepeatTimes;

  @NonNull
  public final MineEditText txtRepeatTimesContent;

  @NonNull
  public final TextView txtTime;

  @Bindable
  protected CommandTaskAddViewModel mA;

  /**
   * All 26 views arrive already cast, so the order of these parameters must match the argument
   * order in the subclass constructor.
   */
  protected ActivityCommandAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnPwdShow, QuicklyAddDeviceEditTextView inputDevice, MineEditText inputName,
      LinearLayout layoutCommand, LinearLayout layoutCommandContent, LinearLayout layoutInputName,
      LinearLayout layoutPwd, LinearLayout layoutRepeat, LinearLayout layoutRepeatTimes,
      LinearLayout layoutRepeatTimesContent, LinearLayout layoutRepeatTimesRoot,
      LinearLayout layoutTime, View lineCommandContent, View linePwd, View lineRepeatTimesContent,
      View mToolbar, LinearLayout rootLayout, LinearLayout rootView, TextView submit,
      TextView txtCommand, MineEditText txtCommandContent, MineEditText txtPwd, TextView txtRepeat,
      TextView txtRepeatTimes, MineEditText txtRepeatTimesContent, TextView txtTime) {
    // The subclass passes 0 for _localFieldCount because no observable fields are tracked; only
    // the plain variable mA is.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPwdShow = btnPwdShow;
    this.inputDevice = inputDevice;
    this.inputName = inputName;
    this.layoutCommand = layoutCommand;
    this.layoutCommandContent = layoutCommandContent;
    this.layoutInputName = layoutInputName;
    this.layoutPwd = layoutPwd;
    this.layoutRepeat = layoutRepeat;
    this.layoutRepeatTimes = layoutRepeatTimes;
    this.layoutRepeatTimesContent = layoutRepeatTimesContent;
    this.layoutRepeatTimesRoot = layoutRepeatTimesRoot;
    this.layoutTime = layoutTime;
    this.lineCommandContent = lineCommandContent;
    this.linePwd = linePwd;
    this.lineRepeatTimesContent = lineRepeatTimesContent;
    this.mToolbar = mToolbar;
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.submit = submit;
    this.txtCommand = txtCommand;
    this.txtCommandContent = txtCommandContent;
    this.txtPwd = txtPwd;
    this.txtRepeat = txtRepeat;
    this.txtRepeatTimes = txtRepeatTimes;
    this.txtRepeatTimesContent = txtRepeatTimesContent;
    this.txtTime = txtTime;
  }

  /**
   * The implementation stores the model, sets dirty bit 0x1, notifies property 1 and requests a
   * rebind. Passing null is accepted and makes every click a no-op.
   */
  public abstract void setA(@Nullable CommandTaskAddViewModel viewModel);

  @Nullable
  public CommandTaskAddViewModel getA() {
    // This returns whatever setA last stored, or null before the first call.
    return mA;
  }

  @NonNull
  public static ActivityCommandAddBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommandAddBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_command_add into root (attached only when attachToRoot is
    // true) and returns the binding made for it.
    return ViewDataBinding.<ActivityCommandAddBinding>inflateInternal(inflater, R.layout.activity_command_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommandAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommandAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityCommandAddBinding>inflateInternal(inflater, R.layout.activity_command_add, null, false, component);
  }

  public static ActivityCommandAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommandAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_command_add.
    return (ActivityCommandAddBinding) bind(component, view, R.layout.activity_command_add);
  }
}
