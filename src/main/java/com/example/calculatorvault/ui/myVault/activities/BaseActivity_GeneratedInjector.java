package com.example.calculatorvault.ui.myVault.activities;

/**
 * Lets the dependency injection component fill the fields of a BaseActivity.
 */
public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
