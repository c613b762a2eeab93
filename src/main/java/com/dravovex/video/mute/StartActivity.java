/*
 * Acts as the launch menu: it wires click handlers for the play, gallery and more-apps icons and
 * for six cards that pass a package name to SocailUtils.openApp, loads a banner ad, and intercepts
 * the back button. The activity itself is the listener for most views and routes by view id in
 * onClick, while a separate listener field handles three cards that pass a store path instead.
 * Back presses never close the screen directly; they raise a dialog whose buttons either finish
 * the activity or open a web link taken from string resources.
 */
package com.dravovex.video.mute;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravovex.video.mute.utils.SocailUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class StartActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, otherwise every lookup
        // returns null.
        setContentView(R.layout.activity_start);

        TextView tvGunSounds = findViewById(R.id.tvGunSounds);
        TextView tvStunGun = findViewById(R.id.tvStunGun);
        TextView tvCarKeyAlarm = findViewById(R.id.tvCarKeyAlarm);
        TextView tvPtiFlags = findViewById(R.id.tvPtiFlags);
        TextView tvAllPixelEffect = findViewById(R.id.tvAllPixelEffect);
        TextView tvFaceSwape = findViewById(R.id.tvFaceSwape);

        // These three icons and the six cards below share this activity as listener; onClick tells
        // them apart by view id.
        findViewById(R.id.ivPlay).setOnClickListener(this);
        findViewById(R.id.ivMore).setOnClickListener(this);
        findViewById(R.id.ivMyCreation).setOnClickListener(this);


        findViewById(R.id.cvFaceSwape).setOnClickListener(this);
        findViewById(R.id.cvPixelEffect).setOnClickListener(this);
        findViewById(R.id.cvPtiFlags).setOnClickListener(this);
        findViewById(R.id.cvCarKeyAlarm).setOnClickListener(this);
        findViewById(R.id.cvStunGun).setOnClickListener(this);
        findViewById(R.id.cvGunSounds).setOnClickListener(this);

        // A TextView only runs a marquee while selected or focused, so selecting each label lets
        // any marquee set in the layout keep scrolling.
        tvGunSounds.setSelected(true);
        tvStunGun.setSelected(true);
        tvCarKeyAlarm.setSelected(true);
        tvPtiFlags.setSelected(true);
        tvAllPixelEffect.setSelected(true);
        tvFaceSwape.setSelected(true);

        AdView mAdView = findViewById(R.id.adView);
        // An empty request with default targeting; loadAd fetches asynchronously and does not
        // block onCreate.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        ScrollView svPlayStore = findViewById(R.id.svPlayStore);
        ScrollView svAmazoneStore = findViewById(R.id.svAmazoneStore);

        TextView tvNaturePhotoFrame = findViewById(R.id.tvNaturePhotoFrame);
        TextView tvLovePhotoFrame = findViewById(R.id.tvLovePhotoFrame);
        TextView tvCameraWallScanner = findViewById(R.id.tvCameraWallScanner);


        // These cards go to amazoneClickListener, which passes a store path to
        // SocailUtils.openAmazoneApp rather than a package name.
        findViewById(R.id.cvNaturePhotoFrame).setOnClickListener(amazoneClickListener);
        findViewById(R.id.cvLovePhotoFrame).setOnClickListener(amazoneClickListener);
        findViewById(R.id.cvCameraWallScanner).setOnClickListener(amazoneClickListener);

        tvNaturePhotoFrame.setSelected(true);
        tvLovePhotoFrame.setSelected(true);
        tvCameraWallScanner.setSelected(true);
        // Only the first store section is made visible here; svAmazoneStore keeps whatever
        // visibility the layout gives it.
        svPlayStore.setVisibility(View.VISIBLE);
    }

    /**
     * As a field initializer it is built when the activity is constructed, so it is already
     * non-null when onCreate attaches it. An id not listed falls through with no action.
     */
    View.OnClickListener amazoneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cvNaturePhotoFrame:
                    SocailUtils.openAmazoneApp(StartActivity.this, "Pixelated-Nature-Photo-Frame-Editor/dp/B07BJ3VK2B/ref=sr_1_2?s=mobile-apps&ie=UTF8&qid=1522246097&sr=1-2");
                    break;
                case R.id.cvLovePhotoFrame:
                    SocailUtils.openAmazoneApp(StartActivity.this, "dp/B07BR2KRBN/ref=sr_1_5?s=mobile-apps&ie=UTF8&qid=1522246097&sr=1-5");

                    break;
                case R.id.cvCameraWallScanner:
                    SocailUtils.openAmazoneApp(StartActivity.this, "Camera-Wall-Scanner-HD-Simulator/dp/B07BL6BS11/ref=sr_1_1?s=mobile-apps&ie=UTF8&qid=1522246097&sr=1-1");
                    break;
            }
        }
    };

    /**
     * Back-press counter for pressAGain; the Runnable that pressAGain posts sets it back to 0.
     */
    int count = 0;

    @Override
    public void onClick(View view) {
        // SelectVideoActivity and GalleryActivity start on top of this one, so backing out of them
        // returns here. An unmatched id does nothing.
        switch (view.getId()) {
            case R.id.ivPlay:
                startActivity(new Intent(this, SelectVideoActivity.class));
                break;
            case R.id.cvFaceSwape:
                SocailUtils.openApp(this, "com.dravovex.facechanger");
                break;
            case R.id.cvPixelEffect:
                SocailUtils.openApp(this, "com.dravovex.pixeleffect");
                break;
            case R.id.cvPtiFlags:
                SocailUtils.openApp(this, "com.dravovex.pti.flags");
                break;
            case R.id.cvCarKeyAlarm:
                SocailUtils.openApp(this, "com.dravovex.car.key.alarm");
                break;
            case R.id.cvStunGun:
                SocailUtils.openApp(this, "bluetooth.com.stungun");
                break;
            case R.id.cvGunSounds:
                SocailUtils.openApp(this, "com.dravovex.gunsounds");
                break;
            case R.id.ivMore:
                SocailUtils.moreApps(this);
                break;
            case R.id.ivMyCreation:
                startActivity(new Intent(this, GalleryActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default finish: the activity closes only through the dialog's No button,
        // while Yes and Rate App leave it open behind the launched link.
        tryMoreAppsDialog();
    }

    /**
     * Double-press exit: the first call makes count 1, shows a toast and schedules count = 0 after
     * 3000 ms; a second call inside that window makes count 2 and runs the default back behaviour.
     * Further calls before the reset push count past 2 and do nothing.
     */
    public void pressAGain() {
        count++;
        if (count == 1) {
            // A no-argument Handler binds to the calling thread's Looper, so the reset runs on
            // that same thread.
            Handler handler = new Handler();
            Toast.makeText(this, "Press again to exit", Toast.LENGTH_LONG).show();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    count = 0;
                }
            }, 3000);
        }
        if (count == 2) {
            super.onBackPressed();
        }
    }

    public void tryMoreAppsDialog() {
        // The builder is rebuilt on every back press, so no dialog state carries over between
        // shows.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        builder.setTitle("Exit Application");
        builder.setMessage("Would you like to try more?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                moreApps();

            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setNeutralButton("Rate App", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                rate();
            }
        });
        // Tapping outside or pressing back only cancels the dialog and leaves the activity open,
        // since no cancel listener is set.
        builder.create().show();
    }

    public void moreApps() {
        // Opens the URL held in R.string.allappsweblink with ACTION_VIEW; startActivity throws
        // ActivityNotFoundException if no app can handle it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.allappsweblink))));
    }

    public void rate() {
        // Same pattern as moreApps, using the R.string.write_reviwe link.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.write_reviwe))));
    }

    public void moreAppsAmazone(Context context) {
        // With no network it shows the R.string.nointernet toast instead of starting the view
        // intent.
        if (SocailUtils.isNetworkAvailable(context)) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.amazon.com/s/ref=bl_sr_mobile-apps?_encoding=UTF8&field-brandtextbin=Andrography&node=2350149011")));

        } else
            Toast.makeText(context, context.getResources().getString(R.string.nointernet), Toast.LENGTH_LONG).show();
    }
}
