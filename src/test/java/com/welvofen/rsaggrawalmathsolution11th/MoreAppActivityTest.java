/*
 * Robolectric test of the screen listing twelve other apps. The banner container is visible after
 * setup. In each row, layoutBook opens a store details page for that index in appPackages, and
 * shareBtn sends text that starts with the name from appNames and ends with that app's details
 * link.
 */
package com.welvofen.rsaggrawalmathsolution11th;

import static com.welvofen.rsaggrawalmathsolution11th.Screens.row;
import static com.welvofen.rsaggrawalmathsolution11th.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppActivityTest {
    @Test
    public void listsTwelveAppsToOpenOrShare() {
        MoreAppActivity activity = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container).getVisibility());
        RecyclerView list = activity.findViewById(R.id.recycler_view_allert_list);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(activity.appNames[11], text(row(list, 11), R.id.listTextView));

        // Clicks go to child views inside the row rather than the row itself, because layoutBook
        // and shareBtn start different intents.
        row(list, 2).itemView.findViewById(R.id.layoutBook).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.appPackages[2], store.getDataString());

        row(list, 3).itemView.findViewById(R.id.shareBtn).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(activity.appNames[3]));
        assertTrue(text.endsWith("details?id=" + activity.appPackages[3]));
    }
}
