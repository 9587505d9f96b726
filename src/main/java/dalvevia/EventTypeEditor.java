/*
 * Keeps a list of at most five event-type rows. Each row is an EventTypeBean that holds its own
 * inflated item view inside a LinearLayout container. Call init first: it stores the container,
 * the add button and the host activity, and registers two activity-result launchers. Those
 * launchers route type and fence picks back to the matching bean by its tag. addItem is the
 * central path: it adds or reuses a bean, inflates and wires its view once, fills in texts and
 * calls refreshItem, which updates delete buttons, the add button and row visibility and then
 * notifies the change listener.
 */
package dalvevia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.ww.appcore.bean.AssociationFenceRouteBean;
import com.ww.iopgps.R;
import com.ww.tracknew.utils.ResourceUtils;
import com.ww.tracknew.utils.associationevent.bean.AssociationCommonKeyValueBean;
import com.ww.tracknew.utils.associationevent.bean.EventTypeBean;
import com.ww.tracknew.wkactivity.AssociationEventFenceRouteSelectActivity;
import com.ww.tracknew.wkactivity.AssociationEventTypeSelectActivity;

import app.dialog.SingleChoiceDialog;
import app.text.ViewUtils;
import com.ww.appcore.utils.KotlinExtra;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class EventTypeEditor {
    /**
     * addItem drops new beans once the list holds this many, and updateAddButton switches the add
     * button at this size.
     */
    public final int maxCount = 5;
    /**
     * removeItemView does nothing while the list holds this many rows or fewer, so the last row
     * cannot be removed.
     */
    public final int minCount = 1;
    public final Context context;

    /**
     * Rows in display order; each bean also carries its own views, which is how list entries and
     * container children are matched.
     */
    public ArrayList<EventTypeBean> eventTypes;
    public LinearLayout scopeContainer;
    public View addButton;
    /**
     * Filled by notifyChange with (fences allowed, at least two rows have a type, on/off option).
     */
    public Function3<? super Boolean, ? super Boolean, ? super AssociationCommonKeyValueBean, Unit> changeListener;
    /**
     * Both launchers stay null until registerLaunchers runs with a non-null activity; the open
     * methods skip launching while they are null.
     */
    public ActivityResultLauncher<Intent> typeSelectLauncher;
    public ActivityResultLauncher<Intent> fenceSelectLauncher;
    public FragmentActivity activity;
    public EventTypeEditor(Context mContext) {
        this.context = mContext;
        this.eventTypes = new ArrayList<>();
    }

    public final void setChangeListener(Function3<? super Boolean, ? super Boolean, ? super AssociationCommonKeyValueBean, Unit> listener) {
        this.changeListener = listener;
    }

    // Default-argument bridge: bit 1 of the mask means no bean was passed.
    public static void addItem$default(EventTypeEditor editor, EventTypeBean bean, int mask, Object extra) {
        if ((mask & 1) != 0) {
            bean = null;
        }
        editor.addItem(bean);
    }

    /**
     * Adds a row for the bean, or refreshes it if it is already listed; a null bean becomes a new
     * bean whose tag is the current System.nanoTime value as a string.
     */
    @SuppressLint("InflateParams")
    public final void addItem(EventTypeBean initialBean) {
        // The holder is captured by the click lambdas and both callbacks, so all of them act on
        // this same bean.
        Ref.ObjectRef<EventTypeBean> currentBean = new Ref.ObjectRef<>();
        currentBean.element = initialBean;
        if (initialBean == null) {
            currentBean.element = new EventTypeBean(String.valueOf(System.nanoTime()));
        }
        // When any row has type id "0", the bean passed in takes that row's id and name, and this
        // includes beans that are being re-added. For example, with rows [A:"0", B:"16"],
        // addItem(B) turns B into "0".
        EventTypeBean defaultSource = findDefaultItem();
        if (defaultSource != null) {
            currentBean.element.setAlarmTypeId(defaultSource.getAlarmTypeId());
            currentBean.element.setTypeName(defaultSource.getTypeName());
        }

        // A bean already in the list is reused without counting against the limit. A new bean is
        // silently dropped when five rows exist, and then no view is made and no refresh runs.
        if (!this.eventTypes.contains(currentBean.element)) {
            if (this.eventTypes.size() >= this.maxCount) {
                return;
            }
            this.eventTypes.add(currentBean.element);
        }

        // The view is inflated and wired only once per bean; later calls only refresh texts and
        // visibility.
        if (currentBean.element.getView() == null) {
            // Inflating with a null parent ignores the layout params of the XML root, which is why
            // InflateParams is suppressed.
            View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_event_type, (ViewGroup) null);
            EventTypeEditor editor = this;

            KotlinExtra.INSTANCE.setViewClickListener(this, itemView.findViewById(R.id.delete),
                    v -> onDeleteClick(editor, itemView, currentBean, v));

            KotlinExtra.INSTANCE.setViewClickListener(this, itemView.findViewById(R.id.tip),
                    v -> onTipClick(v));

            KotlinExtra.INSTANCE.setViewClickListener(this, itemView.findViewById(R.id.layout_type),
                    v -> openTypeSelect(editor, currentBean, v));

            KotlinExtra.INSTANCE.setViewClickListener(this, itemView.findViewById(R.id.layout_fence),
                    v -> openFenceSelect(editor, currentBean, v));

            // Each row gets its own scope dialog, whose callback writes the chosen scope into this
            // row's bean and re-adds it.
            SingleChoiceDialog scopeDialog = new SingleChoiceDialog(context);
            List dialogItems = OptionItems.INSTANCE.getTypeItems();
            scopeDialog.setItems(dialogItems);
            scopeDialog.setCallback(new ScopeSelectCallback(currentBean, this));

            KotlinExtra.INSTANCE.setViewClickListener(this, itemView.findViewById(R.id.layout_scope),
                    v -> openScopeDialog(scopeDialog, currentBean, v));

            TextView formatView = (TextView) itemView.findViewById(R.id.format);
            // Each change to the format field is copied into the bean through FormatInputCallback.
            ViewUtils.INSTANCE.addTextChangeCallback(this, formatView, new FormatInputCallback(currentBean));

            // The bean keeps references to its subviews so later refreshes can toggle rows without
            // looking them up again.
            EventTypeBean bean = currentBean.element;
            bean.setView(itemView);
            bean.setViewDelete(itemView.findViewById(R.id.delete));
            bean.setViewDeleteScope(itemView.findViewById(R.id.scope_delete));
            bean.setViewDeleteFence(itemView.findViewById(R.id.fence_delete));
            bean.setLayoutCommand(itemView.findViewById(R.id.layout_command));
            bean.setLineCommand(itemView.findViewById(R.id.line_command));
            bean.setInputView((EditText) itemView.findViewById(R.id.format));
            bean.setFence((TextView) itemView.findViewById(R.id.fence));
            bean.setLayoutFence(itemView.findViewById(R.id.layout_fence));
            bean.setLineFence(itemView.findViewById(R.id.line_fence));
            bean.setLabelFence((TextView) itemView.findViewById(R.id.label_fence));
            bean.setLayoutScope(itemView.findViewById(R.id.layout_scope));
            bean.setLineScope(itemView.findViewById(R.id.line_scope));
            bean.setScope((TextView) itemView.findViewById(R.id.scope));
            bean.setLineType(itemView.findViewById(R.id.line_type));

            // New rows start with the scope, fence and command rows and the type line hidden;
            // refreshItem then shows what the type allows.
            ViewUtils.INSTANCE.setViewsVisible(bean, false, bean.getLayoutScope(), bean.getLineScope());
            ViewUtils.INSTANCE.setViewsVisible(bean, false, bean.getLayoutFence(), bean.getLineFence());
            ViewUtils.INSTANCE.setViewsVisible(bean, false, bean.getLayoutCommand(), bean.getLineCommand());
            ViewUtils.INSTANCE.setViewsVisible(bean, false, bean.getLineType());

            // Without a container from init, the view is built and stored in the bean but never
            // shown.
            LinearLayout container = scopeContainer;
            if (container != null) {
                container.addView(itemView);
            }
        }

        // These texts are reapplied from the bean on every call, including for beans whose view
        // already existed.
        EventTypeBean bean = currentBean.element;
        View itemView = bean.getView();
        TextView contentView = itemView != null ? (TextView) itemView.findViewById(R.id.content) : null;
        if (contentView != null) {
            contentView.setText(bean.getTypeName());
        }
        ViewUtils.INSTANCE.setTextOrEmpty(bean, bean.getInputView(), bean.getFormat());
        AssociationCommonKeyValueBean scopeBean = currentBean.element.getScopeBean();
        ViewUtils.INSTANCE.setTextOrEmpty(bean, bean.getScope(), scopeBean != null ? scopeBean.name() : null);

        refreshItem(currentBean.element);
    }

    /**
     * The result code is not checked here. With no data, the tag stays null and matches only a
     * bean whose tag is null.
     */
    public static final void onTypeSelectResult(EventTypeEditor editor, ActivityResult result) {
        String resultTag = null;
        String typeId = null;
        String typeName = null;

        Intent resultIntent = result.getData();
        if (resultIntent != null) {
            resultTag = resultIntent.getStringExtra("tag");
            typeId = resultIntent.getStringExtra("typeId");
            typeName = resultIntent.getStringExtra("typeName");
        }

        for (EventTypeBean eventTypeBean : editor.eventTypes) {
            if (Intrinsics.areEqual(eventTypeBean.getTag(), resultTag)) {
                // When shouldResetRoute reports that the new type invalidates earlier choices, the
                // row's routes and scope are cleared before the new id and name are stored.
                if (editor.shouldResetRoute(eventTypeBean.getAlarmTypeId(), typeId)) {
                    eventTypeBean.getFenceRouteList().clear();
                    eventTypeBean.setScopeBean((AssociationCommonKeyValueBean) null);
                }
                eventTypeBean.setAlarmTypeId(typeId);
                eventTypeBean.setTypeName(typeName);
            }
            // Every row is re-added, not just the matched one, so all rows are redrawn and each
            // one goes through addItem's "0" default rule.
            editor.addItem(eventTypeBean);
        }
    }

    /**
     * Only an OK result changes anything. The matched row's route list is replaced by the returned
     * "checkList", and a missing list leaves the row with no routes.
     */
    public static final void onFenceSelectResult(EventTypeEditor editor, ActivityResult result) {
        ArrayList checkedRoutes = null;
        String resultTag = null;

        Intent data = result.getData();
        // Cancelled results leave the routes untouched.
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (data != null) {
                checkedRoutes = (ArrayList) data.getParcelableArrayListExtra("checkList");
            }

            if (data != null) {
                resultTag = data.getStringExtra("tag");
            }

            for (EventTypeBean eventTypeBean : editor.eventTypes) {
                if (Intrinsics.areEqual(eventTypeBean.getTag(), resultTag)) {
                    eventTypeBean.getFenceRouteList().clear();
                    if (checkedRoutes != null) {
                        eventTypeBean.getFenceRouteList().addAll(checkedRoutes);
                    }
                }
                // As with type results, every row is passed through addItem again.
                editor.addItem(eventTypeBean);
            }
        }
    }

    /**
     * Looks up the bean whose stored view equals the given view, then removes both the view from
     * the container and the bean from the list.
     */
    public final void removeItemView(View viewToRemove) {
        EventTypeBean bean = null;
        // Removal is refused at or below minCount, so one row always remains once the list is
        // non-empty.
        if (this.eventTypes.size() <= this.minCount) {
            return;
        }

        for (EventTypeBean eventTypeBean : this.eventTypes) {
            View view = eventTypeBean.getView();
            // View does not override equals, so this compares view identity.
            if (Intrinsics.areEqual(view, viewToRemove)) {
                bean = eventTypeBean;
                break;
            }
        }

        LinearLayout linearLayout = this.scopeContainer;
        if (linearLayout != null) {
            linearLayout.removeView(bean != null ? bean.getView() : null);
        }
        this.eventTypes.remove(bean);
    }

    /**
     * Clears the container and the list, then re-adds each bean in order; any beans beyond five
     * are dropped. A view is added to the container only when addItem inflates it, so beans that
     * arrive already carrying a view are listed but not shown again.
     */
    public final void replaceAll(ArrayList<EventTypeBean> list) {
        EventTypeEditor editor = this;
        LinearLayout layout = editor.scopeContainer;
        if (layout != null) {
            layout.removeAllViews();
        }

        editor.eventTypes.clear();
        for (EventTypeBean item : list) {
            editor.addItem(item);
        }
    }

    // Decides whether changing the type from oldType to newType invalidates the chosen fences/routes and scope.
    public final boolean shouldResetRoute(String oldType, String newType) {
        // Empty ids on either side always give true. Equal ids give false. A move between "16" and
        // "17" gives false. When neither id is one of "16", "17", "50", "0", the result is false.
        // Everything else is true: "5"→"8" false, "16"→"5" true, "50"→"16" true, "0"→"5" true.
        boolean isEmptyOld = (oldType == null || oldType.length() == 0);
        boolean isEmptyNew = (newType == null || newType.length() == 0);
        if (!isEmptyOld && !isEmptyNew) {
            if (Intrinsics.areEqual(oldType, newType)) {
                return false;
            }

            if (CollectionsKt.listOf("16", "17").contains(String.valueOf(oldType))) {
                if (CollectionsKt.listOf("16", "17").contains(String.valueOf(newType))) {
                    return false;
                }
            } else if (!CollectionsKt.listOf("16", "17", "50", "0").contains(String.valueOf(oldType)) &&
                    !CollectionsKt.listOf("16", "17", "50", "0").contains(String.valueOf(newType))) {
                return false;
            }
        }

        return true;
    }

    public final void updateAddButton() {
        // Toggles the add button on whether the list has reached maxCount; it runs on every
        // refreshItem.
        if (this.eventTypes.size() >= this.maxCount) {
            KotlinExtra.INSTANCE.setViewGone(this, this.addButton, false);
        } else {
            KotlinExtra.INSTANCE.setViewGone(this, this.addButton, true);
        }
    }

    /**
     * Returns the first row whose type id is "0", or null when there is none or the list is empty.
     */
    public final EventTypeBean findDefaultItem() {
        EventTypeBean result = null;
        for (EventTypeBean bean : this.eventTypes) {
            if (Intrinsics.areEqual(bean.getAlarmTypeId(), "0")) {
                result = bean;
                break;
            }
        }
        return result;
    }

    /**
     * Starts from the on/off option with id "1" and fences allowed. Any row with type "0" switches
     * to option "0" and disallows fences. The second flag is true when at least two rows have a
     * non-empty type. For example, rows "16", "", "0" give (false, true, option "0").
     */
    public final void notifyChange() {
        AssociationCommonKeyValueBean onItem = DictOptions.INSTANCE.findOnOffById("1");
        boolean allowFence = true;
        int busAndOtherCount = 0;

        for (EventTypeBean eventTypeBean : this.eventTypes) {
            if (Intrinsics.areEqual(eventTypeBean.getAlarmTypeId(), "0")) {
                onItem = DictOptions.INSTANCE.findOnOffById("0");
                allowFence = false;
            }

            CharSequence alarmTypeId = eventTypeBean.getAlarmTypeId();
            if (alarmTypeId != null && alarmTypeId.length() != 0) {
                busAndOtherCount++;
            }
        }

        Function3<? super Boolean, ? super Boolean, ? super AssociationCommonKeyValueBean, Unit> callback = this.changeListener;
        if (callback != null) {
            callback.invoke(allowFence, busAndOtherCount >= 2, onItem);
        }
    }

    /**
     * The delete views and the add button depend only on list size. The given bean's rows are
     * updated next, and the listener is notified last so it sees the finished state.
     */
    public final void refreshItem(EventTypeBean bean) {
        updateDeleteViews();
        updateAddButton();
        updateItemViews(bean);
        notifyChange();
    }

    /**
     * Chooses the visible rows from the type id. An empty id hides everything. "16" and "17" show
     * the fence row. "0" shows the command row. "50" shows the fence row with the rs10469 label.
     * Any other id shows both the scope and fence rows.
     */
    public final void updateItemViews(EventTypeBean bean) {
        CharSequence alarmTypeId;
        boolean isFenceType;
        boolean isScopeEnabled = false;
        boolean isCommandEnabled = false;
        String label = ResourceUtils.Companion.getString(R.string.rs10453);
        isFenceType = false;

        alarmTypeId = bean.getAlarmTypeId();
        if (!(alarmTypeId == null || alarmTypeId.length() == 0)) {
            if (Intrinsics.areEqual(bean.getAlarmTypeId(), "17")) {
                label = ResourceUtils.Companion.getString(R.string.rs10453);
                isFenceType = true;
            } else {
                if (Intrinsics.areEqual(bean.getAlarmTypeId(), "16")) {
                    label = ResourceUtils.Companion.getString(R.string.rs10453);
                    isFenceType = true;
                    isScopeEnabled = false;
                    isCommandEnabled = false;
                } else {
                    if (Intrinsics.areEqual(bean.getAlarmTypeId(), "0")) {
                        isCommandEnabled = true;
                    } else if (!Intrinsics.areEqual(bean.getAlarmTypeId(), "50")) {
                        isFenceType = true;
                        isScopeEnabled = true;
                    } else {
                        label = ResourceUtils.Companion.getString(R.string.rs10469);
                        isFenceType = true;
                    }
                }
            }
        }

        DictOptions dictOptions = DictOptions.INSTANCE;
        // The chosen scope overrides the fence label: a normalized scope id of "4" uses rs10469,
        // "1" uses rs10453, and anything else keeps the type's label.
        String scopeLabel = Intrinsics.areEqual(dictOptions.normalizeCode(bean.getScopeBean() != null ? bean.getScopeBean().getId() : null), "4") ?
                ResourceUtils.Companion.getString(R.string.rs10469) :
                (Intrinsics.areEqual(dictOptions.normalizeCode(bean.getScopeBean() != null ? bean.getScopeBean().getId() : null), "1") ? ResourceUtils.Companion.getString(R.string.rs10453) : label);

        // The fence row stays hidden while a scope is required but not chosen yet.
        isFenceType = !isFenceType || !(bean.getScopeBean() == null && isScopeEnabled) ? isFenceType : false;

        ViewUtils viewUtils = ViewUtils.INSTANCE;
        viewUtils.setViewsVisible(this, isScopeEnabled, bean.getLayoutScope(), bean.getLineScope());
        viewUtils.setViewsVisible(this, isCommandEnabled, bean.getLayoutCommand(), bean.getLineCommand());
        viewUtils.setViewsVisible(this, isFenceType, bean.getLayoutFence(), bean.getLineFence());
        viewUtils.setTextIfNotNull(this, bean.getLabelFence(), scopeLabel);

        // The fence field shows how many routes are chosen, for example "3" for three routes, and
        // is blank when there are none.
        if (bean.getFenceRouteList().isEmpty()) {
            viewUtils.setTextIfNotNull(this, bean.getFence(), "");
        } else {
            viewUtils.setTextIfNotNull(this, bean.getFence(), String.valueOf(bean.getFenceRouteList().size()));
        }
    }

    public final void updateDeleteViews() {
        // With exactly one row, its delete buttons are hidden so it cannot be removed. With zero
        // rows, the loop below does nothing.
        if (this.eventTypes.size() == 1) {
            View[] viewArr = new View[1];
            EventTypeBean firstBean = CollectionsKt.firstOrNull(this.eventTypes);
            viewArr[0] = firstBean != null ? firstBean.getViewDelete() : null;
            ViewUtils.INSTANCE.setViewsVisible(this, false, viewArr);

            View[] views = new View[2];
            firstBean = CollectionsKt.firstOrNull(this.eventTypes);
            views[0] = firstBean != null ? firstBean.getViewDeleteFence() : null;
            firstBean = CollectionsKt.firstOrNull(this.eventTypes);
            views[1] = firstBean != null ? firstBean.getViewDeleteScope() : null;
            ViewUtils.INSTANCE.setViewsVisible(this, false, views);

            // Inside this branch the size is 1, so the type line is hidden.
            boolean showLine = this.eventTypes.size() > 1;
            View[] lineViews = new View[1];
            firstBean = CollectionsKt.firstOrNull(this.eventTypes);
            lineViews[0] = firstBean != null ? firstBean.getLineType() : null;
            ViewUtils.INSTANCE.setViewsVisible(this, showLine, lineViews);
        } else {
            // With several rows, each row shows its delete button and shows its type line, because
            // size is greater than one.
            for (EventTypeBean bean : this.eventTypes) {
                ViewUtils.INSTANCE.setViewsVisible(this, true, bean.getViewDelete());
                KotlinExtra.INSTANCE.setViewInVisible(this, false, bean.getViewDeleteScope(), bean.getViewDeleteFence());
                ViewUtils.INSTANCE.setViewsVisible(this, this.eventTypes.size() > 1, bean.getLineType());
            }
        }
    }

    /**
     * Each launcher forwards its result to the matching static handler, which finds the row by the
     * tag sent with the request.
     */
    public final void registerLaunchers() {
        EventTypeEditor editor = this;
        ComponentActivity host = editor.activity;
        editor.typeSelectLauncher = host != null ? host.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                r -> onTypeSelectResult(editor, r)) : null;

        host = editor.activity;
        editor.fenceSelectLauncher = host != null ? host.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                r -> onFenceSelectResult(editor, r)) : null;
    }


    /**
     * Decides the "isFence" flag sent to the fence picker.
     */
    public final boolean isFenceEnabled(EventTypeBean bean) {
        CharSequence alarmTypeId = bean.getAlarmTypeId();
        // Only type "50" makes this false, because the final test accepts any other id.
        boolean typeAllowsFence = alarmTypeId == null || alarmTypeId.length() == 0
                || Intrinsics.areEqual(bean.getAlarmTypeId(), "17")
                || Intrinsics.areEqual(bean.getAlarmTypeId(), "16")
                || Intrinsics.areEqual(bean.getAlarmTypeId(), "0")
                || !Intrinsics.areEqual(bean.getAlarmTypeId(), "50");
        boolean enabled = false;
        // Scope code "4" never selects fences, "1" always does; otherwise the type decides.
        if (!Intrinsics.areEqual(DictOptions.INSTANCE.normalizeCode(bean.getScopeBean() != null ? bean.getScopeBean().getId() : null), "4")) {
            enabled = Intrinsics.areEqual(DictOptions.INSTANCE.normalizeCode(bean.getScopeBean() != null ? bean.getScopeBean().getId() : null), "1") ? true : typeAllowsFence;
        }
        return enabled;
    }

    /**
     * Returns, in list order, the rows that have a non-empty type id.
     */
    public final List<EventTypeBean> getSelectedItems() {
        Iterable<EventTypeBean> source = this.eventTypes;
        ArrayList<EventTypeBean> selected = new ArrayList<>();

        for (EventTypeBean element : source) {
            CharSequence alarmTypeId = element.getAlarmTypeId();
            if (!(alarmTypeId == null || alarmTypeId.length() == 0)) {
                selected.add(element);
            }
        }

        return selected;
    }

    /**
     * Joins the type ids of all rows except the tagged one, each followed by a comma, so "16" and
     * "0" give "16,0,". A null id is appended as "null".
     */
    public final String getOtherCheckedTypes(String tag) {
        StringBuilder sb = new StringBuilder();
        for (EventTypeBean eventType : this.eventTypes) {
            if (!Intrinsics.areEqual(eventType.getTag(), tag)) {
                sb.append(eventType.getAlarmTypeId());
                sb.append(",");
            }
        }
        String result = sb.toString();
        return result;
    }

    /**
     * Must run while the activity can still register result launchers, which AndroidX requires
     * before it reaches STARTED.
     */
    public final void init(LinearLayout container, View addBtn, FragmentActivity hostActivity) {
        this.scopeContainer = container;
        this.addButton = addBtn;
        this.activity = hostActivity;
        this.registerLaunchers();
    }

    /**
     * Removes the row, then refreshes using the deleted bean: its detached views are updated, and
     * the listener sees the remaining list. If removal was refused at minCount, the row stays and
     * is just refreshed.
     */
    public static final void onDeleteClick(EventTypeEditor editor, View viewToRemove, Ref.ObjectRef<EventTypeBean> bean, View clickedView) {
        editor.removeItemView(viewToRemove);
        editor.refreshItem(bean.element);
    }

    public static final void onTipClick(View clickedView) {
        String tipMessage = ResourceUtils.Companion.getString(R.string.rs10616);
        ToastUtils.showLong(tipMessage);
    }

    /**
     * Sends the row's tag so onTypeSelectResult can find the row again. It also sends the other
     * rows' types and this row's current type.
     */
    public static final void openTypeSelect(EventTypeEditor editor, Ref.ObjectRef<EventTypeBean> bean, View clickedView) {
        Intent intent = new Intent(editor.context, AssociationEventTypeSelectActivity.class);
        Bundle bundle = new Bundle();

        bundle.putString("tag", bean.element.getTag());
        bundle.putString("otherCheckedType", editor.getOtherCheckedTypes(bean.element.getTag()));
        bundle.putString("lastCheckedType", bean.element.getAlarmTypeId());
        intent.putExtras(bundle);

        ActivityResultLauncher<Intent> launcher = editor.typeSelectLauncher;
        if (launcher != null) {
            launcher.launch(intent);
        }
    }

    public static final void openFenceSelect(EventTypeEditor editor, Ref.ObjectRef<EventTypeBean> bean, View clickedView) {
        Intent intent = new Intent(editor.context, AssociationEventFenceRouteSelectActivity.class);
        Bundle bundle = new Bundle();

        bundle.putString("tag", bean.element.getTag());
        // The picker's title is the current text of the fence label that updateItemViews chose.
        bundle.putString("title", ViewUtils.INSTANCE.getTrimmedText(bundle, bean.element.getLabelFence()));

        Iterable fenceRouteList = bean.element.getFenceRouteList();
        Collection checkedIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(fenceRouteList, 10));
        for (AssociationFenceRouteBean routeBean : (Iterable<AssociationFenceRouteBean>) fenceRouteList) {
            checkedIds.add(routeBean.getId());
        }
        // Chosen route ids are joined with commas, for example "3,7"; a limit of -1 means no
        // truncation.
        bundle.putString("checkedIds", CollectionsKt.joinToString(checkedIds, ",", "", "", -1, "...", null));

        bundle.putBoolean("isFence", editor.isFenceEnabled(bean.element));
        CharSequence scopeTag = bean.element.getScopeBean() != null ? bean.element.getScopeBean().getId() : null;

        // The "type" extra is the scope id when a scope is chosen, and otherwise the row's type
        // id.
        if (scopeTag == null || scopeTag.length() == 0) {
            bundle.putString("type", bean.element.getAlarmTypeId());
        } else {
            String typeValue = null;
            AssociationCommonKeyValueBean scopeBean = bean.element.getScopeBean();
            if (scopeBean != null) {
                typeValue = scopeBean.getId();
            }
            bundle.putString("type", typeValue);
        }

        intent.putExtras(bundle);
        ActivityResultLauncher<Intent> launcher = editor.fenceSelectLauncher;
        if (launcher != null) {
            launcher.launch(intent);
        }
    }

    /**
     * Opens the row's dialog with its current scope id preselected, or none.
     */
    public static final void openScopeDialog(SingleChoiceDialog dialog, Ref.ObjectRef<EventTypeBean> bean, View clickedView) {
        String title = ResourceUtils.Companion.getString(R.string.rs10452);
        AssociationCommonKeyValueBean scopeBean = bean.element.getScopeBean();
        dialog.showSingleChoice(title, scopeBean != null ? scopeBean.getId() : null);
    }
}
