/*
 * Stand-in for the Unity Ads SDK, which is not served here; it shows no ad.
 * A placement is ready once loaded after initialize, and showing it uses it up.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {

  private static boolean initialized;
  private static final Set<String> ready = new HashSet<>();

  public static void initialize(Context context, String gameId, boolean testMode) {
    initialized = true;
  }

  public static void load(String placementId) {
    if (initialized) {
      ready.add(placementId);
    }
  }

  public static boolean isReady(String placementId) {
    return ready.contains(placementId);
  }

  public static void show(Activity activity, String placementId) {
    ready.remove(placementId);
  }
}
