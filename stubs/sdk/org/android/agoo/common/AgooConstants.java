// Stand-in for the agoo push constants (not the real library): the intent extra that carries a
// clicked vendor-channel message.
package org.android.agoo.common;

public class AgooConstants {
    public static final String MESSAGE_BODY = "body";
}
