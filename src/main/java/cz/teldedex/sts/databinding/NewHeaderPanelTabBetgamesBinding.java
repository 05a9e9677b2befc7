/*
 * Binds the six required views of a betgames header tab to typed final fields, so callers do not
 * repeat id lookups. Either inflate overload builds the view tree from the layout resource and
 * hands its top view to bind. bind can also be called directly on a tree that is already inflated.
 * It looks up each child by id in field order and passes the results to the private constructor,
 * so it either returns a fully populated binding or throws.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewHeaderPanelTabBetgamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageviewBetgamesIcon;

  @NonNull
  public final LinearLayout layoutBetgamesIcon;

  @NonNull
  public final RelativeLayout layoutStateText;

  @NonNull
  public final TextView textviewBetgamesInfotext;

  @NonNull
  public final TextView textviewBetgamesTittle;

  private NewHeaderPanelTabBetgamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageviewBetgamesIcon, @NonNull LinearLayout layoutBetgamesIcon,
      @NonNull RelativeLayout layoutStateText, @NonNull TextView textviewBetgamesInfotext,
      @NonNull TextView textviewBetgamesTittle) {
    this.rootView = rootView;
    this.imageviewBetgamesIcon = imageviewBetgamesIcon;
    this.layoutBetgamesIcon = layoutBetgamesIcon;
    this.layoutStateText = layoutStateText;
    this.textviewBetgamesInfotext = textviewBetgamesInfotext;
    this.textviewBetgamesTittle = textviewBetgamesTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHeaderPanelTabBetgamesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHeaderPanelTabBetgamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true, so it returns the
    // inflated root rather than the parent, while a non-null parent still shapes the root's layout
    // params. Attaching is done by hand below, and attachToParent true with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout._new_header_panel_tab_betgames, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHeaderPanelTabBetgamesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before searching, so a null result leaves id holding that view's id. For
    // example, if only layout_state_text is absent, the first two lookups succeed and the
    // exception names layout_state_text.
    missingId: {
      id = R.id.imageview_betgames_icon;
      AppCompatImageView imageviewBetgamesIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBetgamesIcon == null) {
        break missingId;
      }

      id = R.id.layout_betgames_icon;
      LinearLayout layoutBetgamesIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutBetgamesIcon == null) {
        break missingId;
      }

      id = R.id.layout_state_text;
      RelativeLayout layoutStateText = ViewBindings.findChildViewById(rootView, id);
      if (layoutStateText == null) {
        break missingId;
      }

      id = R.id.textview_betgames_infotext;
      TextView textviewBetgamesInfotext = ViewBindings.findChildViewById(rootView, id);
      if (textviewBetgamesInfotext == null) {
        break missingId;
      }

      id = R.id.textview_betgames_tittle;
      TextView textviewBetgamesTittle = ViewBindings.findChildViewById(rootView, id);
      if (textviewBetgamesTittle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException instead of the missing-view exception.
      return new NewHeaderPanelTabBetgamesBinding((ConstraintLayout) rootView,
          imageviewBetgamesIcon, layoutBetgamesIcon, layoutStateText, textviewBetgamesInfotext,
          textviewBetgamesTittle);
    }
    // This line is reached only through a break. The resource name makes the exception readable,
    // and the String may share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
