package com.example.calculatorvault.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.single.PermissionListener;
import com.nabinbhandari.android.permissions.Permissions;

import java.util.ArrayList;

/**
 * Runtime-permission helpers of the vault. The check* methods only look at what is granted; the
 * get* methods ask for one permission through Dexter and report to the caller's listener.
 * From Android 11 (R) on, all-files access stands for the storage permissions, since the vault
 * screens ask for it first (VaultFragment sends the user to ManageStoragPermissionActivity).
 */
public class PermissionHandler {

    /**
     * Android 13 (TIRAMISU): READ/WRITE_EXTERNAL_STORAGE can no longer be granted from here on.
     */
    private static final int SDK_TIRAMISU = 33;

    /**
     * Read access to the phone's media, needed to list photos, videos and audio.
     */
    public static boolean checkReadExternalPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
            return true;
        }
        return isGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void getReadExternalStoragePermission(Activity activity, PermissionListener listener) {
        Dexter.withContext(activity)
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(listener)
                .check();
    }

    /**
     * Storage access for creating folders and moving files into the vault.
     */
    public static boolean checkPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager()
                    || isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return isGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                && isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Asks for write access; before Android 10 granting it grants the whole storage group, read
     * included.
     */
    public static void getPermissions(Activity activity, PermissionListener listener) {
        Dexter.withContext(activity)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(listener)
                .check();
    }

    public static boolean checkCameraPermission(Activity activity) {
        return isGranted(activity, Manifest.permission.CAMERA);
    }

    public static void getCameraPermission(Activity activity, PermissionListener listener) {
        Dexter.withContext(activity)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(listener)
                .check();
    }

    /**
     * Asks for the storage permissions that still apply next to all-files access and calls
     * handler.onGranted() once they are all held. From Android 13 on none of them can be granted
     * any more, and all-files access covers them, so the handler is told at once.
     */
    public static void checkForThePermissions(Activity activity,
                                              com.nabinbhandari.android.permissions.PermissionHandler handler) {
        ArrayList<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT < SDK_TIRAMISU) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        if (permissions.isEmpty()) {
            handler.onGranted();
            return;
        }
        Permissions.check(activity, permissions.toArray(new String[0]), null, null, handler);
    }

    private static boolean isGranted(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
