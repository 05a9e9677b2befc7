/*
 * Binds the chat fragment layout's root LinearLayout and its single required FrameLayout child,
 * frame_chat, through two inflate overloads that both end in bind.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewChatFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameChat;

  private NewChatFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameChat) {
    this.rootView = rootView;
    this.frameChat = frameChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout._new_chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewChatFragmentBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, control breaks out to the error below.
    int id;
    missingId: {
      id = R.id.frame_chat;
      FrameLayout frameChat = ViewBindings.findChildViewById(rootView, id);
      if (frameChat == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after the
      // child was found.
      return new NewChatFragmentBinding((LinearLayout) rootView, frameChat);
    }
    // With only one lookup, id here is always R.id.frame_chat, so a failure message always names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
