/* Stand-in for Play Core's com.google.android.play.core.tasks.OnSuccessListener (minified f7.b_2). */
package f7;

public interface b_2 {
    /** [onSuccess(result)] */
    void b(Object result);
}
