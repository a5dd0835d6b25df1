package androidx.databinding;

/**
 * Stands in for the androidx data-binding runtime: the component interface that the binding
 * compiler generates; the app declares no binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
