/*
 * Carries an integer event code plus an optional payload; the one-argument constructor leaves data
 * null.
 */
package eventbus;

public class EventMessage<T> {
    public int code;
    public T data;

    public EventMessage(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }
}
