/*
 * Declares the entry point that fills MyApplication's injected fields.
 */
package com.example.calculatorvault.myApplication;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
