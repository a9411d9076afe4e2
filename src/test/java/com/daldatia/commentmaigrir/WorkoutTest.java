/*
 * Robolectric tests that drive StartActivity's timed workout by answering its start dialog,
 * advancing the main looper and tapping its buttons and menu items, then reading the countdown,
 * exercise counter, calories, video clip, break panel and cue players. Each test starts from a
 * freshly created activity and ends by clearing ShadowMediaPlayer's static state, so the media
 * info provider and players do not carry over.
 */
package com.daldatia.commentmaigrir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

/**
 * The workout screen, driven after create(): its start stops after the package check, as
 * written. Times are checked half a second away from each shown second.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {
    private StartActivity workout;

    @Before
    public void openWorkout() {
        // The host has no media decoder; every cue gets plain media info.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        workout = Robolectric.buildActivity(StartActivity.class).create().get();
    }

    @After
    public void resetMedia() {
        ShadowMediaPlayer.resetStaticState();
    }

    /**
     * The latest dialog is the start dialog; idling afterwards lets the handlers the answer starts
     * run before the test reads the screen.
     */
    private void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void tap(int id) {
        workout.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) workout.findViewById(id)).getText().toString();
    }

    private int calories() {
        return Integer.parseInt(text(R.id.txt_calories));
    }

    private String clip() {
        return shadowOf(workout.mVideoView2).getVideoURIString();
    }

    private String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Inflates the toolbar menu as the host does when it first shows the menu. */
    private Menu menu() {
        Toolbar toolbar = workout.findViewById(R.id.toolbar);
        workout.onCreateOptionsMenu(toolbar.getMenu());
        return toolbar.getMenu();
    }

    @Test
    public void yesRunsExercisesAndRestsUntilTheFinish() {
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(ShadowVideoView.START, shadowOf(workout.mVideoView2).getCurrentVideoState());
        assertTrue(clip().endsWith("/" + R.raw.mv1));
        assertEquals("1/30", text(R.id.exercice_number));

        // At 28.5 s the countdown shows 31; calories rise by 3 to 6 once between 28.5 and 29.5 s
        // and again between 48.5 and 49.5 s, not in between.
        run(28500);
        assertEquals("31", text(R.id.countTimer));
        assertEquals(0, calories());
        run(1000);
        int first = calories();
        assertTrue(first >= 3 && first <= 6);
        run(19000);
        assertEquals(first, calories());
        run(1000);
        assertTrue(calories() - first >= 3 && calories() - first <= 6);

        // 11 s more reaches 60.5 s, just past the first 60 s exercise, so the break panel replaces
        // the video.
        run(11000);
        assertEquals(View.VISIBLE, workout.findViewById(R.id.break_Relative).getVisibility());
        assertEquals(View.GONE, workout.mVideoView2.getVisibility());
        assertEquals("Il est toujours trop tôt pour abandonner.", text(R.id.quote));
        // The break runs from 60 to 81 s: at 80.5 s the counter still reads 1/30 and at 81.5 s
        // exercise 2 has started with mv2.
        run(20000);
        assertEquals("1/30", text(R.id.exercice_number));
        run(1000);
        assertEquals("2/30", text(R.id.exercice_number));
        assertEquals(View.GONE, workout.findViewById(R.id.break_Relative).getVisibility());
        assertTrue(clip().endsWith("/" + R.raw.mv2));

        // From 81 s the remaining 29 exercises and 28 breaks take 29 × 60 + 28 × 21 = 2328 s, so
        // the workout ends at 2409 s; stopping one second short leaves it at 2408.5 s, half a
        // second before.
        run((29 * 60 + 28 * 21 - 1) * 1000L);
        assertEquals("30/30", text(R.id.exercice_number));
        assertNull(nextStarted());
        run(1000);
        assertEquals(FinishExerciceActivity.class.getName(), nextStarted());
        assertTrue(workout.isFinishing());
    }

    @Test
    public void finishScreenTellsTheWorkoutIsDone() {
        FinishExerciceActivity done = Robolectric.buildActivity(FinishExerciceActivity.class).setup().get();
        assertEquals(done.getString(R.string.workout_done),
                ((TextView) done.findViewById(R.id.finish_text)).getText().toString());
    }

    @Test
    public void noLeavesTheWorkout() {
        try {
            answer(DialogInterface.BUTTON_NEGATIVE);
        } catch (IllegalStateException fragmentHostDestroyed) {
            // onCreate's package check has already destroyed the fragment host, as written.
        }
        // BUTTON_NEGATIVE clears appNotClosed, and five seconds later the countdown still reads
        // 60, so no timer was started.
        assertFalse(workout.appNotClosed);
        run(5000);
        assertEquals("60", text(R.id.countTimer));
    }

    @Test
    public void pauseKeepsTheShownSecondUntilResumed() {
        answer(DialogInterface.BUTTON_POSITIVE);
        run(5500);
        assertEquals("54", text(R.id.countTimer));
        tap(R.id.btn_pause);
        // Ten paused seconds leave the display and video paused; half a second after resuming it
        // reads 53, so the time left was carried over, not reset.
        run(10000);
        assertEquals("54", text(R.id.countTimer));
        assertEquals(ShadowVideoView.PAUSE, shadowOf(workout.mVideoView2).getCurrentVideoState());
        assertEquals(View.VISIBLE, workout.findViewById(R.id.btn_start).getVisibility());

        tap(R.id.btn_start);
        run(500);
        assertEquals("53", text(R.id.countTimer));
        assertEquals(ShadowVideoView.START, shadowOf(workout.mVideoView2).getCurrentVideoState());
        assertEquals(View.VISIBLE, workout.findViewById(R.id.btn_pause).getVisibility());
    }

    @Test
    public void previousAtTheFirstExerciseRestartsIt() {
        answer(DialogInterface.BUTTON_POSITIVE);
        run(10500);
        // Prev on exercise 1 at 10.5 s reloads mv1 with a full 60 s: half a second later it reads
        // 59, as at the very start.
        tap(R.id.btnPrev);
        run(500);
        assertEquals("1/30", text(R.id.exercice_number));
        assertEquals("59", text(R.id.countTimer));
        assertTrue(clip().endsWith("/" + R.raw.mv1));
    }

    @Test
    public void nextAfterTheLastExerciseEndsTheWorkout() {
        answer(DialogInterface.BUTTON_POSITIVE);
        // 29 taps on Next move from 1/30 to 30/30 without waiting; one more tap past the last
        // opens the finish screen.
        for (int exercise = 2; exercise <= 30; exercise++) {
            tap(R.id.btnNext);
        }
        assertEquals("30/30", text(R.id.exercice_number));
        assertTrue(clip().endsWith("/" + R.raw.mv30));
        assertNull(nextStarted());
        tap(R.id.btnNext);
        assertEquals(FinishExerciceActivity.class.getName(), nextStarted());
    }

    @Test
    public void soundToggleSwapsTheIconAndSilencesTheCuesEachReleasingTheLast() {
        Menu menu = menu();
        menu.performIdentifierAction(R.id.action_sound, 0);
        assertEquals(R.drawable.volume_off_ndicator,
                shadowOf(menu.findItem(R.id.action_sound).getIcon()).getCreatedFromResId());
        answer(DialogInterface.BUTTON_POSITIVE);
        // 57.5 s is just before the first exercise ends and 78.5 s is inside the 60 to 81 s break;
        // with sound off neither moment created mediaPlayerRest.
        run(57500);
        assertNull(workout.mediaPlayerRest);
        run(21000);
        assertNull(workout.mediaPlayerRest);

        menu.performIdentifierAction(R.id.action_sound, 0);
        assertEquals(R.drawable.volume_up_ndicator,
                shadowOf(menu.findItem(R.id.action_sound).getIcon()).getCreatedFromResId());
        // 60 s more reaches 138.5 s, near the end of exercise 2 (81 to 141 s), by when a cue has
        // created mediaPlayerRest.
        run(60000);
        assertNotNull(workout.mediaPlayerRest);
        MediaPlayer breakCue = workout.mediaPlayerRest;
        // 21 s later the next cue has run and the earlier player is in END, the state release()
        // leaves it in.
        run(21000);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(breakCue).getState());
    }

    @Test
    public void rateOpensTheStoreLink() {
        menu().performIdentifierAction(R.id.menu_rate, 0);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link carries the app's package name as its id.
        assertEquals("market://details?id=com.daldatia.commentmaigrir", store.getDataString());
    }
}
