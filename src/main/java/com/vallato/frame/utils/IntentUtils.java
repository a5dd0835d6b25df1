/*
 * Starts or finishes activities and pairs each call with overridePendingTransition, so the switch
 * plays a left, right or bottom slide. It is used through one lazily created shared instance.
 * Every method casts the Context it receives to FragmentActivity, so callers must pass an
 * activity, as the Vallato base classes do.
 */
package com.vallato.frame.utils;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.vallato.frame.R;

public class IntentUtils {


    /**
     * Created on the first getInstance call; the class has no other fields, so the shared instance
     * carries no state.
     */
    public static IntentUtils instance;

    public static IntentUtils getInstance(){
        if (instance==null){
            instance = new IntentUtils();
        }
        return instance;
    }

    /**
     * 跳转新的页面--从右边进入，左边退出
     *
     * @param activity
     * @param intent
     */
    public void startActivityLeft(Context activity, Intent intent) {
        // overridePendingTransition has to come straight after startActivity or finish; it sets
        // the enter animation of the incoming screen and the exit animation of the outgoing one.
        activity.startActivity(intent);
        ((FragmentActivity)activity).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * 跳转新的页面--从左边进入，右边退出
     *
     * @param activity
     * @param intent
     */
    public void startActivityRight(Context activity, Intent intent) {
        // Uses the push_right pair instead, so the screens slide the opposite way to
        // startActivityLeft.
        activity.startActivity(intent);
        ((FragmentActivity)activity).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * 跳转新的页面--从右边进入，左边退出
     *
     * @param activity
     * @param intent
     */
    public void startActivityForResultLeft(Context activity, Intent intent, int requestCode) {
        ((FragmentActivity)activity).startActivityForResult(intent, requestCode);
        ((FragmentActivity)activity).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * 跳转新的页面--从左边进入，右边退出
     *
     * @param activity
     * @param intent
     */
    public void startActivityForResultRight(Context activity, Intent intent, int requestCode) {
        ((FragmentActivity)activity).startActivityForResult(intent, requestCode);
        ((FragmentActivity)activity).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * 跳转新的页面--从底部进入，向底部退出
     *
     * @param activity
     * @param intent
     */
    public void startActivityBottom(Context activity, Intent intent) {
        // The push_bottom pair is also used by finishBottom, so a screen opened this way can close
        // the same way.
        activity.startActivity(intent);
        ((FragmentActivity)activity).overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    /**
     * 关闭页面 --从右边进入，左边退出
     *
     * @param activity
     */
    public void finishLeft(Context activity) {
        ((FragmentActivity)activity).finish();
        ((FragmentActivity)activity).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * 关闭页面--从左边进入，右边退出
     *
     * @param activity
     */
    public void finishRight(Context activity) {
        ((FragmentActivity)activity).finish();
        ((FragmentActivity)activity).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * 关闭页面--从底部进入，向底部退出
     *
     * @param activity
     */
    public void finishBottom(Context activity) {
        ((FragmentActivity)activity).finish();
        ((FragmentActivity)activity).overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }
}
