/*
 * Binds one failed-IMEI row: the IMEI and its message go into their text views, and root_view is
 * registered as a clickable child. invoke is the untyped Function2 entry; it casts both arguments
 * and returns Unit.
 */
package app.dialog;

import com.ixbevel.utilslibrary.MineBaseViewHolder;
import com.ww.appcore.bean.SuccessErrorImeiBean;
import com.ww.iopgps.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemBinder implements Function2 {

    public void bindItem(MineBaseViewHolder holder, SuccessErrorImeiBean bean) {
        holder.setText(R.id.imei, bean.getImei());
        holder.setText(R.id.msg, bean.getMsg());
        holder.addOnClickListener(R.id.root_view);
    }

    @Override
    public Object invoke(Object holder, Object bean) {
        bindItem((MineBaseViewHolder) holder, (SuccessErrorImeiBean) bean);
        return Unit.INSTANCE;
    }
}
