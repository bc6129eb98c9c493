/*
 * Writes the four manager dependencies into a MyApplication's fields. The constructor, or create,
 * stores one provider per field. injectMembers pulls a value from each provider and passes it to a
 * static setter that assigns the matching field directly. The static setters can also be called on
 * their own to set a single field.
 */
package com.example.calculatorvault.myApplication;

import com.example.calculatorvault.managers.AdsManager;
import com.example.calculatorvault.managers.AppLovinManager;
import com.example.calculatorvault.managers.BillingManagerV5;
import com.example.calculatorvault.managers.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<AppLovinManager> appLovinManagerProvider;

  private final Provider<BillingManagerV5> billingManagerV5Provider;

  public MyApplication_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<AppLovinManager> appLovinManagerProvider,
      Provider<BillingManagerV5> billingManagerV5Provider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.appLovinManagerProvider = appLovinManagerProvider;
    this.billingManagerV5Provider = billingManagerV5Provider;
  }

  public static MembersInjector<MyApplication> create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AdsManager> adsManagerProvider, Provider<AppLovinManager> appLovinManagerProvider,
      Provider<BillingManagerV5> billingManagerV5Provider) {
    return new MyApplication_MembersInjector(preferenceManagerProvider, adsManagerProvider, appLovinManagerProvider, billingManagerV5Provider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // Fields are set in a fixed order: PreferenceManager first, then AdsManager, AppLovinManager
    // and BillingManagerV5. If a provider throws, the sequence stops and the later fields stay
    // unset.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
    injectAppLovinManager(instance, appLovinManagerProvider.get());
    injectBillingManagerV5(instance, billingManagerV5Provider.get());
  }

  public static void injectPreferenceManager(MyApplication instance,
      PreferenceManager preferenceManager) {
    // These are direct field writes, so the fields must not be private and must be visible within
    // this package. No null check is made, so a null from a provider is stored as it is.
    instance.preferenceManager = preferenceManager;
  }

  public static void injectAdsManager(MyApplication instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectAppLovinManager(MyApplication instance,
      AppLovinManager appLovinManager) {
    instance.appLovinManager = appLovinManager;
  }

  public static void injectBillingManagerV5(MyApplication instance,
      BillingManagerV5 billingManagerV5) {
    instance.billingManagerV5 = billingManagerV5;
  }
}
