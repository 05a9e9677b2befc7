/*
 * Binds the ecoupon_footer_item layout, a LinearLayout root with three TextViews: textValue1,
 * textValue2 and textValue3. The inflate overloads create one item and pass it to bind. bind looks
 * up the three text views by id in numeric order. It either builds the binding or throws a
 * NullPointerException with the first missing id's resource name.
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

public final class EcouponFooterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of the three text slots; the fields mirror the ids text_value_1 to text_value_3 one to
   * one.
   */
  @NonNull
  public final TextView textValue1;

  @NonNull
  public final TextView textValue2;

  @NonNull
  public final TextView textValue3;

  /**
   * Only reached from bind after all three lookups succeed, so none of the fields can be null.
   */
  private EcouponFooterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textValue1,
      @NonNull TextView textValue2, @NonNull TextView textValue3) {
    this.rootView = rootView;
    this.textValue1 = textValue1;
    this.textValue2 = textValue2;
    this.textValue3 = textValue3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcouponFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, producing a detached item.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcouponFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root instead of the parent, so bind can cast
    // it. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.ecoupon_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcouponFooterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups stop at the first gap. If text_value_2 were missing, id would keep that value,
      // text_value_3 would not be checked, and the message would name text_value_2.
      id = R.id.text_value_1;
      TextView textValue1 = ViewBindings.findChildViewById(rootView, id);
      if (textValue1 == null) {
        break missingId;
      }

      id = R.id.text_value_2;
      TextView textValue2 = ViewBindings.findChildViewById(rootView, id);
      if (textValue2 == null) {
        break missingId;
      }

      id = R.id.text_value_3;
      TextView textValue3 = ViewBindings.findChildViewById(rootView, id);
      if (textValue3 == null) {
        break missingId;
      }

      // Requires a LinearLayout root, otherwise ClassCastException.
      return new EcouponFooterItemBinding((LinearLayout) rootView, textValue1, textValue2,
          textValue3);
    }
    // The resource name is shown so the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
