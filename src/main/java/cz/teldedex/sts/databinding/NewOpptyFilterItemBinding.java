/*
 * Wraps the opportunity filter item, a LinearLayout holding a count text, an icon, a mark image
 * and a name text. bind exposes the root twice, as rootView and as NewOpptyFilterItemLayout, then
 * finds the four children in a fixed order. If any child is missing it throws a
 * NullPointerException naming the first absent ID; otherwise it returns the binding.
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

public final class NewOpptyFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout NewOpptyFilterItemLayout;

  @NonNull
  public final TextView opptyBundleCount;

  @NonNull
  public final AppCompatImageView opptyBundleIcon;

  @NonNull
  public final AppCompatImageView opptyBundleMark;

  @NonNull
  public final TextView opptyBundleName;

  private NewOpptyFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout NewOpptyFilterItemLayout, @NonNull TextView opptyBundleCount,
      @NonNull AppCompatImageView opptyBundleIcon, @NonNull AppCompatImageView opptyBundleMark,
      @NonNull TextView opptyBundleName) {
    this.rootView = rootView;
    this.NewOpptyFilterItemLayout = NewOpptyFilterItemLayout;
    this.opptyBundleCount = opptyBundleCount;
    this.opptyBundleIcon = opptyBundleIcon;
    this.opptyBundleMark = opptyBundleMark;
    this.opptyBundleName = opptyBundleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOpptyFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOpptyFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the inflated layout instead of the parent; attachToParent
    // true dereferences parent, so parent must not be null in that case.
    View root = inflater.inflate(R.layout._new_oppty_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOpptyFilterItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing child is reported.
      LinearLayout NewOpptyFilterItemLayout = (LinearLayout) rootView;

      // Lookup order decides the reported ID: with both the count and the name absent, the message
      // names oppty_bundle_count.
      id = R.id.oppty_bundle_count;
      TextView opptyBundleCount = ViewBindings.findChildViewById(rootView, id);
      if (opptyBundleCount == null) {
        break missingId;
      }

      id = R.id.oppty_bundle_icon;
      AppCompatImageView opptyBundleIcon = ViewBindings.findChildViewById(rootView, id);
      if (opptyBundleIcon == null) {
        break missingId;
      }

      id = R.id.oppty_bundle_mark;
      AppCompatImageView opptyBundleMark = ViewBindings.findChildViewById(rootView, id);
      if (opptyBundleMark == null) {
        break missingId;
      }

      id = R.id.oppty_bundle_name;
      TextView opptyBundleName = ViewBindings.findChildViewById(rootView, id);
      if (opptyBundleName == null) {
        break missingId;
      }

      return new NewOpptyFilterItemBinding((LinearLayout) rootView, NewOpptyFilterItemLayout,
          opptyBundleCount, opptyBundleIcon, opptyBundleMark, opptyBundleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
