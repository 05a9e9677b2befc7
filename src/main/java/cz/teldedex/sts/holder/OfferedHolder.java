/*
 * Shows a list of recommended leagues and opens one when tapped. refreshData builds a new adapter
 * from offered entries; its onRefreshData parses each id, looks the league up in prematch data,
 * retitles valid hits and stores them in leagueItems. That list backs both the rows and the click
 * lookup. refreshView attaches the adapter and hides the whole section when no league was
 * resolved.
 */
package cz.teldedex.sts.holder;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cz.teldedex.lib.base.EntityAdapter;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.base.LibActivity;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.lib.model.LeagueList;
import cz.teldedex.lib.model.OfferedInfo;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.fragment.LeagueDetailFragment;
import cz.teldedex.sts.tool.tracking.OldTrackTool;

import java.util.ArrayList;

public class OfferedHolder extends UIHolder implements AdapterView.OnItemClickListener  {
        private Adapter mAdapter;

        private LeagueList leagueItems = new LeagueList();

        private ListView listView;

        public OfferedHolder(View view) {
            this.contentView = view;
            listView = (ListView) findView(R.id.list_offered);
        }

        /**
         * A fresh adapter is made each call; leagueItems is replaced inside onRefreshData, and the
         * list is attached only by refreshView.
         */
        public void refreshData(ArrayList<OfferedInfo.OfferedInfoItem> items) {
            mAdapter = new Adapter(items);
            mAdapter.refreshData();
        }

        @Override
        public void refreshView() {
            super.refreshView();
            if (mAdapter != null) {
                listView.setAdapter(mAdapter);
                listView.setOnItemClickListener(this);
                mAdapter.refreshView();
            }
            // Visibility follows leagueItems, not the adapter, so before any refreshData the
            // section stays hidden.
            if(leagueItems.isEmpty()){
                contentView.setVisibility(View.GONE);
            } else {
                contentView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent,  View view, int position, long id) {

            // Position indexes leagueItems directly, which works because onRefreshData adds the
            // rows in that same order.
            LeagueItem leagueItem = leagueItems.get(position);

            if (leagueItem != null) {
                App.screen.contentAdd(LeagueDetailFragment.class, leagueItem);
                OldTrackTool.sendEventGA("POLECANE: "+leagueItem.title);
            }
            refreshView();
        }

        class OfferedItemHolder extends ViewHolder<LeagueItem> {

            private TextView  textTittle;
            private ImageView imageIcon;
            private View      list_separ;

            public OfferedItemHolder(View view) {
                this.contentView = view;
                textTittle = (TextView) findView(R.id.text_offered_item);
                imageIcon = (ImageView) findView(R.id.image_offered_item);
                list_separ = findView(R.id.list_separ);

                // Kiosk mode sets the title size in pixels from a dimension resource.
                if(App.envrs.isKioskMode) {
                    textTittle.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.getDimenRes(R.dimen._new_text_15));
                }
            }

            @Override
            public void fillView(LeagueItem item, int position) {
                textTittle.setText(item.title);

                item.region.sport.setNewIcon(imageIcon, App.getColorRes(R.color._new_white));

                if (list_separ != null) {
                    // Hides the separator after the last row: with 3 rows, position 2 gives 3 < 3
                    // false, so it is GONE.
                    list_separ.setVisibility(position + 1 < mAdapter.size() ? View.VISIBLE : View.GONE);
                }
            }
        }

        class Adapter extends EntityAdapter {

            private ArrayList<OfferedInfo.OfferedInfoItem> items;

            public Adapter(ArrayList<OfferedInfo.OfferedInfoItem> items) {
                super(App.screen);
                this.items = items;
            }

            @Override
            protected ViewHolder<?> onCreateView(LibActivity context, LayoutInflater inflater, int groupPosition, int layout, ViewGroup parent) {
                View view = inflater.inflate(R.layout._new_offered_item_layout, parent, false);
                return new OfferedItemHolder(view);
            }

            @Override
            protected boolean onRefreshData(EntityList<EntityItem> itemList) {
                itemList.clear();
                leagueItems = new LeagueList();
                for (OfferedInfo.OfferedInfoItem item : items) {
                    // A missing or non-numeric id leaves 0, so the entry is skipped.
                    int id = 0;

                    try {
                        id = Integer.parseInt(item.id);
                    } catch (NumberFormatException ignore) {
                    }

                    if (id != 0) {
                        LeagueItem pos = App.server.prem.selectLeague(id);

                        // Entries whose league is not found, or that are not valid, are dropped;
                        // hits take the offered title before being listed.
                        if (pos != null) {
                            if (item.isValid()) {
                                pos.title = item.tittle;
                                leagueItems.add(pos);
                            }
                        }
                    }

                }
                itemList.addAll(leagueItems);
                return true;
            }

            /**
             * Row count of the adapter data, used by the row holders for the last-row check.
             */
            int size() {
                return mData.size();
            }
        }
}
