// Stand-in for the ads SDK's ad listener (the ads SDK is not served here): e on a failed load,
// h on a loaded ad.
package D0;

public abstract class d_2 {
    public void e(m_2 loadAdError) {
    }

    public void h() {
    }
}
