/*
 * Binds an order-odds layout: a LinearLayout root with eleven children found by id, namely four
 * LinearLayouts, one UIOddText and six TextViews. Whichever inflate overload is used ends in bind.
 * bind resolves the children in the fixed order of its assignments and constructs the binding only
 * when every lookup returns a view. On the first null it stops and throws NullPointerException
 * whose message carries that id's resource name. The numbered fields 1 to 3 correspond by name
 * only; nothing in this code links them to one another.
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

import cz.teldedex.lib.ui.UIOddText;
import cz.teldedex.sts.R;

public final class NewVsportOrderOddsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutNames;

  @NonNull
  public final LinearLayout layoutOrder1;

  @NonNull
  public final LinearLayout layoutOrder2;

  @NonNull
  public final LinearLayout layoutOrder3;

  @NonNull
  public final UIOddText libOddValueText;

  @NonNull
  public final TextView textContestantname1;

  @NonNull
  public final TextView textContestantname2;

  @NonNull
  public final TextView textContestantname3;

  @NonNull
  public final TextView textOrder1;

  @NonNull
  public final TextView textOrder2;

  @NonNull
  public final TextView textOrder3;

  /**
   * Private, so instances come only from bind, which passes a non-null view for each of the twelve
   * arguments.
   */
  private NewVsportOrderOddsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNames, @NonNull LinearLayout layoutOrder1,
      @NonNull LinearLayout layoutOrder2, @NonNull LinearLayout layoutOrder3,
      @NonNull UIOddText libOddValueText, @NonNull TextView textContestantname1,
      @NonNull TextView textContestantname2, @NonNull TextView textContestantname3,
      @NonNull TextView textOrder1, @NonNull TextView textOrder2, @NonNull TextView textOrder3) {
    this.rootView = rootView;
    this.layoutNames = layoutNames;
    this.layoutOrder1 = layoutOrder1;
    this.layoutOrder2 = layoutOrder2;
    this.layoutOrder3 = layoutOrder3;
    this.libOddValueText = libOddValueText;
    this.textContestantname1 = textContestantname1;
    this.textContestantname2 = textContestantname2;
    this.textContestantname3 = textContestantname3;
    this.textOrder1 = textOrder1;
    this.textOrder2 = textOrder2;
    this.textOrder3 = textOrder3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewVsportOrderOddsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewVsportOrderOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still using parent for layout params; addView
    // below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout._new_vsport_order_odds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewVsportOrderOddsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.layout_names;
      LinearLayout layoutNames = ViewBindings.findChildViewById(rootView, id);
      if (layoutNames == null) {
        break missingId;
      }

      id = R.id.layout_order_1;
      LinearLayout layoutOrder1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrder1 == null) {
        break missingId;
      }

      id = R.id.layout_order_2;
      LinearLayout layoutOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrder2 == null) {
        break missingId;
      }

      id = R.id.layout_order_3;
      LinearLayout layoutOrder3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrder3 == null) {
        break missingId;
      }

      id = R.id.libOddValueText;
      // Assigning the lookup result to UIOddText inserts a cast. A view of another class under
      // this id throws ClassCastException instead of the missing-id exception.
      UIOddText libOddValueText = ViewBindings.findChildViewById(rootView, id);
      if (libOddValueText == null) {
        break missingId;
      }

      id = R.id.text_contestantname_1;
      TextView textContestantname1 = ViewBindings.findChildViewById(rootView, id);
      if (textContestantname1 == null) {
        break missingId;
      }

      id = R.id.text_contestantname_2;
      TextView textContestantname2 = ViewBindings.findChildViewById(rootView, id);
      if (textContestantname2 == null) {
        break missingId;
      }

      id = R.id.text_contestantname_3;
      TextView textContestantname3 = ViewBindings.findChildViewById(rootView, id);
      if (textContestantname3 == null) {
        break missingId;
      }

      id = R.id.text_order_1;
      TextView textOrder1 = ViewBindings.findChildViewById(rootView, id);
      if (textOrder1 == null) {
        break missingId;
      }

      id = R.id.text_order_2;
      TextView textOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (textOrder2 == null) {
        break missingId;
      }

      id = R.id.text_order_3;
      TextView textOrder3 = ViewBindings.findChildViewById(rootView, id);
      if (textOrder3 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the root is cast to LinearLayout
      // last, here.
      return new NewVsportOrderOddsBinding((LinearLayout) rootView, layoutNames, layoutOrder1,
          layoutOrder2, layoutOrder3, libOddValueText, textContestantname1, textContestantname2,
          textContestantname3, textOrder1, textOrder2, textOrder3);
    }
    // Example: if text_order_2 is absent, the nine lookups before it succeed and id is left at
    // R.id.text_order_2. The message is then "Missing required view with ID: " followed by that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
