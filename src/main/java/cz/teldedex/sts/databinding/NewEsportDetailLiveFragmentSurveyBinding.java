/*
 * Binds a RelativeLayout screen that has two contestant rows (an icon and a text each), a score
 * area with a name and two value texts, a SwitchCompat with its label, a game-part text, a
 * background image, a badge and an included tooltip layout. inflate builds the tree from its
 * layout resource, and bind resolves all fifteen children in a fixed order, so callers get one
 * object whose public fields are never null. The included tooltip is exposed as its own
 * NewTooltipPopupLayoutBinding rather than as a raw view, so its inner views are reached through
 * that nested object.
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

public final class NewEsportDetailLiveFragmentSurveyBinding implements ViewBinding {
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
   * Wrapper for the included tooltip layout, built by passing the found child view to
   * NewTooltipPopupLayoutBinding.bind. The raw view is not kept as a separate field.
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
   * Private, so instances exist only after bind has found every child. The constructor itself
   * checks nothing and only copies references.
   */
  private NewEsportDetailLiveFragmentSurveyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView contestant1Service, @NonNull TextView contestant1Text,
      @NonNull AppCompatImageView contestant2Service, @NonNull TextView contestant2Text,
      @NonNull SwitchCompat detailLiveNotiMatchSwitch,
      @NonNull TextView detailLiveNotiMatchText, @NonNull TextView gamePartText,
      @NonNull ImageView imageBgFragmentLiveSurvey,
      @NonNull NewTooltipPopupLayoutBinding layoutTooltip,
      @NonNull AppCompatImageView nobetBadge, @NonNull LinearLayout scoreLayout,
      @NonNull TextView scoreNameText, @NonNull TextView scoreValue1Text,
      @NonNull TextView scoreValue2Text, @NonNull LinearLayout scoreboardPane) {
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
  public static NewEsportDetailLiveFragmentSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container LayoutParams are built and the returned root is
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewEsportDetailLiveFragmentSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attachment, if requested, is done by the addView below. A
    // true attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout._new_esport_detail_live_fragment_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewEsportDetailLiveFragmentSurveyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup sets id first and breaks out on null, so the code after the block reports
    // exactly the first missing view. If contestant2Text and scoreValue1Text were both absent,
    // only contestant2Text would be named, because checking stops at that point.
    missingId: {
      id = R.id.contestant1Service;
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
      // Taken as a plain View because the field holds a nested binding built from it, not the view
      // itself.
      View layoutTooltip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTooltip == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Whatever NewTooltipPopupLayoutBinding.bind does with
      // its own children happens before nobetBadge and the score views are checked, and it uses
      // its own lookups rather than this method's id variable.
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

      // The cast requires the root to be a RelativeLayout; otherwise it throws ClassCastException
      // after all fifteen children were found.
      return new NewEsportDetailLiveFragmentSurveyBinding((RelativeLayout) rootView,
          contestant1Service, contestant1Text, contestant2Service, contestant2Text,
          detailLiveNotiMatchSwitch, detailLiveNotiMatchText, gamePartText,
          imageBgFragmentLiveSurvey, binding_layoutTooltip, nobetBadge, scoreLayout, scoreNameText,
          scoreValue1Text, scoreValue2Text, scoreboardPane);
    }
    // Builds a name such as :id/layout_tooltip from the last id assigned and throws it as a
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
