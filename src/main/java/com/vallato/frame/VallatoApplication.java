/*
 * Publishes the application through a static getter once onCreate runs. It also hands every
 * activity to ActivityManagerUtils when it is created and again when it is destroyed, so no
 * activity has to do this itself.
 */
package com.vallato.frame;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.vallato.frame.utils.ActivityManagerUtils;

/**
 * 框架Application: 保存全局实例, 并把活动的创建和销毁登记到 ActivityManagerUtils
 */
public class VallatoApplication extends Application {
    /**
     * This is null until onCreate runs, so a read before then gets null.
     */
    private static VallatoApplication appContext;

    public static VallatoApplication getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // Only creation and destruction are forwarded, and the other callbacks are left empty.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityManagerUtils.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityManagerUtils.getInstance().removeActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
