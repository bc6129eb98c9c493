// Stand-in for androidx.databinding.DataBinderMapper (androidx.databinding:databinding-runtime),
// which the registry here does not serve. Members as the checked-in
// com.example.calculatorvault.DataBinderMapperImpl overrides them.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Turns an inflated layout into its binding object. Each module with data-binding layouts has
 * one mapper; DataBindingUtil asks the merged top-level mapper (DataBinderMapperImpl in this
 * package), which asks each module's mapper in turn.
 */
public abstract class DataBinderMapper {

  /**
   * Returns the binding for the layout whose root is view, or null when layoutId is not one of
   * this mapper's layouts.
   */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId);

  /**
   * Returns the binding for a layout inflated as several root views (a merge layout), or null
   * when this mapper has no such layout.
   */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] view, int layoutId);

  /**
   * Returns the layout id for a root tag such as "layout/activity_videos_0", or 0 if unknown.
   */
  public abstract int getLayoutId(String tag);

  /**
   * Returns the name of a bindable property id, or null if this mapper does not know it.
   */
  public abstract String convertBrIdToString(int id);

  /**
   * Mappers of the modules this one depends on. A mapper with no dependencies returns an empty
   * list.
   */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
