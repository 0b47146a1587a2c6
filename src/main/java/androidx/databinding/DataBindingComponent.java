package androidx.databinding;

/**
 * The per-app component interface the data binding compiler writes. This app has no instance
 * binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
