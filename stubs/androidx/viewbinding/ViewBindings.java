// Stand-in for androidx.viewbinding.ViewBindings (androidx.databinding:viewbinding), which the
// registry here does not serve. Only findChildViewById, as the checked-in bindings call it.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * Lookups used by the generated bind(View) methods.
 */
public final class ViewBindings {

  private ViewBindings() {
  }

  /**
   * Searches the children of rootView, depth first and in child order, for a view with the given
   * id. rootView itself is not matched. Returns null when rootView has no children or no
   * descendant carries the id.
   */
  @Nullable
  public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    ViewGroup rootViewGroup = (ViewGroup) rootView;
    int childCount = rootViewGroup.getChildCount();
    for (int i = 0; i < childCount; i++) {
      // findViewById checks the child itself and then its own descendants.
      T view = rootViewGroup.getChildAt(i).findViewById(id);
      if (view != null) {
        return view;
      }
    }
    return null;
  }
}
