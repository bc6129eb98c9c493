/*
 * Declares the single method that injects dependencies into a MainVaultActivity.
 */
package com.example.calculatorvault.ui.myVault.activities;

public interface MainVaultActivity_GeneratedInjector {
  void injectMainVaultActivity(MainVaultActivity mainVaultActivity);
}
