/*
 * Binds the _new_sport_detail_bundle layout, a LinearLayout root with two AppCompatImageViews and
 * a TextView, and gives callers typed fields for them. inflate hands the inflated root to bind,
 * which resolves the three children by id in order and casts the root last.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewSportDetailBundleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bundleExpand;

  @NonNull
  public final AppCompatImageView bundleIcon;

  @NonNull
  public final TextView bundleText;

  private NewSportDetailBundleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bundleExpand, @NonNull AppCompatImageView bundleIcon,
      @NonNull TextView bundleText) {
    this.rootView = rootView;
    this.bundleExpand = bundleExpand;
    this.bundleIcon = bundleIcon;
    this.bundleText = bundleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSportDetailBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSportDetailBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams. Attaching happens through the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout._new_sport_detail_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSportDetailBundleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids are camel case, as in R.id.bundleExpand. Each is stored in id before its search
      // so the exception below can name the first one absent, for example bundleText when both
      // images are found.
      id = R.id.bundleExpand;
      AppCompatImageView bundleExpand = ViewBindings.findChildViewById(rootView, id);
      if (bundleExpand == null) {
        break missingId;
      }

      id = R.id.bundleIcon;
      AppCompatImageView bundleIcon = ViewBindings.findChildViewById(rootView, id);
      if (bundleIcon == null) {
        break missingId;
      }

      id = R.id.bundleText;
      TextView bundleText = ViewBindings.findChildViewById(rootView, id);
      if (bundleText == null) {
        break missingId;
      }

      // Reached only when all three children were found. A root that is not a LinearLayout fails
      // here with ClassCastException.
      return new NewSportDetailBundleBinding((LinearLayout) rootView, bundleExpand, bundleIcon,
          bundleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
