// Stand-in for androidx.databinding.ViewDataBinding (androidx.databinding:databinding-runtime),
// which the registry here does not serve. Written from the checked-in *Binding / *BindingImpl
// classes: the members they call and override, and the behaviour their comments describe.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the data-binding classes. A subclass is built from an inflated layout: its constructor
 * collects the layout's views with mapBindings, passes them to the abstract binding's
 * constructor, records itself on the root (setRootTag) and marks everything dirty
 * (invalidateAll), which schedules a pass of executeBindings on the main thread.
 */
public abstract class ViewDataBinding implements ViewBinding {

  private static final String LAYOUT_TAG_PREFIX = "layout";

  private static final String BINDING_TAG_PREFIX = "binding_";

  private final View mRoot;

  /** True while a rebind is posted and has not run yet. */
  private boolean mPendingRebind;

  /** True while executeBindings runs; a rebind requested meanwhile is posted again. */
  private boolean mIsExecutingPendingBindings;

  private final Runnable mRebindRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        mPendingRebind = false;
      }
      executePendingBindings();
    }
  };

  /**
   * @param bindingComponent the component for instance binding adapters; this app has none, so
   *     it is not kept
   * @param root the root view of the inflated layout
   * @param localFieldCount the number of observable fields the subclass observes; the app's
   *     bindings have no variables and pass 0
   */
  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
  }

  /**
   * Marks every binding expression dirty and requests a rebind.
   */
  public abstract void invalidateAll();

  /**
   * Whether some binding expression is dirty and executeBindings still has to run.
   */
  public abstract boolean hasPendingBindings();

  /**
   * Sets a layout variable by its BR id. Returns whether this layout has that variable.
   */
  public abstract boolean setVariable(int variableId, @Nullable Object value);

  /**
   * Evaluates the dirty binding expressions and writes them to the views.
   */
  protected abstract void executeBindings();

  /**
   * Called when an observed field of the subclass changes. Returns whether that change makes a
   * rebind necessary. A binding that observes nothing never sees a change, so the base answer is
   * that no rebind is needed; a subclass that observes fields overrides this.
   */
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * The outermost view of the bound layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return mRoot;
  }

  /**
   * Runs executeBindings now if anything is dirty. Must be called on the main thread.
   */
  public void executePendingBindings() {
    if (mIsExecutingPendingBindings) {
      // Called from inside executeBindings: finish this pass and come back afterwards.
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    mIsExecutingPendingBindings = true;
    try {
      executeBindings();
    } finally {
      mIsExecutingPendingBindings = false;
    }
  }

  /**
   * Schedules executePendingBindings on the main thread, once however often it is asked before
   * it runs. A root that is not attached yet runs the posted pass when it is attached.
   */
  protected void requestRebind() {
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    mRoot.post(mRebindRunnable);
  }

  /**
   * Records this binding on its root view: the root's tag, which the subclass has just cleared of
   * its "layout/..." marker, becomes this binding.
   */
  protected void setRootTag(View view) {
    view.setTag(this);
  }

  /**
   * Inflates layoutId and returns its binding. With attachToParent the inflated views are added
   * to parent; otherwise parent, when given, only supplies the layout params.
   */
  protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
      int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        checkAndCastToBindingComponent(bindingComponent));
  }

  /**
   * Binds an already-inflated layout whose root is view.
   */
  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view,
        layoutId);
  }

  private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
    if (bindingComponent == null) {
      return null;
    }
    if (!(bindingComponent instanceof DataBindingComponent)) {
      throw new IllegalArgumentException("The provided bindingComponent parameter must be an "
          + "instance of DataBindingComponent, not " + bindingComponent.getClass().getName());
    }
    return (DataBindingComponent) bindingComponent;
  }

  /**
   * Collects the views of a bound layout into an array of numBindings slots. The walk visits
   * root and all its descendants, depth first in child order:
   * <ul>
   *   <li>the root's tag "layout/&lt;name&gt;_N" puts the root into slot N (0 for the layouts
   *   here);</li>
   *   <li>a tag "binding_N" puts that view into slot N;</li>
   *   <li>otherwise a view whose id viewsWithIds maps to slot N goes into slot N (the first view
   *   found with that id wins).</li>
   * </ul>
   * Slots that no view fills stay null.
   *
   * @param includes layouts included as data-binding layouts; no layout of this app includes
   *     one (the include of bottom_navigation_view is a view-binding layout, bound by its id), so
   *     the subclasses pass null
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, @Nullable IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(root, bindings, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(View view, Object[] bindings,
      @Nullable SparseIntArray viewsWithIds, boolean isRoot) {
    int index = -1;
    Object tag = view.getTag();
    if (tag instanceof String) {
      String tagString = (String) tag;
      if (isRoot && tagString.startsWith(LAYOUT_TAG_PREFIX)) {
        int underscore = tagString.lastIndexOf('_');
        if (underscore > 0) {
          index = parseIndex(tagString, underscore + 1);
        }
      } else if (tagString.startsWith(BINDING_TAG_PREFIX)) {
        index = parseIndex(tagString, BINDING_TAG_PREFIX.length());
      }
    }
    if (index < 0 && viewsWithIds != null) {
      int id = view.getId();
      if (id != View.NO_ID) {
        index = viewsWithIds.get(id, -1);
      }
    }
    if (index >= 0 && index < bindings.length && bindings[index] == null) {
      bindings[index] = view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      int count = viewGroup.getChildCount();
      for (int i = 0; i < count; i++) {
        mapBindings(viewGroup.getChildAt(i), bindings, viewsWithIds, false);
      }
    }
  }

  /**
   * Parses the decimal number that runs from start to the end of tag, or returns -1 if the rest
   * of the tag is not a number.
   */
  private static int parseIndex(String tag, int start) {
    int length = tag.length();
    if (start >= length) {
      return -1;
    }
    int value = 0;
    for (int i = start; i < length; i++) {
      char c = tag.charAt(i);
      if (c < '0' || c > '9') {
        return -1;
      }
      value = value * 10 + (c - '0');
    }
    return value;
  }

  /**
   * Describes the data-binding layouts that a layout includes. The app's layouts include none,
   * so nothing creates one and the generated sIncludes fields are null.
   */
  protected static final class IncludedLayouts {
    private IncludedLayouts() {
    }
  }
}
