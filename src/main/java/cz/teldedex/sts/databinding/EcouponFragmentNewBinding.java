/*
 * Holds typed references to the views of the ecoupon_fragment_new layout. That layout has a
 * LinearLayout root with a close button, a status image, a ListView and a set of label panels and
 * text views. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated tree to bind, and both paths end in bind. bind looks up each required child by
 * id in a fixed order and builds the instance only when every one is found; otherwise it throws,
 * naming the first id that was missing. Once built, the instance only hands out the same view
 * objects.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

/**
 * Every field is final and set only by the private constructor, so an instance exists only after
 * bind has found all of its views.
 */
public final class EcouponFragmentNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the passed view to LinearLayout, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView imageEcouponStatus;

  @NonNull
  public final ListView listviewEcoupon;

  /**
   * The panel and text views are each looked up directly under rootView; bind does not check which
   * panel a text view sits inside.
   */
  @NonNull
  public final LinearLayout panelBetValue;

  @NonNull
  public final LinearLayout panelCouponDate;

  @NonNull
  public final LinearLayout panelCouponType;

  @NonNull
  public final LinearLayout panelPossibleWin;

  @NonNull
  public final LinearLayout panelTaxCourseValue;

  @NonNull
  public final LinearLayout panelTaxValue;

  @NonNull
  public final LinearLayout panelWinValue;

  @NonNull
  public final TextView textBetValue;

  @NonNull
  public final TextView textCouponDate;

  @NonNull
  public final TextView textCouponNumber;

  @NonNull
  public final TextView textCouponType;

  @NonNull
  public final TextView textEscouponDescription;

  @NonNull
  public final TextView textEscouponStatus;

  @NonNull
  public final TextView textEscouponWin;

  @NonNull
  public final TextView textPossibleWin;

  @NonNull
  public final TextView textTaxCouresValue;

  @NonNull
  public final TextView textTaxValue;

  @NonNull
  public final TextView textWinValue;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * none of these arguments is null.
   */
  private EcouponFragmentNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonClose,
      @NonNull ImageView imageEcouponStatus, @NonNull ListView listviewEcoupon,
      @NonNull LinearLayout panelBetValue, @NonNull LinearLayout panelCouponDate,
      @NonNull LinearLayout panelCouponType, @NonNull LinearLayout panelPossibleWin,
      @NonNull LinearLayout panelTaxCourseValue, @NonNull LinearLayout panelTaxValue,
      @NonNull LinearLayout panelWinValue, @NonNull TextView textBetValue,
      @NonNull TextView textCouponDate, @NonNull TextView textCouponNumber,
      @NonNull TextView textCouponType, @NonNull TextView textEscouponDescription,
      @NonNull TextView textEscouponStatus, @NonNull TextView textEscouponWin,
      @NonNull TextView textPossibleWin, @NonNull TextView textTaxCouresValue,
      @NonNull TextView textTaxValue, @NonNull TextView textWinValue) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.imageEcouponStatus = imageEcouponStatus;
    this.listviewEcoupon = listviewEcoupon;
    this.panelBetValue = panelBetValue;
    this.panelCouponDate = panelCouponDate;
    this.panelCouponType = panelCouponType;
    this.panelPossibleWin = panelPossibleWin;
    this.panelTaxCourseValue = panelTaxCourseValue;
    this.panelTaxValue = panelTaxValue;
    this.panelWinValue = panelWinValue;
    this.textBetValue = textBetValue;
    this.textCouponDate = textCouponDate;
    this.textCouponNumber = textCouponNumber;
    this.textCouponType = textCouponType;
    this.textEscouponDescription = textEscouponDescription;
    this.textEscouponStatus = textEscouponStatus;
    this.textEscouponWin = textEscouponWin;
    this.textPossibleWin = textPossibleWin;
    this.textTaxCouresValue = textTaxCouresValue;
    this.textTaxValue = textTaxValue;
    this.textWinValue = textWinValue;
  }

  /**
   * Returns the root that was passed to bind, the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and the view is left detached.
   */
  @NonNull
  public static EcouponFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static EcouponFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout parameters for the root
    // from the parent's type without adding it; attaching is done separately below.
    View root = inflater.inflate(R.layout.ecoupon_fragment_new, parent, false);
    if (attachToParent) {
      // Adding the view here keeps the returned root equal to the layout's own root, whereas an
      // inflate call that attaches itself would return the parent instead.
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout that lacks a required id fails the same way as a
    // direct bind call.
    return bind(root);
  }

  /**
   * Works on any view tree, inflated here or elsewhere, as long as its root is a LinearLayout
   * holding all twenty-one required ids.
   */
  @NonNull
  public static EcouponFragmentNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // Labeled block used as a jump target: a failed lookup breaks out to the error path after it,
    // while full success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.button_close;
      // findChildViewById searches the children of rootView for the id and returns null if none
      // matches. The result is cast to the local's type, so a view of the wrong class under this
      // id fails with ClassCastException.
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.image_ecoupon_status;
      ImageView imageEcouponStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageEcouponStatus == null) {
        break missingId;
      }

      id = R.id.listview_ecoupon;
      ListView listviewEcoupon = ViewBindings.findChildViewById(rootView, id);
      if (listviewEcoupon == null) {
        break missingId;
      }

      id = R.id.panel_bet_value;
      LinearLayout panelBetValue = ViewBindings.findChildViewById(rootView, id);
      if (panelBetValue == null) {
        break missingId;
      }

      id = R.id.panel_coupon_date;
      LinearLayout panelCouponDate = ViewBindings.findChildViewById(rootView, id);
      if (panelCouponDate == null) {
        break missingId;
      }

      id = R.id.panel_coupon_type;
      LinearLayout panelCouponType = ViewBindings.findChildViewById(rootView, id);
      if (panelCouponType == null) {
        break missingId;
      }

      id = R.id.panel_possible_win;
      LinearLayout panelPossibleWin = ViewBindings.findChildViewById(rootView, id);
      if (panelPossibleWin == null) {
        break missingId;
      }

      id = R.id.panel_tax_course_value;
      LinearLayout panelTaxCourseValue = ViewBindings.findChildViewById(rootView, id);
      if (panelTaxCourseValue == null) {
        break missingId;
      }

      id = R.id.panel_tax_value;
      LinearLayout panelTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (panelTaxValue == null) {
        break missingId;
      }

      id = R.id.panel_win_value;
      LinearLayout panelWinValue = ViewBindings.findChildViewById(rootView, id);
      if (panelWinValue == null) {
        break missingId;
      }

      id = R.id.text_bet_value;
      TextView textBetValue = ViewBindings.findChildViewById(rootView, id);
      if (textBetValue == null) {
        break missingId;
      }

      id = R.id.text_coupon_date;
      TextView textCouponDate = ViewBindings.findChildViewById(rootView, id);
      if (textCouponDate == null) {
        break missingId;
      }

      id = R.id.text_coupon_number;
      TextView textCouponNumber = ViewBindings.findChildViewById(rootView, id);
      if (textCouponNumber == null) {
        break missingId;
      }

      id = R.id.text_coupon_type;
      TextView textCouponType = ViewBindings.findChildViewById(rootView, id);
      if (textCouponType == null) {
        break missingId;
      }

      id = R.id.text_escoupon_description;
      TextView textEscouponDescription = ViewBindings.findChildViewById(rootView, id);
      if (textEscouponDescription == null) {
        break missingId;
      }

      id = R.id.text_escoupon_status;
      TextView textEscouponStatus = ViewBindings.findChildViewById(rootView, id);
      if (textEscouponStatus == null) {
        break missingId;
      }

      id = R.id.text_escoupon_win;
      TextView textEscouponWin = ViewBindings.findChildViewById(rootView, id);
      if (textEscouponWin == null) {
        break missingId;
      }

      id = R.id.text_possible_win;
      TextView textPossibleWin = ViewBindings.findChildViewById(rootView, id);
      if (textPossibleWin == null) {
        break missingId;
      }

      id = R.id.text_tax_coures_value;
      TextView textTaxCouresValue = ViewBindings.findChildViewById(rootView, id);
      if (textTaxCouresValue == null) {
        break missingId;
      }

      id = R.id.text_tax_value;
      TextView textTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (textTaxValue == null) {
        break missingId;
      }

      id = R.id.text_win_value;
      TextView textWinValue = ViewBindings.findChildViewById(rootView, id);
      if (textWinValue == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null views.
      return new EcouponFragmentNewBinding((LinearLayout) rootView, buttonClose, imageEcouponStatus,
          listviewEcoupon, panelBetValue, panelCouponDate, panelCouponType, panelPossibleWin,
          panelTaxCourseValue, panelTaxValue, panelWinValue, textBetValue, textCouponDate,
          textCouponNumber, textCouponType, textEscouponDescription, textEscouponStatus,
          textEscouponWin, textPossibleWin, textTaxCouresValue, textTaxValue, textWinValue);
    }
    // id still holds the lookup that failed. For example, if panel_tax_value is absent, the eight
    // lookups before it succeed, and the message names panel_tax_value even if later ids are
    // absent too.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, so the message identifies the layout
    // id rather than a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
