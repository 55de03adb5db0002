// Stand-in for the ads SDK's load error (the ads SDK is not served here).
package D0;

public class m_2 {
}
