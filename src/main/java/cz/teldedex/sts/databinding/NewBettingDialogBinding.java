/*
 * Binds the betting dialog layout, rooted at a LinearLayout, to an icon, a text view, the
 * ProgresWheel view and the root itself as contentView. bind looks up three child IDs in order and
 * casts the root partway through, producing the binding or throwing with the first missing ID's
 * name.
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
import cz.teldedex.sts.ui.ProgresWheel;

public final class NewBettingDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView bettingDialogIcon;

    @NonNull
    public final TextView bettingDialogText;

    /**
     * Not a child lookup: bind assigns the root to it, so it is the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout contentView;

    /**
     * Declared with the ProgresWheel type from the ui package; the lookup result is cast to it on
     * assignment in bind.
     */
    @NonNull
    public final ProgresWheel progresWheel;

    private NewBettingDialogBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView bettingDialogIcon, @NonNull TextView bettingDialogText,
            @NonNull LinearLayout contentView, @NonNull ProgresWheel progresWheel) {
        this.rootView = rootView;
        this.bettingDialogIcon = bettingDialogIcon;
        this.bettingDialogText = bettingDialogText;
        this.contentView = contentView;
        this.progresWheel = progresWheel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewBettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewBettingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and attaches later only on request, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout._new_betting_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewBettingDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID below.
        int id;
        missingId: {
            id = R.id.bettingDialogIcon;
            AppCompatImageView bettingDialogIcon = ViewBindings.findChildViewById(rootView, id);
            if (bettingDialogIcon == null) {
                break missingId;
            }

            id = R.id.bettingDialogText;
            TextView bettingDialogText = ViewBindings.findChildViewById(rootView, id);
            if (bettingDialogText == null) {
                break missingId;
            }

            // This cast sits between lookups. With a wrong root type and a missing icon, the
            // missing-ID error is thrown first, but with icon and text present a non-LinearLayout
            // root throws ClassCastException here before progresWheel is looked up.
            LinearLayout contentView = (LinearLayout) rootView;

            id = R.id.progresWheel;
            ProgresWheel progresWheel = ViewBindings.findChildViewById(rootView, id);
            if (progresWheel == null) {
                break missingId;
            }

            return new NewBettingDialogBinding((LinearLayout) rootView, bettingDialogIcon,
                    bettingDialogText, contentView, progresWheel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
