/*
 * Supplies a boolean from getAsBoolean, which may throw checked Exceptions.
 */
package util.function;

public interface ThrowingBooleanSupplier {
    boolean getAsBoolean() throws Exception;
}
