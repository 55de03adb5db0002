// Stand-in for h2.b_2, the result of an obfuscated file-download library, replacing that library
// because it is not served by any repository this build can use. Only what ChildActivity calls.
package h2;

public class b_2 {
    private final Object value;

    public b_2(Object value) {
        this.value = value;
    }

    /** The loaded java.io.File. */
    public Object a() {
        return value;
    }
}
