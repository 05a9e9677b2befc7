/*
 * Loads the pre-match matches of one league for the selected date and, when every loaded match is
 * an outright, sorts them. The date comes from TopTimeFilter when the hybrid dashboard is allowed,
 * and from the bottom navigation otherwise. Nothing is loaded while the bottom navigation is in
 * live mode. While scanning the results, the refresh also sets opptyTypeName and sideBetsCount.
 */
package cz.teldedex.sts.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.teldedex.lib.Dev;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityAdapter;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.base.LibActivity;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.OpptyFilterItem;
import cz.teldedex.lib.util.DateTime;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.fragment.LeagueDetailFragment;
import cz.teldedex.sts.gui.timefilter.TopTimeFilter;
import cz.teldedex.sts.holder.LeagueDetailItemHolder;

import java.util.Collections;

public class LeagueDetailAdapter extends EntityAdapter {
    LeagueDetailFragment mFragment;

    /**
     * Name of the first main opportunity with a non-empty name among the loaded matches, or empty.
     */
    public String opptyTypeName = "";
    /**
     * Stays -1 until a refresh gets past the live check; then holds the sum of countOfSidebets
     * over the loaded matches.
     */
    public int sideBetsCount = -1;

    public LeagueDetailAdapter(LeagueDetailFragment fragment) {
        super(fragment.getLibActivity());
        mFragment = fragment;
    }

    @Override
    protected ViewHolder<?> onCreateView(LibActivity _activity, LayoutInflater inflater, int viewType, int index, ViewGroup parent) {
        View view = inflater.inflate(R.layout._new_league_detail_item, parent, false);
        return new LeagueDetailItemHolder(view, inflater, this);
    }

    @Override
    protected boolean onRefreshData(EntityList<EntityItem> resultList) {
        resultList.clear();

        // In live mode the list is cleared and left empty, and the two public fields keep their
        // earlier values.
        if (App.screen.bottomNavigation.isLive()) {
            return true;
        }

        String strDate = "";
        if (App.data.appInfo.allowedHybridDashboard) {
            strDate = TopTimeFilter.INSTANCE.getSelectedDate();
        } else {
            strDate = App.screen.bottomNavigation.getSelectedFilterDate();
        }
        Log.d("TAG", "onRefreshData: " + strDate);

        boolean isTypeOutright = false;

        System.currentTimeMillis();

        // With a selected filter, loadMatches is called once per filter item with the same
        // resultList, so several opportunity types end up in one list; without a filter, type 0 is
        // passed.
        if (mFragment.selectedFilter != null) {
            for (OpptyFilterItem item : mFragment.selectedFilter.items) {
                App.server.prem.loadMatches(resultList, mFragment.leagueItem, item.idOpptyType, strDate);
            }
        } else {
            App.server.prem.loadMatches(resultList, mFragment.leagueItem, 0, strDate);
        }

        opptyTypeName = "";
        // isTypeOutright starts true only for a non-empty list and is ANDed with each match's
        // isOutright, so an empty list or any non-outright match skips the sort.
        isTypeOutright = !resultList.isEmpty();
        sideBetsCount = 0;

        for (EntityItem item: resultList) {
            // Every loaded item is cast to MatchItem.
            MatchItem match = (MatchItem) item;
            sideBetsCount += match.countOfSidebets;

            if (Func.isEmpty(opptyTypeName)) {
                if (match.mainOppty != null && Func.isNoEmpty(match.mainOppty.name)) {
                    opptyTypeName = match.mainOppty.name;
                }
            }

            if (match.isOutright()) {
                isTypeOutright = isTypeOutright & true;
            } else {
                isTypeOutright = isTypeOutright & false;
            }
        }

        if (isTypeOutright) {
            try {
                // Order: dateFinish ascending, then the first main odd's isHome flag, then
                // getOutrightValue when both are of outright type, then mainOppty.order. Each
                // match needs a main opportunity with at least one odd.
                Collections.sort(resultList, (left, right) -> {
                    MatchItem oppty1 = (MatchItem)left;
                    DateTime date1 = oppty1.dateFinish;
                    boolean isHomeTeam1 = oppty1.mainOppty.odds.get(0).isHome;
                    MatchItem oppty2 = (MatchItem)right;
                    DateTime date2 = oppty2.dateFinish;
                    boolean isHomeTeam2 = oppty2.mainOppty.odds.get(0).isHome;
                    int result = date1.compareTo(date2);
                    if (result != 0) {
                        return result;
                    } else {
                        result = Func.compare(isHomeTeam1, isHomeTeam2);
                        if (result != 0) {
                            return result;
                        } else {
                            if (oppty1.isTypeOutrights() && oppty2.isTypeOutrights()) {
                                result = Func.compare(oppty1.getOutrightValue(), oppty2.getOutrightValue());
                                if (result != 0) {
                                    return result;
                                }
                            }
                            result = Func.compare(oppty1.mainOppty.order, oppty2.mainOppty.order);
                            if (result != 0) {
                                return result;
                            } else {
                                return 0;
                            }
                        }
                    }
                });
            } catch (Exception ex) {
                // An exception thrown during sorting is logged, and the refresh still returns
                // true.
                Dev.log.err(this, ex);
            }
        }

        return true;
    }
}
