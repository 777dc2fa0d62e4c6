package c.b.b.a.a;

/** Stand-in for the Google Mobile Ads banner size (obfuscated name); f.f is the standard banner. */
public final class f {
    public static final f f = new f();
}
