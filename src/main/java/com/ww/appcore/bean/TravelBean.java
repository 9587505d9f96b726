/*
 * A serializable type with no fields or methods of its own.
 */
package com.ww.appcore.bean;

import java.io.Serializable;

public class TravelBean implements Serializable {
}
