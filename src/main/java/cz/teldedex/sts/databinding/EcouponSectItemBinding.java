/*
 * Binds the ecoupon_sect_item layout, a LinearLayout holding two text views, to typed fields. Both
 * inflate methods hand the inflated root to bind. bind finds the two views by id and builds the
 * instance, or throws a NullPointerException naming the first id not found.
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

public final class EcouponSectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textEcouponSectBetvalue;

  @NonNull
  public final TextView textEcouponSectGroupname;

  private EcouponSectItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textEcouponSectBetvalue, @NonNull TextView textEcouponSectGroupname) {
    this.rootView = rootView;
    this.textEcouponSectBetvalue = textEcouponSectBetvalue;
    this.textEcouponSectGroupname = textEcouponSectGroupname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcouponSectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcouponSectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters suited to
    // parent. Attaching, when asked for, happens on the next line and needs parent to be non-null.
    View root = inflater.inflate(R.layout.ecoupon_sect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcouponSectItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The bet value view is looked up first, so when both ids are missing the exception names
      // text_ecoupon_sect_betvalue.
      id = R.id.text_ecoupon_sect_betvalue;
      TextView textEcouponSectBetvalue = ViewBindings.findChildViewById(rootView, id);
      if (textEcouponSectBetvalue == null) {
        break missingId;
      }

      id = R.id.text_ecoupon_sect_groupname;
      TextView textEcouponSectGroupname = ViewBindings.findChildViewById(rootView, id);
      if (textEcouponSectGroupname == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout; any other root fails with
      // ClassCastException.
      return new EcouponSectItemBinding((LinearLayout) rootView, textEcouponSectBetvalue,
          textEcouponSectGroupname);
    }
    // Runs only after a break, with id holding whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
