// Stand-in for d2.a_2, the builder of an obfuscated file-download library, replacing that library
// because it is not served by any repository this build can use. Only what ChildActivity calls:
// it downloads a URL over HTTP(S) on a background thread into a folder of the app's private files
// and reports to an f2.a_2 listener on the main thread.
package d2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import h2.b_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class a_2 {
    private final Context context;
    private String url;
    private boolean autoRefresh;
    private String dirName = "";

    private a_2(Context context) {
        this.context = context;
    }

    public static a_2 m(Context context) {
        return new a_2(context);
    }

    /** autoRefresh false keeps a file downloaded before; true downloads it again. */
    public a_2 e(String url, boolean autoRefresh) {
        this.url = url;
        this.autoRefresh = autoRefresh;
        return this;
    }

    /** dirType picks the storage; only the app's private files (1) are supported, so it is ignored. */
    public a_2 c(String dirName, int dirType) {
        this.dirName = dirName;
        return this;
    }

    /** Starts the load; the listener hears back on the main thread. */
    public void a(f2.a_2 listener) {
        i2.a_2 task = new i2.a_2(url, new File(context.getFilesDir(), dirName), autoRefresh);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                File file = load(task);
                main.post(() -> listener.a(task, new b_2(file)));
            } catch (Exception e) {
                main.post(() -> listener.b(task, e));
            }
        }, "d2.a_2 download").start();
    }

    /** Downloads to a temporary file first, so a failed download leaves nothing behind. */
    private static File load(i2.a_2 task) throws IOException {
        String name = Uri.parse(task.a()).getLastPathSegment();
        if (name == null || new File(name).getName().isEmpty()) {
            throw new IOException("No file name in " + task.a());
        }
        // URLs may share a last segment (".../uc?id=..."): the URL's hash keeps their files apart.
        File file = new File(task.b(), Integer.toHexString(task.a().hashCode()) + "-" + new File(name).getName());
        if (file.isFile() && !task.c()) {
            return file;
        }
        if (!task.b().isDirectory() && !task.b().mkdirs()) {
            throw new IOException("Cannot create " + task.b());
        }
        URLConnection connection = new URL(task.a()).openConnection();
        if (!(connection instanceof HttpURLConnection http)) {
            throw new IOException("Not an HTTP URL: " + task.a());
        }
        File part = File.createTempFile(file.getName(), ".part", task.b());
        try {
            http.setConnectTimeout(15_000);
            http.setReadTimeout(30_000);
            int code = http.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = http.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                in.transferTo(out);
            }
            Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return file;
        } finally {
            http.disconnect();
            part.delete();
        }
    }
}
