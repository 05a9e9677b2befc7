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
 * A view binding class for the layout file
 * <code>_new_detail_prem_odds.xml</code>.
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
public final class NewDetailPremOddsBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a different root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoNumberText;

  @NonNull
  public final TextView infoNumberTextSharp;

  /**
   * Typed as plain View, so any widget class under last_item_space is accepted without a narrower
   * cast.
   */
  @NonNull
  public final View lastItemSpace;

  @NonNull
  public final TextView marketNote;

  @NonNull
  public final LinearLayout oddPanel;

  private NewDetailPremOddsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoNumberText, @NonNull TextView infoNumberTextSharp,
      @NonNull View lastItemSpace, @NonNull TextView marketNote, @NonNull LinearLayout oddPanel) {
    this.rootView = rootView;
    this.infoNumberText = infoNumberText;
    this.infoNumberTextSharp = infoNumberTextSharp;
    this.lastItemSpace = lastItemSpace;
    this.marketNote = marketNote;
    this.oddPanel = oddPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDetailPremOddsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDetailPremOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is left to the addView call
    // that follows.
    View root = inflater.inflate(R.layout._new_detail_prem_odds, parent, false);
    // Throws NullPointerException if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDetailPremOddsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Views are checked in field order, and the first absent one ends the search. Later missing
    // views go unreported.
    missingId: {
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

      id = R.id.last_item_space;
      View lastItemSpace = ViewBindings.findChildViewById(rootView, id);
      if (lastItemSpace == null) {
        break missingId;
      }

      id = R.id.market_note;
      TextView marketNote = ViewBindings.findChildViewById(rootView, id);
      if (marketNote == null) {
        break missingId;
      }

      id = R.id.oddPanel;
      LinearLayout oddPanel = ViewBindings.findChildViewById(rootView, id);
      if (oddPanel == null) {
        break missingId;
      }

      // Every required view was found when this line runs.
      return new NewDetailPremOddsBinding((LinearLayout) rootView, infoNumberText,
          infoNumberTextSharp, lastItemSpace, marketNote, oddPanel);
    }
    // id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
