/*
 * Declares the abstract data-binding base for a card statistics layout. It keeps final references
 * to the layout's text views, switches, number views, linear layouts and ConstraintLayout barriers
 * and guidelines. A concrete subclass constructor hands these in once, and other code then reads
 * the public view fields directly. The view model is the only piece that can change later, and it
 * is supplied through the abstract setter that a subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.accounts.ui.AccountManagerViewModel;

import com.ww.track.widget.ManagerNumberView;
import com.ww.track.widget.SwitchButton;

public abstract class CardStatisticsBaseBinding extends ViewDataBinding {
  /**
   * This is the only field the constructor does not set, so it starts as null and is not final
   * like the view references.
   */
  public AccountManagerViewModel viewModel;

  public final AppCompatTextView titleText;

  public final TextView customerText;

  public final TextView overdueText;

  public final SwitchButton switchButton;

  public final TextView activeText;

  public final TextView inactiveText;

  public final TextView monthCardText;

  public final TextView lifeCardText;

  /**
   * Barrier and Guideline fields hold no text or values of their own; they only position the other
   * views inside the ConstraintLayout.
   */
  public final Barrier customerBarrier;

  public final Guideline customerGuideline;

  public final TextView yearCardText;

  public final TextView deviceText;

  public final TextView deviceTotalText;

  public final TextView currDeviceText;

  public final ManagerNumberView customerCount;

  public final ManagerNumberView lifeCardCount;

  public final ManagerNumberView yearCardCount;

  public final LinearLayout totalLayout;

  public final ManagerNumberView currDeviceCount;

  public final TextView overdueCountText;

  public final TextView inactiveCountText;

  public final Barrier overdueBarrier;

  public final TextView currDeviceCountText;

  public final Barrier ninthBarrier;

  public final LinearLayout cardLayout;

  public final Guideline topGuideline;

  public final SwitchButton tenthSwitch;

  public final Barrier bottomBarrier;

  public final Guideline bottomGuideline;

  /**
   * Passes the binding component, root view and count of observable slots to ViewDataBinding, then
   * stores each view reference unchanged. The caller decides which inflated view goes to which
   * parameter, so its argument order must match this parameter list exactly or views end up in the
   * wrong fields.
   */
  public CardStatisticsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText,
      TextView customerText, TextView overdueText, SwitchButton switchButton, TextView activeText,
      TextView inactiveText, TextView monthCardText, TextView lifeCardText, Barrier customerBarrier,
      Guideline customerGuideline, TextView yearCardText, TextView deviceText, TextView deviceTotalText,
      TextView currDeviceText, ManagerNumberView customerCount, ManagerNumberView lifeCardCount,
      ManagerNumberView yearCardCount, LinearLayout totalLayout, ManagerNumberView currDeviceCount,
      TextView overdueCountText, TextView inactiveCountText, Barrier overdueBarrier,
      TextView currDeviceCountText, Barrier ninthBarrier, LinearLayout cardLayout,
      Guideline topGuideline, SwitchButton tenthSwitch, Barrier bottomBarrier, Guideline bottomGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.customerText = customerText;
    this.overdueText = overdueText;
    this.switchButton = switchButton;
    this.activeText = activeText;
    this.inactiveText = inactiveText;
    this.monthCardText = monthCardText;
    this.lifeCardText = lifeCardText;
    this.customerBarrier = customerBarrier;
    this.customerGuideline = customerGuideline;
    this.yearCardText = yearCardText;
    this.deviceText = deviceText;
    this.deviceTotalText = deviceTotalText;
    this.currDeviceText = currDeviceText;
    this.customerCount = customerCount;
    this.lifeCardCount = lifeCardCount;
    this.yearCardCount = yearCardCount;
    this.totalLayout = totalLayout;
    this.currDeviceCount = currDeviceCount;
    this.overdueCountText = overdueCountText;
    this.inactiveCountText = inactiveCountText;
    this.overdueBarrier = overdueBarrier;
    this.currDeviceCountText = currDeviceCountText;
    this.ninthBarrier = ninthBarrier;
    this.cardLayout = cardLayout;
    this.topGuideline = topGuideline;
    this.tenthSwitch = tenthSwitch;
    this.bottomBarrier = bottomBarrier;
    this.bottomGuideline = bottomGuideline;
  }

  /**
   * Concrete subclasses decide how the view model is stored and when the views are refreshed from
   * it; the base class only declares the slot.
   */
  public abstract void setViewModel(AccountManagerViewModel viewModel);
}
