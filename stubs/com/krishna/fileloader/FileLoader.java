// Stand-in for the file loader library's entry point (the library is not served by any registry
// here). Only what ChildActivity calls.
package com.krishna.fileloader;

import android.content.Context;

import com.krishna.fileloader.builder.FileLoaderBuilder;

public class FileLoader {
    /** The app's private files: the only storage the stand-in supports. */
    public static final int DIR_INTERNAL = 1;

    public static FileLoaderBuilder with(Context context) {
        return new FileLoaderBuilder(context);
    }
}
