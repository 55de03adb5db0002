// Stand-in for the ads SDK's initialization status (the ads SDK is not served here).
package J0;

public class b_2 {
}
