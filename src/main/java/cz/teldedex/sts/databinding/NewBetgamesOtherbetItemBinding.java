/*
 * Binds the betgames otherbet item layout, rooted at a LinearLayout, to four typed child fields.
 * inflate produces the view tree and passes it to bind, which checks the four IDs in order and
 * either constructs the binding or throws with the name of the first absent one. Two of the IDs,
 * for the state image and the item name, are the same resource IDs that NewBetgamesItemBinding
 * looks up.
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

public final class NewBetgamesOtherbetItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed AppCompatImageView, so the generic result of findChildViewById is cast to that type
     * when assigned in bind. A view of another type under this ID fails there with
     * ClassCastException.
     */
    @NonNull
    public final AppCompatImageView imageviewBetgamesItemState;

    @NonNull
    public final TextView textviewBetgamesItem;

    @NonNull
    public final TextView textviewBetgamesItemCash;

    @NonNull
    public final TextView textviewBetgamesItemName;

    private NewBetgamesOtherbetItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView imageviewBetgamesItemState,
            @NonNull TextView textviewBetgamesItem, @NonNull TextView textviewBetgamesItemCash,
            @NonNull TextView textviewBetgamesItemName) {
        this.rootView = rootView;
        this.imageviewBetgamesItemState = imageviewBetgamesItemState;
        this.textviewBetgamesItem = textviewBetgamesItem;
        this.textviewBetgamesItemCash = textviewBetgamesItemCash;
        this.textviewBetgamesItemName = textviewBetgamesItemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewBetgamesOtherbetItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form, with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewBetgamesOtherbetItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the root is returned, using parent only for layout params. The
        // following addView attaches it on request and needs parent to be non-null.
        View root = inflater.inflate(R.layout._new_betgames_otherbet_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewBetgamesOtherbetItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID below.
        int id;
        missingId: {
            // Storing the ID first is what lets the code after the block report it: if only the
            // cash TextView is missing, id stays R.id.textview_betgames_item_cash and the name
            // lookup is skipped.
            id = R.id.imageview_betgames_item_state;
            AppCompatImageView imageviewBetgamesItemState = ViewBindings.findChildViewById(rootView, id);
            if (imageviewBetgamesItemState == null) {
                break missingId;
            }

            id = R.id.textview_betgames_item;
            TextView textviewBetgamesItem = ViewBindings.findChildViewById(rootView, id);
            if (textviewBetgamesItem == null) {
                break missingId;
            }

            id = R.id.textview_betgames_item_cash;
            TextView textviewBetgamesItemCash = ViewBindings.findChildViewById(rootView, id);
            if (textviewBetgamesItemCash == null) {
                break missingId;
            }

            id = R.id.textview_betgames_item_name;
            TextView textviewBetgamesItemName = ViewBindings.findChildViewById(rootView, id);
            if (textviewBetgamesItemName == null) {
                break missingId;
            }

            return new NewBetgamesOtherbetItemBinding((LinearLayout) rootView,
                    imageviewBetgamesItemState, textviewBetgamesItem, textviewBetgamesItemCash,
                    textviewBetgamesItemName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
