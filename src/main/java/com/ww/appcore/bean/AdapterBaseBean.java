/*
 * Generic holder pairing a list of items with an int resource ID, both public and unset by default
 * (null list, zero ID).
 */
package com.ww.appcore.bean;

import java.util.List;

public class AdapterBaseBean<M> {
    public List<M> list;
    public int resId;
}
