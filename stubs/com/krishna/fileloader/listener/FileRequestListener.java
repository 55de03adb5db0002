// Stand-in for the file loader library's listener (the library is not served by any registry
// here). Only what ChildActivity calls.
package com.krishna.fileloader.listener;

import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

/** Called on the main thread when a FileLoaderBuilder load ends. */
public interface FileRequestListener<T> {
    /** Success: response.getBody() is the downloaded (or already present) file. */
    void onLoad(FileLoadRequest request, FileResponse<T> response);

    /** Failure, for example an IOException with the message "HTTP 404". */
    void onError(FileLoadRequest request, Throwable t);
}
