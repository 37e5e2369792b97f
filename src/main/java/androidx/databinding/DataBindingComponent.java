package androidx.databinding;

/**
 * The component that the data-binding compiler would generate; the app's layouts use no binding
 * adapters, so it has no members.
 */
public interface DataBindingComponent {
}
