/*
 * Holds two strings. The type parameter T is used by no member, and second can be set but has no
 * getter in this class.
 */
package app.calendar2;

public final class TextPair<T> {
    public String first;
    public String second;

    public final String getFirst() {
        return this.first;
    }

    public final void setFirst(String str) {
        this.first = str;
    }

    public final void setSecond(String str) {
        this.second = str;
    }
}
