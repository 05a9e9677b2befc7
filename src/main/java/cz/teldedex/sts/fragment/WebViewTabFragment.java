/*
 * Shows one web page inside a tab. setUrl stores the URL, and loadUrl shows it once the view
 * exists. The web view stays hidden behind a progress indicator until the page finishes loading
 * and half a second more has passed.
 */
package cz.teldedex.sts.fragment;

import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selrevan.core.WebViewUtils;

import cz.teldedex.sts.R;
import cz.teldedex.sts.base.TabFragment;
import cz.teldedex.sts.tool.CookieConsentTool;

import timber.log.Timber;

public class WebViewTabFragment extends TabFragment {
    private WebView webView;
    private View progressBar;
    private String url;

    @Override
    public int getLayerId() {
        return R.layout._new_webview_tab_fragment;
    }

    @Override
    protected void onCreateView() {
        progressBar = findView(R.id.progressBar);
        webView = (WebView) findView(R.id.webview);
        WebViewUtils.setWebViewCommonSettings(webView);
        webView.setWebViewClient(loadClient);
        loadUrl();
    }

    /**
     * Returning true from shouldOverrideUrlLoading cancels every navigation the page itself
     * starts, so the shown page changes only through loadUrl.
     */
    private final WebViewClient loadClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The 500 ms delay keeps the progress indicator up a little after onPageFinished.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }, 500);
        }
    };

    public void loadUrl() {
        // webView is null until onCreateView runs, so an early call does nothing; onCreateView
        // calls this itself.
        if(webView != null) {
            webView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            Timber.d("opening webview url: %s", url);
            webView.loadUrl(url);
        }
    }

    /**
     * Only stores the URL as returned by CookieConsentTool; nothing reloads until loadUrl is
     * called.
     */
    public void setUrl(String url) {
        this.url = CookieConsentTool.noteCookieConsent(url);
    }
}
