package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

/**
 * A view binding class for the layout file
 * <code>_new_dialog_location_permission.xml</code>.
 * <p>
 * Provides access to the views within the layout.  Instances of this class can
 * be retrieved using one of the different {@code inflate} methods, or
 * {@code bind} can be called on an already-inflated view.  When bound to
 * a newly-inflated view, {@link ViewBinding#getRoot()} can be used to get the LinearLayout
 * reference.
 * <p>
 * Do not retain references to instances of this class.  These reference can
 * have short lifetimes and improper use can lead to leaks and crashes.
 */
@SuppressWarnings("unused")
public final class NewDialogLocationPermissionBinding implements ViewBinding {
  /**
   * Comes from casting the view given to bind, so the layout's root must be a LinearLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSettings;

  /**
   * Kept as a LinearLayout, so the view under this id must be one. Otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutContentBothInAppAndSettings;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textContentBothInAppAndSettings;

  @NonNull
  public final TextView textContentInApp;

  @NonNull
  public final TextView textTitle;

  private NewDialogLocationPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSettings,
      @NonNull LinearLayout layoutContentBothInAppAndSettings, @NonNull TextView textCancel,
      @NonNull TextView textContentBothInAppAndSettings, @NonNull TextView textContentInApp,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonSettings = buttonSettings;
    this.layoutContentBothInAppAndSettings = layoutContentBothInAppAndSettings;
    this.textCancel = textCancel;
    this.textContentBothInAppAndSettings = textContentBothInAppAndSettings;
    this.textContentInApp = textContentInApp;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDialogLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDialogLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is done separately so bind always sees
    // the inflated root.
    View root = inflater.inflate(R.layout._new_dialog_location_permission, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDialogLocationPermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // The six lookups run in field order. If more than one view is absent, the exception names
    // only the first.
    missingId: {
      id = R.id.button_settings;
      Button buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.layout_content_both_in_app_and_settings;
      LinearLayout layoutContentBothInAppAndSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentBothInAppAndSettings == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_content_both_in_app_and_settings;
      TextView textContentBothInAppAndSettings = ViewBindings.findChildViewById(rootView, id);
      if (textContentBothInAppAndSettings == null) {
        break missingId;
      }

      id = R.id.text_content_in_app;
      TextView textContentInApp = ViewBindings.findChildViewById(rootView, id);
      if (textContentInApp == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only after all six views were found.
      return new NewDialogLocationPermissionBinding((LinearLayout) rootView, buttonSettings,
          layoutContentBothInAppAndSettings, textCancel, textContentBothInAppAndSettings,
          textContentInApp, textTitle);
    }
    // id is left at the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
