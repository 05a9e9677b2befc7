/*
 * Embeds an in-app chat window in a screen with a plain header. The window is configured from the
 * client's language, name, email and cookie-consent parameters. chatRun builds that configuration
 * on create and rebuilds it on every login or logout event, initializing the window only the first
 * time. The fragment forwards file-picker results to the window and goes back when the window
 * hides itself. While it is shown, the soft keyboard resizes the layout.
 */
package cz.teldedex.sts.fragment;

import android.content.Intent;
import android.net.Uri;

import com.livechatinc.inappchat.ChatWindowConfiguration;
import com.livechatinc.inappchat.ChatWindowErrorType;
import com.livechatinc.inappchat.ChatWindowView;
import com.livechatinc.inappchat.models.NewMessageModel;

import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.holder.HeaderHolder;
import cz.teldedex.sts.tool.CookieConsentTool;
import cz.teldedex.sts.tool.tracking.OldTrackTool;

public class HelpOnLineFragment extends AppFragment implements ChatWindowView.ChatWindowEventsListener {

	private ChatWindowConfiguration configuration;
	private HeaderHolder mHeader;
	public ChatWindowView chatWindow;

	@Override
	public int getLayerId() {
		return R.layout.help_online_fragment;
	}

	@Override
	public void onShowView() {
		super.onShowView();

		App.screen.softInputOpenResizeLayout(true);
		// The top bar is hidden while the client profile is incomplete.
		App.screen.topBarShow(!App.data.clientInfo.client_incomplete);

		OldTrackTool.sendEvent("visit_livechat");
		OldTrackTool.sendScreen("MA - Czat z pomoc\u0105 online");
	}

	@Override
	public void onHideView() {
		super.onHideView();

		// Undoes the keyboard resize mode set in onShowView, so other screens are not affected.
		App.screen.softInputOpenResizeLayout(false);
	}

	@Override
	public void onAppEvent(int eventType) {
		super.onAppEvent(eventType);

		// Login state changes the language choice and the name and email sent, so the chat is set
		// up again.
		if (eventType == Const.Event.CLIENT_LOGIN || eventType == Const.Event.CLIENT_LOGOUT) {
			chatRun();
		}
	}

	@Override
	public void onCreateView() {
		mHeader = new HeaderHolder(this, contentView, false);
		mHeader.setIcon(R.drawable.ic_help_online_white_48);
		mHeader.setTitle(R.string.help_online);
		mHeader.setDescript("");
		mHeader.setFavouriteButton(false);
		mHeader.setAction1Button(false, -1);

		mHeader.setAction2Button(false, -1);

		chatWindow = (ChatWindowView) findView(R.id.chatWindow);

		chatRun();
	}

	private void chatRun() {
		String language;
		// Each listed client language maps to a fixed string passed to the chat configuration.
		// Unlisted languages and logged-out users get "12".
		if (App.server.isClientLoggedOnLocal()) {
			switch (App.data.clientInfo.client_language) {
			case "en":
				language = "13";
				break;
			case "pl":
				language = "1";
				break;
			case "de":
				language = "11";
				break;
			case "ru":
				language = "10";
				break;
			case "uk":
				language = "8";
				break;
			default:
				language = "12";
			}
		} else {
			language = "12";
		}

		configuration = new ChatWindowConfiguration("LIVECHAT_LICENCE_PLACEHOLDER", language, App.data.clientInfo.givenName, App.data.clientInfo.email, CookieConsentTool.getParamAsMap());
		chatWindow.setUpWindow(configuration);
		chatWindow.setUpListener(this);

		// Initializing happens only once, but the configuration and listener are reapplied on
		// every call.
		if (!chatWindow.isInitialized()) {
			chatWindow.initialize();
		}

		chatWindow.showChatWindow();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results reach the chat only while this fragment is the current content, for example when
		// returning from the file picker started below.
		if (App.screen.contentGetCurrent() == this) {
			chatWindow.onActivityResult_2(requestCode, resultCode, data);
		}
	}

	@Override
	public void onChatWindowVisibilityChanged(boolean visible) {
		// The chat window hiding itself closes this screen.
		if (!visible)
			getActivity().onBackPressed();
	}

	@Override
	public void onNewMessage(NewMessageModel message, boolean windowVisible) {
	}

	@Override
	public void onStartFilePickerActivity(Intent intent, int requestCode) {
		//aktivita s vyberem zdrojoveho obsahu pro pripojovany subor ku chatu
		startActivityForResult(intent, requestCode);
	}

	@Override
	public boolean handleUri(Uri uri) {
		return false;
	}

	@Override
	public boolean onError(ChatWindowErrorType errorType, int errorCode, String errorDescription) {
		return false;
	}

	@Override
	public String getSectionName() {
		return "Help Online";
	}

}
