/*
 * A JavaScript-enabled web view that shows the page's full-screen custom views, such as video,
 * inside a container supplied by the caller while hiding itself. The inner chrome client swaps
 * visibility between this view and the container on show and hide, and stores the shown view and
 * its callback in the outer fields that inCustomView and hideCustomView read.
 * setFullScreenContaimner has to be called before any custom view is shown, because the container
 * is used without a null check. Calling onStop leaves full-screen mode if it is active.
 */
package cz.teldedex.sts.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cz.teldedex.sts.App;
import cz.teldedex.sts.R;

public class UIFullScreenWebView extends WebView {
    private MyWebChromeClient mWebChromeClient;
    private FrameLayout customViewContainer;
    private View mCustomView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    public UIFullScreenWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public UIFullScreenWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UIFullScreenWebView(Context context) {
        super(context);
        init();
    }

    private void init() {
        this.setWebChromeClient(mWebChromeClient = new MyWebChromeClient());
        this.getSettings().setJavaScriptEnabled(true);
        // Cached content is used whenever it is present, even if stale; the network is used only
        // when nothing is cached.
        this.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        this.getSettings().setBuiltInZoomControls(true);
        this.getSettings().setSaveFormData(true);
    }

    public void setFullScreenContaimner(FrameLayout container) {
        customViewContainer = container;
    }

    class MyWebChromeClient extends WebChromeClient {
        private View mVideoProgressView;

        /**
         * Ignores the requested orientation and delegates to the two-argument version.
         */
        public void onShowCustomView(View view, final int requestedOrientation,
                                     CustomViewCallback customViewCallback) {
            onShowCustomView(view, customViewCallback);
        }

        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (mCustomView != null) { // if a view already exists then
                // immediately terminate the new one
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            UIFullScreenWebView.this.setVisibility(View.GONE);
            customViewContainer.setVisibility(View.VISIBLE);
            customViewContainer.addView(view);
            // The callback is kept so onHideCustomView can tell WebView that the custom view has
            // been dismissed.
            customViewCallback = callback;
        }


        @Override
        public View getVideoLoadingProgressView() {

            if (mVideoProgressView == null) {
                // Inflated once with App.screen as context and cached for later requests; with a
                // null root, the layout's root parameters are not applied.
                LayoutInflater inflater = LayoutInflater.from(App.screen);
                mVideoProgressView = inflater.inflate(R.layout._new_fullscreen_video_progress, null);
            }
            return mVideoProgressView;
        }

        public void onHideCustomView() {
            super.onHideCustomView();
            // Hide requests with no custom view shown, such as from hideCustomView, do nothing
            // beyond the base call.
            if (mCustomView == null)
                return;
            UIFullScreenWebView.this.setVisibility(View.VISIBLE);
            customViewContainer.setVisibility(View.GONE);

            // Hide the custom view.
            mCustomView.setVisibility(View.GONE);

            // Remove the custom view from its container.
            customViewContainer.removeView(mCustomView);
            // WebView is notified before mCustomView is cleared; once it is null, the next show
            // request is accepted again.
            customViewCallback.onCustomViewHidden();

            mCustomView = null;
        }
    }

    public boolean inCustomView() {
        return (mCustomView != null);
    }

    public void hideCustomView() {
        mWebChromeClient.onHideCustomView();
    }

    public void onStop() {
        if (inCustomView()) {
            hideCustomView();
        }
    }
}
