/*
 * Holds a recharge layout's container and its two text views as public final fields, which the
 * constructor sets once in parameter order.
 */
package app.binding;

import android.view.View;

public abstract class RechargeBinding2 extends androidx.databinding.ViewDataBinding {
    public final android.widget.LinearLayout layoutRecharge;
    public final android.widget.TextView number;
    public final android.widget.TextView rechargeAll;
    public RechargeBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layoutRecharge
        , android.widget.TextView number
        , android.widget.TextView rechargeAll
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRecharge = layoutRecharge;
        this.number = number;
        this.rechargeAll = rechargeAll;
    }

}
