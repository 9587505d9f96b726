/*
 * Publishes a fixed set of string resource IDs from the library's generated R class. Callers can
 * read them as static constants or through instance getters on the shared INSTANCE object. Each
 * getter returns the static field of the same name, so the two forms always agree. The values are
 * read once, when the class is initialised.
 */
package instruct2;

import com.ww.instructlibrary.R;

public final class InstructResources {

    /**
     * There is no declared constructor, so the implicit public one still allows other instances;
     * these behave the same, because every getter reads a static field.
     */
    public static final InstructResources INSTANCE = new InstructResources();

    /**
     * Each field name repeats the resource key without the instruct_ prefix; for example,
     * rs10021Id reads R.string.instruct_rs10021.
     */
    public static final int rs10021Id = R.string.instruct_rs10021;
    public static final int rs10101Id = R.string.instruct_rs10101;
    public static final int rs10052Id = R.string.instruct_rs10052;
    public static final int tipsSosId = R.string.instruct_tips_sos;
    public static final int tipsCenterPhoneSettingId = R.string.instruct_tips_center_phone_setting;
    public static final int confirmSelectedId = R.string.instruct_confirm_selected;
    public static final int rs10100Id = R.string.instruct_rs10100;
    public static final int rs10112Id = R.string.instruct_rs10112;
    public static final int rs10113Id = R.string.instruct_rs10113;
    /**
     * The field is spelled cancelId, but it points at the resource named instruct_cancle, so a
     * search by resource name needs that spelling.
     */
    public static final int cancelId = R.string.instruct_cancle;
    public static final int rs10120Id = R.string.instruct_rs10120;
    public static final int rs10121Id = R.string.instruct_rs10121;
    public static final int rs10122Id = R.string.instruct_rs10122;
    public static final int rs10109Id = R.string.instruct_rs10109;
    public static final int imeiId = R.string.instruct_imei;
    public static final int rs10110Id = R.string.instruct_rs10110;
    public static final int rs10111Id = R.string.instruct_rs10111;
    public static final int rs10116Id = R.string.instruct_rs10116;
    public static final int rs10117Id = R.string.instruct_rs10117;
    public static final int rs10118Id = R.string.instruct_rs10118;
    public static final int rs10119Id = R.string.instruct_rs10119;
    public static final int rs100331Id = R.string.instruct_rs100331;
    public static final int tipsId = R.string.instruct_tips;
    public static final int sureId = R.string.instruct_sure;

    /**
     * The getters are final and take no arguments. Adding a string means adding both a static
     * field above and a matching getter here.
     */
    public final int getRs10021Id() {
        return rs10021Id;
    }

    public final int getRs10101Id() {
        return rs10101Id;
    }

    public final int getRs10052Id() {
        return rs10052Id;
    }

    public final int getTipsSosId() {
        return tipsSosId;
    }

    public final int getTipsCenterPhoneSettingId() {
        return tipsCenterPhoneSettingId;
    }

    public final int getConfirmSelectedId() {
        return confirmSelectedId;
    }

    public final int getRs10100Id() {
        return rs10100Id;
    }

    public final int getRs10112Id() {
        return rs10112Id;
    }

    public final int getRs10113Id() {
        return rs10113Id;
    }

    public final int getCancelId() {
        return cancelId;
    }

    public final int getRs10120Id() {
        return rs10120Id;
    }

    public final int getRs10121Id() {
        return rs10121Id;
    }

    public final int getRs10122Id() {
        return rs10122Id;
    }

    public final int getRs10109Id() {
        return rs10109Id;
    }

    public final int getImeiId() {
        return imeiId;
    }

    public final int getRs10110Id() {
        return rs10110Id;
    }

    public final int getRs10111Id() {
        return rs10111Id;
    }

    public final int getRs10116Id() {
        return rs10116Id;
    }

    public final int getRs10117Id() {
        return rs10117Id;
    }

    public final int getRs10118Id() {
        return rs10118Id;
    }

    public final int getRs10119Id() {
        return rs10119Id;
    }

    public final int getRs100331Id() {
        return rs100331Id;
    }

    public final int getTipsId() {
        return tipsId;
    }

    public final int getSureId() {
        return sureId;
    }
}
