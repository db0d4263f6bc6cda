/* Stand-in for Play Core's app-update component (minified w6.e_2): field a provides the AppUpdateManager. */
package w6;

public final class e_2 {
    public final h_2 a;

    public e_2(h_2 module) {
        this.a = module;
    }
}
