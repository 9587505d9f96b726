package views;

/**
 * A view a presenter reports to.
 */
public interface BaseView {
}
