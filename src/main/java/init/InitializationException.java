package init;

/**
 * Thrown when initialization fails; keeps the underlying exception as its cause.
 */
public class InitializationException extends RuntimeException {

    /**
     * getCause returns this field; the superclass is given only the message, so its own cause
     * stays unset.
     */
    public Throwable cause;

    /**
     * Creates an {@link InitializationException}.
     *
     * @param message      what was being initialized
     * @param cause        the exception thrown during initialization, or null
     */
    public InitializationException(final String message, final Throwable cause) {
        // A non-null cause is added to the text, so "config" becomes "Exception while initializing
        // config: " plus cause.toString().
        super(cause != null ? "Exception while initializing " + message + ": " + cause : message);
        this.cause = cause;
    }

    /**
     * Gets the exception thrown during initialization.
     *
     */
    @Override
    public Throwable getCause() {
        return this.cause;
    }
}
