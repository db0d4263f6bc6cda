/* Stand-in for Play Core's AppUpdateManagerFactory (minified w6.d_2): t holds the shared component. */
package w6;

public final class d_2 {
    public static e_2 t;

    private d_2() {
    }
}
