/*
 * Embeds a live match tracker web page in a WebView sized to its content. onRefreshView asks
 * StsTool.typeTracker for the tracker kind and builds a page URL from that kind, the match's id
 * and the app language, choosing the production or UAT host. It passes the URL through
 * CookieConsentTool and loads it. The WebView stays invisible behind a progress bar until
 * onPageFinished reveals it, and the height reported by TrackerWebView then resizes both the
 * container and this fragment's view. The progress bar can also be closed from outside; a flag
 * remembers this so a later onCreateView keeps it hidden.
 */
package cz.teldedex.sts.fragment;

import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cz.teldedex.lib.Dev;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.TabFragment;
import cz.teldedex.sts.tool.CookieConsentTool;
import cz.teldedex.sts.tool.StsTool;
import cz.teldedex.sts.ui.TrackerWebView;

import timber.log.Timber;

public class DetailLiveFragmentTrack extends TabFragment
{
    public MatchItem            mMatchItem      = null;
    ProgressBar progressBar;
    TrackerWebView webView;

    /**
     * Set once by detailLiveFragmentProgressBarClosed and never cleared, so the choice survives
     * the view being rebuilt.
     */
    private boolean detailLiveFragmentProgressBarClosed = false;

    public DetailLiveFragmentTrack(MatchItem iMatchItem)
    {
        super();
        mMatchItem = iMatchItem;

        if (mMatchItem == null)

            Dev.log.err(this, "neni nastaven Live zapas pro fragment");
    }

    public DetailLiveFragmentTrack()
    {
        super();
        mMatchItem = null;
    }

    public static final DetailLiveFragmentTrack newInstance()
    {
        Bundle bundle = new Bundle();
        DetailLiveFragmentTrack fragment = new DetailLiveFragmentTrack();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayerId() { return R.layout.detail_live_fragment_track; }

    @Override
    protected void onCreateView()
    {
        webView = (TrackerWebView)findView(R.id.webview);
        // Kept invisible until the first page finishes loading, so a half-drawn page is never
        // shown.
        webView.setVisibility(View.INVISIBLE);

        progressBar = (ProgressBar)findView(R.id.progressBar);
        progressBar.setVisibility(detailLiveFragmentProgressBarClosed ? View.GONE : View.VISIBLE);
    }

    /**
     * Only onPageFinished changes the UI; the error callbacks just log and leave handling to the
     * default WebViewClient.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            webView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            // The visibility changes alter the content's size, so a new layout pass is requested.
            contentView.requestLayout();
            Log.i("TEST", "onPageFinished");
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Log.i("TEST", "onReceivedError " + error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            Log.i("TEST", "onReceivedHttpError " + errorResponse);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Log.i("TEST", "onReceivedError2 " + errorCode);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            Log.i("TEST", "onReceivedSslError " + error);
        }
    };

    /**
     * The height comes from TrackerWebView. resizeContainer is called and the fragment's own view
     * is also given that exact height, so both grow or shrink with the tracker page.
     */
    final TrackerWebView.Listener listener = new TrackerWebView.Listener() {
        @Override
        public void onResizeHeight(int height) {
            resizeContainer(height);
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.height = height;
            contentView.setLayoutParams(layoutParams);
        }
    };

    @Override
    public void onRefreshView() {
        super.onRefreshView();

        // A kind of 0 or less loads nothing, so the WebView stays invisible and the progress bar
        // stays up unless it was closed.
        int typeTrack = StsTool.typeTracker(mMatchItem);
        if (typeTrack > 0) {
            String data = "";
            // Kind 1 uses the match's gameSoftnetLivetrackerId; kinds 2 and 3 use
            // gameDataProviderId, with mobile and full mode respectively. Each branch switches to
            // the UAT host when Dev.util.isUAT() is true, and any other positive kind leaves data
            // empty.
            if (typeTrack == 1) {
                data = "https://www.sportsbook.example/pages/frontend/3rdpartytools/softnet/tracker/index.php?event=" + mMatchItem.gameSoftnetLivetrackerId + "&data-config=791&data-lang=" + App.envrs.lang;
                if (Dev.util.isUAT()) {
                    data = "https://uat.sportsbook.example/pages/frontend/3rdpartytools/softnet/tracker/index.php?event=" + mMatchItem.gameSoftnetLivetrackerId + "&data-config=791&data-lang=" + App.envrs.lang;
                }

            }

            if (typeTrack == 2) {
                data = "https://www.sportsbook.example/pages/frontend/3rdpartytools/betradar/tracker/index.php?event=" + mMatchItem.gameDataProviderId + "&data-lang=" + App.envrs.lang + "&mode=mobile";
                if (Dev.util.isUAT()) {
                    data = "https://uat.sportsbook.example/pages/frontend/3rdpartytools/betradar/tracker/index.php?event=" + mMatchItem.gameDataProviderId + "&data-lang=" + App.envrs.lang + "&mode=mobile";
                }
            }

            if (typeTrack == 3) {
                data = "https://www.sportsbook.example/pages/frontend/3rdpartytools/betradar/tracker-vlt/index.php?event=" + mMatchItem.gameDataProviderId + "&data-lang=" + App.envrs.lang + "&mode=full";
                if (Dev.util.isUAT()) {
                    data = "https://uat.sportsbook.example/pages/frontend/3rdpartytools/betradar/tracker-vlt/index.php?event=" + mMatchItem.gameDataProviderId + "&data-lang=" + App.envrs.lang + "&mode=full";
                }
            }

            // The client is set before loadUrl so that this load's onPageFinished reaches it.
            webView.setWebViewClient(webViewClient);

            // JavaScript and DOM storage are turned on for the tracker page and zoom is turned
            // off, all before the URL is loaded.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setSupportZoom(false);
            webView.getSettings().setDomStorageEnabled(true);
            // The cookie-consent step returns the URL that is actually logged and loaded.
            String fullUrl = CookieConsentTool.noteCookieConsent(data);
            Timber.d("opening webview url: %s", fullUrl);
            webView.loadUrl(fullUrl);
            webView.setListener(listener);

            webView.setScrollbarFadingEnabled(false);

            // A transparent background lets the fragment's own backdrop show around and under the
            // page.
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setBackgroundResource(android.R.color.transparent);
        }
    }

    /**
     * Safe to call before onCreateView: the flag is applied when the view is built, and an
     * existing bar is hidden at once.
     */
    public void detailLiveFragmentProgressBarClosed() {
        this.detailLiveFragmentProgressBarClosed = true;
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }
}
