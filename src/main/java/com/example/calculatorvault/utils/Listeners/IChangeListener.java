/*
 * Callback that ShowDialogues invokes with the new folder's name after creating it.
 */
package com.example.calculatorvault.utils.Listeners;

public interface IChangeListener {
    void onItemChangedListener(Object object);
}
