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
 * <b>res/layout/_new_odd_long_esport.xml</b>.
 * <p>
 * This class allows you to quickly obtain and interact with each view in the layout
 * file. After obtaining the {@link NewOddLongEsportBinding} class instance, you
 * can use its static {@link #inflate(LayoutInflater, ViewGroup, boolean)} method to inflate
 * the layout and instantiate the binding class for it.
 */
public final class NewOddLongEsportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UIOddArrow NewOddArrow;

  @NonNull
  public final UIOddValue NewOddValue;

  @NonNull
  public final TextView libOddNameLongText;

  private NewOddLongEsportBinding(@NonNull LinearLayout rootView,
      @NonNull UIOddArrow NewOddArrow, @NonNull UIOddValue NewOddValue,
      @NonNull TextView libOddNameLongText) {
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
  public static NewOddLongEsportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOddLongEsportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The attach step dereferences it, so
    // attachToParent=true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout._new_odd_long_esport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOddLongEsportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run arrow, value, long name. When several children are missing, only the first one
    // tried is reported.
    missingId: {
      id = R.id._newOddArrow;
      // Assigned as UIOddArrow. A view with the right ID but another class throws
      // ClassCastException instead.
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

      // Throws ClassCastException unless the root is a LinearLayout.
      return new NewOddLongEsportBinding((LinearLayout) rootView, NewOddArrow, NewOddValue,
          libOddNameLongText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing child with NullPointerException carrying its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
