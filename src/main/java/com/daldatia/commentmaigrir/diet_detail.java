/*
 * Shows one day of a seven-day meal plan, chosen by the integer extra daysnumebr, with a banner ad
 * and an interstitial ad. onCreate uses that day as the index into DAY for the title and into the
 * three meal arrays for the breakfast, lunch and dinner text views, rendering each entry with
 * Html.fromHtml. The interstitial is requested in onCreate and shown from its onAdLoaded callback
 * only while appNotClosed is still true. Back press, onPause, onStop and onDestroy all clear that
 * flag, so an ad that finishes loading after the user has left is not shown.
 */
package com.daldatia.commentmaigrir;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class diet_detail extends AppCompatActivity {

    /**
     * Created and loaded in onCreate; displayInterstitial shows it only once it reports loaded.
     */
    InterstitialAd interstitial;
    private AdView mAdView;
    /**
     * Starts true and is never set back to true, onResume included; after any pause, a later
     * onAdLoaded will not show the interstitial.
     */
    boolean appNotClosed = true;

    /**
     * petitDejeuner, Dejeuner, dinner and DAY are indexed together by the day number, so a day's
     * entry must sit at the same position in all four. Entries are HTML for Html.fromHtml: &#8226;
     * draws a bullet and <br> ends a line.
     */
    String[] petitDejeuner = {
            "&#8226; Thé vert (non sucré) <br>" +
                    "&#8226; Salade de fruits frais (1 barquette de framboises + 1 pêche + ½ pomme) <br>" +
                    "&#8226; 1 fromage blanc nature <br>" ,

            "&#8226; Thé vert (non sucré)  <br>" +
                    "&#8226; Milk-shake (1 yaourt au soja + ½ verre de lait d’amandes + 1 banane + 3 abricots)  <br>" +
                    "&#8226; 5 amandes  <br>",

           "&#8226; Thé vert (non sucré)  <br>" +
                   "&#8226; 1 œuf coque n 2 galettes de riz soufflé  <br>" +
                   "&#8226; 1 pomme râpée à la cannelle  <br>",

            "&#8226; Thé vert (non sucré)  <br>" +
                    "&#8226; 1 fromage blanc nature + quelques fraises  <br>" ,

            "&#8226; Thé vert (non sucré)  <br>" +
                    "&#8226; Salade de fruits rouges  <br>" +
                    "&#8226; 2 tranches de pain aux noix ou aux céréales avec une noisette de beurre  <br>" ,

            "&#8226; Thé vert (non sucré)  <br>" +
                    "&#8226; Smoothie\u2005: 1 banane + 1 jus d’orange + 1 pêche + 1 pamplemousse  <br>" +
                    "&#8226; 3 noix  <br>",

            "&#8226; Thé vert (non sucré)  <br>" +
                    "&#8226; 2 oranges pressées  <br>" +
                    "&#8226; 1 fromage blanc + 1 c. à c. de miel + 5 amande  <br>"};

    /**
     * Index 6 (JOUR 7) is an empty string, so that day's lunch text view shows nothing.
     */
    String[] Dejeuner = {
            "&#8226; 100 g de crevettes ou 6 huîtres  <br>" +
                    "&#8226; Papillote de cabillaud (coriandre, ciboulette, basilic) + citron + trait d’huile d’olive  <br>" +
                    "&#8226; Haricots verts vapeur  <br>" +
                    "&#8226; 1 pamplemousse <br>" ,

            "&#8226; Radis + fromage blanc à la ciboulette  <br>" +
                    "&#8226; 4-5 c. à s. de pâtes + sauce au thon (150 g de thon au naturel  <br>" +
                    "&#8226; 2 tomates pelées cuites+ ail + herbes  <br>" +
                    "&#8226; 1 pêche  <br>",

           "&#8226; Carottes vapeur (froides avec citron, coriandre et cumin)  <br>" +
                   "&#8226; 1 pavé de saumon grillé + citron 2 petites tranches de pain aux noix + fromage de chèvre frais  <br>",

            "&#8226; Fenouil cru en salade + 1 c. à c. d’huile d’olive + citron + cumin  <br>" +
                    "&#8226; 1 escalope de veau grillée + courgettes sautées au basilic  <br>" +
                    "&#8226; 2 abricots  <br>" ,

            "&#8226; Assiette italienne\u2005: 2 tranches de jambon de Parme dégraissé + tomates-cerises + roquette n 1 fromage blanc à 3 %  <br>" +
                    "&#8226; ½ melon  <br>" ,

            "&#8226; ½ avocat + 10 crevettes + pamplemousse et coriandre  <br>" +
                    "&#8226; 1 brochette de poulet grillé  <br>" +
                    "&#8226; Caviar d’aubergine\u2005: 1 aubergine grillée + fromage blanc à 0 % + épices  <br>" +
                    "&#8226; Ramequin de fruits rouges  <br>",

            "&#8226; Crudités (concombre, fenouil, tomates…) + 1 œuf dur + 1 tranche de saumon fumé + fromage blanc à 0 % avec citron et aneth  <br>" +
                    "&#8226; 1 tranche de pain aux céréales  <br>" +
                    "&#8226; 1 brugnon  <br>" ,

            ""};


    /**
     * The last entry adds a closing remark as an extra bullet; the escaped quotes appear literally
     * around the word in the text.
     */
    String[] dinner = {
            "&#8226; Asperges (1 c. à c. d’huile d’olive)  <br>" +
                    "&#8226; Omelette (2 œufs + 1 tomate) + courgette vapeur au basilic  <br>" +
                    "&#8226; 1 yaourt soja + cerises cuites avec ¼ de gousse de vanille  <br>" ,

            "&#8226; Soupe\u2005: haricots blancs + tomate + oignon + courgette + paprika + basilic + 1 c. à s. d’huile d’olive  <br>" +
                    "&#8226; Compote de rhubarbe (avec du sirop d’agave ou de la stévia )  <br>" ,

           "&#8226; 1 gaspacho + dés de tomates, concombre et poivrons  <br>" +
                   "&#8226; 130 g de filet mignon de porc en cocotte avec oignons et thym  <br>" +
                   "&#8226; Salade verte (1 c. à c. d’huile d’olive  <br>" +
                   "&#8226; 1 yaourt nature au soja  <br>" ,

            "&#8226; Crevettes grillées  <br>" +
                    "&#8226; Un bol de quinoa cuit à l’eau avec sauce tomate maison (2 tomates + basilic + ½ oignon + ail + 1 c. à c. d’huile d’olive)  <br>" +
                    "&#8226; 1 tranche de pastèque  <br>",

            "&#8226; 4 sardines grillées  <br>" +
                    "&#8226; Salade de mâche et pourpier + huile de colza  <br>" +
                    "&#8226; Faisselle à 0 % + compote de pêche abricot (sans sucre) + menthe fraîche ciselée  <br>" ,

            "&#8226; Soupe de courgettes froide + fenouil + menthe fraîche  <br>" +
                    "&#8226; 2 tomates farcies au quinoa, pignons de pin et dés de chèvre rais  <br>" +
                    "&#8226; Ramequin de framboises  <br>" ,

            "&#8226; Salade de haricots verts + tomate + échalote (1 c. à c. d’huile d’olive)  <br>" +
                    "&#8226; Dés de cabillaud marinés au citron vert + 2 c. à s. de lait de coco + gingembre frais râpé  <br>" +
                    "&#8226; 1 abricot  <br>" +
                    "&#8226; En été, il faut profiter des fruits frais et de saison\u2005! À intégrer dans nos menus \" antigonflette \".  <br>"
            };



    /**
     * Window titles for day numbers 0 to 6, e.g. day 0 shows "JOUR 1".
     */
    String[] DAY = {"JOUR 1",
            "JOUR 2",
            "JOUR 3",
            "JOUR 4",
            "JOUR 5",
            "JOUR 6",
            "JOUR 7"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide toolbar, the three ingridient_* text views and adView; every
        // findViewById result below is used without a null check.
        setContentView(R.layout.content_diet_detail_ads);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so this shows the up arrow on it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView PetiteDejeuner = findViewById(R.id.ingridient_petit);
        TextView DejeunerText = findViewById(R.id.ingridient_dejeuner);
        TextView DinnerText = findViewById(R.id.ingridient_dinner);



        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when the key is absent, which shows the first day. A value above 6
        // makes DAY[day] throw before any text is set.
        int day = bundle.getInt("daysnumebr");
        // The title lands on the support toolbar installed above.
        this.setTitle(DAY[day]);


        // For example, day 2 renders petitDejeuner[2] as three bullet lines, the first being the
        // green tea.
        PetiteDejeuner.setText(Html.fromHtml(petitDejeuner[day]));

        DejeunerText.setText(Html.fromHtml(Dejeuner[day]));
        DinnerText.setText(Html.fromHtml(dinner[day]));






        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The banner load is asynchronous; onPause, onResume and onDestroy act on this same view.
        mAdView.loadAd(adRequest);

        interstitial = new InterstitialAd(this);
        // The ad unit id is read from the string resource interstitial_full_screen.
        interstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitial.loadAd(new AdRequest.Builder().build());
        // loadAd returns before loading finishes and its callback comes later on the main thread,
        // so setting the listener right after the load still receives onAdLoaded.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Showing is left to displayInterstitial so that the appNotClosed check applies.
                displayInterstitial();
            }
        });


    }
    public void displayInterstitial() {
        // isLoaded keeps show from being called before the ad is ready; appNotClosed blocks it
        // once the user has backed out, or the activity has paused, stopped or been destroyed.
        if (interstitial.isLoaded() && appNotClosed==true) {
            interstitial.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Cleared before super.onBackPressed finishes the activity, so a load that completes in
        // between does not show the ad.
        appNotClosed = false;
        super.onBackPressed();
    }
    @Override
    protected void onStop() {
        appNotClosed = false;
        super.onStop();
    }
    // Called when leaving the activity
    @Override
    public void onPause() {
        // Pausing clears the flag too, so the interstitial cannot open over another screen;
        // onResume does not restore it.
        appNotClosed = false;
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    // Called when returning to the activity
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    // Called before the activity is destroyed
    @Override
    public void onDestroy() {
        // Cleared here as well in case destruction comes without a prior back press.
        appNotClosed = false;
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

}
