// Stand-in for the file loader library's request (the library is not served by any registry
// here). It only carries what a load needs.
package com.krishna.fileloader.request;

import java.io.File;

public class FileLoadRequest {
    private final String uri;
    private final File directory;
    private final boolean forceLoad;

    public FileLoadRequest(String uri, File directory, boolean forceLoad) {
        this.uri = uri;
        this.directory = directory;
        this.forceLoad = forceLoad;
    }

    /** The URL to load. */
    public String getUri() {
        return uri;
    }

    /** The folder the file is saved in. */
    public File getDirectory() {
        return directory;
    }

    /** Whether a file already saved is downloaded again. */
    public boolean isForceLoad() {
        return forceLoad;
    }
}
