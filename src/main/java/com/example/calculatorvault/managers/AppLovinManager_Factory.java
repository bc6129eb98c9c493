/*
 * Supplies AppLovinManager objects to Dagger: get reads a Context from the stored provider on each
 * call and passes it to newInstance, which calls the constructor directly.
 */
package com.example.calculatorvault.managers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLovinManager_Factory implements Factory<AppLovinManager> {
  private final Provider<Context> contextProvider;

  public AppLovinManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppLovinManager get() {
    // Every call builds a new AppLovinManager, and the factory keeps no instance.
    return newInstance(contextProvider.get());
  }

  public static AppLovinManager_Factory create(Provider<Context> contextProvider) {
    return new AppLovinManager_Factory(contextProvider);
  }

  public static AppLovinManager newInstance(Context context) {
    return new AppLovinManager(context);
  }
}
