// Stand-in for androidx.databinding.MergedDataBinderMapper (androidx.databinding:databinding-runtime),
// which the registry here does not serve. It is the base of the top-level mapper
// androidx.databinding.DataBinderMapperImpl in src/main/java.
package androidx.databinding;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A mapper made of other mappers. Each added mapper brings its dependencies
 * (collectDependencies) with it; a mapper class is added only once. Lookups ask the mappers in
 * the order they were added and return the first answer.
 */
public class MergedDataBinderMapper extends DataBinderMapper {

  private final Set<Class<? extends DataBinderMapper>> mExistingMappers =
      new HashSet<Class<? extends DataBinderMapper>>();

  private final List<DataBinderMapper> mMappers = new CopyOnWriteArrayList<DataBinderMapper>();

  /**
   * Adds mapper and, recursively, the mappers it depends on.
   */
  public void addMapper(DataBinderMapper mapper) {
    synchronized (mExistingMappers) {
      if (!mExistingMappers.add(mapper.getClass())) {
        return;
      }
    }
    mMappers.add(mapper);
    for (DataBinderMapper dependency : mapper.collectDependencies()) {
      addMapper(dependency);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    for (DataBinderMapper mapper : mMappers) {
      ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
      if (binding != null) {
        return binding;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    for (DataBinderMapper mapper : mMappers) {
      ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
      if (binding != null) {
        return binding;
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (DataBinderMapper mapper : mMappers) {
      int layoutId = mapper.getLayoutId(tag);
      if (layoutId != 0) {
        return layoutId;
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    for (DataBinderMapper mapper : mMappers) {
      String name = mapper.convertBrIdToString(id);
      if (name != null) {
        return name;
      }
    }
    return null;
  }
}
