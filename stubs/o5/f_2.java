/* Stand-in for Google Play services' com.google.android.gms.tasks.OnSuccessListener (minified o5.f_2). */
package o5;

public interface f_2 {
    /** [onSuccess(result)] */
    void b(Object result);
}
