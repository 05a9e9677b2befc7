/*
 * Binds the _new_layout_header_private_message layout, a ConstraintLayout root holding two
 * AppCompatImageViews and a TextView. inflate passes the layout root to bind. bind looks up the
 * two images and the text by id, reuses the root as layoutPrivateMessageHeader, and builds the
 * object only when every lookup succeeds. A failed lookup becomes a NullPointerException naming
 * that view's resource.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewLayoutHeaderPrivateMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageviewPrivateMessageHeader;

  @NonNull
  public final AppCompatImageView imageviewPrivateMessageHeaderClose;

  /**
   * The same object as rootView, kept as a separate field.
   */
  @NonNull
  public final ConstraintLayout layoutPrivateMessageHeader;

  @NonNull
  public final TextView textviewPrivateMessageHeader;

  /**
   * Private, so an instance comes only from bind, which ensures every argument is non-null.
   */
  private NewLayoutHeaderPrivateMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageviewPrivateMessageHeader,
      @NonNull AppCompatImageView imageviewPrivateMessageHeaderClose,
      @NonNull ConstraintLayout layoutPrivateMessageHeader,
      @NonNull TextView textviewPrivateMessageHeader) {
    this.rootView = rootView;
    this.imageviewPrivateMessageHeader = imageviewPrivateMessageHeader;
    this.imageviewPrivateMessageHeaderClose = imageviewPrivateMessageHeaderClose;
    this.layoutPrivateMessageHeader = layoutPrivateMessageHeader;
    this.textviewPrivateMessageHeader = textviewPrivateMessageHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLayoutHeaderPrivateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLayoutHeaderPrivateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the header's root itself, which is what bind
    // expects; the parent only supplies layout params.
    View root = inflater.inflate(R.layout._new_layout_header_private_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLayoutHeaderPrivateMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageview_private_message_header;
      AppCompatImageView imageviewPrivateMessageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPrivateMessageHeader == null) {
        break missingId;
      }

      id = R.id.imageview_private_message_header_close;
      AppCompatImageView imageviewPrivateMessageHeaderClose = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPrivateMessageHeaderClose == null) {
        break missingId;
      }

      // The root serves as this view, so there is no lookup and no null check. A root that is not
      // a ConstraintLayout throws ClassCastException here, before the text view is searched.
      ConstraintLayout layoutPrivateMessageHeader = (ConstraintLayout) rootView;

      // If both image views exist but this one does not, the message names
      // textview_private_message_header.
      id = R.id.textview_private_message_header;
      TextView textviewPrivateMessageHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewPrivateMessageHeader == null) {
        break missingId;
      }

      return new NewLayoutHeaderPrivateMessageBinding((ConstraintLayout) rootView,
          imageviewPrivateMessageHeader, imageviewPrivateMessageHeaderClose,
          layoutPrivateMessageHeader, textviewPrivateMessageHeader);
    }
    // getResourceName yields the full package:type/entry name for id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
