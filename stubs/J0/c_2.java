// Stand-in for the ads SDK's initialization listener (the ads SDK is not served here).
package J0;

public interface c_2 {
    void a(b_2 status);
}
