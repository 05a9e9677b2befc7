/*
 * Gives typed, final references to every view in the live-survey detail layout, so callers reach
 * them without searching the tree again. The inflate methods build the view tree from
 * R.layout._new_detail_live_fragment_survey, attach it to a parent only if asked, and pass it to
 * bind. bind looks up each required child by id in a fixed order, wraps the included tooltip view
 * in its own binding, and only then calls the private constructor. If any child is absent, no
 * object is created, and bind throws a NullPointerException naming the first id that was not
 * found.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

/**
 * Instances come only from bind, because the constructor is private, so a caller holding one can
 * rely on every public field being non-null.
 */
public final class NewDetailLiveFragmentSurveyBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout, which getRoot returns and which contains every
   * other field's view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView contestant1Service;

  @NonNull
  public final TextView contestant1Text;

  @NonNull
  public final AppCompatImageView contestant2Service;

  @NonNull
  public final TextView contestant2Text;

  @NonNull
  public final SwitchCompat detailLiveNotiMatchSwitch;

  @NonNull
  public final TextView detailLiveNotiMatchText;

  @NonNull
  public final TextView gamePartText;

  @NonNull
  public final ImageView imageBgFragmentLiveSurvey;

  /**
   * A nested binding rather than a bare view, so the tooltip's own children are reached as
   * layoutTooltip's fields, for example layoutTooltip.getRoot() for the included view itself.
   */
  @NonNull
  public final NewTooltipPopupLayoutBinding layoutTooltip;

  @NonNull
  public final AppCompatImageView nobetBadge;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final TextView scoreNameText;

  @NonNull
  public final TextView scoreValue1Text;

  @NonNull
  public final TextView scoreValue2Text;

  @NonNull
  public final LinearLayout scoreboardPane;

  /**
   * Only bind calls this, after every lookup has succeeded, which is what makes the non-null field
   * annotations hold.
   */
  private NewDetailLiveFragmentSurveyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView contestant1Service, @NonNull TextView contestant1Text,
      @NonNull AppCompatImageView contestant2Service, @NonNull TextView contestant2Text,
      @NonNull SwitchCompat detailLiveNotiMatchSwitch, @NonNull TextView detailLiveNotiMatchText,
      @NonNull TextView gamePartText, @NonNull ImageView imageBgFragmentLiveSurvey,
      @NonNull NewTooltipPopupLayoutBinding layoutTooltip, @NonNull AppCompatImageView nobetBadge,
      @NonNull LinearLayout scoreLayout, @NonNull TextView scoreNameText,
      @NonNull TextView scoreValue1Text, @NonNull TextView scoreValue2Text,
      @NonNull LinearLayout scoreboardPane) {
    this.rootView = rootView;
    this.contestant1Service = contestant1Service;
    this.contestant1Text = contestant1Text;
    this.contestant2Service = contestant2Service;
    this.contestant2Text = contestant2Text;
    this.detailLiveNotiMatchSwitch = detailLiveNotiMatchSwitch;
    this.detailLiveNotiMatchText = detailLiveNotiMatchText;
    this.gamePartText = gamePartText;
    this.imageBgFragmentLiveSurvey = imageBgFragmentLiveSurvey;
    this.layoutTooltip = layoutTooltip;
    this.nobetBadge = nobetBadge;
    this.scoreLayout = scoreLayout;
    this.scoreNameText = scoreNameText;
    this.scoreValue1Text = scoreValue1Text;
    this.scoreValue2Text = scoreValue2Text;
    this.scoreboardPane = scoreboardPane;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDetailLiveFragmentSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the layout root's layout_
    // attributes against, so the root gets no layout params from this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDetailLiveFragmentSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved; attachToRoot stays
    // false because inflate with true returns the parent, and bind must receive the layout's own
    // root.
    View root = inflater.inflate(R.layout._new_detail_live_fragment_survey, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDetailLiveFragmentSurveyBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // The lookups run in this fixed order, so when several views are missing only the first one,
    // counting from contestant1Service, is reported.
    missingId: {
      id = R.id.contestant1Service;
      // The result's type comes from the variable it is assigned to, so a view with this id but of
      // another class fails with ClassCastException here rather than returning null.
      AppCompatImageView contestant1Service = ViewBindings.findChildViewById(rootView, id);
      if (contestant1Service == null) {
        break missingId;
      }

      id = R.id.contestant1Text;
      TextView contestant1Text = ViewBindings.findChildViewById(rootView, id);
      if (contestant1Text == null) {
        break missingId;
      }

      id = R.id.contestant2Service;
      AppCompatImageView contestant2Service = ViewBindings.findChildViewById(rootView, id);
      if (contestant2Service == null) {
        break missingId;
      }

      id = R.id.contestant2Text;
      TextView contestant2Text = ViewBindings.findChildViewById(rootView, id);
      if (contestant2Text == null) {
        break missingId;
      }

      id = R.id.detailLiveNotiMatchSwitch;
      SwitchCompat detailLiveNotiMatchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (detailLiveNotiMatchSwitch == null) {
        break missingId;
      }

      id = R.id.detailLiveNotiMatchText;
      TextView detailLiveNotiMatchText = ViewBindings.findChildViewById(rootView, id);
      if (detailLiveNotiMatchText == null) {
        break missingId;
      }

      id = R.id.gamePartText;
      TextView gamePartText = ViewBindings.findChildViewById(rootView, id);
      if (gamePartText == null) {
        break missingId;
      }

      id = R.id.image_bg_fragment_live_survey;
      ImageView imageBgFragmentLiveSurvey = ViewBindings.findChildViewById(rootView, id);
      if (imageBgFragmentLiveSurvey == null) {
        break missingId;
      }

      id = R.id.layout_tooltip;
      View layoutTooltip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTooltip == null) {
        break missingId;
      }
      // The nested bind searches inside the tooltip view and throws its own error for its own
      // missing ids before any of the later checks here run.
      NewTooltipPopupLayoutBinding binding_layoutTooltip = NewTooltipPopupLayoutBinding.bind(layoutTooltip);

      id = R.id.nobetBadge;
      AppCompatImageView nobetBadge = ViewBindings.findChildViewById(rootView, id);
      if (nobetBadge == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.scoreNameText;
      TextView scoreNameText = ViewBindings.findChildViewById(rootView, id);
      if (scoreNameText == null) {
        break missingId;
      }

      id = R.id.scoreValue1Text;
      TextView scoreValue1Text = ViewBindings.findChildViewById(rootView, id);
      if (scoreValue1Text == null) {
        break missingId;
      }

      id = R.id.scoreValue2Text;
      TextView scoreValue2Text = ViewBindings.findChildViewById(rootView, id);
      if (scoreValue2Text == null) {
        break missingId;
      }

      id = R.id.scoreboardPane;
      LinearLayout scoreboardPane = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardPane == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a view that is not a RelativeLayout,
      // even when all the children were found.
      return new NewDetailLiveFragmentSurveyBinding((RelativeLayout) rootView, contestant1Service,
          contestant1Text, contestant2Service, contestant2Text, detailLiveNotiMatchSwitch,
          detailLiveNotiMatchText, gamePartText, imageBgFragmentLiveSurvey,
          binding_layoutTooltip, nobetBadge, scoreLayout, scoreNameText, scoreValue1Text,
          scoreValue2Text, scoreboardPane);
    }
    // getResourceName returns the package:type/entry form, so a missing scoreNameText gives a
    // message ending in ":id/scoreNameText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
