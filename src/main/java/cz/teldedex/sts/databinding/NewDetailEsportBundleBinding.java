/*
 * Binds the _new_detail_esport_bundle layout, exposing two image views and four text views under a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind resolves the six
 * children by id in field order, then either returns a complete binding or throws a
 * NullPointerException carrying the resource name of the first child it did not find. Every field
 * is final and holds a checked, non-null view once built, so callers can use any of them without
 * null checks.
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

public final class NewDetailEsportBundleBinding implements ViewBinding {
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

  private NewDetailEsportBundleBinding(@NonNull LinearLayout rootView,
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
  public static NewDetailEsportBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDetailEsportBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent; the
    // explicit addView then attaches only on request, so a null parent is valid only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout._new_detail_esport_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDetailEsportBundleBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first miss; e.g. with bundleExpand and bundleIcon
    // present but bundleNote absent, the error names bundleNote and the three text views after it
    // are not searched.
    missingId: {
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

      // Reached only when all six children were found; the root must be a LinearLayout or this
      // cast throws.
      return new NewDetailEsportBundleBinding((LinearLayout) rootView, bundleExpand, bundleIcon,
          bundleNote, bundleText, infoNumberText, infoNumberTextSharp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
