package liveline.ipl2021.activity;

import s3.b_2;

/**
 * The completion callback is empty; nothing here waits for initialization to finish.
 */
public final class StatsShowActivity$AdInitListener implements b_2
{
    @Override
    public final void onInitializationComplete()
    {
    }
}
