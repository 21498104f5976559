package com.dorbevia.iplt20cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import adblock.HostsLoaderTask;
import com.unity3d.ads.UnityAds;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import webcache.UrlCache;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

    private static MainActivity2 open() {
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        start.one(null);
        return Robolectric.buildActivity(MainActivity2.class, shadowOf(start).getNextStartedActivity()).setup().get();
    }

    private static WebViewClient client(MainActivity2 activity) {
        return shadowOf(activity.webView).getWebViewClient();
    }

    private static String lastLoaded(MainActivity2 activity) {
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    @Test
    public void gameScreenLoadsHomeUrlAndTracksProgress() {
        MainActivity2 activity = open();
        assertFalse(activity.getActionBarCompat().isShowing());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(activity.homeUrl, lastLoaded(activity));
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertTrue(activity.webView.getSettings().getDomStorageEnabled());

        assertTrue(client(activity).shouldOverrideUrlLoading(activity.webView, "http://game-host.example/next.html"));
        assertEquals("http://game-host.example/next.html", lastLoaded(activity));

        client(activity).onPageStarted(activity.webView, activity.homeUrl, null);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertEquals(0, activity.progressBar.getProgress());
        client(activity).onPageFinished(activity.webView, activity.homeUrl);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(100, activity.progressBar.getProgress());
    }

    @Test
    public void hostLookupErrorLoadsOfflinePageOnly() throws Exception {
        MainActivity2 activity = open();
        client(activity).onReceivedError(activity.webView, -6, "connection", activity.homeUrl);
        assertEquals(activity.homeUrl, lastLoaded(activity));
        client(activity).onReceivedError(activity.webView, -2, "host lookup", activity.homeUrl);
        assertEquals("file:///android_asset/404.html", lastLoaded(activity));
        activity.getAssets().open("404.html").close();
    }

    @Test
    public void adHostsGetEmptyResponsesAndVerdictsAreCached() throws Exception {
        MainActivity2 activity = open();
        new HostsLoaderTask(activity).execute().get();
        WebViewClient client = client(activity);

        WebResourceResponse blocked = client.shouldInterceptRequest(activity.webView, "https://doubleclick.net/ad.js");
        assertEquals("text/plain", blocked.getMimeType());
        assertEquals(-1, blocked.getData().read());
        assertEquals("text/plain",
                client.shouldInterceptRequest(activity.webView, "https://stats.g.doubleclick.net/x").getMimeType());
        assertEquals(Boolean.TRUE, UrlCache.cache.get("https://stats.g.doubleclick.net/x"));

        assertNull(client.shouldInterceptRequest(activity.webView, "https://notdoubleclick.net/game.js"));
        assertNull(client.shouldInterceptRequest(activity.webView, "not a url"));
        assertEquals(Boolean.FALSE, UrlCache.cache.get("not a url"));

        UrlCache.cache.put("https://game-host.example/cached.js", true);
        assertEquals("text/plain",
                client.shouldInterceptRequest(activity.webView, "https://game-host.example/cached.js").getMimeType());
    }

    @Test
    public void interstitialLoadsThenShowsFiveSecondsAfterOpening() {
        MainActivity2 activity = open();
        UnityAds.show(activity, activity.interstitialPlacement);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(UnityAds.isReady(activity.interstitialPlacement));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(UnityAds.isReady(activity.interstitialPlacement));

        open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(UnityAds.isReady(activity.interstitialPlacement));
    }

    @Test
    public void backGoesBackInHistoryElseAsksBeforeExit() {
        MainActivity2 activity = open();
        ShadowWebView webView = shadowOf(activity.webView);
        webView.setCanGoBack(true);
        // Robolectric's WebView takes no focus from requestFocus: give it focus as a touch would.
        ReflectionHelpers.callInstanceMethod(View.class, activity.webView, "handleFocusGainInternal",
                ClassParameter.from(int.class, View.FOCUS_DOWN), ClassParameter.from(Rect.class, null));
        activity.onBackPressed();
        assertEquals(1, webView.getGoBackInvocations());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        activity.webView.clearFocus();
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("EXIT", shadowOf(dialog).getTitle().toString());
        assertEquals("Are you sure. You want to exit the game?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
