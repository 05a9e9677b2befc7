/*
 * Shows a remote URL in a WebView, with a panel that switches between a loading spinner, an error
 * icon with a message, and the page itself. Four flags hold the state. mLoading spans page start
 * to finish, and mError is set by a failed load and cleared at the next start. mLoaded blocks
 * repeat loads until an error clears it, and mFirstLoad lets only the first start redraw.
 * refreshContent turns these flags into visibility, and a tap on the panel retries only in the
 * error state.
 */
package cz.teldedex.sts.shop.page;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.sts.shop.Dev;
import cz.teldedex.sts.shop.Func;
import cz.teldedex.sts.shop.R;
import cz.teldedex.sts.shop.base.Page;
import cz.teldedex.sts.shop.base.Progres;

public class OfferWebPage extends Page {

    /**
     * With an empty url, loadPage never loads anything.
     */
    public static OfferWebPage create(int id, String url) {
        OfferWebPage result = new OfferWebPage();
        result.mId = id;
        result.mUrl = url;
        return result;
    }

    boolean mFirstLoad = true;
    boolean mError = false;
    boolean mLoaded = false;
    boolean mLoading = false;
    int mId = -1;
    String mUrl = "";

    View mProgresssPanel;
    TextView mProgressText;
    Progres mProgressWhell;
    ImageView mProgressIcon;

    /**
     * Taps while loading or after a successful load are ignored, because mError is false then.
     */
    final View.OnClickListener refreshClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mError) {
                loadPage();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.offer_web_page;
    }

    @Override
    protected void onCreateView() {
        mProgresssPanel = findView(R.id.progressPanel);
        mProgresssPanel.setOnClickListener(refreshClick);
        mProgressText = (TextView) findView(R.id.progressText);
        mProgressWhell = (Progres) findView(R.id.progressWhell);
        mProgressIcon = (ImageView) findView(R.id.progressIcon);

        mWebPanel =  (WebView) findView(R.id.webview_panel);
        // Page scripts are told the network is available, through navigator.onLine.
        mWebPanel.setNetworkAvailable(true);
        mWebPanel.getSettings().setSupportZoom(false);
        mWebPanel.getSettings().setUseWideViewPort(true);
        mWebPanel.getSettings().setDomStorageEnabled(true);
        mWebPanel.getSettings().setDatabaseEnabled(true);
        mWebPanel.getSettings().setJavaScriptEnabled(true);
        mWebPanel.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mLoading = true;
                mError = false;
                // Only the first start redraws, to show the spinner. On later starts, such as a
                // retry, the panel keeps what it showed until onPageFinished redraws.
                if (mFirstLoad) {
                    refreshContent();
                    mFirstLoad = false;
                }
                Dev.log("onPageStarted "+url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mLoading = false;
                // With mLoading now false, this shows the page, or the error panel if
                // onReceivedError set mError during this load.
                refreshContent();
                Dev.log("onPageFinished "+url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                mError = true;
                // Clearing mLoaded lets loadPage run again, from the retry tap or from the next
                // onShowView.
                mLoaded = false;
                Dev.log("onReceivedError "+failingUrl);
            }
        });
    }

    @Override
    protected void onShowView() {
        Dev.log("onShowView " +mId + " " + mUrl);
        // Runs on every show; the checks in loadPage decide whether anything is actually loaded.
        loadPage();
    }

    @Override
    protected void onHideView() {
        Dev.log("onHideView " +mId);
    }


    /**
     * Loads at most once unless a load fails. mLoaded otherwise stays true, so later shows do not
     * reload. An empty URL or a load in progress is skipped.
     */
    void loadPage() {
        if (Func.isFilled(mUrl) && !mLoaded && !mLoading) {
            mWebPanel.loadUrl(mUrl);
            mLoaded = true;
        }
    }

    /**
     * Error wins over loading: when both flags are set, the error icon and internet_error text
     * appear. The WebView is visible and the panel hidden only when neither flag is set.
     */
    void refreshContent() {
        if (mError) {
            mWebPanel.setVisibility(View.GONE);
            mProgresssPanel.setVisibility(View.VISIBLE);
            mProgressIcon.setVisibility(View.VISIBLE);
            mProgressWhell.setVisibility(View.GONE);
            mProgressText.setText(R.string.internet_error);
        } else if (mLoading) {
            mWebPanel.setVisibility(View.GONE);
            mProgresssPanel.setVisibility(View.VISIBLE);
            mProgressIcon.setVisibility(View.GONE);
            mProgressWhell.setVisibility(View.VISIBLE);
            mProgressText.setText(R.string.loading);
        } else {
            mWebPanel.setVisibility(View.VISIBLE);
            mProgresssPanel.setVisibility(View.GONE);
        }
    }
}
