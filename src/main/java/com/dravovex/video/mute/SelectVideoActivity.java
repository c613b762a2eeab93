/*
 * Opens the system video picker on first creation and passes the chosen video's URI to a viewer
 * with read access. It then closes, whether a video was picked or not.
 */
package com.dravovex.video.mute;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

/**
 * The video picker: the chosen video opens in the device's video player.
 */
public class SelectVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null only on first creation, so recreating the screen does not open a
        // second picker while the first is pending.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(data.getData(), "video/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        }
        // This also runs on cancel, so the screen never stays open empty.
        finish();
    }
}
