/*
 * Binds the light_bet_new_dialog layout: a LinearLayout root, which is also exposed as
 * layoutLightBetNews, a child LinearLayout dialogLightBetNews, and two texts,
 * text_later_light_bet_dialog and text_open_light_bet_dialog. The inflate overloads build the tree
 * and pass it to bind, which checks each child in turn and builds the object through the private
 * constructor only when all are present. The first missing id ends binding with a
 * NullPointerException that names it.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

@SuppressWarnings("unused")
public final class LightBetNewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by searching below the root, so it is a separate view from the root and from
   * layoutLightBetNews.
   */
  @NonNull
  public final LinearLayout dialogLightBetNews;

  /**
   * Same object as the root: bind casts rootView itself rather than looking up this id.
   */
  @NonNull
  public final LinearLayout layoutLightBetNews;

  @NonNull
  public final TextView textLaterLightBetDialog;

  @NonNull
  public final TextView textOpenLightBetDialog;

  private LightBetNewDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLightBetNews, @NonNull LinearLayout layoutLightBetNews,
      @NonNull TextView textLaterLightBetDialog, @NonNull TextView textOpenLightBetDialog) {
    this.rootView = rootView;
    this.dialogLightBetNews = dialogLightBetNews;
    this.layoutLightBetNews = layoutLightBetNews;
    this.textLaterLightBetDialog = textLaterLightBetDialog;
    this.textOpenLightBetDialog = textOpenLightBetDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightBetNewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since addView is called on
   * it directly.
   */
  @NonNull
  public static LightBetNewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.light_bet_new_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightBetNewDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Runs before the root is cast, so a missing dialog_light_bet_news is reported even when the
      // root has the wrong type.
      id = R.id.dialog_light_bet_news;
      LinearLayout dialogLightBetNews = ViewBindings.findChildViewById(rootView, id);
      if (dialogLightBetNews == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a root that is some other ViewGroup holding
      // dialog_light_bet_news passes that check and then throws ClassCastException here.
      LinearLayout layoutLightBetNews = (LinearLayout) rootView;

      id = R.id.text_later_light_bet_dialog;
      TextView textLaterLightBetDialog = ViewBindings.findChildViewById(rootView, id);
      if (textLaterLightBetDialog == null) {
        break missingId;
      }

      // Example: if both earlier views resolve but text_open_light_bet_dialog is absent, id still
      // holds that id when this break runs, and the message names
      // package:id/text_open_light_bet_dialog.
      id = R.id.text_open_light_bet_dialog;
      TextView textOpenLightBetDialog = ViewBindings.findChildViewById(rootView, id);
      if (textOpenLightBetDialog == null) {
        break missingId;
      }

      return new LightBetNewDialogBinding((LinearLayout) rootView, dialogLightBetNews,
          layoutLightBetNews, textLaterLightBetDialog, textOpenLightBetDialog);
    }
    // Reached only through a break, so id names the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
