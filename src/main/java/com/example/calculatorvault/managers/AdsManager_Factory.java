/*
 * Builds AdsManager objects for Dagger. The factory keeps a Context provider and a
 * PreferenceManager provider, and each get call pulls one value from each and passes both to the
 * static newInstance helper, which calls the constructor.
 */
package com.example.calculatorvault.managers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsManager_Factory implements Factory<AdsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public AdsManager_Factory(Provider<Context> contextProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public AdsManager get() {
    // Nothing is cached here, so each call constructs a new AdsManager from whatever the two
    // providers return at that moment.
    return newInstance(contextProvider.get(), preferenceManagerProvider.get());
  }

  public static AdsManager_Factory create(Provider<Context> contextProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new AdsManager_Factory(contextProvider, preferenceManagerProvider);
  }

  public static AdsManager newInstance(Context context, PreferenceManager preferenceManager) {
    return new AdsManager(context, preferenceManager);
  }
}
