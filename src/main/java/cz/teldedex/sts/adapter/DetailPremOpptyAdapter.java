/*
 * Builds the expandable odds list for a pre-match detail, starting with a main group that holds
 * the match's main opportunity. That opportunity comes from App.server.prem.matchDetail when its
 * odds are not empty, and from matchItem otherwise. Groups built from the detail's unlocked
 * opportunities follow, with neighbours that share a full name merged. Only the first five of
 * those groups start open. Each group's items are sorted either by handicap value or, for
 * player-type groups, by home side and odd value.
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
import cz.teldedex.lib.model.MatchDetail;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.OpptyItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.fragment.DetailPremFragment;
import cz.teldedex.sts.holder.PrematchDetailBundleHolder;
import cz.teldedex.sts.holder.PrematchDetailOddsHolder;
import cz.teldedex.sts.vsport.VsportFragment;

import java.util.Collections;

public class DetailPremOpptyAdapter extends EntityExpandAdapter {
    public static final int BULDER_BUNDLE_ITEM = 1;
    static final int HOLDER_VIEW_TYPE_OPPTY_ITEM = 0;
    /**
     * A single child view type; getChildType returns 0 only for viewType 6 items.
     */
    static final int HOLDER_VIEW_TYPE_COUNT = 1;
    /**
     * Set by the caller; it is read when the detail is missing or has an empty main opportunity,
     * and for the holder's eSport flag.
     */
    public MatchItem matchItem = null;
    ExpandableListView mListView;

    public DetailPremOpptyAdapter(DetailPremFragment fragment, ExpandableListView listView) {
        super(fragment.getLibActivity());
        mListView = listView;
    }

    /**
     * Like the other constructor, it uses the fragment only for its activity and keeps just the
     * list view.
     */
    public DetailPremOpptyAdapter(VsportFragment fragment, ExpandableListView listView) {
        super(fragment.getLibActivity());
        this.mListView = listView;
    }

    @Override
    protected boolean onRefreshData(EntityExpandList<EntityExpandItem> resultList) {
        MatchDetail matchDetail = App.server.prem.matchDetail;
        String sGroupName = "";
        EntityExpandItem group = null;
        int groupCount = 0;
        EntityExpandItem itemMain = new EntityExpandItem();
        itemMain.id = 1;
        itemMain.isOpen = true;

        // matchItem must be set when the detail is missing or its main opportunity has no odds,
        // because its mainOppty is used instead.
        if (matchDetail == null || matchDetail.mainOppty.odds.isEmpty()) {
            itemMain.child = matchItem.mainOppty;
            itemMain.items.add(matchItem.mainOppty);
        } else {
            itemMain.child = matchDetail.mainOppty;
            itemMain.items.add(matchDetail.mainOppty);
        }

        resultList.add(itemMain);

        if (matchDetail != null) {
            for (OpptyItem oppty: matchDetail.opptys) {

                // A locked opportunity is skipped before sGroupName is updated, so same-named
                // opportunities on either side of it still merge into one group.
                if (oppty.isLock()) {
                    continue;
                }

                if (Func.isEquals(oppty.getFullName(), sGroupName) && group != null) {
                    group.items.add(oppty);
                } else {
                    // groupCount counts only groups added here, not the main group. Example: with
                    // seven distinct names, the main group and five groups start open and the last
                    // two start closed.
                    group = getExpandItem(oppty, groupCount < 5);
                    resultList.add(group);
                    groupCount++;
                }

                sGroupName = oppty.getFullName();
            }

            // The loop covers the main group too, so its single item is also sorted.
            for(EntityExpandItem parent: resultList) {
                OpptyItem oppty = (OpptyItem)parent.child;
                // Non-player groups get only the handicap sort; player groups skip it and use the
                // home-side sort below instead.
                if (!oppty.isTypeGamer) {
                    //řazení hendikepů
                    Collections.sort(parent.items, (object1, object2) -> {
                        OpptyItem item1 = (OpptyItem)object1;
                        OpptyItem item2 = (OpptyItem)object2;

                        return Func.compare(item1.handicapValue, item2.handicapValue);
                    });
                    continue;
                }

                // Items with equal isAllOddsHome are ordered by getOddValueForSort, otherwise by
                // the boolean comparison.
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
        }

        // When the detail adds no groups, the main group alone is flagged isAlone.
        if (resultList.size() == 1) {
            resultList.get(0).isAlone = true;
        }
        return true;
    }

    private EntityExpandItem getExpandItem(OpptyItem opptyItem, boolean isOpen) {
        EntityExpandItem item = new EntityExpandItem();
        item.id = 1;
        item.isOpen = isOpen;
        item.child = opptyItem;
        item.items.add(opptyItem);
        return item;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        EntityItem item = getChild(groupPosition, childPosition);
        // Only viewType 6 maps to a holder type; any other value yields -1.
        if(item.viewType == 6) {
            return HOLDER_VIEW_TYPE_OPPTY_ITEM;
        } else {
            return -1;
        }
    }

    @Override
    protected ViewHolder<?> onCreateGroup(int groupPosition, EntityExpandItem item, ViewGroup parent) {
        int res = R.layout._new_detail_match_bundle;
        // The layout and eSport flag come from the group's own opportunity's match, which counts
        // as non-eSport when that match is null.
        if (item.child != null && ((OpptyItem)item.child).match != null && ((OpptyItem)item.child).match.isEsport()) {
            res = R.layout._new_detail_esport_bundle;
        }
        View view = inflater.inflate(res, parent, false);
        return new PrematchDetailBundleHolder(view, ((OpptyItem)item.child).match != null && ((OpptyItem)item.child).match.isEsport());
    }

    @Override
    protected ViewHolder<?> onCreateView(int viewType, EntityItem item, ViewGroup viewGroup) {
        ViewHolder<OpptyItem> viewHolder = null;
        int res = R.layout._new_detail_prem_odds;
        // The layout reads the row's own match, while the holder's eSport flag reads matchItem;
        // both are dereferenced here.
        if (((OpptyItem)item).match.isEsport()) {
            res = R.layout._new_detail_esport_odds;
        }

        if(viewType == HOLDER_VIEW_TYPE_OPPTY_ITEM) {
            View view = inflater.inflate(res, viewGroup, false);
            viewHolder = new PrematchDetailOddsHolder(view, inflater, this, mListView, matchItem.isEsport());
        }

        return viewHolder;
    }

    @Override
    public int getChildTypeCount() {
        return HOLDER_VIEW_TYPE_COUNT;
    }
}
