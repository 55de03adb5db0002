/*
 * Robolectric tests of the chapter list screen, started with EXTRA_SESSION_ID holding a category
 * index. The toolbar title comes from chapters_list at that index, and category 1 lists the
 * sixteen titles of chapterList_one. A row tap first shows the ad dialog and starts the reader
 * only once that dialog is dismissed. The test then follows that intent into ChildActivity to see
 * the bundled PDF open.
 */
package com.welvofen.rsaggrawalmathsolution11th;

import static com.welvofen.rsaggrawalmathsolution11th.Screens.row;
import static com.welvofen.rsaggrawalmathsolution11th.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static MainActivity start(String category) {
        Intent intent = new Intent().putExtra("EXTRA_SESSION_ID", category);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheChaptersOfItsCategory() {
        MainActivity activity = start("1");
        assertEquals(activity.getResources().getStringArray(R.array.chapters_list)[1],
                ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        RecyclerView list = activity.findViewById(R.id.recycler_view_allert_list);
        String[] titles = activity.getResources().getStringArray(R.array.chapterList_one);
        assertEquals(16, titles.length);
        assertEquals(16, list.getAdapter().getItemCount());
        for (int i = 0; i < 16; i++) {
            assertEquals(titles[i], text(row(list, i), R.id.listTextView));
        }
    }

    @Test
    public void menuRatesAndShares() {
        MainActivity activity = start("0");
        shadowOf(activity).clickMenuItem(R.id.rate);
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the tail of the shared text is checked: the details link with this package's id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));
    }

    @Test
    public void aRowOpensItsBundledChapterAfterTheAd() throws Exception {
        MainActivity activity = start("2");
        RecyclerView list = activity.findViewById(R.id.recycler_view_allert_list);
        // In category 2, row 4 is expected to map to the bundled file keep205.pdf with ID "100".
        row(list, 4).itemView.performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Nothing may start while the ad shows. The start waits for the dismiss, and idle() then
        // runs that posted work.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ad.dismiss();
        Screens.idle();
        Intent read = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChildActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("100", read.getStringExtra("ID"));
        assertEquals("keep205.pdf", read.getStringExtra("Path"));

        // The captured intent is replayed unchanged, so the reader gets exactly the extras
        // MainActivity built. The bundled file has one page.
        ChildActivity child = Robolectric.buildActivity(ChildActivity.class, read).setup().get();
        PDFView pdf = child.findViewById(R.id.pdfView);
        Screens.waitFor(() -> pdf.getPageCount() > 0);
        assertEquals(1, pdf.getPageCount());
    }
}
