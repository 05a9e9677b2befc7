/*
 * Binds the tab strip of the account screen. It has three text buttons (all, resolved, unresolved)
 * inside a LinearLayout root, which is also exposed as myAccountTabPanel. inflate builds the
 * layout and passes its root to bind. bind looks up the buttons in order and returns a binding, or
 * throws naming the first one missing.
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

public final class NewMyAccountTabPanelBinding implements ViewBinding {
    public final TextView myAccountTabAllButton;
    public final LinearLayout myAccountTabPanel;
    public final TextView myAccountTabResolvedButton;
    public final TextView myAccountTabUnresolvedButton;
    /**
     * Same object as myAccountTabPanel; bind passes tabPanel for both constructor arguments.
     */
    private final LinearLayout rootView;

    private NewMyAccountTabPanelBinding(LinearLayout rootView, TextView myAccountTabAllButton, LinearLayout myAccountTabPanel, TextView myAccountTabResolvedButton, TextView myAccountTabUnresolvedButton) {
        this.rootView = rootView;
        this.myAccountTabAllButton = myAccountTabAllButton;
        this.myAccountTabPanel = myAccountTabPanel;
        this.myAccountTabResolvedButton = myAccountTabResolvedButton;
        this.myAccountTabUnresolvedButton = myAccountTabUnresolvedButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static NewMyAccountTabPanelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * If attachToParent is true, viewGroup must not be null, because addView is called on it.
     */
    public static NewMyAccountTabPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the tab strip root, which bind then casts
        // to LinearLayout.
        View view = layoutInflater.inflate(R.layout._new_my_account_tab_panel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static NewMyAccountTabPanelBinding bind(View view) {
        // The first button is checked before the root is cast. A missing all-button therefore
        // throws a NullPointerException naming it, rather than failing on a wrong root type.
        int id = R.id.myAccountTabAllButton;
        TextView allButton = (TextView) ViewBindings.findChildViewById(view, R.id.myAccountTabAllButton);
        if (allButton != null) {
            // the root view doubles as the tab panel
            LinearLayout tabPanel = (LinearLayout) view;
            // The root cast above has already run here, so a non-LinearLayout root throws
            // ClassCastException before the resolved and unresolved buttons are looked up.
            id = R.id.myAccountTabResolvedButton;
            TextView resolvedButton = (TextView) ViewBindings.findChildViewById(view, R.id.myAccountTabResolvedButton);
            if (resolvedButton != null) {
                id = R.id.myAccountTabUnresolvedButton;
                TextView unresolvedButton = (TextView) ViewBindings.findChildViewById(view, R.id.myAccountTabUnresolvedButton);
                if (unresolvedButton != null) {
                    // The first and third arguments are the same root view, as root and as tab
                    // panel.
                    return new NewMyAccountTabPanelBinding(tabPanel, allButton, tabPanel, resolvedButton, unresolvedButton);
                }
            }
        }
        // Reports the resource name of whichever button lookup failed last, as held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
