/*
 * Shows tickets grouped under date headers. Callers fill ecouponList, and onRefreshData sorts it
 * newest first. It then rebuilds the displayed list, inserting a TicketSectionItem header before
 * each run of tickets from a new day. removeItem deletes a ticket and rebuilds the headers
 * straight into mData, then refreshes this view and the owning fragment. isEcoupon only chooses
 * the header layout.
 */
package cz.teldedex.sts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityAdapter;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.base.LibActivity;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.TicketItem;
import cz.teldedex.lib.util.DateTime;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.holder.MyAccountItemHolder;
import cz.teldedex.sts.holder.MyAccountPanelHolder;
import cz.teldedex.sts.holder.MyAccountSectHolder;
import cz.teldedex.sts.model.TicketSectionItem;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class ECouponListAdapter extends EntityAdapter {

    /**
     * Source list of tickets; the displayed rows, with headers added, are derived from it on each
     * rebuild.
     */
    public final EntityList<EntityItem> ecouponList = new EntityList<>();
    private final AppFragment mFragment;
    /**
     * dateOnlyFormat renders header text, format parses TicketItem.date for sorting and grouping,
     * and formatWithMilli parses fullDate to break ties.
     */
    private final SimpleDateFormat dateOnlyFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
    private final SimpleDateFormat format = new SimpleDateFormat("d.M.yyyy HH:mm", Locale.US);
    private final SimpleDateFormat formatWithMilli = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SECT = 1;
    private static final int TYPE_COUNT = 2;
    private boolean isEcoupon;

    public ECouponListAdapter(AppFragment fragment, boolean isEcoupon) {
        super(App.screen);
        mFragment = fragment;
        this.isEcoupon = isEcoupon;
    }


    @Override
    protected ViewHolder<?> onCreateView(LibActivity _activity, LayoutInflater inflater, int viewType, int index, ViewGroup parent) {
        ViewHolder<?> viewHolder = null;

        if (viewType == TYPE_ITEM) {
            View view = inflater.inflate(R.layout._new_watched_betslip_item, parent, false);
            // Item holders get a back reference to this adapter.
            viewHolder = new MyAccountItemHolder(view, null, true, true);
            ((MyAccountItemHolder) viewHolder).mECouponAdapter = this;
        }

        if (viewType == TYPE_SECT) {
            int res = R.layout._new_watched_betslip_list_sect;
            if (isEcoupon) {
                res = R.layout._new_watched_ecoupon_list_sect;
            }
            View view = inflater.inflate(res, parent, false);
            viewHolder = new MyAccountSectHolder(view, true, true);
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        EntityItem item = getItem(position);
        // Any row that is not a TicketItem, such as a section header, uses the section view type.
        if (item instanceof TicketItem) {
            return TYPE_ITEM;
        } else {
            return TYPE_SECT;
        }
    }

    @Override
    protected boolean onRefreshData(EntityList<EntityItem> resultList) {
        // The source list is sorted before sections are built because refreshSection adds a header
        // whenever the day changes, which needs same-day tickets to sit together.
        sortCacheByDate(ecouponList);
        refreshSection(resultList);
        return true;
    }

    public void removeItem(final int position) {
        // position indexes the displayed rows, headers included. The item found there is removed
        // from ecouponList, and the display is rebuilt without re-sorting.
        EntityItem item = mData.get(position);
        if (item != null) {
            mData.clear();
            ecouponList.remove(item);
            refreshSection(mData);
            refreshView();
            if (mFragment != null) {
                mFragment.onRefreshView();
            }
        }
    }

    /**
     * Adds a header when a ticket's day differs from the previous ticket's. Example: tickets from
     * day A, day A, day B give header A, ticket, ticket, header B, ticket.
     */
    void refreshSection(EntityList<EntityItem> resultList) {
        Date lastSect = null;
        for (EntityItem item: ecouponList) {
            Date dateItem = getDate(item);
            if (!DateTime.equalsDay(lastSect, dateItem)) {
                TicketSectionItem sectItem = new TicketSectionItem(MyAccountPanelHolder.TYPE_RESOLVED, dateOnlyFormat.format(dateItem));
                resultList.add(sectItem);
            }
            resultList.add(item);
            lastSect = dateItem;
        }
    }

    /**
     * Two tickets are ordered by date descending. When their minute-precision dates print the
     * same, fullDate decides, also descending. If those are still equal, or either item is not a
     * TicketItem, ids are compared ascending.
     */
    void sortCacheByDate(EntityList<EntityItem> cacheList) {
        Collections.sort(cacheList, new Comparator<EntityItem>() {
            @Override
            public int compare(EntityItem o1, EntityItem o2) {
                if (o1 instanceof TicketItem && o2 instanceof TicketItem) {
                    Date date1 = getDate(o1);
                    Date date2 = getDate(o2);

                    if (!date1.toString().equals(date2.toString())) {
                        return date1.compareTo(date2) * -1;
                    } else {
                        Date date1Msec = getDateWithMillisec(o1);
                        Date date2Msec = getDateWithMillisec(o2);

                        if (!date1Msec.toString().equals(date2Msec.toString())) {
                            return date1Msec.compareTo(date2Msec) * -1;
                        }
                    }
                }

                return Func.compare(o1.id, o2.id);
            }
        });
    }

    Date getDateWithMillisec(EntityItem item) {
        Date dateForSort = null;
        try {
            TicketItem ticketItem = (TicketItem) item;
            dateForSort = formatWithMilli.parse(ticketItem.fullDate);
        } catch (Exception e) {
        }

        // An unparseable or missing fullDate, or a non-ticket item, falls back to new Date() at
        // the time of the call.
        return dateForSort == null ? new Date() : dateForSort;
    }

    Date getDate(EntityItem item) {
        Date dateForSort = null;
        try {
            TicketItem ticketItem = (TicketItem) item;
            dateForSort = format.parse(ticketItem.date);
        } catch (Exception e) {
        }

        // The same fallback to the current time applies here, so such a ticket is also placed
        // under the header for the current day.
        return dateForSort == null ? new Date() : dateForSort;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }
}
