/*
 * Loads a fixed site in a WebView with JavaScript, file access and HTML5 storage turned on, and
 * exposes the fragment to page scripts under the name "dsr". Settings are applied in onCreateView
 * before loadUrl, so the first page already has them. The static webviewFragment is set when the
 * view is created and cleared in onDestroyView only if it still points at this instance, so an
 * older instance never unsets a newer one.
 */
package com.zalrilia.dsr.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalrilia.dsr.R;

import java.lang.reflect.Method;

/**
 * Full-screen WebView for the task site; the fragment publishes itself in a static field so other
 * code can reach the current instance while its view exists.
 */
public class WebviewFragment extends Fragment {

    public WebView webView;
    public static WebviewFragment webviewFragment;

    FragmentManager fragmentManager;


    String url = "https://tasks.example/";

    RelativeLayout progress;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        webView = view.findViewById(R.id.webview);
        progress = view.findViewById(R.id.progress);

        fragmentManager = getFragmentManager();
        webviewFragment = this;

        // chrome client for java script
        webView.setWebChromeClient(webChromeClient);
        // Both client fields are instance initializers, so they already exist here although they
        // are declared further down.
        webView.setWebViewClient(webViewClient);
        webView.getSettings().setJavaScriptEnabled(true);
        //add java script interface
        webView.addJavascriptInterface(this, "dsr");
        // enable plugins
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);

        // HTML5 storage settings are set by reflection, missing methods are only logged
        try {

            // All reflective calls share one try block, so the first missing method skips every
            // later setting and only the failure is logged.
            Method method = WebSettings.class.getMethod("setDomStorageEnabled", new Class[]{boolean.class});
            method.invoke(webSettings, true);

            method = WebSettings.class.getMethod("setDatabaseEnabled", new Class[]{boolean.class});
            method.invoke(webSettings, true);

            String databasePath = "/data/data/" + getActivity().getPackageName() + "/databases/";

            method = WebSettings.class.getMethod("setDatabasePath", new Class[]{String.class});
            method.invoke(webSettings, databasePath);

            method = WebSettings.class.getMethod("setAppCacheMaxSize", new Class[]{long.class});
            // 1024 * 1024 * 8 = 8388608 bytes, 8 MB; the int is boxed and widened to long by
            // invoke.
            method.invoke(webSettings, 1024 * 1024 * 8);

            String appCachePath = "/data/data/" + getActivity().getPackageName() + "/cache/";


            method = WebSettings.class.getMethod("setAppCachePath", new Class[]

                    {String.class});

            method.invoke(webSettings, appCachePath);

            method =

                    WebSettings.class.getMethod("setAppCacheEnabled", new Class[]{boolean.class});

            method.invoke(webSettings, true);


            Log.d("|------------", "Enabled HTML5-Features");

        } catch (Throwable e) {

            Log.e("|------------", "Reflection fail", e);

        }

        webView.loadUrl(url);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static field must not keep a dead view, and the activity with it, reachable.
        if (webviewFragment == this) {
            webviewFragment = null;
        }
    }


    /**
     * Having any WebViewClient keeps link navigation inside this WebView instead of handing it to
     * a browser; both callbacks here do nothing, so they leave the progress view untouched.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }
    };

    /**
     * onProgressChanged is empty, so load progress is not shown anywhere.
     */
    private final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }
    };


}
