package androidx.databinding;

/**
 * Empty, because every binding adapter in this library is static and needs no instance.
 */
public interface DataBindingComponent {
}
