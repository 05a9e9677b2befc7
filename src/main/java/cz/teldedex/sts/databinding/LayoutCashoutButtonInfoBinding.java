/*
 * Binds the layout_cashout_button_info layout, a RelativeLayout root with two images (value change
 * down and up) and two texts (my_account_cashout_button_text and text_payout_now). The inflate
 * overloads build the tree and pass it to bind, which looks up the four children in a fixed order
 * and only then builds the object through the private constructor. If an id is missing, bind
 * throws a NullPointerException that names it, so a finished instance never holds a null view.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

@SuppressWarnings("unused")
public final class LayoutCashoutButtonInfoBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike most sibling bindings, so getRoot returns that type and bind
   * needs a RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageValueChangeDown;

  @NonNull
  public final ImageView imageValueChangeUp;

  @NonNull
  public final TextView myAccountCashoutButtonText;

  @NonNull
  public final TextView textPayoutNow;

  /**
   * The two ImageViews and the two TextViews share types, so arguments swapped in bind would
   * compile but would bind the wrong views.
   */
  private LayoutCashoutButtonInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageValueChangeDown, @NonNull ImageView imageValueChangeUp,
      @NonNull TextView myAccountCashoutButtonText, @NonNull TextView textPayoutNow) {
    this.rootView = rootView;
    this.imageValueChangeDown = imageValueChangeDown;
    this.imageValueChangeUp = imageValueChangeUp;
    this.myAccountCashoutButtonText = myAccountCashoutButtonText;
    this.textPayoutNow = textPayoutNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCashoutButtonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the parent is passed with attach false
   * only so the inflater can build fitting layout parameters.
   */
  @NonNull
  public static LayoutCashoutButtonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cashout_button_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast only after all four lookups succeed, so a missing child is reported before a
   * wrong root type.
   */
  @NonNull
  public static LayoutCashoutButtonInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found.
    missingId: {
      id = R.id.image_value_change_down;
      ImageView imageValueChangeDown = ViewBindings.findChildViewById(rootView, id);
      if (imageValueChangeDown == null) {
        break missingId;
      }

      // Example: if image_value_change_down is found but image_value_change_up is not, binding
      // stops here and the message names package:id/image_value_change_up.
      id = R.id.image_value_change_up;
      ImageView imageValueChangeUp = ViewBindings.findChildViewById(rootView, id);
      if (imageValueChangeUp == null) {
        break missingId;
      }

      id = R.id.my_account_cashout_button_text;
      TextView myAccountCashoutButtonText = ViewBindings.findChildViewById(rootView, id);
      if (myAccountCashoutButtonText == null) {
        break missingId;
      }

      id = R.id.text_payout_now;
      TextView textPayoutNow = ViewBindings.findChildViewById(rootView, id);
      if (textPayoutNow == null) {
        break missingId;
      }

      // A root that is a ViewGroup with all four ids but is not a RelativeLayout fails here with
      // ClassCastException.
      return new LayoutCashoutButtonInfoBinding((RelativeLayout) rootView, imageValueChangeDown,
          imageValueChangeUp, myAccountCashoutButtonText, textPayoutNow);
    }
    // Reached only through a break; getResourceName turns the missing id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
