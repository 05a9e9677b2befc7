/*
 * Wraps the views of the layout _new_keynum_digit_panel_new in typed, non-null fields: one image
 * button, keynumBackButton, and eleven AppCompatButton controls, keynumDecButton and
 * keynumNum00Button through keynumNum09Button. Callers either inflate the layout through one of
 * the two inflate overloads, both of which end in bind, or pass an already inflated view straight
 * to bind. bind looks up all twelve child views by id in a fixed order and builds the object only
 * when every one is found; otherwise it throws a NullPointerException naming the first id that was
 * missing. The fields are final and set once, so a binding keeps the views found at bind time.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is known to be
 * non-null once an instance exists.
 */
public final class NewKeynumDigitPanelNewBinding implements ViewBinding {
  /**
   * The top view of the layout; it has to be a LinearLayout because bind casts the view passed to
   * it to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only image button here; the other eleven controls are typed as AppCompatButton.
   */
  @NonNull
  public final AppCompatImageButton keynumBackButton;

  @NonNull
  public final AppCompatButton keynumDecButton;

  @NonNull
  public final AppCompatButton keynumNum00Button;

  @NonNull
  public final AppCompatButton keynumNum01Button;

  @NonNull
  public final AppCompatButton keynumNum02Button;

  @NonNull
  public final AppCompatButton keynumNum03Button;

  @NonNull
  public final AppCompatButton keynumNum04Button;

  @NonNull
  public final AppCompatButton keynumNum05Button;

  @NonNull
  public final AppCompatButton keynumNum06Button;

  @NonNull
  public final AppCompatButton keynumNum07Button;

  @NonNull
  public final AppCompatButton keynumNum08Button;

  @NonNull
  public final AppCompatButton keynumNum09Button;

  /**
   * Receives views that bind has already checked for null and does no checks of its own, so it
   * must not be called from anywhere else.
   */
  private NewKeynumDigitPanelNewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton keynumBackButton, @NonNull AppCompatButton keynumDecButton,
      @NonNull AppCompatButton keynumNum00Button, @NonNull AppCompatButton keynumNum01Button,
      @NonNull AppCompatButton keynumNum02Button, @NonNull AppCompatButton keynumNum03Button,
      @NonNull AppCompatButton keynumNum04Button, @NonNull AppCompatButton keynumNum05Button,
      @NonNull AppCompatButton keynumNum06Button, @NonNull AppCompatButton keynumNum07Button,
      @NonNull AppCompatButton keynumNum08Button, @NonNull AppCompatButton keynumNum09Button) {
    this.rootView = rootView;
    this.keynumBackButton = keynumBackButton;
    this.keynumDecButton = keynumDecButton;
    this.keynumNum00Button = keynumNum00Button;
    this.keynumNum01Button = keynumNum01Button;
    this.keynumNum02Button = keynumNum02Button;
    this.keynumNum03Button = keynumNum03Button;
    this.keynumNum04Button = keynumNum04Button;
    this.keynumNum05Button = keynumNum05Button;
    this.keynumNum06Button = keynumNum06Button;
    this.keynumNum07Button = keynumNum07Button;
    this.keynumNum08Button = keynumNum08Button;
    this.keynumNum09Button = keynumNum09Button;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static NewKeynumDigitPanelNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because parent is dereferenced to add
   * the view when it is true.
   */
  @NonNull
  public static NewKeynumDigitPanelNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater still uses parent to build layout
    // params but returns the inflated root itself rather than the parent, and that root is what
    // bind needs.
    View root = inflater.inflate(R.layout._new_keynum_digit_panel_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all twelve ids. The lookups run in a fixed order, so
   * when several views are missing only the first is reported: with both keynumBackButton and
   * keynumNum05Button absent, the message names keynumBackButton.
   */
  @NonNull
  public static NewKeynumDigitPanelNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.keynumBackButton;
      // The target type is inferred from the variable, so a view with this id but of an unrelated
      // class fails with ClassCastException here instead of returning null.
      AppCompatImageButton keynumBackButton = ViewBindings.findChildViewById(rootView, id);
      if (keynumBackButton == null) {
        break missingId;
      }

      id = R.id.keynumDecButton;
      AppCompatButton keynumDecButton = ViewBindings.findChildViewById(rootView, id);
      if (keynumDecButton == null) {
        break missingId;
      }

      id = R.id.keynumNum00Button;
      AppCompatButton keynumNum00Button = ViewBindings.findChildViewById(rootView, id);
      if (keynumNum00Button == null) {
        break missingId;
      }

      id = R.id.keynumNum01Button;
      AppCompatButton keynumNum01Button = ViewBindings.findChildViewById(rootView, id);
      if (keynumNum01Button == null) {
        break missingId;
      }

      id = R.id.keynumNum02Button;
      AppCompatButton keynumNum02Button = ViewBindings.findChildViewById(rootView, id);
      if (keynumNum02Button == null) {
        break missingId;
      }

      id = R.id.keynumNum03Button;
      AppCompatButton keynumNum03Button = ViewBindings.findChildViewById(rootView, id);
      if (keynumNum03Button == null) {
        break missingId;
      }

      id = R.id.keynumNum04Button;
      AppCompatButton keynumNum04Button = ViewBindings.findChildViewById(rootView, id);
      if (keynumNum04Button == null) {
        break missingId;
      }

      id = R.id.keynumNum05Button;
      AppCompatButton keynumNum05Button = ViewBindings.findChildViewById(rootView, id);
      if (keynumNum05Button == null) {
        break missingId;
      }

      id = R.id.keynumNum06Button;
      AppCompatButton keynumNum06Button = ViewBindings.findChildViewById(rootView, id);
      if (keynumNum06Button == null) {
        break missingId;
      }

      id = R.id.keynumNum07Button;
      AppCompatButton keynumNum07Button = ViewBindings.findChildViewById(rootView, id);
      if (keynumNum07Button == null) {
        break missingId;
      }

      id = R.id.keynumNum08Button;
      AppCompatButton keynumNum08Button = ViewBindings.findChildViewById(rootView, id);
      if (keynumNum08Button == null) {
        break missingId;
      }

      id = R.id.keynumNum09Button;
      AppCompatButton keynumNum09Button = ViewBindings.findChildViewById(rootView, id);
      if (keynumNum09Button == null) {
        break missingId;
      }

      // Even after every child has been found, this cast throws ClassCastException if the root
      // passed in is not a LinearLayout.
      return new NewKeynumDigitPanelNewBinding((LinearLayout) rootView, keynumBackButton,
          keynumDecButton, keynumNum00Button, keynumNum01Button, keynumNum02Button,
          keynumNum03Button, keynumNum04Button, keynumNum05Button, keynumNum06Button,
          keynumNum07Button, keynumNum08Button, keynumNum09Button);
    }
    // A missing view surfaces as a NullPointerException naming the full resource, for example
    // "cz.teldedex.sts:id/keynumDecButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
