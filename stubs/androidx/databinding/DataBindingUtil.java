// Stand-in for androidx.databinding.DataBindingUtil (androidx.databinding:databinding-runtime),
// which the registry here does not serve. setContentView(Activity, int) and getDefaultComponent()
// as the app calls them, plus the inflate/bind steps ViewDataBinding uses.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Entry points that inflate a data-binding layout and return its binding. The binding class is
 * found through the top-level mapper (DataBinderMapperImpl in this package), which hands the
 * layout to com.example.calculatorvault.DataBinderMapperImpl; that one checks the root's tag
 * "layout/&lt;name&gt;_0".
 */
public class DataBindingUtil {

  private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

  /**
   * The component given to bindings created without one. The app declares no binding adapters
   * that need a component, so none is ever set and this stays null.
   */
  @Nullable
  private static DataBindingComponent sDefaultComponent = null;

  private DataBindingUtil() {
  }

  /**
   * The component that the generated inflate and bind methods use when none is passed.
   */
  @Nullable
  public static DataBindingComponent getDefaultComponent() {
    return sDefaultComponent;
  }

  /**
   * Sets layoutId as the activity's content view and returns the binding of the inflated layout.
   * The result has the binding class of that layout; assigning it to another binding type fails
   * with a ClassCastException.
   */
  public static <T extends ViewDataBinding> T setContentView(@NonNull Activity activity,
      @LayoutRes int layoutId) {
    activity.setContentView(layoutId);
    View decorView = activity.getWindow().getDecorView();
    // For an AppCompatActivity this is the frame that AppCompat's setContentView filled.
    ViewGroup contentView = (ViewGroup) decorView.findViewById(android.R.id.content);
    return bindToAddedViews(sDefaultComponent, contentView, 0, layoutId);
  }

  /**
   * Inflates layoutId and binds it. With a parent and attachToParent the new views are added to
   * parent and bound from there; otherwise the inflated root is bound.
   */
  static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater,
      @LayoutRes int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent bindingComponent) {
    final boolean useChildren = parent != null && attachToParent;
    final int startChildren = useChildren ? parent.getChildCount() : 0;
    final View view = inflater.inflate(layoutId, parent, attachToParent);
    if (useChildren) {
      return bindToAddedViews(bindingComponent, parent, startChildren, layoutId);
    }
    return bind(bindingComponent, view, layoutId);
  }

  /**
   * Returns the binding of the layout whose root is root, or null if no mapper knows layoutId.
   */
  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(@Nullable DataBindingComponent bindingComponent,
      View root, int layoutId) {
    return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(@Nullable DataBindingComponent bindingComponent,
      View[] roots, int layoutId) {
    return (T) sMapper.getDataBinder(bindingComponent, roots, layoutId);
  }

  /**
   * Binds the children that inflating layoutId added to parent, from index startChildren on: one
   * child is the layout's root; several are the roots of a merge layout.
   */
  private static <T extends ViewDataBinding> T bindToAddedViews(
      @Nullable DataBindingComponent component, ViewGroup parent, int startChildren,
      int layoutId) {
    final int endChildren = parent.getChildCount();
    final int childrenAdded = endChildren - startChildren;
    if (childrenAdded == 1) {
      final View childView = parent.getChildAt(endChildren - 1);
      return bind(component, childView, layoutId);
    }
    final View[] children = new View[childrenAdded];
    for (int i = 0; i < childrenAdded; i++) {
      children[i] = parent.getChildAt(i + startChildren);
    }
    return bind(component, children, layoutId);
  }
}
