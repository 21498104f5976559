package com.unity3d.services.ads.gmascar.handlers;

/**
 * Stand-in for the Unity Ads SDK's signals handler: the type alone.
 */
public interface SignalsHandler {
}
