/*
 * Binds the _new_splash_footer_info layout, a LinearLayout root holding one TextView;
 * NewSplashActivityBinding also uses it to wrap its included footer. The root is exposed twice,
 * through getRoot() and through NewSpalshscreenBottomNotificationLayuot.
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

public final class NewSplashFooterInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView. bind takes it by cast because findChildViewById does not
   * match the root itself.
   */
  @NonNull
  public final LinearLayout NewSpalshscreenBottomNotificationLayuot;

  @NonNull
  public final TextView textCompanyYearText;

  private NewSplashFooterInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout NewSpalshscreenBottomNotificationLayuot,
      @NonNull TextView textCompanyYearText) {
    this.rootView = rootView;
    this.NewSpalshscreenBottomNotificationLayuot = NewSpalshscreenBottomNotificationLayuot;
    this.textCompanyYearText = textCompanyYearText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSplashFooterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSplashFooterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_splash_footer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSplashFooterInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before the text lookup. This is what happens when the splash binding passes an include
      // whose root has a different type.
      LinearLayout NewSpalshscreenBottomNotificationLayuot = (LinearLayout) rootView;

      id = R.id.text_company_year_text;
      TextView textCompanyYearText = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyYearText == null) {
        break missingId;
      }

      return new NewSplashFooterInfoBinding((LinearLayout) rootView,
          NewSpalshscreenBottomNotificationLayuot, textCompanyYearText);
    }
    // Here id can only be text_company_year_text, the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
