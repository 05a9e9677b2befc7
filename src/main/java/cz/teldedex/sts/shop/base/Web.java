/*
 * WebView that, outside the layout editor, uses a hardware layer, enables JavaScript, hides zoom
 * controls and installs its own clients. The WebViewClient keeps mLoading true between page start
 * and page finish and forwards both events to a single optional listener set by setListener.
 */
package cz.teldedex.sts.shop.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class Web extends WebView {

    Listener mListener = null;
    boolean mLoading = false;

    public interface Listener {
        void onBeginLoad();

        void onFinishLoad();
    }

    final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mLoading = true;
            // With no listener set, events show up only through mLoading and isLoading.
            if (mListener != null) {
                mListener.onBeginLoad();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mLoading = false;
            if (mListener != null) {
                mListener.onFinishLoad();
            }
        }
    };

    final WebChromeClient webChromeClient = new WebChromeClient() {
    };

    public Web(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            setLayerType(WebView.LAYER_TYPE_HARDWARE, null);

            setWebViewClient(webViewClient);
            setWebChromeClient(webChromeClient);

            WebSettings webSettings = getSettings();
            webSettings.setBuiltInZoomControls(false);
            webSettings.setJavaScriptEnabled(true);

        }
    }

    public void setListener(Web.Listener pListener) {
        mListener = pListener;
    }

    public boolean isLoading() {
        return mLoading;
    }

    /**
     * Only calls onBeginLoad; mLoading is not changed here, so isLoading still reports the
     * WebViewClient's last state.
     */
    public void loadFile(String browser_url) {

        if (mListener != null) {
            mListener.onBeginLoad();
        }
    }
}
