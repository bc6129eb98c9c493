/*
 * Provides the app Context to the dependency graph. Each get() takes the Application from the
 * provider given at construction and passes it to the module's provideContext, and the static
 * provideContext does the same for callers without a factory instance.
 */
package com.example.calculatorvault.module;

import android.app.Application;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Calls MyModule.provideContext with the Application from its provider on every get(); the
 * component's @Singleton scoping decides how often that happens.
 */
public final class MyModule_ProvideContextFactory implements Factory<Context> {
  private final MyModule module;

  private final Provider<Application> applicationProvider;

  public MyModule_ProvideContextFactory(MyModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }

  public static MyModule_ProvideContextFactory create(MyModule module,
      Provider<Application> applicationProvider) {
    return new MyModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(MyModule instance, Application application) {
    // A null from the module method throws here, so no null Context is ever injected.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}
