/*
 * Reads the url, the title and two flags from the intent extras, sets up the web view and sends
 * every link through handleUrl via the WebViewClient. The loading view follows page start and
 * finish, and the page's title reaches onReceivedTitle through the WebChromeClient. When the
 * activity is recreated, the web view's saved state is restored instead of loading the url again.
 */
package com.tickaroo.ticker.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Shows one web page below a toolbar. {@link #fillIntent} puts the page and how to handle its links
 * into the start intent; subclasses change the settings and the link handling.
 */
public class TikWebViewActivity extends AppCompatActivity {

    private static final String EXTRA_URL = "webview_url";
    private static final String EXTRA_PAGE_TITLE = "webview_page_title";
    private static final String EXTRA_CLOSE_ON_MAILTO = "webview_close_on_mailto";
    private static final String EXTRA_FORCE_LOADING = "webview_force_loading";

    /**
     * Both are read once in onCreate from the extras and default to false.
     */
    private boolean closeOnMailto;
    private boolean forceLoading;

    public static void fillIntent(Intent intent, Context context, String url, String title, String trackInfo,
                                  boolean closeOnMailto, boolean forceLoading) {
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_PAGE_TITLE, title);
        intent.putExtra(EXTRA_CLOSE_ON_MAILTO, closeOnMailto);
        intent.putExtra(EXTRA_FORCE_LOADING, forceLoading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tik_webview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        String title = intent.getStringExtra(EXTRA_PAGE_TITLE);
        // An empty title lets onReceivedTitle replace it with the page's title, because that check
        // reads the extra and not the current title.
        setTitle(title == null ? "" : title);
        closeOnMailto = intent.getBooleanExtra(EXTRA_CLOSE_ON_MAILTO, false);
        forceLoading = intent.getBooleanExtra(EXTRA_FORCE_LOADING, false);

        WebView webView = findViewById(R.id.webView);
        final View loadingView = findViewById(R.id.loadingView);
        setWebViewSettings(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the web view's own navigation, since handleUrl has then
                // either handed a mail link to another app or called loadUrl itself; false lets
                // the web view follow the link.
                return handleUrl(view, url, closeOnMailto, forceLoading);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The loading view shows from each page start until that page finishes.
                loadingView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loadingView.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Routed to the overridable method so that subclasses decide about titles.
                TikWebViewActivity.this.onReceivedTitle(title);
            }
        });
        if (savedInstanceState == null) {
            // the first page is always loaded here, whatever forceLoading says for links
            handleUrl(webView, intent.getStringExtra(EXTRA_URL), closeOnMailto, true);
        } else {
            // A restored web view keeps its page and history, so the start url is not loaded
            // again.
            webView.restoreState(savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The web view state saved here is what restoreState reads in onCreate.
        super.onSaveInstanceState(outState);
        ((WebView) findViewById(R.id.webView)).saveState(outState);
    }

    protected void setWebViewSettings(WebView webView) {
        // JavaScript is on, and the page is laid out at its own viewport width and zoomed out to
        // fit the screen.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
    }

    /**
     * Mail links go to a mail app (and close this page if closeOnMalito); any other url is loaded
     * here if forceLoading, else left to the web view. Returns whether the url was taken care of.
     */
    protected boolean handleUrl(WebView view, String url, boolean closeOnMalito, boolean forceLoading) {
        // A missing url, such as a start intent without one, loads nothing.
        if (url == null) {
            return false;
        }
        if (url.startsWith("mailto:")) {
            try {
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // Without a mail app the user only sees a toast, and the url still counts as
                // handled.
                Toast.makeText(this, R.string.webview_missing_url, Toast.LENGTH_LONG).show();
            }
            // Example: a start url beginning with mailto: and closeOnMalito true opens the mail
            // app and finishes this activity at once.
            if (closeOnMalito) {
                finish();
            }
            return true;
        }
        if (forceLoading) {
            view.loadUrl(url);
            return true;
        }
        // false tells the WebViewClient to let the web view load the url itself.
        return false;
    }

    /**
     * The page's title becomes the title unless the intent named one.
     */
    protected void onReceivedTitle(String title) {
        // The extra is read again for every page, so a named title stays for all pages; without
        // one, each page's title replaces the last.
        if (getIntent().getStringExtra(EXTRA_PAGE_TITLE) == null || getIntent().getStringExtra(EXTRA_PAGE_TITLE).isEmpty()) {
            setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves as Back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
