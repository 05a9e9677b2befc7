/*
 * Gives typed references to the two TextViews of the branch_office_list_item layout, whose root is
 * a RelativeLayout. inflate builds the layout and hands its root to bind, and bind can also wrap
 * an already inflated row. bind requires both ids and throws a NullPointerException naming the
 * first one absent, so a binding always holds both views.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class BranchOfficeListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dayTxtView;

  @NonNull
  public final TextView openingHours1;

  private BranchOfficeListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dayTxtView, @NonNull TextView openingHours1) {
    this.rootView = rootView;
    this.dayTxtView = dayTxtView;
    this.openingHours1 = openingHours1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BranchOfficeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BranchOfficeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching happens below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.branch_office_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BranchOfficeListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.day_txtView;
      TextView dayTxtView = ViewBindings.findChildViewById(rootView, id);
      if (dayTxtView == null) {
        break missingId;
      }

      id = R.id.opening_hours_1;
      TextView openingHours1 = ViewBindings.findChildViewById(rootView, id);
      if (openingHours1 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed.
      return new BranchOfficeListItemBinding((RelativeLayout) rootView, dayTxtView, openingHours1);
    }
    // If day_txtView is absent, the message names it and opening_hours_1 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
