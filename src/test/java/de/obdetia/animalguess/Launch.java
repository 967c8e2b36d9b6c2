/*
 * Runs the app's launcher activity under Robolectric and reports button labels and sounds, sharing
 * its setup with MainActivityTest. start must run before any tap, because it installs the fake
 * media info and the listener that keep the static player pointing at the newest
 * ShadowMediaPlayer. run and the tests read that player after each click. play moves the main
 * looper's clock so that scheduled completions fire. labels and collect walk the view tree to
 * build the printed summary.
 */
package de.obdetia.animalguess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

/**
 * Starts the app with Robolectric as its host: mvn -B -q test -Dtest=Launch -Dtap=buttonCow,buttonDog
 * This is the host's stand-in, not a test. It starts the launcher activity, taps the named buttons
 * and prints what the screen shows and which sound plays.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /** How long every sound plays here; Robolectric decodes no audio. */
    static final int SOUND_MS = 400;

    /** The player that MediaPlayer.create made last. */
    static ShadowMediaPlayer player;

    /** Starts the activity that the manifest names as launcher, through create, start and resume. */
    static ActivityController<? extends Activity> start() throws ClassNotFoundException {
        // Cleared so that a player from an earlier run in the same JVM is not taken for this one;
        // it stays null until the app creates a MediaPlayer.
        player = null;
        // Every data source reports a 400 ms duration and a preparation delay of 0, so a created
        // player can start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(SOUND_MS, 0));
        // Called for each created player, so player always holds the newest one.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
        Context context = RuntimeEnvironment.getApplication();
        // Needs the manifest to declare a launcher activity for this package; without one the
        // intent is null and the next line throws.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Lets the main looper's clock run on, as the sound plays. */
    static void play(int millis) {
        // Runs every main-looper task due within millis. For example, play(400) reaches a
        // completion scheduled 400 ms after a sound started.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void run() throws Exception {
        ActivityController<? extends Activity> controller = start();
        Activity activity = controller.get();
        Resources resources = activity.getResources();
        View screen = activity.findViewById(android.R.id.content);
        System.out.println("started " + activity.getClass().getName() + ": " + labels(screen));
        // With no tap property, the split of "" gives one empty name. That name and any empty name
        // between commas are skipped below.
        for (String name : System.getProperty("tap", "").split(",")) {
            if (name.isEmpty()) {
                continue;
            }
            // getIdentifier returns 0 for a name that has no id resource, and the lookup below
            // then finds no view to click.
            activity.findViewById(resources.getIdentifier(name, "id", activity.getPackageName())).performClick();
            // If the click created no player, this reads the previous player, or null on the first
            // tap.
            int sound = player.getSourceResId();
            System.out.println("tap " + name + ": " + labels(screen) + "; sound "
                    + resources.getResourceTypeName(sound) + "/" + resources.getResourceEntryName(sound));
        }
        // Runs the last sound to its end, so the line after it shows the labels once the
        // completion has run.
        play(SOUND_MS);
        System.out.println("sound ended: " + labels(screen));
        controller.pause().stop().destroy();
        System.out.println("paused and destroyed");
    }

    /** What every button with a non-blank label shows. */
    private static String labels(View screen) {
        StringBuilder shown = new StringBuilder();
        collect(screen, shown);
        // trim drops the trailing space that collect appends after each entry.
        return shown.length() == 0 ? "no labels" : shown.toString().trim();
    }

    /**
     * Walks the tree depth first. A labelled button is recorded as its id entry name, '=' and its
     * text, and its children are not visited. Each such button needs an id resource, or
     * getResourceEntryName throws.
     */
    private static void collect(View view, StringBuilder shown) {
        if (view instanceof Button && ((Button) view).getText().length() > 0) {
            shown.append(view.getResources().getResourceEntryName(view.getId()))
                    .append('=').append(((Button) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), shown);
            }
        }
    }
}
