/*
 * Binds the _new_bet_games_fragment layout: a RelativeLayout root and twelve descendants,
 * including two web views, a list view and several views of classes from the app's ui package.
 * Callers get an instance from either inflate overload, which builds the tree and forwards its
 * root to bind, or from bind on a tree they already have. bind resolves the twelve ids in a fixed
 * order and throws on the first one not found. Only then does it call the private constructor, so
 * each public field refers to a child of this root.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.ChatView;
import cz.teldedex.sts.ui.NonScrollListView;
import cz.teldedex.sts.ui.ScrollViewEx;
import cz.teldedex.sts.ui.UIFullScreenWebView;

public final class NewBetGamesFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The declared field types are what bind's lookups cast to. Changing a view's class in the XML
   * without changing its type here makes bind throw ClassCastException at that lookup.
   */
  @NonNull
  public final ChatView frameBetgamesChat;

  @NonNull
  public final ScrollViewEx frameBetgamesRoot;

  @NonNull
  public final AppCompatImageView imageBetgamesArrowScrollup;

  @NonNull
  public final AppCompatImageView imageBetgamesSoundMessageClose;

  @NonNull
  public final LinearLayout layoutBetgamesBetMenu;

  @NonNull
  public final LinearLayout layoutBetgamesGroup;

  @NonNull
  public final LinearLayout layoutBetgamesOptions;

  @NonNull
  public final LinearLayout layoutBetgamesSoundMessage;

  @NonNull
  public final RelativeLayout layoutListChatBetGames;

  @NonNull
  public final NonScrollListView listviewBetGames;

  @NonNull
  public final UIFullScreenWebView webviewBetgames;

  @NonNull
  public final WebView webviewBetgamesStats;

  /**
   * Private: only bind creates instances, after every argument has been checked against null.
   */
  private NewBetGamesFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ChatView frameBetgamesChat, @NonNull ScrollViewEx frameBetgamesRoot,
      @NonNull AppCompatImageView imageBetgamesArrowScrollup,
      @NonNull AppCompatImageView imageBetgamesSoundMessageClose,
      @NonNull LinearLayout layoutBetgamesBetMenu, @NonNull LinearLayout layoutBetgamesGroup,
      @NonNull LinearLayout layoutBetgamesOptions, @NonNull LinearLayout layoutBetgamesSoundMessage,
      @NonNull RelativeLayout layoutListChatBetGames, @NonNull NonScrollListView listviewBetGames,
      @NonNull UIFullScreenWebView webviewBetgames, @NonNull WebView webviewBetgamesStats) {
    this.rootView = rootView;
    this.frameBetgamesChat = frameBetgamesChat;
    this.frameBetgamesRoot = frameBetgamesRoot;
    this.imageBetgamesArrowScrollup = imageBetgamesArrowScrollup;
    this.imageBetgamesSoundMessageClose = imageBetgamesSoundMessageClose;
    this.layoutBetgamesBetMenu = layoutBetgamesBetMenu;
    this.layoutBetgamesGroup = layoutBetgamesGroup;
    this.layoutBetgamesOptions = layoutBetgamesOptions;
    this.layoutBetgamesSoundMessage = layoutBetgamesSoundMessage;
    this.layoutListChatBetGames = layoutListChatBetGames;
    this.listviewBetGames = listviewBetGames;
    this.webviewBetgames = webviewBetgames;
    this.webviewBetgamesStats = webviewBetgamesStats;
  }

  /**
   * Narrows getRoot to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false); the root is returned unattached, and its XML
   * layout params have no parent to resolve against.
   */
  @NonNull
  public static NewBetGamesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBetGamesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. With attaching on, the inflater would return the parent,
    // and bind would then search the parent instead of this layout's root.
    View root = inflater.inflate(R.layout._new_bet_games_fragment, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBetGamesFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in declared order, chat view first and stats web view last. Example: if both
      // the list view and the stats web view are absent, id stops at R.id.listview_bet_games and
      // the message names only that one.
      id = R.id.frame_betgames_chat;
      // findChildViewById searches below rootView only, so an id placed on the root itself is not
      // found here.
      ChatView frameBetgamesChat = ViewBindings.findChildViewById(rootView, id);
      if (frameBetgamesChat == null) {
        break missingId;
      }

      id = R.id.frame_betgames_root;
      ScrollViewEx frameBetgamesRoot = ViewBindings.findChildViewById(rootView, id);
      if (frameBetgamesRoot == null) {
        break missingId;
      }

      id = R.id.image_betgames_arrow_scrollup;
      AppCompatImageView imageBetgamesArrowScrollup = ViewBindings.findChildViewById(rootView, id);
      if (imageBetgamesArrowScrollup == null) {
        break missingId;
      }

      id = R.id.image_betgames_sound_message_close;
      AppCompatImageView imageBetgamesSoundMessageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageBetgamesSoundMessageClose == null) {
        break missingId;
      }

      id = R.id.layout_betgames_bet_menu;
      LinearLayout layoutBetgamesBetMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutBetgamesBetMenu == null) {
        break missingId;
      }

      id = R.id.layout_betgames_group;
      LinearLayout layoutBetgamesGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutBetgamesGroup == null) {
        break missingId;
      }

      id = R.id.layout_betgames_options;
      LinearLayout layoutBetgamesOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutBetgamesOptions == null) {
        break missingId;
      }

      id = R.id.layout_betgames_sound_message;
      LinearLayout layoutBetgamesSoundMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutBetgamesSoundMessage == null) {
        break missingId;
      }

      id = R.id.layout_list_chat_bet_games;
      RelativeLayout layoutListChatBetGames = ViewBindings.findChildViewById(rootView, id);
      if (layoutListChatBetGames == null) {
        break missingId;
      }

      id = R.id.listview_bet_games;
      NonScrollListView listviewBetGames = ViewBindings.findChildViewById(rootView, id);
      if (listviewBetGames == null) {
        break missingId;
      }

      id = R.id.webview_betgames;
      UIFullScreenWebView webviewBetgames = ViewBindings.findChildViewById(rootView, id);
      if (webviewBetgames == null) {
        break missingId;
      }

      id = R.id.webview_betgames_stats;
      WebView webviewBetgamesStats = ViewBindings.findChildViewById(rootView, id);
      if (webviewBetgamesStats == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; any other root class makes this cast throw, even
      // after all twelve lookups succeeded.
      return new NewBetGamesFragmentBinding((RelativeLayout) rootView, frameBetgamesChat,
          frameBetgamesRoot, imageBetgamesArrowScrollup, imageBetgamesSoundMessageClose,
          layoutBetgamesBetMenu, layoutBetgamesGroup, layoutBetgamesOptions,
          layoutBetgamesSoundMessage, layoutListChatBetGames, listviewBetGames, webviewBetgames,
          webviewBetgamesStats);
    }
    // id still holds the id whose lookup broke out of the block; getResourceName turns it into
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
