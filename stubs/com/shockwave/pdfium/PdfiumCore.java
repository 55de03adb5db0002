// Stand-in for com.shockwave.pdfium.PdfiumCore from pdfium-android, replacing the native pdfium
// renderer, because its JNI library cannot load on the JVM and a renderer is not rebuilt here. It
// reads the real document with PDFBox (page count, page sizes, outline, links, metadata) and
// renders every page blank white.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PdfiumCore {
    /** PDFBox documents are not thread-safe; the viewer calls in from its loading and rendering threads. */
    private static final Object lock = new Object();

    public PdfiumCore(Context context) {
    }

    /** Reads the whole descriptor, then closes it (pdfium would own it until closeDocument). */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        byte[] data;
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(fd)) {
            data = in.readAllBytes();
        }
        return newDocument(data, password);
    }

    /** Throws IOException for bytes that are not a PDF, or for a wrong password. */
    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        synchronized (lock) {
            try {
                PDDocument document = password == null || password.isEmpty()
                        ? Loader.loadPDF(data) : Loader.loadPDF(data, password);
                return new PdfDocument(document);
            } catch (RuntimeException e) {
                throw new IOException("Cannot open PDF: " + e.getMessage(), e);
            }
        }
    }

    public int getPageCount(PdfDocument doc) {
        synchronized (lock) {
            return doc.document.getNumberOfPages();
        }
    }

    /** Returns the page index in place of pdfium's native page pointer. */
    public long openPage(PdfDocument doc, int pageIndex) {
        synchronized (lock) {
            doc.document.getPage(pageIndex);
            return pageIndex;
        }
    }

    /** Size in points of the crop box, with width and height swapped for pages turned 90 or 270. */
    public Size getPageSize(PdfDocument doc, int index) {
        synchronized (lock) {
            PDPage page = doc.document.getPage(index);
            PDRectangle box = page.getCropBox();
            int width = Math.round(box.getWidth());
            int height = Math.round(box.getHeight());
            return quarterTurns(page, 0) % 2 == 1 ? new Size(height, width) : new Size(width, height);
        }
    }

    /** Draws nothing of the page: the part the bitmap covers is just painted white. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
            int drawSizeX, int drawSizeY, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
    }

    /** Values are the raw strings of the info dictionary (dates as "D:..."), "" when absent. */
    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        synchronized (lock) {
            COSDictionary info = doc.document.getDocumentInformation().getCOSObject();
            PdfDocument.Meta meta = new PdfDocument.Meta();
            meta.title = info.getString(COSName.TITLE, "");
            meta.author = info.getString(COSName.AUTHOR, "");
            meta.subject = info.getString(COSName.SUBJECT, "");
            meta.keywords = info.getString(COSName.KEYWORDS, "");
            meta.creator = info.getString(COSName.CREATOR, "");
            meta.producer = info.getString(COSName.PRODUCER, "");
            meta.creationDate = info.getString(COSName.CREATION_DATE, "");
            meta.modDate = info.getString(COSName.MOD_DATE, "");
            return meta;
        }
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        synchronized (lock) {
            List<PdfDocument.Bookmark> top = new ArrayList<>();
            PDDocumentOutline outline = doc.document.getDocumentCatalog().getDocumentOutline();
            if (outline != null) {
                addBookmarks(doc.document, outline.children(), top, new HashSet<>());
            }
            return top;
        }
    }

    /** seen guards against outlines whose items loop back to an ancestor. */
    private static void addBookmarks(PDDocument document, Iterable<PDOutlineItem> items,
            List<PdfDocument.Bookmark> out, Set<COSDictionary> seen) {
        for (PDOutlineItem item : items) {
            if (!seen.add(item.getCOSObject())) {
                continue;
            }
            PdfDocument.Bookmark bookmark = new PdfDocument.Bookmark();
            bookmark.title = item.getTitle();
            try {
                bookmark.pageIdx = pageIndex(document, item.getDestination(), item.getAction());
            } catch (IOException e) {
                bookmark.pageIdx = -1;
            }
            addBookmarks(document, item.children(), bookmark.children, seen);
            out.add(bookmark);
        }
    }

    /** Link annotations that go to a page of this document or to a URI. */
    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        synchronized (lock) {
            List<PdfDocument.Link> links = new ArrayList<>();
            try {
                for (PDAnnotation annotation : doc.document.getPage(pageIndex).getAnnotations()) {
                    PDRectangle r = annotation.getRectangle();
                    if (!(annotation instanceof PDAnnotationLink link) || r == null) {
                        continue;
                    }
                    PDAction action = link.getAction();
                    String uri = action instanceof PDActionURI uriAction ? uriAction.getURI() : null;
                    int page = pageIndex(doc.document, link.getDestination(), action);
                    if (uri != null || page >= 0) {
                        RectF bounds = new RectF(r.getLowerLeftX(), r.getUpperRightY(),
                                r.getUpperRightX(), r.getLowerLeftY());
                        links.add(new PdfDocument.Link(bounds, page >= 0 ? page : null, uri));
                    }
                }
            } catch (IOException e) {
                // Keep the links read so far.
            }
            return links;
        }
    }

    /**
     * Maps a rectangle in page space (points, y up) to the device area of size sizeX x sizeY at
     * (startX, startY); rotate counts extra clockwise quarter turns on top of the page's own.
     */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX,
            int sizeY, int rotate, RectF coords) {
        synchronized (lock) {
            PDPage page = doc.document.getPage(pageIndex);
            PDRectangle box = page.getCropBox();
            int turns = quarterTurns(page, rotate);
            float[] a = toUnit(box, turns, coords.left, coords.top);
            float[] b = toUnit(box, turns, coords.right, coords.bottom);
            return new RectF(startX + Math.min(a[0], b[0]) * sizeX, startY + Math.min(a[1], b[1]) * sizeY,
                    startX + Math.max(a[0], b[0]) * sizeX, startY + Math.max(a[1], b[1]) * sizeY);
        }
    }

    public void closeDocument(PdfDocument doc) {
        synchronized (lock) {
            try {
                doc.document.close();
            } catch (IOException e) {
                // Nothing left to release.
            }
        }
    }

    private static int quarterTurns(PDPage page, int rotate) {
        return Math.floorMod(page.getRotation() / 90 + rotate, 4);
    }

    /** Page point to 0..1 coordinates from the top left of the page as displayed. */
    private static float[] toUnit(PDRectangle box, int turns, float x, float y) {
        float u = (x - box.getLowerLeftX()) / box.getWidth();
        float v = (box.getUpperRightY() - y) / box.getHeight();
        return switch (turns) {
            case 1 -> new float[] {1 - v, u};
            case 2 -> new float[] {1 - u, 1 - v};
            case 3 -> new float[] {v, 1 - u};
            default -> new float[] {u, v};
        };
    }

    /** Zero-based page of a destination (or of a GoTo action when there is none), else -1. */
    static int pageIndex(PDDocument document, PDDestination dest, PDAction action) throws IOException {
        if (dest == null && action instanceof PDActionGoTo goTo) {
            dest = goTo.getDestination();
        }
        if (dest instanceof PDNamedDestination named) {
            dest = document.getDocumentCatalog().findNamedDestinationPage(named);
        }
        return dest instanceof PDPageDestination pageDest ? pageDest.retrievePageNumber() : -1;
    }
}
