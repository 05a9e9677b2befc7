/*
 * Shows a chat page in a tab, with a progress bar covering it while it loads. onCreateView picks
 * the chat room from the parent live-detail fragment, or from the sport id when there is no
 * parent. The chat is loaded when the tab is shown and again on login, logout or network reattach,
 * and it is cleared when the tab is hidden.
 */
package cz.teldedex.sts.fragment;

import android.view.View;

import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.TabFragment;
import cz.teldedex.sts.ui.ChatView;

public class ChatTabFragment extends TabFragment {
	private View progressBar;
	private ChatView webView;
	/**
	 * The load callbacks swap the chat and progress bar. On finish they also turn on keyboard
	 * resizing, which onHideView turns off.
	 */
	private final ChatView.Listener chatListener = new ChatView.Listener() {
		@Override
		public void loadBegin(ChatView chatView) {
			webView.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public void loadFinish(ChatView chatView) {
			App.screen.softInputOpenResizeLayout(true);
			webView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}
	};
	/**
	 * When this is null, onCreateView chooses the room from idSport.
	 */
	private DetailLiveFragment pFragment = null;
	private String idGame = "";
	private String idSport;

	@Override
	public int getLayerId() {
		return R.layout._new_detail_live_fragment_chat;
	}

	/**
	 * The default sport id "betgames" leads to the room "betGames".
	 */
	public ChatTabFragment()
	{
		this("betgames");
	}

	public ChatTabFragment(String setSportId)
	{
		idSport = setSportId;
	}

	@Override
	protected void onCreateView() {
		super.onCreateView();
		progressBar = findView(R.id.progressBar);
		webView = findView(R.id.webview);
		webView.getSettings().setSupportZoom(false);
		webView.listener = chatListener;

		if(pFragment != null && pFragment.matchItem.isEsport()) {
			webView.setBackgroundColor(App.getColorRes(R.color.colorGrayDesignHigh));
		} else {
			webView.setBackgroundColor(App.getColorRes(R.color._new_primary_dark));
		}
		webView.idGame = idGame;
		webView.roomName = "live";

		// Room choice: an esport parent gives "esport" and any other parent keeps "live". With no
		// parent, "betgames" gives "betGames" and any other id gives "vsport".
		if(pFragment != null) {
			if (pFragment.matchItem.isEsport()) {
				webView.roomName = "esport";
			}
		}
		else {
			if(idSport.equals("betgames")) {
				webView.roomName = "betGames";
			}
			else {
				webView.roomName = "vsport";
			}

		}
	}

	@Override
	public void onShowView() {
		super.onShowView();

		webView.loadChat();
	}

	@Override
	public void onHideView() {
		super.onHideView();
		webView.clearPage();
		App.screen.softInputOpenResizeLayout(false);
		App.keyboardClose(webView);
	}

	@Override
	public void onAppEvent(int event) {
		super.onAppEvent(event);

		if (event == Const.Event.CLIENT_LOGIN) webView.loadChat();
		if (event == Const.Event.CLIENT_LOGOUT) webView.loadChat();
		if (event == Const.Event.NETWORK_ATTACHED) webView.loadChat();
	}

	@Override
	public void onFinishAnimation() {
		super.onFinishAnimation();

		// Hides the parent's opptyList once the tab animation ends.
		if (pFragment != null) {
			pFragment.opptyList.setVisibility(View.GONE);
		}
	}
}
