/*
 * Requests runtime permissions for the calling activity and reports success only when every
 * requested permission is granted. When the location flag is set, it first makes sure a location
 * provider is on. A caller runs get().init(activity), adds permissions through the builder
 * methods, optionally calls must() and sets a listener, then calls permission(). Settings screens
 * are opened through the launcher registered in init, and each return from them runs permission()
 * again, so the check and request repeat. Requests go through PermissionX, with this object as the
 * explain, forward-to-settings and result callback. All state lives in one shared instance, so
 * each init replaces the previous caller's state.
 */
package com.dalnevik.dancy.permission;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.weight.dialog.ErrorDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ApplyPermission implements RequestCallback, ExplainReasonCallback, ForwardToSettingsCallback, ActivityResultCallback<ActivityResult> {

    public static ApplyPermission instance;
    private Context context;
    private Intent intent;
    private OnPermissionListener onPermissionListener;
    /**
     * Set only in onForwardToSettings, right before the settings intent builders read it.
     */
    private String packageName;
    private ActivityResultLauncher<Intent> resultLauncher = null;
    private boolean must = false;//是否需要重复申请
    private boolean gps = false;//是否需要进行定位
    private List<String> permissions = null;


    public static ApplyPermission get() {
        if (instance == null) {
            instance = new ApplyPermission();
        }
        return instance;
    }

    /**
     * Clears every option left by the previous caller and registers a fresh result launcher. The
     * context must be a FragmentActivity. Because androidx requires registerForActivityResult
     * before the activity is started, this call belongs in onCreate or earlier.
     */
    public ApplyPermission init(Context context) {
        this.context = context;
        this.onPermissionListener = null;
        this.must = false;
        this.gps = false;
        this.permissions = new ArrayList<>();
        this.resultLauncher = ((FragmentActivity) context).registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onActivityResult);
        return this;
    }

    public ApplyPermission setListener(OnPermissionListener onPermissionListener) {
        this.onPermissionListener = onPermissionListener;
        return this;
    }


    public ApplyPermission addPermission(String permission) {
        this.permissions.add(permission);
        return this;
    }

    /**
     * Without this flag, denied permissions bring up neither an explanation dialog nor a settings
     * dialog.
     */
    public ApplyPermission must() {
        this.must = true;
        return this;
    }

    public ApplyPermission all() {
        this.permissions.add(Manifest.permission.CAMERA);
        this.permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        this.permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        this.permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        this.permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        return this;
    }

    public ApplyPermission storage() {
        this.permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        this.permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        return this;
    }

    public ApplyPermission camera() {
        this.permissions.add(Manifest.permission.CAMERA);
        return this;
    }

    //申请定位权限，申请前判断是否开启GPS
    public ApplyPermission location() {
        // The flag makes permission() check for an enabled location provider before requesting
        // anything.
        this.gps = true;
        this.permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        this.permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        return this;
    }

    /**
     * Checks state only and requests nothing. It is true when a provider is on and both coarse and
     * fine location are granted.
     */
    public boolean isLocation() {
        return isOpen() && PermissionX.isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION) && PermissionX.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    //扫描设备所需的定位权限，申请前判断是否开启GPS
    public ApplyPermission bluetooth() {
        // Sets the same flag and adds the same two permissions as location().
        this.gps = true;
        this.permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        this.permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        return this;
    }

    /**
     * Gives the same result as isLocation(), which already includes the provider check.
     */
    public boolean isBluetooth() {
        return isOpen() && isLocation();
    }

    /**
     * With the flag set and no provider on, a dialog is shown, and confirming it opens the system
     * location settings. The return lands in onActivityResult, which calls this method again, so
     * the provider check repeats. Without the flag, the request starts at once.
     */
    public void permission() {
        if(this.gps){
            if(isOpen()){
                permissionRequest();
            }else{
                ErrorDialog.showDialog(this.context, R.string.gps_prompt, R.string.authorize, s -> {
                    this.intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    resultLauncher.launch(this.intent);
                });
            }
        }else{
            permissionRequest();
        }
    }

    /**
     * Asks for the whole list in one request. PermissionX reports back through the three callback
     * methods below.
     */
    private void permissionRequest(){
        PermissionX.init((FragmentActivity) this.context)
                .permissions(this.permissions)
                .onExplainRequestReason(this)
                .onForwardToSettings(this)
                .request(this);
    }

    /**
     * True when either the GPS or the network provider is enabled, so a network-only setting
     * counts as on.
     */
    public boolean isOpen() {
        LocationManager locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);//GPS
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);//网络定位
        return gps || network;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        permission();
    }

    @Override
    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
        if (this.must) {
            // The dialog names the denied permissions by group label. Confirming starts the whole
            // flow again, provider check included.
            ErrorDialog.showDialog(this.context, R.string.permission_prompt, getPermissionsName(deniedList), s -> permission());
        }
    }

    @Override
    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
        if (this.must) {
            // Confirming opens the permission screen chosen for the device brand. If launching
            // that intent throws, the app details page is launched instead.
            ErrorDialog.showDialog(this.context, R.string.permission_prompt, R.string.open, s -> {
                // Must be set before getJumpInteint runs, because the builders put it into their
                // intents.
                this.packageName = this.context.getPackageName();
                this.intent = getJumpInteint();
                try {
                    this.resultLauncher.launch(this.intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    this.intent = getIntentSetting();
                    this.resultLauncher.launch(this.intent);
                }
            });
        }
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // Partial grants are not reported, so the listener only ever hears of full success.
        if (allGranted) {//全部权限已授权
            if (this.onPermissionListener != null) {
                this.onPermissionListener.onPermissionSuccess();
            }
        }
    }

    /**
     * Turns permission names into the labels of their permission groups, one line per distinct
     * label, in the order first met. For example, two denied permissions from the same group yield
     * a single line. A permission the package manager does not know adds no line.
     */
    public String getPermissionsName(List<String> permissions) {
        PackageManager packageManager = this.context.getPackageManager();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < permissions.size(); i++) {
            try {
                PermissionInfo permissionInfo = packageManager.getPermissionInfo(permissions.get(i), 0);
                String groupName = permissionInfo.group;
                String label = packageManager.getPermissionGroupInfo(groupName, 0).loadLabel(packageManager).toString();
                if (!labels.contains(label)) {
                    labels.add(label);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return TextUtils.join("\n", labels);
    }

    public Intent getJumpInteint() {
        // Matches Build.BRAND exactly and case-sensitively. Three spellings share one builder, and
        // any unlisted brand gets the app details page.
        switch (Build.BRAND) {
            case "HUAWEI":
            case "Huawei":
            case "HONOR": {
                return getHuaWeiIntent();
            }
            case "xiaomi": {// 小米
                return getMiuiIntent();
            }
            case "vivo": {
                return getVivoIntent();
            }
            case "OPPO": {
                return getOppoIntent();
            }
            case "Meizu": {
                return getMeizuIntent();
            }
            default: {
                return getIntentSetting();
            }
        }
    }

    /**
     * The standard app details screen for packageName, and the fallback used by the other
     * builders.
     */
    private Intent getIntentSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", this.packageName, null));
        return intent;
    }

    /**
     * Runs getprop for one system property and returns the first line of its output, or null when
     * the command or the read fails.
     */
    private static String getMiuiVersion() {
        String ver = null;
        BufferedReader bufferedReader = null;
        try {
            Process process = Runtime.getRuntime().exec("getprop " + "ro.miui.ui.version.name");
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            ver = bufferedReader.readLine();
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return ver;
    }

    private Intent getMiuiIntent() {
        String ver = getMiuiVersion();
        Intent intent = new Intent();
        // Only these four values get a vendor editor screen, with the activity name depending on
        // the value. Any other value, null included, falls back to the app details page.
        if ("V6".equals(ver) || "V7".equals(ver)) {
            intent.setAction("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
            intent.putExtra("extra_pkgname", this.packageName);
        } else if ("V8".equals(ver) || "V9".equals(ver)) {
            intent.setAction("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", this.packageName);
        } else {
            intent = getIntentSetting();
        }
        return intent;
    }

    private Intent getHuaWeiIntent() {
        Intent intent = new Intent(this.packageName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
        intent.setComponent(comp);
        return intent;
    }

    private Intent getMeizuIntent() {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", this.packageName);
        return intent;
    }

    private Intent getVivoIntent() {
        // Opens the launcher entry of another package rather than a page for this app, so
        // packageName is not passed along.
        return getLauncherIntent("com.bairenkeji.icaller");
    }

    private Intent getOppoIntent() {
        return getLauncherIntent("com.coloros.safecenter");
    }

    /**
     * An intent for the first launcher activity of the given package. Returns null when the package
     * is not installed, and the app details intent when it has no launcher activity.
     */
    private Intent getLauncherIntent(String packagename) {
        PackageInfo packageinfo = null;
        try {
            packageinfo = this.context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageinfo == null) {
            return null;
        }
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(packageinfo.packageName);
        // Every match is logged, but only the first one is used.
        List<ResolveInfo> resolveinfoList = this.context.getPackageManager().queryIntentActivities(resolveIntent, 0);
        for (int i = 0; i < resolveinfoList.size(); i++) {
            Log.e("PermissionPageManager", resolveinfoList.get(i).activityInfo.packageName + resolveinfoList.get(i).activityInfo.name);
        }
        ResolveInfo resolveinfo = resolveinfoList.isEmpty() ? null : resolveinfoList.iterator().next();
        if (resolveinfo != null) {
            String packageName = resolveinfo.activityInfo.packageName;
            String className = resolveinfo.activityInfo.name;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            ComponentName cn = new ComponentName(packageName, className);
            intent.setComponent(cn);
            return intent;
        }
        return getIntentSetting();
    }

    /**
     * Drops the listener, the launcher and the context once the activity of the last init is
     * destroyed, so it is not held; a request of an activity still alive is kept.
     */
    public void destroy() {
        // Example: screen A calls init, screen B calls init, then A is destroyed and calls this.
        // The stored context is B, which is still alive, so nothing is cleared. A context that is
        // not an Activity is always cleared.
        if (this.context instanceof Activity && !((Activity) this.context).isDestroyed()) return;
        this.onPermissionListener = null;
        this.resultLauncher = null;
        this.context = null;
    }

    /**
     * Called from onResult each time a request ends with every permission granted. There is no
     * failure callback.
     */
    public interface OnPermissionListener {
        void onPermissionSuccess();
    }

}
