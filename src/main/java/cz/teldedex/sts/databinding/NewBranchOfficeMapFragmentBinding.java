/*
 * Binds the branch office map fragment layout, a LinearLayout root with one LinearLayout child:
 * bind looks up that child, exposes the root again as contentView, and throws with the child's
 * resource name if the lookup fails.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewBranchOfficeMapFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout branchesOfficeMap;

    /**
     * The root itself, assigned in bind without a lookup, so it matches getRoot.
     */
    @NonNull
    public final LinearLayout contentView;

    private NewBranchOfficeMapFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout branchesOfficeMap, @NonNull LinearLayout contentView) {
        this.rootView = rootView;
        this.branchesOfficeMap = branchesOfficeMap;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewBranchOfficeMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewBranchOfficeMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The returned view is the inflated root. parent affects only its layout params unless
        // attachToParent adds it, which needs parent to be non-null.
        View root = inflater.inflate(R.layout._new_branch_office_map_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewBranchOfficeMapFragmentBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID below.
        int id;
        missingId: {
            // The only lookup, so any failure report names R.id.branchesOfficeMap.
            id = R.id.branchesOfficeMap;
            LinearLayout branchesOfficeMap = ViewBindings.findChildViewById(rootView, id);
            if (branchesOfficeMap == null) {
                break missingId;
            }

            // The cast happens after the lookup, so a missing child is reported before any
            // ClassCastException.
            LinearLayout contentView = (LinearLayout) rootView;

            return new NewBranchOfficeMapFragmentBinding((LinearLayout) rootView,
                    branchesOfficeMap, contentView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
