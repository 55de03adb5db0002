// Stand-in for f2.a_2, the listener of an obfuscated file-download library, replacing that library
// because it is not served by any repository this build can use. Only what ChildActivity calls.
package f2;

import h2.b_2;

/** Called on the main thread when a d2.a_2 load ends. */
public interface a_2 {
    /** Success: result.a() is the downloaded (or already present) File. */
    void a(i2.a_2 task, b_2 result);

    /** Failure, for example an IOException with the message "HTTP 404". */
    void b(i2.a_2 task, Throwable error);
}
