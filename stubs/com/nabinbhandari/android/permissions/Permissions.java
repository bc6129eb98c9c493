// Stand-in for com.nabinbhandari.android.permissions.Permissions
// (com.nabinbhandari.android:permissions), which the registry here does not serve. Only
// check(Context, String[], String, Options, PermissionHandler), as utils/PermissionHandler.java
// calls it.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Checks runtime permissions and asks for the missing ones.
 */
public class Permissions {

  private static final AtomicInteger NEXT_REQUEST_KEY = new AtomicInteger();

  private Permissions() {
  }

  /**
   * Settings of a request. The app passes none (null) and this stand-in has no settings to offer.
   */
  public static class Options {
  }

  /**
   * Calls handler.onGranted() at once when every permission is already granted. Otherwise asks
   * the user for the missing ones and then calls onGranted() if all are granted, or
   * onDenied(context, stillDenied) if not. When rationale is given and the user has refused one
   * of the permissions before, the rationale is shown first in a dialog; cancelling it counts as
   * a refusal. The request needs a ComponentActivity (every AppCompatActivity is one), because
   * the answer comes back through its activity-result registry; from any other context the
   * missing permissions are reported as denied.
   */
  public static void check(Context context, String[] permissions, @Nullable String rationale,
      @Nullable Options options, PermissionHandler handler) {
    ArrayList<String> missing = notGranted(context, permissions);
    if (missing.isEmpty()) {
      handler.onGranted();
      return;
    }
    if (!(context instanceof ComponentActivity)) {
      handler.onDenied(context, missing);
      return;
    }
    ComponentActivity activity = (ComponentActivity) context;
    if (rationale != null && shouldShowRationale(activity, missing)) {
      new AlertDialog.Builder(activity)
          .setMessage(rationale)
          .setPositiveButton(android.R.string.ok, (dialog, which) -> request(activity, missing, handler))
          .setNegativeButton(android.R.string.cancel, (dialog, which) -> handler.onDenied(activity, missing))
          .setOnCancelListener(dialog -> handler.onDenied(activity, missing))
          .show();
      return;
    }
    request(activity, missing, handler);
  }

  private static void request(ComponentActivity activity, ArrayList<String> missing,
      PermissionHandler handler) {
    // A launcher registered without a lifecycle owner; it is removed once its one answer is in.
    @SuppressWarnings("unchecked")
    final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
    launcher[0] = activity.getActivityResultRegistry().register(
        "permissions_check#" + NEXT_REQUEST_KEY.getAndIncrement(),
        new ActivityResultContracts.RequestMultiplePermissions(),
        (Map<String, Boolean> result) -> {
          launcher[0].unregister();
          ArrayList<String> denied = notGranted(activity, missing.toArray(new String[0]));
          if (denied.isEmpty()) {
            handler.onGranted();
          } else {
            handler.onDenied(activity, denied);
          }
        });
    launcher[0].launch(missing.toArray(new String[0]));
  }

  private static ArrayList<String> notGranted(Context context, String[] permissions) {
    ArrayList<String> missing = new ArrayList<>();
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(context, permission)
          != PackageManager.PERMISSION_GRANTED) {
        missing.add(permission);
      }
    }
    return missing;
  }

  private static boolean shouldShowRationale(Activity activity, ArrayList<String> permissions) {
    for (String permission : permissions) {
      if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
        return true;
      }
    }
    return false;
  }
}
