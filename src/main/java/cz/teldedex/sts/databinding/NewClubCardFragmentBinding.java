/*
 * Binds the club card screen's layout into one object with a typed field per view. Its root
 * LinearLayout holds two page containers, text fields, images, an edit field and three buttons.
 * The inflate overloads build the tree from the layout resource and pass its root to bind. bind
 * resolves every required child in a fixed order and fails fast on the first absent id. The root
 * view is stored twice: as the private rootView returned by getRoot and as the public contentView.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

/**
 * A view binding class for the layout file _new_club_card_fragment.xml
 */
public final class NewClubCardFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView NewClubCardDescr;

  @NonNull
  public final AppCompatImageView NewClubCardImg;

  @NonNull
  public final TextView NewClubCardTitle;

  @NonNull
  public final AppCompatImageView barcodeImage;

  @NonNull
  public final TextView barcodeText;

  @NonNull
  public final AppCompatButton changeButton;

  @NonNull
  public final AppCompatButton confirmButton;

  /**
   * Same object as rootView, set from the root itself rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatEditText editCard;

  @NonNull
  public final TextView numCard;

  @NonNull
  public final ConstraintLayout page1;

  @NonNull
  public final LinearLayout page2;

  @NonNull
  public final AppCompatButton scanButton;

  private NewClubCardFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView NewClubCardDescr, @NonNull AppCompatImageView NewClubCardImg,
      @NonNull TextView NewClubCardTitle, @NonNull AppCompatImageView barcodeImage,
      @NonNull TextView barcodeText, @NonNull AppCompatButton changeButton,
      @NonNull AppCompatButton confirmButton, @NonNull LinearLayout contentView,
      @NonNull AppCompatEditText editCard, @NonNull TextView numCard,
      @NonNull ConstraintLayout page1, @NonNull LinearLayout page2,
      @NonNull AppCompatButton scanButton) {
    this.rootView = rootView;
    this.NewClubCardDescr = NewClubCardDescr;
    this.NewClubCardImg = NewClubCardImg;
    this.NewClubCardTitle = NewClubCardTitle;
    this.barcodeImage = barcodeImage;
    this.barcodeText = barcodeText;
    this.changeButton = changeButton;
    this.confirmButton = confirmButton;
    this.contentView = contentView;
    this.editCard = editCard;
    this.numCard = numCard;
    this.page1 = page1;
    this.page2 = page2;
    this.scanButton = scanButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClubCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the result is detached and its root gets no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClubCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so bind always receives the layout's
    // own root. If asked to attach, inflate would return the parent instead.
    View root = inflater.inflate(R.layout._new_club_card_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClubCardFragmentBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress. When a lookup breaks out of the
    // labelled block, the code after it therefore knows which view was absent.
    int id;
    missingId: {
      id = R.id._new_club_card_descr;
      TextView NewClubCardDescr = ViewBindings.findChildViewById(rootView, id);
      if (NewClubCardDescr == null) {
        break missingId;
      }

      id = R.id._new_club_card_img;
      AppCompatImageView NewClubCardImg = ViewBindings.findChildViewById(rootView, id);
      if (NewClubCardImg == null) {
        break missingId;
      }

      id = R.id._new_club_card_title;
      TextView NewClubCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (NewClubCardTitle == null) {
        break missingId;
      }

      id = R.id.barcodeImage;
      AppCompatImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.barcodeText;
      TextView barcodeText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeText == null) {
        break missingId;
      }

      id = R.id.changeButton;
      AppCompatButton changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root itself is the content view, so this step does no lookup and leaves id untouched.
      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.edit_card;
      AppCompatEditText editCard = ViewBindings.findChildViewById(rootView, id);
      if (editCard == null) {
        break missingId;
      }

      id = R.id.num_card;
      TextView numCard = ViewBindings.findChildViewById(rootView, id);
      if (numCard == null) {
        break missingId;
      }

      id = R.id.page1;
      ConstraintLayout page1 = ViewBindings.findChildViewById(rootView, id);
      if (page1 == null) {
        break missingId;
      }

      id = R.id.page2;
      LinearLayout page2 = ViewBindings.findChildViewById(rootView, id);
      if (page2 == null) {
        break missingId;
      }

      id = R.id.scanButton;
      AppCompatButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      // Reached only when all twelve child lookups succeeded; the root is cast again for the
      // private field.
      return new NewClubCardFragmentBinding((LinearLayout) rootView, NewClubCardDescr,
          NewClubCardImg, NewClubCardTitle, barcodeImage, barcodeText, changeButton, confirmButton,
          contentView, editCard, numCard, page1, page2, scanButton);
    }
    // Example: if edit_card is absent, id still equals R.id.edit_card, and getResourceName turns
    // it into its package:id/entry form. The exception message ends with that name, and later
    // lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
