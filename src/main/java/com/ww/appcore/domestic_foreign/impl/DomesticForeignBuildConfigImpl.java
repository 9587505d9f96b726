/*
 * Implements IDomesticForeign with isDomestic returning the constant false, so callers always see
 * non-domestic.
 */
package com.ww.appcore.domestic_foreign.impl;

import com.ww.appcore.domestic_foreign.callback.IDomesticForeign;

public class DomesticForeignBuildConfigImpl implements IDomesticForeign {

    @Override
    public boolean isDomestic() {

        return false;

    }
}
