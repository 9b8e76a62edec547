/*
 * Shows the image named by the imagepath extra full screen through Glide. On back press it plays a
 * preloaded interstitial before closing, or closes at once if no ad has loaded.
 */
package com.mirelin.sp_HD_SPPhotoFrames_photoframes_hd;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class FullImageScreenActvity  extends AppCompatActivity {


    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full);
        ImageView imageFullview= findViewById(R.id.image_fullview);
        // Requires the launching intent to carry extras with an imagepath string.
        String imagepath = getIntent().getExtras().getString("imagepath");
        Glide.with(this).load(imagepath).into(imageFullview);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.full_main));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Closing the ad ends the activity, which completes the back press that showed it.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {

        startfullAd();
    }

    /**
     * Only a loaded ad is shown; otherwise back finishes straight away, so the user is never held
     * on this screen.
     */
    private void startfullAd()
    {if (mInterstitialAd.isLoaded()) {
        mInterstitialAd.show();
    }
    else
    {
        finish();
    }

    }

}
