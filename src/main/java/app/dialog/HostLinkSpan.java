/*
 * Clickable span that opens its host text in another app through a VIEW intent and is drawn
 * without an underline.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class HostLinkSpan extends ClickableSpan {
   public final String host;
   public final AppDialogHelper helper;

   public HostLinkSpan(String host, AppDialogHelper helper) {
      this.host = host;
      this.helper = helper;
   }

   @Override
   public void onClick(View widget) {
      try {
         String url = this.host;
         if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + this.host;
         }

         Intent intent = new Intent("android.intent.action.VIEW");
         intent.setData(Uri.parse(url));
         Context context = this.helper.getContext();
         if (context != null) {
            context.startActivity(intent);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public void updateDrawState(TextPaint ds) {
      super.updateDrawState(ds);
      ds.setUnderlineText(false);
   }
}
