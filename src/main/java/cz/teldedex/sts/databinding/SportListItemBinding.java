/*
 * Binds one row of the sport_list_item layout, which has a LinearLayout root over two
 * RelativeLayouts, three TextViews and two ImageViews. Callers inflate a row through either
 * overload or pass an existing row view to bind. bind resolves all seven ids in declaration order
 * and builds the object only when none is missing. bind repeats all seven lookups each time it
 * runs, so keeping the returned object with its row saves redoing them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class SportListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutLiveCount;

  @NonNull
  public final RelativeLayout layoutPremCount;

  @NonNull
  public final TextView liveCount;

  @NonNull
  public final TextView premCount;

  @NonNull
  public final ImageView sportItemFavorite;

  @NonNull
  public final ImageView sportItemImage;

  @NonNull
  public final TextView sportItemText;

  private SportListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutLiveCount, @NonNull RelativeLayout layoutPremCount,
      @NonNull TextView liveCount, @NonNull TextView premCount,
      @NonNull ImageView sportItemFavorite, @NonNull ImageView sportItemImage,
      @NonNull TextView sportItemText) {
    this.rootView = rootView;
    this.layoutLiveCount = layoutLiveCount;
    this.layoutPremCount = layoutPremCount;
    this.liveCount = liveCount;
    this.premCount = premCount;
    this.sportItemFavorite = sportItemFavorite;
    this.sportItemImage = sportItemImage;
    this.sportItemText = sportItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout parameters declared on the row root are not turned into
   * parameters for any container.
   */
  @NonNull
  public static SportListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sport_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each break leaves id at the lookup that failed; for example, with sportItemImage absent, id
    // is R.id.sportItemImage when control leaves the block.
    missingId: {
      id = R.id.layout_live_count;
      // The search covers every descendant of the root but not the root itself; with duplicate
      // ids, the first match in child order wins.
      RelativeLayout layoutLiveCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveCount == null) {
        break missingId;
      }

      id = R.id.layout_prem_count;
      RelativeLayout layoutPremCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremCount == null) {
        break missingId;
      }

      id = R.id.liveCount;
      TextView liveCount = ViewBindings.findChildViewById(rootView, id);
      if (liveCount == null) {
        break missingId;
      }

      id = R.id.premCount;
      TextView premCount = ViewBindings.findChildViewById(rootView, id);
      if (premCount == null) {
        break missingId;
      }

      id = R.id.sportItemFavorite;
      ImageView sportItemFavorite = ViewBindings.findChildViewById(rootView, id);
      if (sportItemFavorite == null) {
        break missingId;
      }

      id = R.id.sportItemImage;
      ImageView sportItemImage = ViewBindings.findChildViewById(rootView, id);
      if (sportItemImage == null) {
        break missingId;
      }

      id = R.id.sportItemText;
      TextView sportItemText = ViewBindings.findChildViewById(rootView, id);
      if (sportItemText == null) {
        break missingId;
      }

      // The row root must be a LinearLayout; the seven views follow the constructor's parameter
      // order.
      return new SportListItemBinding((LinearLayout) rootView, layoutLiveCount, layoutPremCount,
          liveCount, premCount, sportItemFavorite, sportItemImage, sportItemText);
    }
    // Resolves the id left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
