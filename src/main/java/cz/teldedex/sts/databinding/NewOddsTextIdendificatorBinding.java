package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.teldedex.sts.R;

/**
 * A view binding class for the {@link android.view.View} defined in
 * <b>res/layout/_new_odds_text_idendificator.xml</b>.
 * <p>
 * This class allows you to quickly obtain and interact with each view in the layout
 * file. After obtaining the {@link NewOddsTextIdendificatorBinding} class instance, you
 * can use its static {@link #inflate(LayoutInflater, ViewGroup, boolean)} method to inflate
 * the layout and instantiate the binding class for it.
 */
public final class NewOddsTextIdendificatorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textOddsIdendificator;

  private NewOddsTextIdendificatorBinding(@NonNull TextView rootView,
      @NonNull TextView textOddsIdendificator) {
    this.rootView = rootView;
    this.textOddsIdendificator = textOddsIdendificator;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOddsTextIdendificatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOddsTextIdendificatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout._new_odds_text_idendificator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOddsTextIdendificatorBinding bind(@NonNull View rootView) {
    // This check is needed because casting null succeeds and would leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is itself the text view, so there is no child lookup. This field and
    // getRoot() are the same object.
    TextView textOddsIdendificator = (TextView) rootView;

    // Throws ClassCastException if the root is not a TextView. Changes made through
    // textOddsIdendificator also show on getRoot().
    return new NewOddsTextIdendificatorBinding((TextView) rootView, textOddsIdendificator);
  }
}
