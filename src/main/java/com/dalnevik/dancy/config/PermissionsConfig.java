/*
 * Bundles four Android permissions into one static array, next to two integer constants, 1 and
 * 145, defined in the same class.
 */
package com.dalnevik.dancy.config;

import android.Manifest;

public class PermissionsConfig {

    public static final String[] PERMISSIONS = new String[]{ Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE
    };

    public static final int PERMISSIONS_CONTACTS_PERM = 1;
    public static final int PERMISSION_SETTING = 145;  // 获取权限
}
