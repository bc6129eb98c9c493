// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding), which the
// registry here does not serve. Written from the checked-in binding classes that implement it.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A binding object that holds the views of one inflated layout. getRoot returns the layout's
 * outermost view; the binding classes narrow its type to the root's class.
 */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
