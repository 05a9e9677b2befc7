/*
 * Binds the account panel, which has a UIListView for data and a progress layout. The
 * RelativeLayout root is stored both as the root and as myAccountPanel. inflate builds the panel
 * layout and passes its root to bind. bind checks the two children in order and returns a binding,
 * or throws naming the missing one.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.UIListView;

public final class NewMyAccountPanelBinding implements ViewBinding {
    public final UIListView dataListView;
    public final LinearLayout layoutProgress;
    public final RelativeLayout myAccountPanel;
    /**
     * Same object as myAccountPanel; both are set from the view passed to bind.
     */
    private final RelativeLayout rootView;

    private NewMyAccountPanelBinding(RelativeLayout rootView, UIListView dataListView, LinearLayout layoutProgress, RelativeLayout myAccountPanel) {
        this.rootView = rootView;
        this.dataListView = dataListView;
        this.layoutProgress = layoutProgress;
        this.myAccountPanel = myAccountPanel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static NewMyAccountPanelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true requires a non-null viewGroup, since addView is called on it.
     */
    public static NewMyAccountPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the panel root, which bind
        // needs in order to cast it to RelativeLayout.
        View view = layoutInflater.inflate(R.layout._new_my_account_panel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static NewMyAccountPanelBinding bind(View view) {
        // id tracks the current lookup. If the list view is found but layout_progress is not, the
        // exception names layout_progress.
        int id = R.id.dataListView;
        UIListView listView = (UIListView) ViewBindings.findChildViewById(view, R.id.dataListView);
        if (listView != null) {
            id = R.id.layout_progress;
            LinearLayout progressLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_progress);
            // Both children exist here, and the root must be a RelativeLayout or the cast throws.
            if (progressLayout != null) {
                // the root view doubles as the panel
                return new NewMyAccountPanelBinding((RelativeLayout) view, listView, progressLayout, (RelativeLayout) view);
            }
        }
        // A NullPointerException whose message holds the resource name of the first missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
