/*
 * Binds the refreshable account panel: a UIListView, an EmptyTicketsView, a progress layout and a
 * SwipeRefreshLayout, with the RelativeLayout root stored both as root and as myAccountPanel.
 * inflate builds the layout and passes its root to bind. bind looks the four children up in order
 * and either returns a binding or throws naming the first one not found. Callers get non-null
 * references to all five views or no binding at all.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.gui.myBets.EmptyTicketsView;
import cz.teldedex.sts.ui.UIListView;

public final class NewMyAccountPanelRefreshBinding implements ViewBinding {
    public final UIListView dataListView;
    /**
     * Typed as the project's EmptyTicketsView, so the view under empty_compose_view must be that
     * class or the cast in bind throws.
     */
    public final EmptyTicketsView emptyComposeView;
    public final LinearLayout layoutProgress;
    public final SwipeRefreshLayout layoutSwipeRefresh;
    public final RelativeLayout myAccountPanel;
    /**
     * Same object as myAccountPanel, because bind passes the root view for both.
     */
    private final RelativeLayout rootView;

    private NewMyAccountPanelRefreshBinding(RelativeLayout rootView, UIListView dataListView, EmptyTicketsView emptyComposeView, LinearLayout layoutProgress, SwipeRefreshLayout layoutSwipeRefresh, RelativeLayout myAccountPanel) {
        this.rootView = rootView;
        this.dataListView = dataListView;
        this.emptyComposeView = emptyComposeView;
        this.layoutProgress = layoutProgress;
        this.layoutSwipeRefresh = layoutSwipeRefresh;
        this.myAccountPanel = myAccountPanel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static NewMyAccountPanelRefreshBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * A non-null viewGroup is needed whenever attachToParent is true, since addView is called on
     * it.
     */
    public static NewMyAccountPanelRefreshBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the returned view is the panel root and not viewGroup; this
        // keeps the cast in bind valid.
        View view = layoutInflater.inflate(R.layout._new_my_account_panel_refresh, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static NewMyAccountPanelRefreshBinding bind(View view) {
        // id is set before each lookup. If the list, empty view and progress layout exist but
        // layout_swipe_refresh does not, id names layout_swipe_refresh at the throw.
        int id = R.id.dataListView;
        UIListView listView = (UIListView) ViewBindings.findChildViewById(view, R.id.dataListView);
        if (listView != null) {
            id = R.id.empty_compose_view;
            EmptyTicketsView emptyView = (EmptyTicketsView) ViewBindings.findChildViewById(view, R.id.empty_compose_view);
            if (emptyView != null) {
                id = R.id.layout_progress;
                LinearLayout progressLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_progress);
                if (progressLayout != null) {
                    id = R.id.layout_swipe_refresh;
                    // This is the last of the four required children; only after it is found does
                    // the root get cast to RelativeLayout.
                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.layout_swipe_refresh);
                    if (swipeRefresh != null) {
                        // the root view doubles as the panel
                        return new NewMyAccountPanelRefreshBinding((RelativeLayout) view, listView, emptyView, progressLayout, swipeRefresh, (RelativeLayout) view);
                    }
                }
            }
        }
        // The single failure exit for all four lookups, reporting the full resource name held in
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
