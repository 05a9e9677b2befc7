/*
 * Shows the bet-games area either as an embedded web page for the game URL or as an "unavailable"
 * panel with a message. The constructor sets up the WebView with zoom off, JavaScript on and a
 * dark background; show chooses between the two, and gteMessageText supplies the message text.
 */
package cz.teldedex.sts.betgames;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;

public class BetGamesEmptyListHolder extends UIHolder {

    private TextView emptyListInfoTextView;
    private TextView emptyListMessageTextView;
    private View data_list_empty_betgames_view;
    private WebView webView;


    public BetGamesEmptyListHolder(View contentView) {
        this.contentView = contentView;
        emptyListInfoTextView = (TextView) findView(R.id.data_list_empty_info_text);
        emptyListMessageTextView = (TextView) findView(R.id.data_list_empty_message_text);
        data_list_empty_betgames_view = findView(R.id.data_list_empty_betgames_view);
        webView = (WebView) findView(R.id.webView);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(App.getColorRes(R.color._new_primary_ultradark));
    }

    public void show(boolean visible, String gameUrl) {
        // Without a content view nothing is changed at all.
        if (contentView != null) {
            contentView.setVisibility(visible ? View.VISIBLE : View.GONE);
            // The URL branch runs even when visible is false, so the page can load while hidden;
            // loadUrl is called only while the WebView has no URL yet, so repeated show calls
            // don't reload it.
            if (Func.isNoEmpty(gameUrl)) {
                data_list_empty_betgames_view.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                if (Func.isEmpty(webView.getUrl())) {
                    webView.loadUrl(gameUrl);
                }
            } else {
                webView.setVisibility(View.GONE);
                data_list_empty_betgames_view.setVisibility(View.VISIBLE);
                setText(emptyListInfoTextView, R.string.nedostupne_betgames);
                emptyListMessageTextView.setText(gteMessageText());
            }
        }
    }

    /**
     * Defaults to the retry-later text; only when app info marks bet games disabled is the
     * server's message used, and an empty one falls back to the same retry text.
     */
    private String gteMessageText() {
        String msg = App.getStringRes(R.string.opakuj_pozdeji);
        if (!App.data.appInfo.betGamesEnabled) {
            msg = App.data.appInfo.betGamesMessage.isEmpty() ? App.getStringRes(R.string.opakuj_pozdeji) : App.data.appInfo.betGamesMessage;
        }
        return msg;
    }

}
