/*
 * Wraps the _new_banners_layout tree, a FrameLayout root holding one RecyclerView found by the id
 * layout_banner_recycler. The inflate overloads create the tree and pass its root to bind. bind
 * performs the single lookup and either constructs the binding or throws.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewBannersLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView layoutBannerRecycler;

  private NewBannersLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView layoutBannerRecycler) {
    this.rootView = rootView;
    this.layoutBannerRecycler = layoutBannerRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBannersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBannersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root manually afterwards, so bind receives the
    // layout's own root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout._new_banners_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBannersLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_banner_recycler;
      RecyclerView layoutBannerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerRecycler == null) {
        break missingId;
      }

      return new NewBannersLayoutBinding((FrameLayout) rootView, layoutBannerRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
