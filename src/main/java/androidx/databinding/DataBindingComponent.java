package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the component handed to bindings. No
 * binding adapter of the app is an instance method, so it has no members.
 */
public interface DataBindingComponent {
}
