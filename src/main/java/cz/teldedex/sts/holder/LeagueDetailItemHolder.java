/*
 * Binds one MatchItem into a match tile used in league lists and on virtual sport screens.
 * fillView sets the badges, the names, the side-bet count, either the date and time or the virtual
 * race order, and the note. It then builds a grid of OddItemHolder cells for the odds of the main
 * opportunity. onClick opens the match detail, the bet builder detail or the statistics web view.
 * When a VsportFragment is set, it can hide side bets, it is flagged when the tile is clicked, and
 * it changes the tracking source label.
 */
package cz.teldedex.sts.holder;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityAdapter;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.OpptyItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.betBuilder.BetBuilderTool;
import cz.teldedex.sts.fragment.DetailFragment;
import cz.teldedex.sts.fragment.DetailPremFragment;
import cz.teldedex.sts.fragment.WebViewFragment;
import cz.teldedex.sts.gui.view.TooltipWrapper;
import cz.teldedex.sts.tool.StsTool;
import cz.teldedex.sts.tool.tracking.OldTrackTool;
import cz.teldedex.sts.vsport.VsportFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class LeagueDetailItemHolder extends ViewHolder<MatchItem> implements View.OnClickListener {

    /**
     * Holds the item from the last fillView call. onClick and the helpers read it, so they need
     * fillView to have run first.
     */
    MatchItem mItem;
    /**
     * Null means the tile is on a plain league detail screen and not on a virtual sport screen.
     */
    VsportFragment virtualFragment = null;

    /**
     * Cell holders from all rows in order, so holder i shows odd i.
     */
    ArrayList<OddItemHolder> oddHolderList = new ArrayList<>();
    LayoutInflater mInflater;
    EntityAdapter mAdapter;

    TextView infoNumberText;
    ImageView mIcon;
    TextView contestantName;
    TextView contestantName2;
    ImageView contestantService;
    ImageView contestant2Service;
    View matchDateTimePanel;
    TextView matchDataText;
    TextView matchTimeText;
    TextView matchNoteText;
    TextView textSupperOffer;
    TextView textHitDnia;

    View betBuilderBadge;
    ViewGroup tooltipHolder;

    Button countOfSidebetsButton;
    ImageButton statisticButton;
    ViewGroup oddPanel;
    View matchInfoPanel;

    ImageView imageVsportOrder;
    TextView textVsportOrder;
    View matchSportPanel;
    View layoutContestant2;

    public LeagueDetailItemHolder(View pane, LayoutInflater inflater, EntityAdapter adapter) {
        contentView = pane;
        mInflater = inflater;
        // When the pane is null, no views are looked up, and fillView would then fail on the
        // missing views.
        if (contentView != null) {
            mAdapter = adapter;

            infoNumberText = findView(R.id.infoNumberText);
            mIcon = findView(R.id.itemIconImage);
            contestantName = findView(R.id.contestantText);
            contestantName2 = findView(R.id.contestantText2);
            contestantService = findView(R.id.contestantService);
            contestant2Service = findView(R.id.contestant2Service);
            matchDateTimePanel = findView(R.id.layout_date_time);
            matchDataText = findView(R.id.matchDataText);
            matchTimeText = findView(R.id.matchTimeText);
            matchNoteText = findView(R.id.matchNoteText);
            textSupperOffer = findView(R.id.text_super_offer);
            textHitDnia = findView(R.id.text_hit_day);

            betBuilderBadge = findView(R.id.betBuilderBadge);
            betBuilderBadge.setOnClickListener(this);
            tooltipHolder = findView(R.id.tooltipContainer);

            countOfSidebetsButton = findView(R.id.sideBetsButton);
            countOfSidebetsButton.setOnClickListener(this);

            statisticButton = findView(R.id.statisticsButton);
            statisticButton.setOnClickListener(this);
            oddPanel = findView(R.id.oddPanel);
            matchInfoPanel = findView(R.id.matchInfoPanel);
            matchInfoPanel.setOnClickListener(this);
            imageVsportOrder = findView(R.id.image_vsport_order);
            textVsportOrder = findView(R.id.text_vsport_order);
            matchSportPanel = findView(R.id.layout_sport_info);
            layoutContestant2 = findView(R.id.layout_contestant_2);
        }
    }

    public void setVirtualFragment(VsportFragment virtualFragment){
        this.virtualFragment = virtualFragment;
    }

    @Override
    public void fillView(MatchItem item, int position) {
        mItem = item;
        // The number is shown only when the property is on and the number is not empty, for
        // example 1234 becomes "#1234". Kiosk mode uses a larger text size.
        if (App.properts.showOpptyInfoNumber() && Func.isNoEmpty(mItem.mainOppty.infoNumber)) {
            infoNumberText.setVisibility(View.VISIBLE);
            infoNumberText.setText("#" + mItem.mainOppty.infoNumber);
            if (App.envrs.isKioskMode) {
                infoNumberText.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.getDimenRes(R.dimen._new_text_17));
            }

        } else {
            infoNumberText.setVisibility(View.GONE);
        }

        if (Func.isEmpty(mItem.statisticUrl)) {
            statisticButton.setVisibility(View.GONE);
        } else {
            statisticButton.setVisibility(View.VISIBLE);
        }

        UIHolder.showView(textSupperOffer, StsTool.isSuperOffert(mItem));
        UIHolder.showView(textHitDnia, StsTool.isHitDay(mItem));
        UIHolder.showView(betBuilderBadge, BetBuilderTool.Companion.isEnabled(mItem));
        showBetBuilderTooltip(mItem);

        // -1 and 0 hide both serve icons, 1 marks the first contestant and 2 the second. Any other
        // value leaves the visibility from the previous bind.
        switch (mItem.onService) {
            case -1:
            case 0:
                contestantService.setVisibility(View.GONE);
                contestant2Service.setVisibility(View.GONE);
                break;
            case 1:
                contestantService.setVisibility(View.VISIBLE);
                contestant2Service.setVisibility(View.GONE);
                break;
            case 2:
                contestantService.setVisibility(View.GONE);
                contestant2Service.setVisibility(View.VISIBLE);
                break;
        }

        // A handicap opportunity shows its own name on one line instead of the two contestants.
        if (mItem.mainOppty.isHandicap()) {
            UIHolder.showView(contestantName, true);
            UIHolder.showView(contestantName2, false);

            contestantName.setText(mItem.mainOppty.opptyName);
        } else {
            UIHolder.showView(contestantName, Func.isNoEmpty(mItem.contestant1Name));
            UIHolder.showView(contestantName2, Func.isNoEmpty(mItem.contestant2Name));

            // For live matches the second name gets a " - " prefix so that both names read as one
            // line, for example "A" and " - B".
            if (mItem.isLive) {
                contestantName.setText(mItem.contestant1Name);
                if (Func.isNoEmpty(mItem.contestant2Name)) {
                    contestantName2.setText(" - " + mItem.contestant2Name);
                } else {
                    contestantName2.setText("");
                }
            } else {
                contestantName.setText(mItem.contestant1Name);
                contestantName2.setText(mItem.contestant2Name);
            }
        }

        // Shows "+N" for N side bets. It is hidden again when the virtual fragment's league turns
        // side bets off.
        if (mItem.countOfSidebets > 0) {
            countOfSidebetsButton.setVisibility(View.VISIBLE);
            countOfSidebetsButton.setText("+" + mItem.countOfSidebets);

            if(virtualFragment != null && virtualFragment.leagueItem != null){
                if(!virtualFragment.leagueItem.showSideBets){
                    countOfSidebetsButton.setVisibility(View.GONE);
                }
            }
        } else {
            countOfSidebetsButton.setVisibility(View.GONE);
        }

        // Virtual sports get a padded tile
        if (StsTool.isVirtual(item.getSport())) {
            int padding = App.getDimenRes(R.dimen._new_space_16);
            contentView.setPadding(padding, padding, padding, 0);
        } else {
            // Holders are reused, so the padding must be reset here or a non-virtual tile would
            // keep the padding of a virtual one.
            contentView.setPadding(0, 0, 0, 0);
        }

        // The region name selects the layout: horse races show an order number and the joker icon,
        // dog races show a numbered drawable, and everything else shows the date and time. Each
        // branch sets all four visibilities so a reused tile does not keep the previous layout.
        if (mItem.league.region.name.equals("virtual_horses") || mItem.league.region.name.equals("virtual_horses_racing")) {
            UIHolder.showView(matchSportPanel, false);
            UIHolder.showView(imageVsportOrder, true);
            UIHolder.showView(textVsportOrder, true);
            UIHolder.showView(layoutContestant2, false);

            // Appending "" turns the int order into text.
            textVsportOrder.setText(mItem.virtualOrder + "");
            imageVsportOrder.setImageBitmap(mItem.getJokerIcon());

            contestantName.setTextColor(App.getColorRes(R.color._new_white));

            matchInfoPanel.setPadding(0, App.getDimenRes(R.dimen._new_space_24), 0, App.getDimenRes(R.dimen._new_space_16));
            // This replaces the contestant names set above with the opportunity name.
            setVsportContestantName();
        } else if (mItem.league.region.name.equals("virtual_dogs") || mItem.league.region.name.equals("virtual_dogs_racing")) {
            UIHolder.showView(matchSportPanel, false);
            UIHolder.showView(imageVsportOrder, true);
            UIHolder.showView(textVsportOrder, false);
            UIHolder.showView(layoutContestant2, false);

            imageVsportOrder.setImageResource(getDogNumberRes(mItem.virtualOrder));

            matchInfoPanel.setPadding(0, App.getDimenRes(R.dimen._new_space_24), 0, App.getDimenRes(R.dimen._new_space_16));
            setVsportContestantName();
        } else {
            UIHolder.showView(matchSportPanel, true);
            UIHolder.showView(imageVsportOrder, false);
            UIHolder.showView(textVsportOrder, false);
            UIHolder.showView(layoutContestant2, true);

            // A match finishing today shows the short "today" text instead of a date.
            if(mItem.dateFinish.isToday())
                matchDataText.setText(App.getStringRes(R.string.today_short));
            else
                matchDataText.setText(mItem.dateFinish.getDate(false));

            matchTimeText.setText(mItem.dateFinish.getTime());
            matchInfoPanel.setPadding(0, 0, 0, App.getDimenRes(R.dimen._new_space_16));
        }

        if (Func.isEmpty(mItem.note)) {
            matchNoteText.setVisibility(View.GONE);
        } else {
            matchNoteText.setVisibility(View.VISIBLE);
            matchNoteText.setText(mItem.note);
        }
        // The grid is rebuilt only when the needed row count differs from the current one. Every
        // child of an inflated row becomes a cell, so the holder count is rows times cells per
        // row.
        if (oddPanel.getChildCount() != getNeedOddRow()) {
            oddHolderList.clear();
            oddPanel.removeAllViews();
            for (int i = 0; i < getNeedOddRow(); i++) {
                ViewGroup row = (ViewGroup) mInflater.inflate(R.layout._new_odd_row, oddPanel, false);

                for (int j = 0; j < row.getChildCount(); j++) {
                    OddItemHolder h = new OddItemHolder(row.getChildAt(j), mAdapter);
                    oddHolderList.add(h);
                }
                oddPanel.addView(row);
            }
        }

        // Cells past the odds count are hidden. For example, 5 odds give 2 rows, and with three
        // cells per row cells 0 to 4 are filled and cell 5 is hidden.
        int itemOddCount = getOpptyToDisplay().odds.size();
        for (int i = 0; i < oddHolderList.size(); i++) {
            OddItemHolder h = oddHolderList.get(i);
            if (i < itemOddCount) {
                h.contentView.setVisibility(View.VISIBLE);
                h.fillView(getOpptyToDisplay().odds.get(i), i);
            } else
                h.contentView.setVisibility(View.GONE);
        }
    }

    private void setVsportContestantName() {
        contestantName.setText(mItem.mainOppty.opptyName);
        contestantName2.setText("");
    }

    @Override
    public void onClick(View v) {
        // Both the info panel and the side-bet button open the match detail when StsTool allows
        // it. The tracking source is "VSport" or "League Detail" depending on virtualFragment.
        if (v == matchInfoPanel || v == countOfSidebetsButton) {
            if(virtualFragment != null){
                // The flag is set before the allow check, so it is set even when the detail does
                // not open.
                virtualFragment.isFilterSelected = true;
            }

            if (StsTool.allowOpenMatchDetail(mItem)) {
                App.getTracking().logMatchClick(mItem.name, mItem.contestant1Name, mItem.contestant2Name, mItem.displayType, mItem.league.region.name, virtualFragment != null ? "VSport" : "League Detail", 0);
                App.screen.contentAdd(DetailPremFragment.class, mItem);
            }
        }
        if(v == betBuilderBadge) {
            // The badge click is logged before the detail screen opens.
            logBadgeClick(mItem);
            App.screen.contentAdd(DetailPremFragment.class, new DetailFragment.TargetDefinition(mItem, true));
        }

        if (v == statisticButton) {
            WebViewFragment.openAdd(R.string.statistic, R.drawable.tile_statistic_white, mItem.statisticUrl);
        }
    }

    private void logBadgeClick(MatchItem item) {
        HashMap<String, Object> map = new HashMap<>();
        // Falls back to the contestants' names when the item has an empty name.
        map.put("event_details", item.name.isEmpty() ? item.getContestantsName() : item.name);
        map.put("id_opportunity", item.id);
        map.put("bets_product", OldTrackTool.getProduct(item));
        map.put("products_category", item.league.region.sport.code);
        // User parameters are merged last, so they replace any entries above that use the same
        // key.
        map.putAll(App.getTracking().getUserParams());

        App.getTracking().logPageviewEvent("bet_builder_badge_click", "League Detail", map);
    }

    /**
     * Fewer than 4 odds, including 0, give 1 row and exactly 4 give 2. Otherwise the result is
     * count/3 rounded up, for example 7 gives 3 rows and 9 gives 3 rows.
     */
    private int getNeedOddRow() {
        int count = getOpptyToDisplay().odds.size();

        if (count < 4) {
            return 1;
        }

        if (count == 4) {
            return 2;
        }

        if (count % 3 == 0) {
            return (count / 3);
        } else {
            return (count / 3) + 1;
        }
    }

    /**
     * Orders 1 to 6 map to number drawables, and any other value, including 0, falls back to the
     * first one.
     */
    private int getDogNumberRes(int number) {
        switch (number) {
            case 1:
                return R.drawable.ic_number_01;
            case 2:
                return R.drawable.ic_number_02;
            case 3:
                return R.drawable.ic_number_03;
            case 4:
                return R.drawable.ic_number_04;
            case 5:
                return R.drawable.ic_number_05;
            case 6:
                return R.drawable.ic_number_06;
        }
        return R.drawable.ic_number_01;
    }

    /**
     * All odd counts and cell contents are read through this, which returns the main opportunity.
     */
    private OpptyItem getOpptyToDisplay() {
        return mItem.mainOppty;
    }

    /**
     * The tooltip is shown only when bet builder is enabled and the tool allows the tile tooltip
     * for this item id. Otherwise the container is cleared so a reused tile drops an old tooltip.
     */
    private void showBetBuilderTooltip(MatchItem item) {
        boolean showTooltip = false;
        if (BetBuilderTool.Companion.isEnabled(item) && BetBuilderTool.Companion.showMatchtileTooltip(item.id))
            showTooltip = true;

        if (showTooltip) {
            // Posting delays the measuring until after layout, so the global rectangles and the
            // width have real values.
            betBuilderBadge.post(() -> {
                Rect rect = new Rect();
                betBuilderBadge.getGlobalVisibleRect(rect);
                Rect panelRect = new Rect();
                matchInfoPanel.getGlobalVisibleRect(panelRect);
                // Badge position relative to the info panel, mapped to -1..1
                double x = (double) (rect.centerX() - panelRect.left) / matchInfoPanel.getWidth() * 2 - 1;

                // For example, with the panel's left edge at 100, a width of 400 and the badge
                // centre at 300, x = 200/400*2-1 = 0, which is the middle.
                TooltipWrapper tooltip = new TooltipWrapper(contentView.getContext());
                String tooltipText = App.getStringRes(R.string.prematch_matchtile_betbuilder_tooltip);
                tooltip.setup(true, tooltipText, x, () -> {
                    // Dismissing the tooltip marks the tile tooltip as hidden through
                    // BetBuilderTool. The null return fills the callback's return value.
                    BetBuilderTool.Companion.setMatchtileTooltipHidden(true);
                    return null;
                });

                // The old tooltip is removed first so that only one is ever attached.
                tooltipHolder.removeAllViews();
                tooltipHolder.addView(tooltip);
            });
        } else {
            tooltipHolder.removeAllViews();
        }
    }
}
