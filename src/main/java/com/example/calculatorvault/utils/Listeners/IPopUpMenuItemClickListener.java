/*
 * Callback for popup menu actions, with the clicked context passed as an Object.
 */
package com.example.calculatorvault.utils.Listeners;

public interface IPopUpMenuItemClickListener {
    void onItemDeleteClick(Object object);
    /**
     * Update and call default to no-ops; only delete must be implemented.
     */
    default void onItemUpdateClick(Object object){};
    default void onItemCallClick(Object object){};
}
