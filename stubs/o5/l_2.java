/* Stand-in for Google Play services' com.google.android.gms.tasks.Tasks (minified o5.l_2): d(r) [forResult]. */
package o5;

public final class l_2 {
    private l_2() {
    }

    /** [forResult(result)] */
    public static <T> y_2<T> d(T result) {
        y_2<T> task = new y_2<>();
        task.setResult(result);
        return task;
    }
}
