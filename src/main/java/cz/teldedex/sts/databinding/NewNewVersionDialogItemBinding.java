/*
 * Binds one entry of the version list, made of a date text, a version text and an inner list
 * layout under a LinearLayout root. inflate builds the entry layout and passes its root to bind.
 * bind checks the three children in order and returns a binding, or throws naming the first one
 * missing.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewNewVersionDialogItemBinding implements ViewBinding {
    public final LinearLayout layoutList;
    /**
     * The entry's root, returned by getRoot and distinct from the inner layoutList child.
     */
    private final LinearLayout rootView;
    public final TextView textDate;
    public final TextView textVersion;

    private NewNewVersionDialogItemBinding(LinearLayout rootView, LinearLayout layoutList, TextView textDate, TextView textVersion) {
        this.rootView = rootView;
        this.layoutList = layoutList;
        this.textDate = textDate;
        this.textVersion = textVersion;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static NewNewVersionDialogItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * A null viewGroup with attachToParent true throws a NullPointerException at addView.
     */
    public static NewNewVersionDialogItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so bind receives the entry root and not the parent.
        View view = layoutInflater.inflate(R.layout._new_new_version_dialog_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static NewNewVersionDialogItemBinding bind(View view) {
        // id holds the current lookup's ID. If layoutList and textDate are found but textVersion
        // is not, the message names textVersion.
        int id = R.id.layoutList;
        LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutList);
        if (listLayout != null) {
            id = R.id.textDate;
            TextView dateText = (TextView) ViewBindings.findChildViewById(view, R.id.textDate);
            if (dateText != null) {
                id = R.id.textVersion;
                TextView versionText = (TextView) ViewBindings.findChildViewById(view, R.id.textVersion);
                if (versionText != null) {
                    // Reached only when all three children exist; the root must be a LinearLayout
                    // or the cast throws.
                    return new NewNewVersionDialogItemBinding((LinearLayout) view, listLayout, dateText, versionText);
                }
            }
        }
        // Throws with the resource name of the first missing child, so a mismatched layout fails
        // immediately.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
