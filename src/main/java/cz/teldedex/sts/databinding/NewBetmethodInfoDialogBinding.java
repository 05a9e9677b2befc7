/*
 * Binds the betmethod info dialog layout, rooted at a LinearLayout, to an image, a button
 * container and two TextViews. inflate creates the views and bind resolves the four child IDs in
 * sequence, building the binding only when all are present and otherwise throwing with the
 * resource name of the first gap.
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

public final class NewBetmethodInfoDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView imageviewBetmethodDialog;

    /**
     * Typed as a LinearLayout, so the view under this ID must be one, or bind fails with a
     * ClassCastException when assigning the lookup result.
     */
    @NonNull
    public final LinearLayout layoutButtonBetmethodDialog;

    @NonNull
    public final TextView textviewBetmethodDialogContent;

    @NonNull
    public final TextView textviewBetmethodDialogTittle;

    private NewBetmethodInfoDialogBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView imageviewBetmethodDialog,
            @NonNull LinearLayout layoutButtonBetmethodDialog,
            @NonNull TextView textviewBetmethodDialogContent,
            @NonNull TextView textviewBetmethodDialogTittle) {
        this.rootView = rootView;
        this.imageviewBetmethodDialog = imageviewBetmethodDialog;
        this.layoutButtonBetmethodDialog = layoutButtonBetmethodDialog;
        this.textviewBetmethodDialogContent = textviewBetmethodDialogContent;
        this.textviewBetmethodDialogTittle = textviewBetmethodDialogTittle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewBetmethodInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, returning a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewBetmethodInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the result is always the inflated root, never the parent;
        // the parent only shapes layout params here.
        View root = inflater.inflate(R.layout._new_betmethod_info_dialog, parent, false);
        // Attaching is done by hand, which dereferences parent, so this branch requires a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewBetmethodInfoDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID below.
        int id;
        missingId: {
            // Lookups run in field order, and id is overwritten before each one, so the report
            // names the earliest missing view. If both the image and the content TextView are
            // absent, only R.id.imageview_betmethod_dialog is reported.
            id = R.id.imageview_betmethod_dialog;
            AppCompatImageView imageviewBetmethodDialog = ViewBindings.findChildViewById(rootView, id);
            if (imageviewBetmethodDialog == null) {
                break missingId;
            }

            id = R.id.layout_button_betmethod_dialog;
            LinearLayout layoutButtonBetmethodDialog = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtonBetmethodDialog == null) {
                break missingId;
            }

            id = R.id.textview_betmethod_dialog_content;
            TextView textviewBetmethodDialogContent = ViewBindings.findChildViewById(rootView, id);
            if (textviewBetmethodDialogContent == null) {
                break missingId;
            }

            id = R.id.textview_betmethod_dialog_tittle;
            TextView textviewBetmethodDialogTittle = ViewBindings.findChildViewById(rootView, id);
            if (textviewBetmethodDialogTittle == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null; the root is cast to
            // LinearLayout only now.
            return new NewBetmethodInfoDialogBinding((LinearLayout) rootView,
                    imageviewBetmethodDialog, layoutButtonBetmethodDialog,
                    textviewBetmethodDialogContent, textviewBetmethodDialogTittle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
