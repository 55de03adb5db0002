// Stand-in for com.shockwave.pdfium.util.Size from pdfium-android, replacing the library that
// ships the native pdfium renderer, because that renderer cannot run on the JVM. Only the members
// the PDF viewer calls.
package com.shockwave.pdfium.util;

public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
