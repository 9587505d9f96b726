/*
 * Renders a JSON list of field changes into two side-by-side TableLayouts, putting rows for each
 * field's old value in the "before" table and for its new value in the "after" table. bind creates
 * the detail dialog helper and then calls renderChanges. renderChanges classifies each field with
 * contentTypeOf, turns its before/after values into display text with formatValues, fills detail
 * lists or the effective-time object with fillCommLists, and hands each bean to addRow.
 * Trigger-condition entries take a separate path through addTriggerConditions and the row
 * builders, which group related rows into rounded cards. Each inflated row wires its detail button
 * to onDetailClick and its content to onContentCopy.
 */
package dalvevia;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ww.appcore.bean.CommonKeyValueBean;
import com.ww.appcore.bean.EffectiveTime;
import com.ww.iopgps.R;
import com.ww.tracknew.utils.AppActions;
import com.ww.tracknew.utils.ResourceUtils;
import com.ww.tracknew.utils.associationevent.bean.AssociationChangeViewBean;
import com.ww.tracknew.utils.associationevent.bean.AssociationCommonKeyValueBean;
import com.ww.tracknew.utils.associationevent.bean.EffectiveBean;
import com.ww.tracknew.wkactivity.CustomerTimeSelectActivity;
import com.ww.databaselibrary.utils.GsonUtils;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.ww.appcore.utils.KotlinExtra;

import com.ww.tracknew.utils.dialog.DialogAssociationLogDetailHelper;
import app.text.ViewUtils;

import java.lang.reflect.Type;
import java.util.Arrays;

import kotlin.Pair;

public final class AssociationChangeTable {

    /**
     * Set only by bind; the rendering methods take their tables as arguments and never read these
     * fields.
     */
    public TableLayout beforeTable;
    public TableLayout afterTable;
    /**
     * Created in bind; while it is null, onDetailClick ignores taps on list-type and HTML rows, so
     * calling renderChanges without bind leaves those detail buttons inert.
     */
    public DialogAssociationLogDetailHelper listener;
    public final Context context;

    public AssociationChangeTable(Context context) {
        this.context = context;
    }

    /**
     * bind must run before any detail button is tapped, because it is the only place the dialog
     * helper is created; it stores the tables and then renders straight into them.
     */
    public final void bind(TableLayout before, TableLayout after, String json) {
        listener = new DialogAssociationLogDetailHelper(context);
        beforeTable = before;
        afterTable = after;
        renderChanges(before, after, json);
    }

    /* -------------------- Change rendering -------------------- */

    public final void renderChanges(TableLayout before, TableLayout after, String json) {
        // The input must be a JSON array of objects, each with string members "field" and
        // "fieldDesc" plus "before" and "after" values; a missing "field" or "fieldDesc" makes get
        // return null, and the getAsString call on it throws, ending the rendering.
        JsonArray jsArrayList = new Gson().fromJson(json, JsonArray.class);

        // Rows are appended in array order, so both tables list fields in the same sequence as the
        // JSON.
        for (JsonElement e : jsArrayList) {
            JsonObject obj = e.getAsJsonObject();
            String fieldDesc = obj.get("fieldDesc").getAsString();
            String field = obj.get("field").getAsString();

            // Trigger conditions hold an array of condition objects per side, and each object may
            // expand to several rows, so they bypass the single-row bean path below; a side whose
            // value is not an array adds nothing.
            if ("triggerConditions".equals(field)) {
                JsonArray rightArr = asJsonArrayOrNull(obj.get("before"));
                JsonArray leftArr = asJsonArrayOrNull(obj.get("after"));
                addTriggerConditions(rightArr, fieldDesc, before);
                addTriggerConditions(leftArr, fieldDesc, after);
            } else {
                AssociationChangeViewBean beansBefore = new AssociationChangeViewBean();
                AssociationChangeViewBean beansAfter = new AssociationChangeViewBean();
                // The content type decides both the row text and what the detail button opens; for
                // example "devices" maps to 4, so the first array element becomes the row text and
                // the whole array becomes the detail list.
                int type = contentTypeOf(field);

                Pair<String, String> values = formatValues(type, obj, field);

                // This must run before the detail flag is computed, because that flag reads the
                // comm list and effective time that this call fills.
                fillCommLists(type, obj, field, beansBefore, beansAfter);

                beansBefore.setShowItem(true);
                beansBefore.setField(field);
                beansBefore.setLabelName(fieldDesc);
                EffectiveTime beforeTime = beansBefore.getEventEffectiveTime();
                // The detail button is offered only for fields in hasDetail's list, and only when
                // there is something to open: a non-empty list, or an effective time not flagged
                // as empty data. For "email" the split always yields at least one entry, so its
                // list is never empty.
                beansBefore.setIsShowDetail(hasDetail(field) && (
                        !beansBefore.getCommList().isEmpty() ||
                                !ViewUtils.INSTANCE.isTrue(beforeTime != null ? Boolean.valueOf(beforeTime.isEmptyData()) : null)
                ));
                beansBefore.setContentType(type);
                beansBefore.setShowContent(values.getFirst());

                beansAfter.setShowItem(true);
                beansAfter.setField(field);
                beansAfter.setLabelName(fieldDesc);
                EffectiveTime afterTime = beansAfter.getEventEffectiveTime();
                beansAfter.setIsShowDetail(hasDetail(field) && (
                        !beansAfter.getCommList().isEmpty() ||
                                !ViewUtils.INSTANCE.isTrue(afterTime != null ? Boolean.valueOf(afterTime.isEmptyData()) : null)
                ));
                beansAfter.setContentType(type);
                beansAfter.setShowContent(values.getSecond());

                // Both beans are marked shown, so each ordinary field contributes one row to each
                // table, keeping the two tables aligned.
                addRow(beansBefore, before);
                addRow(beansAfter, after);
            }
        }
    }

    /* -------------------- Value extraction -------------------- */

    public final Pair<String, String> formatValues(int contentType, JsonObject jsonObject, String field) {
        // A missing "before" or "after" member comes back as null, and the helpers below turn null
        // into "" or a null array, so an absent value renders as empty text instead of throwing.
        JsonElement before = jsonObject.get("before");
        JsonElement after = jsonObject.get("after");

        // Plain text and HTML text types show the raw string value unchanged.
        if (contentType == 1 || contentType == 2) {
            return new Pair<>(asStringOrEmpty(before), asStringOrEmpty(after));
        }

        // For list fields only the first element is shown in the row; the full list is reached
        // through the detail button. An empty or missing array yields "".
        if (contentType == 4) {
            if ("relatedDevices".equals(field)) {
                return new Pair<>(asStringOrEmpty(firstOrNull(asJsonArrayOrNull(before))),
                        asStringOrEmpty(firstOrNull(asJsonArrayOrNull(after))));
            } else {
                return new Pair<>(asStringOrEmpty(firstOrNull(asJsonArrayOrNull(before))),
                        asStringOrEmpty(firstOrNull(asJsonArrayOrNull(after))));
            }
        }

        // The "email" value is a comma-separated string, and only its first part is shown; for
        // example "x,y" displays "x", and an empty value displays "".
        if (contentType == 44) {
            String b = asStringOrEmpty(before).split(",", -1)[0];
            String a = asStringOrEmpty(after).split(",", -1)[0];
            return new Pair<>(b, a);
        }

        // The effective time arrives as an object; its "effectiveTimeType" id is looked up in the
        // dictionary and the entry's name is shown, so an unknown id or a missing object gives
        // null text.
        if (contentType == 3) {
            JsonObject beforeObj = asJsonObjectOrNull(before);
            EffectiveBean bEffective = DictOptions.INSTANCE.findEffectiveById(
                    asStringOrEmpty(beforeObj != null ? beforeObj.get("effectiveTimeType") : null));
            String bName = bEffective != null ? bEffective.name() : null;
            JsonObject afterObj = asJsonObjectOrNull(after);
            EffectiveBean aEffective = DictOptions.INSTANCE.findEffectiveById(
                    asStringOrEmpty(afterObj != null ? afterObj.get("effectiveTimeType") : null));
            String aName = aEffective != null ? aEffective.name() : null;
            return new Pair<>(bName, aName);
        }

        // Each type-11 field maps a stored code to readable text through its own dictionary lookup
        // or resource string.
        if (contentType == 11) {
            if ("association".equals(field)) {
                AssociationCommonKeyValueBean bBean = DictOptions.INSTANCE.findOnOffById(asStringOrEmpty(before));
                String b = bBean != null ? bBean.name() : null;
                AssociationCommonKeyValueBean aBean = DictOptions.INSTANCE.findOnOffById(asStringOrEmpty(after));
                String a = aBean != null ? aBean.name() : null;
                return new Pair<>(b, a);
            }

            if ("threshold".equals(field)) {
                // An empty value shows null rather than a bare unit; otherwise the value is
                // converted by secondsToMinutes and the rs10492 resource is appended in
                // parentheses.
                String beforeText = asStringOrEmpty(before);
                String b = beforeText.length() > 0
                        ? DictOptions.INSTANCE.secondsToMinutes(beforeText) + "(" +
                        ResourceUtils.Companion.getString(R.string.rs10492) + ")"
                        : null;
                String afterText = asStringOrEmpty(after);
                String a = afterText.length() > 0
                        ? DictOptions.INSTANCE.secondsToMinutes(afterText) + "(" +
                        ResourceUtils.Companion.getString(R.string.rs10492) + ")"
                        : null;
                return new Pair<>(b, a);
            }

            // The value "1" gets rs10215 and all others, including a missing
            // value, get rs10216.
            if ("emailPush".equals(field) || "deviceEmailPush".equals(field) || "appPush".equals(field)) {
                String b = KotlinExtra.INSTANCE.extraNumber2Boolean(asStringOrEmpty(before))
                        ? ResourceUtils.Companion.getString(R.string.rs10215)
                        : ResourceUtils.Companion.getString(R.string.rs10216);
                String a = KotlinExtra.INSTANCE.extraNumber2Boolean(asStringOrEmpty(after))
                        ? ResourceUtils.Companion.getString(R.string.rs10215)
                        : ResourceUtils.Companion.getString(R.string.rs10216);
                return new Pair<>(b, a);
            }

            if ("actionType".equals(field)) {
                AssociationCommonKeyValueBean bBean = DictOptions.INSTANCE.findStateById(asStringOrEmpty(before));
                String b = bBean != null ? bBean.name() : null;
                AssociationCommonKeyValueBean aBean = DictOptions.INSTANCE.findStateById(asStringOrEmpty(after));
                String a = aBean != null ? aBean.name() : null;
                return new Pair<>(b, a);
            }

            if ("shareThreshold".equals(field)) {
                // Follows the same pattern as threshold, but converts with secondsToHours and uses
                // the hour resource as the unit.
                String beforeText = asStringOrEmpty(before);
                String b = beforeText.length() > 0
                        ? DictOptions.INSTANCE.secondsToHours(beforeText) + "(" +
                        ResourceUtils.Companion.getString(R.string.hour) + ")"
                        : null;
                String afterText = asStringOrEmpty(after);
                String a = afterText.length() > 0
                        ? DictOptions.INSTANCE.secondsToHours(afterText) + "(" +
                        ResourceUtils.Companion.getString(R.string.hour) + ")"
                        : null;
                return new Pair<>(b, a);
            }

            if ("routine".equals(field)) {
                AssociationCommonKeyValueBean bBean = DictOptions.INSTANCE.findLevelById(asStringOrEmpty(before));
                String b = bBean != null ? bBean.name() : null;
                AssociationCommonKeyValueBean aBean = DictOptions.INSTANCE.findLevelById(asStringOrEmpty(after));
                String a = aBean != null ? aBean.name() : null;
                return new Pair<>(b, a);
            }

            // Formatted the same way as the push flags above.
            if ("active".equals(field)) {
                String b = KotlinExtra.INSTANCE.extraNumber2Boolean(asStringOrEmpty(before))
                        ? ResourceUtils.Companion.getString(R.string.rs10215)
                        : ResourceUtils.Companion.getString(R.string.rs10216);
                String a = KotlinExtra.INSTANCE.extraNumber2Boolean(asStringOrEmpty(after))
                        ? ResourceUtils.Companion.getString(R.string.rs10215)
                        : ResourceUtils.Companion.getString(R.string.rs10216);
                return new Pair<>(b, a);
            }

            return new Pair<>("", "");
        }

        return new Pair<>("", "");
    }

    public final void fillCommLists(int contentType, JsonObject jsonObject, String field,
            AssociationChangeViewBean left, AssociationChangeViewBean right) {
        // Only the list types and the effective-time type carry detail data; plain text and
        // mapped-code types leave both beans untouched.
        JsonElement leftVal = jsonObject.get("before");
        JsonElement rightVal = jsonObject.get("after");

        switch (contentType) {
            case 4: {
                // Each list is cleared before filling so a reused bean does not accumulate
                // entries; each array element becomes a pair whose key and value are both the
                // element's string.
                left.getCommList().clear();
                JsonArray arrL = asJsonArrayOrNull(leftVal);
                if (arrL != null) {
                    for (JsonElement el : arrL) {
                        left.getCommList().add(new CommonKeyValueBean(asStringOrEmpty(el), asStringOrEmpty(el)));
                    }
                }

                right.getCommList().clear();
                JsonArray arrR = asJsonArrayOrNull(rightVal);
                if (arrR != null) {
                    for (JsonElement el : arrR) {
                        right.getCommList().add(new CommonKeyValueBean(asStringOrEmpty(el), asStringOrEmpty(el)));
                    }
                }
                break;
            }

            case 3: { // effectiveTime
                // The TypeToken subclass supplies the EffectiveTime type to the Gson helper; a
                // side whose value is not an object passes null to the parser.
                Type esTime = new EffectiveTimeToken().getType();
                left.setEventEffectiveTime(
                        (EffectiveTime) GsonUtils.helper.parseJsonObject(asJsonObjectOrNull(leftVal), esTime));
                right.setEventEffectiveTime(
                        (EffectiveTime) GsonUtils.helper.parseJsonObject(asJsonObjectOrNull(rightVal), esTime));
                break;
            }

            case 44: { // comma list of strings
                left.getCommList().clear();
                // Splitting with limit -1 keeps empty pieces, so "x,,y" gives three entries and an
                // empty value still gives one empty entry.
                for (String s : asStringOrEmpty(leftVal).split(",", -1)) {
                    left.getCommList().add(new CommonKeyValueBean(s, s));
                }
                right.getCommList().clear();
                for (String s : asStringOrEmpty(rightVal).split(",", -1)) {
                    right.getCommList().add(new CommonKeyValueBean(s, s));
                }
                break;
            }

            default:
                break;
        }
    }

    /* -------------------- Trigger conditions -------------------- */

    public final void addTriggerConditions(JsonArray triggers, String label, TableLayout table) {
        // A side whose value was missing or not an array arrives as null and contributes no rows.
        if (triggers == null) {
            return;
        }
        for (JsonElement e : triggers) {
            // A condition with alarmType "0" renders as a single row showing its "format" text;
            // every other condition renders up to three rows.
            if ("0".equals(getStringMember(e, "alarmType"))) {
                addRow(buildAlarmTypeRow(label, e), table);
                continue;
            }
            addRow(buildAlarmTypeNameRow(label, e), table);
            // The scope id is resolved to a dictionary entry, and the scope row's label comes from
            // that entry's id; when that gives no label, a label is taken from the alarm type code
            // instead.
            AssociationCommonKeyValueBean scopeBean = DictOptions.INSTANCE.findTypeById(getStringMember(e, "scope"));
            String scopeKey = DictOptions.INSTANCE.getLabel(scopeBean != null ? scopeBean.getId() : null);
            AssociationChangeViewBean beanRow1 = buildScopeNameRow(scopeBean, e);
            if (scopeKey == null || scopeKey.length() == 0) {
                scopeKey = DictOptions.INSTANCE.getLabelForCode(getStringMember(e, "alarmType"));
            }
            AssociationChangeViewBean beanRow2 = buildScopeBeansRow(scopeKey, e);

            // Counts how many of the two scope rows will be shown, which decides how they are
            // shaped into one card.
            int shownCount = 0;
            for (boolean shown : new boolean[]{beanRow1.isShowItem(), beanRow2.isShowItem()}) {
                if (shown) {
                    shownCount++;
                }
            }

            // When both rows are shown, the first gets the top-rounded shape and the second the
            // bottom-rounded one, so together they read as one card; when only one is shown, it
            // gets fully rounded corners. When neither is shown, addRow skips both.
            if (shownCount == 1) {
                beanRow1.setLocation(4);
            } else if (shownCount == 2) {
                beanRow1.setLocation(1);
            }
            addRow(beanRow1, table);
            if (shownCount == 1) {
                beanRow2.setLocation(4);
            } else if (shownCount == 2) {
                beanRow2.setLocation(3);
            }
            addRow(beanRow2, table);
        }
    }

    public final void addRow(AssociationChangeViewBean bean, TableLayout table) {
        ViewUtils viewUtils = ViewUtils.INSTANCE;
        // A null bean, or a bean not marked shown, adds nothing; this is how the trigger builders
        // hide empty scope rows.
        if (!viewUtils.isTrue(bean != null ? Boolean.valueOf(bean.isShowItem()) : null)) {
            return;
        }

        // The row is inflated without a parent, so any margins have to be set through the layout
        // params below.
        View rowView = LayoutInflater.from(context)
                .inflate(R.layout.item_association_change_info, null);

        viewUtils.setTextIfNotNull(rowView, (TextView) rowView.findViewById(R.id.label),
                bean != null ? bean.name() : null);
        viewUtils.setTextIfNotNull(rowView, (TextView) rowView.findViewById(R.id.content),
                bean != null ? bean.getContent() : null);
        // The detail button is visible only when the bean's detail flag is set.
        viewUtils.setViewsVisible(rowView,
                viewUtils.isTrue(bean != null ? Boolean.valueOf(bean.getIsShowDetail()) : null),
                rowView.findViewById(R.id.btn));

        // The location picks the card shape: 0 is transparent, 1 is top-rounded with a top margin,
        // 3 is bottom-rounded with a bottom margin, and 4 is fully rounded with both margins. Null
        // and other values set no background or params here.
        Integer location = bean != null ? bean.getLocation() : null;
        if (location != null) {
            switch (location) {
                case 0:
                    rowView.setBackgroundResource(R.color.bg_transparent);
                    break;
                case 1: {
                    // The 5 dp top margin separates
                    // this card from the row above.
                    TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);
                    params.topMargin = SizeUtils.dp2px(5f);
                    rowView.setLayoutParams(params);
                    rowView.setBackgroundResource(R.drawable.iter_shape_gray_top_lr);
                    break;
                }
                case 3: {
                    TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);
                    params.bottomMargin = SizeUtils.dp2px(5f);
                    rowView.setLayoutParams(params);
                    rowView.setBackgroundResource(R.drawable.iter_shape_gray_bottom_lr);
                    break;
                }
                case 4: {
                    TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);
                    params.topMargin = SizeUtils.dp2px(5f);
                    params.bottomMargin = SizeUtils.dp2px(5f);
                    rowView.setLayoutParams(params);
                    rowView.setBackgroundResource(R.drawable.iter_shape_gray_corner);
                    break;
                }
                default:
                    break;
            }
        }

        // Each lambda captures the bean, and the first also captures this table, so the static
        // handlers can reach the bean, the dialog helper and the context at click time.
        AssociationChangeTable self = this;
        KotlinExtra.INSTANCE.setViewClickListener(rowView, rowView.findViewById(R.id.btn),
                view -> onDetailClick(bean, self, view));
        KotlinExtra.INSTANCE.setViewClickListener(rowView, rowView.findViewById(R.id.content),
                view -> onContentCopy(bean, view));

        // With a null table the row is built and wired but never attached.
        if (table != null) {
            table.addView(rowView);
        }
    }

    /* -------------------- Row builders -------------------- */

    public final AssociationChangeViewBean buildAlarmTypeRow(String label, JsonElement e) {
        // Builds the single row for an alarmType "0" condition, labelled with the field
        // description and showing the condition's "format" string, with no detail button.
        AssociationChangeViewBean bean = new AssociationChangeViewBean();
        String format = getStringMember(e, "format");
        bean.setLabelName(label);
        bean.setContentType(1);
        bean.setShowContent(format);
        bean.setIsShowDetail(false);
        bean.setShowItem(true);
        return bean;
    }

    public final AssociationChangeViewBean buildScopeBeansRow(String label, JsonElement e) {
        // Builds the row listing a condition's scope members: the first member's "name" is shown,
        // and every member's id and name go into the detail list. The row is hidden when
        // "scopeBeans" is missing, is not an array, or is empty.
        AssociationChangeViewBean bean = new AssociationChangeViewBean();
        JsonArray scopeBeans = getArrayMember(e, "scopeBeans");
        bean.setLabelName(label);
        bean.setIsShowDetail(false);
        bean.setContentType(4);
        JsonElement first = firstOrNull(scopeBeans);
        bean.setShowContent(first != null ? getStringMember(first, "name") : null);
        // Sets the detail flag again, this time from the array size compared with zero, replacing
        // the false set above.
        bean.setIsShowDetail(ViewUtils.INSTANCE.parseIntValueOr(bean,
                scopeBeans != null ? Integer.valueOf(scopeBeans.size()) : null, 0) > 0);
        bean.getCommList().clear();
        if (scopeBeans != null) {
            for (JsonElement el : scopeBeans) {
                bean.getCommList().add(new CommonKeyValueBean(getStringMember(el, "id"), getStringMember(el, "name")));
            }
        }
        bean.setShowItem(!bean.getCommList().isEmpty());
        return bean;
    }

    public final AssociationChangeViewBean buildScopeNameRow(AssociationCommonKeyValueBean scope, JsonElement e) {
        // The row is shown only when the scope id matched a dictionary entry; its text is that
        // entry's name under a fixed resource label.
        AssociationChangeViewBean bean = new AssociationChangeViewBean();
        bean.setShowItem(scope != null);
        bean.setLabelName(ResourceUtils.Companion.getString(R.string.rs10452));
        bean.setIsShowDetail(false);
        bean.setContentType(1);
        bean.setShowContent(scope != null ? scope.name() : null);
        return bean;
    }

    public final AssociationChangeViewBean buildAlarmTypeNameRow(String label, JsonElement e) {
        // Marked shown, with the condition's "alarmTypeName" as content under the field
        // description.
        AssociationChangeViewBean bean = new AssociationChangeViewBean();
        bean.setShowItem(true);
        bean.setLabelName(label);
        bean.setIsShowDetail(false);
        bean.setContentType(1);
        bean.setShowContent(getStringMember(e, "alarmTypeName"));
        return bean;
    }

    /* -------------------- Content type & helpers -------------------- */

    public final int contentTypeOf(String field) {
        // Maps a field name to a content type: 4 for device arrays, 44 for the comma-separated
        // email string, 1 for plain text, 11 for coded values formatted through dictionaries or
        // resources, 2 for text opened as HTML, and 3 for the effective-time object.
        // String.valueOf turns a null field into "null", which matches no list and falls through
        // to 1.
        if (Arrays.asList("relatedDevices", "devices").contains(String.valueOf(field))) {
            return 4;
        }
        if (Arrays.asList("email").contains(String.valueOf(field))) {
            return 44;
        }
        if (Arrays.asList("eventName", "actionTitle", "format", "webhookUrl").contains(String.valueOf(field))) {
            return 1;
        }
        if (Arrays.asList(
                "association", "threshold", "emailPush", "deviceEmailPush", "appPush",
                "actionType", "shareThreshold", "routine", "active"
        ).contains(String.valueOf(field))) {
            return 11;
        }
        if (Arrays.asList("actionText").contains(String.valueOf(field))) {
            return 2;
        }
        if (Arrays.asList("effectiveTime").contains(String.valueOf(field))) {
            return 3;
        }
        return 1;
    }

    /**
     * Lists the fields whose rows may offer a detail button; renderChanges still hides the button
     * when there is nothing to open.
     */
    public final boolean hasDetail(String field) {
        return Arrays.asList("relatedDevices", "devices", "actionText", "effectiveTime", "email")
                .contains(String.valueOf(field));
    }

    /* -------------------- Click handlers -------------------- */

    public static final void onDetailClick(AssociationChangeViewBean bean, AssociationChangeTable self, View view) {
        // Dispatches on the bean's content type. List types open the comm list in the dialog
        // helper, and type 2 opens the content as HTML. Type 3 starts the time selection screen
        // with isEdit false, attaching the effective time when present. Other types do nothing.
        Integer type = bean != null ? bean.getContentType() : null;
        boolean isListLike = type != null && (type == 4 || type == 44);

        if (isListLike) {
            DialogAssociationLogDetailHelper listener = self.listener;
            if (listener != null) {
                listener.showContent(bean.getCommList());
            }
        } else if (type != null && type == 2) {
            DialogAssociationLogDetailHelper listener = self.listener;
            if (listener != null) {
                listener.showHtml(bean.getContent());
            }
        } else if (type != null && type == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("title", bean.getContent());
            bundle.putBoolean("isEdit", false);
            EffectiveTime eventEffectiveTime = bean.getEventEffectiveTime();
            if (eventEffectiveTime != null) {
                bundle.putParcelable("data", eventEffectiveTime);
            }
            AppActions.startActivityWithOptions(self.context, CustomerTimeSelectActivity.class, false, bundle);
        }
    }

    public static final void onContentCopy(AssociationChangeViewBean bean, View view) {
        // Tapping a row's content copies it to the clipboard and confirms with a short toast.
        ClipboardUtils.copyText(bean != null ? bean.getContent() : null);
        ToastUtils.showShort(ResourceUtils.Companion.getString(R.string.copied));
    }

    /* -------------------- JSON helpers -------------------- */

    private static JsonElement firstOrNull(JsonArray array) {
        // Returns null for a missing or empty array, so callers can pass the result straight to
        // asStringOrEmpty.
        return array == null || array.size() == 0 ? null : array.get(0);
    }

    public final JsonArray asJsonArrayOrNull(JsonElement e) {
        // Any failure, including a null element or a non-array value, is caught and turned into
        // null; callers rely on this to treat missing JSON members as absent.
        try {
            return e.getAsJsonArray();
        } catch (Exception ex) {
            return null;
        }
    }

    public final JsonArray getArrayMember(JsonElement e, String key) {
        // Returns null unless the element is an object whose member under the key is an array.
        JsonArray array = null;
        if (e != null) {
            try {
                JsonObject obj = asJsonObjectOrNull(e);
                if (obj != null) {
                    JsonElement member = obj.get(key);
                    if (member != null) {
                        array = asJsonArrayOrNull(member);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return array;
    }

    public final JsonObject asJsonObjectOrNull(JsonElement e) {
        // Null and non-object inputs yield null instead of throwing.
        try {
            return e.getAsJsonObject();
        } catch (Exception ex) {
            return null;
        }
    }

    public final String asStringOrEmpty(JsonElement e) {
        // A null element, JSON null, or any value Gson cannot read as a string becomes ""; a JSON
        // number comes back as its text.
        try {
            return e.getAsString();
        } catch (Exception ex) {
            return "";
        }
    }

    public final String getStringMember(JsonElement e, String key) {
        // Reads one member as a string, returning "" when the element is not an object or the
        // member is missing.
        try {
            JsonObject obj = asJsonObjectOrNull(e);
            return asStringOrEmpty(obj != null ? obj.get(key) : null);
        } catch (Exception ex) {
            return "";
        }
    }
}
