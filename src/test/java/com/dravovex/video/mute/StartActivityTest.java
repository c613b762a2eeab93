/*
 * Robolectric tests of StartActivity's screen, its back-press and exit flows, and the screens it
 * opens. Each test drives the UI through clicks, dialogs and the main looper, then reads the
 * intents recorded by shadows.
 */
package com.dravovex.video.mute;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dravovex.video.mute.utils.SnackbarUtils;
import com.dravovex.video.mute.utils.SocailUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * JUnit makes a new test instance per test, so each test gets a freshly created, started and
     * resumed activity.
     */
    StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

    /**
     * Each call takes the next recorded intent off the queue, and gives null once none is left.
     */
    Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    Intent click(int id) {
        activity.findViewById(id).performClick();
        return started();
    }

    String link(Intent intent) {
        return intent.getDataString();
    }

    @Test
    public void screenOpensWithTitlesMovingAndBothStores() {
        // A marquee TextView scrolls only while selected, so these checks show each title is set
        // to move.
        for (int id : new int[]{R.id.tvFaceSwape, R.id.tvAllPixelEffect, R.id.tvPtiFlags, R.id.tvCarKeyAlarm, R.id.tvStunGun,
                R.id.tvGunSounds, R.id.tvNaturePhotoFrame, R.id.tvLovePhotoFrame, R.id.tvCameraWallScanner}) {
            assertTrue(activity.findViewById(id).isSelected());
        }
        assertTrue(activity.findViewById(R.id.svPlayStore).isShown());
        assertTrue(activity.findViewById(R.id.svAmazoneStore).isShown());
    }

    @Test
    public void moreAndEachKindOfCardOpenTheirLinks() {
        assertEquals(activity.getString(R.string.allappsweblink), link(click(R.id.ivMore)));
        // Only the product path prefix is checked; anything after it may vary.
        assertTrue(link(click(R.id.cvLovePhotoFrame)).startsWith("https://www.amazon.com/dp/B07BR2KRBN/"));
        // A Play card opens its app when it is installed, else the app's store page.
        assertEquals("https://play.google.com/store/apps/details?id=com.dravovex.gunsounds", link(click(R.id.cvGunSounds)));
        // This app is installed and has a launch intent, so openApp launches StartActivity instead
        // of the store page.
        SocailUtils.openApp(activity, activity.getPackageName());
        assertEquals(new ComponentName(activity, StartActivity.class), started().getComponent());
    }

    /**
     * Idling the main looper runs work posted by the button before the started intent is read.
     */
    Intent backAndPress(int button) {
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
        return started();
    }

    @Test
    public void backAsksToTryMoreRateOrExit() {
        // Positive opens all apps and neutral opens the review link; neither closes the screen,
        // while negative starts nothing and finishes.
        assertEquals(activity.getString(R.string.allappsweblink), link(backAndPress(DialogInterface.BUTTON_POSITIVE)));
        assertEquals(activity.getString(R.string.write_reviwe), link(backAndPress(DialogInterface.BUTTON_NEUTRAL)));
        assertFalse(activity.isFinishing());
        assertNull(backAndPress(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pressAgainExitsOnlyWithinThreeSeconds() {
        // The first press shows the toast. After three seconds the window has passed, so the
        // second press toasts again (count 2). The third press, inside the window, finishes
        // without a toast.
        activity.pressAGain();
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.pressAGain();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        activity.pressAGain();
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void amazonBrandPageNeedsTheNetwork() {
        activity.moreAppsAmazone(activity);
        assertTrue(link(started()).contains("Andrography"));
        // With no active network the helper reports offline, so nothing starts and the nointernet
        // toast shows.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.moreAppsAmazone(activity);
        assertNull(started());
        assertEquals(activity.getString(R.string.nointernet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void snackbarShowsTheMessage() {
        SnackbarUtils.showSnackBar(activity, "Saved");
        // The snackbar's view is shown on the main looper, so it is idled before the text is read.
        shadowOf(getMainLooper()).idle();
        assertEquals("Saved", ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
    }

    /**
     * Goes from the play button into SelectVideoActivity, which starts ACTION_PICK in onCreate.
     * The result is fed back, and the test returns the viewer intent, or null.
     */
    Intent pickVideo(int result, Uri video) {
        Intent play = click(R.id.ivPlay);
        assertEquals(new ComponentName(activity, SelectVideoActivity.class), play.getComponent());
        SelectVideoActivity picker = Robolectric.buildActivity(SelectVideoActivity.class, play).setup().get();
        Intent pick = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(picker).receiveResult(pick, result, new Intent().setData(video));
        assertTrue(picker.isFinishing());
        return shadowOf(picker).getNextStartedActivity();
    }

    @Test
    public void playOpensThePickedVideoOrClosesOnCancel() {
        Uri video = Uri.parse("content://media/external/video/media/7");
        assertEquals(video, pickVideo(Activity.RESULT_OK, video).getData());
        // Cancel starts no viewer even though a result intent is passed.
        assertNull(pickVideo(Activity.RESULT_CANCELED, null));
    }

    @Test
    public void myCreationListsAndPlaysTheSavedVideos() throws Exception {
        File movies = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        new File(movies, "a.mp4").createNewFile();
        new File(movies, "b.mp4").createNewFile();
        Intent gallery = click(R.id.ivMyCreation);
        assertEquals(new ComponentName(activity, GalleryActivity.class), gallery.getComponent());
        GalleryActivity screen = Robolectric.buildActivity(GalleryActivity.class, gallery).setup().get();
        // setContentView put the ListView straight into the content frame, so it is child 0.
        ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, list.getCount());
        assertEquals("b.mp4", list.getItemAtPosition(1));
        shadowOf(list).performItemClick(1);
        // The gallery started the viewer, not activity, so the intent is read from the
        // application's shadow.
        assertEquals("content://com.dravovex.video.mute.provider/movies/b.mp4",
                link(shadowOf(activity.getApplication()).getNextStartedActivity()));
    }
}
