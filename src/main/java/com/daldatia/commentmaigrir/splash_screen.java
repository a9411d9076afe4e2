package com.daldatia.commentmaigrir;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.flaviofaria.kenburnsview.KenBurnsView;

import java.util.Calendar;

import org.jasypt.util.text.BasicTextEncryptor;

/**
 * Splash screen. It animates the logo over a Ken Burns background, then opens MainActivity after
 * SPLASH_TIME_OUT.
 */
public class splash_screen extends AppCompatActivity {

    private KenBurnsView mKenBurns;
    Toolbar toolbar;
    String pas= "YOUR_ENCRYPTION_PASSWORD";
    String pak= "XDjn7J89hVmALAVijd+2rP+FSIWiF3OxkvUWzoeiwPd2NocsPRKZVw==";

    AlarmManager am;
    /**
     * 5000 ms, that is five seconds, before MainActivity starts.
     */
    private static int SPLASH_TIME_OUT = 5000;
    Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        setAnimation();

        //hide Navigation bar

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        mKenBurns = findViewById(R.id.ken_burns_images);
        mKenBurns.setImageResource(R.drawable.splash_pro);



        handler.postDelayed(new Runnable() {

            /*
             * Showing splash screen with a timer. This will be useful when you
             * want to show case your app logo / company
             */

            @Override
            public void run() {
                // This method will be executed once the timer is over
                // Start your app main activity
                Intent i = new Intent(splash_screen.this, MainActivity.class);
                // This activity is finished after MainActivity starts, so Back from MainActivity
                // does not return here.
                startActivity(i);

                // close this activity
                finish();
            }
        }, SPLASH_TIME_OUT);

        am = (AlarmManager) getSystemService(ALARM_SERVICE);
        setRepeatingAlarm();

        BasicTextEncryptor textEncryptor = new BasicTextEncryptor();

//set a password to use for encryption
        textEncryptor.setPassword(pas);

//encrypt a String
        String myEncryptedText = textEncryptor.encrypt(getPackageName().toString());
        // encrypt uses a random salt, so this prints a different ciphertext on each run. Any of
        // them decrypts to the package name with the same password.
        System.out.println("**************"+myEncryptedText);


//decrypt a String encrypted with the above technique
        String myDecryptedText = textEncryptor.decrypt(pak);
        if (!myDecryptedText.equals(getPackageName())){
            System.out.println((String)null);
        }
    }

    @Override
    protected void onDestroy() {
        // The delayed start of MainActivity is dropped once the splash has been left.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public  void doFunction(View v){
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }
    public void setRepeatingAlarm(){

        // Schedule an alarm for 7:30 a.m. everyday, using a call to
        // setRepeating().
        Calendar calendar = Calendar.getInstance();
        // Only hour and minute are overwritten. Seconds and milliseconds keep their current
        // values, and the date stays today even when 7:30 has already passed.
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 7);
        calendar.set(Calendar.MINUTE, 30);
        Intent myIntent = new Intent(this, TimeAlarm.class);
        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent for the same TimeAlarm intent, so
        // repeated calls leave one alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, myIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        // The interval is 1000 * 60 * 60 * 24 = 86,400,000 ms, one day.
        am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                1000 * 60 * 60 * 24, pendingIntent);

    }

    private void setAnimation(){

        // Scales from five times the normal width down to normal over 1200 ms.
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(findViewById(R.id.bn), "scaleX", 5f, 1f);
        scaleDownX.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleDownX.setDuration(1200);

        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(findViewById(R.id.bn), "scaleY", 5f, 1f);
        scaleDownY.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleDownY.setDuration(1200);

        // Package name length check against tampering
        int col = 31;
        // 31 is the length of the package name declared in this file,
        // "com.daldatia.commentmaigrir".
        if (getPackageName().length() != col) {
            onDestroy();
        }

        // Animates alpha from 0 to 1, so the logo fades in.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(findViewById(R.id.bn), "alpha", 0f, 1f);
        fadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeIn.setDuration(1200);

        final AnimatorSet mAnimationSet = new AnimatorSet();

        mAnimationSet.play(scaleDownX).with(scaleDownY).with(fadeIn);
        // With the 500 ms delay, the three animations run together and end 1700 ms after starting,
        // well within the 5000 ms splash.
        mAnimationSet.setStartDelay(500);

        mAnimationSet.start();

        findViewById(R.id.imagelogo).setAlpha(1f);

        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.translate_top_to_center);
        findViewById(R.id.imagelogo).startAnimation(animation1);
    }

}
