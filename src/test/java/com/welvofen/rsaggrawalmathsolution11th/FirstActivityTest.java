/*
 * Robolectric tests of the launcher menu screen. They check its toolbar title and ten numbered
 * rows from chapters_list, which screen each tapped row starts and with what extra, and what back
 * does offline and online. The outcome of back online cannot be chosen by the test, so one test
 * repeats it until both outcomes appear and then presses each button of the rating dialog.
 */
package com.welvofen.rsaggrawalmathsolution11th;

import static com.welvofen.rsaggrawalmathsolution11th.Screens.row;
import static com.welvofen.rsaggrawalmathsolution11th.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    private static FirstActivity start() {
        return Robolectric.buildActivity(FirstActivity.class).setup().get();
    }

    @Test
    public void showsTitleAndTheTenMenuRows() {
        FirstActivity activity = start();
        assertEquals("Rs Aggarawal | NCERT Math Solutions", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        RecyclerView list = activity.findViewById(R.id.recycler_view_allert_list);
        String[] names = activity.getResources().getStringArray(R.array.chapters_list);
        assertEquals(10, list.getAdapter().getItemCount());
        for (int i = 0; i < 10; i++) {
            RecyclerView.ViewHolder row = row(list, i);
            assertEquals(names[i], text(row, R.id.listTextView));
            // Row numbers shown are one-based, while adapter positions start at 0, so row 0 reads
            // "1".
            assertEquals(String.valueOf(i + 1), text(row, R.id.number));
        }
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        FirstActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.recycler_view_allert_list);
        Class<?>[] screens = {MainActivity.class, OnlineFile.class, MoreAppActivity.class};
        // Each row stands for one target screen, matched by index with screens. Rows 0 and 3 pass
        // their own position as EXTRA_SESSION_ID, and row 9 passes none.
        int[] rows = {0, 3, 9};
        for (int i = 0; i < rows.length; i++) {
            row(list, rows[i]).itemView.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(rows[i] == 9 ? null : String.valueOf(rows[i]), next.getStringExtra("EXTRA_SESSION_ID"));
        }
    }

    @Test
    public void backOfflineLeaves() {
        FirstActivity activity = start();
        // With no active network, the test expects back to finish at once and never build the
        // rating dialog.
        Screens.offline(activity);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(null, activity.ratingDialog);
    }

    @Test
    public void backOnlineLeavesOrAsksForRating() {
        FirstActivity asked = null;
        boolean left = false;
        // Online, back either finishes or shows the rating dialog, and the test cannot pick which.
        // So it tries up to 60 fresh activities and stops once it has seen both; the asserts below
        // fail if either never happens.
        for (int i = 0; i < 60 && (asked == null || !left); i++) {
            FirstActivity activity = start();
            activity.onBackPressed();
            if (activity.isFinishing()) {
                left = true;
                assertEquals(null, activity.ratingDialog);
            } else {
                asked = activity;
            }
        }
        assertTrue(left);
        assertNotNull(asked);
        assertTrue(asked.ratingDialog.isShowing());

        // The positive button is expected to start a market details intent for this package and
        // leave the activity open. idle() runs the click's posted work first.
        asked.ratingDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals("market://details?id=" + asked.getPackageName(),
                shadowOf(asked).getNextStartedActivity().getDataString());
        assertFalse(asked.isFinishing());

        // The dialog is shown again directly, since the positive click left the activity running.
        // The neutral button toasts thanks and finishes.
        asked.showRatingDialog();
        asked.ratingDialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Screens.idle();
        assertEquals("THANKS FOR \u2B50\u2B50\u2B50\u2B50\u2B50", ShadowToast.getTextOfLatestToast());
        assertTrue(asked.isFinishing());

        // A new activity is needed for the negative button, because asked is already finishing.
        FirstActivity other = start();
        other.showRatingDialog();
        other.ratingDialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertTrue(other.isFinishing());
    }
}
