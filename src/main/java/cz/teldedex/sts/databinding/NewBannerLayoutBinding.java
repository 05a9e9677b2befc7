/*
 * Turns the card layout _new_banner_layout into an object holding typed references to its root
 * CardView and fifteen named descendants. Either inflate overload builds the view tree and passes
 * its root to bind, and bind can also be called on a tree that is already inflated. bind resolves
 * the children one id at a time and throws at the first absent one. Only when all are found does
 * it call the private constructor, so every field is final and set once.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

/**
 * Each instance refers to one specific view tree, so every inflated card needs its own binding.
 */
public final class NewBannerLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the declared type to CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Every public view field stays non-null for the life of the binding, because bind reaches the
   * constructor only after each of the fifteen lookups has returned a view.
   */
  @NonNull
  public final AppCompatButton buttonBannerSidecount;

  @NonNull
  public final AppCompatImageView imageStateText;

  @NonNull
  public final AppCompatImageView imageviewBannerBackground;

  @NonNull
  public final LinearLayout layoutBannerMatchContestant1;

  @NonNull
  public final LinearLayout layoutBannerMatchContestant2;

  @NonNull
  public final RelativeLayout layoutBannerMatchLiveText;

  @NonNull
  public final LinearLayout layoutBannerMatchTittle;

  @NonNull
  public final ConstraintLayout layoutBannerMatchpanel;

  @NonNull
  public final LinearLayout layoutBannerOddpanel;

  @NonNull
  public final TextView textviewBannerMatchContestant1;

  @NonNull
  public final TextView textviewBannerMatchContestant1Score;

  @NonNull
  public final TextView textviewBannerMatchContestant2;

  @NonNull
  public final TextView textviewBannerMatchContestant2Score;

  @NonNull
  public final TextView textviewBannerMatchTime;

  @NonNull
  public final TextView textviewBannerMatchTittle;

  /**
   * Private, so bind is the only path to an instance; the arguments are stored without further
   * checks.
   */
  private NewBannerLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton buttonBannerSidecount, @NonNull AppCompatImageView imageStateText,
      @NonNull AppCompatImageView imageviewBannerBackground,
      @NonNull LinearLayout layoutBannerMatchContestant1,
      @NonNull LinearLayout layoutBannerMatchContestant2,
      @NonNull RelativeLayout layoutBannerMatchLiveText, @NonNull LinearLayout layoutBannerMatchTittle,
      @NonNull ConstraintLayout layoutBannerMatchpanel, @NonNull LinearLayout layoutBannerOddpanel,
      @NonNull TextView textviewBannerMatchContestant1,
      @NonNull TextView textviewBannerMatchContestant1Score,
      @NonNull TextView textviewBannerMatchContestant2,
      @NonNull TextView textviewBannerMatchContestant2Score,
      @NonNull TextView textviewBannerMatchTime, @NonNull TextView textviewBannerMatchTittle) {
    this.rootView = rootView;
    this.buttonBannerSidecount = buttonBannerSidecount;
    this.imageStateText = imageStateText;
    this.imageviewBannerBackground = imageviewBannerBackground;
    this.layoutBannerMatchContestant1 = layoutBannerMatchContestant1;
    this.layoutBannerMatchContestant2 = layoutBannerMatchContestant2;
    this.layoutBannerMatchLiveText = layoutBannerMatchLiveText;
    this.layoutBannerMatchTittle = layoutBannerMatchTittle;
    this.layoutBannerMatchpanel = layoutBannerMatchpanel;
    this.layoutBannerOddpanel = layoutBannerOddpanel;
    this.textviewBannerMatchContestant1 = textviewBannerMatchContestant1;
    this.textviewBannerMatchContestant1Score = textviewBannerMatchContestant1Score;
    this.textviewBannerMatchContestant2 = textviewBannerMatchContestant2;
    this.textviewBannerMatchContestant2Score = textviewBannerMatchContestant2Score;
    this.textviewBannerMatchTime = textviewBannerMatchTime;
    this.textviewBannerMatchTittle = textviewBannerMatchTittle;
  }

  /**
   * Covariant return of the ViewBinding method, letting callers use the CardView without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to generate layout params from, so the root's
   * layout_ attributes from the XML are not applied; use the three-argument form when the parent
   * is known.
   */
  @NonNull
  public static NewBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when the caller requests it. With attaching on,
    // the inflater would return the parent, and bind would then search the parent instead of this
    // layout's root. The parent here only supplies layout params.
    View root = inflater.inflate(R.layout._new_banner_layout, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException after the tree is already inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView and contain all fifteen ids among its descendants.
   */
  @NonNull
  public static NewBannerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below; the block
    // otherwise ends only through the return at its end.
    missingId: {
      // id is overwritten before every lookup, so after a break it still holds the id that failed.
      // Example: if the button is present but image_state_text is absent, the second lookup
      // returns null, the break leaves id at R.id.image_state_text, and the later lookups never
      // run.
      id = R.id.button_banner_sidecount;
      // findChildViewById searches below rootView, not rootView itself; if the view found is not
      // an AppCompatButton, the assignment throws ClassCastException.
      AppCompatButton buttonBannerSidecount = ViewBindings.findChildViewById(rootView, id);
      if (buttonBannerSidecount == null) {
        break missingId;
      }

      id = R.id.image_state_text;
      AppCompatImageView imageStateText = ViewBindings.findChildViewById(rootView, id);
      if (imageStateText == null) {
        break missingId;
      }

      id = R.id.imageview_banner_background;
      AppCompatImageView imageviewBannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBannerBackground == null) {
        break missingId;
      }

      id = R.id.layout_banner_match_contestant1;
      LinearLayout layoutBannerMatchContestant1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerMatchContestant1 == null) {
        break missingId;
      }

      id = R.id.layout_banner_match_contestant2;
      LinearLayout layoutBannerMatchContestant2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerMatchContestant2 == null) {
        break missingId;
      }

      id = R.id.layout_banner_match_live_text;
      RelativeLayout layoutBannerMatchLiveText = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerMatchLiveText == null) {
        break missingId;
      }

      id = R.id.layout_banner_match_tittle;
      LinearLayout layoutBannerMatchTittle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerMatchTittle == null) {
        break missingId;
      }

      id = R.id.layout_banner_matchpanel;
      ConstraintLayout layoutBannerMatchpanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerMatchpanel == null) {
        break missingId;
      }

      id = R.id.layout_banner_oddpanel;
      LinearLayout layoutBannerOddpanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerOddpanel == null) {
        break missingId;
      }

      id = R.id.textview_banner_match_contestant1;
      TextView textviewBannerMatchContestant1 = ViewBindings.findChildViewById(rootView, id);
      if (textviewBannerMatchContestant1 == null) {
        break missingId;
      }

      id = R.id.textview_banner_match_contestant1_score;
      TextView textviewBannerMatchContestant1Score = ViewBindings.findChildViewById(rootView, id);
      if (textviewBannerMatchContestant1Score == null) {
        break missingId;
      }

      id = R.id.textview_banner_match_contestant2;
      TextView textviewBannerMatchContestant2 = ViewBindings.findChildViewById(rootView, id);
      if (textviewBannerMatchContestant2 == null) {
        break missingId;
      }

      id = R.id.textview_banner_match_contestant2_score;
      TextView textviewBannerMatchContestant2Score = ViewBindings.findChildViewById(rootView, id);
      if (textviewBannerMatchContestant2Score == null) {
        break missingId;
      }

      id = R.id.textview_banner_match_time;
      TextView textviewBannerMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewBannerMatchTime == null) {
        break missingId;
      }

      id = R.id.textview_banner_match_tittle;
      TextView textviewBannerMatchTittle = ViewBindings.findChildViewById(rootView, id);
      if (textviewBannerMatchTittle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a CardView, and it is reached only
      // after all fifteen children were found.
      return new NewBannerLayoutBinding((CardView) rootView, buttonBannerSidecount, imageStateText,
          imageviewBannerBackground, layoutBannerMatchContestant1, layoutBannerMatchContestant2,
          layoutBannerMatchLiveText, layoutBannerMatchTittle, layoutBannerMatchpanel,
          layoutBannerOddpanel, textviewBannerMatchContestant1, textviewBannerMatchContestant1Score,
          textviewBannerMatchContestant2, textviewBannerMatchContestant2Score,
          textviewBannerMatchTime, textviewBannerMatchTittle);
    }
    // getResourceName yields the full name package:id/entry, so a missing match-time view gives a
    // message ending in :id/textview_banner_match_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding is built, so callers never receive a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
