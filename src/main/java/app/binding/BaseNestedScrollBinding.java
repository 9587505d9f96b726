/*
 * Holds a scroll view and its content views for a service provider screen. It also holds two
 * binding variables, a provider info holder and a view model. Every concrete subclass must accept
 * these through the two abstract setters, while the constructor only stores the three views after
 * handing the root and observed-field count to the data binding base.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.association.ServiceProviderViewModel;

public abstract class BaseNestedScrollBinding extends ViewDataBinding {

    public final View contentView;
    public final LinearLayout contentLayout;
    public final NestedScrollView scrollView;
    // variables
    public ServiceProviderViewModel.ProviderInfo dataHolder;
    public ServiceProviderViewModel mViewModel;

    public BaseNestedScrollBinding(Object bindingComponent, View root, int localFieldCount,
                                   View contentView, LinearLayout contentLayout, NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
    }

    public abstract void setViewModel(ServiceProviderViewModel viewModel);

    public abstract void setData(ServiceProviderViewModel.ProviderInfo data);
}
