/*
 * Binds the message-popup layout, whose root is a LinearLayout, to typed references to its arrow
 * image and its text view. Both inflate overloads end in bind, and bind can also be called on a
 * view that is already inflated. The private constructor runs only after bind has found both
 * children, so every instance holds non-null views.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewMessagePopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageviewArrowMessagePopup;

  @NonNull
  public final TextView textviewMessagePopup;

  private NewMessagePopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageviewArrowMessagePopup,
      @NonNull TextView textviewMessagePopup) {
    this.rootView = rootView;
    this.imageviewArrowMessagePopup = imageviewArrowMessagePopup;
    this.textviewMessagePopup = textviewMessagePopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMessagePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMessagePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the root itself instead of the parent; the
    // parent only supplies layout params for the root's layout attributes.
    View root = inflater.inflate(R.layout._new_message_popup_layout, parent, false);
    // When true, this needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMessagePopupLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.imageview_arrow_message_popup;
      AppCompatImageView imageviewArrowMessagePopup = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrowMessagePopup == null) {
        break missingId;
      }

      id = R.id.textview_message_popup;
      TextView textviewMessagePopup = ViewBindings.findChildViewById(rootView, id);
      if (textviewMessagePopup == null) {
        break missingId;
      }

      return new NewMessagePopupLayoutBinding((LinearLayout) rootView, imageviewArrowMessagePopup,
          textviewMessagePopup);
    }
    // id holds the last id tried: if the arrow is found but the text view is not, the message
    // names textview_message_popup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
