/*
 * Lists the chapter PDFs of one category, chosen by the "EXTRA_SESSION_ID" extra. onCreate parses
 * that extra into category, uses it to pick the toolbar title from chapters_list, loads the three
 * chapter-title arrays, and then calls setupList. setupList pairs each title with the file name at
 * the same index and hands both lists to FileListAdapter. The options menu offers rate and share
 * actions that leave through intents.
 */
package com.welvofen.rsaggrawalmathsolution11th;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Objects;

public class MainActivity extends AppCompatActivity {
    /**
     * Parallel to pdfFileNames: the title at index i labels the file at index i, and both lists
     * are rebuilt on every call to setupList.
     */
    private ArrayList pdfTitles;
    private ArrayList pdfFileNames;
    int[] iconIds = {R.drawable.hbd};
    String[] toolbarTitles;
    int category;
    String[] chapterTitlesZero;
    String[] chapterTitlesOne;
    String[] chapterTitlesTwo;
    /**
     * File names for category 0 (19 entries), matched by index to chapterList_zero. The loop in
     * setupList runs over the title array's length, so that string array must have no more entries
     * than this one.
     */
    String[] pdfFileNamesZero = {"kemh101-min.pdf", "kemh102-min.pdf", "kemh103-min.pdf","kemh104-min.pdf", "kemh105-min.pdf","kemh106-min.pdf", "kemh107-min.pdf",
            "kemh108-min.pdf", "kemh109-min.pdf", "kemh110-min.pdf","kemh111-min.pdf", "kemh112-min.pdf", "kemh113-min.pdf","kemh114-min.pdf", "kemh115-min.pdf",
            "kemh116-min.pdf","kemh1an-min.pdf","kemh1a1-min.pdf","kemh1a2-min.pdf" };
    /**
     * Category 1 file names (16 entries), paired by index with chapterList_one under the same
     * length rule.
     */
    String[] pdfFileNamesOne = {"1-min.pdf", "2-min.pdf", "3-min.pdf","4-min.pdf", "5-min.pdf","6-min.pdf", "7-min.pdf",
            "8-min.pdf", "9-min.pdf", "10-min.pdf","11-min.pdf", "12-min.pdf", "13-min.pdf","14-min.pdf", "15-min.pdf",
            "16-min.pdf"};
    /**
     * Category 2 file names (17 entries), paired by index with chapterList_two under the same
     * length rule.
     */
    String[] pdfFileNamesTwo = {"keep201.pdf","keep202.pdf","keep203.pdf", "keep204.pdf", "keep205.pdf","keep206.pdf", "keep207.pdf",
            "keep208.pdf", "keep209.pdf", "keep210.pdf","keep211.pdf", "keep212.pdf", "keep213.pdf","keep214.pdf", "keep215.pdf",
            "keep216.pdf","keep217.pdf"};

    private void setupList() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view_allert_list);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        // A one-column grid lays the items out as a single vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this,1));

        pdfTitles = new ArrayList<>();
        pdfFileNames = new ArrayList<>();
        // Only categories 0, 1 and 2 fill the lists; any other value leaves both lists empty.
        if(category == 0) {
            for (int i = 0; i < chapterTitlesZero.length; i++) {
                pdfTitles.add(chapterTitlesZero[i]);
                pdfFileNames.add(pdfFileNamesZero[i]);
            }
        }
        if(category == 1) {
            for (int i = 0; i < chapterTitlesOne.length; i++) {
                pdfTitles.add(chapterTitlesOne[i]);
                pdfFileNames.add(pdfFileNamesOne[i]);
            }
        }
        if(category == 2) {
            for (int i = 0; i < chapterTitlesTwo.length; i++) {
                pdfTitles.add(chapterTitlesTwo[i]);
                pdfFileNames.add(pdfFileNamesTwo[i]);
            }
        }
        FileListAdapter mAdapter = new FileListAdapter(pdfTitles, pdfFileNames, iconIds, this);
        recyclerView.setAdapter(mAdapter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_allert_dialog);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus status) {
            }
        });
        v0.c_2.b(this);

        Intent intent = getIntent();
        String id = intent.getStringExtra("EXTRA_SESSION_ID");
        // A missing extra throws NullPointerException here, and a non-numeric one throws
        // NumberFormatException on the next line. A value outside the bounds of chapters_list then
        // throws ArrayIndexOutOfBoundsException when the toolbar title is looked up.
        Objects.requireNonNull(id);
        category = Integer.parseInt(id);

        toolbarTitles = getResources().getStringArray(R.array.chapters_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(toolbarTitles[category]);


        setSupportActionBar(toolbar);

        // All three arrays are read before setupList, which chooses among them by category.
        chapterTitlesZero = getResources().getStringArray(R.array.chapterList_zero);
        chapterTitlesOne = getResources().getStringArray(R.array.chapterList_one);
        chapterTitlesTwo = getResources().getStringArray(R.array.chapterList_two);

        setupList();
    }
    /**
     * Opens the store listing through a market: URI and, when no app handles it, falls back to the
     * web listing for the same package name.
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
     * Shares a plain-text store link built from this app's package name through ACTION_SEND.
     */
    public void shareApp() {

        Context context = getApplicationContext();
        String appPackage = context.getPackageName();

        final Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, "CBSE Math 11th Solution On Your Hand: https://play.google.com/store/apps/details?id=" + appPackage);
        share.setType("text/plain");


        startActivity(share);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the rate and share menu visible.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true for rate and share marks those items as handled, and any other id falls
        // through to the superclass.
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
}
