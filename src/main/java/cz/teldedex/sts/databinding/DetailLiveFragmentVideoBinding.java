/*
 * Holds typed references to the four child views of the detail_live_fragment_video layout, whose
 * root is a RelativeLayout. Both inflate overloads build the view tree and pass it to bind. bind
 * looks each view up by id and throws a NullPointerException naming the first id it cannot find.
 * On success the private constructor stores the references in final fields that last as long as
 * the binding.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.lib.ui.UIVideo;
import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.ProgresWheel;

import im.delight.android.webview.AdvancedWebView;

public final class DetailLiveFragmentVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ProgresWheel streamProgress;

  @NonNull
  public final UIVideo streamVideo;

  @NonNull
  public final AdvancedWebView webVideo;

  /**
   * Only bind calls this, after all four lookups have succeeded, so no field is ever null.
   */
  private DetailLiveFragmentVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView infoText, @NonNull ProgresWheel streamProgress,
      @NonNull UIVideo streamVideo, @NonNull AdvancedWebView webVideo) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.streamProgress = streamProgress;
    this.streamVideo = streamVideo;
    this.webVideo = webVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailLiveFragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailLiveFragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent while still
    // returning the layout root rather than the parent. This is what bind needs. Attaching is then
    // done by hand, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.detail_live_fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailLiveFragmentVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order. For example, if infoText is found but streamProgress is not,
      // id stays at R.id.streamProgress, the webVideo and streamVideo lookups are skipped, and the
      // message names streamProgress.
      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.streamProgress;
      ProgresWheel streamProgress = ViewBindings.findChildViewById(rootView, id);
      if (streamProgress == null) {
        break missingId;
      }

      id = R.id.streamVideo;
      UIVideo streamVideo = ViewBindings.findChildViewById(rootView, id);
      if (streamVideo == null) {
        break missingId;
      }

      id = R.id.webVideo;
      AdvancedWebView webVideo = ViewBindings.findChildViewById(rootView, id);
      if (webVideo == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DetailLiveFragmentVideoBinding((RelativeLayout) rootView, infoText,
          streamProgress, streamVideo, webVideo);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
