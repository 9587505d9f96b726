/*
 * Lets Gson parse the generic BaseBean<RenewalPayModeBean> response type.
 */
package app.association

import com.google.gson.reflect.TypeToken
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.renewal.RenewalPayModeBean

/**
 * Subclassing preserves the type argument past erasure.
 */
internal class RenewalPayModeTypeToken : TypeToken<BaseBean<RenewalPayModeBean>>()
