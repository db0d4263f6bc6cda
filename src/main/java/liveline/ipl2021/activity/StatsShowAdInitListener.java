/*
 * Completion callback for the ad SDK setup that StatsShowActivity starts; its body is empty.
 */
package liveline.ipl2021.activity;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class StatsShowAdInitListener implements OnInitializationCompleteListener
{
    @Override
    public final void onInitializationComplete()
    {
    }
}
