/*
 * Shows the chapter grid on start and may interrupt leaving with a rating prompt. onCreate loads
 * the chapters_list string array into titles, then setupRecyclerView copies it into a list and
 * binds it to a two-column grid through MenuAdapter. onBackPressed checks connectivity first. When
 * online, a random draw decides between the rating dialog and the normal back behavior, and the
 * dialog's buttons either open the store page or finish the activity.
 */
package com.welvofen.rsaggrawalmathsolution11th;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class FirstActivity extends AppCompatActivity {
    String[] titles;
    /**
     * A one-entry array handed to MenuAdapter together with the titles list.
     */
    int[] icons = {R.color.icon_background};
    Random random;
    int randomValue;
    AlertDialog ratingDialog;
    /**
     * titles must already be loaded, which onCreate ensures by reading the string array before
     * calling this.
     */
    private void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view_allert_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        ArrayList<String> stringArrayList = new ArrayList<>();
        Collections.addAll(stringArrayList,titles);
        MenuAdapter menuAdapter = new MenuAdapter(stringArrayList, icons, this);
        recyclerView.setAdapter(menuAdapter);
    }
    
    /**
     * Returns true only when there is an active network and it reports itself connected. With no
     * active network, getActiveNetworkInfo returns null and the result is false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * The dialog is cancelable, so back or an outside touch dismisses it and the activity stays
     * open. Exit and Already Rated both finish the activity, while Rating opens the store without
     * finishing.
     */
    public void showRatingDialog() {

        ratingDialog = new AlertDialog.Builder(this).create();
        ratingDialog.setTitle("Please Rating Us ! \n\t\t\t\u2B50\u2B50\u2B50\u2B50\u2B50");
        ratingDialog.setIcon(R.mipmap.ic_launcher);
        ratingDialog.setMessage("This would encourage us to come up with more such content as these.\n\n" + "\t\tThanks For Rating ! \uD83D\uDE0A\uD83D\uDE0A");
        ratingDialog.setCancelable(true);

        ratingDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Rating",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        openStorePage();
                    }
                });
        ratingDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Exit", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                finish();
            }
        });

        ratingDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Already Rated", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(FirstActivity.this, "THANKS FOR \u2B50\u2B50\u2B50\u2B50\u2B50", Toast.LENGTH_SHORT).show();

                finish();
            }
        });
        ratingDialog.show();

    }
    /**
     * Opens the store app through a market: URI and falls back to the web listing when
     * ActivityNotFoundException shows that no store app can handle it.
     */
    public void openStorePage() {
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

    @Override
    public void onBackPressed() {

        // Offline back presses always leave normally, because the rating prompt needs the store to
        // be reachable.
        if (isNetworkAvailable()) {
            random = new Random();
          // nextInt(50) returns 0 to 49, so randomValue runs from 1 to 50. Half of those 50 values
          // are even, so the dialog appears on about half of online back presses. For example, a
          // draw of 7 gives 8, which is even and shows the dialog.
          randomValue = random.nextInt(50) + 1;
            if (randomValue%2==0) {

                showRatingDialog();
            } else {
                super.onBackPressed();
            }
        }else {
            super.onBackPressed();



        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features can only be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_allert_dialog);


        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Rs Aggarawal | NCERT Math Solutions");

        setSupportActionBar(toolbar);
        // Loaded before setupRecyclerView, which reads titles.
        titles = getResources().getStringArray(R.array.chapters_list);

        setupRecyclerView();
    }
}
