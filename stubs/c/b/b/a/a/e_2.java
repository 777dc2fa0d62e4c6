package c.b.b.a.a;

/**
 * Stand-in for the Google Mobile Ads ad request (obfuscated name), which isn't served here: ad
 * services are not rebuilt. A request carries nothing; the stand-in ads serve a test ad for it.
 */
public final class e_2 {
    public e_2(a_2 builder) {
    }

    /** Stand-in for the ad request's builder. */
    public static final class a_2 {
    }
}
