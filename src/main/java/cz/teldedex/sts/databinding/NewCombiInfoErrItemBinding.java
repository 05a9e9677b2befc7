/*
 * Binds one error row of the combi info list, a LinearLayout root with three TextViews, into typed
 * fields resolved by id. The inflate overloads create the row from its layout and pass the root to
 * bind. bind checks the three ids in order and, before any object exists, throws for the first
 * absent one, naming it.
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
 * A view binding class for the layout file _new_combi_info_err_item.xml
 */
public final class NewCombiInfoErrItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textValue1;

  @NonNull
  public final TextView textValue2;

  @NonNull
  public final TextView textValue3;

  private NewCombiInfoErrItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textValue1, @NonNull TextView textValue2, @NonNull TextView textValue3) {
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
  public static NewCombiInfoErrItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCombiInfoErrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built detached so bind gets the row root itself. Attaching afterwards, only when asked,
    // keeps the returned binding pointing at that root.
    View root = inflater.inflate(R.layout._new_combi_info_err_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCombiInfoErrItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id set to the lookup that just failed. Normal completion
    // returns from inside, so the code after the block runs only on failure.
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

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new NewCombiInfoErrItemBinding((LinearLayout) rootView, textValue1, textValue2,
          textValue3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
