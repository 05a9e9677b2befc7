/*
 * Builds the expandable list of odds for a live match detail from the bundle currently selected in
 * the fragment. onRefreshData walks that bundle's opportunities and merges neighbouring visible
 * ones that share a full name into one group. It then sorts the groups by bundle order and order,
 * and sorts the items inside each group. When no group results, it adds a single placeholder group
 * that carries a message. It calls mFragment.showList only when the list switches between that
 * placeholder and real groups. The item viewType values 6 and 14 select between the odds holder
 * and the text holder.
 */
package cz.teldedex.sts.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityExpandAdapter;
import cz.teldedex.lib.base.EntityExpandItem;
import cz.teldedex.lib.base.EntityExpandList;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.BundleItem;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.OpptyItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.fragment.DetailLiveFragment;
import cz.teldedex.sts.holder.PrematchDetailBundleHolder;
import cz.teldedex.sts.holder.PrematchDetailEmptyHolder;
import cz.teldedex.sts.holder.PrematchDetailOddsHolder;

import java.util.Collections;

public class DetailLiveOpptyAdapter extends EntityExpandAdapter {
    public static final int BULDER_BUNDLE_ITEM = 1;
    /**
     * Child view type indices returned by getChildType; the count below must match the number of
     * distinct indices returned.
     */
    static final int HOLDER_VIEW_TYPE_OPPTY_ITEM = 0;
    static final int HOLDER_VIEW_TYPE_TEXT_ITEM = 1;
    static final int HOLDER_VIEW_TYPE_COUNT = 2;
    public MatchItem matchItem = null;
    ExpandableListView mListView;
    /**
     * Remembers whether the last refresh produced the placeholder, so showList is called only when
     * the state changes.
     */
    private boolean isAdapterEmpty = false;

    private DetailLiveFragment mFragment;

    public DetailLiveOpptyAdapter(DetailLiveFragment fragment, ExpandableListView listView) {
        super(fragment.getLibActivity());
        mFragment = fragment;
        mListView = listView;
    }

    @Override
    protected boolean onRefreshData(EntityExpandList<EntityExpandItem> resultList) {
        // Without live match detail the refresh returns true at once and does not clear
        // resultList.
        if (App.server.live.matchDetail == null) {
            return true;
        }
        resultList.clear();
        // sGroupName and group carry the previous visible opportunity across iterations, so only
        // neighbours merge: names A, B, A give three groups, not two.
        String sGroupName = "";
        EntityExpandItem group = null;

        BundleItem bundle = mFragment.bundleList.getId(mFragment.bundleSelectedId);
        // With no selected bundle, no match, or displayType 2, no groups are built and the
        // placeholder below is used instead.
        if (bundle == null || matchItem == null || matchItem.displayType == 2) {

        } else {
            for (OpptyItem oppty: bundle.opptys) {
                // Every opportunity of the bundle is tagged viewType 6, which getChildType maps to
                // the odds row, before its visibility is checked.
                oppty.viewType = 6;

                if (oppty.isShow()) {
                    if (Func.isEquals(oppty.getFullName(), sGroupName) && group != null) {
                        group.items.add(oppty);
                        // isMultiOppty marks a group that received more than one opportunity.
                        group.isMultiOppty = true;
                    } else {
                        group = getExpandItem(oppty, true);
                        resultList.add(group);
                    }

                    sGroupName = oppty.getFullName();
                }
            }
        }

        // Checked before the placeholder is added; the placeholder branch sets isAlone itself.
        if (resultList.size() == 1) {
            resultList.get(0).isAlone = true;
        }

        // Groups are compared by bundleOrder, then order, both read from each group's child. An
        // opportunity named "mecz" gets order Integer.MIN_VALUE written into the model during
        // comparison. Example: "mecz" with bundleOrder 1 and order 5 against bundleOrder 1 and
        // order 2 compares MIN_VALUE with 2, so it goes first.
        Collections.sort(resultList, (object1, object2) -> {
            OpptyItem item1 = (OpptyItem)object1.child;
            OpptyItem item2 = (OpptyItem)object2.child;

            if (item1.name.equals("mecz")) {
                item1.order = Integer.MIN_VALUE;
            }

            if (item2.name.equals("mecz")) {
                item2.order = Integer.MIN_VALUE;
            }

            if (item1.bundleOrder != item2.bundleOrder) {
                return Func.compare(item1.bundleOrder, item2.bundleOrder);
            } else {
                if (item1.order != item2.order) {
                    return Func.compare(item1.order, item2.order);
                } else {
                    return 0;
                }
            }
        });

        // Every group is first sorted by handicapValue; player-type groups are then sorted again
        // below, and because Collections.sort is stable, ties in that second sort keep their
        // handicap order.
        for(EntityExpandItem parent: resultList) {
            OpptyItem oppty = (OpptyItem)parent.child;

            //řazení hendikepů
            Collections.sort(parent.items, (object1, object2) -> {
                OpptyItem item1 = (OpptyItem)object1;
                OpptyItem item2 = (OpptyItem)object2;
                return Func.compare(item1.handicapValue, item2.handicapValue);
            });
            if (!oppty.isTypeGamer) {
                continue;
            }

            // Items whose isAllOddsHome flags match are ordered by getOddValueForSort; otherwise
            // the boolean comparison decides which side comes first.
            Collections.sort(parent.items, (object1, object2) -> {
                OpptyItem item1 = (OpptyItem)object1;
                OpptyItem item2 = (OpptyItem)object2;
                boolean isHomeTeam1 = item1.isAllOddsHome();
                boolean isHomeTeam2 = item2.isAllOddsHome();

                if (isHomeTeam1 == isHomeTeam2) { //pokud jsou stejnz - řadím dle stejnz value
                    return Func.compare(item1.getOddValueForSort(), item2.getOddValueForSort());
                } else { //jinak řadím dle home
                    return Func.compare(isHomeTeam1, isHomeTeam2);
                }
            });
        }

        if (resultList.isEmpty()) { //pokud je seznam prazdny
            // The placeholder is an empty OpptyItem with viewType 14, which getChildType maps to
            // the text row.
            OpptyItem oppty = new OpptyItem();
            getEmptyListString(oppty);

            oppty.viewType = 14;
            resultList.add(getExpandItem(oppty, true));
            resultList.get(0).isAlone = true;

            // showList(true) runs only on the switch into the empty state, not on every empty
            // refresh.
            if (!isAdapterEmpty) {
                isAdapterEmpty = true;
                mFragment.showList(true);
            }
        } else {
            for (EntityExpandItem item: resultList) {
                // Every real group is reopened on each refresh, whatever the user collapsed.
                item.isOpen = true;
            }

            if (isAdapterEmpty) {
                isAdapterEmpty = false;
                mFragment.showList(false);
            }
        }
        return true;
    }

    /**
     * Chooses the placeholder message. displayType 0 gives the pre-match text plus
     * dateStart.getTime(). displayType 2 gives the ended text with an empty note. Anything else,
     * including a null matchItem, gives the not-available text. The main text goes into
     * allowCombination and the note into opptyNote.
     */
    private void getEmptyListString(OpptyItem oppty) {
        String text;
        String textNote;

        if (matchItem != null && matchItem.displayType == 0) {
            text = App.getStringRes(R.string.oppty_empty_pre) + " " + matchItem.dateStart.getTime();
            textNote = App.getStringRes(R.string.try_bet_later);
        } else if (matchItem != null && matchItem.displayType == 2) {
            text = App.getStringRes(R.string.oppty_empty_end);
            textNote = "";
        } else {
            text = App.getStringRes(R.string.odd_not_available);
            textNote = App.getStringRes(R.string.try_bet_later);
        }

        oppty.opptyNote = textNote;
        oppty.allowCombination = text;
        return;
    }

    /**
     * Wraps one opportunity as a new group whose child is also its first item; every group gets id
     * 1.
     */
    private EntityExpandItem getExpandItem(OpptyItem oppty, boolean isOpen) {
        EntityExpandItem item = new EntityExpandItem();
        item.id = 1;
        item.isOpen = isOpen;
        item.child = oppty;
        item.items.add(oppty);
        return item;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        EntityItem item = getChild(groupPosition, childPosition);
        // viewType 6 is set on real odds rows in onRefreshData; any other value, such as the
        // placeholder's 14, uses the text row.
        if(item.viewType == 6) {
            return HOLDER_VIEW_TYPE_OPPTY_ITEM;
        } else {
            return HOLDER_VIEW_TYPE_TEXT_ITEM;
        }
    }

    @Override
    protected ViewHolder<?> onCreateGroup(int groupPosition, EntityExpandItem item, ViewGroup parent) {
        // Dereferences matchItem, so it must be set before rows are created; eSport matches use
        // their own group layout and pass the flag to the holder.
        int res = R.layout._new_detail_match_bundle;
        if (matchItem.isEsport()) {
            res = R.layout._new_detail_esport_bundle;
        }
        View view = inflater.inflate(res, parent, false);
        return new PrematchDetailBundleHolder(view, matchItem.isEsport());
    }

    @Override
    protected ViewHolder<?> onCreateView(int viewType, EntityItem item, ViewGroup viewGroup) {
        ViewHolder<OpptyItem> viewHolder = null;
        View view = null;
        if(viewType == HOLDER_VIEW_TYPE_OPPTY_ITEM) {
            int res = R.layout._new_detail_prem_odds;
            if (matchItem.isEsport()) {
                res = R.layout._new_detail_esport_odds;
            }
            view = inflater.inflate(res, viewGroup, false);
            // The odds holder receives this adapter and the list view along with the eSport flag.
            viewHolder = new PrematchDetailOddsHolder(view, inflater, this, mListView, matchItem.isEsport());
        }

        if(viewType == HOLDER_VIEW_TYPE_TEXT_ITEM) {
            view = inflater.inflate(R.layout._new_detail_prem_empty, viewGroup, false);
            viewHolder = new PrematchDetailEmptyHolder(view);
        }

        return viewHolder;
    }

    @Override
    public int getChildTypeCount() {
        return HOLDER_VIEW_TYPE_COUNT;
    }
}
