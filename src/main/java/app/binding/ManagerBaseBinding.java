/*
 * Holds final references to 24 views of one layout, plus an AccountManagerViewModel field. A
 * subclass looks the views up, passes them to the constructor in one fixed order, and must
 * implement setModel. Nothing in this class reads the views or the model; it only stores them for
 * the subclass and its callers.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.accounts.ui.AccountManagerViewModel;
import com.ww.track.widget.ManagerNumberView;
import com.ww.track.widget.SwitchButton;

public abstract class ManagerBaseBinding extends ViewDataBinding {
  /**
   * Only declared here. Whether it is ever filled depends on the subclass's setModel.
   */
  public AccountManagerViewModel model;

  public final AppCompatTextView titleText;

  public final TextView statusText;

  public final TextView versionText;

  public final TextView addressText;

  public final TextView timeText;

  public final SwitchButton enableSwitch;

  public final AppCompatTextView labelText;

  public final TextView valueText;

  public final TextView unitText;

  public final AppCompatTextView summaryText;

  public final TextView detailText;

  public final AppCompatTextView actionText;

  public final TextView hintText;

  public final ManagerNumberView firstNumberView;

  public final ManagerNumberView secondNumberView;

  public final ManagerNumberView thirdNumberView;

  public final ManagerNumberView fourthNumberView;

  public final ManagerNumberView fifthNumberView;

  public final ManagerNumberView sixthNumberView;

  public final LinearLayout expandLayout;

  public final ManagerNumberView seventhNumberView;

  public final ManagerNumberView eighthNumberView;

  public final LinearLayout bottomLayout;

  public final SwitchButton secondSwitch;
  /**
   * Parameters are positional and many share a type, with eight ManagerNumberView and several
   * TextView and AppCompatTextView. A caller that swaps two of the same type still compiles but
   * wires the wrong view to a field. Note that expandLayout sits between sixthNumberView and
   * seventhNumberView, not after all the number views.
   */
  public ManagerBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      AppCompatTextView titleText,
      TextView statusText, TextView versionText,
      TextView addressText, TextView timeText, SwitchButton enableSwitch, AppCompatTextView labelText,
      TextView valueText, TextView unitText, AppCompatTextView summaryText, TextView detailText,
      AppCompatTextView actionText, TextView hintText,
      ManagerNumberView firstNumberView, ManagerNumberView secondNumberView,
      ManagerNumberView thirdNumberView, ManagerNumberView fourthNumberView,
      ManagerNumberView fifthNumberView, ManagerNumberView sixthNumberView,
      LinearLayout expandLayout, ManagerNumberView seventhNumberView,
      ManagerNumberView eighthNumberView, LinearLayout bottomLayout, SwitchButton secondSwitch) {
    // _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed
    // fields. A subclass with no observed fields passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.statusText = statusText;
    this.versionText = versionText;
    this.addressText = addressText;
    this.timeText = timeText;
    this.enableSwitch = enableSwitch;
    this.labelText = labelText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.summaryText = summaryText;
    this.detailText = detailText;
    this.actionText = actionText;
    this.hintText = hintText;
    this.firstNumberView = firstNumberView;
    this.secondNumberView = secondNumberView;
    this.thirdNumberView = thirdNumberView;
    this.fourthNumberView = fourthNumberView;
    this.fifthNumberView = fifthNumberView;
    this.sixthNumberView = sixthNumberView;
    this.expandLayout = expandLayout;
    this.seventhNumberView = seventhNumberView;
    this.eighthNumberView = eighthNumberView;
    this.bottomLayout = bottomLayout;
    this.secondSwitch = secondSwitch;
  }

  /**
   * Subclasses decide whether to store the value in model and whether to request a rebind.
   */
  public abstract void setModel(AccountManagerViewModel model);
}
