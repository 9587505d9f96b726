/*
 * One boolean query, answered by the implementation that DomesticForeignManager selects.
 */
package com.ww.appcore.domestic_foreign.callback;

public interface IDomesticForeign {


     boolean isDomestic();


}
