/*
 * Single-method callback that hands an untyped Object to its implementer.
 */
package com.example.calculatorvault.utils.Listeners;

public interface Listener {
    void listen(Object object);
}
