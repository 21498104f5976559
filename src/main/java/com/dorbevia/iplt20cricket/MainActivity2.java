/*
 * Game screen: hosts a WebView that loads a remote page. Its client shows a progress bar, swaps in
 * a local error page when a host lookup fails and answers requests to listed ad hosts with an
 * empty body. A Unity interstitial is shown five seconds after creation and on each back press,
 * and back either walks the WebView history or asks whether to exit. Block decisions are cached
 * per URL in a shared map.
 */
package com.dorbevia.iplt20cricket;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import adblock.AdHostList;
import adblock.HostsLoaderTask;
import com.unity3d.ads.UnityAds;

import common.ExitConfirmListener;
import compat.CompatActivity;

import java.io.ByteArrayInputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

import webcache.UrlCache;

public class MainActivity2 extends CompatActivity {

    public static final int DEFAULT_STATE = 0;

//UNITY ADS


    public String unityGameId = "YOUR_UNITY_GAME_ID";
    public String interstitialPlacement = "Interstitial_Android";
    public WebView webView;


    public String homeUrl = "http://game-host.example/cricket-ipl.html";
    public ProgressBar progressBar;


    /**
     * Every back press first tries to show the interstitial. Back then goes to the previous page
     * only while the WebView has focus and history; otherwise another ad is loaded and an exit
     * dialog opens whose No button just dismisses it.
     */
    @Override
    public void onBackPressed() {

        UnityAds.show(MainActivity2.this, interstitialPlacement);
        if (webView.isFocused() && webView.canGoBack()) {
            webView.goBack();
        } else {
            UnityAds.load(interstitialPlacement);
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity2.this);
            builder.setTitle("EXIT");
            builder.setMessage("Are you sure. You want to exit the game?");
            builder.setPositiveButton("Yes", new ExitConfirmListener(this));
            builder.setNegativeButton("No", null);
            builder.create().show();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(getActionBarCompat()).hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main2);

        UnityAds.initialize(MainActivity2.this, unityGameId, false);
        // The handler is bound to the main thread's looper, so the delayed check runs on the UI
        // thread after 5000 ms; if the ad is not ready, it only requests a load and never retries.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (UnityAds.isReady(interstitialPlacement)) {
                    UnityAds.show(MainActivity2.this, interstitialPlacement);
                } else {
                    UnityAds.load(interstitialPlacement);
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }
        }, 5000); // 5000 milliseconds delay=5 sec


        webView=findViewById(R.id.webView);

        new HostsLoaderTask(this).execute();

        // Several settings are set more than once below and the later call wins, so the effective
        // cache mode is LOAD_CACHE_ELSE_NETWORK and zoom support ends up off.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.loadUrl(homeUrl);

        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setAppCacheEnabled(true);
        // clearCache(true) also deletes the disk cache, so the cache-first mode starts empty each
        // time this screen is created.
        webView.clearCache(true);
        webView.setWebViewClient(new AdBlockWebViewClient());
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        /*
        View.SCROLLBARS_INSIDE_OVERLAY=0
        View.SCROLLBARS_INSIDE_INSET=16777216
        View.SCROLLBARS_OUTSIDE_OVERLAY=33554432
        View.SCROLLBARS_OUTSIDE_INSET=50331648*/
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);

        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setSavePassword(true);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setEnableSmoothTransition(true);

        progressBar = findViewById(R.id.progressBar);
        progressBar.setMax(100);

    }

    public class AdBlockWebViewClient extends WebViewClient{

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            progressBar.setProgress(100);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Log.d("error code"," "+errorCode);
            // -2 is ERROR_HOST_LOOKUP, so only a failed host lookup switches to the bundled 404
            // page; other errors are just logged.
            if(errorCode == -2){
                view.loadUrl("file:///android_asset/404.html");
            }

        }



        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // return true if want to Override Url Loading
            view.loadUrl(url);
            return true;
        }



        /**
         * WebView calls this off the UI thread for each resource. The first time a URL is seen,
         * its host is parsed and checked, and the result is stored under the full URL; later
         * requests for the same string reuse that result.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

            // Is the URL in the hash map?
            Boolean containsKey = UrlCache.cache.containsKey(url);
            Boolean block;

            if(!containsKey){
                // Get the host of the url
                String host = null;

                try {
                    host = new URL(url).getHost();
                    // check the host against our ad host set
                    block = AdHostList.isAdHost(host);
                } catch (MalformedURLException e) {
                    // A URL whose host cannot be parsed is not blocked, and that false is cached
                    // as well.
                    Log.d("WebFilter", e.toString());
                    block = false;
                }


                UrlCache.cache.put(url,block);

            }else{
                block = UrlCache.cache.get(url);
            }

            WebResourceResponse response;
            // A blocked request gets an empty text/plain body, so the resource loads as nothing;
            // the superclass returns null, which lets WebView fetch the resource itself.
            if(block){
                // if the host is in the ad host set return an empty response
                response = new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream("".getBytes()));
            }else{
                // if not, get the response normally
                response = super.shouldInterceptRequest(view, url);
            }

            return response;
        }

    }
}
