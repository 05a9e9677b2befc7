/*
 * Connects the views of the layout R.layout._new_topbar_panel to typed final fields, so callers
 * can reach each child without their own findViewById calls. A caller gets an instance from
 * inflate, which builds the view tree and hands it to bind, or by calling bind on a tree that
 * already exists. bind looks up sixteen children by id in a fixed order and stops at the first one
 * it cannot find, throwing with that view's resource name. It fills the seventeenth public field,
 * topBarPanel, from the root itself. Only when every step succeeds does it call the private
 * constructor, and the instance keeps no state beyond these view references.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewTopbarPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView NewTopbarLoginIcon;

  @NonNull
  public final AppCompatImageView NewTopbarTopCorner;

  @NonNull
  public final AppCompatImageView NewTopbarTopCornerPressed;

  @NonNull
  public final AppCompatImageView bettingCountButton;

  @NonNull
  public final TextView clientInfoMoneyNameText;

  @NonNull
  public final TextView clientInfoMoneyValueText;

  @NonNull
  public final TextView debugInfoTextview;

  @NonNull
  public final FrameLayout frameTopPanel;

  @NonNull
  public final AppCompatImageView imageAcountIcon;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final View menuAnchorView;

  @NonNull
  public final AppCompatImageView stsLogoButton;

  @NonNull
  public final View topBarGlass;

  /**
   * Not found by id: bind fills it by casting the root, so it always refers to the same
   * ConstraintLayout that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout topBarPanel;

  @NonNull
  public final ConstraintLayout topbarLoginPanel;

  @NonNull
  public final ConstraintLayout topbarLogoutPanel;

  @NonNull
  public final LinearLayout topbarOfflinePanel;

  private NewTopbarPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView NewTopbarLoginIcon,
      @NonNull AppCompatImageView NewTopbarTopCorner,
      @NonNull AppCompatImageView NewTopbarTopCornerPressed,
      @NonNull AppCompatImageView bettingCountButton, @NonNull TextView clientInfoMoneyNameText,
      @NonNull TextView clientInfoMoneyValueText, @NonNull TextView debugInfoTextview,
      @NonNull FrameLayout frameTopPanel, @NonNull AppCompatImageView imageAcountIcon,
      @NonNull TextView loginButton, @NonNull View menuAnchorView,
      @NonNull AppCompatImageView stsLogoButton, @NonNull View topBarGlass,
      @NonNull ConstraintLayout topBarPanel, @NonNull ConstraintLayout topbarLoginPanel,
      @NonNull ConstraintLayout topbarLogoutPanel, @NonNull LinearLayout topbarOfflinePanel) {
    this.rootView = rootView;
    this.NewTopbarLoginIcon = NewTopbarLoginIcon;
    this.NewTopbarTopCorner = NewTopbarTopCorner;
    this.NewTopbarTopCornerPressed = NewTopbarTopCornerPressed;
    this.bettingCountButton = bettingCountButton;
    this.clientInfoMoneyNameText = clientInfoMoneyNameText;
    this.clientInfoMoneyValueText = clientInfoMoneyValueText;
    this.debugInfoTextview = debugInfoTextview;
    this.frameTopPanel = frameTopPanel;
    this.imageAcountIcon = imageAcountIcon;
    this.loginButton = loginButton;
    this.menuAnchorView = menuAnchorView;
    this.stsLogoButton = stsLogoButton;
    this.topBarGlass = topBarGlass;
    this.topBarPanel = topBarPanel;
    this.topbarLoginPanel = topbarLoginPanel;
    this.topbarLogoutPanel = topbarLogoutPanel;
    this.topbarOfflinePanel = topbarOfflinePanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTopbarPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // layout_ attributes in the XML are not applied; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTopbarPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true: the parent still supplies
    // the root's layout parameters, but adding the view happens on the next line, so bind always
    // receives the layout root and not the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout._new_topbar_panel, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTopbarPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores the id before its lookup, so a break carries the id that failed; for
    // example, if loginButton is absent, nine lookups succeed, the tenth breaks with id equal to
    // R.id.loginButton, and the later ones are never tried.
    missingId: {
      id = R.id._new_topbar_login_icon;
      // The lookup is generic, so its result is cast to the local's type on assignment; a view
      // with the right id but another class fails with ClassCastException, not with the
      // missing-view message.
      AppCompatImageView NewTopbarLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (NewTopbarLoginIcon == null) {
        break missingId;
      }

      id = R.id._new_topbar_topCorner;
      AppCompatImageView NewTopbarTopCorner = ViewBindings.findChildViewById(rootView, id);
      if (NewTopbarTopCorner == null) {
        break missingId;
      }

      id = R.id._new_topbar_topCorner_pressed;
      AppCompatImageView NewTopbarTopCornerPressed = ViewBindings.findChildViewById(rootView, id);
      if (NewTopbarTopCornerPressed == null) {
        break missingId;
      }

      id = R.id.bettingCountButton;
      AppCompatImageView bettingCountButton = ViewBindings.findChildViewById(rootView, id);
      if (bettingCountButton == null) {
        break missingId;
      }

      id = R.id.clientInfoMoneyNameText;
      TextView clientInfoMoneyNameText = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoMoneyNameText == null) {
        break missingId;
      }

      id = R.id.clientInfoMoneyValueText;
      TextView clientInfoMoneyValueText = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoMoneyValueText == null) {
        break missingId;
      }

      id = R.id.debug_info_textview;
      TextView debugInfoTextview = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoTextview == null) {
        break missingId;
      }

      id = R.id.frame_top_panel;
      FrameLayout frameTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (frameTopPanel == null) {
        break missingId;
      }

      id = R.id.image_acount_icon;
      AppCompatImageView imageAcountIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageAcountIcon == null) {
        break missingId;
      }

      id = R.id.loginButton;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.menu_anchor_view;
      View menuAnchorView = ViewBindings.findChildViewById(rootView, id);
      if (menuAnchorView == null) {
        break missingId;
      }

      id = R.id.stsLogoButton;
      AppCompatImageView stsLogoButton = ViewBindings.findChildViewById(rootView, id);
      if (stsLogoButton == null) {
        break missingId;
      }

      id = R.id.top_bar_glass;
      View topBarGlass = ViewBindings.findChildViewById(rootView, id);
      if (topBarGlass == null) {
        break missingId;
      }

      // The lookups search below the root, so the root's own field is filled by this cast; it runs
      // after thirteen lookups succeed, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout topBarPanel = (ConstraintLayout) rootView;

      id = R.id.topbar_login_panel;
      ConstraintLayout topbarLoginPanel = ViewBindings.findChildViewById(rootView, id);
      if (topbarLoginPanel == null) {
        break missingId;
      }

      id = R.id.topbar_logout_panel;
      ConstraintLayout topbarLogoutPanel = ViewBindings.findChildViewById(rootView, id);
      if (topbarLogoutPanel == null) {
        break missingId;
      }

      id = R.id.topbar_offline_panel;
      LinearLayout topbarOfflinePanel = ViewBindings.findChildViewById(rootView, id);
      if (topbarOfflinePanel == null) {
        break missingId;
      }

      return new NewTopbarPanelBinding((ConstraintLayout) rootView, NewTopbarLoginIcon,
          NewTopbarTopCorner, NewTopbarTopCornerPressed, bettingCountButton,
          clientInfoMoneyNameText, clientInfoMoneyValueText, debugInfoTextview, frameTopPanel,
          imageAcountIcon, loginButton, menuAnchorView, stsLogoButton, topBarGlass, topBarPanel,
          topbarLoginPanel, topbarLogoutPanel, topbarOfflinePanel);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, such as one
    // ending in :id/loginButton, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // If several views are absent, only the first in lookup order appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
