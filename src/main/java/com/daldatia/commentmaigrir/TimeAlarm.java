/*
 * Posts a reminder notification to exercise each time this receiver gets a broadcast. Tapping the
 * notification opens MainActivity.
 */
package com.daldatia.commentmaigrir;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;

public class TimeAlarm extends BroadcastReceiver {
    Notification myNotification;
    NotificationManager manager,nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent pendingNotificationIntent = PendingIntent.getActivity(context,
                0, new Intent(context, MainActivity.class),0);
        Notification.Builder builder = new Notification.Builder(context);

        builder.setAutoCancel(false);
        builder.setTicker("Notification");

        builder.setContentTitle("WOMEN FITNESS");
        builder.setContentText("Time to do some exercises");
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setContentIntent(pendingNotificationIntent);
        builder.setOngoing(true);
        // This later call replaces the false set above, so tapping the notification removes it.
        // setOngoing keeps it from being swiped away.
        builder.setAutoCancel(true);
        builder.setLights(Color.BLUE, 500, 500);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        myNotification = builder.build();
        // The fixed id 11 makes each new reminder replace the earlier one instead of stacking.
        manager.notify(11, myNotification);

    }
}
