/*
 * WebView with JavaScript and DOM storage on, a transparent background and long-press disabled,
 * whose height is kept in a fixed ratio to the screen width. Its client routes links with the app
 * prefix into intent handling and tracking, and sends URLs containing ".pdf" to a dialog. It
 * records any load, HTTP or SSL error and reports a single finish per loadUrl, with success
 * meaning no error was seen. Without a custom listener, a no-op one is used.
 */
package cz.teldedex.sts.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.dialog.OpenPdfDialog;
import cz.teldedex.sts.dialog.ProgressDialog;
import cz.teldedex.sts.tool.InsiderKeeper;
import cz.teldedex.sts.tool.tracking.OldTrackTool;

public class PropagWebView extends WebView {

    /**
     * Width-to-height ratio used to size the view.
     */
    public static final float IMAGE_SIZE = 2.2712643f;
    public static final float IMAGE_SIZE_LARGE = 1.9f;

    public interface Listener {
        void onPageFinished(PropagWebView v, boolean pSuccess);
    }


    Listener mListener = null;
    boolean mIsError = false;
    boolean mIsFinish = false;

    public PropagWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnLongClickListener(longClickListener);
        setLongClickable(false);
        setWebViewClient(webViewClient);
        setBackgroundColor(0x00000000);
        setBackgroundResource(android.R.color.transparent);
        // Field initializers run right after super returns, so listener and webViewClient are
        // already set when used here.
        mListener = listener;

        if (!isInEditMode()) {
            getSettings().setJavaScriptEnabled(true);
            getSettings().setDomStorageEnabled(true);
            getSettings().setLoadWithOverviewMode(true);
            getSettings().setUseWideViewPort(true);
            setInitialScale(1);
        }


        addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (v.getWidth() > 0) {
                // Example: screen width 1080 and margin 24 give (1080 − 48) / 2.2712643 ≈ 454 px.
                int desiredHeight = (int)((App.screen.width - App.getDimenRes(R.dimen._new_sport_tile_layout_full_margin)*2) / IMAGE_SIZE);
                if (v.getHeight() != desiredHeight) {
                    v.getLayoutParams().height = desiredHeight;
                    // requestLayout is posted instead of being called inside the layout pass. The
                    // height comparison stops the loop once the height matches.
                    v.post(v::requestLayout);
                }
            }
        });
    }




    final View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View pView) {
            return true;
        }
    };

    final WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView pView, String pUrl) {
            // Returning true keeps the WebView from loading these links; they are handed over as a
            // VIEW intent, followed by a refresh event and a screen hit.
            if (pUrl.startsWith(Const.PL_STS_BETAPP)) {
                final Intent ip = new Intent();
                ip.setAction(Intent.ACTION_VIEW);
                ip.setData(Uri.parse(pUrl));
                InsiderKeeper.onNewIntent(ip);

                App.eventCall(Const.Event.PROPAG_REFRESH);
                OldTrackTool.sendScreen("NOT_HS - Ekran po wybraniu: Marketing Box");
                return true;
            }

            // The match is on ".pdf" anywhere in the URL, query string included.
            if (pUrl.contains(".pdf")) {
                ProgressDialog.open(R.string.loading);
                OpenPdfDialog.Factory.open(getContext(), pUrl);
                return true;
            }

            return super.shouldOverrideUrlLoading(pView, pUrl);
        }

        @Override
        public void onReceivedError(WebView pView, WebResourceRequest pRequest, WebResourceError pError) {
            mIsError = true;
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            mIsError = true;
        }

        @Override
        public void onReceivedError(WebView pView, int pErrorCode, String pDescription, String pFailingUrl) {
            mIsError = true;
        }

        @Override
        public void onReceivedSslError(WebView pView, SslErrorHandler pHandler, SslError pError) {
            mIsError = true;
            // Cancelling the handler stops the load, and the page then reports failure.
            pHandler.cancel();
        }

        @Override
        public void onPageFinished(WebView pWebView, String pUrl) {
            // The flag limits the callback to once per loadUrl, even if the page finishes more
            // than once.
            if (!mIsFinish) {
                mListener.onPageFinished(PropagWebView.this, !mIsError);
                mIsFinish = true;
            }
        }
    };

    final Listener listener = new Listener(){
        @Override
        public void onPageFinished(PropagWebView v, boolean pSuccess) {
            // Empty
        }
    };



    public void setListener(Listener pListener) {
        // A null listener falls back to the no-op one, so onPageFinished can call mListener
        // without a check.
        mListener = pListener == null ? listener : pListener;
    }

    @Override
    public void loadUrl(String pUrl) {
        // Both flags are reset here only, so each loadUrl starts a new success report.
        mIsError = false;
        mIsFinish = false;
        super.loadUrl(pUrl);
    }
}
