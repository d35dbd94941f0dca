// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime, not served by
// the registry): the per-call component a binding is created with.
package androidx.databinding;

public interface DataBindingComponent {
}
