/*
 * Shows association-log details in a NoticeDialog, either as a list of CommonKeyValueBean rows or
 * as an HTML page in a web view. Only one dialog is held at a time: showList and showHtml both
 * dismiss the dialog in the `dialog` field before building a new one. showList copies the entries
 * into the shared `items` list, looks up the new dialog's RecyclerView and only then builds a
 * fresh adapter over it, so the RecyclerView must be fetched before initAdapter runs. In both
 * layouts btn_sure only dismisses.
 */
package app.dialog;

import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ww.appcore.bean.CommonKeyValueBean;
import com.ww.iopgps.R;
import com.ww.track.utils.recycler.adapter.YFCommonAdapter;
import com.ww.track.widget.CommonAdWebView;
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import ne.n_2;

import ui.NoticeDialog;

import utils.DensityUtils;

public final class AssociationLogDialog {
    /**
     * Backing list handed to the adapter; showList refills this same list in place instead of
     * replacing it.
     */
    public ArrayList<CommonKeyValueBean> items;
    public RecyclerView recyclerView;
    public YFCommonAdapter<CommonKeyValueBean> adapter;
    public final Context context;
    public NoticeDialog dialog;


    public AssociationLogDialog(Context context) {

        this.context = context;
        this.items = new ArrayList();
    }

    public static final void onDismissClick(AssociationLogDialog owner, View view) {
        if (owner.dialog != null) {
            owner.dialog.dismiss();
        }
    }

    public static final void onCloseClick(AssociationLogDialog owner, View view) {
        if (owner.dialog != null) {
            owner.dialog.dismiss();
        }
    }

    /**
     * Needs recyclerView to be set first. A new adapter is created on every showList because each
     * call inflates a new dialog with its own RecyclerView; rows are bound by AssociationLogBinder
     * and a row click copies its name.
     */
    public final void initAdapter(){

        this.adapter = RecyclerViewAdapterHelper.createSimpleAdapter(this.context, this.recyclerView, this.items, R.layout.adapter_association_list_info, new AssociationLogBinder(), new AssociationLogCopyListener());
    }

    public final void showList(List<CommonKeyValueBean> items) {
        // A null argument keeps the entries from the previous call.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        final AssociationLogDialog owner = this;
        this.dialog = new NoticeDialog.Builder(this.context)

                .setDimAmount(0.7F)
                .setLayoutId(R.layout.dialog_association_log_detail_list)
                .setClickListener(R.id.btn_sure,(view)-> {
                    onDismissClick(owner, view);
                }).build();
        if (this.dialog != null) {
            this.recyclerView = (RecyclerView) this.dialog.getViewAs(R.id.recycler_view);
        }

        if (this.recyclerView != null) {
            ViewGroup.LayoutParams params = this.recyclerView.getLayoutParams();
            // Counted from the argument rather than from this.items; for example 6 entries pass
            // the check below and get 240dp, while 5 wrap their content.
            int length = ViewUtils.INSTANCE.sizeOrZero(items);
            // More than five entries get a fixed height so the list scrolls
            if (length > 5) {
                params.height = DensityUtils.dp2px(240.0F);
            } else {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            this.recyclerView.setLayoutParams(params);
        }

            this.initAdapter();
            RecyclerView.Adapter<?> adapter = this.adapter;
            if (this.adapter != null) {
                adapter.notifyDataSetChanged();
            }

            if (this.dialog != null) {
                this.dialog.show();
            }

    }


    public final void showHtml(String html) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }

        final AssociationLogDialog owner = this;
        this.dialog = (new NoticeDialog.Builder(this.context)).setDimAmount(0.7F).setLayoutId(R.layout.dialog_association_log_detail_html).setClickListener(R.id.btn_sure, (view) -> {
            onCloseClick(owner, view);
        }).build();
        if (this.dialog != null) {
            CommonAdWebView webView = (CommonAdWebView)this.dialog.getViewAs(R.id.web_view);
            if (html != null) {
                // The bytes from n_2.l are Base64-encoded with default flags and loaded with the
                // "base64" encoding, so characters such as # or % in the markup are not read as
                // URL syntax by loadData.
                String encoded = Base64.encodeToString(n_2.l(html), 0);
                webView.loadData(encoded, "text/html; charset=utf-8", "base64");
            }

            ViewGroup.LayoutParams params = webView.getLayoutParams();


            // The web view always gets 240dp whatever the content length; a null html leaves it
            // blank, but the dialog is still shown.
            params.height = DensityUtils.dp2px(240.0F);
            webView.setLayoutParams(params);
        }

        if (this.dialog != null) {
            this.dialog.show();
        }
    }

}
