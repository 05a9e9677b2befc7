/*
 * Hosts the web chat inside a WebView and bridges it to native ticket dialogs. loadChat installs
 * loadClient and, after a short delay, opens the URL built by getUrl, either as a plain load or as
 * a form POST carrying the logged-in client's details. When a real page finishes, loadClient
 * restores any saved draft text, hands navigation over to eventClient and notifies the listener.
 * From then on every link the page follows goes through parseUrl to native screens or an external
 * browser. The page talks back through the bridge registered as "mobile", whose callbacks update
 * the draft text, the coupon counters and the selected chat tab.
 */
package cz.teldedex.sts.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.lib.util.DateTime;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.dialog.OpenPdfDialog;
import cz.teldedex.sts.dialog.ProgressDialog;
import cz.teldedex.sts.dialog.TicketListDialog;
import cz.teldedex.sts.tool.CookieConsentTool;
import cz.teldedex.sts.tool.InsiderKeeper;
import cz.teldedex.sts.tool.StsTool;
import cz.teldedex.sts.tool.TicketTool;
import cz.teldedex.sts.tool.tracking.OldTrackTool;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.EncodingUtils;

import timber.log.Timber;

public class ChatView extends WebView {
    /**
     * Marker that parseUrl looks for in a navigated URL to open the ticket list dialog.
     */
    public static final String OPEN_TICKET_LIST = "open_ticket_list";
    /**
     * Run on each page start when allowedChat02 is set; these scripts forward the page's
     * openTicketSelector and selectedChatTypeChanged window events, with their detail payload, to
     * the methods of the same name on the "mobile" bridge.
     */
    public static final String OPEN_TICKET_SELECTOR = "javascript:" + "window.addEventListener('openTicketSelector', (data) => { mobile.openTicketSelector(data.detail); })";
    public static final String SELECTED_CHAT_TYPE_CHANGET = "javascript:" + "window.addEventListener('selectedChatTypeChanged', (data) => { mobile.selectedChatTypeChanged(data.detail); })";

    private final static  String JAVA_SCRIPT = "javascript:";

    /**
     * Each script hands its value back through a bridge callback rather than the
     * evaluateJavascript result, so the field it fills changes only after the page calls back.
     */
    private static final String getInputJS = "mobile.sendData(document.getElementById('nc-message-input').innerText);";
    /**
     * writeInputText replaces [:text:] with the escaped draft text.
     */
    private static final String setInputJS = "document.getElementById('nc-message-input').innerText = '[:text:]';";
    private static final String getMaxNumPublishCouponJS = "mobile.maxNumPublishCoupon(chatDpi.maxNumberOfPublishedCouponsIn3Minutes);";
    private static final String getCurNumPublishCouponJS = "mobile.curNumPublishCoupon(chatDpi.numberOfPublishedCouponsInLast3Minutes);";
    private static final String getCouponsInTheInputJS = "mobile.couponsInTheInput(chatDpi.numberOfCouponsInTheInput);";

    /**
     * Static, so the chat tab last reported by the page is shared by every ChatView and outlives a
     * single view; getUrl appends it as the tab parameter.
     */
    private static String selectChatRoom = "";

    /**
     * Holds the message draft across reloads: readInputText asks the page for it, and
     * writeInputText puts it back after the next page finishes.
     */
    private String mInputText = "";
    private boolean allowedChat02 = true;
    /**
     * Set by getUrl from the built URL; chooses between the Chat2TicketItem and ChatTicketItem
     * JSON shapes when tickets are sent to or read from the page.
     */
    private boolean isNewChatDataFormat = false;

    /**
     * Passed to TicketListDialog.open; init sets it to the inverse of the app-level allowedChat02
     * flag.
     */
    public boolean validMaxNum = true;
    /**
     * Coupon counters written by the bridge callbacks; these start values stand until the page
     * answers.
     */
    public int maxNumPublishCoupon = 3;
    public int curNumPublishCoupon = 0;
    public int couponsInTheInput = 0;

    public Listener listener = null;

    public String roomName = "";
    public String idGame = "";

    public ChatView(Context context) {
        super(context);
        init();
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setTransparentBg() {
        setBackgroundColor(App.getColorRes(R.color._new_primary_dark));
    }

    /**
     * Turns on JavaScript and DOM storage and prefixes the user agent with "app-android ". The
     * bridge is registered as "mobile" here, before any page loads, so page scripts can reach it.
     */
    private void init() {
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setBuiltInZoomControls(false);
        getSettings().setDisplayZoomControls(false);
        getSettings().setDatabaseEnabled(true);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setUserAgentString("app-android " + getSettings().getUserAgentString());
        addJavascriptInterface(new WebOutInterface(), "mobile");

        // Watches touches only for tap tracking; returning false leaves normal WebView handling,
        // including scrolling, untouched. setScrollEnabled replaces this listener.
        setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                detectClicks(event);
                return false;
            }
        });

        // allowedChat02 picks the chat variant used by getUrl, the loadChat runnable and the
        // coupon reads. It is set to true here, while validMaxNum follows the app setting.
        allowedChat02 = true;
        validMaxNum = !LibMain.data.appInfo.allowedChat02;

        log("create chatview");
    }

    public interface Listener {
        void loadBegin(ChatView view);
        void loadFinish(ChatView view);
    }

    /**
     * Active only while the chat page loads; returning true without handling the URL stops any
     * navigation the page starts during loading.
     */
    private final WebViewClient loadClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (allowedChat02) {
                evaluateJavascript(OPEN_TICKET_SELECTOR, o -> {});
                evaluateJavascript(SELECTED_CHAT_TYPE_CHANGET, o -> {});
            }
            log("onPageStarted " + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // about:blank comes from clearPage; skipping it keeps a cleared view on loadClient and
            // fires no loadFinish.
            if (!url.equals("about:blank")) {
                writeInputText();
                setWebViewClient(eventClient);
                // Drops a delayed load still queued by a repeated loadChat call, so the finished
                // page is not loaded again.
                removeCallbacks(loadChat);
                readMaxNumPublishCoupon();
                if (listener != null)
                    listener.loadFinish(ChatView.this);
            }
            log("onPageFinished");
        }

    };

    private void log(String s) {
        Log.i("[:TEST_CHAT:]", s);
    }

    /**
     * Builds the request from getUrl. With allowedChat02 set it is a plain load. Otherwise the
     * room and, for a logged-in client, their identity go in a URL-encoded form body such as
     * lang=X&room=live&hash=...&clientId=42&...&temporary_account=0, and loadBegin is called only
     * on this path.
     */
    private final Runnable loadChat = () -> {
        String url = getUrl();
        if (allowedChat02) {
            loadUrl(url);
        } else {
            String data = "lang=" + App.envrs.lang;
            if (Func.isNoEmpty(roomName))
                data += "&room=" + formValue(roomName);
            if (App.server.isClientLoggedOnLocal()) {
                data += "&hash=" + formValue(App.data.clientInfo.getClientHashSTS());
                data += "&clientId=" + App.data.clientInfo.idClient;
                data += "&name=" + formValue(App.data.clientInfo.givenName);
                data += "&surname=" + formValue(App.data.clientInfo.surname);
                data += "&username=" + formValue(App.data.clientInfo.nickname);
                data += "&temporary_account=" + (App.data.clientInfo.isAccountTemporary() ? "1" : "0");
            }
            if (listener != null)
                listener.loadBegin(this);

            postUrl(url, EncodingUtils.getBytes(data, "UTF-8"));
        }
    };

    /**
     * URL-encodes a form value as UTF-8, so "a b&c" becomes "a+b%26c"; a null value is sent as the
     * text null. The catch returns the raw text, but Java always supports UTF-8.
     */
    private static String formValue(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * Switches back to loadClient first so that the new page's completion runs the setup in
     * onPageFinished again. The load runs 500 ms later on the view's handler, and onPageFinished
     * cancels any copies still pending.
     */
    public void loadChat() {
        log("loadChat");
        setWebViewClient(loadClient);
        postDelayed(loadChat, 500);
    }

    /**
     * Overrides WebView.getUrl, so callers get the chat address built from the current room state
     * rather than the loaded page's URL, and each call also refreshes isNewChatDataFormat. With
     * allowedChat02 set, the link's [:chatRoom:] placeholder is filled according to the room type.
     * For example, roomName live, idGame 123 and tab event give
     * mainChatRoom=live&eventChatRoom=123&tab=event. Otherwise the other chat link is used, with
     * #idGame appended when idGame is set.
     */
    @Override
    public String getUrl() {
        String result;
        if (allowedChat02) {
            String link = App.data.appInfo.links.getChat02().getLink();
            String selectedType = Func.isNoEmpty(selectChatRoom) ? "&tab=" + selectChatRoom : "";

            // Game rooms use the shared prematch room, except those StsTool.isBetGamesPokerPl
            // accepts, which keep their own room name.
            if (StsTool.isBetGamesCode(roomName)) {
                if (StsTool.isBetGamesPokerPl(roomName)) {
                    result = link.replace("[:chatRoom:]", "mainChatRoom=" + roomName);
                } else {
                    result = link.replace("[:chatRoom:]", "mainChatRoom=" + "prematch");
                }
            } else if (StsTool.isVSportCode(roomName) || StsTool.isESportCode(roomName)) {
                result = link.replace("[:chatRoom:]", "mainChatRoom=" + "prematch");
            } else {
                if (Func.isNoEmpty(idGame)) {
                    result = link.replace("[:chatRoom:]", "mainChatRoom=" + roomName + "&eventChatRoom=" + idGame + selectedType);
                } else {
                    // Without a game, both the main live room and the prematch event room are
                    // opened, each with its display name; the tab is still appended.
                    result = link.replace("[:chatRoom:]", "mainChatRoom=live&eventChatRoom=prematch&mainChatRoomName=Czat%20Live&eventChatRoomName=Czat%20Prematch" + selectedType);
                }
            }
        } else {
            result = App.data.appInfo.links.getChat().getLink(null, null, App.data.appInfo.allowedNewChat, null);
            if (!Func.isEmpty(idGame))
                result += "#" + idGame;
        }
        result = CookieConsentTool.noteCookieConsent(result);
        Timber.d("Opening webview url: %s", result);

        // A null URL counts as the old format.
        isNewChatDataFormat = result != null && result.contains("chat-zone");

        return result;
    }

    private void visionaryBetslip() {
        mInputText = "";
        evaluateJavascript(JAVA_SCRIPT + getInputJS, o -> {});
    }

    private void readInputText() {
        mInputText = "";
        evaluateJavascript(JAVA_SCRIPT + getInputJS, o -> {});
    }

    private void writeInputText() {
        // Only a non-empty draft is written, so a blank draft leaves the page's field as loaded.
        if (Func.isNoEmpty(mInputText)) {
            // escape the text so it stays inside the single-quoted JS string literal
            String text = mInputText.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
            evaluateJavascript(JAVA_SCRIPT + setInputJS.replace("[:text:]", text), o -> {});
        }
    }

    /**
     * These coupon reads run only when allowedChat02 is off; with it on, the counters keep their
     * last values.
     */
    private void readMaxNumPublishCoupon() {
        if (!allowedChat02) {
            evaluateJavascript(JAVA_SCRIPT + getMaxNumPublishCouponJS, o -> {});
        }
    }

    private void readCurNumPublishCoupon() {
        if (!allowedChat02) {
            evaluateJavascript(JAVA_SCRIPT + getCurNumPublishCouponJS, o -> {});
        }
    }

    private void readgetCouponsInTheInput() {
        if (!allowedChat02) {
            evaluateJavascript(JAVA_SCRIPT + getCouponsInTheInputJS, o -> {});
        }
    }

    /**
     * Sends tickets picked in TicketListDialog to the page as JSON, in the shape
     * isNewChatDataFormat selects. Coupons are added to the input only when the list has items,
     * but the shareBets event is dispatched for an empty list too, with []. A null list sends
     * nothing.
     */
    private void addOnTickets(List<Chat2TicketItem> selectData) {
        if (selectData != null) {
            Gson gson = new Gson();
            String json;
            if (isNewChatDataFormat)
                json = gson.toJson(selectData);
            else {
                ArrayList<ChatTicketItem> old = new ArrayList<>();
                for (Chat2TicketItem i : selectData)
                    old.add(i.getChatTicketItem());
                json = gson.toJson(old);
            }
            if (!selectData.isEmpty())
                evaluateJavascript(JAVA_SCRIPT + "chatDpi.addCouponsToInput(" + json + ");", o -> {});
            evaluateJavascript("window.dispatchEvent(new CustomEvent('shareBets', {detail: JSON.stringify(" + json + ")}));", o -> {});
        }
    }

    public void clearPage() {
        loadUrl("about:blank");
    }

    /**
     * Installed once the first real page finishes. It intercepts every navigation, so the WebView
     * never leaves the chat page by itself, and lets parseUrl decide what each link opens.
     */
    private final WebViewClient eventClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            parseUrl(false, url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // after is true here, so parseUrl's external-browser fallback runs only for
            // intercepted navigations, not for finished pages.
            parseUrl(true, url);
        }
    };

    /**
     * Checks run in order and the first substring match wins, so a URL holding both ticketPremId
     * and .pdf opens the ticket detail.
     */
    public void parseUrl(boolean after, String url) {
        if (url.contains(OPEN_TICKET_LIST)) {
            // These reads are asynchronous: the counters update when the page calls back, which
            // can be after the dialog has opened.
            readCurNumPublishCoupon();
            readgetCouponsInTheInput();
            TicketListDialog.Listener listener = new TicketListDialog.Listener() {
                @Override
                public void onClick(boolean cancel) {
                    addOnTickets(selectData);
                }
            };
            listener.chatView = this;
            TicketListDialog.open(listener, validMaxNum);
        } else if (url.contains("ticketPremId")) {
            // The ID is read as a query parameter, so a URL that contains the name but no value
            // for it opens nothing.
            Uri uri = Uri.parse(url);
            String ticketPremId = uri.getQueryParameter("ticketPremId");

            if (Func.isNoEmpty(ticketPremId)) {
                App.getTracking().logEvent("chat_bet_preview");
                OldTrackTool.sendEventFB("visit_ticket_detail_from_chat");

                TicketTool.openTicketDetail(ticketPremId, "chat");
            }
        } else if (url.contains("ticketLiveId")) {
            Uri uri = Uri.parse(url);
            String ticketLiveId = uri.getQueryParameter("ticketLiveId");

            if (Func.isNoEmpty(ticketLiveId)) {
                App.getTracking().logEvent("chat_bet_preview");
                OldTrackTool.sendEventFB("visit_ticket_detail_from_chat");

                TicketTool.openTicketDetail(ticketLiveId, "chat");
            }
        } else if (url.contains(Const.PL_STS_BETAPP)) {
            // The draft is saved before the chat reloads so onPageFinished can restore it. The
            // intent is only handed to InsiderKeeper.intentPrepare and is not started here.
            readInputText();
            Uri uri = Uri.parse(url);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);

            InsiderKeeper.intentPrepare(intent, true);

            loadChat();
        } else if (url.contains(".pdf")) {
            ProgressDialog.open(R.string.loading);
            OpenPdfDialog.Factory.open(getContext(), url);
        } else if (!after) {
            readInputText();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            App.screen.startActivity(intent);
        }
    }

    /**
     * Methods the page calls on the "mobile" object. They run off the UI thread, so
     * openTicketSelector posts its dialog work to the UI thread; the other methods only store
     * values for later use.
     */
    private class WebOutInterface {
        @JavascriptInterface
        public void openTicketSelector(String data) {
            App.runOnUiThread(() -> {
                TicketListDialog.Listener listener = new TicketListDialog.Listener() {
                    @Override
                    public void onClick(boolean cancel) {
                        addOnTickets(selectData);
                    }
                };
                // Preselected tickets are read in the format getUrl detected and converted to
                // Chat2TicketItem; empty or missing data opens the dialog with no preselection.
                if (Func.isNoEmpty(data)) {
                    Gson gson = new Gson();
                    if (isNewChatDataFormat) {
                        listener.selectData = gson.fromJson(data, new TypeToken<List<Chat2TicketItem>>() {}.getType());
                    } else {
                        ArrayList<ChatTicketItem> old = gson.fromJson(data, new TypeToken<List<ChatTicketItem>>() {}.getType());
                        ArrayList<Chat2TicketItem> news = new ArrayList<>();
                        for (ChatTicketItem i : old)
                            news.add(i.getChat2TicketItem());
                        listener.selectData = news;
                    }
                }
                listener.chatView = ChatView.this;
                TicketListDialog.open(listener, validMaxNum);
            });
        }

        @JavascriptInterface
        public void selectedChatTypeChanged(String data) {
            // The page sends the tab name as a JSON string, so the quotes are stripped:
            // "\"event\"" becomes event.
            selectChatRoom = data.replace("\"", "");
        }

        @JavascriptInterface
        public void sendData(String text) {
            mInputText = text;
        }

        @JavascriptInterface()
        public void maxNumPublishCoupon(String text){
            maxNumPublishCoupon = Convert.stringToInteger(text, maxNumPublishCoupon);
        }

        @JavascriptInterface()
        public void curNumPublishCoupon(String text){
            curNumPublishCoupon = Convert.stringToInteger(text, curNumPublishCoupon);
        }

        @JavascriptInterface()
        public void couponsInTheInput(String text){
            couponsInTheInput = Convert.stringToInteger(text, couponsInTheInput);
        }
    }

    /**
     * The checks are independent, so when several flags hold, the last matching one wins; a league
     * that matches none leaves roomName unchanged.
     */
    public void setLeague(LeagueItem item) {
        if(item.isBetOnPoker())
            roomName = "poker";
        if(item.isBaccarat())
            roomName = "bakarat";
        if(item.isWarOfBets())
            roomName = "wojna";
        if(item.isBetOnPokerPl())
            roomName = "pokerPL";
        if(item.isBetOnPoker6())
            roomName = "poker6";
    }

    /**
     * Replaces the touch listener from init but keeps tap tracking. When disabled, consuming
     * ACTION_MOVE stops the WebView from scrolling while taps still pass through.
     */
    public void setScrollEnabled(boolean isEnabled) {
        setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch (View v, MotionEvent event){
                detectClicks(event);
                if (isEnabled) {
                    return false;
                } else {
                    return event.getAction() == MotionEvent.ACTION_MOVE;
                }
            }
        });
    }

    private long startClickTime;
    private boolean logedInSession = false;
    /**
     * Upper bound, in DateTime.getNow units, for a down-up pair to count as a tap.
     */
    private static final int MAX_CLICK_DURATION = 200;

    /**
     * Logs the chat_users event once per ChatView, on the first short tap. For example, a down at
     * 1000 and an up at 1150 give 150, under 200, so the event is logged and logedInSession is
     * set. The switch has no other cases, so moves and cancels are ignored.
     */
    private void detectClicks(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startClickTime = DateTime.getNow();
                break;

            case MotionEvent.ACTION_UP:
                long clickDuration = DateTime.getNow() - startClickTime;
                if (clickDuration < MAX_CLICK_DURATION && !logedInSession) {
                    App.getTracking().logEvent("chat_users");
                    logedInSession = true;
                }
        }
    }

    /**
     * Older ticket shape for the page. getChat2TicketItem maps couponNumber to number, totalTaking
     * to possibleWin, totalPrice to stake and status to state, and sets totalOdds to an empty
     * string because this shape has no such field.
     */
    public static class ChatTicketItem {
        public String couponNumber = null;
        public String status = null;
        public String totalPrice = null;
        public String totalTaking = null;

        Chat2TicketItem getChat2TicketItem() {
            Chat2TicketItem item = new Chat2TicketItem();
            item.number = couponNumber;
            item.possibleWin = totalTaking;
            item.stake = totalPrice;
            item.totalOdds = "";
            item.state = status;
            return item;
        }
    }

    /**
     * Newer ticket shape; getChatTicketItem maps the fields back the other way and drops
     * totalOdds.
     */
    public static class Chat2TicketItem {
        public String number = null;
        public String possibleWin = null;
        public String stake = null;
        public String totalOdds = null;
        public String state = null;

        ChatTicketItem getChatTicketItem() {
            ChatTicketItem item = new ChatTicketItem();
            item.couponNumber = number;
            item.totalTaking = possibleWin;
            item.totalPrice = stake;
            item.status = state;
            return item;
        }
    }
}
