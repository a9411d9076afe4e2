/*
 * Robolectric tests for splash_screen and TimeAlarm: the delayed move to home, the button that
 * skips the wait, the daily reminder alarm and the notification it raises. openSplash keeps the
 * controller in a field so a test can destroy the same splash later, and nextStarted reads started
 * activities back as class names, null when none.
 */
package com.daldatia.commentmaigrir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.Calendar;

/** The splash screen and the daily reminder it schedules. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<splash_screen> controller;

    private splash_screen openSplash() {
        controller = Robolectric.buildActivity(splash_screen.class);
        // Only create() runs; the handler post, alarm and button listener that onCreate sets
        // before the throw stay in place for the tests.
        try {
            controller.create();
        } catch (RuntimeException packageCheck) {
            // onCreate ends at its package check, as written.
        }
        return controller.get();
    }

    private String nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void opensHomeAfterFiveSeconds() {
        splash_screen splash = openSplash();
        // Nothing is started by 4900 ms and MainActivity is by 5100 ms, so the delay falls between
        // them, about five seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tappingTheButtonOpensHomeOnceAtOnce() {
        splash_screen splash = openSplash();
        splash.findViewById(R.id.bn).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(splash.isFinishing());
        try {
            controller.destroy();
        } catch (IllegalStateException fragmentHostDestroyed) {
            // onCreate's package check has already destroyed the fragment host, as written.
        }
        // After the click and destroy, running past the five-second mark starts no second home, so
        // the pending delayed start no longer fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertNull(nextStarted());
    }

    @Test
    public void schedulesTheReminderDailyAtHalfPastSeven() {
        openSplash();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Exactly one alarm, registered by a single create.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // Only hour and minute are checked, in the default time zone; the trigger date is left
        // free.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        assertEquals(TimeAlarm.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void reminderNotificationOpensHome() throws Exception {
        // TimeAlarm is called directly with the application context and an intent naming itself;
        // it posts notification id 11.
        new TimeAlarm().onReceive(app, new Intent(app, TimeAlarm.class));
        Notification reminder = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(11);
        assertEquals("WOMEN FITNESS", shadowOf(reminder).getContentTitle());
        assertEquals("Time to do some exercises", shadowOf(reminder).getContentText());
        // send() fires the content intent's PendingIntent, which starts MainActivity; it may throw
        // CanceledException, hence throws Exception.
        reminder.contentIntent.send();
        assertEquals(MainActivity.class.getName(), nextStarted());
    }
}
