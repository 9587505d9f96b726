/*
 * Plain mutable holder of four ints, all zero until set.
 */
package model;

/**
 * Four int values, compared in order by {@link viewutil.ViewUtils#matchesValues}.
 */
public class IntQuad {
    public int first;
    public int second;
    public int third;
    public int fourth;
}
