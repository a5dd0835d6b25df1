/*
 * Shows short or long toasts from a string or a string resource id. A null context skips the toast
 * silently, so callers such as fragments without a host need no check of their own.
 */
package com.vallato.frame.utils;

import android.content.Context;
import android.widget.Toast;

public class TostUtils {

    public static void showShortTost(Context context, String msg){
        if (context!=null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The id is resolved with context.getString, so an unknown id throws
     * Resources.NotFoundException.
     */
    public static void showShortTost(Context context, int msgRes){
        if (context!=null) {
            Toast.makeText(context, context.getString(msgRes), Toast.LENGTH_SHORT).show();
        }
    }

    public static void showLongToast(Context context, String msg){
        if (context!=null) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }

    public static void showLongToast(Context context, int msgRes){
        if (context!=null) {
            Toast.makeText(context, context.getString(msgRes), Toast.LENGTH_LONG).show();
        }
    }
}
