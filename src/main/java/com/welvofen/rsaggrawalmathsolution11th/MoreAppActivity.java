/*
 * Shows a promotional list of twelve other apps together with an adaptive banner ad. Three
 * parallel arrays hold an icon, a display name and a package name for each index.
 * setupRecyclerView copies the names into a list and passes it, with the icons, the package names
 * and the names array itself, to AppListAdapter inside a one-column grid. onCreate initializes the
 * ads SDK, then creates and loads the banner, then builds the list, and the lifecycle callbacks
 * pass pause, resume and destroy on to the banner.
 */
package com.welvofen.rsaggrawalmathsolution11th;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Random;

public class MoreAppActivity extends AppCompatActivity {
    private ArrayList appTitles;
    private ArrayList appList;
    /**
     * Index i of appIcons, appNames and appPackages describes the same app, so an edit to one
     * array must keep all three aligned; each has twelve entries.
     */
    int[] appIcons = {R.drawable.cbse_math12th,R.drawable.jee_main,R.drawable.neet,R.drawable.aiims, R.drawable.maths,
            R.drawable.physics, R.drawable.hindi_booka11, R.drawable.hindi_booka12, R.drawable.rd_sharma_math_solution11th,
            R.drawable.rd_sharma_math_solution12th,R.drawable.english_booka11, R.drawable.english_booka12 };
    String[] appNames = { "RS Aggarwal Class 12 Math Solution","Jee Main Solved Papers OFFLINE","NEET | AIPMT Solved Papers",
            "AIIMS Solved Papers| With Notes ", "Organic | Inorganic | Physical Chemistry", "IE Irodov Physics Solutions","CLASS 11 TEXTBOOK | Solutions in Hindi",
            "CLASS 12 TEXTBOOK | Solutions in Hindi","RD Sharma Class 11 Math Solutions","RD Sharma Class 12 Math Solutions",
            "CLASS 11TH TEXTBOOK | Solutions in English","CLASS 12TH TEXTBOOK | Solutions in English"};
    String[] appPackages = { "com.welvofen.rsaggrawalmathsolution12th","com.welvofen.iitjeepaper","com.welvofen.neetpaper",
            "com.welvofen.aiims_paper","com.welvofen.optandonchemistry", "com.welvofen.ieirodovsolutions",
            "com.welvofen.hindimediumncertclass11textbook","com.welvofen.hindimediumncertclass12textbook",
            "com.welvofen.rdsharmaclass11mathsolutions","com.welvofen.rdsharmaclass12mathsolution",
            "com.welvofen.ncertclass11textbook","com.welvofen.ncertclass12textbook"};
    int randomPosition;
    Random random;
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Creates the banner in code and adds it to the container from the inflated layout, so it must
     * run after setContentView and before loadBannerAd.
     */
    private void initAdView() {
        adContainer = findViewById(R.id.container);
        // Hidden until the listener's onAdLoaded callback shows it. The onAdFailedToLoad callback
        // hides it again, so a failed load leaves no blank strip.
        adContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adContainer.addView(adView);

    }

    /**
     * The size must be set before loadAd, since an adaptive banner needs its width when the
     * request goes out.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("TAG","FailedToLoad");
                adContainer.setVisibility(View.GONE);

            }
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("TAG","Banner AdLoad");
                adContainer.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Divides the pixel width by the screen density to get the dp width that the adaptive size API
     * takes. For example, 720 px at density 2.0 gives 360, and the int cast drops any fraction.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    private void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view_allert_list);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(new GridLayoutManager(this,1));

        appTitles = new ArrayList<>();
        appList = new ArrayList<>();

        // Copies each display name in order, so the position of an item in appTitles matches the
        // same index in the icon and package arrays.
        for (int i = 0; i < appNames.length; i++) {
            appTitles.add(appNames[i]);
        }

        AppListAdapter mAdapter = new AppListAdapter(appTitles, appIcons, this, appPackages,  appNames);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Back behaves as usual here; there is no rating prompt as in the chapter grid.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as window features can only be requested before content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_allert_dialog);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus status) {
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("You Should INSTALL / SHARE These App");

        setSupportActionBar(toolbar);

        random = new Random();
        // nextInt(50) returns 0 to 49, so randomPosition runs from 1 to 50.
        randomPosition = random.nextInt(50) + 1;
        // The order matters: initAdView creates adView, loadBannerAd uses it, and the list is
        // built after both.
        initAdView();
        loadBannerAd();
        setupRecyclerView();

    }
    /**
     * The banner is destroyed before the superclass call. The null check covers a destroy that
     * happens before initAdView has run.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    /**
     * The banner is paused before the superclass call, and onResume resumes it after its
     * superclass call.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

}
