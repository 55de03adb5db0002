// Stand-in for the file loader library's builder (the library is not served by any registry
// here). Only what ChildActivity calls: it downloads a URL over HTTP(S) on a background thread into
// a folder of the app's private files and reports to a FileRequestListener on the main thread.
package com.krishna.fileloader.builder;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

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

public class FileLoaderBuilder {
    private final Context context;
    private String url;
    private boolean forceLoad;
    private String dirName = "";

    public FileLoaderBuilder(Context context) {
        this.context = context;
    }

    /** forceLoad false keeps a file downloaded before; true downloads it again. */
    public FileLoaderBuilder load(String url, boolean forceLoad) {
        this.url = url;
        this.forceLoad = forceLoad;
        return this;
    }

    /** dirType picks the storage; only FileLoader.DIR_INTERNAL is supported, so it is ignored. */
    public FileLoaderBuilder fromDirectory(String dirName, int dirType) {
        this.dirName = dirName;
        return this;
    }

    /** Starts the load; the listener hears back on the main thread. */
    public void asFile(FileRequestListener<File> listener) {
        FileLoadRequest request = new FileLoadRequest(url, new File(context.getFilesDir(), dirName), forceLoad);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                File file = load(request);
                main.post(() -> listener.onLoad(request, new FileResponse<>(file)));
            } catch (Exception e) {
                main.post(() -> listener.onError(request, e));
            }
        }, "FileLoader download").start();
    }

    /** Downloads to a temporary file first, so a failed download leaves nothing behind. */
    private static File load(FileLoadRequest request) throws IOException {
        String name = Uri.parse(request.getUri()).getLastPathSegment();
        if (name == null || new File(name).getName().isEmpty()) {
            throw new IOException("No file name in " + request.getUri());
        }
        // URLs may share a last segment (".../uc?id=..."): the URL's hash keeps their files apart.
        File file = new File(request.getDirectory(), Integer.toHexString(request.getUri().hashCode()) + "-" + new File(name).getName());
        if (file.isFile() && !request.isForceLoad()) {
            return file;
        }
        if (!request.getDirectory().isDirectory() && !request.getDirectory().mkdirs()) {
            throw new IOException("Cannot create " + request.getDirectory());
        }
        URLConnection connection = new URL(request.getUri()).openConnection();
        if (!(connection instanceof HttpURLConnection http)) {
            throw new IOException("Not an HTTP URL: " + request.getUri());
        }
        File part = File.createTempFile(file.getName(), ".part", request.getDirectory());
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
