/*
 * Groups a virtual-sport league's matches into rounds, each keyed by its round string plus its
 * finish time, keeps one round current, and builds the round and season tab views around it.
 * refreshData must run before refreshView, because refreshView reads currentLeague and
 * leagueRounds, which refreshData fills. Clicking a tab sets currentRound, rebuilds the current
 * match lists through refreshList, moves the highlight and starts VSPORT_GROUP_CHANGE on the
 * fragment, which can then read getListByFilter. Dog and horse leagues get a row of round buttons
 * plus one season tab with an info panel; other leagues get season tabs only.
 */
package cz.teldedex.sts.vsport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.MatchList;
import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.lib.util.DateTime;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;

import java.util.ArrayList;
import java.util.Collections;

public class VsportSeassonHolder extends UIHolder {
    /**
     * Raw surface values that getSurface swaps for localized text; any other value is shown as it
     * comes.
     */
    private static String SURFACE_DIRT = "Dirt";
    private static String SURFACE_TURF = "Turf";

    /**
     * Upper bound on season tabs for leagues that are neither dogs nor horses; refreshView shows
     * at most this many even when more rounds are open.
     */
    private static final int MAX_ROUND_FOOTBALL_BASKETBALL = 2;

    private LinearLayout tabLayout;
    private LinearLayout roundLayout;

    /**
     * Holders behind the tabs now in tabLayout, cleared on each refreshView so that click handlers
     * only touch the current views.
     */
    public ArrayList<VsportSeassonTabHolder> leagueDetailSeasonHolders = new ArrayList<>();
    private VsportSeassonTabHolder leagueDetailSeasonHolder;
    private InfoHolder infoHolder;

    private ArrayList<VsportRoundHolder> virtualRoundHolders = new ArrayList<>();

    private VsportFragment mFragment;
    private LeagueItem currentLeague;

    /**
     * Distinct open rounds in the order their first match appears in the league; refreshView
     * builds buttons from the front of this list.
     */
    private ArrayList<Round> leagueRounds = new ArrayList<>();

    /**
     * Round whose matches fill the two lists below; kept across refreshData calls while it still
     * belongs to the league and has not finished.
     */
    public Round currentRound = null;
    /**
     * All matches of the current round; currentStartList below holds only those without a vsport
     * order.
     */
    private MatchList currentMatchList = new MatchList();
    private MatchList currentStartList = new MatchList();

    /**
     * The round button row is looked up inside v, while the season tabs go into the separately
     * passed tabLayout.
     */
    public VsportSeassonHolder(VsportFragment fragment, View v, LinearLayout tabLayout) {
        mFragment = fragment;
        this.tabLayout = tabLayout;
        this.contentView = v;

        roundLayout = (LinearLayout) findView(R.id.layout_vsport_round);
    }

    public MatchList getCurrentList() {
        return this.currentMatchList;
    }

    /**
     * With no filter selected this returns currentStartList itself rather than a copy, so the sort
     * below also reorders that field in place.
     */
    public MatchList getListByFilter() {
        MatchList list = new MatchList();
        if (mFragment.mVsportFilterHolder.selectedFilter == null) {
            list = currentStartList;
        } else {
            for (MatchItem matchItem : getCurrentList()) {
                if (mFragment.mVsportFilterHolder.selectedFilter.isMatchInFilter(matchItem)) {
                    list.add(matchItem);
                }
            }
        }

        // Orders by virtualOrder ascending, e.g. orders 3, 1, 2 come out as 1, 2, 3.
        Collections.sort(list, (o1, o2) -> {
            return Integer.compare(o1.virtualOrder, o2.virtualOrder);
        });

        return list;
    }

    /**
     * Null input leaves all earlier state untouched. Otherwise the rounds and lists are rebuilt
     * from scratch, and only matches whose round has not finished are considered.
     */
    public void refreshData(LeagueItem leagueItem) {
        if (leagueItem == null || leagueItem.matches == null) return;

        currentLeague = leagueItem;
        leagueRounds.clear();
        currentMatchList.clear();
        currentStartList.clear();
        for (MatchItem matchItem : leagueItem.matches) {
            Round round = new Round(matchItem);

            if (round.isValidRound()) {
                // The first valid match replaces a missing, foreign or expired current round, so a
                // stale selection falls to the earliest listed open round.
                if (currentRound == null || !currentRound.isLeagueRound(leagueItem) || !currentRound.isValidRound()) {
                    currentRound = round;
                }

                // Duplicate check: a match whose round string and finish time equal those of a
                // stored round adds nothing new.
                if (!isRoundInList(matchItem)) {
                    leagueRounds.add(round);
                }

                if (currentRound.isMatchInRound(matchItem)) {
                    currentMatchList.add(matchItem);
                    // A match counts in currentMatchList either way, but is kept out of the start
                    // list once it has a vsport order.
                    if (!matchItem.isVsportOrder()) {
                        currentStartList.add(matchItem);
                    }
                }
            }
        }
    }

    /**
     * Refills both lists for a newly picked currentRound without rebuilding leagueRounds;
     * currentLeague and currentRound must already be set.
     */
    private void refreshList() {
        currentMatchList.clear();
        currentStartList.clear();
        for (final MatchItem matchItem : currentLeague.matches) {
            if (currentRound.isMatchInRound(matchItem)) {
                currentMatchList.add(matchItem);
                if (!matchItem.isVsportOrder()) {
                    currentStartList.add(matchItem);
                }
            }
        }
    }

    @Override
    public void refreshView() {

        // Clearing tabLayout first makes the later setRound call see no children and create the
        // season tab and info panel anew.
        tabLayout.removeAllViews();
        leagueDetailSeasonHolders.clear();

        if (currentLeague.isVirtualDogs() || currentLeague.isVirtualHorses()) {
            roundLayout.setVisibility(View.VISIBLE);
            roundLayout.removeAllViews();

            // At most six round buttons, with the weight sum equal to the button count so they
            // share the row evenly; e.g. four rounds give a weight sum of 4.
            int maxRound = leagueRounds.size();
            if (maxRound > 6) {
                maxRound = 6;
                roundLayout.setWeightSum(6);
            } else {
                roundLayout.setWeightSum(leagueRounds.size());
            }

            virtualRoundHolders.clear();

            for (int i = 0; i < maxRound; i++) {
                final View v = App.getLayoutRes(R.layout._new_vsport_round_layout, roundLayout);

                final Round round = leagueRounds.get(i);
                virtualRoundHolders.add(new VsportRoundHolder(v, round));

                final int idx = i;

                // Each handler captures its own index, so it reads leagueRounds as it stands when
                // clicked and selects the matching button holder.
                v.setOnClickListener(view -> {
                    CrashlyticsHelper.INSTANCE.buttonClicked("VsportSeassonHolder_roundLayout_matchItemID: " + round.matchItem.id);
                    currentRound = leagueRounds.get(idx);
                    refreshList();

                    for (VsportRoundHolder holder : virtualRoundHolders) {
                        holder.deselectItem();
                    }

                    virtualRoundHolders.get(idx).selectItem();
                    mFragment.isTabSelected = true;
                    setRound(leagueRounds.get(idx));
                    mFragment.startAction(Const.Action.VSPORT_GROUP_CHANGE);
                });

                roundLayout.addView(v);
            }

            // currentRound stays null when refreshData found no valid round, so it is checked
            // before use.
            if (currentRound != null && currentRound.isLeagueRound(currentLeague) && currentRound.isValidRound()) {
                for (final VsportRoundHolder holder : virtualRoundHolders) {
                    if (holder.round.equals(currentRound)) {
                        holder.selectItem();
                        break;
                    }
                }
            } else if (!virtualRoundHolders.isEmpty()) {
                virtualRoundHolders.get(0).selectItem();
            }

            if (currentRound != null) {
                setRound(currentRound);
            }

        } else {
            roundLayout.setVisibility(View.GONE);

            // For three or more rounds only the first two become tabs; for zero rounds no tab is
            // added and the weight sum below is 0.
            int roundCount = leagueRounds.size();
            if (roundCount > 2) {
                roundCount = MAX_ROUND_FOOTBALL_BASKETBALL;
            }
            int selectedItemsCount = 0;

            for (int i = 0; i < roundCount; i++) {
                final View v = App.getLayoutRes(R.layout._new_league_virtual_season_item, tabLayout);

                leagueDetailSeasonHolders.add(new VsportSeassonTabHolder(v, leagueRounds.get(i), ""));

                final int idx = i;
                v.setOnClickListener(view -> {
                    CrashlyticsHelper.INSTANCE.buttonClicked("VsportSeassonHolder_seasonItem");
                    currentRound = leagueRounds.get(idx);
                    refreshList();

                    for (final VsportSeassonTabHolder holder : leagueDetailSeasonHolders) {
                        holder.deselectItem();
                    }

                    if (idx < leagueDetailSeasonHolders.size()) {
                        leagueDetailSeasonHolders.get(idx).selectItem();
                    }

                    mFragment.startAction(Const.Action.VSPORT_GROUP_CHANGE);
                });

                tabLayout.addView(v);
                selectedItemsCount++;
            }
            tabLayout.setWeightSum(selectedItemsCount);

            // Any exception while marking the selected tab makes the screen go back instead of
            // showing a half-built state.
            try {
                if (currentRound != null && currentRound.isLeagueRound(currentLeague) && currentRound.isValidRound()) {
                    for (final VsportSeassonTabHolder holder : leagueDetailSeasonHolders) {
                        if (holder.round.equals(currentRound)) {
                            holder.selectItem();
                            return;
                        }
                    }
                } else if (!leagueDetailSeasonHolders.isEmpty()) {
                    leagueDetailSeasonHolders.get(0).selectItem();
                }
            } catch (Exception e) {
                App.screen.onBackPressed();
            }
        }
    }

    /**
     * Puts the season and round title and the match count of round into the single season tab plus
     * info panel, creating both views when tabLayout is empty and otherwise reusing the holders
     * from that earlier call. The title reads like "Season 4\nRound 3/10", built from
     * virtual_season, the round string and the league's round total.
     */
    public void setRound(Round round) {
        String title = App.getStringRes(R.string.seasson) + " " + round.matchItem.virtual_season + "\n";
        title += App.getStringRes(R.string.round) + " ";

        if (currentLeague != null) {
            title += round.round + "/" + currentLeague.sumRoundCount;
        } else {
            title = "";
        }

        final MatchItem matchItem = round.matchItem;
        final String tournamentName = matchItem.tournamentName;
        String tournamentInfo = tournamentName;
        if (Func.isNoEmpty(matchItem.distanceRace)) {
            tournamentInfo = tournamentName + " " + matchItem.distanceRace;
            if (Func.isNoEmpty(matchItem.surfaceField)) {
                tournamentInfo += " / " + getSurface(matchItem);
            }
        }

        // Counts matches of the league's start list in this round, e.g. six runners sharing the
        // round string and finish time give 6.
        int matchCount = 0;
        for (final MatchItem item : currentLeague.startList) {
            if (round.isMatchInRound(item)) {
                matchCount++;
            }
        }

        if (tabLayout.getChildCount() == 0) {
            final View matchItemView = App.getLayoutRes(R.layout._new_league_virtual_season_item, tabLayout);
            final View infoView = App.getLayoutRes(R.layout._new_league_virtual_season_info, tabLayout);
            leagueDetailSeasonHolder = new VsportSeassonTabHolder(matchItemView, round, title);
            leagueDetailSeasonHolder.selectItem();

            infoHolder = new InfoHolder(infoView);

            tabLayout.addView(matchItemView);
            tabLayout.addView(infoView);

        } else {
            // Reuse path: infoHolder exists only if an earlier call went through the branch above
            // with an empty tabLayout.
            leagueDetailSeasonHolder.refreshData(round, title);
        }

        infoHolder.refreshData(matchCount, tournamentInfo);

        leagueDetailSeasonHolders.add(leagueDetailSeasonHolder);
        tabLayout.setWeightSum(1);
    }

    /**
     * Only called when surfaceField is non-empty; the comparison is exact, so "dirt" in lower case
     * is returned unchanged.
     */
    public String getSurface(final MatchItem matchItem) {
        if (matchItem.surfaceField.equals(SURFACE_DIRT)) {
            return App.getStringRes(R.string.surface_field_dirt);
        } else if (matchItem.surfaceField.equals(SURFACE_TURF))  {
            return App.getStringRes(R.string.surface_field_turf);
        }
        return matchItem.surfaceField;
    }

    /**
     * Linear scan over the stored rounds; the cost grows with their number for each match
     * refreshData processes.
     */
    public boolean isRoundInList(final MatchItem matchItem) {
        for (final Round round : leagueRounds) {
            if (round.isMatchInRound(matchItem)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Info panel beside the season tab, showing tournament text, the match count and an icon
     * chosen by league type.
     */
    public class InfoHolder extends UIHolder {
        TextView infoText;
        TextView countText;
        ImageView imageInfo;

        public InfoHolder(View v) {
            this.contentView = v;

            infoText = (TextView) findView(R.id.text_virtual_seasson_info);
            countText = (TextView) findView(R.id.text_virtual_seasson_count);

            imageInfo = (ImageView) findView(R.id.image_virtual_seasson);
        }

        public void refreshData(int count, String info) {

            infoText.setText(info);

            countText.setText(count + "");

            // Any league that is not dogs gets the horse icon.
            imageInfo.setImageResource(currentLeague.isVirtualDogs() ? R.drawable.ic_vsport_psy_white : R.drawable.ic_vsport_konie_white);
        }


    }

    /**
     * One round of a league, taken from the match that first revealed it; two matches share a
     * round when both their round string and finish time are equal.
     */
    public class Round {
        public String round;
        public String roundName;
        public String roundNumber;
        public DateTime dateFinish;
        public MatchItem matchItem;

        public Round(MatchItem matchItem) {
            this.round = matchItem.virtual_round;
            this.dateFinish = matchItem.dateFinish;
            this.matchItem = matchItem;

            if (Func.isNoEmpty(matchItem.tournamentNameShort)) {
               this.roundName = matchItem.tournamentNameShort;
            }

            // roundNumber becomes "round/total" when both values are present, e.g. "3" and "10"
            // give "3/10".
            if (Func.isNoEmpty(matchItem.virtual_round)) {
                this.roundNumber = matchItem.virtual_round;
            }
            if (Func.isNoEmpty(matchItem.virtual_round_sum)) {
                this.roundNumber += "/" + matchItem.virtual_round_sum;
            }
        }

        /**
         * The finish time must match exactly as well, so the same round string at a different time
         * is another round.
         */
        public boolean isMatchInRound(final MatchItem matchItem) {
            return matchItem.virtual_round.equals(round) && matchItem.dateFinish.compareTo(dateFinish) == 0;
        }

        /**
         * Matches by region id only, so any league in the same region counts as this round's
         * league.
         */
        public boolean isLeagueRound(final LeagueItem league) {
            if (matchItem.league == null) return false;

            return matchItem.league.region.id == league.region.id;
        }

        /**
         * Kiosk mode compares against server time, otherwise against device time; a round is open
         * until its finish time passes.
         */
        public boolean isValidRound() {
            return (App.envrs.isKioskMode ? dateFinish.isServerFuture() : dateFinish.isFuture());
        }

        /**
         * This is an overload taking Round, not an override of Object.equals, so collections that
         * call equals(Object) fall back to identity.
         */
        public boolean equals(Round mRound) {
            return mRound.dateFinish.compareTo(dateFinish) == 0 && mRound.round.equals(round);
        }
    }
}
