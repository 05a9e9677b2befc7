/*
 * Shows a local HTML file in a WebView. getFile copies the named asset into the storage directory
 * and returns it only if it then exists. onShowView loads it only the first time, while
 * onRefreshView reloads it on every call, including from onHideView when the inherited isRefresh
 * flag is false. onPageStarted shows the progress panel only while mLoadedFirst is false, and
 * onPageFinished always shows the WebView.
 */
package cz.teldedex.sts.shop.page;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cz.teldedex.sts.shop.Dev;
import cz.teldedex.sts.shop.Func;
import cz.teldedex.sts.shop.KioskApp;
import cz.teldedex.sts.shop.R;
import cz.teldedex.sts.shop.base.Page;

import java.io.File;

public class OfferFilePage extends Page {

    /**
     * The file name is used both as the asset name and as the name inside the storage directory.
     */
    public static OfferFilePage create(int id, String file) {
        OfferFilePage result = new OfferFilePage();
        result.mId = id;
        result.mFile = file;
        return result;
    }


    int mId = -1;
    String mFile = "";
    View mProgresssPanel;
    /**
     * Set right after the first loadUrl in onShowView. Later shows skip loading, and later page
     * starts no longer swap in the progress panel.
     */
    boolean mLoadedFirst = false;

    @Override
    public int getLayoutId() {
        return R.layout.offer_file_page;
    }

    @Override
    protected void onCreateView() {

        mProgresssPanel = findView(R.id.progressPanel);

        mWebPanel = (WebView) findView(R.id.webview_panel);
        mWebPanel.getSettings().setSupportZoom(false);
        mWebPanel.getSettings().setJavaScriptEnabled(true);
        // Only the page with id 4 sends this fixed user-agent string; the others keep the WebView
        // default.
        if (mId == 4) mWebPanel.getSettings().setUserAgentString("Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.0.4) Gecko/20100101 Firefox/4.0");

        mWebPanel.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (! mLoadedFirst) {
                    mProgresssPanel.setVisibility(View.VISIBLE);
                    mWebPanel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for every finished load, so the WebView comes back even when a start had
                // hidden it.
                mProgresssPanel.setVisibility(View.GONE);
                mWebPanel.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onShowView() {
        Dev.log("onShowView " +mId + " " + mFile);
        File file = getFile();
        if (file!=null && ! mLoadedFirst) {
            Dev.log("onRefreshView " +mId + " " + mFile);
            mWebPanel.loadUrl("file:///"+file, null);
            mLoadedFirst = true;
        }
    }

    @Override
    protected void onRefreshView() {
        File file = getFile();
        if (file!=null) {
            Dev.log("onRefreshView " +mId + " " + mFile);
            mWebPanel.loadUrl("file:///"+file, null);
        }
    }

    @Override
    protected void onHideView() {
        Dev.log("onHideView " +mId);
        // Reloads the file on hide, unless the inherited isRefresh flag is set.
        if (! isRefresh) {
            onRefreshView();
        }
    }

    /**
     * Returns null, so callers skip loading, when the storage directory is unavailable or the copy
     * left no file there.
     */
    File getFile() {
        File dir = KioskApp.getStorageDir();
        if (dir != null) {
            File result = new File(dir, mFile);
            Func.copyFromAssets(mFile, result, false);
            if (result.exists()) {
                return result;
            }
        }
        return null;
    }
}
