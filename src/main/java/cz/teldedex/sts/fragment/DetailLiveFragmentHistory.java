/*
 * Shows the event history of a live match as a list, with two buttons that jump to its top and
 * bottom. Reloading goes through the base class's action mechanism: a view refresh or either
 * live-detail app event starts EVENT_LOAD_DATA, onActionExec refreshes the adapter's data and
 * onActionFinish redraws it. The scroll buttons' icons switch between enabled and disabled from
 * the list's first and last visible positions, recomputed on every scroll callback and after every
 * button click. All of this relies on onCreateView having built the adapter, list and buttons
 * first.
 */
package cz.teldedex.sts.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;

import cz.teldedex.lib.Dev;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.lib.ui.UIListView;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.adapter.EventListAdapter;
import cz.teldedex.sts.base.TabFragment;

public class DetailLiveFragmentHistory extends TabFragment implements View.OnClickListener, AbsListView.OnScrollListener
{
    /**
     * Set only by the one-argument constructor; the no-argument constructor and newInstance leave
     * it null.
     */
    public MatchItem            mMatchItem      = null;
    UIListView                  pEventList = null;
    EventListAdapter pEventAdapter = null;
    ImageButton scrollTopButton;
    ImageButton scrollDownButton;

    /**
     * A null match is logged as an error, but the fragment is still built.
     */
    public DetailLiveFragmentHistory(MatchItem iMatchItem)
    {
        super();

        mMatchItem = iMatchItem;

        if (mMatchItem == null)
            Dev.log.err(this, "neni nastaven Live zapas pro fragment");
    }

    public DetailLiveFragmentHistory()
    {
        super();
        mMatchItem = null;
    }

    /**
     * Uses the no-argument constructor with an empty bundle, so mMatchItem stays null.
     */
    public static final DetailLiveFragmentHistory newInstance()
    {
        Bundle bundle = new Bundle();
        DetailLiveFragmentHistory fragment = new DetailLiveFragmentHistory();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayerId() { return R.layout.detail_live_fragment_history; }

    @Override
    protected void onCreateView()
    {
        pEventAdapter = new EventListAdapter(this);
        pEventList = (UIListView)findView(R.id.event_list);
        pEventList.setAdapter(pEventAdapter);
        // Registering this fragment as scroll listener is what keeps the button icons in step with
        // the list's position.
        pEventList.setOnScrollListener(this);

        scrollTopButton = (ImageButton)findView(R.id.scrollTopButton);
        scrollTopButton.setOnClickListener(this);

        scrollDownButton = (ImageButton)findView(R.id.scrollDownButton);
        scrollDownButton.setOnClickListener(this);
    }

    @Override
    public void onAppEvent (int iKind)
    {
        super.onAppEvent(iKind);

        // Both live-detail events lead to the same reload as a manual refresh.
        if (iKind == Const.Event.LIVE_DETAIL_FINISH) startAction(Const.action.EVENT_LOAD_DATA);

        if (iKind == Const.Event.LIVE_NOTIFY_DETAIL_FINISH) startAction(Const.action.EVENT_LOAD_DATA);
    }

    @Override
    public void onRefreshView()
    {
        super.onRefreshView();

        startAction(Const.action.EVENT_LOAD_DATA);
    }

    @Override
    protected void onActionExec(int iActionId)
    {
        super.onActionExec(iActionId);

        // New data is fetched when the action executes, and the list is redrawn only in
        // onActionFinish, after that step.
        if (iActionId == Const.action.EVENT_LOAD_DATA) pEventAdapter.refreshData();
    }

    @Override
    protected void onActionFinish(int iActionId)
    {
        super.onActionFinish(iActionId);

        if (iActionId == Const.action.EVENT_LOAD_DATA) pEventAdapter.refreshView();
    }

    @Override
    public void onClick(View v) {

        if (v == scrollTopButton) {
            CrashlyticsHelper.INSTANCE.buttonClicked("TutorialVsportDialog_scrollTopButton");
            pEventList.setSelection(0);
        }
        if (v == scrollDownButton) {
            CrashlyticsHelper.INSTANCE.buttonClicked("TutorialVsportDialog_scrollDownButton");
            // Passes the item count, one past the last index; with 10 rows this asks for position
            // 10 while the last row is 9.
            pEventList.setSelection(pEventList.getCount());
        }

        // Icons are refreshed right after the jump rather than waiting for the next scroll
        // callback.
        updateScrollButtonsIcons();
    }

    public void updateScrollButtonsIcons() {
        // onScroll can call this before onCreateView has assigned the buttons. The list and
        // adapter are assigned before the buttons there, so once both buttons exist, the later
        // calls have their objects.
        if (scrollTopButton == null) return;
        if (scrollDownButton == null) return;

        {

            if (pEventList.getFirstVisiblePosition() == 0) {
                scrollTopButton.setImageDrawable(contentView.getResources().getDrawable(R.drawable.icon_scroll_up_disable));
            } else {
                scrollTopButton.setImageDrawable(contentView.getResources().getDrawable(R.drawable.icon_scroll_up_enable));
            }
            // Down is shown disabled when the last visible row is the adapter's last item; with 5
            // items that is position 4.
            if (pEventList.getLastVisiblePosition() == pEventAdapter.getCount() - 1) {
                scrollDownButton.setImageDrawable(contentView.getResources().getDrawable(R.drawable.icon_scroll_down_disable));

            } else {
                scrollDownButton.setImageDrawable(contentView.getResources().getDrawable(R.drawable.icon_scroll_down_enable));
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        updateScrollButtonsIcons();
    }
}
