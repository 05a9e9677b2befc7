/*
 * Holds typed references to a ConstraintLayout screen's two AppCompatImageView buttons, its
 * ListView and its title TextView, so callers avoid repeated view lookups. Both inflate overloads
 * build the view tree from the layout resource and pass it to bind. bind finds each required child
 * by id and either builds the holder or throws, naming the first child that is absent. The
 * constructor is private, so every instance comes from bind and all of its public fields are
 * non-null.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewEcouponFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addCouponButton;

  @NonNull
  public final ListView dataListView;

  @NonNull
  public final AppCompatImageView headerBackButton;

  @NonNull
  public final TextView textEcpounTitle;

  private NewEcouponFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addCouponButton, @NonNull ListView dataListView,
      @NonNull AppCompatImageView headerBackButton, @NonNull TextView textEcpounTitle) {
    // Only stores the references; all validation has already happened in bind.
    this.rootView = rootView;
    this.addCouponButton = addCouponButton;
    this.dataListView = dataListView;
    this.headerBackButton = headerBackButton;
    this.textEcpounTitle = textEcpounTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewEcouponFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied and the view stays detached until the caller adds
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewEcouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // while leaving the view detached, so the addView below is the only place attachment happens.
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout._new_ecoupon_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewEcouponFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is reassigned right before each lookup, so after a break it still holds the failing id.
    // For example, if addCouponButton is found but dataListView is not, id equals
    // R.id.dataListView and only that entry is reported, even if later views are also absent.
    missingId: {
      id = R.id.addCouponButton;
      AppCompatImageView addCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (addCouponButton == null) {
        break missingId;
      }

      id = R.id.dataListView;
      ListView dataListView = ViewBindings.findChildViewById(rootView, id);
      if (dataListView == null) {
        break missingId;
      }

      id = R.id.headerBackButton;
      AppCompatImageView headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      id = R.id.text_ecpoun_title;
      TextView textEcpounTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEcpounTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other view that happens to contain
      // these ids throws ClassCastException here.
      return new NewEcouponFragmentBinding((ConstraintLayout) rootView, addCouponButton, dataListView,
          headerBackButton, textEcpounTitle);
    }
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // :id/text_ecpoun_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
