/*
 * Binds the coupon_footer_panel layout: a LinearLayout root holding an
 * AiRecommendationsButtonWrapper, a winnings text view and a MultiwinCalculationsWrapper. bind
 * looks up these three children by id in field order, and couponFooterPanel is the root itself.
 * The two wrapper fields are the program's own view classes, so the layout must declare views of
 * those classes or their subclasses for the assignments in bind to succeed. inflate builds the
 * tree and hands it to bind.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.gui.betslip.AiRecommendationsButtonWrapper;
import cz.teldedex.sts.gui.betting.multiwin.MultiwinCalculationsWrapper;

public final class CouponFooterPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AiRecommendationsButtonWrapper aiRecommendationsButton;

  /**
   * The same object as rootView and getRoot(); it is set by a cast, not by a lookup.
   */
  @NonNull
  public final LinearLayout couponFooterPanel;

  @NonNull
  public final TextView couponWinningsInfo;

  @NonNull
  public final MultiwinCalculationsWrapper multiwinCalculationsPanel;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private CouponFooterPanelBinding(@NonNull LinearLayout rootView,
      @NonNull AiRecommendationsButtonWrapper aiRecommendationsButton,
      @NonNull LinearLayout couponFooterPanel, @NonNull TextView couponWinningsInfo,
      @NonNull MultiwinCalculationsWrapper multiwinCalculationsPanel) {
    this.rootView = rootView;
    this.aiRecommendationsButton = aiRecommendationsButton;
    this.couponFooterPanel = couponFooterPanel;
    this.couponWinningsInfo = couponWinningsInfo;
    this.multiwinCalculationsPanel = multiwinCalculationsPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponFooterPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponFooterPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. A non-null parent is required when attachToParent
    // is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.coupon_footer_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponFooterPanelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.ai_recommendations_button;
      // The result is assigned without a class check. A different view class under this id throws
      // ClassCastException here rather than the missing-view exception.
      AiRecommendationsButtonWrapper aiRecommendationsButton = ViewBindings.findChildViewById(rootView, id);
      if (aiRecommendationsButton == null) {
        break missingId;
      }

      // findChildViewById skips the root, so the root is cast directly. This fails with
      // ClassCastException if it is not a LinearLayout.
      LinearLayout couponFooterPanel = (LinearLayout) rootView;

      id = R.id.coupon_winnings_info;
      TextView couponWinningsInfo = ViewBindings.findChildViewById(rootView, id);
      if (couponWinningsInfo == null) {
        break missingId;
      }

      id = R.id.multiwin_calculations_panel;
      // This is the last required child. If it alone is missing, the message names
      // multiwin_calculations_panel even though the other two bound.
      MultiwinCalculationsWrapper multiwinCalculationsPanel = ViewBindings.findChildViewById(rootView, id);
      if (multiwinCalculationsPanel == null) {
        break missingId;
      }

      return new CouponFooterPanelBinding((LinearLayout) rootView, aiRecommendationsButton,
          couponFooterPanel, couponWinningsInfo, multiwinCalculationsPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the first absent child, so the layout entry to
    // restore is easy to find.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
