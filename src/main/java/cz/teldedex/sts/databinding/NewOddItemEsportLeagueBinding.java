package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.UIOddValue;

/**
 * A view binding class for the {@link android.view.View} defined in
 * <b>res/layout/_new_odd_item_esport_league.xml</b>.
 * <p>
 * This class allows you to quickly obtain and interact with each view in the layout
 * file. After obtaining the {@link NewOddItemEsportLeagueBinding} class instance, you
 * can use its static {@link #inflate(LayoutInflater, ViewGroup, boolean)} method to inflate
 * the layout and instantiate the binding class for it.
 */
public final class NewOddItemEsportLeagueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UIOddValue NewOddValue;

  @NonNull
  public final TextView libOddNameLongText;

  private NewOddItemEsportLeagueBinding(@NonNull RelativeLayout rootView,
      @NonNull UIOddValue NewOddValue, @NonNull TextView libOddNameLongText) {
    this.rootView = rootView;
    this.NewOddValue = NewOddValue;
    this.libOddNameLongText = libOddNameLongText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOddItemEsportLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOddItemEsportLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, so true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout._new_odd_item_esport_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOddItemEsportLeagueBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // This layout has no arrow child. The lookups are value, then long name, and the first one
    // missing is named in the exception.
    missingId: {
      id = R.id._newOddValue;
      // A view with this ID that is not a UIOddValue throws ClassCastException on assignment.
      UIOddValue NewOddValue = ViewBindings.findChildViewById(rootView, id);
      if (NewOddValue == null) {
        break missingId;
      }

      id = R.id.libOddNameLongText;
      TextView libOddNameLongText = ViewBindings.findChildViewById(rootView, id);
      if (libOddNameLongText == null) {
        break missingId;
      }

      // The root here is a RelativeLayout. A LinearLayout root would fail this cast with
      // ClassCastException.
      return new NewOddItemEsportLeagueBinding((RelativeLayout) rootView, NewOddValue,
          libOddNameLongText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup throws, so a returned binding never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
