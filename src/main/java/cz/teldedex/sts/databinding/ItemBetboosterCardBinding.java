/*
 * Binds item_betbooster_card, which is inflated straight into a caller-supplied parent rather than
 * into a root of its own, so that parent becomes the binding's root. bind resolves six children in
 * turn. One of them is an odd-item view, which it hands to NewOddItemDashboardBinding.bind so
 * callers reach that nested layout through a typed binding.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class ItemBetboosterCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout oddItemHolder;

  @NonNull
  public final NewOddItemDashboardBinding odditem;

  @NonNull
  public final View odditemClickCatcher;

  @NonNull
  public final TextView title;

  private ItemBetboosterCardBinding(@NonNull View rootView, @NonNull ConstraintLayout content,
      @NonNull TextView description, @NonNull FrameLayout oddItemHolder,
      @NonNull NewOddItemDashboardBinding odditem, @NonNull View odditemClickCatcher,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.description = description;
    this.oddItemHolder = oddItemHolder;
    this.odditem = odditem;
    this.odditemClickCatcher = odditemClickCatcher;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBetboosterCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This binding has no detached variant: a parent is required, and a null one fails here with
    // NullPointerException("parent") before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the layout's views to parent
    // and returns parent, so bind is run on parent itself.
    inflater.inflate(R.layout.item_betbooster_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemBetboosterCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.odd_item_holder;
      FrameLayout oddItemHolder = ViewBindings.findChildViewById(rootView, id);
      if (oddItemHolder == null) {
        break missingId;
      }

      id = R.id.odditem;
      // odditem is fetched as a plain View because the next step wraps it in the nested binding.
      // Only a null lookup is checked here.
      View odditem = ViewBindings.findChildViewById(rootView, id);
      if (odditem == null) {
        break missingId;
      }
      NewOddItemDashboardBinding binding_odditem = NewOddItemDashboardBinding.bind(odditem);

      id = R.id.odditem_click_catcher;
      View odditemClickCatcher = ViewBindings.findChildViewById(rootView, id);
      if (odditemClickCatcher == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView stays a plain View because it is whatever parent the caller passed, so no cast is
      // needed.
      return new ItemBetboosterCardBinding(rootView, content, description, oddItemHolder,
          binding_odditem, odditemClickCatcher, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
