/*
 * Base for a record-detail binding that shows a name, a condition, a quantity, and who last
 * updated the record and when. It also holds two TableLayouts for values before and after a
 * change. Subclasses pass the resolved views into the constructor; this class declares no root
 * container field, so a subclass must keep its own.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTableDetailBinding extends ViewDataBinding {

    public final TextView conditionText;
    public final View toolbar;
    public final TableLayout modifyAfterTable;
    public final TableLayout modifyBeforeTable;
    public final TextView nameText;
    public final TextView quantityText;
    public final LinearLayout detailLayout;
    public final TextView updatedByText;
    public final TextView updatedTimeText;

    /**
     * modifyAfterTable comes before modifyBeforeTable in the parameter list, so a subclass must
     * pass the "after" table first. Both are TableLayout, so a swap would still compile.
     */
    public BaseTableDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView conditionText
        , View toolbar
        , TableLayout modifyAfterTable
        , TableLayout modifyBeforeTable
        , TextView nameText
        , TextView quantityText
        , LinearLayout detailLayout
        , TextView updatedByText
        , TextView updatedTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conditionText = conditionText;
        this.toolbar = toolbar;
        this.modifyAfterTable = modifyAfterTable;
        this.modifyBeforeTable = modifyBeforeTable;
        this.nameText = nameText;
        this.quantityText = quantityText;
        this.detailLayout = detailLayout;
        this.updatedByText = updatedByText;
        this.updatedTimeText = updatedTimeText;
    }
}
