/*
 * Binds the topbar_popup_menu_verify_data layout: a LinearLayout root holding one required
 * TextView, textMessageContent. inflate builds the view hierarchy and hands it to bind, which
 * resolves the TextView by id and returns an immutable binding, or throws NullPointerException
 * naming the id when that view is absent.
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

public final class TopbarPopupMenuVerifyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textMessageContent;

  private TopbarPopupMenuVerifyDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textMessageContent) {
    this.rootView = rootView;
    this.textMessageContent = textMessageContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call; the binding holds no other state besides the
    // final view fields.
    return rootView;
  }

  @NonNull
  public static TopbarPopupMenuVerifyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopbarPopupMenuVerifyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so this returns the inflated root, not parent; attaching
    // happens below only on request.
    View root = inflater.inflate(R.layout.topbar_popup_menu_verify_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopbarPopupMenuVerifyDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.text_message_content;
      TextView textMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (textMessageContent == null) {
        break missingId;
      }

      // Reached only after the TextView was found; the cast requires the root view to be a
      // LinearLayout.
      return new TopbarPopupMenuVerifyDataBinding((LinearLayout) rootView, textMessageContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
