/*
 * Robolectric tests that build the home, advice and meal-plan screens, click list rows and check
 * which activity each click starts, what each screen shows and when the meal-plan day shows its
 * interstitial. Started activities are read back in order through nextStarted, and day builds
 * diet_detail intents with the same daysnumebr key the home sends.
 */
package com.daldatia.commentmaigrir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

/** Home, the advice list and detail, and the meal-plan days. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls give each start
     * once, in order, and null when none remain.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Intent day(int index) {
        return new Intent(RuntimeEnvironment.getApplication(), diet_detail.class).putExtra("daysnumebr", index);
    }

    @Test
    public void homeRowsOpenTheirScreens() {
        ListView rows = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.listView);
        assertEquals(9, rows.getCount());
        // A null view still reaches the click listener with the position, which is all
        // MainActivity's listener reads.
        rows.performItemClick(null, 0, 0);
        assertEquals(StartActivity.class.getName(), nextStarted().getComponent().getClassName());
        rows.performItemClick(null, 1, 1);
        assertEquals(conseil_Activity.class.getName(), nextStarted().getComponent().getClassName());
        // Row 8 is the last row; 8 - 2 gives the day index 6 checked below.
        rows.performItemClick(null, 8, 8);
        Intent lastDay = nextStarted();
        assertEquals(diet_detail.class.getName(), lastDay.getComponent().getClassName());
        assertEquals(6, lastDay.getIntExtra("daysnumebr", -1));
    }

    @Test
    public void homeShowsTheDietTips() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // isShown needs the view and all its ancestors visible, so this proves TwoFragment is
        // attached once setup() returns.
        assertTrue(home.findViewById(R.id.early_mornig).isShown());
        assertTrue(text(home, R.id.early_mornig).startsWith("Detox your body"));
        assertTrue(text(home, R.id.Breakfast).contains("Bowl of oats porridge"));
        assertTrue(text(home, R.id.info).contains("Keeping yourself hydrated"));
    }

    @Test
    public void adviceRowOpensItsDetail() {
        conseil_Activity list = Robolectric.buildActivity(conseil_Activity.class).setup().get();
        ListView rows = list.findViewById(R.id.listView);
        assertEquals(13, rows.getCount());
        // A null convertView makes AdaptorAdvice inflate a fresh row.
        View row = rows.getAdapter().getView(2, null, rows);
        assertEquals("On remplace", ((TextView) row.findViewById(R.id.advice_title)).getText().toString());
        assertEquals(R.drawable.next,
                shadowOf(((ImageView) row.findViewById(R.id.advice_next)).getDrawable()).getCreatedFromResId());

        // Row 2 sends index 3, and Advice_Detail shows at index 3 the same title as row 2, so the
        // list and the advice arrays are one entry apart.
        rows.performItemClick(row, 2, 2);
        Intent detail = nextStarted();
        assertEquals(Advice_Detail.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("daysnumebr", -1));

        Advice_Detail shown = Robolectric.buildActivity(Advice_Detail.class, detail).setup().get();
        assertEquals("On remplace", shown.getTitle().toString());
        assertTrue(text(shown, R.id.advice_text).startsWith("Remplacez la crème"));
    }

    @Test
    public void dayShowsItsTitleAndThreeMeals() {
        // Index 6 is the seventh day, titled JOUR 7.
        diet_detail lastDay = Robolectric.buildActivity(diet_detail.class, day(6)).setup().get();
        assertEquals("JOUR 7", lastDay.getTitle().toString());
        assertTrue(text(lastDay, R.id.ingridient_petit).contains("2 oranges pressées"));
        assertTrue(text(lastDay, R.id.ingridient_dejeuner).contains("1 brugnon"));
        assertTrue(text(lastDay, R.id.ingridient_dinner).contains("Dés de cabillaud"));
    }

    @Test
    public void dayWithoutAnIndexShowsTheFirstDay() {
        // Extras are present but lack daysnumebr, so the screen must fall back to day 0.
        Intent noIndex = new Intent(RuntimeEnvironment.getApplication(), diet_detail.class).putExtra("other", 4);
        diet_detail firstDay = Robolectric.buildActivity(diet_detail.class, noIndex).setup().get();
        assertEquals("JOUR 1", firstDay.getTitle().toString());
        assertTrue(text(firstDay, R.id.ingridient_petit).contains("1 barquette de framboises"));
    }

    @Test
    public void dayShowsItsInterstitialOnceLoaded() {
        Robolectric.buildActivity(diet_detail.class, day(0)).setup();
        // The stub interstitial's load completes on a runnable posted to the main looper; idling
        // runs it, and exactly one InterstitialAd log line means show() ran once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void dayLeftBeforeTheLoadShowsNoInterstitial() {
        ActivityController<diet_detail> controller = Robolectric.buildActivity(diet_detail.class, day(0)).create();
        // Pausing before the looper runs means the load completes after pause: the ad ends loaded
        // but no log line appears, so a paused day must not show it.
        controller.start().resume().pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().interstitial.isLoaded());
        assertEquals(0, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void upGoesBackHome() {
        diet_detail firstDay = Robolectric.buildActivity(diet_detail.class, day(0)).setup().get();
        // true means Up was handled, and the parent it resolves is the home screen.
        assertTrue(firstDay.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home)));
        assertEquals(MainActivity.class.getName(),
                firstDay.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
