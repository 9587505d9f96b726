/*
 * A single-method interface, so a lambda can supply it. The values come as varargs, so one
 * validator can check several inputs together.
 */
package app.dialog.listener;

/**
 * Checks what was typed into an input dialog; true accepts it and lets the dialog close.
 */
public interface InputValidator {
    boolean validate(String... values);
}
