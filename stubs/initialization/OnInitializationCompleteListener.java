/*
 * Stand-in for AdMob's com.google.android.gms.ads.initialization.OnInitializationCompleteListener (also minified
 * s3.b_2; callers point here). As called here, its method takes no InitializationStatus.
 */
package initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
