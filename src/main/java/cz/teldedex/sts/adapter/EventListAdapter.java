/*
 * Lists the events of the live match detail for a history fragment. It fills the list only when
 * App.server.live.matchDetail exists and belongs to the fragment's match. Otherwise onRefreshData
 * returns false.
 */
package cz.teldedex.sts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.teldedex.lib.base.EntityAdapter;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.base.LibActivity;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.EventItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.fragment.DetailLiveFragmentHistory;
import cz.teldedex.sts.holder.EventItemHolder;

public class EventListAdapter extends EntityAdapter {
    DetailLiveFragmentHistory mFragment;
    public EventListAdapter(DetailLiveFragmentHistory fragment) {
        super(fragment.getLibActivity());
        mFragment = fragment;
    }

    @Override
    protected boolean onRefreshData(EntityList<EntityItem> resultList) {
        if (App.server.live.matchDetail == null) {
            return false;
        }

        // Compared by reference, so a detail for a different MatchItem instance is rejected even
        // if it describes the same match.
        if (App.server.live.matchDetail.parent != mFragment.mMatchItem) {
            return false;
        }

        for (EventItem evItem: App.server.live.matchDetail.events) {
            // Keeps rows with viewType 14 and events that are active with a positive sportEvent.
            if (evItem.viewType == 14 || (evItem.active && evItem.sportEvent > 0)) {
                resultList.add(evItem);
            }
        }
        return true;
    }

    @Override
    protected ViewHolder<?> onCreateView(LibActivity _activity, LayoutInflater inflater, int viewType, int index, ViewGroup parent) {
        // Every event uses the same row layout and holder.
        View view = inflater.inflate(R.layout.event_item, parent, false);
        return new EventItemHolder(view, inflater, this);
    }
}
