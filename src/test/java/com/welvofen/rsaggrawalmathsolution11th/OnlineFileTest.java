/*
 * Robolectric tests of the online chapter list, started with EXTRA_SESSION_ID from 3 to 8. Each
 * session has its own itemsN titles and urls entries. A row reads DOWNLOAD or READ OFFLINE
 * depending on whether a file named after its title exists in the files directory, so tests either
 * write PDF bytes there or serve them from a local HTTP server. They cover row counts, download
 * success and a cut-off download, offline taps, opening after the ad, online reading, delete
 * confirmation and the menu.
 */
package com.welvofen.rsaggrawalmathsolution11th;

import static com.welvofen.rsaggrawalmathsolution11th.Screens.row;
import static com.welvofen.rsaggrawalmathsolution11th.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class OnlineFileTest {
    /**
     * Must match NetworkUtils.showNoNetworkMessage word for word, because the toast text is
     * compared with equals.
     */
    private static final String NO_NETWORK = "No Internet Connection !! Please connect and try again.";

    private static OnlineFile start(int session) {
        Intent intent = new Intent().putExtra("EXTRA_SESSION_ID", String.valueOf(session));
        OnlineFile activity = Robolectric.buildActivity(OnlineFile.class, intent).setup().get();
        // The screen shows an ad dialog on setup. Dismissing it and idling lets its dismiss work
        // run before the test touches the list.
        ShadowDialog.getLatestDialog().dismiss();
        Screens.idle();
        return activity;
    }

    private static RecyclerView list(OnlineFile activity) {
        return activity.findViewById(R.id.myRV);
    }

    private static File download(OnlineFile activity, int row) throws Exception {
        // getFileStreamPath resolves a plain name inside the files directory, the place a row's
        // status depends on.
        File file = activity.getFileStreamPath(activity.items4[row]);
        Files.write(file.toPath(), ChildActivityTest.pdf());
        return file;
    }

    @Test
    public void showsTheSessionRowsWithTheirStatus() throws Exception {
        // Built without start() so that the opening ad dialog is still showing when the test
        // checks it.
        Intent intent = new Intent().putExtra("EXTRA_SESSION_ID", "4");
        OnlineFile activity = Robolectric.buildActivity(OnlineFile.class, intent).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.titles[4], ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        download(activity, 1);
        // The list is refreshed after the file is written so rows rebind. Row 1, now backed by a
        // file, reads READ OFFLINE, and row 0 still reads DOWNLOAD.
        activity.refreshAdapter();
        RecyclerView list = list(activity);
        assertEquals(16, list.getAdapter().getItemCount());
        assertEquals(activity.items4[0], text(row(list, 0), R.id.listTextView));
        assertEquals("DOWNLOAD", text(row(list, 0), R.id.statusButton));
        assertEquals("READ OFFLINE", text(row(list, 1), R.id.statusButton));
    }

    @Test
    public void sessionsListTheirOwnRows() {
        // sizes[k] belongs to session k + 3. For example, session 7 is sizes[4]: 24 rows and 24
        // URLs.
        int[] sizes = {31, 16, 18, 16, 24, 18};
        for (int session = 3; session <= 8; session++) {
            OnlineFile activity = start(session);
            assertEquals(sizes[session - 3], list(activity).getAdapter().getItemCount());
            assertEquals(sizes[session - 3], activity.urls.length);
        }
    }

    @Test
    public void tappingAnAbsentRowDownloadsIt() throws Exception {
        byte[] pdf = ChildActivityTest.pdf();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, pdf.length);
            exchange.getResponseBody().write(pdf);
            exchange.close();
        });
        server.start();
        try {
            OnlineFile activity = start(3);
            // urls is a field the test overwrites to point row 0 at the local server, which serves
            // the same PDF for any path.
            activity.urls[0] = "http://127.0.0.1:" + server.getAddress().getPort() + "/1.pdf";
            row(list(activity), 0).itemView.performClick();
            // The "DOWNLOADED - title" toast marks the end of the background download. After it,
            // the saved bytes must equal the served PDF exactly.
            Screens.waitFor(() -> ("DOWNLOADED - " + activity.items3[0]).equals(ShadowToast.getTextOfLatestToast()));
            assertArrayEquals(pdf, Files.readAllBytes(activity.getFileStreamPath(activity.items3[0]).toPath()));
            assertEquals("READ OFFLINE", text(row(list(activity), 0), R.id.statusButton));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aBrokenDownloadKeepsNoFileAndSaysSo() throws Exception {
        byte[] pdf = ChildActivityTest.pdf();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A chunked reply that breaks off half way: the connection drops before the last chunk.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(pdf, 0, pdf.length / 2);
            exchange.getResponseBody().flush();
            throw new IllegalStateException("connection dropped");
        });
        server.start();
        try {
            OnlineFile activity = start(3);
            activity.urls[0] = "http://127.0.0.1:" + server.getAddress().getPort() + "/1.pdf";
            row(list(activity), 0).itemView.performClick();
            // Waits for any toast and asserts its text afterwards, so a wrong message fails on the
            // assert rather than by timing out.
            Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("DOWNLOAD FAILED - " + activity.items3[0], ShadowToast.getTextOfLatestToast());
            // No partial file may remain, and the row must go back to DOWNLOAD.
            assertFalse(activity.getFileStreamPath(activity.items3[0]).exists());
            assertEquals("DOWNLOAD", text(row(list(activity), 0), R.id.statusButton));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void offlineTellsAndDownloadsNothing() {
        OnlineFile activity = start(3);
        Screens.offline(activity);
        // Offline, the row tap is expected to toast NO_NETWORK, and open_button to start nothing.
        // No file may be written either.
        row(list(activity), 0).itemView.performClick();
        assertEquals(NO_NETWORK, ShadowToast.getTextOfLatestToast());
        row(list(activity), 0).itemView.findViewById(R.id.open_button).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.getFileStreamPath(activity.items3[0]).exists());
    }

    @Test
    public void aDownloadedRowOpensAfterTheAd() throws Exception {
        OnlineFile activity = start(4);
        File file = download(activity, 2);
        // On a row whose file exists, statusButton is expected to open the reader with ID "200"
        // and that file's path, but only after the ad is dismissed.
        row(list(activity), 2).itemView.findViewById(R.id.statusButton).performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        Screens.idle();
        Intent read = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChildActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("200", read.getStringExtra("ID"));
        assertEquals(file.getPath(), read.getStringExtra("Path"));
    }

    @Test
    public void openButtonReadsOnline() {
        // open_button reads online without a download. The intent is available right after the
        // click, with ID "300", the row's URL and its title.
        OnlineFile activity = start(8);
        row(list(activity), 1).itemView.findViewById(R.id.open_button).performClick();
        Intent read = shadowOf(activity).getNextStartedActivity();
        assertEquals("300", read.getStringExtra("ID"));
        assertEquals(activity.urls[1], read.getStringExtra("Path"));
        assertEquals(activity.items8[1], read.getStringExtra("FileName"));
    }

    @Test
    public void deleteAsksThenRemoves() throws Exception {
        OnlineFile activity = start(4);
        File file = download(activity, 0);
        activity.refreshAdapter();
        row(list(activity), 0).itemView.findViewById(R.id.delete_icon).performClick();
        // The negative button cancels, so the file must survive. A second tap confirmed with the
        // positive button deletes the file, toasts and resets the row to DOWNLOAD.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertTrue(file.exists());

        row(list(activity), 0).itemView.findViewById(R.id.delete_icon).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertFalse(file.exists());
        assertEquals("DELETED - " + activity.items4[0], ShadowToast.getTextOfLatestToast());
        assertEquals("DOWNLOAD", text(row(list(activity), 0), R.id.statusButton));
    }

    @Test
    public void menuSharesAndRates() {
        OnlineFile activity = start(5);
        // Share comes first and rate second, and each intent is popped from the started-activity
        // queue in that order.
        shadowOf(activity).clickMenuItem(R.id.share);
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(activity).clickMenuItem(R.id.rate);
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
