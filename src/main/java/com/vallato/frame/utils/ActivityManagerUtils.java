/*
 * A process-wide registry of live activities, reached through the lazily created getInstance().
 * Activities enter and leave through addActivity and removeActivity, and the bulk methods finish
 * or recreate every registered activity, or all but one class.
 */
package com.vallato.frame.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动管理: 记录当前存在的活动 (由 VallatoApplication 登记)
 */
public class ActivityManagerUtils {
    /**
     * Created on the first getInstance() call and kept in a static field for the rest of the
     * process.
     */
    private static ActivityManagerUtils instance;
    /**
     * Holds strong references to the activities until removeActivity is called for each.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManagerUtils getInstance() {
        if (instance == null) {
            instance = new ActivityManagerUtils();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭除 cls 外的所有活动
     */
    public void keepActivity(Class<?> cls) {
        // Loops over a copy, so addActivity or removeActivity calls made while activities finish
        // cannot cause a ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // Compares exact classes, so an activity whose class is a subclass of cls is still
            // finished.
            if (activity.getClass() != cls) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有活动
     */
    public void finishActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * 重建所有活动 (切换语言)
     */
    public void activityRecreate() {
        // Loops over a copy, as recreating can change the registered list during the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.recreate();
        }
    }
}
