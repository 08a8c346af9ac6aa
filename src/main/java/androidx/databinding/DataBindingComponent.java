package androidx.databinding;

/**
 * Written by the data-binding compiler in an app build; this project binds no adapters of its own,
 * so it is empty.
 */
public interface DataBindingComponent {
}
