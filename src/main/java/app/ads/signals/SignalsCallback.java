/*
 * One callback that collects signals for the given game and placement id filters and reports them
 * to the handler.
 */
package app.ads.signals;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

public interface SignalsCallback {

    void collectSignals(Context context, String[] filterGameIds, String[] filterPlacementIds, SignalsHandler callback);
}
