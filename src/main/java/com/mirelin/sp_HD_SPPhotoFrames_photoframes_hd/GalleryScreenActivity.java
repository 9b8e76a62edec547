/*
 * Shows the frame images in a two-column staggered grid between two banner ads, and a tap opens
 * FrameScreenActivity with the tapped index as the imgframe extra. The tap stores its position in
 * the static imgposition. It then either shows the interstitial loaded in onCreate, whose close
 * handler does the launch, or launches directly if no ad is ready. Both routes finish this
 * activity after starting the next one, so going back does not return to the grid. The list order
 * from getListItemData is what gives each index its meaning.
 */
package com.mirelin.sp_HD_SPPhotoFrames_photoframes_hd;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.Window;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class GalleryScreenActivity extends AppCompatActivity {
    /**
     * Holds the list built in onCreate; the adapter reads this same list, so its order maps grid
     * positions to drawables.
     */
    private List<ItemObjectsModel> frameList = null;
    private InterstitialAd mInterstitialAd;
    /**
     * Written by each tap and read later when the ad closes, so it must hold the position until
     * then; because it is static, the last tap from any instance wins.
     */
    public static int imgposition =0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature (Window.FEATURE_NO_TITLE);
        setContentView (R.layout.screen_gallery);
        AdView adViewheader = findViewById(R.id.adView_galleryheader);
        adViewheader.loadAd(new AdRequest.Builder().build());
        AdView adViewfotter = findViewById(R.id.adView_galleryfotter);
        adViewfotter.loadAd(new AdRequest.Builder().build());
        RecyclerView recycleview = findViewById (R.id.recycler_view);
        // Fixed size lets the view skip re-measuring itself when the adapter changes; the view
        // cache keeps up to 20 scrolled-off item views before they go back to the recycled pool.
        recycleview.setHasFixedSize(true);
        recycleview.setItemViewCacheSize(20);
        recycleview.setDrawingCacheEnabled(true);
        recycleview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Two columns laid out top to bottom; staggered rows let frames of different heights sit
        // together.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager (2, StaggeredGridLayoutManager.VERTICAL);
        recycleview.setLayoutManager (staggeredGridLayoutManager);
        frameList = getListItemData (1);
        GridAdapter staggeredRVAdapter = new GridAdapter (GalleryScreenActivity.this, frameList);
        recycleview.setAdapter (staggeredRVAdapter);
        recycleview.addOnItemTouchListener(
                new RecyclerItemClickListener(this, recycleview ,new RecyclerItemClickListener.OnItemClickListener() {
                    // Position is the adapter index, so it matches the index into frameList and is
                    // the value the next screen receives.
                    @Override public void onItemClick(View view, int position) {
                        imgposition = position;
                        startfullAd();
                    }

                    @Override public void onLongItemClick(View view, int position) {
                    }
                })
        );

        // Loaded as soon as the screen opens so an ad may be ready by the first tap; isLoaded in
        // startfullAd decides whether it is used.
        mInterstitialAd = new InterstitialAd (this);
        mInterstitialAd.setAdUnitId (getString (R.string.full_main));
        mInterstitialAd.loadAd (new AdRequest.Builder().build());
        // Once the user dismisses the ad, the stored tap position is handed on; launching here
        // rather than in startfullAd keeps the next screen behind the ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity (new Intent (GalleryScreenActivity.this, FrameScreenActivity.class).putExtra ("imgframe", imgposition));
                finish ();

            }
        });
    }

    /**
     * Builds the fixed catalogue of frame drawables, one model per grid cell. The list index is
     * the value later sent as imgframe, so inserting or reordering entries changes which frame
     * each stored index opens.
     */
    static List<ItemObjectsModel> getListItemData(int size){
        List<ItemObjectsModel> listViewItems = new ArrayList<ItemObjectsModel> ();
        listViewItems.add(new ItemObjectsModel(R.drawable.f01));
        listViewItems.add(new ItemObjectsModel(R.drawable.f02));
        listViewItems.add(new ItemObjectsModel(R.drawable.f03));
        listViewItems.add(new ItemObjectsModel(R.drawable.f04));
        listViewItems.add(new ItemObjectsModel(R.drawable.f05));
        listViewItems.add(new ItemObjectsModel(R.drawable.f06));
        listViewItems.add(new ItemObjectsModel(R.drawable.f07));
        listViewItems.add(new ItemObjectsModel(R.drawable.f08));
        listViewItems.add(new ItemObjectsModel(R.drawable.f09));
        listViewItems.add(new ItemObjectsModel(R.drawable.f10));
        listViewItems.add(new ItemObjectsModel(R.drawable.f11));
        listViewItems.add(new ItemObjectsModel(R.drawable.f12));
        listViewItems.add(new ItemObjectsModel(R.drawable.f13));
        listViewItems.add(new ItemObjectsModel(R.drawable.f14));
        listViewItems.add(new ItemObjectsModel(R.drawable.f15));
        listViewItems.add(new ItemObjectsModel(R.drawable.f16));
        listViewItems.add(new ItemObjectsModel(R.drawable.f17));
        listViewItems.add(new ItemObjectsModel(R.drawable.f18));
        listViewItems.add(new ItemObjectsModel(R.drawable.f19));
        listViewItems.add(new ItemObjectsModel(R.drawable.f20));
        listViewItems.add(new ItemObjectsModel(R.drawable.f21));
        listViewItems.add(new ItemObjectsModel(R.drawable.f22));
        listViewItems.add(new ItemObjectsModel(R.drawable.f23));
        listViewItems.add(new ItemObjectsModel(R.drawable.f24));
        listViewItems.add(new ItemObjectsModel(R.drawable.f25));
        listViewItems.add(new ItemObjectsModel(R.drawable.f26));
        listViewItems.add(new ItemObjectsModel(R.drawable.f27));
        listViewItems.add(new ItemObjectsModel(R.drawable.f28));
        listViewItems.add(new ItemObjectsModel(R.drawable.f29));
        listViewItems.add(new ItemObjectsModel(R.drawable.f30));
        listViewItems.add(new ItemObjectsModel(R.drawable.f31));
        listViewItems.add(new ItemObjectsModel(R.drawable.f32));
        listViewItems.add(new ItemObjectsModel(R.drawable.f33));
        listViewItems.add(new ItemObjectsModel(R.drawable.f34));
        listViewItems.add(new ItemObjectsModel(R.drawable.f35));
        listViewItems.add(new ItemObjectsModel(R.drawable.f36));
        listViewItems.add(new ItemObjectsModel(R.drawable.f37));
        listViewItems.add(new ItemObjectsModel(R.drawable.f38));
        listViewItems.add(new ItemObjectsModel(R.drawable.f39));
        listViewItems.add(new ItemObjectsModel(R.drawable.f40));
        listViewItems.add(new ItemObjectsModel(R.drawable.f41));
        listViewItems.add(new ItemObjectsModel(R.drawable.f42));
        listViewItems.add(new ItemObjectsModel(R.drawable.f43));
        listViewItems.add(new ItemObjectsModel(R.drawable.f44));
        listViewItems.add(new ItemObjectsModel(R.drawable.f45));
        listViewItems.add(new ItemObjectsModel(R.drawable.f46));
        listViewItems.add(new ItemObjectsModel(R.drawable.f47));
        listViewItems.add(new ItemObjectsModel(R.drawable.f47));
        listViewItems.add(new ItemObjectsModel(R.drawable.f47));
        listViewItems.add(new ItemObjectsModel(R.drawable.f50));
        listViewItems.add(new ItemObjectsModel(R.drawable.f51));
        listViewItems.add(new ItemObjectsModel(R.drawable.f52));
        listViewItems.add(new ItemObjectsModel(R.drawable.f53));
        listViewItems.add(new ItemObjectsModel(R.drawable.f54));
        listViewItems.add(new ItemObjectsModel(R.drawable.f55));
        listViewItems.add(new ItemObjectsModel(R.drawable.f56));


        return listViewItems;
    }

    /**
     * Either shows the ready ad and leaves navigation to onAdClosed, or, with no ad loaded, opens
     * the frame screen for imgposition at once; each route ends with finish.
     */
    private void startfullAd()
    {if (mInterstitialAd.isLoaded()) {
        mInterstitialAd.show();
    }
    else
    {
        startActivity (new Intent (GalleryScreenActivity.this, FrameScreenActivity.class).putExtra ("imgframe", imgposition));
        finish ();
    }

    }

}
