/*
 * Searches the list inside a labelled block, so running off the end leaves found null, and then
 * removes the match in place.
 */
package app.map;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MapListUtil {

    public static final MapListUtil INSTANCE = new MapListUtil();

    // Removes the first map whose value under the key equals the given value
    public static final List<Map<String, String>> removeFirstMatch(List<Map<String, String>> list, String key, String value) {
        // A null list is returned as is. Matching uses null-aware equality, so a null value
        // matches the first map that lacks the key or maps it to null. The same list object is
        // returned.
        if (list != null) {
            Map found;
            search:
            {
                Iterator iterator = list.iterator();

                Map it;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break search;
                    }

                    found = it = (Map) iterator.next();
                } while (!Intrinsics.areEqual(it.getOrDefault(key, null), value));

            }

            if (found != null) {
                list.remove(found);
            }
        }

        return list;
    }
}
