/*
 * Declares the abstract binding for a search bar layout that holds a title, an editable search
 * field, a cancel text and a divider, all stored once from the subclass constructor. An
 * AssociationWebHookSettingViewModel slot starts as null and is filled only through the abstract
 * setter.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.association.AssociationWebHookSettingViewModel;

import com.ww.track.widget.MineEditText;

public abstract class SearchInputBinding extends ViewDataBinding {
  public AssociationWebHookSettingViewModel searchViewModel;

  public final TextView cancelText;

  public final View divider;

  public final MineEditText searchInput;

  public final TextView titleText;

  public SearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelText,
      View divider, MineEditText searchInput, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.divider = divider;
    this.searchInput = searchInput;
    this.titleText = titleText;
  }

  public abstract void setSearchViewModel(AssociationWebHookSettingViewModel searchViewModel);
}
