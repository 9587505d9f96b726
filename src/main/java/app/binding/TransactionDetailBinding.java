/*
 * Declares the thirty-one views of a transaction detail screen as final fields, all passed once
 * through the constructor with no bindable variable. They are twelve TableRows, thirteen
 * TextViews, an icon, a toolbar typed as View, a RecyclerView, a SmartRefreshLayout, a container
 * LinearLayout and the root LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TransactionDetailBinding extends ViewDataBinding {

    /**
     * Parameters follow field declaration order, not screen order. withholdingCustomersRow comes
     * after viewContainer rather than with the other rows, and the TextViews start only after
     * rootLayout. With twelve TableRows and thirteen TextViews in a row, a shifted argument still
     * compiles, so match each name when editing a call.
     */
    public TransactionDetailBinding(Object _bindingComponent, View _root,
                                       int _localFieldCount, ImageView icon, TableRow cardNumRow, TableRow cardTypeRow,
                                       TableRow changeInRow, TableRow changeOutRow, TableRow collectionRow,
                                       TableRow deviceNumRow, TableRow operateTypeRow, TableRow singlePriceRow,
                                       TableRow targetCustomerRow, TableRow timeRow, TableRow totalPriceRow,
                                       LinearLayout viewContainer, TableRow withholdingCustomersRow, View toolbar,
                                       RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
                                       LinearLayout rootLayout, TextView titleText, TextView collectionText,
                                       TextView deviceNumText, TextView inCustomerText, TextView licenseNumText,
                                       TextView licenseTypeText, TextView operationTypeText, TextView outCustomerText,
                                       TextView targetCustomerText, TextView timeText, TextView totalPriceText,
                                       TextView unitPriceText, TextView withholdingCustomerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.cardNumRow = cardNumRow;
        this.cardTypeRow = cardTypeRow;
        this.changeInRow = changeInRow;
        this.changeOutRow = changeOutRow;
        this.collectionRow = collectionRow;
        this.deviceNumRow = deviceNumRow;
        this.operateTypeRow = operateTypeRow;
        this.singlePriceRow = singlePriceRow;
        this.targetCustomerRow = targetCustomerRow;
        this.timeRow = timeRow;
        this.totalPriceRow = totalPriceRow;
        this.viewContainer = viewContainer;
        this.withholdingCustomersRow = withholdingCustomersRow;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.collectionText = collectionText;
        this.deviceNumText = deviceNumText;
        this.inCustomerText = inCustomerText;
        this.licenseNumText = licenseNumText;
        this.licenseTypeText = licenseTypeText;
        this.operationTypeText = operationTypeText;
        this.outCustomerText = outCustomerText;
        this.targetCustomerText = targetCustomerText;
        this.timeText = timeText;
        this.totalPriceText = totalPriceText;
        this.unitPriceText = unitPriceText;
        this.withholdingCustomerText = withholdingCustomerText;
    }

    public final ImageView icon;

    /**
     * In TransactionDetailBindingImpl, each row's layout id takes the slot just before its text
     * view's id. For example, layout_card_num is slot 20 and txt_license_num is slot 21.
     */
    public final TableRow cardNumRow;

    public final TableRow cardTypeRow;

    public final TableRow changeInRow;

    public final TableRow changeOutRow;

    public final TableRow collectionRow;

    public final TableRow deviceNumRow;

    public final TableRow operateTypeRow;

    public final TableRow singlePriceRow;

    public final TableRow targetCustomerRow;

    public final TableRow timeRow;

    public final TableRow totalPriceRow;

    /**
     * A LinearLayout separate from rootLayout, taken from slot 3 (R.id.layout_view).
     */
    public final LinearLayout viewContainer;

    public final TableRow withholdingCustomersRow;

    /**
     * Plain View type; no toolbar methods are available without a cast.
     */
    public final View toolbar;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    /**
     * Kept here as a field, so the implementation has no root field of its own and clears the tag
     * on this one.
     */
    public final LinearLayout rootLayout;

    /**
     * Filled from the view with id title, which is slot 5 in TransactionDetailBindingImpl.
     */
    public final TextView titleText;

    public final TextView collectionText;

    public final TextView deviceNumText;

    public final TextView inCustomerText;

    public final TextView licenseNumText;

    public final TextView licenseTypeText;

    public final TextView operationTypeText;

    public final TextView outCustomerText;

    public final TextView targetCustomerText;

    public final TextView timeText;

    public final TextView totalPriceText;

    public final TextView unitPriceText;

    public final TextView withholdingCustomerText;

}
