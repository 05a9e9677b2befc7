/*
 * Builds a horizontal strip of tiles, one per league in App.server.betGames.leagues, and keeps the
 * highlighted tile in step with App.server.betGames.selected. refreshView rebuilds every tile when
 * the count differs from the league list, attaches click handlers only for leagues whose game is
 * enabled while bet games are enabled, scrolls to the selection, and falls back to the first tile
 * when none is selected. refreshData and selectItem update existing tiles in place by position or
 * by league id.
 */
package cz.teldedex.sts.betgames;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.fragment.BetGamesFragment;
import cz.teldedex.sts.tool.tracking.OldTrackTool;

import java.util.ArrayList;

public class BetGamesHeaderHolder extends UIHolder {

    private HorizontalScrollView scrollView;
    private LinearLayout rootLayout;

    private ArrayList<BetGamesHeaderTileHolder> titleHolders = new ArrayList<>();

    private BetGamesFragment mFragment;

    public BetGamesHeaderHolder(View root, BetGamesFragment mFragment) {
        this.contentView = root;
        // contentView must be a HorizontalScrollView; the cast fails otherwise.
        this.scrollView = (HorizontalScrollView) contentView;
        this.mFragment = mFragment;
        onCreateView();
    }

    public void refreshData() {
        // When counts differ nothing is updated; refreshView has to rebuild the tiles first.
        if (App.server.betGames.leagues.size() == titleHolders.size()) {
            for (int i = 0; i < titleHolders.size(); i++) {
                titleHolders.get(i).refreshData(App.server.betGames.leagues.get(i));
            }
        }
    }

    public void show(boolean show) {
        showView(contentView, show);
    }

    /**
     * Empties the holder list but not the views; the next refreshView then sees a count mismatch
     * and rebuilds when there are leagues.
     */
    public void clearData() {
        titleHolders.clear();
    }

    public boolean checkItems() {
        boolean isSelect = false;
        for (BetGamesHeaderTileHolder item : titleHolders) {
            if (item.isSelected) {
                isSelect = true;
                break;
            }
        }
        return isSelect;
    }

    public void setFirstItem() {
        // Selects the first tile only when there are at least two tiles.
        if (titleHolders.size() > 1) {
            titleHolders.get(0).selectView(true);
        }
    }

    @Override
    protected void onCreateView() {
        super.onCreateView();
        rootLayout = (LinearLayout) findView(R.id.layout_header_layout_betgames);
    }

    @Override
    public void refreshView() {
        super.refreshView();
        if (titleHolders.size() != App.server.betGames.leagues.size()) {
            rootLayout.removeAllViews();
            titleHolders.clear();
            for (LeagueItem item : App.server.betGames.leagues.copy()) {
                View vi = App.getLayoutRes(R.layout._new_header_panel_tab_betgames, rootLayout);
                BetGamesHeaderTileHolder holder = new BetGamesHeaderTileHolder(vi, mFragment);
                holder.refreshData(item);
                rootLayout.addView(vi);
                titleHolders.add(holder);
                // Tiles of disabled games get no click handler and are never marked selected.
                if (item.betGame.enabled) {
                    if (App.data.appInfo.betGamesEnabled) {
                        vi.setOnClickListener((view) -> {
                            // A click stores the league as the shared selection, highlights only
                            // this tile, then opens chat for a chat league or logs a visit event
                            // per game type and refreshes the fragment.
                            App.server.betGames.selected = item;
                            for (BetGamesHeaderTileHolder h : titleHolders) {
                                h.selectView(false);
                            }
                            holder.selectView(true);
                            if (item.isChat()) {
                                mFragment.showChat(true);
                            } else {

                                if (item.isBetOnPoker()) {
                                    OldTrackTool.sendEventGA("visit_betgames_poker");
                                } else if (item.isBaccarat()) {
                                    OldTrackTool.sendEventGA("visit_betgames_baccarat");
                                } else if (item.isWarOfBets()) {
                                    OldTrackTool.sendEventGA("visit_betgames_warofbets");
                                }
                                mFragment.changeLanguageRefresh();
                            }
                        });
                    }
                    // Only the isSelected flag is set here; the tiles' refreshView below applies
                    // the look.
                    if (App.server.betGames.selected != null && App.data.appInfo.betGamesEnabled) {
                        if (item.id == App.server.betGames.selected.id) {
                            holder.isSelected = true;
                        }
                    }
                }
            }
            scrollToGame();
        }


        for (BetGamesHeaderTileHolder h : titleHolders) {
            h.refreshView();
        }
        // If no tile ended up selected, the first one is selected, but only while bet games are
        // enabled.
        if (!checkItems()) {
            if (App.data.appInfo.betGamesEnabled) {
                setFirstItem();
            }
        }

    }

    public void scrollToGame() {
        // Scrolls only when the selected index is above 2, so a missing selection (-1) does
        // nothing. Width divided by count is integer division: width 1000, 10 leagues, index 4
        // gives 100 * 4.22 = 422. A width of 0 before layout gives 0.
        int index = App.server.betGames.leagues.indexOf(App.server.betGames.selected);
        if (index > 2) {
            int szv = (int) (rootLayout.getMeasuredWidth() / App.server.betGames.leagues.size() * (index + 0.22));
            scrollView.scrollTo(szv, 0);
        }
    }

    /**
     * Highlights the tile whose league id equals the selected league's id, then refreshes every
     * tile; with no selection nothing changes.
     */
    public void selectItem() {
        if (App.server.betGames.selected != null) {
            for (BetGamesHeaderTileHolder h : titleHolders) {
                h.selectView(h.leagueItem.id == App.server.betGames.selected.id);
            }
            for (BetGamesHeaderTileHolder h : titleHolders) {
                h.refreshView();
            }
        }
    }


}
