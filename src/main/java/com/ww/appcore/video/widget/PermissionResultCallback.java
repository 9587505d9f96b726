/*
 * Adapts a grant callback to the Function1 form that requestPermissions hands to the permission
 * listener. invoke unboxes the Boolean result, forwards it unchanged to the wrapped callback and
 * returns Unit.
 */
package com.ww.appcore.video.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PermissionResultCallback extends Lambda implements Function1 {
   public final Function1<Boolean, Unit> grantCallback;

   public PermissionResultCallback(Function1<? super Boolean, Unit> grantCallback) {
      super(1);
      this.grantCallback = (Function1<Boolean, Unit>)grantCallback;
   }

   @Override
   public Object invoke(Object p1) {
      this.invokeGrantCallback(((Boolean)p1).booleanValue());
      return Unit.INSTANCE;
   }

   public final void invokeGrantCallback(boolean granted) {
      this.grantCallback.invoke(granted);
   }
}
