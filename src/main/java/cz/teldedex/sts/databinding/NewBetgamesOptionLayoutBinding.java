/*
 * Binds the betgames option layout, a LinearLayout root holding one TextView: inflate creates the
 * view tree and bind looks up that single child, returning a binding or throwing with the child's
 * resource name when it is absent.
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

public final class NewBetgamesOptionLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textviewBetgamesOption;

    private NewBetgamesOptionLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textviewBetgamesOption) {
        this.rootView = rootView;
        this.textviewBetgamesOption = textviewBetgamesOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewBetgamesOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewBetgamesOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. The explicit addView below does it only when asked, and then
        // parent must not be null.
        View root = inflater.inflate(R.layout._new_betgames_option_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewBetgamesOptionLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID below.
        int id;
        missingId: {
            // With a single lookup, the exception below can only ever name
            // R.id.textview_betgames_option.
            id = R.id.textview_betgames_option;
            TextView textviewBetgamesOption = ViewBindings.findChildViewById(rootView, id);
            if (textviewBetgamesOption == null) {
                break missingId;
            }

            // The root cast comes after the lookup, so for a missing TextView the missing-ID error
            // wins over a ClassCastException.
            return new NewBetgamesOptionLayoutBinding((LinearLayout) rootView, textviewBetgamesOption);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
