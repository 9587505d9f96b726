/*
 * Copies CountryPrices entries into a new ArrayList via a singleton; a null or empty source yields
 * null, not an empty list.
 */
package app.map;

import com.ww.appcore.bean.renewal.CountryPrices;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PriceListCopier {
    public static final PriceListCopier instance = new PriceListCopier();

    public final ArrayList<CountryPrices> copyList(List<CountryPrices> srcList) {
        if (srcList == null || srcList.isEmpty()) {
            return null;
        }
        ArrayList<CountryPrices> destList = new ArrayList<>();
        Iterator<CountryPrices> it = srcList.iterator();
        while (it.hasNext()) {
            CountryPrices country = it.next();
            // Adds each element by reference, so both lists share the same CountryPrices objects.
            destList.add(country);
        }
        return destList;
    }
}
