/*
 * Shows a plain list dialog built from an array of labels and reports the chosen index and label
 * to a LoadListener.
 */
package app.common;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ww.iopgps.R;


public class DialogHelper {
	/**
	 * which is the tapped position, so opList must be the same array passed to setItems, or the
	 * label will not match.
	 */
	public static void onItemClicked(LoadListener loadListener, String[] opList, DialogInterface dialog, int which) {
		loadListener.onResult(which, opList[which]);
	}

	@SuppressLint({"ResourceAsColor"})
	public static void showItemDialog(View view, String[] stringArray, String title, LoadListener loadListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
		builder.setTitle(title);
		// A tap on an item also closes the dialog, as AlertDialog list items do by default.
		builder.setItems(stringArray, (dialog, which) -> {
			onItemClicked(loadListener, stringArray, dialog, which);
		});
		builder.show();
	}
}
