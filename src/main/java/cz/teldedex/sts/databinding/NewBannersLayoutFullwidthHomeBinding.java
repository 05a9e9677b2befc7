/*
 * Binds the _new_banners_layout_fullwidth_home tree, a FrameLayout root with one RecyclerView
 * found by the id layout_banner_recycler. That is the same id the plain banners binding uses, so
 * both expose the same field name and differ only in the layout resource inflated. inflate builds
 * the tree and hands its root to bind, which resolves the recycler once and stores it.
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

public final class NewBannersLayoutFullwidthHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView layoutBannerRecycler;

  private NewBannersLayoutFullwidthHomeBinding(@NonNull FrameLayout rootView,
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
  public static NewBannersLayoutFullwidthHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBannersLayoutFullwidthHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand below so bind sees this
    // layout's root, and it needs a non-null parent.
    View root = inflater.inflate(R.layout._new_banners_layout_fullwidth_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBannersLayoutFullwidthHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_banner_recycler;
      RecyclerView layoutBannerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerRecycler == null) {
        break missingId;
      }

      return new NewBannersLayoutFullwidthHomeBinding((FrameLayout) rootView, layoutBannerRecycler);
    }
    // Reached only through the break; the message carries the full resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
