/*
 * Binds a LinearLayout header that pairs an AppCompatImageView icon with a TextView title. inflate
 * creates the tree from its layout resource and hands it to bind, which finds both children by id
 * before the holder is built.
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

public final class NewEsportHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageviewEsportIcon;

  @NonNull
  public final TextView textviewEsportTittle;

  private NewEsportHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageviewEsportIcon, @NonNull TextView textviewEsportTittle) {
    this.rootView = rootView;
    this.imageviewEsportIcon = imageviewEsportIcon;
    this.textviewEsportTittle = textviewEsportTittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewEsportHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no LayoutParams are derived from a container and the header is
    // left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewEsportHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the addView below attaches the view only when asked, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout._new_esport_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewEsportHeaderViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The icon is checked first, then the title. id always holds the id most recently searched
    // for, so a break reports exactly the child that was not found.
    missingId: {
      id = R.id.imageview_esport_icon;
      AppCompatImageView imageviewEsportIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewEsportIcon == null) {
        break missingId;
      }

      id = R.id.textview_esport_tittle;
      TextView textviewEsportTittle = ViewBindings.findChildViewById(rootView, id);
      if (textviewEsportTittle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other view
      // type.
      return new NewEsportHeaderViewBinding((LinearLayout) rootView, imageviewEsportIcon,
          textviewEsportTittle);
    }
    // The message ends with the missing entry's name, for example :id/textview_esport_tittle when
    // the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
