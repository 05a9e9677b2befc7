/*
 * Holds typed references to the five views of the survey_start_dialog layout under its
 * LinearLayout root. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated view to bind; both paths end in bind, which looks up every required
 * child by id and fails at the first one absent. Once built, the binding is immutable: each field
 * is final and set once by the private constructor.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class SurveyStartDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the interface's return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView surveyCaptionTextView;

  @NonNull
  public final AppCompatImageButton surveyCloseButton;

  @NonNull
  public final AppCompatButton surveyConfirmButton;

  @NonNull
  public final TextView surveySubtitleTextView;

  @NonNull
  public final TextView surveyTitleTextView;

  private SurveyStartDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView surveyCaptionTextView, @NonNull AppCompatImageButton surveyCloseButton,
      @NonNull AppCompatButton surveyConfirmButton, @NonNull TextView surveySubtitleTextView,
      @NonNull TextView surveyTitleTextView) {
    this.rootView = rootView;
    this.surveyCaptionTextView = surveyCaptionTextView;
    this.surveyCloseButton = surveyCloseButton;
    this.surveyConfirmButton = surveyConfirmButton;
    this.surveySubtitleTextView = surveySubtitleTextView;
    this.surveyTitleTextView = surveyTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyStartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyStartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes this return the inflated root rather than parent; when attachToParent is
    // true the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.survey_start_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyStartDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.survey_caption_text_view;
      TextView surveyCaptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (surveyCaptionTextView == null) {
        break missingId;
      }

      id = R.id.survey_close_button;
      AppCompatImageButton surveyCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (surveyCloseButton == null) {
        break missingId;
      }

      id = R.id.survey_confirm_button;
      AppCompatButton surveyConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (surveyConfirmButton == null) {
        break missingId;
      }

      id = R.id.survey_subtitle_text_view;
      TextView surveySubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (surveySubtitleTextView == null) {
        break missingId;
      }

      id = R.id.survey_title_text_view;
      TextView surveyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (surveyTitleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SurveyStartDialogBinding((LinearLayout) rootView, surveyCaptionTextView,
          surveyCloseButton, surveyConfirmButton, surveySubtitleTextView, surveyTitleTextView);
    }
    // id still holds the lookup that failed; for example, if the caption view exists but the close
    // button does not, the message names survey_close_button and the last three views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
