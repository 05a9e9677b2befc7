/*
 * Keeps the bundle tabs and per-bundle odd lists for the selected bet-game league. refreshData
 * looks up the league's BetGame config in app info, sorts odds from the active match (or the odds
 * already held) into bundles via getGroup, then orders each bundle. refreshView builds or rebinds
 * one tab holder per bundle and highlights the tab whose bundle id equals currentId. currentId is
 * shared state: it is set by a tab click, by a league change and by getCurrentList when empty, and
 * a tab click fires BET_GAMES_GROUP_CHANGE on the fragment.
 */
package cz.teldedex.sts.betgames;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.BetGame;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.OddItem;
import cz.teldedex.lib.model.OddList;
import cz.teldedex.lib.model.OpptyItem;
import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.fragment.BetGamesFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class BetGamesGroupHolder extends UIHolder {

    private BetGamesFragment mFragment;

    /**
     * Holds one tab holder per bundle, in the same order as currentBetLeague.bundles.
     */
    private ArrayList<BetGamesGroupTittleHolder> tittleHolders = new ArrayList<>();
    public BetGame currentBetLeague = null;
    /**
     * An empty string means no bundle chosen yet; getCurrentList then picks the first bundle.
     */
    private String currentId = "";


    public BetGamesGroupHolder(BetGamesFragment mFragment, View contentView) {
        this.mFragment = mFragment;
        this.contentView = contentView;
    }

    public void showGroup(boolean show) {
        if (show) {
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshView() {
        super.refreshView();
        // Returns before changing visibility when there is no league or no selected option.
        if (currentBetLeague == null || mFragment.betGamesOptionsHolder.selectedOption == null) {
            return;
        }

        // The tab row appears only with more than one bundle and a selected option that is "bets".
        showGroup(currentBetLeague.bundles.size() > 1 && mFragment.betGamesOptionsHolder.selectedOption.isBets());
        int tmp = 0;
        // With equal counts the existing tabs are rebound by position; otherwise every tab view is
        // rebuilt, e.g. a league with 3 bundles after one with 2.
        if (tittleHolders.size() == currentBetLeague.bundles.size()) {
            for (BetGame.Bundle g : currentBetLeague.bundles) {
                tittleHolders.get(tmp).setName(g);
                tittleHolders.get(tmp).selectItem(currentId.equals(tittleHolders.get(tmp).group.id));
                tmp++;
            }
        } else {
            ((ViewGroup) contentView).removeAllViews();
            tittleHolders.clear();
            for (BetGame.Bundle g : currentBetLeague.bundles) {
                View vi = App.getLayoutRes(R.layout._new_detail_live_bundle_tab, (ViewGroup) contentView);
                BetGamesGroupTittleHolder holder = new BetGamesGroupTittleHolder(vi);
                holder.selectItem(false);
                holder.setName(g);
                ((ViewGroup) contentView).addView(vi);
                tittleHolders.add(holder);
            }
            // Returns on the first matching tab; if currentId matches no bundle, no tab is
            // highlighted. With an empty currentId the first tab is highlighted while currentId
            // itself stays empty.
            if (!currentId.equals("")) {
                for (BetGamesGroupTittleHolder group : tittleHolders) {
                    if (currentId.equals(group.group.id)) {
                        group.selectItem(true);
                        return;
                    }
                }
            } else if (tittleHolders.size() > 0) {
                tittleHolders.get(0).selectItem(true);
            }
        }


    }

    /**
     * With no chosen id, returns the first bundle's list and stores that bundle's id in currentId
     * as a side effect; an unknown id, no league or no bundles gives a new empty OddList.
     * Otherwise the bundle's own list object is returned.
     */
    public OddList getCurrentList() {
        if (Func.isEmpty(currentId)) {
            if (currentBetLeague != null) {
                for (BetGame.Bundle b : currentBetLeague.bundles) {
                    currentId = b.id;
                    return b.oddItems;
                }
            }
            return new OddList();
        } else if (currentBetLeague != null) {
            if (currentBetLeague.getGroup(currentId) != null) {
                return currentBetLeague.getGroup(currentId).oddItems;
            }
            return new OddList();
        } else return new OddList();
    }

    /**
     * Takes the odds of the first bundle flagged showVideo via copy() and reverses them, so the
     * bundle's own list keeps its order; with no such bundle an empty list is returned.
     */
    public OddList getCurrentListForVideo() {
        if (currentBetLeague != null) {
            for (BetGame.Bundle b : currentBetLeague.bundles) {
                if (b.showVideo) {
                    OddList list = b.oddItems.copy();
                    Collections.reverse(list);
                    return list;
                }
            }
        }
        return new OddList();
    }

    public void refreshData(LeagueItem league) {
        // On the first call only the league is looked up and currentId is left as is; on a league
        // change currentId is reset to the new league's first bundle, and an unknown league id
        // makes currentBetLeague null.
        if (league == null) return;
        if (currentBetLeague != null) {
            if (currentBetLeague.id_league != league.id) {
                currentBetLeague = getCurrentLeague(league.id);
                if (currentBetLeague != null && !currentBetLeague.bundles.isEmpty()) {
                    currentId = currentBetLeague.bundles.get(0).id;
                }
            }
        } else {
            currentBetLeague = getCurrentLeague(league.id);
        }

        if (currentBetLeague != null) {
            // With an active match every bundle is emptied and refilled from the match's odds;
            // odds that getGroup places in no bundle are dropped.
            MatchItem betGame = App.server.betGames.getActiveMatch();
            if (betGame != null) {
                for (BetGame.Bundle b : currentBetLeague.bundles) {
                    b.oddItems.clear();
                }
                for (OpptyItem opptyItem : betGame.opptyItems) {
                    for (OddItem item : opptyItem.odds.copy()) {
                        BetGame.Bundle bundle = currentBetLeague.getGroup(item);
                        if (bundle != null) {
                            // For the video bundle, an odd's oppty becomes the match's main oppty
                            // when the current main oppty has no odds.
                            if (bundle.showVideo && item.oppty.match.mainOppty.odds.isEmpty()) {
                                item.oppty.match.mainOppty = item.oppty;
                            }
                            bundle.oddItems.add(item);
                        }
                    }
                }
            } else {
                // With no active match a reload is requested unless one is already running, and
                // the odds already held are redistributed, so getGroup can move an odd to another
                // bundle.
                if (!mFragment.isReloadData) {
                    mFragment.reloadData();
                }
                ArrayList<OddItem> existing = new ArrayList<>();
                for (BetGame.Bundle b : currentBetLeague.bundles) {
                    existing.addAll(b.oddItems);
                    b.oddItems.clear();
                }
                for (OddItem item : existing) {
                    BetGame.Bundle bundle = currentBetLeague.getGroup(item);
                    if (bundle != null) {
                        if (bundle.showVideo && item.oppty.match.mainOppty.odds.isEmpty()) {
                            item.oppty.match.mainOppty = item.oppty;
                        }
                        bundle.oddItems.add(item);
                    }
                }
            }
        }

        if (currentBetLeague != null) {
            for (BetGame.Bundle bundle : currentBetLeague.bundles) {
                try {
                    // Orders each bundle by the odd's oppty index in that bundle; Collections.sort
                    // is stable, so odds with equal indices keep their order, and an exception
                    // leaves that bundle as it was at the failure.
                    Collections.sort(bundle.oddItems, new Comparator<OddItem>() {
                        @Override
                        public int compare(OddItem odd1, OddItem odd2) {
                            return Integer.compare(bundle.getOpptyIndex(odd1), bundle.getOpptyIndex(odd2));
                        }
                    });
                } catch (Exception ignore) {
                }
            }

        }

    }

    /**
     * Linear search of the configured bet games by league id; returns null when none matches.
     */
    private BetGame getCurrentLeague(long id) {
        for (BetGame game : App.data.appInfo.betGames) {
            if (game.id_league == id) {
                return game;
            }
        }
        return null;
    }

    /**
     * Inner (non-static) class, so its click handler reaches the outer tittleHolders, currentId
     * and mFragment.
     */
    public class BetGamesGroupTittleHolder extends UIHolder {

        private TextView textBundleName;
        private TextView textBundleCounter;
        private View dividerView;
        private BetGame.Bundle group;

        public BetGamesGroupTittleHolder(View contentView) {
            this.contentView = contentView;
            textBundleName = (TextView) findView(R.id.text_bundle_name);
            textBundleCounter = (TextView) findView(R.id.text_bundle_counter);
            dividerView = findView(R.id.view_bundle_separator);
        }

        /**
         * The counter shows the bundle's odd count at bind time. The click clears every tab's
         * highlight, highlights this one, stores the bundle id in currentId and then starts the
         * group-change action.
         */
        public void setName(BetGame.Bundle group1) {
            group = group1;
            textBundleCounter.setText(group.oddItems.size() + "");
            textBundleName.setText(group.name);
            contentView.setOnClickListener(view -> {
                CrashlyticsHelper.INSTANCE.buttonClicked("MainActivity_BetGamesGroupHolder_contentView");
                for (BetGamesGroupTittleHolder h : tittleHolders) {
                    h.selectItem(false);
                }
                selectItem(true);
                currentId = group1.id;
                mFragment.startAction(Const.Action.BET_GAMES_GROUP_CHANGE);
            });
        }

        /**
         * Selected tabs use white text and the rest ultralight, for both name and counter.
         */
        public void selectItem(boolean selection) {
            textBundleName.setTextColor(App.getColorRes(selection ? R.color._new_white : R.color._new_primary_ultralight));
            textBundleCounter.setTextColor(App.getColorRes(selection ? R.color._new_white : R.color._new_primary_ultralight));
        }
    }


}
