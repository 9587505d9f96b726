/*
 * Binds one association-log row: the bean's name goes into R.id.imei and R.id.root_view is
 * registered for item clicks.
 */
package app.dialog;

import com.ixbevel.utilslibrary.MineBaseViewHolder;
import com.ww.appcore.bean.CommonKeyValueBean;
import com.ww.iopgps.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AssociationLogBinder implements Function2 {
   public void bind( MineBaseViewHolder holder,  CommonKeyValueBean bean) {
      holder.setText(R.id.imei, bean.getName());
      holder.addOnClickListener(R.id.root_view);
   }

   @Override
   public Object invoke(Object holder, Object bean) {
      // Arguments of the wrong type throw ClassCastException here; Unit.INSTANCE is the required
      // Kotlin result for a Unit function.
      this.bind((MineBaseViewHolder)holder, (CommonKeyValueBean)bean);
      return Unit.INSTANCE;
   }
}
