package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

/**
 * A view binding class for the layout file
 * <code>_new_dialog_test_coupon.xml</code>.
 * <p>
 * Provides access to the views within the layout.  Instances of this class can
 * be retrieved using one of the different {@code inflate} methods, or
 * {@code bind} can be called on an already-inflated view.  When bound to
 * a newly-inflated view, {@link ViewBinding#getRoot()} can be used to get the LinearLayout
 * reference.
 * <p>
 * Do not retain references to instances of this class.  These reference can
 * have short lifetimes and improper use can lead to leaks and crashes.
 */
@SuppressWarnings("unused")
public final class NewDialogTestCouponBinding implements ViewBinding {
  /**
   * Comes from the view passed to bind, cast to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final Button buttonTestBet;

  /**
   * Each field's declared type must match the view under its id, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditText editextMybetsDelay;

  @NonNull
  public final EditText editextOddCount;

  @NonNull
  public final EditText editextTicketCount;

  @NonNull
  public final RadioGroup radioBetType;

  /**
   * radioLive and radioPrem are looked up from the root, not from radioBetType. They are found
   * wherever they sit below the root.
   */
  @NonNull
  public final RadioButton radioLive;

  @NonNull
  public final RadioButton radioPrem;

  @NonNull
  public final TextView textLog;

  private NewDialogTestCouponBinding(@NonNull LinearLayout rootView, @NonNull Button buttonClose,
      @NonNull Button buttonTestBet, @NonNull EditText editextMybetsDelay,
      @NonNull EditText editextOddCount, @NonNull EditText editextTicketCount,
      @NonNull RadioGroup radioBetType, @NonNull RadioButton radioLive,
      @NonNull RadioButton radioPrem, @NonNull TextView textLog) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonTestBet = buttonTestBet;
    this.editextMybetsDelay = editextMybetsDelay;
    this.editextOddCount = editextOddCount;
    this.editextTicketCount = editextTicketCount;
    this.radioBetType = radioBetType;
    this.radioLive = radioLive;
    this.radioPrem = radioPrem;
    this.textLog = textLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDialogTestCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDialogTestCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is done by the addView call after
    // this.
    View root = inflater.inflate(R.layout._new_dialog_test_coupon, parent, false);
    // With attachToParent true, a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDialogTestCouponBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Nine lookups run in field order, and the first one that returns null ends the search. Later
    // missing views are not reported.
    missingId: {
      id = R.id.button_close;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_test_bet;
      Button buttonTestBet = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestBet == null) {
        break missingId;
      }

      id = R.id.editext_mybets_delay;
      EditText editextMybetsDelay = ViewBindings.findChildViewById(rootView, id);
      if (editextMybetsDelay == null) {
        break missingId;
      }

      id = R.id.editext_odd_count;
      EditText editextOddCount = ViewBindings.findChildViewById(rootView, id);
      if (editextOddCount == null) {
        break missingId;
      }

      id = R.id.editext_ticket_count;
      EditText editextTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (editextTicketCount == null) {
        break missingId;
      }

      id = R.id.radio_bet_type;
      RadioGroup radioBetType = ViewBindings.findChildViewById(rootView, id);
      if (radioBetType == null) {
        break missingId;
      }

      id = R.id.radio_live;
      RadioButton radioLive = ViewBindings.findChildViewById(rootView, id);
      if (radioLive == null) {
        break missingId;
      }

      id = R.id.radio_prem;
      RadioButton radioPrem = ViewBindings.findChildViewById(rootView, id);
      if (radioPrem == null) {
        break missingId;
      }

      id = R.id.text_log;
      TextView textLog = ViewBindings.findChildViewById(rootView, id);
      if (textLog == null) {
        break missingId;
      }

      // Reached only when all nine views were found.
      return new NewDialogTestCouponBinding((LinearLayout) rootView, buttonClose, buttonTestBet,
          editextMybetsDelay, editextOddCount, editextTicketCount, radioBetType, radioLive,
          radioPrem, textLog);
    }
    // id is still the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
