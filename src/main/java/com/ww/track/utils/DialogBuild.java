/*
 * Static helpers that build and immediately show AlertDialogs, using a View's context or a given
 * Context. Each dialog has a single positive button, or a selectable list forwarded to a callback.
 */
package com.ww.track.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ww.track.R;
import com.ww.track.widget.AlertListDialog;

public class DialogBuild {

    /**
     * The inflated title_douban_top layout, with its title_top text, replaces the dialog's title
     * and message entirely. Only one positive button with the label bt is added.
     */
    public static void showCustom(View v, String title, String bt, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
        View view = View.inflate(v.getContext(), R.layout.title_douban_top, null);
        TextView textView = view.findViewById(R.id.title_top);
        textView.setText(title);
        builder.setView(view);
        builder.setPositiveButton(bt, onClickListener);
        builder.show();
    }

    /**
     * Convenience overload that takes the context from the view and delegates to the Context
     * version.
     */
    public static void show(View view, String message, String bt, DialogInterface.OnClickListener onClickListener) {
        Context context = view.getContext();
        show(context, message, bt, onClickListener);
    }

    public static void show(Context context, String message, String bt, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("");
        builder.setMessage(message);
        builder.setPositiveButton(bt, onClickListener);
        builder.show();
    }

    /**
     * The click handler turns the clicked index into both the index and its item string, so the
     * listener receives, for example, (1, items[1]).
     */
    public static void showDialog(View v, String[] items, String title, OnSelectListListener listener) {
        AlertListDialog.ListBuilder builder = new AlertListDialog.ListBuilder(v.getContext());
        builder.setTitle(title);
        builder.setItems(items, (dialog, which) ->
                listener.onResult(which, items[which]));
        builder.show();
    }

    /**
     * Callback carrying two strings, a pass and a name.
     */
    public interface OnEditClickListener {
        void onClick(String pass, String name);
    }

}
