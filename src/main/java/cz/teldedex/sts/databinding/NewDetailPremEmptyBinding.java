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

/**
 * A view binding class for the layout file
 * <code>_new_detail_prem_empty.xml</code>.
 * <p>
 * Provides access to the views within the layout.  Instances of this class can
 * be retrieved using one of the different {@code inflate} methods, or
 * {@code bind} can be called on an already-inflated view.  When bound to
 * a newly-inflated view, {@link ViewBinding#getRoot()} can be used to get the LinearLayout
 * reference.
 * <p>
 * Do not retain references to instances of this class.  These reference can
 * have short lifetimes and improper use can lead to leaks and crashes.
 */
@SuppressWarnings("unused")
public final class NewDetailPremEmptyBinding implements ViewBinding {
  /**
   * The root is the view handed to bind, cast to LinearLayout, so a layout whose root is another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView infoTextDetail;

  private NewDetailPremEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoText, @NonNull TextView infoTextDetail) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.infoTextDetail = infoTextDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static NewDetailPremEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDetailPremEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching happens
    // below, only when asked.
    View root = inflater.inflate(R.layout._new_detail_prem_empty, parent, false);
    // With attachToParent true, a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDetailPremEmptyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.infoTextDetail;
      TextView infoTextDetail = ViewBindings.findChildViewById(rootView, id);
      if (infoTextDetail == null) {
        break missingId;
      }

      // Reached only when both lookups found their views.
      return new NewDetailPremEmptyBinding((LinearLayout) rootView, infoText, infoTextDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
