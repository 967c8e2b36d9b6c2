/*
 * Checks MainActivity's buttons, sounds and lifecycle under Robolectric, starting it through
 * Launch.start and reading the newest player from Launch.player. Button fields are read directly
 * from the activity, and labels are compared with string resources. The tests pin down four rules:
 * buttons start blank, a tap shows only its own name until its sound completes, a new tap releases
 * the earlier player, and pause releases the player but keeps the name.
 */
package de.obdetia.animalguess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.media.AudioManager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @SuppressWarnings("unchecked")
    private void start() throws Exception {
        // The cast is not checked at runtime; startsWithBlankButtonsAndMusicVolume is what
        // confirms that the launcher is MainActivity.
        controller = (ActivityController<MainActivity>) Launch.start();
        activity = controller.get();
    }

    /**
     * The order must match the rows of names in eachTapShowsItsOwnNameAndPlaysItsOwnSound, which
     * pairs them by index.
     */
    private Button[] buttons() {
        MainActivity a = activity;
        return new Button[] {a.bee, a.cat, a.snake, a.chicken, a.cow, a.dog, a.duck, a.eagle,
                a.elephant, a.frog, a.horse, a.lion, a.monkey, a.pig, a.sheep};
    }

    /** Only the given button shows a label, and it is the given string. */
    private void assertOnlyLabel(Button shown, int name) {
        for (Button button : buttons()) {
            // When shown is null, no button matches, so every expected label is "" and name is
            // never read. The assertion message is the button's id entry name.
            String expected = button == shown ? activity.getString(name) : "";
            assertEquals(activity.getResources().getResourceEntryName(button.getId()),
                    expected, button.getText().toString());
        }
    }

    @Test
    public void startsWithBlankButtonsAndMusicVolume() throws Exception {
        start();
        assertEquals(MainActivity.class, activity.getClass());
        assertOnlyLabel(null, 0);
        assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
    }

    @Test
    public void eachTapShowsItsOwnNameAndPlaysItsOwnSound() throws Exception {
        start();
        // Each row holds a label string and a raw sound, in the same order as buttons().
        int[][] names = {
            {R.string.biene, R.raw.bee}, {R.string.katze, R.raw.cat}, {R.string.schlange, R.raw.snake},
            {R.string.huhn, R.raw.chicken}, {R.string.kuh, R.raw.cow}, {R.string.hund, R.raw.dog},
            {R.string.ente, R.raw.duck}, {R.string.adler, R.raw.eagle}, {R.string.elefant, R.raw.elephant},
            {R.string.frosch, R.raw.frog}, {R.string.pferd, R.raw.horse}, {R.string.loewe, R.raw.lion},
            {R.string.affe, R.raw.monkey}, {R.string.schwein, R.raw.pig}, {R.string.schaf, R.raw.sheep}};
        Button[] buttons = buttons();
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            assertOnlyLabel(buttons[i], names[i][0]);
            // Launch.player is the player this click created, so its source must be this button's
            // sound, and it must already be playing.
            assertEquals(names[i][1], Launch.player.getSourceResId());
            assertEquals(State.STARTED, Launch.player.getState());
        }
    }

    @Test
    public void nameClearsWhenTheSoundEnds() throws Exception {
        start();
        activity.cow.performClick();
        // At 399 of the 400 ms the completion has not run, so the name still shows; one more
        // millisecond reaches it and clears the name.
        Launch.play(Launch.SOUND_MS - 1);
        assertOnlyLabel(activity.cow, R.string.kuh);
        Launch.play(1);
        assertOnlyLabel(null, 0);
    }

    @Test
    public void newTapReleasesTheEarlierSound() throws Exception {
        start();
        activity.cow.performClick();
        ShadowMediaPlayer cow = Launch.player;
        activity.dog.performClick();
        // END means the cow's player was released. The dog's own completion still clears its name
        // after SOUND_MS.
        assertSame(State.END, cow.getState());
        assertOnlyLabel(activity.dog, R.string.hund);
        Launch.play(Launch.SOUND_MS);
        assertOnlyLabel(null, 0);
    }

    @Test
    public void pauseReleasesTheSoundAndLeavesItsName() throws Exception {
        start();
        // A first activity runs through pause, resume and full teardown with no sound created,
        // before a fresh start that Launch.start gives a cleared player.
        controller.pause().resume().pause().stop().destroy();

        start();
        activity.cow.performClick();
        // Pausing releases the player. A released player never completes, so advancing 400 ms
        // leaves the cow's name showing.
        controller.pause();
        assertSame(State.END, Launch.player.getState());
        Launch.play(Launch.SOUND_MS);
        assertOnlyLabel(activity.cow, R.string.kuh);
        controller.resume().pause().stop().destroy();
    }
}
