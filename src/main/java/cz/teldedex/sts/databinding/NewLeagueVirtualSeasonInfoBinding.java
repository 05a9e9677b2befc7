/*
 * Holds typed references to the image view and both text views of the
 * _new_league_virtual_season_info layout, whose root must be a LinearLayout. Both inflate
 * overloads build the tree and pass it to bind. bind looks up the three ids in order and either
 * constructs the holder or throws, naming the first id it cannot find.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewLeagueVirtualSeasonInfoBinding implements ViewBinding {
  /**
   * The root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageVirtualSeasson;

  @NonNull
  public final TextView textVirtualSeassonCount;

  @NonNull
  public final TextView textVirtualSeassonInfo;

  private NewLeagueVirtualSeasonInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageVirtualSeasson,
      @NonNull TextView textVirtualSeassonCount, @NonNull TextView textVirtualSeassonInfo) {
    this.rootView = rootView;
    this.imageVirtualSeasson = imageVirtualSeasson;
    this.textVirtualSeassonCount = textVirtualSeassonCount;
    this.textVirtualSeassonInfo = textVirtualSeassonInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLeagueVirtualSeasonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null because addView is called on it; with false,
   * parent only supplies layout params and may be null.
   */
  @NonNull
  public static NewLeagueVirtualSeasonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_league_virtual_season_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLeagueVirtualSeasonInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a failed lookup it still names the missing view when
    // the block is left.
    int id;
    missingId: {
      id = R.id.image_virtual_seasson;
      AppCompatImageView imageVirtualSeasson = ViewBindings.findChildViewById(rootView, id);
      if (imageVirtualSeasson == null) {
        break missingId;
      }

      id = R.id.text_virtual_seasson_count;
      TextView textVirtualSeassonCount = ViewBindings.findChildViewById(rootView, id);
      if (textVirtualSeassonCount == null) {
        break missingId;
      }

      id = R.id.text_virtual_seasson_info;
      TextView textVirtualSeassonInfo = ViewBindings.findChildViewById(rootView, id);
      if (textVirtualSeassonInfo == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The root cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new NewLeagueVirtualSeasonInfoBinding((LinearLayout) rootView, imageVirtualSeasson,
          textVirtualSeassonCount, textVirtualSeassonInfo);
    }
    // Converts the failing id into its resource name so the exception states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
