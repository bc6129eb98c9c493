/*
 * Empty class with all warnings suppressed; it has no members or behavior.
 */
package com.example.calculatorvault;

@SuppressWarnings("all")
public class DataBindingTriggerClass{}
