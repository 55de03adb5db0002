// Stand-in for i2.a_2, the request of an obfuscated file-download library, replacing that library
// because it is not served by any repository this build can use. It only carries what a load needs.
package i2;

import java.io.File;

public class a_2 {
    private final String url;
    private final File dir;
    private final boolean autoRefresh;

    public a_2(String url, File dir, boolean autoRefresh) {
        this.url = url;
        this.dir = dir;
        this.autoRefresh = autoRefresh;
    }

    /** The URL to load. */
    public String a() {
        return url;
    }

    /** The folder the file is saved in. */
    public File b() {
        return dir;
    }

    /** Whether a file already saved is downloaded again. */
    public boolean c() {
        return autoRefresh;
    }
}
