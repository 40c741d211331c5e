// Stand-in for Play services' Preconditions.
package c.c.a.b.d.n;

public final class s {
    public static <T> T b(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }
}
