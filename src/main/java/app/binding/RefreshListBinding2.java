/*
 * Declares the abstract binding for a refreshable list layout: a SmartRefreshLayout around a
 * RecyclerView, with a placeholder view and a footer layout, all fixed at construction. Two
 * variables, a ReportFormsRecordViewModel and its Sentinel item model, start as null and are
 * supplied through separate abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.association.ReportFormsRecordViewModel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding2 extends ViewDataBinding {
  public ReportFormsRecordViewModel.Sentinel listItemModel;

  public ReportFormsRecordViewModel listViewModel;
  public final View placeholderView;
  public final RecyclerView recyclerView;
  public final SmartRefreshLayout refreshLayout;
  public final LinearLayout footerLayout;

  public RefreshListBinding2(Object _bindingComponent, View _root, int _localFieldCount, View placeholderView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholderView = placeholderView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.footerLayout = footerLayout;
  }

  public abstract void setListViewModel(ReportFormsRecordViewModel viewModel);

  public abstract void setListItemModel(ReportFormsRecordViewModel.Sentinel model);
}
