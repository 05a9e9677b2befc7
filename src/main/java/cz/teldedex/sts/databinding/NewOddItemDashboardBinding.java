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
 * <b>res/layout/_new_odd_item_dashboard.xml</b>.
 * <p>
 * This class allows you to quickly obtain and interact with each view in the layout
 * file. After obtaining the {@link NewOddItemDashboardBinding} class instance, you
 * can use its static {@link #inflate(LayoutInflater, ViewGroup, boolean)} method to inflate
 * the layout and instantiate the binding class for it.
 */
public final class NewOddItemDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UIOddArrow NewOddArrow;

  @NonNull
  public final UIOddValue NewOddValue;

  @NonNull
  public final TextView libOddNameLongText;

  private NewOddItemDashboardBinding(@NonNull LinearLayout rootView,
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
  public static NewOddItemDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOddItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root keeps params derived from the parent. A true
    // attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout._new_odd_item_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOddItemDashboardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // id tracks the last lookup, so the exception names the first missing child in the order
    // arrow, value, long name.
    missingId: {
      id = R.id._newOddArrow;
      // A view found under this ID but of another class throws ClassCastException on assignment.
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

      // The root must be a LinearLayout. Any other root type throws ClassCastException even when
      // every child is present.
      return new NewOddItemDashboardBinding((LinearLayout) rootView, NewOddArrow, NewOddValue,
          libOddNameLongText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing lookups throw instead of returning null, so every public field of a returned binding
    // is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
