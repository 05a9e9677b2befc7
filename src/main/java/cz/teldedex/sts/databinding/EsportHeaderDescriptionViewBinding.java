/*
 * Binds the esport_header_description_view layout, whose root is a FrameLayout, to an icon image
 * view and four text views. Both inflate methods inflate that layout and delegate to bind. bind
 * resolves the five views by id in field order and returns a populated instance when all of them
 * exist. Otherwise it throws a NullPointerException carrying the resource name of the first absent
 * id.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class EsportHeaderDescriptionViewBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the LinearLayout roots of the other bindings here, so getRoot
   * returns a FrameLayout and bind casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageviewEsportIcon;

  @NonNull
  public final TextView textviewEsportHeaderContestant1;

  @NonNull
  public final TextView textviewEsportHeaderContestant2;

  @NonNull
  public final TextView textviewEsportHeaderDate;

  @NonNull
  public final TextView textviewEsportHeaderLeague;

  /**
   * Private, so instances come only from bind, after all five lookups have succeeded.
   */
  private EsportHeaderDescriptionViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageviewEsportIcon, @NonNull TextView textviewEsportHeaderContestant1,
      @NonNull TextView textviewEsportHeaderContestant2, @NonNull TextView textviewEsportHeaderDate,
      @NonNull TextView textviewEsportHeaderLeague) {
    this.rootView = rootView;
    this.imageviewEsportIcon = imageviewEsportIcon;
    this.textviewEsportHeaderContestant1 = textviewEsportHeaderContestant1;
    this.textviewEsportHeaderContestant2 = textviewEsportHeaderContestant2;
    this.textviewEsportHeaderDate = textviewEsportHeaderDate;
    this.textviewEsportHeaderLeague = textviewEsportHeaderLeague;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsportHeaderDescriptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsportHeaderDescriptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters from the parent's type,
    // while the view returned stays the layout's own root.
    View root = inflater.inflate(R.layout.esport_header_description_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsportHeaderDescriptionViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageview_esport_icon;
      ImageView imageviewEsportIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewEsportIcon == null) {
        break missingId;
      }

      // The two contestant views have separate ids and are checked one at a time, so a layout with
      // only one of them fails at the other.
      id = R.id.textview_esport_header_contestant1;
      TextView textviewEsportHeaderContestant1 = ViewBindings.findChildViewById(rootView, id);
      if (textviewEsportHeaderContestant1 == null) {
        break missingId;
      }

      id = R.id.textview_esport_header_contestant2;
      TextView textviewEsportHeaderContestant2 = ViewBindings.findChildViewById(rootView, id);
      if (textviewEsportHeaderContestant2 == null) {
        break missingId;
      }

      id = R.id.textview_esport_header_date;
      TextView textviewEsportHeaderDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewEsportHeaderDate == null) {
        break missingId;
      }

      id = R.id.textview_esport_header_league;
      TextView textviewEsportHeaderLeague = ViewBindings.findChildViewById(rootView, id);
      if (textviewEsportHeaderLeague == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a FrameLayout fails the
      // cast with ClassCastException.
      return new EsportHeaderDescriptionViewBinding((FrameLayout) rootView, imageviewEsportIcon,
          textviewEsportHeaderContestant1, textviewEsportHeaderContestant2, textviewEsportHeaderDate,
          textviewEsportHeaderLeague);
    }
    // For example, if only textview_esport_header_date is absent, the icon and both contestant
    // lookups succeed first, and the message names the date id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
