/*
 * Binds the view tree inflated from R.layout._new_full_dialog_help_online, keeping typed
 * references to its slide-dialog container, its ChatWindowView and its close image. Both inflate
 * overloads end in bind, which looks up each child by id and either builds the binding or throws.
 * Every field is final and set once in the private constructor, so a binding exists only when all
 * three views were found.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.livechatinc.inappchat.ChatWindowView;

import cz.teldedex.sts.R;

public final class NewFullDialogHelpOnlineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutSlideDialogRoot;

  @NonNull
  public final ChatWindowView newFullDialogHelponlineChatview;

  @NonNull
  public final AppCompatImageView newFullDialogHelponlineImageClose;

  private NewFullDialogHelpOnlineBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutSlideDialogRoot,
      @NonNull ChatWindowView newFullDialogHelponlineChatview,
      @NonNull AppCompatImageView newFullDialogHelponlineImageClose) {
    this.rootView = rootView;
    this.layoutSlideDialogRoot = layoutSlideDialogRoot;
    this.newFullDialogHelponlineChatview = newFullDialogHelponlineChatview;
    this.newFullDialogHelponlineImageClose = newFullDialogHelponlineImageClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFullDialogHelpOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFullDialogHelpOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params, and attach is
    // forced to false here. The addView below attaches the root only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout._new_full_dialog_help_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFullDialogHelpOnlineBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit. Any null lookup breaks past the return, and id
    // still holds the id that was being looked up.
    missingId: {
      id = R.id.layout_slide_dialog_root;
      RelativeLayout layoutSlideDialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlideDialogRoot == null) {
        break missingId;
      }

      id = R.id.new_full_dialog_helponline_chatview;
      ChatWindowView newFullDialogHelponlineChatview = ViewBindings.findChildViewById(rootView, id);
      if (newFullDialogHelponlineChatview == null) {
        break missingId;
      }

      id = R.id.new_full_dialog_helponline_image_close;
      AppCompatImageView newFullDialogHelponlineImageClose = ViewBindings.findChildViewById(rootView, id);
      if (newFullDialogHelponlineImageClose == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so passing a root of any other type fails here with a
      // ClassCastException.
      return new NewFullDialogHelpOnlineBinding((RelativeLayout) rootView, layoutSlideDialogRoot,
          newFullDialogHelponlineChatview, newFullDialogHelponlineImageClose);
    }
    // For example, if the chat view is missing, id is R.id.new_full_dialog_helponline_chatview,
    // and the message ends with that resource's full name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
