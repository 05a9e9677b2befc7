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
 * <b>res/layout/_new_odd_item_esport.xml</b>.
 * <p>
 * This class allows you to quickly obtain and interact with each view in the layout
 * file. After obtaining the {@link NewOddItemEsportBinding} class instance, you
 * can use its static {@link #inflate(LayoutInflater, ViewGroup, boolean)} method to inflate
 * the layout and instantiate the binding class for it.
 */
public final class NewOddItemEsportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UIOddArrow NewOddArrow;

  @NonNull
  public final UIOddValue NewOddValue;

  @NonNull
  public final TextView libOddNameLongText;

  private NewOddItemEsportBinding(@NonNull LinearLayout rootView,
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
  public static NewOddItemEsportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOddItemEsportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. addView below dereferences it, so
    // attachToParent=true needs a non-null parent.
    View root = inflater.inflate(R.layout._new_odd_item_esport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOddItemEsportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run arrow, value, long name. Only the first missing ID is reported, even if later
    // ones are absent too.
    missingId: {
      id = R.id._newOddArrow;
      // The result is assigned to UIOddArrow. A view with this ID but another class throws
      // ClassCastException here, not the missing-view error.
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new NewOddItemEsportBinding((LinearLayout) rootView, NewOddArrow, NewOddValue,
          libOddNameLongText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name in the message identifies the missing child, since the raw integer ID
    // changes between builds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
