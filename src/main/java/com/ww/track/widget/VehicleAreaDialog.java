/*
 * Shows a dialog pinned to the top of the screen for choosing one account node from an
 * organization tree, either by browsing the tree or by typing a search query. setListView fills in
 * the root node and its first level of sub-accounts. Tapping a node that has children expands it
 * and fetches its subtree from the server once, nesting the new rows inside that node's own row.
 * Typing text hides the tree and shows matching accounts from the server instead. Each selection
 * path reports the account id, name and type through ConfirmStoreListener when one is set.
 */
package com.ww.track.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrodor.utils.common.LogUtils;
import com.welrodor.utils.common.ToastUtils;
import com.ww.appcore.bean.AccountStoresBean;
import com.ww.appcore.bean.SearchAccountBean;
import com.ww.appcore.net.utils.BaseObserver;
import com.ww.appcore.net.utils.ProgDiagObserver;
import com.ww.appcore.net.utils.RetrofitUtil;
import com.ww.appcore.net.utils.RxHelper;
import com.ww.track.R;
import com.ww.track.utils.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 车辆编辑-指定区域
 */
@Deprecated
public class VehicleAreaDialog extends Dialog {

    /**
     * Title text, set to the name of the node most recently selected, collapsed or loaded, and to
     * the root name by setListView.
     */
    private TextView mTv_filter_title;
    private LinearLayout mLv_container;
    private Activity activity;
    /**
     * First-level children taken from the bean given to setListView.
     */
    private List<AccountStoresBean.SubAccountBean> sublist;
    /**
     * Public, so it can be assigned directly as well as through setOnConfirmStoreListener; while
     * it is null, leaf and choice taps only dismiss the dialog and root taps do nothing.
     */
    public ConfirmStoreListener mListener;
    private TextView mTv_root_node;
    private TextView mTv_root_node_choice;
    private int theme;
    /**
     * Set by setListView; the two root-row handlers dereference it, so setListView must run before
     * the dialog is shown.
     */
    private AccountStoresBean accountStoresBean;

    /**
     * The three icons are shared by every row; rows with children swap between the closed and open
     * icons to show whether they are expanded.
     */
    private Drawable drawableLeftNoSubStore;
    private Drawable drawableLeftHasSubStore;
    private Drawable drawableLeftHasOpenSubStores;

    /**
     * -9999 is the default; only the value 1 changes how search results are filtered.
     */
    private int type = -9999;

    /**
     * activity must be assigned before init, because init inflates the layout and loads drawables
     * through it.
     */
    public VehicleAreaDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        init();
    }

    public VehicleAreaDialog(Activity activity, int theme) {
        super(activity, theme);
        this.activity = activity;
        this.theme = theme;
        init();
    }

    /**
     * Unlike the other constructors, this one stores no activity and does not call init, so no
     * content view or view fields are set up.
     */
    protected VehicleAreaDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    //type 1 =只搜索车队和公司
    public void setType(int type) {
        // getBriefList reads this field when each response arrives, not when the request is sent,
        // so a change also affects requests that are still in flight.
        this.type = type;
    }


    /**
     * addSearchFunc runs before mLv_container is assigned; this works because its text watcher
     * reads the field only on later edits, after init has finished.
     */
    private void init() {
        View view = LayoutInflater.from(activity).inflate(R.layout.vehicle_area_dialog, null);
        addSearchFunc(view);
        mTv_filter_title = view.findViewById(R.id.tv_filter_title);
        mLv_container = view.findViewById(R.id.lv_container);
        mTv_root_node = view.findViewById(R.id.tv_root_node);
        mTv_root_node_choice = view.findViewById(R.id.tv_root_node_choice);

        Window window = getWindow();
        // The gravity is written into the window's attribute object, and together with the
        // animation and full-width, wrap-height layout this makes the dialog drop down from the
        // top.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP; // 在顶部
        window.setWindowAnimations(R.style.vehicle_dialog_top_anim); // 添加动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); //设置对话框的大小
        window.setContentView(view);

        // A tap outside the content dismisses the dialog without reporting a selection.
        setCanceledOnTouchOutside(true);

        drawableLeftNoSubStore = activity.getResources().getDrawable(R.drawable.icon_store);
        drawableLeftHasSubStore = activity.getResources().getDrawable(R.drawable.icon_closed);
        drawableLeftHasOpenSubStores = activity.getResources().getDrawable(R.drawable.icon_open);
        //设置根目录监听
        mTv_root_node.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.confirmSubSotre(accountStoresBean.getAccountId(), accountStoresBean.getUserName());
                    mListener.confirmSubSotreMore(accountStoresBean.getAccountId(), accountStoresBean.getUserName(), accountStoresBean.getType() );
                    dismiss();
                }
            }
        });

        mTv_root_node_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.confirmSubSotre(accountStoresBean.getAccountId(), accountStoresBean.getUserName());
                    mListener.confirmSubSotreMore(accountStoresBean.getAccountId(), accountStoresBean.getUserName(), accountStoresBean.getType() );
                    dismiss();
                }
            }
        });

    }

    /**
     * The four views are captured by the anonymous listeners below, so every listener works on
     * this one inflated layout.
     */
    private void addSearchFunc(View view) {
        ImgCenterEditText etContent = view.findViewById(R.id.et_search_content);
        View ibClear = view.findViewById(R.id.ib_clear);
        View default_layout = view.findViewById(R.id.default_layout);
        LinearLayout search_container = view.findViewById(R.id.search_container);

        //搜索
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                LogUtils.e("按键搜索" + actionId);
                // Search, next and done are all consumed only to hide the keyboard; the query
                // itself is sent by the text watcher on every edit, not by this action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });

        //清空事件监听
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString().trim();
                LogUtils.e("输入改变:" + content);
                // Whitespace is trimmed here but not in afterTextChanged, so typing a single space
                // keeps the clear button hidden while still hiding the tree and sending " " to the
                // server.
                if (content.length() != 0) {// 是否清空文本
                    ibClear.setVisibility(View.VISIBLE);// 显示清空按钮
                } else {
                    ibClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editProgDiagObservable) {
                LogUtils.e("改变完成");
                //没有输入时使用默认视图
                if (TextUtils.isEmpty(editProgDiagObservable.toString())) {
                    default_layout.setVisibility(View.VISIBLE);
                    mLv_container.setVisibility(View.VISIBLE);
                    search_container.setVisibility(View.GONE);
                    search_container.removeAllViews();
                } else {
                    default_layout.setVisibility(View.GONE);
                    mLv_container.setVisibility(View.GONE);
                    search_container.setVisibility(View.VISIBLE);
                    getBriefList(editProgDiagObservable.toString(), search_container);
                }
            }
        });

        //清除内容
        ibClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("清空");
                search_container.removeAllViews();
                // Setting empty text triggers afterTextChanged, which restores the tree view and
                // hides the search container.
                etContent.setText("");
                ibClear.setVisibility(View.GONE);
                // Dropping focus here leaves the field empty and unfocused.
                etContent.clearFocus();
            }
        });
    }

    /**
     * 通过输入的参数进行匹配
     *
     * @param content
     */
    private void getBriefList(String content, LinearLayout search_container) {
        // Asks for at most 10 matches in the interface language; content is placed into the query
        // string exactly as typed.
        String url = "/rest/account/brief/list?content=" + content + "&length=" + 10 + "&lang=" + LanguageUtils.getLanguageToApi();
        RetrofitUtil.getNetSrvice().getBriefList(url).compose(RxHelper.observableIO2Main(activity))
                .subscribe(new BaseObserver<SearchAccountBean>() {
                    @Override
                    public void onSuccess(SearchAccountBean searchAccountBean) {
                        // A null response or a null result object is ignored, which leaves the
                        // previous search rows in place; a non-zero code shows the server's
                        // message instead.
                        if (searchAccountBean == null) {
                            return;
                        }
                        if (searchAccountBean.getResultBean() == null) {
                            return;
                        }
                        if (searchAccountBean.getResultBean().getCode() != 0) {
                            ToastUtils.showMessage(getContext(), searchAccountBean.getResultBean().getResult());
                            return;
                        }
                        List<SearchAccountBean.SubAccountBean> list = new ArrayList<>();

                        // Inside the loop the local type shadows the field: the field decides
                        // whether to filter, and each item's own type decides whether it is kept.
                        // For example, with setType(1), items of type 2, 5 or 6 are shown and an
                        // item of type 3 is dropped.
                        if (type == 1) {
                            for (SearchAccountBean.SubAccountBean item : searchAccountBean.getBeanList()) {
                                int type = item.getType();
                                if (type == 2 || type == 5 || type == 6) {
                                    list.add(item);
                                }
                            }
                        } else {
                            list.addAll(searchAccountBean.getBeanList());
                        }

                        setSearchDataOnContainer(list, search_container);
                    }

                    @Override
                    public void onFailure(String errorMsg) {

                    }
                });
    }

    /**
     * Search results are flat: every row gets the no-children icon and no expand handler, so
     * tapping anywhere on a row selects that account directly.
     */
    private void setSearchDataOnContainer(List<SearchAccountBean.SubAccountBean> listData, LinearLayout search_container) {
        search_container.removeAllViews();
        for (int i = 0; i < listData.size(); i++) {
            View view = View.inflate(activity, R.layout.vehicle_org_node, null);
            ViewHolder holder = new ViewHolder(view);
            holder.tv_store.setText(listData.get(i).getUserName());
            //无子节点
            holder.tv_store.setCompoundDrawablesWithIntrinsicBounds(drawableLeftNoSubStore, null, null, null);

            // Both parts of the row are painted white.
            holder.tv_choice.setBackgroundColor(getContext().getResources().getColor(R.color.lib_pub_color_white));
            holder.tv_store.setBackgroundColor(getContext().getResources().getColor(R.color.lib_pub_color_white));

            // The loop index is copied into a local that never changes, so the anonymous listener
            // can capture it.
            int finalI = i;
            view.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTv_filter_title.setText(listData.get(finalI).getUserName());
                    if (mListener != null) {
                        mListener.confirmSubSotre(listData.get(finalI).getAccountId(), listData.get(finalI).getUserName());
                        mListener.confirmSubSotreMore(listData.get(finalI).getAccountId(), listData.get(finalI).getUserName(), listData.get(finalI).getType());
                    }
                    dismiss();
                }
            });
            search_container.addView(view);
        }
    }

    /**
     * Replaces any previously shown tree, then shows the new root's name both on the root row and
     * in the title.
     */
    public void setListView(AccountStoresBean accountStoresBean) {
        if (mLv_container.getChildCount() != 0) {
            mLv_container.removeAllViews();
        }

        this.accountStoresBean = accountStoresBean;
        sublist = accountStoresBean.getSubAccountBeanList();
        mTv_root_node.setText(accountStoresBean.getUserName());
        mTv_filter_title.setText(accountStoresBean.getUserName());
        setDataOnContainer(sublist, mLv_container);
    }

    /**
     * Used for the first level and for every nested level, so expanded subtrees can be expanded
     * again in the same way. getIsLeaf() == 0 is treated as a node with no children.
     */
    private void setDataOnContainer(List<AccountStoresBean.SubAccountBean> sublist, LinearLayout ll_container) {

        for (int i = 0; i < sublist.size(); i++) {
            View view = View.inflate(activity, R.layout.vehicle_org_node, null);
            ViewHolder holder = new ViewHolder(view);
            holder.tv_store.setText(sublist.get(i).getUserName());

            if (sublist.get(i).getIsLeaf() == 0) {
                //无子节点
                holder.tv_store.setCompoundDrawablesWithIntrinsicBounds(drawableLeftNoSubStore, null, null, null);
                setNoSubContentClickListener(holder.tv_store, sublist, i);
            } else {
                //有子节点
                holder.tv_store.setCompoundDrawablesWithIntrinsicBounds(drawableLeftHasSubStore, null, null, null);
                setHasSubContentListener(holder, sublist, i);
            }
            // Every row, with or without children, gets a choice button that selects that node
            // directly.
            setOnChoiceClickListener(holder.tv_choice, sublist, i);
            ll_container.addView(view);
        }
    }

    /**
     * Lets the user pick a node that has children without expanding it; it reports the node's id,
     * name and type and then dismisses.
     */
    private void setOnChoiceClickListener(TextView tv_choice, List<AccountStoresBean.SubAccountBean> sublist, int index) {
        tv_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTv_filter_title.setText(sublist.get(index).getUserName());
                if (mListener != null) {
                    mListener.confirmSubSotre(sublist.get(index).getAccountId(), sublist.get(index).getUserName());
                    mListener.confirmSubSotreMore(sublist.get(index).getAccountId(), sublist.get(index).getUserName(), sublist.get(index).getType());
                }
                dismiss();
            }
        });
    }

    /**
     * 获取有子节点的内容更新ui
     *
     * @param holder
     * @param sublist
     * @param positionAll
     */
    private void setHasSubContentListener(ViewHolder holder, List<AccountStoresBean.SubAccountBean> sublist, int positionAll) {
        holder.tv_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.slv_node.getVisibility() == View.GONE) {//关着门隐藏
                    holder.slv_node.setVisibility(View.VISIBLE);
                    holder.tv_store.setCompoundDrawablesWithIntrinsicBounds(drawableLeftHasOpenSubStores, null, null, null);
                    if (holder.slv_node.getChildCount() == 0) {//避免重复载入
                        getSubNodeDataFromServer(sublist.get(positionAll), holder.slv_node, positionAll, holder.tv_store);
                    }
                } else if (holder.slv_node.getVisibility() == View.VISIBLE) {
                    holder.slv_node.setVisibility(View.GONE);
                    holder.tv_store.setCompoundDrawablesWithIntrinsicBounds(drawableLeftHasSubStore, null, null, null);
                    // Collapsing a node shows that node's name in the title; expanding it changes
                    // the title only once the subtree arrives.
                    mTv_filter_title.setText(sublist.get(positionAll).getUserName());

                }
            }
        });
    }

    /**
     * 获取无子节点的内容更新ui
     *
     * @param tv_store
     * @param sublist
     * @param positionAll
     */
    private void setNoSubContentClickListener(TextView tv_store, List<AccountStoresBean.SubAccountBean> sublist, int positionAll) {
        tv_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTv_filter_title.setText(sublist.get(positionAll).getUserName());
                if (mListener != null) {
                    mListener.confirmSubSotre(sublist.get(positionAll).getAccountId(), sublist.get(positionAll).getUserName());
                    mListener.confirmSubSotreMore(sublist.get(positionAll).getAccountId(), sublist.get(positionAll).getUserName(), sublist.get(positionAll).getType());
                }
                dismiss();
            }
        });
    }

    private void handleViewAccordingPosition(int position) {
        AccountStoresBean.SubAccountBean subaccountBean = sublist.get(position);
    }

    /**
     * Holds the three views of one vehicle_org_node row; slv_node is the row's own container, so a
     * node's children are drawn nested under it.
     */
    static class ViewHolder {
        TextView tv_store;
        TextView tv_choice;
        LinearLayout slv_node;

        public ViewHolder(View view) {
            tv_store = (TextView) view.findViewById(R.id.tv_vehicle_org_sub_node);
            tv_choice = (TextView) view.findViewById(R.id.tv_vehicle_org_choice);
            slv_node = (LinearLayout) view.findViewById(R.id.slv_vehicle_org_node);
        }
    }

    /**
     * Requests the direct children of the given account by parentId and draws them into that
     * node's slv_node through setDataOnContainer. Rows added there get the same handlers, so
     * deeper levels load lazily as they are opened.
     */
    private void getSubNodeDataFromServer(AccountStoresBean.SubAccountBean subAccountBean, LinearLayout slv_node, int positionAll, TextView tv_store) {
        String url = "/rest/account/subtree?parentId="
                + subAccountBean.getAccountId() + "&v=1555556057";
        RetrofitUtil.getNetSrvice().getAccountStoresSubInfo(url).compose(RxHelper.observableIO2Main(activity))
                .subscribe(new ProgDiagObserver<AccountStoresBean>(activity) {
                    @Override
                    public void onSuccess(AccountStoresBean subtreeBean) {
                        // A null response leaves slv_node empty, so the node loads again the next
                        // time it is expanded.
                        if (subtreeBean == null) {
                            return;
                        }

                        setDataOnContainer(subtreeBean.getSubAccountBeanList(), slv_node);
                        // The title takes the name carried by the subtree response.
                        mTv_filter_title.setText(subtreeBean.getUserName());

                    }

                    @Override
                    public void onFailure(String errorMsg) {

                    }
                });
    }

    public void setOnConfirmStoreListener(ConfirmStoreListener listener) {
        this.mListener = listener;
    }

    /**
     * Each selection calls both methods in turn: first with id and name, then again with the
     * account type added.
     */
    public interface ConfirmStoreListener {
        void confirmSubSotre(int AccountId, String userName);

        /**
         * Has an empty default body, so implementations that need the account type must override
         * it.
         */
        default void confirmSubSotreMore(int AccountId, String userName, int type) {
        }
    }

}
