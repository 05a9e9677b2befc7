/*
 * Binds the _new_fragment_dualchat layout to typed references: a LinearLayout root, a LinearLayout
 * panel, two text views, a ProgresWheel under id progressBar and a ChatView under id webview.
 * inflate builds the tree and calls bind, which finds each child in turn. The first absent child
 * ends the call with a NullPointerException naming its id, so a returned binding holds no null
 * view.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.ChatView;
import cz.teldedex.sts.ui.ProgresWheel;

public final class NewFragmentDualchatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatDualPanel;

  /**
   * Named progressBar after its id but typed ProgresWheel; a view of another class under that id
   * fails at the lookup in bind.
   */
  @NonNull
  public final ProgresWheel progressBar;

  @NonNull
  public final TextView textChatDualFirst;

  @NonNull
  public final TextView textChatDualSecond;

  /**
   * Named webview after its id but typed ChatView, so ChatView's own methods are available without
   * a cast.
   */
  @NonNull
  public final ChatView webview;

  private NewFragmentDualchatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatDualPanel, @NonNull ProgresWheel progressBar,
      @NonNull TextView textChatDualFirst, @NonNull TextView textChatDualSecond,
      @NonNull ChatView webview) {
    this.rootView = rootView;
    this.chatDualPanel = chatDualPanel;
    this.progressBar = progressBar;
    this.textChatDualFirst = textChatDualFirst;
    this.textChatDualSecond = textChatDualSecond;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFragmentDualchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFragmentDualchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching is done by the branch
    // below.
    View root = inflater.inflate(R.layout._new_fragment_dualchat, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFragmentDualchatBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id left at that lookup's id, so the code after
    // it names the first missing view; for example, a missing chat_dual_panel stops the search
    // before progressBar.
    missingId: {
      id = R.id.chat_dual_panel;
      LinearLayout chatDualPanel = ViewBindings.findChildViewById(rootView, id);
      if (chatDualPanel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // findChildViewById casts to the type of the variable it is assigned to, so a view that is
      // not a ProgresWheel under this id throws ClassCastException here instead of the missing-id
      // error.
      ProgresWheel progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_chat_dual_first;
      TextView textChatDualFirst = ViewBindings.findChildViewById(rootView, id);
      if (textChatDualFirst == null) {
        break missingId;
      }

      id = R.id.text_chat_dual_second;
      TextView textChatDualSecond = ViewBindings.findChildViewById(rootView, id);
      if (textChatDualSecond == null) {
        break missingId;
      }

      id = R.id.webview;
      ChatView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new NewFragmentDualchatBinding((LinearLayout) rootView, chatDualPanel, progressBar,
          textChatDualFirst, textChatDualSecond, webview);
    }
    // For example, a missing webview leaves id at R.id.webview, and the message ends with
    // package:id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
