/*
 * Shows a long-duration Snackbar on an activity's root content view; the private constructor
 * blocks instantiation.
 */
package com.dravovex.video.mute.utils;

import android.app.Activity;
import android.support.design.widget.Snackbar;

public class SnackbarUtils {

    private SnackbarUtils() {
    }

    public static void showSnackBar(Activity activity, String msg) {
        Snackbar.make(activity.findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG).show();
    }
}
