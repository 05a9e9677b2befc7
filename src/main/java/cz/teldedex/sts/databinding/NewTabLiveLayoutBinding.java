/*
 * Gives typed access to one layout whose LinearLayout root holds an image view and a text view.
 * inflate creates the tree and passes it to bind, which checks the two children in order and
 * throws naming the first one absent.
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

public final class NewTabLiveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView tabImage;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tabText;

  private NewTabLiveLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView tabImage, @NonNull LinearLayout tabLayout,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabImage = tabImage;
    this.tabLayout = tabLayout;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTabLiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTabLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout._new_tab_live_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTabLiveLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.tab_image;
      AppCompatImageView tabImage = ViewBindings.findChildViewById(rootView, id);
      if (tabImage == null) {
        break missingId;
      }

      // The root itself serves as tabLayout, so it needs no lookup or null check; tabLayout and
      // getRoot() return the same object, and the cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout tabLayout = (LinearLayout) rootView;

      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      return new NewTabLiveLayoutBinding((LinearLayout) rootView, tabImage, tabLayout, tabText);
    }
    // Reached only through a break; if tab_image is missing the message names it even when
    // tab_text is also absent, because tab_image is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
