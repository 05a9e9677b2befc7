/*
 * Binds one wager row of the combi info list, a LinearLayout root with four TextViews, into typed
 * fields. The inflate overloads build the row and pass its root to bind. bind resolves
 * text_value_1 through text_value_4 in that order and throws, naming the first one that is absent.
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

/**
 * A view binding class for the layout file _new_combi_info_wager_item.xml
 */
public final class NewCombiInfoWagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textValue1;

  @NonNull
  public final TextView textValue2;

  @NonNull
  public final TextView textValue3;

  @NonNull
  public final TextView textValue4;

  private NewCombiInfoWagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textValue1, @NonNull TextView textValue2, @NonNull TextView textValue3,
      @NonNull TextView textValue4) {
    this.rootView = rootView;
    this.textValue1 = textValue1;
    this.textValue2 = textValue2;
    this.textValue3 = textValue3;
    this.textValue4 = textValue4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCombiInfoWagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCombiInfoWagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater returns the row root, which bind needs; with attachment it
    // would return the parent instead.
    View root = inflater.inflate(R.layout._new_combi_info_wager_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCombiInfoWagerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup, so a break leaves id naming the view just missed.
    // The order of these checks decides which of several absent views gets reported.
    missingId: {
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

      id = R.id.text_value_4;
      TextView textValue4 = ViewBindings.findChildViewById(rootView, id);
      if (textValue4 == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views.
      return new NewCombiInfoWagerItemBinding((LinearLayout) rootView, textValue1, textValue2,
          textValue3, textValue4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
