/*
 * Supplies BillingManagerV5 objects to Dagger: get reads one Context from the stored provider and
 * forwards it to newInstance, which calls the one-argument constructor.
 */
package com.example.calculatorvault.managers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingManagerV5_Factory implements Factory<BillingManagerV5> {
  private final Provider<Context> contextProvider;

  public BillingManagerV5_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingManagerV5 get() {
    // A new BillingManagerV5 is created on every call, and the factory stores no result.
    return newInstance(contextProvider.get());
  }

  public static BillingManagerV5_Factory create(Provider<Context> contextProvider) {
    return new BillingManagerV5_Factory(contextProvider);
  }

  public static BillingManagerV5 newInstance(Context context) {
    return new BillingManagerV5(context);
  }
}
