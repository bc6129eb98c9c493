// Stand-in for com.nabinbhandari.android.permissions.PermissionHandler
// (com.nabinbhandari.android:permissions), which the registry here does not serve. Callers
// (MainVaultActivity.kt, VaultFragment.kt) subclass it anonymously and override onGranted();
// utils/PermissionHandler.java passes it to Permissions.check and calls onGranted() itself.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Receives the outcome of {@link Permissions#check}.
 */
public abstract class PermissionHandler {

  /**
   * Every permission asked for is granted.
   */
  public abstract void onGranted();

  /**
   * Some permissions were refused. By default the user is told so with a short toast.
   *
   * @param deniedPermissions the permissions still not granted
   */
  public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    Toast.makeText(context, "Permission Denied.", Toast.LENGTH_SHORT).show();
  }
}
