/*
 * Typed holder for layout activity_association_push_setting, whose views fall into email controls,
 * effective-time rows, push title and content, three SwitchButtons and a web view. Unlike the
 * other bindings here, it carries one data variable: the AssociationPushSettingViewModel in mA,
 * read through getA and set through the abstract setA that a subclass implements. The protected
 * constructor stores all sixteen views once. The static inflate and bind factories create or wrap
 * the view tree, and the overloads without a component forward DataBindingUtil's default
 * component.
 */
package com.ww.track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ww.track.R;
import com.ww.track.widget.CommonWebView;
import com.ww.track.widget.MineEditText;
import com.ww.track.widget.SwitchButton;
import com.ww.tracknew.wkactivity.viewmodel.AssociationPushSettingViewModel;

public abstract class ActivityAssociationPushSettingBinding extends ViewDataBinding {
  /**
   * The email input, its wrapper layouts and switchSendEmail are separate fields, so showing or
   * hiding the email section means changing each of them in turn.
   */
  @NonNull
  public final MineEditText inputEmail;

  @NonNull
  public final LinearLayout layoutEffectiveTime;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutEmailInput;

  @NonNull
  public final LinearLayout layoutEmailOfAccountOfDevice;

  @NonNull
  public final LinearLayout layoutEmailSwitch;

  @NonNull
  public final LinearLayout layoutPushContent;

  /**
   * A plain View used with layoutEffectiveTime; it is typed only as View, so no widget-specific
   * calls are available without a cast.
   */
  @NonNull
  public final View lineEffectiveTime;

  /**
   * Held as View, so toolbar-specific methods need a cast.
   */
  @NonNull
  public final View mToolbar;

  @NonNull
  public final SwitchButton switchAccountDevice;

  @NonNull
  public final SwitchButton switchAppPush;

  @NonNull
  public final SwitchButton switchSendEmail;

  /**
   * Effective time and push title are MineEditText fields, while the push content is a plain
   * TextView.
   */
  @NonNull
  public final MineEditText txtEffectiveTime;

  @NonNull
  public final TextView txtPushContent;

  @NonNull
  public final MineEditText txtPushTitle;

  @NonNull
  public final CommonWebView webView;

  @Bindable
  protected AssociationPushSettingViewModel mA;

  /**
   * The parameter order must match the view slots the subclass passes, and _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  protected ActivityAssociationPushSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MineEditText inputEmail, LinearLayout layoutEffectiveTime,
      LinearLayout layoutEmail, LinearLayout layoutEmailInput,
      LinearLayout layoutEmailOfAccountOfDevice, LinearLayout layoutEmailSwitch,
      LinearLayout layoutPushContent, View lineEffectiveTime, View mToolbar,
      SwitchButton switchAccountDevice, SwitchButton switchAppPush, SwitchButton switchSendEmail,
      MineEditText txtEffectiveTime, TextView txtPushContent, MineEditText txtPushTitle,
      CommonWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEmail = inputEmail;
    this.layoutEffectiveTime = layoutEffectiveTime;
    this.layoutEmail = layoutEmail;
    this.layoutEmailInput = layoutEmailInput;
    this.layoutEmailOfAccountOfDevice = layoutEmailOfAccountOfDevice;
    this.layoutEmailSwitch = layoutEmailSwitch;
    this.layoutPushContent = layoutPushContent;
    this.lineEffectiveTime = lineEffectiveTime;
    this.mToolbar = mToolbar;
    this.switchAccountDevice = switchAccountDevice;
    this.switchAppPush = switchAppPush;
    this.switchSendEmail = switchSendEmail;
    this.txtEffectiveTime = txtEffectiveTime;
    this.txtPushContent = txtPushContent;
    this.txtPushTitle = txtPushTitle;
    this.webView = webView;
  }

  /**
   * Subclasses store the model in mA and schedule a rebind; the argument may be null.
   */
  public abstract void setA(@Nullable AssociationPushSettingViewModel viewModel);

  /**
   * Returns null until setA has been called with a model.
   */
  @Nullable
  public AssociationPushSettingViewModel getA() {
    return mA;
  }

  @NonNull
  public static ActivityAssociationPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only to resolve layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAssociationPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, which works only if the layout resource maps to this class.
    return ViewDataBinding.<ActivityAssociationPushSettingBinding>inflateInternal(inflater, R.layout.activity_association_push_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssociationPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAssociationPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ attributes are not applied against any container, and
    // the tree stays detached.
    return ViewDataBinding.<ActivityAssociationPushSettingBinding>inflateInternal(inflater, R.layout.activity_association_push_setting, null, false, component);
  }

  public static ActivityAssociationPushSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssociationPushSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from activity_association_push_setting; a view from another
    // layout fails the cast.
    return (ActivityAssociationPushSettingBinding)bind(component, view, R.layout.activity_association_push_setting);
  }
}
