/*
 * Gives typed references to the views of the match-bundle row: two AppCompatImageViews and four
 * TextViews under a LinearLayout root. inflate creates the tree from
 * R.layout._new_detail_match_bundle and passes it to bind, which checks each id in turn. An object
 * is built only when all six are present; otherwise bind throws a NullPointerException naming the
 * first missing id.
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

/**
 * Every public field is final and non-null once built, because the private constructor runs only
 * after bind finds each view.
 */
public final class NewDetailMatchBundleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bundleExpand;

  @NonNull
  public final AppCompatImageView bundleIcon;

  @NonNull
  public final TextView bundleNote;

  @NonNull
  public final TextView bundleText;

  @NonNull
  public final TextView infoNumberText;

  @NonNull
  public final TextView infoNumberTextSharp;

  private NewDetailMatchBundleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bundleExpand, @NonNull AppCompatImageView bundleIcon,
      @NonNull TextView bundleNote, @NonNull TextView bundleText, @NonNull TextView infoNumberText,
      @NonNull TextView infoNumberTextSharp) {
    this.rootView = rootView;
    this.bundleExpand = bundleExpand;
    this.bundleIcon = bundleIcon;
    this.bundleNote = bundleNote;
    this.bundleText = bundleText;
    this.infoNumberText = infoNumberText;
    this.infoNumberTextSharp = infoNumberTextSharp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDetailMatchBundleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout_ attributes are not resolved, so the root carries
    // no layout params from inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDetailMatchBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the row's own root; inflate with true would
    // return the parent.
    View root = inflater.inflate(R.layout._new_detail_match_bundle, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDetailMatchBundleBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // The order bundleExpand, bundleIcon, bundleNote, bundleText, infoNumberText,
    // infoNumberTextSharp decides which id is reported when several are missing.
    missingId: {
      id = R.id.bundleExpand;
      // A view found under this id but not of type AppCompatImageView fails with
      // ClassCastException at this assignment.
      AppCompatImageView bundleExpand = ViewBindings.findChildViewById(rootView, id);
      if (bundleExpand == null) {
        break missingId;
      }

      id = R.id.bundleIcon;
      AppCompatImageView bundleIcon = ViewBindings.findChildViewById(rootView, id);
      if (bundleIcon == null) {
        break missingId;
      }

      id = R.id.bundleNote;
      TextView bundleNote = ViewBindings.findChildViewById(rootView, id);
      if (bundleNote == null) {
        break missingId;
      }

      id = R.id.bundleText;
      TextView bundleText = ViewBindings.findChildViewById(rootView, id);
      if (bundleText == null) {
        break missingId;
      }

      id = R.id.infoNumberText;
      TextView infoNumberText = ViewBindings.findChildViewById(rootView, id);
      if (infoNumberText == null) {
        break missingId;
      }

      id = R.id.infoNumberTextSharp;
      TextView infoNumberTextSharp = ViewBindings.findChildViewById(rootView, id);
      if (infoNumberTextSharp == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new NewDetailMatchBundleBinding((LinearLayout) rootView, bundleExpand, bundleIcon,
          bundleNote, bundleText, infoNumberText, infoNumberTextSharp);
    }
    // A missing infoNumberTextSharp, for example, gives a message ending in
    // ":id/infoNumberTextSharp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
