/*
 * Contract for loading an item by id or a typed list keyed by a string, each reporting through a
 * callback, plus settings.
 */
package instruct3;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ItemLoader {
    boolean loadById(long itemId, Function1<? super Long, Unit> function1);

    <T> boolean loadList(String str, ArrayList<T> list, Function1<? super T, Unit> function1);

    boolean handleSettings(HashMap<String, Object> map);
}
