/*
 * Builds the virtual-sports header: a back button, an optional statistics button in kiosk mode,
 * and one tab per virtual league, keyed by region id in tabViews. onCreateView and refreshView
 * call createTabs, which reuses or creates TabHolders and sets a click listener on each; the
 * listener switches the fragment's selected league, chat or video state and starts a data load.
 * Each TabHolder styles itself as selected or not. Its resfresh method counts down to the first
 * match's finish plus VS_DELAY; once that moment has passed, it drops finished matches and
 * schedules a league reload on the tab's view.
 */
package cz.teldedex.sts.vsport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.lib.model.LeagueList;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.MatchList;
import cz.teldedex.lib.model.RegionItem;
import cz.teldedex.lib.util.DateTime;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.fragment.WebViewFragment;
import cz.teldedex.sts.shop.util.KioskTool;
import cz.teldedex.sts.tool.tracking.OldTrackTool;

import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Locale;

public class VsportHeaderHolder extends UIHolder implements View.OnClickListener {
    private LinearLayout tabLayout;

    /**
     * Owning fragment; tabs read and write its selected league, video URL, filter and chat state
     * directly.
     */
    private VsportFragment pFragment;

    /**
     * Tab holders keyed by league region id, so each region has at most one tab, and a later put
     * for the same id replaces the earlier holder.
     */
    public HashMap<Long, VsportHeaderHolder.TabHolder> tabViews = new HashMap<>();

    /**
     * Lets the first refreshView build the tabs unconditionally; later refreshes rebuild only when
     * the league list has grown.
     */
    boolean firstCreated = true;

    public VsportHeaderHolder(VsportFragment VsportFragment, View v) {
        this.contentView = v;
        this.pFragment = VsportFragment;

        tabLayout = (LinearLayout) findView(R.id.layout_header_panel_virtual_sports);
        findView(R.id.back_button_header_panel_virtual_sports).setOnClickListener(this);
        // The statistics button is shown and wired only in kiosk mode.
        if (App.envrs.isKioskMode) {
            LinearLayout stat_button = (LinearLayout) findView(R.id.stat_button_header_panel_virtual_sports);
            stat_button.setVisibility(View.VISIBLE);
            stat_button.setOnClickListener(this);
        }

        OldTrackTool.sendEventGA("visit_virtual_soccer");
    }

    @Override
    protected void onCreateView() {
        createTabs(pFragment.virtualLeagues);
        super.onCreateView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_button_header_panel_virtual_sports) {
            App.screen.onBackPressed();
        } else if (id == R.id.stat_button_header_panel_virtual_sports) {
            String url;
            // Kiosk mode uses the URL from KioskTool when it is set, else a fixed statistics
            // address; other modes build a demo page address from the app language.
            if (App.envrs.isKioskMode) {
                url = KioskTool.vsport_url_stat != null ? KioskTool.vsport_url_stat : "https://s5.sir.sportradar.com/stsvirtuals/pl";
            } else {
                url = "https://vsw.betradar.com/ls/mobile/?/sts/" + App.envrs.lang + "/page/vsmobile_demo";
            }

            WebViewFragment.openAdd(R.string.statistic, R.drawable.kiosk_statystiky_virtualne, url);
        }
    }

    @Override
    public void refreshView() {
        try {
            // A later refresh calls createTabs only when there are more leagues than child views
            // in the tab row, so a list that shrinks or keeps its size keeps its tabs.
            if (firstCreated) {
                createTabs(pFragment.virtualLeagues);
                firstCreated = false;
            } else if (pFragment.virtualLeagues.size() > tabLayout.getChildCount()) {
                createTabs(pFragment.virtualLeagues);
            }

            // Each existing tab gets the latest LeagueItem for its region; leagues without a tab,
            // such as chat in kiosk mode, are skipped.
            for (LeagueItem item : pFragment.virtualLeagues) {
                if (tabViews.get(item.region.id) != null) {
                    tabViews.get(item.region.id).refreshData(item);
                }
            }
        } catch (ConcurrentModificationException e) {
        }
    }

    void createTabs(LeagueList leagueList) {
        // The row is rebuilt from scratch only when some existing tab's region is missing from the
        // new list. Example: tabs for regions 1 and 2 with list 1,2,3 keeps both tabs and adds one
        // for 3, while list 1,3 clears everything. The weight sum is set to the list size only on
        // a rebuild.
        if (!leagueListIsSame(leagueList)) {
            tabViews.clear();
            tabLayout.removeAllViews();
            tabLayout.setWeightSum(leagueList.size());
        }
        for (int i = 0; i < leagueList.size(); i++) {
            LeagueItem l = leagueList.get(i);
            // the chat tab is not shown in kiosk mode
            if (l.region.id == LeagueItem.VSPORT_CHAT_CODE && App.envrs.isKioskMode) continue;

            final TabHolder holder;
            // An existing holder is reused with its view already in the row; a new TabHolder adds
            // its own view to tabLayout in its constructor.
            if (tabViews.get(leagueList.get(i).region.id) == null) {
                holder = new TabHolder(leagueList.get(i));
            } else {
                holder = tabViews.get(leagueList.get(i).region.id);
            }

            // The listener is replaced on every createTabs call, so it always captures the holder
            // stored for this region.
            holder.setClickListener(() -> {
                // The Twain tab only opens its web page and does not change the selected league or
                // tab highlight.
                if (holder.virtualLeague.region.id == LeagueItem.VSPORT_TWAIN_CODE) { //open Twain
                    WebViewFragment.openTwain();
                    return;
                }
                // Clicking the already selected tab does nothing. Otherwise every tab is
                // unhighlighted and chat is hidden before the clicked tab is highlighted, so
                // exactly one tab ends up marked.
                if (pFragment.leagueItem.region.id != holder.virtualLeague.region.id) {

                    for (Long key : tabViews.keySet()) {
                        tabViews.get(key).setTextColor(false);
                    }
                    pFragment.hideChat();

                    tabViews.get(holder.virtualLeague.region.id).setTextColor(true);

                    pFragment.leagueItem = holder.virtualLeague;

                    if (holder.virtualLeague.region.id == LeagueItem.VSPORT_CHAT_CODE) {
                        pFragment.showChat();
                    } else {
                        // A league switch clears the filter, resets the web view background and
                        // disables the web view. League data is then loaded only while the network
                        // is available.
                        pFragment.viedeoUrl = holder.virtualLeague.betGamesUrl;

                        pFragment.selectedFilter = null;
                        pFragment.setLayoutSwitchWebViewBg(holder.virtualLeague.region.code);
                        pFragment.disableWebView();

                        if (App.server.isNetwork) {
                            pFragment.startAction(Const.Action.LEAGUE_DATA_LOAD);
                        }

                        if (Func.isNoEmpty(holder.virtualLeague.region.code))
                            OldTrackTool.sendEventGA("visit_" + holder.virtualLeague.region.code);
                    }

                    // Outside kiosk mode the stream web view is shown or hidden according to the
                    // app's stream setting for the league's region code.
                    if (!App.envrs.isKioskMode)
                        UIHolder.showView(pFragment.layoutRootWebView, App.data.appInfo.sportConf.isStreamShow(holder.virtualLeague.region.code));
                }
            });

            tabViews.put(leagueList.get(i).region.id, holder);

            // Keeps the fragment's video URL in step with the currently selected league whenever
            // that league is in the new list.
            if (!leagueList.isEmpty() && leagueList.getLeague(pFragment.leagueItem.region.id) != null) {
                pFragment.viedeoUrl = leagueList.getLeague(pFragment.leagueItem.region.id).betGamesUrl;
            }

            // Re-highlights the selected league's tab after the rebuild, unless chat is showing.
            if (!tabViews.isEmpty() && tabViews.get(pFragment.leagueItem.region.id) != null && !pFragment.isShowChat) {
                tabViews.get(pFragment.leagueItem.region.id).setTextColor(true);
            }
        }
    }

    /**
     * Counts the leagues in the list that already have a tab and compares that count with the
     * number of tabs. Any tab whose region has left the list makes the counts differ. An empty
     * tabViews always matches, so the first build never clears the row.
     */
    private boolean leagueListIsSame(LeagueList leagueList) {
        int count = 0;
        for (LeagueItem leagueItem : leagueList) {
            if (tabViews.get(leagueItem.region.id) != null) {
                count++;
            }
        }
        return (count == tabViews.size());
    }

    /**
     * Returns a new list with only the matches whose finish time is now or later, by server time
     * in kiosk mode and device time otherwise; the input list is not modified.
     */
    private MatchList cleanMatches(MatchList match) {
        MatchList matchList = new MatchList();
        final long now = App.envrs.isKioskMode ? DateTime.getServerNow() : DateTime.getNow();

        for (MatchItem matchItem : match) {
            if (matchItem.dateFinish.getMillis() >= now) {
                matchList.add(matchItem);
            }
        }

        return matchList;
    }

    public interface OnTabClick {
        void onClick();
    }

    /**
     * One header tab bound to a LeagueItem, whose view is inflated into the shared tabLayout.
     */
    public class TabHolder extends UIHolder {
        public LeagueItem virtualLeague;
        public OnTabClick listener;

        ImageView imageSport;
        TextView textViewTime;
        ImageView tabArrow;
        View layoutTabTile;

        public TabHolder(LeagueItem leagueItem) {
            this.virtualLeague = leagueItem;
            contentView = App.getLayoutRes(R.layout._new_header_panel_tab_virtual_sports, tabLayout);

            tabLayout.addView(contentView);

            imageSport = (ImageView) findView(R.id.imageview_icon_vsport);
            textViewTime = (TextView) findView(R.id.textview_tab_time);
            tabArrow = (ImageView) findView(R.id.tab_arrow_image);
            layoutTabTile = findView(R.id.layout_vsport_tab_tile);

            // Called last so the view references looked up above are set before the tab is styled
            // as unselected.
            refreshView();
        }

        public void setClickListener(OnTabClick listener) {
            contentView.setOnClickListener(v -> {
                if (listener != null)
                    listener.onClick();
            });
        }

        /**
         * Only swaps the league reference; the tab is not redrawn here.
         */
        public void refreshData(LeagueItem leagueItem) {
            virtualLeague = leagueItem;
        }

        @Override
        protected void onRefreshView() {
            super.onRefreshView();
            setTextColor(false);
        }


        /**
         * Applies the selected or unselected style. Chat and Twain tabs also get fixed labels,
         * since these have no countdown.
         */
        public void setTextColor(boolean select) {
            if (virtualLeague != null) {
                if (virtualLeague.region.id == LeagueItem.VSPORT_CHAT_CODE) {
                    textViewTime.setText(App.getStringRes(R.string.chat));
                }

                if (virtualLeague.region.id == LeagueItem.VSPORT_TWAIN_CODE) {
                    textViewTime.setText(App.getStringRes(R.string.twain));
                }
            }

            if (select) {
                layoutTabTile.setBackgroundResource(R.drawable._new_bg_normal_primary_ultradark);
                textViewTime.setTextColor(App.getColorRes(R.color._new_accent_orange));
            } else {
                layoutTabTile.setBackgroundResource(0);
                textViewTime.setTextColor(App.getColorRes(R.color.white));
            }

            imageSport.setImageResource(getVsportIconRes(select));
        }

        public void resfresh() {
            // The countdown target is the first match's finish time plus VS_DELAY, so the reload
            // happens VS_DELAY ms after the match has ended.
            long dateFinish = virtualLeague.matches.get(0).dateFinish.getMillis() + VS_DELAY;
            long now;

            if (App.envrs.isKioskMode) {
                now = DateTime.getServerNow();
            } else {
                now = DateTime.getNow();
            }

            if (dateFinish > now) {
                // Despite its name, this holds milliseconds. Example: 125,500 ms gives 125 % 60 =
                // 5 seconds and 2 minutes, shown as 02:05. Because minutes are taken modulo 60, an
                // hour or more would wrap around.
                long diffInSeconds = dateFinish - now;
                long diffSeconds = diffInSeconds / 1000 % 60;
                long diffMinutes = diffInSeconds / (60 * 1000) % 60;

                String timeInMinutes = String.format(Locale.US, "%02d:%02d", diffMinutes, diffSeconds);
                if (timeInMinutes.length() > 2) {
                    textViewTime.setText(timeInMinutes);
                } else {
                    textViewTime.setText("00:00");
                }
            } else {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        pFragment.isTabSelected = true;
                        pFragment.startVirtualLeagueDataLoad("VsportHeaderHolder.resfresh {" + virtualLeague + "}");
                    }
                };
                // Once the target has passed, finished matches are dropped and the league is
                // marked as having invalid data. The fragment then reloads after VS_DELAY ms with
                // isTabSelected set.
                contentView.removeCallbacks(runnable);
                virtualLeague.matches = cleanMatches(virtualLeague.matches);
                virtualLeague.vsInvalidData = true;
                contentView.postDelayed(runnable, VS_DELAY);

            }
        }

        /**
         * Maps the region code to an orange selected icon or a white unselected icon. Dogs and
         * horses each accept two codes, chat's unselected icon is gray, Twain uses one icon for
         * both states, and unknown codes fall back to the soccer icons.
         */
        public int getVsportIconRes(boolean thisSelected) {
            switch (virtualLeague.region.code) {
                case "virtual_soccer": {
                    if (thisSelected) {
                        return R.drawable._new_ic_vsport_futbol_orange;
                    } else {
                        return R.drawable._new_ic_vsport_futbol_white;
                    }
                }

                case "virtual_tennis": {
                    if (thisSelected) {
                        return R.drawable._new_ic_vsport_tenis_orange;
                    } else {
                        return R.drawable._new_ic_vsport_tenis_white;
                    }
                }

                case "virtual_bundesliga": {
                    if (thisSelected) {
                        return R.drawable._new_ic_vsport_bundesliga_orange;
                    } else {
                        return R.drawable._new_ic_vsport_bundesliga_white;
                    }
                }

                case "virtual_dogs":
                case "virtual_dogs_racing":
                {
                    if (thisSelected) {
                        return R.drawable._new_ic_vsport_psy_orange;
                    } else {
                        return R.drawable._new_ic_vsport_psy_white;
                    }
                }

                case "virtual_horses":
                case "virtual_horses_racing":
                {
                    if (thisSelected) {
                        return R.drawable._new_ic_vsport_konie_orange;
                    } else {
                        return R.drawable._new_ic_vsport_konie_white;
                    }
                }

                case "chat": {
                    if (thisSelected) {
                        return R.drawable._new_ic_chat_orange;
                    } else {
                        return R.drawable._new_ic_chat_gray;
                    }
                }

                case "twain": {
                    return R.drawable.icon_twain;
                }

                case "virtual_basketball": {
                    if (thisSelected) {
                        return R.drawable._new_ic_vsport_kosz_orange;
                    } else {
                        return R.drawable._new_ic_vsport_kosz_white;
                    }
                }

                default: {
                    if (thisSelected) {
                        return R.drawable._new_ic_vsport_futbol_orange;
                    } else {
                        return R.drawable._new_ic_vsport_futbol_white;
                    }
                }
            }
        }
    }

    /**
     * Delay in milliseconds, used both as the grace period added to a match's finish time and as
     * the wait before a reload is posted.
     */
    public static final int VS_DELAY = 2000;
}
