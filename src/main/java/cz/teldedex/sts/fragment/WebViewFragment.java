/*
 * Shows a web page in the app's content area. Static open methods build a Data object and pass it
 * as context data, through contentOpen for the open variants and contentAdd for the openAdd ones.
 * onCreateView reads it back through getUrl and loads the result into the WebView, and
 * allowBackPress walks the page history before letting the screen close.
 */
package cz.teldedex.sts.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selrevan.core.WebViewUtils;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.model.SideItemMenu;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.databinding.NewWebviewFragmentBinding;
import cz.teldedex.sts.tool.InsiderKeeper;

/**
 * Shows one web page (statistics, payout info, side menu web items, bonuses, verification ...)
 * inside the app. Links to the app's own scheme are handed to InsiderKeeper.
 */
public class WebViewFragment extends AppFragment {

    /** What to show: a side menu item, or a url with its title and icon (-1 for none). */
    public static class Data {
        public int titleRes = -1;
        public int iconRes = -1;
        public String url = "";
        public SideItemMenu sideItem;
        public boolean isSmBsList = false;
    }

    private NewWebviewFragmentBinding binding;

    /**
     * Shared by the url-based open methods; sideItem stays null, so getUrl returns url unchanged.
     */
    private static Data data(int titleRes, int iconRes, String url) {
        Data data = new Data();
        data.titleRes = titleRes;
        data.iconRes = iconRes;
        data.url = url;
        return data;
    }

    public static void open(int titleRes, int iconRes, String url) {
        App.screen.contentOpen(WebViewFragment.class, data(titleRes, iconRes, url));
    }

    public static void open(String url) {
        open(-1, -1, url);
    }

    /** A titled page (settings); like the resource titles, the title is not shown by the page. */
    public static void open(String title, String url) {
        open(url);
    }

    public static void openAdd(int titleRes, int iconRes, String url) {
        App.screen.contentAdd(WebViewFragment.class, data(titleRes, iconRes, url));
    }

    public static void openAdd(SideItemMenu item) {
        Data data = new Data();
        data.sideItem = item;
        App.screen.contentAdd(WebViewFragment.class, data);
    }

    public static void openLostPassword() {
        // The forgotten-password link is taken without token arguments.
        openAdd(-1, -1, App.data.appInfo.links.getForgottenPassword().getLink());
    }

    public static void openMyBonuses() {
        // The client's JWT token is passed to getLink, the same way StorageApi.getStorageUrl(true,
        // ...) passes it.
        openAdd(-1, -1, App.data.appInfo.links.getMyBonuses().getLink(App.data.clientInfo.jwt_token, null, true, null));
    }

    public static void openTwain() {
        openAdd(-1, -1, App.data.appInfo.links.getTwain().getLink(App.data.clientInfo.jwt_token, null, true, null));
    }

    public static void openVerificationData(String url, boolean isSmBsList) {
        Data data = data(-1, -1, url);
        data.isSmBsList = isSmBsList;
        App.screen.contentAdd(WebViewFragment.class, data);
    }

    /** The url to load: a side menu item's login or logout url, or the given one. */
    private String getUrl() {
        // Null or any other type of context data loads "".
        if (!(contextData instanceof Data)) return "";
        Data data = (Data) contextData;
        if (data.sideItem != null) {
            // Example: a logged-in client with an empty urlLogin gets urlLogout, as does any
            // logged-out client.
            return App.server.isClientLoggedOnLocal() && Func.isNoEmpty(data.sideItem.urlLogin)
                    ? data.sideItem.urlLogin : data.sideItem.urlLogout;
        }
        return data.url;
    }

    @Override
    public String getSectionName() {
        return "WebView";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NewWebviewFragmentBinding.inflate(inflater, container, false);
        // The layout holds these three views; this screen keeps them hidden.
        binding.logoutButton.setVisibility(View.GONE);
        binding.textviewPermWarning.setVisibility(View.GONE);
        binding.twainNotification.setVisibility(View.GONE);
        // The common settings are applied before the client is set and the page loads.
        WebViewUtils.setWebViewCommonSettings(binding.webview);
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // contains matches anywhere in the URL, not only the scheme; returning true stops
                // the WebView loading it, false lets the WebView load it itself.
                if (url.contains(Const.PL_STS_BETAPP)) {
                    InsiderKeeper.intentPrepare(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), true);
                    return true;
                }
                return false;
            }
        });
        // Loading after setWebViewClient means the first page's links already go through the check
        // above.
        binding.webview.loadUrl(getUrl());
        return binding.getRoot();
    }

    /** Back goes through the page history first. */
    @Override
    public boolean allowBackPress() {
        // Returning false keeps the fragment open; with no binding or no history, back proceeds
        // normally.
        if (binding != null && binding.webview.canGoBack()) {
            binding.webview.goBack();
            return false;
        }
        return true;
    }
}
