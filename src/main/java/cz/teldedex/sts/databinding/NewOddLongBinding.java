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
import cz.teldedex.sts.ui.UIOddArrow;
import cz.teldedex.sts.ui.UIOddValue;

/**
 * A view binding class for the {@link android.view.View} defined in
 * <b>res/layout/_new_odd_long.xml</b>.
 * <p>
 * This class allows you to quickly obtain and interact with each view in the layout
 * file. After obtaining the {@link NewOddLongBinding} class instance, you
 * can use its static {@link #inflate(LayoutInflater, ViewGroup, boolean)} method to inflate
 * the layout and instantiate the binding class for it.
 */
public final class NewOddLongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UIOddArrow NewOddArrow;

  @NonNull
  public final UIOddValue NewOddValue;

  @NonNull
  public final TextView libOddNameLongText;

  private NewOddLongBinding(@NonNull LinearLayout rootView, @NonNull UIOddArrow NewOddArrow,
      @NonNull UIOddValue NewOddValue, @NonNull TextView libOddNameLongText) {
    this.rootView = rootView;
    this.NewOddArrow = NewOddArrow;
    this.NewOddValue = NewOddValue;
    this.libOddNameLongText = libOddNameLongText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOddLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOddLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the parent only supplies layout params. A true attachToParent
    // with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout._new_odd_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOddLongBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // id holds the last ID tried. The exception names the first missing child in the order arrow,
    // value, long name.
    missingId: {
      id = R.id._newOddArrow;
      // A view with this ID but a type other than UIOddArrow throws ClassCastException here.
      UIOddArrow NewOddArrow = ViewBindings.findChildViewById(rootView, id);
      if (NewOddArrow == null) {
        break missingId;
      }

      id = R.id._newOddValue;
      UIOddValue NewOddValue = ViewBindings.findChildViewById(rootView, id);
      if (NewOddValue == null) {
        break missingId;
      }

      id = R.id.libOddNameLongText;
      TextView libOddNameLongText = ViewBindings.findChildViewById(rootView, id);
      if (libOddNameLongText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new NewOddLongBinding((LinearLayout) rootView, NewOddArrow, NewOddValue,
          libOddNameLongText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing ID is turned into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
