// Stand-in for the file loader library's response (the library is not served by any registry
// here). Only what ChildActivity calls.
package com.krishna.fileloader.pojo;

public class FileResponse<T> {
    private final T body;

    public FileResponse(T body) {
        this.body = body;
    }

    /** The loaded file. */
    public T getBody() {
        return body;
    }
}
