/*
 * Gives direct, typed access to the thirteen views of the kiosk_topbar_panel layout: the
 * text_view_top_bar_kiosk text plus four groups, homepage, kuponscan, premstat and vsportstat,
 * each made of a LinearLayout panel, an image and a text. The inflate overloads build the tree
 * from the layout and pass it to bind; bind can also take an existing tree. bind finds each view
 * below the LinearLayout root and passes them all to the private constructor. Binding is all or
 * nothing: the first id that cannot be found stops it with a NullPointerException naming that id,
 * and no partly filled instance is made.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

@SuppressWarnings("unused")
public final class KioskTopbarPanelBinding implements ViewBinding {
  /**
   * No public field refers to this view; every public field comes from a lookup below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewTopBarKiosk;

  /**
   * Declared as AppCompatImageView, unlike the other three images, so the view with this id must
   * be of that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView topbarkioskHomepageImage;

  @NonNull
  public final LinearLayout topbarkioskHomepagePanel;

  @NonNull
  public final TextView topbarkioskHomepageText;

  @NonNull
  public final ImageView topbarkioskKuponscanImage;

  @NonNull
  public final LinearLayout topbarkioskKuponscanPanel;

  @NonNull
  public final TextView topbarkioskKuponscanText;

  @NonNull
  public final ImageView topbarkioskPremstatImage;

  @NonNull
  public final LinearLayout topbarkioskPremstatPanel;

  @NonNull
  public final TextView topbarkioskPremstatText;

  @NonNull
  public final ImageView topbarkioskVsportstatImage;

  @NonNull
  public final LinearLayout topbarkioskVsportstatPanel;

  @NonNull
  public final TextView topbarkioskVsportstatText;

  /**
   * Several parameters share a type, such as the five TextViews, so bind must pass the arguments
   * in exactly this order; a swapped pair would still compile and would quietly point fields at
   * the wrong views.
   */
  private KioskTopbarPanelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewTopBarKiosk,
      @NonNull AppCompatImageView topbarkioskHomepageImage,
      @NonNull LinearLayout topbarkioskHomepagePanel, @NonNull TextView topbarkioskHomepageText,
      @NonNull ImageView topbarkioskKuponscanImage,
      @NonNull LinearLayout topbarkioskKuponscanPanel, @NonNull TextView topbarkioskKuponscanText,
      @NonNull ImageView topbarkioskPremstatImage,
      @NonNull LinearLayout topbarkioskPremstatPanel, @NonNull TextView topbarkioskPremstatText,
      @NonNull ImageView topbarkioskVsportstatImage,
      @NonNull LinearLayout topbarkioskVsportstatPanel, @NonNull TextView topbarkioskVsportstatText) {
    this.rootView = rootView;
    this.textViewTopBarKiosk = textViewTopBarKiosk;
    this.topbarkioskHomepageImage = topbarkioskHomepageImage;
    this.topbarkioskHomepagePanel = topbarkioskHomepagePanel;
    this.topbarkioskHomepageText = topbarkioskHomepageText;
    this.topbarkioskKuponscanImage = topbarkioskKuponscanImage;
    this.topbarkioskKuponscanPanel = topbarkioskKuponscanPanel;
    this.topbarkioskKuponscanText = topbarkioskKuponscanText;
    this.topbarkioskPremstatImage = topbarkioskPremstatImage;
    this.topbarkioskPremstatPanel = topbarkioskPremstatPanel;
    this.topbarkioskPremstatText = topbarkioskPremstatText;
    this.topbarkioskVsportstatImage = topbarkioskVsportstatImage;
    this.topbarkioskVsportstatPanel = topbarkioskVsportstatPanel;
    this.topbarkioskVsportstatText = topbarkioskVsportstatText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the root to a container
   * itself.
   */
  @NonNull
  public static KioskTopbarPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since parent.addView is
   * called on it without a check.
   */
  @NonNull
  public static KioskTopbarPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses the parent only for layout parameters and returns
    // the new root, which bind needs.
    View root = inflater.inflate(R.layout.kiosk_topbar_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All lookups run before the root is cast, so a missing child is reported first; the root must
   * still be a LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static KioskTopbarPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so when a break leaves this block it holds the id that
    // was not found.
    missingId: {
      id = R.id.text_view_top_bar_kiosk;
      // Returns null when no view below rootView has this id; the result is cast to TextView, so a
      // view of another class here throws ClassCastException.
      TextView textViewTopBarKiosk = ViewBindings.findChildViewById(rootView, id);
      if (textViewTopBarKiosk == null) {
        break missingId;
      }

      id = R.id.topbarkiosk_homepage_image;
      AppCompatImageView topbarkioskHomepageImage = ViewBindings.findChildViewById(rootView, id);
      if (topbarkioskHomepageImage == null) {
        break missingId;
      }

      id = R.id.topbarkiosk_homepage_panel;
      LinearLayout topbarkioskHomepagePanel = ViewBindings.findChildViewById(rootView, id);
      if (topbarkioskHomepagePanel == null) {
        break missingId;
      }

      id = R.id.topbarkiosk_homepage_text;
      TextView topbarkioskHomepageText = ViewBindings.findChildViewById(rootView, id);
      if (topbarkioskHomepageText == null) {
        break missingId;
      }

      // Example: if all four homepage views are found but topbarkiosk_kuponscan_image is missing,
      // this is the last lookup run, and the exception names that id in the form
      // package:id/topbarkiosk_kuponscan_image.
      id = R.id.topbarkiosk_kuponscan_image;
      ImageView topbarkioskKuponscanImage = ViewBindings.findChildViewById(rootView, id);
      if (topbarkioskKuponscanImage == null) {
        break missingId;
      }

      id = R.id.topbarkiosk_kuponscan_panel;
      LinearLayout topbarkioskKuponscanPanel = ViewBindings.findChildViewById(rootView, id);
      if (topbarkioskKuponscanPanel == null) {
        break missingId;
      }

      id = R.id.topbarkiosk_kuponscan_text;
      TextView topbarkioskKuponscanText = ViewBindings.findChildViewById(rootView, id);
      if (topbarkioskKuponscanText == null) {
        break missingId;
      }

      id = R.id.topbarkiosk_premstat_image;
      ImageView topbarkioskPremstatImage = ViewBindings.findChildViewById(rootView, id);
      if (topbarkioskPremstatImage == null) {
        break missingId;
      }

      id = R.id.topbarkiosk_premstat_panel;
      LinearLayout topbarkioskPremstatPanel = ViewBindings.findChildViewById(rootView, id);
      if (topbarkioskPremstatPanel == null) {
        break missingId;
      }

      id = R.id.topbarkiosk_premstat_text;
      TextView topbarkioskPremstatText = ViewBindings.findChildViewById(rootView, id);
      if (topbarkioskPremstatText == null) {
        break missingId;
      }

      id = R.id.topbarkiosk_vsportstat_image;
      ImageView topbarkioskVsportstatImage = ViewBindings.findChildViewById(rootView, id);
      if (topbarkioskVsportstatImage == null) {
        break missingId;
      }

      id = R.id.topbarkiosk_vsportstat_panel;
      LinearLayout topbarkioskVsportstatPanel = ViewBindings.findChildViewById(rootView, id);
      if (topbarkioskVsportstatPanel == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirteen views were found.
      id = R.id.topbarkiosk_vsportstat_text;
      TextView topbarkioskVsportstatText = ViewBindings.findChildViewById(rootView, id);
      if (topbarkioskVsportstatText == null) {
        break missingId;
      }

      // A root that contains every id but is not a LinearLayout passes all checks and fails only
      // here, with ClassCastException.
      return new KioskTopbarPanelBinding((LinearLayout) rootView, textViewTopBarKiosk,
          topbarkioskHomepageImage, topbarkioskHomepagePanel, topbarkioskHomepageText,
          topbarkioskKuponscanImage, topbarkioskKuponscanPanel, topbarkioskKuponscanText,
          topbarkioskPremstatImage, topbarkioskPremstatPanel, topbarkioskPremstatText,
          topbarkioskVsportstatImage, topbarkioskVsportstatPanel, topbarkioskVsportstatText);
    }
    // Reached only through a break, so id is the first missing id, turned into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
