/*
 * Shows a one-column list of downloadable documents for one session, chosen by a numeric string
 * passed in the launching intent. onCreate parses that session id, loads the titles and the
 * per-session label arrays from resources, names the toolbar, and then calls setupList, which
 * pairs the chosen labels with a fixed array of download addresses inside a new OnlineFileAdapter.
 * The adapter field is shared by setupList, deleteDownloadedFile and refreshAdapter, so it must be
 * assigned before either of the other two runs. The options menu offers sharing the store page and
 * opening it for rating.
 */
package com.welvofen.rsaggrawalmathsolution11th;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;

import ads.AdDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class OnlineFile extends AppCompatActivity {

    /**
     * Label arrays for sessions 3 to 8, filled from resources in onCreate; titles is indexed
     * directly by sessionId to name the toolbar, so its length must exceed the largest session id
     * in use.
     */
    String[] items3, items4, items5, items6, items7, items8, titles;
    /**
     * Reassigned by setupList to a one-element array for each session and handed to the adapter
     * together with the labels.
     */
    int[] iconIds;

    /**
     * Download addresses for the current session, replaced wholesale by setupList.
     */
    String[] urls;

    /**
     * Set only by setupList, and only when sessionId is 3, 4, 5, 6, 7 or 8; for any other id it
     * stays null.
     */
    RecyclerView.Adapter adapter;
    /**
     * Parsed from the EXTRA_SESSION_ID string extra in onCreate; it selects both the toolbar title
     * and the branch taken in setupList.
     */
    int sessionId;

    /**
     * Builds the list for the current sessionId. Each branch copies that session's labels into a
     * fresh list, sets a one-entry icon array and its own address array, then creates and attaches
     * a new adapter. The branches are separate ifs rather than else-ifs, but since sessionId holds
     * one value at most one branch runs.
     */
    private void setupList() {
        RecyclerView recyclerView = findViewById(R.id.myRV);
        // The RecyclerView's own size does not depend on how many rows the adapter holds, so it
        // can skip relayout of itself when the data changes.
        recyclerView.setHasFixedSize(true);
        // A grid with a span count of 1 lays every row across the full width, so it behaves as a
        // vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);

        ArrayList<String> items = new ArrayList<>();
        // Session 3 supplies 31 addresses, numbered 1 to 31; nothing checks that items3 from
        // resources has the same length.
        if (sessionId == 3) {
            Collections.addAll(items, items3);
            iconIds = new int[]{R.color.icon_background};
            urls = new String[]{
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/1.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/2.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/3.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/4.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/5.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/6.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/7.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/8.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/9.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/10.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/11.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/12.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/13.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/14.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/15.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/16.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/17.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/18.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/19.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/20.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/21.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/22.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/23.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/24.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/25.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/26.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/27.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/28.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/29.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/30.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/BOOK_SOLUTION/Class_11/Rs_Agg/31.pdf",

            };

            // The labels, icon array, this activity and the addresses are handed over together;
            // how positions are matched to addresses is up to the adapter.
            adapter = new OnlineFileAdapter(items, iconIds, this, urls);
            recyclerView.setAdapter(adapter);
        }
        // Session 4 supplies 16 addresses.
        if (sessionId == 4) {
            Collections.addAll(items, items4);
            iconIds = new int[]{R.color.icon_background};
            urls = new String[]{
                    "https://drive.google.com/uc?export=download&id=1TCSAL4k9MtEwhxQBV88PpcS2R-KFzdSo",
                    "https://drive.google.com/uc?export=download&id=1MLLGi__Ex7kxKSdG2kwM2guSsX8yDZIP",
                    "https://drive.google.com/uc?export=download&id=1KhW98zDJsVmBsQW8BVdJWrYP5XK9jKRD",
                    "https://drive.google.com/uc?export=download&id=1g8RhRjPz8bW9SdB30KW5K7vN87kkccrF",
                    "https://drive.google.com/uc?export=download&id=1sbmPmUeioHn0KzTKTDg2jzDPq7BcmBeT",
                    "https://drive.google.com/uc?export=download&id=1RxgdYeIn6MhQRo1mZuW3O80CvSPTQ9UB",
                    "https://drive.google.com/uc?export=download&id=15IEqpaOKAMD00ftyx8sua6gEULowX066",
                    "https://drive.google.com/uc?export=download&id=1uSF9bTpgbUlBo14DCeH1f52cm10C_ZaE",
                    "https://drive.google.com/uc?export=download&id=1NNGb_X4g2qnV95c0Cre6f-CuH1c2gK_s",
                    "https://drive.google.com/uc?export=download&id=1TtMwdubVpcDVJSMFuoxeDPSL-DkHkktE",
                    "https://drive.google.com/uc?export=download&id=16YqUQf6gqLFTC9r4xg_9PspbS_4_9p5H",
                    "https://drive.google.com/uc?export=download&id=1jJyM1WzUxeqpdDmoy2wiDjk8OaHQ8F_J",
                    "https://drive.google.com/uc?export=download&id=1m_g6Kc4zlkmtN646-hbk0SjNGrtRrTDc",
                    "https://drive.google.com/uc?export=download&id=19O9mzCix87-__VkASrg9ugmDB2MgZ7jn",
                    "https://drive.google.com/uc?export=download&id=1HudktEV0Z9G1XsOwsKK5S7VaPsR7QaiQ",
                    "https://drive.google.com/uc?export=download&id=1fEDPn_ZO1LbAGR5z1htMIifli_snkoxu",

            };

            adapter = new OnlineFileAdapter(items, iconIds, this, urls);
            recyclerView.setAdapter(adapter);
        }
        // Session 5 supplies 18 addresses.
        if (sessionId == 5) {
            Collections.addAll(items, items5);
            iconIds = new int[]{R.color.icon_background};
            urls = new String[]{
                    "https://drive.google.com/uc?export=download&id=1bgNGzg5IOq097DqgLs0dY8BAeRJOQHQ8",
                    "https://drive.google.com/uc?export=download&id=1HC2kMi8sL6bIh_e_C802yFQvsigvYJDg",
                    "https://drive.google.com/uc?export=download&id=1v84qrsJiwb0qR33sWy9II-G6cBc6aAk6",
                    "https://drive.google.com/uc?export=download&id=1a9tz0J_j7rVxR0sKJM5Vh_npwcLw8BSg",
                    "https://drive.google.com/uc?export=download&id=17yU6YSZwjoL2jcdm3hduW4UcbcMcjD1B",
                    "https://drive.google.com/uc?export=download&id=1hErDJo96ULWmgJIbcpMq2TCocXuvYL7z",
                    "https://drive.google.com/uc?export=download&id=1IylDrH9H3YSmWEqUWy_Nn_73lkL7rw8N",
                    "https://drive.google.com/uc?export=download&id=1F2VIivHFbFt0atEPPGfw75HJZqhcfe_e",
                    "https://drive.google.com/uc?export=download&id=10EFv7TytF7XUshtLw7ELd64ebNt2EOTe",
                    "https://drive.google.com/uc?export=download&id=11Bu_65XilWGsYip6Mwi_sbSQY6wOJSFT",
                    "https://drive.google.com/uc?export=download&id=1O0T7XPeQpa5R2Z6PuW5qw3uiU2DRw6AZ",
                    "https://drive.google.com/uc?export=download&id=1ZIm_R2xUFmlHxY9wMKHH7v35fqsbb9cl",
                    "https://drive.google.com/uc?export=download&id=1bbSOfa9mdUDX679SMoup2DLEJ_GwRUXN",
                    "https://drive.google.com/uc?export=download&id=1lkw3-MvI4B_s6NdqSDhBmmQ_GLOyApVr",
                    "https://drive.google.com/uc?export=download&id=1zW_CMRZiv20PwliA9KGTxeM4nF-GGp7m",
                    "https://drive.google.com/uc?export=download&id=1gpVbalxKKUTD3yC9lwHo1O6IbobPYzSJ",
                    "https://drive.google.com/uc?export=download&id=1HX7SGf0jS7IyZ1CXeIIWFOMB43yM-I-n",
                    "https://drive.google.com/uc?export=download&id=1Tv7gMEEw_vpyJWBlDvMonI_vlvf1QAx3",

            };

            adapter = new OnlineFileAdapter(items, iconIds, this, urls);
            recyclerView.setAdapter(adapter);
        }
        // Session 6 supplies 16 addresses.
        if (sessionId == 6) {
            Collections.addAll(items, items6);
            iconIds = new int[]{R.color.icon_background};
            urls = new String[]{
                    "https://drive.google.com/uc?export=download&id=16VP2LBOkBVTXnZvJz7mbZf2GYS9fl3KF",
                    "https://drive.google.com/uc?export=download&id=1jHi3ZZqdLwsSN9DU6bHzLYJ5cCV_w7Zt",
                    "https://drive.google.com/uc?export=download&id=1MUzXcAbu1DbzJ5WnndHszKGFhfTNBj74",
                    "https://drive.google.com/uc?export=download&id=1bRKyhPO3KjNjf-w1KNHMso3lOipmmYps",
                    "https://drive.google.com/uc?export=download&id=18sXHB9sv7iGr5HIBe8j5ryjbrkKBZRmk",
                    "https://drive.google.com/uc?export=download&id=1tszHBfGGB3UubE0fU5P_tGZsvvjWNOsC",
                    "https://drive.google.com/uc?export=download&id=1UzDx9YixmHq9W2wy5nhAWggMm5mePmjo",
                    "https://drive.google.com/uc?export=download&id=1nIdVbYTJBLWKOt2RRjBwi5nGmHUAQKgv",
                    "https://drive.google.com/uc?export=download&id=1K9PCMvFisYCxcAhlrkmMNbQxLSW9b7j9",
                    "https://drive.google.com/uc?export=download&id=1N9_eDxsB1NmH7m-fQzzlFqT51g_7qxFi",
                    "https://drive.google.com/uc?export=download&id=1BikHiUlsuoQE-APSdKSF29-WbJUrFrJx",
                    "https://drive.google.com/uc?export=download&id=1GIBTAXxkOMyPA0OqL2OQWY3pseip0YEB",
                    "https://drive.google.com/uc?export=download&id=1EGA2VYJeA2w1kFECPNncRf5bCiWhJuEm",
                    "https://drive.google.com/uc?export=download&id=18f2VzOfEoFR667l-LrqjTNfeGo0FimHO",
                    "https://drive.google.com/uc?export=download&id=1pzY85yOekp0vXPjL00ECfyRveK5Y5lUl",
                    "https://drive.google.com/uc?export=download&id=12AXgVEVx8WqZ-HSA3ormwADzw6yDNEUL",

            };

            adapter = new OnlineFileAdapter(items, iconIds, this, urls);
            recyclerView.setAdapter(adapter);
        }
        // Session 7 supplies 24 addresses.
        if (sessionId == 7) {
            Collections.addAll(items, items7);
            iconIds = new int[]{R.color.icon_background};
            urls = new String[]{
                    "https://drive.google.com/uc?export=download&id=19vLrVD4u-suUmp_WWCEz5zxr1QY8wBX1",
                    "https://drive.google.com/uc?export=download&id=1sR3cYBeU3LUKIaQJ-MMGWkuEalI9b1JB",
                    "https://drive.google.com/uc?export=download&id=1TPMwnQEPi48_0aiwTJBtBJ41Gu2k0oDQ",
                    "https://drive.google.com/uc?export=download&id=1_C-U4BS0umkVL3ciTz6ZlDFXwjdFAOGs",
                    "https://drive.google.com/uc?export=download&id=1EU-pLj3yhy1pn8P9Z1s9wI3F8IpPcktx",
                    "https://drive.google.com/uc?export=download&id=1huCrCW2NcwzfkTmzCI7jxDeRU7HH-HfW",
                    "https://drive.google.com/uc?export=download&id=1O-YAeWPcMd8hpAnhKdKgWMIut-JnI1sm",
                    "https://drive.google.com/uc?export=download&id=18RWUSUV4yXdp6-qB_6zEyHNlIuQZYITy",
                    "https://drive.google.com/uc?export=download&id=1Uxjtmkl7q3aBavomUwitbLffwnsSaEvn",
                    "https://drive.google.com/uc?export=download&id=1x9wbnGYbco1E7ha4bPryNMIPvR7Mbj2k",
                    "https://drive.google.com/uc?export=download&id=1XnsETLmob7wRoub0B0jkJginMUBaacLM",
                    "https://drive.google.com/uc?export=download&id=1iUhvq1N_cmVkI3LzNX6eP_SWFLWr-9_t",
                    "https://drive.google.com/uc?export=download&id=1FWoK8WG32NVfF7nL2MVVI5F4KP2HfdT5",
                    "https://drive.google.com/uc?export=download&id=1iko3dGeRXKElPG90-ZiQp6KhE9Gbrqyk",
                    "https://drive.google.com/uc?export=download&id=1dYgYdsgGTHN0xZj2mN20eAieGKyTQCDZ",
                    "https://drive.google.com/uc?export=download&id=1W6iIwVxP498C_v5p27ojITxpCak7rzHJ",
                    "https://drive.google.com/uc?export=download&id=1Tc6Ra67qF8zFEDVPgn0Y6t-TAo83a5bB",
                    "https://drive.google.com/uc?export=download&id=1dMxQ3zB3BhogOAoeew3pELPWI4tN4Ixg",
                    "https://drive.google.com/uc?export=download&id=1-rZvJCOBDy_37axlj1BefNpzdojScM_o",
                    "https://drive.google.com/uc?export=download&id=160FIVgZMjMwIwZ2pjblAA_ZtSNJaVpFH",
                    "https://drive.google.com/uc?export=download&id=1HpnDCqcpL5J1N8sBr7gN59t3C2PI3pZo",
                    "https://drive.google.com/uc?export=download&id=1Y30mXxjktLy6k4SeEG7JCoSfKQSOXOCz",
                    "https://drive.google.com/uc?export=download&id=1OXiR95qJxn2rHtB2T5E1BC7J6JxrA5uY",
                    "https://drive.google.com/uc?export=download&id=1qCh2DfPPU9Nn-LFm9Mf3cN4DuiL-v_ki",

            };

            adapter = new OnlineFileAdapter(items, iconIds, this, urls);
            recyclerView.setAdapter(adapter);
        }
        // Session 8 supplies 18 addresses: 14 numbered entries followed by four more. The trailing
        // comma after the last entry does not add an element.
        if (sessionId == 8) {
            Collections.addAll(items, items8);
            iconIds = new int[]{R.color.icon_background};
            urls = new String[]{
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/NCERT_BOOK/Class_11/2023/Math/kemh101.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/NCERT_BOOK/Class_11/2023/Math/kemh102.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/NCERT_BOOK/Class_11/2023/Math/kemh103.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/NCERT_BOOK/Class_11/2023/Math/kemh104.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/NCERT_BOOK/Class_11/2023/Math/kemh105.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/NCERT_BOOK/Class_11/2023/Math/kemh106.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/NCERT_BOOK/Class_11/2023/Math/kemh107.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/NCERT_BOOK/Class_11/2023/Math/kemh108.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/NCERT_BOOK/Class_11/2023/Math/kemh109.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/NCERT_BOOK/Class_11/2023/Math/kemh110.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/NCERT_BOOK/Class_11/2023/Math/kemh111.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/NCERT_BOOK/Class_11/2023/Math/kemh112.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/NCERT_BOOK/Class_11/2023/Math/kemh113.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/NCERT_BOOK/Class_11/2023/Math/kemh114.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/NCERT_BOOK/Class_11/2023/Math/kemh1a1.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/NCERT_BOOK/Class_11/2023/Math/kemh1a2.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/NCERT_BOOK/Class_11/2023/Math/kemh1an.pdf",
                    "https://files.example/Server_Data/NCERT_ALL/NCERT_ENGLISH/NCERT_BOOK/Class_11/2023/Math/kemh1sp.pdf",

            };

            adapter = new OnlineFileAdapter(items, iconIds, this, urls);
            recyclerView.setAdapter(adapter);
        }

    }

    /**
     * Removes a stored file by its title and then redraws every row. The title must be a plain
     * file name, because getFileStreamPath resolves it inside the app's private files directory
     * and rejects names containing a path separator. The boolean returned by delete is ignored, so
     * a missing file is passed over silently. The list is still refreshed, which lets rows
     * re-check what is stored.
     */
    public void deleteDownloadedFile(String title) {
        File file = getFileStreamPath(title);
        file.delete();
        // Needs adapter to be set, meaning setupList must already have run for a session id from 3
        // to 8.
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onBackPressed() {
        // The superclass handling runs first; finish then ends this activity so it is not kept on
        // the back stack.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or the framework throws, so
        // this order has to stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ref);
        // Keeps the display awake for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The completion callback is empty, so nothing here waits on or reacts to the SDK's
        // startup result.
        MobileAds.initialize(this, initializationStatus -> {
        });
        AdDialog.show(this);

        // A missing extra stops creation with a NullPointerException at requireNonNull. A
        // non-numeric value does the same with a NumberFormatException from parseInt. For example,
        // "5" gives sessionId 5, which selects the items5 branch and titles[5].
        String s = getIntent().getStringExtra("EXTRA_SESSION_ID");
        Objects.requireNonNull(s);
        sessionId = Integer.parseInt(s);

        // Every label array is loaded here, before setupList reads whichever one matches
        // sessionId.
        titles = getResources().getStringArray(R.array.titles);
        items3 = getResources().getStringArray(R.array.items3);
        items4 = getResources().getStringArray(R.array.items4);
        items6 = getResources().getStringArray(R.array.items6);
        items5 = getResources().getStringArray(R.array.items5);
        items7 = getResources().getStringArray(R.array.items7);
        items8 = getResources().getStringArray(R.array.items8);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title is set before setSupportActionBar so the action bar shows it from the start. A
        // sessionId outside the bounds of titles throws ArrayIndexOutOfBoundsException here.
        toolbar.setTitle(titles[sessionId]);
        setSupportActionBar(toolbar);

        // setupList has to come before refreshAdapter, because refreshAdapter calls into the
        // adapter that setupList creates.
        setupList();
        refreshAdapter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.share) {
            shareApp();
            return true;
        }
        if (id == R.id.rate) {
            rateApp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens this app's listing in the installed store app through the market: scheme. If no
     * activity handles that scheme, it falls back to the web listing.
     */
    public void rateApp() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off the back stack once the user leaves it.
        // NEW_DOCUMENT together with MULTIPLE_TASK opens it as a separate task from this app.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }


    /**
     * Sends a plain-text message containing the store web address built from the package name. Any
     * app that accepts ACTION_SEND with text/plain can receive it.
     */
    public void shareApp() {
        final String appPackageName = getApplicationContext().getPackageName();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Class 12 All in one Mathematics App Must install : " + "https://play.google.com/store/apps/details?id=" + appPackageName);
        sendIntent.setType("text/plain");
        // The intent goes straight to startActivity without a chooser, so the system decides how
        // the user picks a target.
        startActivity(sendIntent);
    }

    /**
     * Rebinds every visible row after outside changes such as a finished download. It relies on
     * setupList having already assigned adapter.
     */
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }


}
