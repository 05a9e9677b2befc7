/*
 * Wraps the inflated help_online_fragment layout, whose LinearLayout root holds a ChatWindowView,
 * so callers get typed references instead of repeated lookups. Both inflate overloads end in bind.
 * bind resolves the chat view below the root and throws a NullPointerException naming the ID if it
 * is absent.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.livechatinc.inappchat.ChatWindowView;

import cz.teldedex.sts.R;

public final class HelpOnlineFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatWindowView chatWindow;

  @NonNull
  public final LinearLayout contentView;

  private HelpOnlineFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ChatWindowView chatWindow, @NonNull LinearLayout contentView) {
    this.rootView = rootView;
    this.chatWindow = chatWindow;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpOnlineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpOnlineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params, and the manual attach
    // keeps bind working on the new layout root. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.help_online_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpOnlineFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chatWindow;
      ChatWindowView chatWindow = ViewBindings.findChildViewById(rootView, id);
      if (chatWindow == null) {
        break missingId;
      }

      // contentView is the root itself, because the child lookup only searches below the root. A
      // root of another type throws ClassCastException here.
      LinearLayout contentView = (LinearLayout) rootView;

      return new HelpOnlineFragmentBinding((LinearLayout) rootView, chatWindow, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
