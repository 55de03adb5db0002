/*
 * Robolectric tests of the PDF reader screen, which is started with ID, Path and FileName extras.
 * The tests pair ID "100" with a bundled file name, "200" with a file in the files directory and
 * "300" with a URL. A two-page PDF built in memory with PDFBox serves both as the downloaded file
 * and as the body of a local HTTP server. Screens.waitFor runs the main looper until background
 * loading has finished.
 */
package com.welvofen.rsaggrawalmathsolution11th;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.shockwave.pdfium.PdfDocument;
import com.sun.net.httpserver.HttpServer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChildActivityTest {
    /** A two-page PDF whose outline has a chapter with one section. */
    static byte[] pdf() throws Exception {
        // Both resources close when the method returns, and the bytes are taken from the stream
        // before that, after save has written the whole document.
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            doc.addPage(new PDPage());
            doc.addPage(new PDPage());
            PDDocumentOutline outline = new PDDocumentOutline();
            PDOutlineItem chapter = new PDOutlineItem();
            chapter.setTitle("Chapter");
            // Destinations point at page objects. The section's page, index 1, is what
            // opensADownloadedFileAndItsOutline reads back from the viewer's table of contents.
            chapter.setDestination(doc.getPage(0));
            PDOutlineItem section = new PDOutlineItem();
            section.setTitle("Section");
            section.setDestination(doc.getPage(1));
            chapter.addLast(section);
            outline.addLast(chapter);
            doc.getDocumentCatalog().setDocumentOutline(outline);
            doc.save(out);
            return out.toByteArray();
        }
    }

    private static ActivityController<ChildActivity> build(String id, String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChildActivity.class)
                .putExtra("ID", id).putExtra("Path", path).putExtra("FileName", "Chapter");
        return Robolectric.buildActivity(ChildActivity.class, intent);
    }

    private static File file(String name, byte[] content) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(file.toPath(), content);
        return file;
    }

    @Test
    public void bannerShowsOnlyOnceLoaded() {
        // Pausing the main looper keeps posted work from running during create(), so the first
        // assertion sees the container before any load callback. idle() then runs the queued work.
        shadowOf(Looper.getMainLooper()).pause();
        ChildActivity activity = build("100", "1-min.pdf").create().get();
        View container = activity.findViewById(R.id.container);
        assertEquals(View.GONE, container.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void opensADownloadedFileAndItsOutline() throws Exception {
        // setup() runs create, start, resume and visible. The PDF is opened off the main thread,
        // which is why the page count is polled.
        ChildActivity activity = build("200", file("Chapter", pdf()).getPath()).setup().get();
        PDFView view = activity.findViewById(R.id.pdfView);
        Screens.waitFor(() -> view.getPageCount() > 0);
        assertEquals(2, view.getPageCount());
        List<PdfDocument.Bookmark> outline = view.getTableOfContents();
        assertEquals("Chapter", outline.get(0).getTitle());
        assertEquals("Section", outline.get(0).getChildren().get(0).getTitle());
        // getPageIdx is zero-based, so 1 is the second page, the section's destination in pdf().
        assertEquals(1, outline.get(0).getChildren().get(0).getPageIdx());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aBrokenDownloadIsDeleted() throws Exception {
        // Bytes no PDF parser accepts. The test expects the activity to delete the file, toast the
        // error text and finish.
        File broken = file("Broken", "not a pdf".getBytes());
        ChildActivity activity = build("200", broken.getPath()).setup().get();
        Screens.waitFor(activity::isFinishing);
        assertFalse(broken.exists());
        assertEquals("Error !!..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readsOnline() throws Exception {
        byte[] pdf = pdf();
        // Port 0 lets the system choose a free port, which is read back through getAddress(), and
        // the server listens on loopback only.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/book.pdf");
            // A length of -1 sends headers with no body, so a miss answers with a bare 404.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? pdf.length : -1);
            if (found) {
                exchange.getResponseBody().write(pdf);
            }
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // Pausing before create() lets the test see the progress bar still visible.
            // start().resume().visible() then finishes the lifecycle.
            shadowOf(Looper.getMainLooper()).pause();
            ActivityController<ChildActivity> reader = build("300", base + "/book.pdf").create();
            ChildActivity activity = reader.get();
            assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
            reader.start().resume().visible();
            PDFView view = activity.findViewById(R.id.pdfView);
            Screens.waitFor(() -> view.getPageCount() > 0);
            assertEquals(View.GONE, activity.progressBar.getVisibility());
            // After one online read, the test expects exactly one entry in the test4 folder under
            // the files directory.
            assertEquals(1, new File(activity.getFilesDir(), "test4").list().length);

            // A path the server answers with 404. The test expects the bar hidden and a toast that
            // contains the status code.
            ChildActivity missing = build("300", base + "/gone.pdf").setup().get();
            Screens.waitFor(() -> missing.progressBar.getVisibility() == View.GONE);
            assertTrue(ShadowToast.getTextOfLatestToast().contains("404"));
        } finally {
            // Runs in finally and stops at once, so a failed assertion leaves no server bound to
            // the port.
            server.stop(0);
        }
    }

    @Test
    public void menuRatesAndShares() {
        ChildActivity activity = build("100", "1-min.pdf").setup().get();
        // clickMenuItem calls the menu handler directly, and getNextStartedActivity pops the
        // intent it started.
        shadowOf(activity).clickMenuItem(R.id.rate);
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.share);
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
