/*
 * Shows the private-messages web page in a WebView. The URL is built from the client's JWT token,
 * or outside PROD from a test token when the "expired_token" setting is on, plus an optional
 * notification id. The static open() sends logged-out users to the login screen instead. After
 * each page finishes loading, a script is injected that forwards the page's token_expired event to
 * JSInterface.setExpired. That call reloads the page with a URL built again by getUrlWithToken.
 * App deep links, PDF links and mailto links are handled natively instead of loading in the
 * WebView.
 */
package cz.teldedex.sts.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cz.teldedex.lib.Func;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.dialog.ClearMessagesDialog;
import cz.teldedex.sts.dialog.OpenPdfDialog;
import cz.teldedex.sts.dialog.ProgressDialog;
import cz.teldedex.sts.tool.InsiderKeeper;
import cz.teldedex.sts.tool.tracking.OldTrackTool;
import cz.teldedex.sts.util.EmailUtil;

public class PrivateMessagesFragment extends AppFragment {

    /**
     * Name under which JSInterface is exposed to page scripts; the jsEvent script calls
     * JSInterface.setExpired, so both names must match.
     */
    private static final String JS_INTERFACE = "JSInterface";
    // Forwards the page's token-expired event to the JS interface
    private static final String jsEvent = " window.pw_messages = {\n" +
            "          TOKEN_EXPIRED: 'token_expired',\n" +
            "      };\n" +
            "      window.addEventListener(window.pw_messages.TOKEN_EXPIRED, () => {\n" +
            "          JSInterface.setExpired(window.pw_messages.TOKEN_EXPIRED);\n" +
            "      })";

    private WebView webView = null;

    public static void open(InsiderKeeper.NotifyItem data){
        // The NotifyItem becomes the fragment's contextData, where onCreateView reads its param as
        // the notification id; the tracking event is sent only when the page actually opens.
        if(App.server.isClientLoggedOnLocal()) {
            App.screen.contentOpen(PrivateMessagesFragment.class, data);
            OldTrackTool.sendEvent("private_messages");
        }else {
            App.screen.contentAdd(LoginFragmentRouterKt.getLoginFragment(), data);
        }
    }

    @Override
    public boolean allowCouponCircle() {
        return true;
    }

    @Override
    public boolean allowBackPress(){
        // Back steps through the WebView's own history first; returning false tells the caller the
        // press was consumed.
        if(webView!=null && webView.canGoBack()) {
            webView.goBack();
            return false;
        }
        return true;
    }

    @Override
    public String getSectionName() {
        return "Private Messages";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stays empty when the fragment was opened without a NotifyItem, so no id parameter is
        // appended.
        String notificationId = "";
        if(contextData instanceof InsiderKeeper.NotifyItem){
            notificationId = ((InsiderKeeper.NotifyItem) contextData).param;
        }
        View v = inflater.inflate(R.layout.fragment_private_messages, container, false);
        webView = v.findViewById(R.id.webview);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // Hidden, with a progress dialog, until onPageFinished closes the dialog and shows the
        // page.
        webView.setVisibility(View.INVISIBLE);
        webView.setWebViewClient(webViewClient);
        String url=getUrlWithToken();
        boolean isExpired = App.setting.loadBoolean("expired_token", false);
        // The expired-token switch is ignored in PROD, so only non-production builds can load the
        // test token from resources.
        if(isExpired && !App.envrs.isPROD()) {
            url = getUrlWithExpiredTokenTest();
        }
        if(Func.isNoEmpty(notificationId)){
            // For example, a notification param of 42 adds "&id=42" to the end of the link.
            url+="&id="+notificationId;
        }
        webView.loadUrl(url);
        webView.addJavascriptInterface(new JSInterface(requireContext(), webView), JS_INTERFACE);
        ProgressDialog.open(R.string.loading);
        return v;
    }

    final WebViewClient webViewClient = new WebViewClient(){
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading the URL; the deep link is wrapped in a
            // VIEW intent and passed to InsiderKeeper.intentPrepare.
            if(url.contains(Const.PL_STS_BETAPP)){
                Uri placeUri = Uri.parse(url);
                Intent placeIntent = new Intent();
                placeIntent.setAction(Intent.ACTION_VIEW);
                placeIntent.setData(placeUri);
                InsiderKeeper.intentPrepare(placeIntent, true);
                return true;
            }else if(url.contains(".pdf")){
                ProgressDialog.open(R.string.loading);
                OpenPdfDialog.Factory.open(getContext(), url);
                return true;
            }else if (url.contains("mailto:")) {
                EmailUtil.sendEmailIntent(url.substring(7));
                return true;
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            ProgressDialog.close();
            view.setVisibility(View.VISIBLE);
            // Injected on every finished page, because a new page load starts with a fresh window
            // and loses the earlier listener.
            view.evaluateJavascript(jsEvent, null);
        }
    };

     private void refreshToken() {
        // Posts to the WebView's queue so that clientInfo and the reload run on the thread that
        // owns the WebView.
        webView.post(new Runnable() {
            @Override
            public void run() {
                App.server.clientInfo();
                webView.loadUrl(getUrlWithToken());

            }
        });
    }

    private String getUrlWithExpiredTokenTest() {
        return App.data.appInfo.links.getPrivateMessages().getLink(App.getStringRes(R.string.expired_token_test), null, true, null);
    }

    private String getUrlWithToken() {
        return App.data.appInfo.links.getPrivateMessages().getLink(App.data.clientInfo.jwt_token, null, true, null);
    }

    @Override
    public void onAppEvent(int command) {
        super.onAppEvent(command);
        switch(command){
            case Const.Event.CLIENT_LOGOUT :{
                App.screen.contentOpenHome();
                break;
            }
            case Const.Event.HEADER_ACTION1_CLICK :
                ClearMessagesDialog.open();
                break;
        }
    }

    public class JSInterface {
        Context mContext;
        WebView mWebView;

        JSInterface(Context c, WebView v) {
            mContext = c;
            mWebView = v;
        }

        @JavascriptInterface
        public void setExpired(final String event) {

            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (event.equals("token_expired")) {
                        PrivateMessagesFragment.this.refreshToken();
                        Log.i("JS_EVENT", "After refresh token; JS event: " + event);
                    }
                }
            });
        }

    }
}
