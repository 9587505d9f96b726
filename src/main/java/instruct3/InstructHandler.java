/*
 * Contract for handling an InstructBean at a network position, with one boolean-returning method
 * per input form: callback with path and params, check, simple, Bundle, map data and view holder.
 * It also takes a settings map and reports errors as a string through onError.
 */
package instruct3;

import android.os.Bundle;

import com.ixbevel.utilslibrary.MineBaseViewHolder;
import com.ww.instructlibrary.bean.InstructBean;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface InstructHandler {
    boolean handleCallback(InstructBean instructBean, int netPosition, int type, String path, HashMap<String, Object> params, Function1<? super Boolean, Unit> listener);

    boolean handleCheck(InstructBean instructBean, int netPosition);

    boolean handleSimple(InstructBean instructBean, int netPosition);

    boolean handleBundle(InstructBean instructBean, int netPosition, int type, Bundle data);

    boolean handleData(InstructBean instructBean, int netPosition, int type, HashMap<String, Object> map);

    boolean handleViewHolder(MineBaseViewHolder mineBaseViewHolder, InstructBean instructBean, int netPosition);

    boolean handleSettings(HashMap<String, Object> map);

    void onError(String str);
}
