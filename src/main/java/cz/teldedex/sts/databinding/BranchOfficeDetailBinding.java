/*
 * Gives typed, final references to the six required views under the LinearLayout root of the
 * branch_office_detail layout, among them a ListView. Either inflate overload builds the layout
 * and passes its root to bind, and bind can also wrap a view inflated elsewhere. bind checks each
 * id in order and constructs the binding only when all six are found. Otherwise it throws a
 * NullPointerException that names the first absent id.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class BranchOfficeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView branchOfficeButton;

  @NonNull
  public final ListView branchOfficeDetailListView;

  @NonNull
  public final TextView cityTxtView;

  @NonNull
  public final TextView postcodeTxtView;

  @NonNull
  public final TextView streetTxtView;

  @NonNull
  public final TextView title;

  private BranchOfficeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView branchOfficeButton, @NonNull ListView branchOfficeDetailListView,
      @NonNull TextView cityTxtView, @NonNull TextView postcodeTxtView,
      @NonNull TextView streetTxtView, @NonNull TextView title) {
    this.rootView = rootView;
    this.branchOfficeButton = branchOfficeButton;
    this.branchOfficeDetailListView = branchOfficeDetailListView;
    this.cityTxtView = cityTxtView;
    this.postcodeTxtView = postcodeTxtView;
    this.streetTxtView = streetTxtView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BranchOfficeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BranchOfficeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, and the inflated root is returned rather than
    // the parent.
    View root = inflater.inflate(R.layout.branch_office_detail, parent, false);
    // addView is called on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BranchOfficeDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.branch_office_button;
      TextView branchOfficeButton = ViewBindings.findChildViewById(rootView, id);
      if (branchOfficeButton == null) {
        break missingId;
      }

      id = R.id.branch_office_detail_listView;
      // The cast to ListView happens on assignment from the generic lookup, so a view with this id
      // of another type throws ClassCastException instead of reaching the null check.
      ListView branchOfficeDetailListView = ViewBindings.findChildViewById(rootView, id);
      if (branchOfficeDetailListView == null) {
        break missingId;
      }

      id = R.id.city_txtView;
      TextView cityTxtView = ViewBindings.findChildViewById(rootView, id);
      if (cityTxtView == null) {
        break missingId;
      }

      id = R.id.postcode_txtView;
      TextView postcodeTxtView = ViewBindings.findChildViewById(rootView, id);
      if (postcodeTxtView == null) {
        break missingId;
      }

      id = R.id.street_txtView;
      TextView streetTxtView = ViewBindings.findChildViewById(rootView, id);
      if (streetTxtView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes last here, after all six lookups, so a root that is not a LinearLayout
      // fails only once every child has been found.
      return new BranchOfficeDetailBinding((LinearLayout) rootView, branchOfficeButton,
          branchOfficeDetailListView, cityTxtView, postcodeTxtView, streetTxtView, title);
    }
    // With postcode_txtView and title both absent, id holds the postcode_txtView value at the
    // break, and that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
