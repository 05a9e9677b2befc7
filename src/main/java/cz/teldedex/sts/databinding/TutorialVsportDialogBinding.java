/*
 * Binds the tutorial_vsport_dialog layout. Its RelativeLayout root is exposed both by getRoot()
 * and as tutorialCashoutDialog, alongside an image, an inner RelativeLayout and a close ImageView
 * found by id. bind checks the three children in declaration order and throws naming the first
 * missing one. inflate adds only optional attachment to a parent before delegating to bind.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class TutorialVsportDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageVsportTutorial;

  @NonNull
  public final RelativeLayout layoutVsportTutorial;

  @NonNull
  public final RelativeLayout tutorialCashoutDialog;

  @NonNull
  public final ImageView tutorialVsportClose;

  private TutorialVsportDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageVsportTutorial, @NonNull RelativeLayout layoutVsportTutorial,
      @NonNull RelativeLayout tutorialCashoutDialog, @NonNull ImageView tutorialVsportClose) {
    this.rootView = rootView;
    this.imageVsportTutorial = imageVsportTutorial;
    this.layoutVsportTutorial = layoutVsportTutorial;
    this.tutorialCashoutDialog = tutorialCashoutDialog;
    this.tutorialVsportClose = tutorialVsportClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialVsportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialVsportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed because inflating with true would return the parent rather than this
    // layout's root, which bind casts and searches.
    View root = inflater.inflate(R.layout.tutorial_vsport_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialVsportDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so at a break it holds the id of the view that was
    // null. If image_vsport_tutorial is missing, layout_vsport_tutorial and tutorial_vsport_close
    // are never searched.
    missingId: {
      id = R.id.image_vsport_tutorial;
      ImageView imageVsportTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imageVsportTutorial == null) {
        break missingId;
      }

      id = R.id.layout_vsport_tutorial;
      RelativeLayout layoutVsportTutorial = ViewBindings.findChildViewById(rootView, id);
      if (layoutVsportTutorial == null) {
        break missingId;
      }

      // The root cast comes after two lookups, so a wrong root type shows up as ClassCastException
      // only when those children exist.
      RelativeLayout tutorialCashoutDialog = (RelativeLayout) rootView;

      id = R.id.tutorial_vsport_close;
      ImageView tutorialVsportClose = ViewBindings.findChildViewById(rootView, id);
      if (tutorialVsportClose == null) {
        break missingId;
      }

      return new TutorialVsportDialogBinding((RelativeLayout) rootView, imageVsportTutorial,
          layoutVsportTutorial, tutorialCashoutDialog, tutorialVsportClose);
    }
    // Turns the numeric id into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
