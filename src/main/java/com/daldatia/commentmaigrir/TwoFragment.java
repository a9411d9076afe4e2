/*
 * Shows a fixed diet-advice page with a banner ad. onCreateView inflates fragment_two, fills three
 * text views with hard-coded English text (two parsed as HTML) and starts loading an ad into
 * adView. The ad view is kept in a field so that the pause, resume and destroy callbacks act on
 * the ad that onCreateView loaded.
 */
package com.daldatia.commentmaigrir;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class TwoFragment extends Fragment {
    /**
     * Null until the first onCreateView, which is why each lifecycle callback checks it before
     * use.
     */
    private AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_two, container, false);

        // early_mornig is the id as declared in the layout; this text is set as plain text, not
        // HTML.
        TextView text = v.findViewById(R.id.early_mornig);
        text.setText("Detox your body with stomach cleanser like lemon water with honey, amla juice, aloe Vera juice etc.");


        TextView breakFast = v.findViewById(R.id.Breakfast);
        // Html.fromHtml turns each <br> into a line break but treats the embedded \n characters as
        // ordinary whitespace, so the trailing newlines and dot do not start new lines.
        breakFast.setText(Html.fromHtml("source of high fiber cereal like, oats, wheat flour, bajra, wheat flakes with high protein source like milk and milk product along with one fruit.<br><br>For e.g. Bowl of oats porridge + one fruit\n" +
                "\n" +
                ".")) ;


        TextView info = v.findViewById(R.id.info);
        // Each entry's bullet is the literal "●" followed by &nbsp;. The <br> that opens each
        // following item leaves a blank line between entries.
        info.setText(Html.fromHtml("<ul><li>●&nbsp;Detoxifying your body with natural ingredients help you cleanse your system and also to wash out impurities of your body.</li><li><br>" +
                "●&nbsp;Taking breakfast within 30 minutes of waking up helps to boost the metabolism as the body is in starvation mode throughout the night.</li><li><br>" +
                "●&nbsp;Dividing your 3 major meals into 5-6 small meals helps in better digestion and calories utilization.</li><li><br>" +
                "●&nbsp;Having 2-3 fruits and 3 servings of vegetables (250- 300 g) per day takes care of all the essential vitamins and minerals required by your body.</li><li><br>" +
                "●&nbsp;Having the bowl of salad before meals help you cut down on your overall carbohydrate consumption and eventually calories and provide you feeling of fullness.</li><li><br>" +
                "●&nbsp;Having protein rich snack will help you manage your craving of late night snacks and also prevent you from overeating at dinner time.</li><li><br>" +
                "●&nbsp;Keeping yourself hydrated throughout the day helps you in proper working of the digestive system and make your hair and skin shine.</li><li><br>" +
                "●&nbsp;This plan is designed in such a way that it will help you stay away from unexpected craving and will manage your hunger.</li></ul>")) ;

        // onCreateView can run again on the same fragment instance when its view is rebuilt, so an
        // ad view left from an earlier view is destroyed before the field points at the new one.
        if (mAdView != null) {
            mAdView.destroy();
        }
        mAdView = v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // A plain request with no options; a new load starts each time the view is created.
        mAdView.loadAd(adRequest);


        return v;
    }
    // Called when leaving the activity
    @Override
    public void onPause() {
        // The ad is paused before the fragment's own pause; onResume reverses this order.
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
        // Only the latest ad view is released here; earlier ones were released in onCreateView.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
