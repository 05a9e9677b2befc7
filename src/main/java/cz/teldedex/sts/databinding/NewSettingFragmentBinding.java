/*
 * Binds the _new_setting_fragment layout, a LinearLayout root with twenty-five child views: four
 * TextViews, one AppCompatButton, ten AppCompatImageViews and ten LinearLayouts. Eight of the
 * image views sit next to a LinearLayout field that shares their name prefix. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first missing id, so either every field is set or no binding
 * exists. The binding keeps only these view references, and callers read and change the views
 * through the public final fields.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewSettingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.changePasswordButton and typed as TextView, not a button class, so only
   * TextView members are available without a cast. The same holds for clientEditButton and
   * gameLimitsButton.
   */
  @NonNull
  public final TextView changePasswordButton;

  @NonNull
  public final TextView clientEditButton;

  /**
   * This is the only AppCompatButton in the binding. bind looks it up third, after the two
   * TextViews.
   */
  @NonNull
  public final AppCompatButton devSettingsButton;

  @NonNull
  public final TextView gameLimitsButton;

  /**
   * A LinearLayout bound from R.id.geoblocation. Unlike the setting layouts, it has no image view
   * sharing its name prefix.
   */
  @NonNull
  public final LinearLayout geoblocation;

  /**
   * Bound from R.id.payout_fragment_back_arrow; the underscore id maps to this camel-cased field
   * name, and payoutFragmentTopPanel follows the same mapping.
   */
  @NonNull
  public final AppCompatImageView payoutFragmentBackArrow;

  @NonNull
  public final TextView payoutFragmentTopPanel;

  /**
   * From here, each image view is followed by a LinearLayout field sharing its prefix, except
   * settingNotifyTicketsCheck. Each pair is adjacent both in the fields and in the lookup order of
   * bind.
   */
  @NonNull
  public final AppCompatImageView settingDoubleBetsLiveCheck;

  @NonNull
  public final LinearLayout settingDoubleBetsLiveCheckLayout;

  @NonNull
  public final AppCompatImageView settingDoubleBetsPremCheck;

  @NonNull
  public final LinearLayout settingDoubleBetsPremCheckLayout;

  @NonNull
  public final AppCompatImageView settingLiveScoreBetSwitch;

  @NonNull
  public final LinearLayout settingLiveScoreBetSwitchLayout;

  @NonNull
  public final AppCompatImageView settingLiveTrackeSwitch;

  @NonNull
  public final LinearLayout settingLiveTrackeSwitchLayout;

  /**
   * This image view has no matching LinearLayout field in this binding.
   */
  @NonNull
  public final AppCompatImageView settingNotifyTicketsCheck;

  @NonNull
  public final AppCompatImageView settingShowInfoNumberCheck;

  /**
   * Named with the suffix Layout rather than CheckLayout, unlike the pin and double-bets pairs.
   * bind looks it up by R.id.settingShowInfoNumberLayout.
   */
  @NonNull
  public final LinearLayout settingShowInfoNumberLayout;

  @NonNull
  public final AppCompatImageView settingUseFingerPrintCheck;

  @NonNull
  public final LinearLayout settingUseFingerPrintLayout;

  @NonNull
  public final AppCompatImageView settingUsePinCheck;

  @NonNull
  public final LinearLayout settingUsePinCheckLayout;

  @NonNull
  public final AppCompatImageView settingUseWinningsNotifyCheck;

  @NonNull
  public final LinearLayout settingUseWinningsNotifyLayout;

  /**
   * A second LinearLayout beside settingUseWinningsNotifyLayout, found by its own id
   * R.id.settingWinningsNotify. It is the last view bind looks up.
   */
  @NonNull
  public final LinearLayout settingWinningsNotify;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind calls it
   * only after all twenty-five lookups returned non-null views.
   */
  private NewSettingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changePasswordButton, @NonNull TextView clientEditButton,
      @NonNull AppCompatButton devSettingsButton, @NonNull TextView gameLimitsButton,
      @NonNull LinearLayout geoblocation, @NonNull AppCompatImageView payoutFragmentBackArrow,
      @NonNull TextView payoutFragmentTopPanel,
      @NonNull AppCompatImageView settingDoubleBetsLiveCheck,
      @NonNull LinearLayout settingDoubleBetsLiveCheckLayout,
      @NonNull AppCompatImageView settingDoubleBetsPremCheck,
      @NonNull LinearLayout settingDoubleBetsPremCheckLayout,
      @NonNull AppCompatImageView settingLiveScoreBetSwitch,
      @NonNull LinearLayout settingLiveScoreBetSwitchLayout,
      @NonNull AppCompatImageView settingLiveTrackeSwitch,
      @NonNull LinearLayout settingLiveTrackeSwitchLayout,
      @NonNull AppCompatImageView settingNotifyTicketsCheck,
      @NonNull AppCompatImageView settingShowInfoNumberCheck,
      @NonNull LinearLayout settingShowInfoNumberLayout,
      @NonNull AppCompatImageView settingUseFingerPrintCheck,
      @NonNull LinearLayout settingUseFingerPrintLayout,
      @NonNull AppCompatImageView settingUsePinCheck,
      @NonNull LinearLayout settingUsePinCheckLayout,
      @NonNull AppCompatImageView settingUseWinningsNotifyCheck,
      @NonNull LinearLayout settingUseWinningsNotifyLayout,
      @NonNull LinearLayout settingWinningsNotify) {
    this.rootView = rootView;
    this.changePasswordButton = changePasswordButton;
    this.clientEditButton = clientEditButton;
    this.devSettingsButton = devSettingsButton;
    this.gameLimitsButton = gameLimitsButton;
    this.geoblocation = geoblocation;
    this.payoutFragmentBackArrow = payoutFragmentBackArrow;
    this.payoutFragmentTopPanel = payoutFragmentTopPanel;
    this.settingDoubleBetsLiveCheck = settingDoubleBetsLiveCheck;
    this.settingDoubleBetsLiveCheckLayout = settingDoubleBetsLiveCheckLayout;
    this.settingDoubleBetsPremCheck = settingDoubleBetsPremCheck;
    this.settingDoubleBetsPremCheckLayout = settingDoubleBetsPremCheckLayout;
    this.settingLiveScoreBetSwitch = settingLiveScoreBetSwitch;
    this.settingLiveScoreBetSwitchLayout = settingLiveScoreBetSwitchLayout;
    this.settingLiveTrackeSwitch = settingLiveTrackeSwitch;
    this.settingLiveTrackeSwitchLayout = settingLiveTrackeSwitchLayout;
    this.settingNotifyTicketsCheck = settingNotifyTicketsCheck;
    this.settingShowInfoNumberCheck = settingShowInfoNumberCheck;
    this.settingShowInfoNumberLayout = settingShowInfoNumberLayout;
    this.settingUseFingerPrintCheck = settingUseFingerPrintCheck;
    this.settingUseFingerPrintLayout = settingUseFingerPrintLayout;
    this.settingUsePinCheck = settingUsePinCheck;
    this.settingUsePinCheckLayout = settingUsePinCheckLayout;
    this.settingUseWinningsNotifyCheck = settingUseWinningsNotifyCheck;
    this.settingUseWinningsNotifyLayout = settingUseWinningsNotifyLayout;
    this.settingWinningsNotify = settingWinningsNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own LinearLayout, which bind
    // needs to cast. Inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout._new_setting_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSettingFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the field names, and that order fixes which id is
      // reported. If both clientEditButton and settingWinningsNotify are missing, the message
      // names clientEditButton, because the block breaks at the second lookup and never reaches
      // the twenty-fifth. A new view added to the layout needs its own lookup, null check and
      // constructor argument here.
      id = R.id.changePasswordButton;
      TextView changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.clientEditButton;
      TextView clientEditButton = ViewBindings.findChildViewById(rootView, id);
      if (clientEditButton == null) {
        break missingId;
      }

      id = R.id.devSettingsButton;
      AppCompatButton devSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (devSettingsButton == null) {
        break missingId;
      }

      id = R.id.gameLimitsButton;
      TextView gameLimitsButton = ViewBindings.findChildViewById(rootView, id);
      if (gameLimitsButton == null) {
        break missingId;
      }

      id = R.id.geoblocation;
      LinearLayout geoblocation = ViewBindings.findChildViewById(rootView, id);
      if (geoblocation == null) {
        break missingId;
      }

      // The id uses underscores while the field is camel-cased, so searching for the field name
      // alone will not find this resource id in the layout.
      id = R.id.payout_fragment_back_arrow;
      AppCompatImageView payoutFragmentBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (payoutFragmentBackArrow == null) {
        break missingId;
      }

      id = R.id.payout_fragment_top_panel;
      TextView payoutFragmentTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (payoutFragmentTopPanel == null) {
        break missingId;
      }

      id = R.id.settingDoubleBetsLiveCheck;
      AppCompatImageView settingDoubleBetsLiveCheck = ViewBindings.findChildViewById(rootView, id);
      if (settingDoubleBetsLiveCheck == null) {
        break missingId;
      }

      id = R.id.settingDoubleBetsLiveCheckLayout;
      LinearLayout settingDoubleBetsLiveCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingDoubleBetsLiveCheckLayout == null) {
        break missingId;
      }

      id = R.id.settingDoubleBetsPremCheck;
      AppCompatImageView settingDoubleBetsPremCheck = ViewBindings.findChildViewById(rootView, id);
      if (settingDoubleBetsPremCheck == null) {
        break missingId;
      }

      id = R.id.settingDoubleBetsPremCheckLayout;
      LinearLayout settingDoubleBetsPremCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingDoubleBetsPremCheckLayout == null) {
        break missingId;
      }

      id = R.id.settingLiveScoreBetSwitch;
      AppCompatImageView settingLiveScoreBetSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingLiveScoreBetSwitch == null) {
        break missingId;
      }

      id = R.id.settingLiveScoreBetSwitchLayout;
      LinearLayout settingLiveScoreBetSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLiveScoreBetSwitchLayout == null) {
        break missingId;
      }

      id = R.id.settingLiveTrackeSwitch;
      AppCompatImageView settingLiveTrackeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingLiveTrackeSwitch == null) {
        break missingId;
      }

      id = R.id.settingLiveTrackeSwitchLayout;
      LinearLayout settingLiveTrackeSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLiveTrackeSwitchLayout == null) {
        break missingId;
      }

      id = R.id.settingNotifyTicketsCheck;
      AppCompatImageView settingNotifyTicketsCheck = ViewBindings.findChildViewById(rootView, id);
      if (settingNotifyTicketsCheck == null) {
        break missingId;
      }

      id = R.id.settingShowInfoNumberCheck;
      AppCompatImageView settingShowInfoNumberCheck = ViewBindings.findChildViewById(rootView, id);
      if (settingShowInfoNumberCheck == null) {
        break missingId;
      }

      id = R.id.settingShowInfoNumberLayout;
      LinearLayout settingShowInfoNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingShowInfoNumberLayout == null) {
        break missingId;
      }

      id = R.id.settingUseFingerPrintCheck;
      AppCompatImageView settingUseFingerPrintCheck = ViewBindings.findChildViewById(rootView, id);
      if (settingUseFingerPrintCheck == null) {
        break missingId;
      }

      id = R.id.settingUseFingerPrintLayout;
      LinearLayout settingUseFingerPrintLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingUseFingerPrintLayout == null) {
        break missingId;
      }

      id = R.id.settingUsePinCheck;
      AppCompatImageView settingUsePinCheck = ViewBindings.findChildViewById(rootView, id);
      if (settingUsePinCheck == null) {
        break missingId;
      }

      id = R.id.settingUsePinCheckLayout;
      LinearLayout settingUsePinCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingUsePinCheckLayout == null) {
        break missingId;
      }

      id = R.id.settingUseWinningsNotifyCheck;
      AppCompatImageView settingUseWinningsNotifyCheck = ViewBindings.findChildViewById(rootView, id);
      if (settingUseWinningsNotifyCheck == null) {
        break missingId;
      }

      id = R.id.settingUseWinningsNotifyLayout;
      LinearLayout settingUseWinningsNotifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingUseWinningsNotifyLayout == null) {
        break missingId;
      }

      // This is the last lookup, and control reaches the constructor call only after it succeeds.
      // A layout lacking just this view still fails, after twenty-four successful lookups.
      id = R.id.settingWinningsNotify;
      LinearLayout settingWinningsNotify = ViewBindings.findChildViewById(rootView, id);
      if (settingWinningsNotify == null) {
        break missingId;
      }

      // The cast requires the root of _new_setting_fragment to be a LinearLayout. Otherwise a
      // ClassCastException is thrown here instead of the missing-view message.
      return new NewSettingFragmentBinding((LinearLayout) rootView, changePasswordButton,
          clientEditButton, devSettingsButton, gameLimitsButton, geoblocation,
          payoutFragmentBackArrow, payoutFragmentTopPanel, settingDoubleBetsLiveCheck,
          settingDoubleBetsLiveCheckLayout, settingDoubleBetsPremCheck,
          settingDoubleBetsPremCheckLayout, settingLiveScoreBetSwitch,
          settingLiveScoreBetSwitchLayout, settingLiveTrackeSwitch, settingLiveTrackeSwitchLayout,
          settingNotifyTicketsCheck, settingShowInfoNumberCheck, settingShowInfoNumberLayout,
          settingUseFingerPrintCheck, settingUseFingerPrintLayout, settingUsePinCheck,
          settingUsePinCheckLayout, settingUseWinningsNotifyCheck, settingUseWinningsNotifyLayout,
          settingWinningsNotify);
    }
    // getResourceName returns the package:type/entry form, so the message identifies the missing
    // view by resource name rather than by its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
