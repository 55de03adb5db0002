// Stand-in for com.shockwave.pdfium.util.SizeF from pdfium-android, replacing the library that
// ships the native pdfium renderer, because that renderer cannot run on the JVM. Only the members
// the PDF viewer calls.
package com.shockwave.pdfium.util;

public class SizeF {
    private final float width;
    private final float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
