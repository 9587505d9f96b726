/*
 * Declares an empty public class that has no fields, methods or behavior.
 */
package com.ww.track;

public class DataBindingTriggerClass {
}
