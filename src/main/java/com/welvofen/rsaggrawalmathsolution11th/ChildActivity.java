/*
 * Turns the extras passed in by the caller into a full-screen PDF reader. onCreate reads the "ID",
 * "Path" and "FileName" extras, titles the toolbar, attaches an adaptive banner ad, and then hands
 * the document to PDFView through one of three loading branches. PDFView calls back into
 * loadComplete and onPageChanged through the listener interfaces this activity implements, except
 * in the download branch, which registers neither. The ad view is kept in a field so that the
 * pause, resume and destroy callbacks can pass each lifecycle step on to it, and the toolbar menu
 * offers rate and share actions that leave through intents.
 */
package com.welvofen.rsaggrawalmathsolution11th;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.util.List;
import java.util.Objects;

/**
 * Shows one PDF picked by the integer "ID" extra. 100 reads filePath as an asset, 200 as a file,
 * and 300 passes it to FileLoader first and then opens the File it returns. Any other value loads no
 * document.
 */
public class ChildActivity extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener  {
    /**
     * Comes from the "Path" extra. Mode 100 uses it as an asset name, mode 200 as a file path, and
     * mode 300 as the target handed to FileLoader.
     */
    String filePath;
    int mode;
    /**
     * Built from filePath in every mode, but only the mode 200 branch reads it, both to load the
     * document and to delete it on error.
     */
    File file;
    PDFView pdfView;
    ProgressBar progressBar;
    /**
     * Starting page for modes 100 and 200, where zero opens the first page; mode 300 passes 0
     * directly.
     */
    int defaultPage = 0;
    String fileName ;
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * The container starts GONE. Only the listener's onAdLoaded callback makes it visible, and
     * onAdFailedToLoad hides it again, so a failed ad leaves no empty strip.
     */
    private void initAdView() {
        adContainer = findViewById(R.id.container);
        adContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adContainer.addView(adView);

    }

    /**
     * initAdView must run first, or adView is null here. The size is set before loadAd because an
     * adaptive banner needs its width before the request.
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
     * Converts the screen width from pixels to density-independent units, which is what the
     * adaptive banner API takes. For example, 1080 px at density 2.625 gives 411.43, and the int
     * cast truncates it to 411.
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

    @Override
    public void onPageChanged(int page, int pageCount) {

    }
    /**
     * PDFView calls this only for modes 100 and 200, since only those branches register onLoad. It
     * starts the outline walk with a one-dash prefix.
     */
    @Override
    public void loadComplete(int pageCount) {
        pdfView.getDocumentMeta();
        addOutlineItems(pdfView.getTableOfContents(),"-");
    }

    /**
     * Recurses depth first through nested bookmarks, adding one dash to the prefix per level. An
     * empty list or a level with no children ends that branch of the recursion at once.
     */
    public void addOutlineItems(List<PdfDocument.Bookmark> bookmarks, String prefix){
        for (PdfDocument.Bookmark b : bookmarks) {
            if (b.hasChildren()) {
                addOutlineItems(b.getChildren(), prefix + "-");
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_child);
        // Keeps the display awake for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus status) {
            }
        });
        // A missing "ID" extra throws NullPointerException on the next line, and a non-numeric one
        // throws NumberFormatException from parseInt, so the activity fails before any view is
        // bound.
        String id = getIntent().getStringExtra("ID");
        Objects.requireNonNull(id);
        mode = Integer.parseInt(id);
        pdfView = findViewById(R.id.pdfView);
        progressBar = findViewById(R.id.progressBar);
        Intent intent = getIntent();
        filePath = intent.getStringExtra("Path");
        fileName = intent.getStringExtra("FileName");
        // Creating a File object does not touch the disk, so this is harmless when filePath names
        // an asset. A null "Path" extra, however, throws NullPointerException here.
        file = new File(filePath);

        Toolbar toolbar = findViewById(R.id.toolbar);

        toolbar.setTitle(fileName);


        setSupportActionBar(toolbar);

        // Ad setup comes after setContentView because initAdView looks up the container in the
        // inflated layout.
        initAdView();
        loadBannerAd();

        // The three checks are separate ifs, but a single int can match at most one of 100, 200
        // and 300, so at most one branch runs.
        if(mode == 100){
            pdfView.fromAsset(filePath)
                    .password("eXtr@(To$M0t#ErFuckr2")
                    .defaultPage(defaultPage)
                    .enableSwipe(true)
                    .enableDoubletap(true)
                    .swipeHorizontal(false)
                    .onPageChange(this)
                    .enableAnnotationRendering(true)
                    .onLoad(this)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();

        }
        if(mode == 200){

            pdfView.fromFile(file)
                    .password("eXtr@(To$M0t#ErFuckr2")
                    .defaultPage(defaultPage)
                    .enableSwipe(true)
                    .enableDoubletap(true)
                    .swipeHorizontal(false)
                    .onPageChange(this)
                    .enableAnnotationRendering(true)
                    .onLoad(this)
                    .onError(new OnErrorListener() {
                        // On any load error the file at filePath is deleted from disk, the
                        // activity is finished, and a short toast reports the failure.
                        @Override
                        public void onError(Throwable t) {
                            file.delete();
                            finish();
                            Toast.makeText(ChildActivity.this, "Error !!..", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();

        }
        if(mode == 300){
            // The spinner stays up for the whole fetch, and both the success and the error
            // callback hide it again.
            progressBar.setVisibility(View.VISIBLE);
            // FileLoader resolves filePath into the internal directory named "test4" and delivers
            // the result as a File to the listener below.
            FileLoader.with(this)
                    .load(filePath, false)
                    .fromDirectory("test4", FileLoader.DIR_INTERNAL)
                    .asFile(new FileRequestListener<File>() {
                        @Override
                        public void onLoad(FileLoadRequest request, FileResponse<File> response) {
                            // This local variable shadows the field, so the field built from
                            // filePath is left as it is in this branch.
                            File file = response.getBody();
                            progressBar.setVisibility(View.GONE);
                            // Unlike modes 100 and 200, no page-change, load-complete or error
                            // listener is attached here, so loadComplete does not run for this
                            // branch.
                            pdfView.fromFile(file)
                                    .password("eXtr@(To$M0t#ErFuckr2")
                                    .defaultPage(0)
                                    .enableSwipe(true)
                                    .enableDoubletap(true)
                                    .swipeHorizontal(false)
                                    .enableAnnotationRendering(true)
                                    .load();

                        }

                        @Override
                        public void onError(FileLoadRequest request, Throwable error) {
                            // Adding the message to "" turns a null message into the text "null"
                            // instead of passing null to makeText.
                            Toast.makeText(ChildActivity.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);
                        }
                    });
        }


    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Tries the store app first through a market: URI. If no activity can handle it, the
     * ActivityNotFoundException path opens the same listing over the web. The flags open the
     * listing as a separate task that is not kept in history.
     */
    public void rateApp() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
        goMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            startActivity(goMarket);

        } catch (ActivityNotFoundException e) {

            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * The banner is destroyed before the superclass call. The null check covers an activity that
     * is destroyed before initAdView has run.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    /**
     * Sends a plain-text ACTION_SEND whose store link is built from this app's package name, so
     * the link follows any change to the application id.
     */
    public void shareApp() {
        Context context = getApplicationContext();
        String appPackage = context.getPackageName();
        final Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, "Must Install !! RD SHARMA CLASS 6th is in  Your Hand: https://play.google.com/store/apps/details?id=" + appPackage);
        share.setType("text/plain");
        startActivity(share);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true for rate and share marks those items as handled. Any other id goes to the
        // superclass.
        int id = item.getItemId();
        if (id == R.id.rate) {
           rateApp();
            return true;
        }

        if (id == R.id.share) {
            shareApp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The banner is paused before the superclass call, and onResume resumes it after its
     * superclass call, so the ad is only active between the two.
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
