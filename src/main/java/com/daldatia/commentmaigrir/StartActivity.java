/*
 * Runs a guided workout through 30 exercise videos, alternating a 60-second exercise countdown
 * with a 21-second rest countdown that shows a quote. The "Oui" button of the opening dialog
 * starts the first exercise timer and video. When an exercise timer finishes, restTimeView starts
 * a rest timer, and the rest timer's onFinish calls ExercisingView to advance Numero and start the
 * next exercise; at the last index, finished() opens FinishExerciceActivity instead. Both timer
 * constructors write the shared countDownName, which pauseAction reads to choose which timer to
 * cancel or rebuild. The Next and Prev buttons reset the once-per-countdown cue flags and restart
 * the exercise timer at the new index, and interstitial ads are shown at fixed exercise indices.
 */
package com.daldatia.commentmaigrir;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

import org.jasypt.util.text.BasicTextEncryptor;

public class StartActivity extends AppCompatActivity
{
    /**
     * Remaining seconds copied from TIME_VIEW when the user pauses. Resuming parses it back with
     * Integer.parseInt, which works because both onTick methods write only a whole number there.
     */
    public String time;
    /**
     * Length of each exercise countdown in seconds. It is multiplied by 1000 wherever a
     * MyCountDownTimer is built.
     */
    final int ExerciseDuration = 60;
    /**
     * Length of each rest countdown in seconds. The "let's start again" cue and the button lock
     * happen at the 3-second mark of this span.
     */
    final int restDuration=21;
    /**
     * Stays null until the first rest begins, which is why every cancel of this timer is guarded
     * by a null check.
     */
    public MyCountDownTimerRest countRest;
    public CountDownTimer countStartExercise;
    public String[] QUOTES;
    RelativeLayout QuoteRelative;
    public TextView TIME_VIEW;
    public ProgressBar mprogressBar;
    TextView CALORIE, QUOTE;
    TextView exerciseNum;
    /**
     * Holds "exercise" or "rest" from whichever timer was constructed last. Each start path
     * constructs its timer just before starting it, so the value matches the running countdown.
     */
    String countDownName;
    MediaPlayer AreyouReadey,mediaPlayerRest,startNewExercise, startEncouragee;
    ImageButton btnPause, btnStart,btnNext,btnPrev;
    VideoView mVideoView2;
    String[] uriPath2;
    Uri uri2;
    boolean adsone = false;
    boolean adstwo =false;
    String pas = "gts78hgsl9687sl";
    String  pak = "XDjn7J89hVmALAVijd+2rP+FSIWiF3OxkvUWzoeiwPd2NocsPRKZVw==";
    boolean adsNumberTwo = false;
    boolean adsNumberone = false;
    boolean adsNumberThree = false;
    boolean adsONoPEN = false;
    /**
     * The three cue flags hold "no" until their cue fires once in a countdown and are set back to
     * "no" when a countdown ends or the user skips. The 3-second flag is also set inside restSound
     * and letsStartAgain.
     */
    String cueAt30Fired="no";
    String cueAt10Fired="no";
    String cueAt3Fired="no";

    public int id_motivation=0;
    public String isExercising ="no";
    InterstitialAd interstitial;
    public int[] encourage;
    private AdView mAdView;
    /**
     * Running calorie total shown in CALORIE. updateCalorie adds to it and nothing resets it
     * during the session.
     */
    int Cal=0;
    String testleststart="no";
    /**
     * Zero-based index of the current exercise. It indexes both uriPath2 and QUOTES, and it is
     * shown to the user as Numero+1.
     */
    int Numero=0;
    public int PROGRESS;
    private String testoneTwo="yes";
    /**
     * Toggled between "true" and "false" from the toolbar sound item. Only the break and restart
     * voice cues check it.
     */
    public String SoundActivated="true";
    /**
     * "start" means a countdown is running and the Pause button is shown; "pause" means the user
     * has stopped it.
     */
    String state="start";
    final Context context=this;
    boolean testSound=true;
    public int INDICE_Encourage=0;
    /**
     * Cleared when the user backs out or the activity is destroyed, so displayInterstitial shows
     * no ad after that point.
     */
    boolean appNotClosed=true;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        // Base for android.resource URIs. Appending a raw resource id gives a URI that the
        // VideoView can play from the app's own package.
        String path="android.resource://"+getApplicationContext().getPackageName()+"/";

        // The order here is the exercise order. Its length gives the "/30" label and the last index.
        uriPath2= new String[]{
                path+R.raw.mv1,
                path+R.raw.mv2,
                path+R.raw.mv3,
                path+R.raw.mv4,
                path+R.raw.mv5,
                path+R.raw.mv6,
                path+R.raw.mv7,
                path+R.raw.mv8,
                path+R.raw.mv9,
                path+R.raw.mv10,
                path+R.raw.mv11,
                path+R.raw.mv12,
                path+R.raw.mv13,
                path+R.raw.mv14,
                path+R.raw.mv15,
                path+R.raw.mv16,
                path+R.raw.mv17,
                path+R.raw.mv18,
                path+R.raw.mv19,
                path+R.raw.mv20,
                path+R.raw.mv21,
                path+R.raw.mv22,
                path+R.raw.mv23,
                path+R.raw.mv24,
                path+R.raw.mv25,
                path+R.raw.mv26,
                path+R.raw.mv27,
                path+R.raw.mv28,
                path+R.raw.mv29,
                path+R.raw.mv30,
        };

        encourage = new int[0];
        // restTimeView reads QUOTES[Numero], and a rest only follows exercises 0 to 28, so the
        // array must cover at least those indices.
        QUOTES=new String [] {"Il est toujours trop tôt pour abandonner."
                    ,"Même si vous tombez, au moins vous avancez."
                    ,"Les gagnants se fixent des buts, les perdants trouvent des excuses."
                    ,"Ne laissez jamais la peur de vous démarquer en travers de votre chemin."
                    ,"Si vous ne faites pas d’erreur, ce que vous n’essayez pas vraiment."
                    ," La motivation est ce qui vous fait démarrer. L’habitude est ce qui vous permet de tenir."
                    ,"Cherchez le progrès, pas la perfection."
                    ," La peur est ce qui vous arrête. Le courage est ce qui vous permet de continuer."
                    ,"Il n’est jamais trop tard pour être celui que vous auriez pu être."
                    ,"Si tu abandonnes une fois, cela peut devenir une habitude. N’abandonne jamais"
                    ,"Les champions courent le kilomètre de plus."
                    ,"L’homme qui déplace une montagne commence par déplacer les petites pierres."
                    ,"Ce que d’autres ont réussi, on peut toujours le réussir."
                    ,"Agissez comme s’il était impossible d’échouer."
                    ,"Celui qui n'a pas d'objectifs ne risque pas de les atteindre."
                    ,"Celui qui n'a pas d'objectifs ne risque pas de les atteindre. "
                    ," La plus grande victoire, c’est la victoire sur soi."
                    ,"Se donner du mal pour les petites choses, c’est parvenir aux grandes avec le temps."
                    ,"Vous ne trouverez jamais ce que vous ne cherchez pas."
                    ,"Si vous pensez que vous ne valez pas grand-chose, vous ne trouverez personne pour augmenter votre prix."
                    ,"Si vous pouvez le rêver, vous pouvez le faire.\n\n"
                    ,"enez-vous à l’écart des gens qui freinent vos ambitions. Les petits esprits font toujours cela. Les plus grands esprits seuls vous font sentir que vous aussi, pouvez devenir grand."
                    ,"Notre vie vaut ce qu’elle nous a coûté d’efforts.\n\n"
                    ,"Ce sont nos choix qui montrent qui nous sommes, bien  plus que nos capacités.\n\n"
                    ,"On peut tout ce qui ne dépende que de notre volonté.\n\n"
                    ,"Le but de la vie, ce n’est pas l’espoir de devenir parfait, c’est la volonté d’être toujours meilleur.\n\n"
                    ,"Il n’y a qu’une façon d’échouer, c’est d’abandonner avant d’avoir réussi.\n\n"
                    ,"Rien de grand ne s’est accompli sans passion.\n\n"
                    ,"Ne craignez pas la perfection, vous n’y parviendrez jamais.\n\n"
                    ,"Les portes de l’avenir sont ouvertes à ceux qui savent les pousser.\n\n"
                    ,"Le succès est toujours un enfant de l’audace.\n\n"
        };

        AudioManager amanager=(AudioManager)getSystemService(Context.AUDIO_SERVICE);
        // Sets the music stream to absolute index 10 with no flags, so no volume UI appears. The
        // index is not a fraction of the device maximum.
        amanager.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Entrainement");


        btnPause = findViewById(R.id.btn_pause);
        btnStart = findViewById(R.id.btn_start);
        btnNext= findViewById(R.id.btnNext);
        btnPrev=findViewById(R.id.btnPrev);
        CALORIE=findViewById(R.id.txt_calories);
        QuoteRelative=findViewById(R.id.break_Relative);
        QuoteRelative.setVisibility(View.GONE);
        QUOTE=findViewById(R.id.quote);
        CALORIE.setText("0");
        exerciseNum=findViewById(R.id.exercice_number);
        // This must run after uriPath2 is filled, because it reads uriPath2.length for the "/30"
        // part.
        updateExerciceNumero();
        TIME_VIEW = findViewById(R.id.countTimer);
        // Built here but started only from the dialog. Constructing it also sets countDownName to
        // "exercise", so a pause before any rest targets this timer.
        countStartExercise=new MyCountDownTimer(ExerciseDuration *1000,100);
        mVideoView2 = findViewById(R.id.videoView1);
        mVideoView2.setVisibility(View.VISIBLE);
        // Integrity check on the package name
        if(!(getPackageName().length()==31)){
            onDestroy();
        }
        // Exercise 0 is loaded but not played until the user confirms the dialog.
        uri2=Uri.parse(uriPath2[0]);
        mVideoView2.setVideoURI(uri2);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        interstitial=new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
        requestNewInterstitial();
        BasicTextEncryptor basicTextEncryptor = new BasicTextEncryptor();
        basicTextEncryptor.setPassword(pas);
        if(!basicTextEncryptor.decrypt(pak).equals(this.getPackageName()))
        {
            System.out.println((String) null);
        }
        // A shown interstitial has to be loaded again before it can be shown another time, so
        // closing one immediately requests the next.
        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdClosed()
            {
                requestNewInterstitial();

            }
        });
        // Called last so that every view, timer and the video URI exist before the user can press
        // "Oui".
        areyouready();

    }
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }
    public void displayInterstitial(boolean cl)
    {
        // Shows an ad only if one has finished loading and the user has not left the screen;
        // otherwise the call does nothing.
        if(interstitial.isLoaded()&& appNotClosed)
        {
            interstitial.show();
        }
    }

    /**
     * Switches to the break: hides the video, shows the quote for the exercise just finished, and
     * starts a fresh rest timer, whose constructor sets countDownName to "rest". It re-enables the
     * four buttons that the exercise timer's 3-second cue disabled.
     */
    public void restTimeView(){
        btnPause.setVisibility(View.VISIBLE);
        state="start";
        btnStart.setEnabled(true);
        btnPause.setEnabled(true);
        btnNext.setEnabled(true);
        btnPrev.setEnabled(true);
        mVideoView2.setVisibility(View.GONE);
        QuoteRelative.setVisibility(View.VISIBLE);
        QUOTE.setText(QUOTES[Numero]);
        // For example, 21 * 1000 = 21000 ms with a tick every 100 ms. Each tick truncates to whole
        // seconds, so 2999 ms remaining displays as 2.
        countRest=new MyCountDownTimerRest(restDuration *1000,100);
        countRest.start();
        if(Numero==12){
            if(adsone==false){
                displayInterstitial(adstwo);

            }
        }
        if(Numero==4){
            if(adstwo==false){
                displayInterstitial(adstwo);
            }
        }

    }



    /**
     * Runs when a rest ends. Numero is incremented before startCountTimer and setVideo, so the
     * timer, video and label all refer to the next exercise.
     */
    public void ExercisingView(){
        mVideoView2.setVisibility(View.VISIBLE);
        QuoteRelative.setVisibility(View.GONE);
        Numero++;
        startCountTimer();
        setVideo(Numero);

    }


    /**
     * The ad checks read the field Numero; every caller passes Numero as index, so both give the
     * same exercise. The method also re-enables the buttons that the previous countdown's 3-second
     * cue turned off.
     */
    public void setVideo(final int index){
        if(Numero==17){
            if(adsNumberone==false){
                displayInterstitial(adsNumberone);
            }
        }
        if(Numero==26){
            if(adsONoPEN==false){
                displayInterstitial(adsONoPEN);
            }
        }
        if(Numero==12){
            if(adsone==false){
                displayInterstitial(adsone);

            }
        }
        if(Numero==4){
            if(adstwo==false){
                displayInterstitial(adstwo);
            }
        }
        if(Numero==1){
            if(adsNumberTwo==false){
                displayInterstitial(adsNumberTwo);
            }
        }
        if(Numero==8){
            if(adsNumberThree==false){
                displayInterstitial(adsNumberThree);
            }
        }

        btnStart.setVisibility(View.GONE);
        btnStart.setEnabled(true);
        btnPause.setEnabled(true);
        btnNext.setEnabled(true);
        btnPrev.setEnabled(true);
        btnPause.setVisibility(View.VISIBLE);
        state="start";
        // index must lie between 0 and uriPath2.length-1. nextVideo and prevVideo clamp or finish
        // before they call here.
        uri2=Uri.parse(uriPath2[index]);
        mVideoView2.setVideoURI(uri2);
        mVideoView2.start();
        mVideoView2.requestFocus();
        // Restarting on completion makes a short clip loop until the 60-second timer ends.
        mVideoView2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
            }
        });
        updateExerciceNumero();

    }

    public void startCountTimer(){
        // The old timer is cancelled before it is replaced; otherwise it would keep firing onTick
        // and onFinish alongside the new one.
        countStartExercise.cancel();
        countStartExercise=new MyCountDownTimer(ExerciseDuration *1000,100);
        countStartExercise.start();
    }
    /**
     * Marks the 3-second cue as fired before the sound check, so the cue runs once per countdown
     * even when sound is off. No break announcement plays as the last exercise ends, because no
     * rest follows it.
     */
    public void restSound(){
        cueAt3Fired="yes";
        if(Numero<uriPath2.length-1&& SoundActivated=="true"){
            // Releases the previous player before creating a new one, so at most one cue player is
            // held.
            if(mediaPlayerRest!=null) {
                mediaPlayerRest.release();
            }
            mediaPlayerRest=MediaPlayer.create(this,R.raw.take_a_break);
            mediaPlayerRest.start();
        }


    }
    public void letsStartAgain(){
        cueAt3Fired="yes";
        if (SoundActivated=="true"){
            if(mediaPlayerRest!=null) {
                mediaPlayerRest.release();
            }
            mediaPlayerRest=MediaPlayer.create(this,R.raw.let_start_again);
            mediaPlayerRest.start();
        }

    }

    /**
     * Cancels both timers so that no tick or onFinish touches the views after the finish screen
     * opens. finish() then removes this screen from the back stack.
     */
    public void finished(){

        countStartExercise.cancel();
        if(countRest!=null)
        {
            countRest.cancel();
        }
        Intent finishIntent= new Intent(getBaseContext(),FinishExerciceActivity.class);
        startActivity(finishIntent);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        finish();

    }

    public void areyouready(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle("Êtes-vous prêt?");
        // Not cancelable, so the dialog closes only through "Oui" or "Non". "Non" goes through
        // onBackPressed, which stops the timers and leaves.
        alertDialogBuilder.setMessage("Appuyez sur oui pour commencer").setCancelable(false).setPositiveButton("Oui",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,int id) {
                dialog.cancel();
                countStartExercise.start();
                mVideoView2.start();
                mVideoView2.requestFocus();
                mVideoView2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                    }
                });
                updateExerciceNumero();

            }
        }).setNegativeButton("Non", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                onBackPressed();
            }
        });

        AlertDialog alertDialog1 = alertDialogBuilder.create();
        alertDialog1.show();

    }

    /**
     * A CountDownTimer cannot be resumed, so a pause cancels it and stores the displayed seconds,
     * and a resume builds a new timer of that length. For example, pausing with 17.8 s left shows
     * "17", and the new timer runs 17000 ms, so the fraction of a second is lost.
     */
    public void pauseAction(View v){

        if (state=="start"){
            time=TIME_VIEW.getText().toString();
            if(countDownName=="exercise"){
                countStartExercise.cancel();
            }
            if(countDownName=="rest"){
                countRest.cancel();
            }
            pauseVideo();
            btnStart.setVisibility(View.VISIBLE);
            btnPause.setVisibility(View.GONE);
            state="pause";

        }else{
            if(countDownName=="exercise"){
                // Building the replacement timer writes the same countDownName again, so later
                // pauses still target the right timer.
                countStartExercise=new MyCountDownTimer(Integer.parseInt(time)*1000,100);
                countStartExercise.start();

            }
            if(countDownName=="rest"){
                countRest=new MyCountDownTimerRest(Integer.parseInt(time)*1000,100);
                countRest.start();

            }
            startVideo();
            btnStart.setVisibility(View.GONE);
            btnPause.setVisibility(View.VISIBLE);
            state="start";

        }
    }
    /**
     * Skipping from the last exercise ends the session: with Numero at 29, it becomes 30, and 30
     * >= 30 calls finished(). Otherwise both timers are cancelled and a full 60-second exercise
     * starts at the new index, even when the skip happens during a rest.
     */
    public void nextVideo(View v){
        cueAt3Fired="no";
        cueAt30Fired="no";
        cueAt10Fired="no";
        Numero=Numero+1;
        if(Numero>=uriPath2.length){
            finished();

        }else{
            countStartExercise.cancel();
            if(countRest!=null) {
                countRest.cancel();
            }
            mVideoView2.setVisibility(View.VISIBLE);
            QuoteRelative.setVisibility(View.GONE);
            setVideo(Numero);
            updateExerciceNumero();
            countStartExercise=new MyCountDownTimer(ExerciseDuration *1000,100);
            countStartExercise.start();
        }

    }
    /**
     * Clamps at the first exercise: from 0 the value becomes -1 and is set back to 0, so exercise
     * 0 restarts with a full 60 seconds.
     */
    public void prevVideo(View v){
        cueAt3Fired="no";
        cueAt30Fired="no";
        cueAt10Fired="no";
        Numero=Numero-1;
        if(Numero<=0){
            Numero=0;
        }
        updateExerciceNumero();
        mVideoView2.setVisibility(View.VISIBLE);
        QuoteRelative.setVisibility(View.GONE);
        countStartExercise.cancel();
        if(countRest!=null) {
            countRest.cancel();
        }
        setVideo(Numero);
        countStartExercise=new MyCountDownTimer(ExerciseDuration *1000,100);
        countStartExercise.start();
    }
    public void startEncourageeSound(){

    }

    public void pauseVideo(){

        mVideoView2.pause();

    }
    public void startVideo(){

        mVideoView2.start();

    }
    public void updateCalorie(){
        Random r=new Random();
        // nextInt(4) returns 0 to 3, so each call adds 3 to 6. With calls at the 30 and 10 second
        // marks, a full exercise adds 6 to 12.
        Cal=Cal+3+r.nextInt(4);

        CALORIE.setText(""+Cal);
    }
    public void updateExerciceNumero(){
        // For example, Numero 0 displays "1/30".
        exerciseNum.setText((Numero+1)+"/"+uriPath2.length);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated straight into the toolbar, and item clicks are forwarded to
        // onOptionsItemSelected so that both paths share one handler.
        Toolbar myToolbar = findViewById(R.id.toolbar);
        myToolbar.inflateMenu(R.menu.start);
        myToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return onOptionsItemSelected(item);
            }
        });
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Swaps the icon together with the flag, so the icon shows whether the voice cues will
        // play.
        if (id== R.id.action_sound){
            if (SoundActivated=="true"){
                item.setIcon(R.drawable.volume_off_ndicator);
                SoundActivated="false";
            }else{
                item.setIcon(R.drawable.volume_up_ndicator);
                SoundActivated="true";
            }
        }
        if (id==R.id.menu_rate) {

            Intent i = new Intent(Intent.ACTION_VIEW);
            // Opens the app_link string through ACTION_VIEW, so whichever app handles that URI
            // shows it.
            i.setData(Uri.parse(getString(R.string.app_link)));
            startActivity(i);
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed()
    {
        // Cleared first so that an ad load finishing later cannot show an interstitial over the
        // screen being left.
        appNotClosed=false;
        if (countRest!=null)
            countRest.cancel();
        // Both timers are cancelled so that a pending onFinish cannot start the next step or open
        // the finish screen after the user has left.
        if(countStartExercise!=null)
            countStartExercise.cancel();
        if(mAdView!= null) {
            mAdView.pause();
        }
        super.onBackPressed();
    }

    @Override
    protected void onStop()
    {
        super.onStop();

    }

    @Override
    public void onPause()
    {
        // The banner is paused and resumed along with the activity lifecycle, so it does no work
        // while the screen is not visible.
        if(mAdView!= null) {
            mAdView.pause();
        }
        super.onPause();

    }

    @Override
    public void onResume()
    {
        super.onResume();
        if(mAdView!= null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy(){
        // Repeats the back-press cleanup, because the activity can be destroyed without going
        // through onBackPressed.
        appNotClosed=false;
        if(mAdView!= null) {
            mAdView.destroy();
        }
        if (countRest!=null)
            countRest.cancel();
        if(countStartExercise!=null)
            countStartExercise.cancel();

        super.onDestroy();

    }
    /**
     * Break countdown. Its constructor marks the rest as the active countdown for pauseAction.
     */
    public class MyCountDownTimerRest extends CountDownTimer {
        public MyCountDownTimerRest(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            countDownName="rest";
        }

        @Override
        public void onFinish() {
            // letsStartAgain set this flag to "yes" during the rest, so it is reset here before
            // the next exercise's 3-second cue can fire.
            cueAt3Fired="no";
            ExercisingView();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            int secondes_unites=(int)(millisUntilFinished/1000);
            TIME_VIEW.setText(""+secondes_unites);
            // The last 3 seconds lock all four buttons so the user cannot pause or skip as the
            // next exercise starts. setVideo unlocks them again.
            if(secondes_unites==3&&cueAt3Fired=="no"){
                letsStartAgain();
                btnStart.setEnabled(false);
                btnPause.setEnabled(false);
                btnNext.setEnabled(false);
                btnPrev.setEnabled(false);
            }
        }

        public void stopcount(){
            onFinish();
        }

    }
    /**
     * Exercise countdown. Its onFinish either ends the session or starts a rest, and its ticks
     * drive the calorie and voice cues.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            countDownName="exercise";
        }

        @Override
        public void onFinish() {


            // Index uriPath2.length-1 is the last exercise, so no rest follows it and the finish
            // screen opens instead.
            if(Numero==uriPath2.length-1){
                finished();
            }else{
                // Starts the rest before resetting the cue flags. The rest timer's first tick
                // comes after this handler returns, so the flags are reset before any rest cue is
                // checked.
                restTimeView();
                cueAt30Fired="no";
                cueAt10Fired="no";
                cueAt3Fired="no";

            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            int secondes_unites=(int)(millisUntilFinished/1000);
            TIME_VIEW.setText(""+secondes_unites);
            // Ticks arrive every 100 ms, so each whole second repeats about ten times; the flags
            // let each mark count only once. Over a 60-second run, the 30 and 10 marks each add
            // calories once.
            if(secondes_unites==30&&cueAt30Fired=="no"){
                updateCalorie();
                cueAt30Fired="yes";
                startEncourageeSound();
            }
            if(secondes_unites==10&&cueAt10Fired=="no"){
                updateCalorie();
                cueAt10Fired="yes";
                startEncourageeSound();
            }
            // Announces the break and locks the buttons for the last 3 seconds. restTimeView
            // unlocks them when the rest begins.
            if(secondes_unites==3&&cueAt3Fired=="no"){
                restSound();
                btnStart.setEnabled(false);
                btnPause.setEnabled(false);
                btnNext.setEnabled(false);
                btnPrev.setEnabled(false);
            }
        }

        public void stopcount(){
            onFinish();
        }

    }
}
