/*
 * Presents a bottom sheet of filter checkboxes and reports the ticked filters as a list of integer
 * keys. The constructor builds the dialog at once, mapping keys 2 to 6 to their checkboxes, with
 * key 4 only for non-email logins. Each box gets a listener that adds or removes its key in
 * selectedIds. show ticks the boxes for a given key list, and the confirm button dismisses the
 * dialog and passes a copy of selectedIds to the callback set by setOnConfirmListener. The same
 * dialog and selection set are reused across shows.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ww.iopgps.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import com.blankj.utilcode.util.ScreenUtils;

import kotlin.jvm.functions.Function1;

import settings2.CacheHelper;

import kotlin.Unit;

import ui.NoticeDialog;

public final class DeviceFilterDialog {
   public final Context context;
   public NoticeDialog dialog;
   /**
    * Holds the key of each ticked checkbox. Only onCheckChanged changes it, and it keeps its
    * contents across shows and cancels.
    */
   public final HashSet<Integer> selectedIds = new HashSet<>();
   public HashMap<Integer, CheckBox> checkBoxes = new HashMap<>();
   /**
    * Called on confirm only; when it is unset, confirming just closes the dialog.
    */
   public Function1<? super List<Integer>, Unit> confirmCallback;

   public DeviceFilterDialog(Context mContext) {
      this.context = mContext;
      this.buildDialog();
   }

   /**
    * Clearing the map first lets a rebuild start from no keys. Listeners are bound last, after
    * every box is in the map, because bindCheckListeners only walks the entries present when it
    * runs.
    */
   public final void buildDialog() {
      this.checkBoxes.clear();
      this.dialog = (new NoticeDialog.Builder(this.context, R.style.by_notice_dialog_dark)).setLayoutId(R.layout.dialog_tab_more).setDimAmount(0.4F).setClickListener(R.id.close, view -> DeviceFilterDialog.onCancelClick(this, view)).setClickListener(R.id.btn_sure, view -> DeviceFilterDialog.onConfirmClick(this, view)).setCanceledOnTouchOutside2(true).build();
      NoticeDialog noticeDialog = this.dialog;
      this.checkBoxes.put(2, noticeDialog != null ? (CheckBox) noticeDialog.getViewAs(R.id.online) : null);
      noticeDialog = this.dialog;
      this.checkBoxes.put(3, noticeDialog != null ? (CheckBox) noticeDialog.getViewAs(R.id.offline) : null);
      // Email logins get no expire box: key 4 is not put in the map, and the row and its divider
      // are hidden. Otherwise both are shown.
      if (!CacheHelper.isEmailLogin()) {
         noticeDialog = this.dialog;
         this.checkBoxes.put(4, noticeDialog != null ? (CheckBox) noticeDialog.getViewAs(R.id.expire) : null);
         noticeDialog = this.dialog;
         if (noticeDialog != null) {
            noticeDialog.setViewVisibility(R.id.expire, View.VISIBLE);
         }

         noticeDialog = this.dialog;
         if (noticeDialog != null) {
            noticeDialog.setViewVisibility(R.id.expire_line, View.VISIBLE);
         }
      } else {
         noticeDialog = this.dialog;
         if (noticeDialog != null) {
            noticeDialog.setViewVisibility(R.id.expire, View.GONE);
         }

         noticeDialog = this.dialog;
         if (noticeDialog != null) {
            noticeDialog.setViewVisibility(R.id.expire_line, View.GONE);
         }
      }

      noticeDialog = this.dialog;
      this.checkBoxes.put(5, noticeDialog != null ? (CheckBox) noticeDialog.getViewAs(R.id.lock) : null);
      noticeDialog = this.dialog;
      this.checkBoxes.put(6, noticeDialog != null ? (CheckBox) noticeDialog.getViewAs(R.id.park_lock) : null);
      noticeDialog = this.dialog;
      if (noticeDialog != null) {
         // Bottom gravity matches the bottom slide-in animation and the full screen width
         // set below.
         noticeDialog.setGravity(Gravity.BOTTOM);
      }

      noticeDialog = this.dialog;
      if (noticeDialog != null) {
         noticeDialog.applyWindowAnimations(R.style.by_AnimBottom);
      }

      noticeDialog = this.dialog;
      if (noticeDialog != null) {
         noticeDialog.setWidth(ScreenUtils.getScreenWidth());
      }

      this.bindCheckListeners();
   }

   /**
    * Closes without calling the callback; ticks made while the dialog was open stay in
    * selectedIds.
    */
   public static final void onCancelClick(DeviceFilterDialog owner, View view) {
      NoticeDialog noticeDialog = owner.dialog;
      if (noticeDialog != null) {
         noticeDialog.dismiss();
      }

   }

   /**
    * The callback gets a new list copied from selectedIds, so later ticks do not change a list it
    * keeps. Its order follows the HashSet, not the key order.
    */
   public static final void onConfirmClick(DeviceFilterDialog owner, View view) {
      NoticeDialog noticeDialog = owner.dialog;
      if (noticeDialog != null) {
         noticeDialog.dismiss();
      }

      Function1<? super List<Integer>, Unit> callback = owner.confirmCallback;
      if (callback != null) {
         callback.invoke(CollectionsKt.toList(owner.selectedIds));
      }

   }

   /**
    * Entries whose checkbox is null are skipped. Each listener captures its own map entry, so the
    * key it records is fixed when it is bound.
    */
   public final void bindCheckListeners() {
      for (Map.Entry<Integer, CheckBox> entry : this.checkBoxes.entrySet()) {
         CheckBox checkBox = entry.getValue();
         if (checkBox != null) {
            checkBox.setOnCheckedChangeListener((button, isChecked) -> DeviceFilterDialog.onCheckChanged(this, entry, button, isChecked));
         }
      }

   }

   public static final void onCheckChanged(DeviceFilterDialog owner, Map.Entry<Integer, CheckBox> entry, CompoundButton button, boolean isChecked) {
      if (isChecked) {
         owner.selectedIds.add(entry.getKey());
      } else {
         owner.selectedIds.remove(entry.getKey());
      }

   }

   /**
    * Only ticks boxes and never unticks them, so a key ticked in an earlier show stays ticked.
    * Ticking fires the bound listener, which adds the key to selectedIds. Keys with no box, such
    * as 4 for email logins or 1, are ignored, and a null list changes nothing.
    */
   public final void checkSelected(ArrayList<Integer> list) {
      if (list != null) {
         Iterator<Integer> iterator = list.iterator();

         while (iterator.hasNext()) {
            int id = iterator.next();
            CheckBox checkBox = this.checkBoxes.get(id);
            if (checkBox != null) {
               checkBox.setChecked(true);
            }
         }
      }

   }

   public final void setOnConfirmListener(Function1<? super List<Integer>, Unit> callback) {
      this.confirmCallback = callback;
   }

   /**
    * The boxes are ticked before the dialog opens. For example, show([2, 5]) opens with the online
    * and lock boxes already ticked.
    */
   public final void show(ArrayList<Integer> list) {
      this.checkSelected(list);
      NoticeDialog noticeDialog = this.dialog;
      if (noticeDialog != null) {
         noticeDialog.show();
      }

   }
}
