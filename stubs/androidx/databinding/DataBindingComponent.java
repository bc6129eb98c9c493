// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler normally
// generates into the app. No compiler runs here, so it is written by hand.
package androidx.databinding;

/**
 * Supplies the instances that instance (non-static) binding adapters need. This app declares no
 * binding adapters, so the component has nothing to supply and every binding is created with a
 * null component (see DataBindingUtil.getDefaultComponent).
 */
public interface DataBindingComponent {
}
