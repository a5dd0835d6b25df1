/*
 * Turns a masked MotionEvent action code into a readable name, for logging touch handling.
 */
package com.vallato.frame.pull.util;

import android.view.MotionEvent;

public class TouchEventUtil {


    /**
     * Expects the masked action, as from getActionMasked(); codes with no case here, including
     * pointer actions, fall through to the default branch.
     */
    public static String getTouchAction(int actionMasked) {
        String action;
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                action = "ACTION_DOWN";
                break;
            case MotionEvent.ACTION_UP:
                action = "ACTION_UP";
                break;
            case MotionEvent.ACTION_MOVE:
                action = "ACTION_MOVE";
                break;
            case MotionEvent.ACTION_CANCEL:
                action = "ACTION_CANCEL";
                break;
            case MotionEvent.ACTION_OUTSIDE:
                action = "ACTION_OUTSIDE";
                break;
            default:
                // An unmatched code keeps its number in the text, so a code of 42 gives
                // "Unknow:id=42".
                action = "Unknow:id=" + actionMasked;
                break;
        }
        return action;
    }
}
