/* Stand-in for Unity Ads' com.unity3d.ads.UnityAdsShowOptions (no options are set here). */
package com.unity3d.ads;

public final class UnityAdsShowOptions {
}
