/* Stand-in for Google Play services' Preconditions (minified p4.n_2): i(o) [checkNotNull]. */
package p4;

public final class n_2 {
    private n_2() {
    }

    /** [checkNotNull(Object)] */
    public static Object i(Object reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }
}
