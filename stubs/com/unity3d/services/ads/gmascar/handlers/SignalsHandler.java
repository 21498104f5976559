/*
 * Stand-in for the Unity Ads SDK's signals handler: the type alone.
 */
package com.unity3d.services.ads.gmascar.handlers;

public interface SignalsHandler {
}
