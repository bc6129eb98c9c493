/*
 * Anchors a PopupMenu to a view, inflates one of two menu resources and forwards the chosen item
 * to an IPopUpMenuItemClickListener, passing the activity as the argument. The folder menu routes
 * only delete, while the contact menu routes delete and call. Any other item id is consumed
 * without a callback.
 */
package com.example.calculatorvault.utils;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.example.calculatorvault.R;
import com.example.calculatorvault.utils.Listeners.IPopUpMenuItemClickListener;

public class ShowPopupMenus {
    private static final String TAG = "ShowPopupMenus";
    public static void showPopUpMenu(Activity activity, View view , IPopUpMenuItemClickListener listener){
        PopupMenu popupMenu = new PopupMenu(activity , view);
        popupMenu.getMenuInflater().inflate(R.menu.folder_menu , popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.menu_delete:{
                        // The activity, not the clicked item, is passed, so the caller must
                        // remember which item opened the menu.
                        listener.onItemDeleteClick(activity);
                        break;
                    }
                }
                // Returning true marks every click as handled, including ids with no matching
                // case.
                return true;
            }
        });
        popupMenu.show();
    }

    public static void showContactMenu(Activity activity, View view , IPopUpMenuItemClickListener listener){
        PopupMenu popupMenu = new PopupMenu(activity , view);
        popupMenu.getMenuInflater().inflate(R.menu.contact_menu , popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.menu_delete:{
                        listener.onItemDeleteClick(activity);
                        break;
                    }
                    case R.id.menu_call :{
                        // onItemCallClick defaults to a no-op, so a listener that doesn't override
                        // it silently ignores this choice.
                        listener.onItemCallClick(activity);
                        break;
                    }

                }
                return true;
            }
        });
        popupMenu.show();
    }

}
