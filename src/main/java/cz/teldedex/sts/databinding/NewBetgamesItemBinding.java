/*
 * Binds the views of the betgames item layout, rooted at a LinearLayout, to typed final fields so
 * callers can reach each child without lookups of their own. Both inflate overloads end in bind,
 * which looks up eight child IDs in a fixed order and either builds the binding or throws with the
 * name of the first ID it could not find. The constructor is private, so instances come only from
 * these static factories, and no field changes after construction.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewBetgamesItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to LinearLayout only after every child lookup
     * has succeeded, so a root of another type surfaces as a ClassCastException at that point.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView imageviewBetgamesItemMark;

    @NonNull
    public final AppCompatImageView imageviewBetgamesItemMark2;

    @NonNull
    public final AppCompatImageView imageviewBetgamesItemState;

    @NonNull
    public final LinearLayout layoutBetgamesItem;

    /**
     * Held as a plain View, so callers needing layout or image methods must cast it themselves.
     */
    @NonNull
    public final View layoutBetgamesItemState;

    @NonNull
    public final TextView oddtextBetgamesItem;

    /**
     * Held as an ImageView, so only ImageView methods are reachable on it without a cast.
     */
    @NonNull
    public final ImageView progressBarBetgamesItem;

    @NonNull
    public final TextView textviewBetgamesItemName;

    private NewBetgamesItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView imageviewBetgamesItemMark,
            @NonNull AppCompatImageView imageviewBetgamesItemMark2,
            @NonNull AppCompatImageView imageviewBetgamesItemState,
            @NonNull LinearLayout layoutBetgamesItem, @NonNull View layoutBetgamesItemState,
            @NonNull TextView oddtextBetgamesItem, @NonNull ImageView progressBarBetgamesItem,
            @NonNull TextView textviewBetgamesItemName) {
        this.rootView = rootView;
        this.imageviewBetgamesItemMark = imageviewBetgamesItemMark;
        this.imageviewBetgamesItemMark2 = imageviewBetgamesItemMark2;
        this.imageviewBetgamesItemState = imageviewBetgamesItemState;
        this.layoutBetgamesItem = layoutBetgamesItem;
        this.layoutBetgamesItemState = layoutBetgamesItemState;
        this.oddtextBetgamesItem = oddtextBetgamesItem;
        this.progressBarBetgamesItem = progressBarBetgamesItem;
        this.textviewBetgamesItemName = textviewBetgamesItemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewBetgamesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is left detached and gets no layout params
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewBetgamesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, which makes inflate return the layout root itself; a
        // non-null parent still supplies its layout params.
        View root = inflater.inflate(R.layout._new_betgames_item, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewBetgamesItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID below.
        int id;
        missingId: {
            // Each ID is stored before its lookup so that, after a break, id names the view that
            // was missing. With the mark view present and mark2 absent, id ends as
            // R.id.imageview_betgames_item_mark2 and the six later lookups never run.
            id = R.id.imageview_betgames_item_mark;
            AppCompatImageView imageviewBetgamesItemMark = ViewBindings.findChildViewById(rootView, id);
            if (imageviewBetgamesItemMark == null) {
                break missingId;
            }

            id = R.id.imageview_betgames_item_mark2;
            AppCompatImageView imageviewBetgamesItemMark2 = ViewBindings.findChildViewById(rootView, id);
            if (imageviewBetgamesItemMark2 == null) {
                break missingId;
            }

            id = R.id.imageview_betgames_item_state;
            AppCompatImageView imageviewBetgamesItemState = ViewBindings.findChildViewById(rootView, id);
            if (imageviewBetgamesItemState == null) {
                break missingId;
            }

            id = R.id.layout_betgames_item;
            LinearLayout layoutBetgamesItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutBetgamesItem == null) {
                break missingId;
            }

            id = R.id.layout_betgames_item_state;
            View layoutBetgamesItemState = ViewBindings.findChildViewById(rootView, id);
            if (layoutBetgamesItemState == null) {
                break missingId;
            }

            id = R.id.oddtext_betgames_item;
            TextView oddtextBetgamesItem = ViewBindings.findChildViewById(rootView, id);
            if (oddtextBetgamesItem == null) {
                break missingId;
            }

            id = R.id.progress_bar_betgames_item;
            ImageView progressBarBetgamesItem = ViewBindings.findChildViewById(rootView, id);
            if (progressBarBetgamesItem == null) {
                break missingId;
            }

            id = R.id.textview_betgames_item_name;
            TextView textviewBetgamesItemName = ViewBindings.findChildViewById(rootView, id);
            if (textviewBetgamesItemName == null) {
                break missingId;
            }

            return new NewBetgamesItemBinding((LinearLayout) rootView, imageviewBetgamesItemMark,
                    imageviewBetgamesItemMark2, imageviewBetgamesItemState, layoutBetgamesItem,
                    layoutBetgamesItemState, oddtextBetgamesItem, progressBarBetgamesItem,
                    textviewBetgamesItemName);
        }
        // getResourceName turns the int ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
