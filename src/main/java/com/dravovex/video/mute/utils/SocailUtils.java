/*
 * Static helpers that open outside links through ACTION_VIEW intents and check connectivity. The
 * private constructor keeps the class from being instantiated.
 */
package com.dravovex.video.mute.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.dravovex.video.mute.R;

public class SocailUtils {

    private SocailUtils() {
    }

    public static void openApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        context.startActivity(intent);
    }

    public static void openAmazoneApp(Context context, String path) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.amazon.com/" + path)));
    }

    public static void moreApps(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.allappsweblink))));
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, giving false; a network that exists but is not
        // connected also gives false.
        return info != null && info.isConnected();
    }
}
