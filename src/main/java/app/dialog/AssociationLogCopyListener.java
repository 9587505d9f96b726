/*
 * Handles a tap on an association-log row by copying the bean's name to the clipboard and toasting
 * the localized R.string.copied text; view, position and adapter are received but not used.
 */
package app.dialog;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.ww.appcore.bean.CommonKeyValueBean;
import com.ww.iopgps.R;
import com.ww.track.utils.recycler.adapter.AppCommonAdapter;
import com.ww.tracknew.utils.ResourceUtils;

import ee.r_2;

import kotlin.Unit;

import utils.ClipboardUtils;

public final class AssociationLogCopyListener implements r_2 {
   public void onItemClick(View view, int position, CommonKeyValueBean bean, AppCommonAdapter<CommonKeyValueBean> adapter) {
      ClipboardUtils.copyText(bean.getName());
      ToastUtils.v(ResourceUtils.Companion.getString(R.string.copied));
   }

   @Override
   public Object d(Object view, Object position, Object bean, Object adapter) {
      // position arrives boxed, so it is unboxed through Number; the casts turn the untyped
      // four-argument d into the typed handler.
      this.onItemClick((View)view, ((Number)position).intValue(), (CommonKeyValueBean)bean, (AppCommonAdapter)adapter);
      return Unit.INSTANCE;
   }
}
