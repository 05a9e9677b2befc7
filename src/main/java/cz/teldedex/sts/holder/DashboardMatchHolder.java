/*
 * Binds one match row of a dashboard list: the constructor looks up each child view once, fillView
 * copies a MatchItem into them, and onClick reacts to the favourite pin and to taps on the whole
 * row. fillView rebuilds the odds grid only when the number of odd cells changes, hands the score
 * pane to DashboardMatchScoreHolder, and finishes with the favourite pin, time label and info
 * label, which all read the bound mItem. The time label reschedules itself on the time view every
 * 250 ms while it has text, so each new bind first cancels the refresh already pending.
 */
package cz.teldedex.sts.holder;

import static cz.teldedex.lib.base.UIHolder.showView;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityExpandAdapter;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.OddList;
import cz.teldedex.lib.model.OpptyItem;
import cz.teldedex.lib.ui.UIExpListView;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.activity.KMPSettings;
import cz.teldedex.sts.adapter.DashboardMatchAdapter;
import cz.teldedex.sts.adapter.SportDetailAdapter;
import cz.teldedex.sts.databinding.NewTooltipPopupLayoutBinding;
import cz.teldedex.sts.fragment.DashBoardFragment;
import cz.teldedex.sts.fragment.DetailLiveFragment;
import cz.teldedex.sts.tool.StsTool;
import cz.teldedex.sts.tool.UITool;
import cz.teldedex.sts.tool.tracking.OldTrackTool;
import cz.teldedex.sts.util.NoBetStopUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DashboardMatchHolder extends ViewHolder<MatchItem> implements View.OnClickListener {

    /**
     * Holders for the odd cells currently in layoutOddPanel, in the same order as the odds list;
     * kept between fillView calls so cells are refilled instead of reinflated when the count stays
     * the same.
     */
    private ArrayList<OddItemHolder> oddHolderList = new ArrayList<>();
    private Typeface interRegular = App.getFontRes(App.screen, R.font.inter_regular);
    private Typeface interBold = App.getFontRes(App.screen, R.font.inter_bold);

    private DashBoardFragment mFragment;
    private EntityExpandAdapter mAdapter;
    /**
     * Set by fillView; onClick, the time refresh and the label helpers all read it, so they need a
     * bound item.
     */
    private MatchItem mItem;
    private UIExpListView mListView;

    private ImageView favoritePinImage;

    private View layoutLeague;
    private ImageView imageRegion;
    private TextView textRegion;
    private ImageView imageTvstream;
    private ImageView liveIcon;
    private ImageView noBetstopBadge;
    private TextView textTime;
    private TextView textTimeState;
    private View textTimeSeparator;
    private TextView infoLabel;
    private View infoLabelView;
    private AppCompatImageView infoLabelImage;
    private LinearLayout layoutOddPanel;
    private TextView textContestant1;
    private TextView textContestant2;
    private final TextView noteTextView;
    private TextView infoNumberTextView;

    private View contestant1Service;
    private View contestant2Service;
    private DashboardMatchScoreHolder mScoreboardHolder;
    private NewTooltipPopupLayoutBinding layoutTooltipBinding;
    /**
     * One fixed Runnable instance, so removeCallbacks in updateTimeLabel matches and cancels the
     * refresh posted earlier.
     */
    private final Runnable updateTimeAction = this::updateTimeLabel;
    private String sectionName;

    public DashboardMatchHolder(View view, EntityExpandAdapter adapter,
                                UIExpListView listMatch, DashBoardFragment fragment, String sectionName) {
        contentView = view;
        mFragment = fragment;
        mAdapter = adapter;
        mListView = listMatch;
        this.sectionName = sectionName;

        // The pin is optional in the layout; in kiosk mode it is hidden and gets no listener, so
        // favourites cannot be toggled there.
        if ((favoritePinImage = findView(R.id.favoritePinImage)) != null) {
            if(App.envrs.isKioskMode){
                showView(favoritePinImage, false);
            }
            else {
                favoritePinImage.setOnClickListener(this);
            }
        }

        layoutLeague = findView(R.id.layout_dashboard_match_league_info);
        imageRegion = findView(R.id.image_dashboard_match_region);
        textRegion = findView(R.id.text_dashboard_match_region);
        imageTvstream = findView(R.id.image_dashboard_match_tvstream);
        liveIcon = findView(R.id.dashboard_match_detail_live_icon);
        noBetstopBadge = findView(R.id.dashboard_match_detail_nobet_badge);
        textTime = findView(R.id.text_dashboard_match_time);
        textTimeState = findView(R.id.text_dashboard_match_timestate);
        textTimeSeparator = findView(R.id.view_dashboard_match_timeseparator);
        infoLabel = findView(R.id.text_dashboard_match_infolabel);
        infoLabelView = findView(R.id.layout_dashboard_match_infolabel);
        infoLabelImage = findView(R.id.image_dashboard_match_infolabel);
        layoutOddPanel = findView(R.id.layout_dashboard_match_odd);
        textContestant1 = findView(R.id.text_dashboard_match_contestant1);
        textContestant2 = findView(R.id.text_dashboard_match_contestant2);
        noteTextView = findView(R.id.layout_dashboard_match_note);
        infoNumberTextView = findView(R.id.layout_dashboard_match_infonumber);

        contestant1Service = findView(R.id.image_dashboard_match_contestant1_service);
        contestant2Service = findView(R.id.image_dashboard_match_contestant2_service);

        mScoreboardHolder = new DashboardMatchScoreHolder(findView(R.id.scorePane));
        layoutTooltipBinding = NewTooltipPopupLayoutBinding.bind(findView(R.id.layout_tooltip));
    }

    @Override
    public void onClick(View v) {
        // The favourite flag is inverted first, so the icon, the snackbar check and the tracking
        // event below all see the new state.
        if (v == favoritePinImage) {
            mItem.favouriteInvert();
            OldTrackTool.sendEvent("click_hs_favorite_league");
            refreshFavourite();
            if(mFragment != null){
                // The snackbar appears only when pinning, and only when the favourite section
                // variant does not include new favourites.
                if(mItem.isFavourite()){
                    if(!App.data.appInfo.liveFavouriteSectionVariant.getIncludeNewFavourites()){
                        mFragment.snackBarHolder.show();
                    }
                }
            }

            logOnFavouriteClick(mItem.id, mItem.isFavourite(), mItem.getSport().name);
        }
        // A tap on the whole row opens the live detail for this match and logs the click together
        // with the list's current vertical scroll.
        if (v == contentView) {
            if (mAdapter instanceof DashboardMatchAdapter) {
                ((DashboardMatchAdapter) mAdapter).mFragment.isLiveDetailOpen = true;
            }
            App.screen.contentAdd(DetailLiveFragment.class, mItem);

            App.getTracking().logMatchClick(
                    mItem.name,
                    mItem.contestant1Name,
                    mItem.contestant2Name,
                    mItem.displayType,
                    mItem.league.region.name,
                    sectionName,
                    mListView.getScrollY()
            );
        }
    }

    @Override
    public void fillView(MatchItem item, int index) {
        mItem = item;

        if (mAdapter instanceof SportDetailAdapter) {
            ImageView imageRegion = findView(R.id.image_dashboard_match_region);

            String txtOfLeague = mItem.league.region.name + "  |  " + mItem.league.name;
            SpannableString spanOfLeague = new SpannableString(txtOfLeague);

            int sep1 = mItem.league.region.name.length() + 1;
            int sep2 = mItem.league.region.name.length() + 3;

            spanOfLeague.setSpan(new ForegroundColorSpan(App.getColorRes(R.color._new_color_text_separator)), sep1, sep2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Only this adapter shows the region icon here; the view lookup can return null, hence
            // the check.
            if (imageRegion != null) {
                UIHolder.showView(imageRegion, true);
                imageRegion.setImageBitmap(mItem.league.region.getIcon());
            }
        }

        if (mAdapter instanceof DashboardMatchAdapter) {
            // region label
            boolean isTv = StsTool.isTv(((DashboardMatchAdapter) mAdapter).mFragment.mSelectedSport);
            // The league row appears only when the dashboard's selected sport passes StsTool.isTv;
            // otherwise it is hidden, as it is for every other adapter.
            if (isTv) {
                LeagueItem league = mItem.league;

                String txtOfLeague = league.region.name + " | " + league.name;
                SpannableString spanOfLeague = new SpannableString(txtOfLeague);

                // Colours the separator: for region "Spain" the text "Spain | Liga" has the bar at
                // index 6, so the span from 6 to 8 (end exclusive) covers the bar and the space
                // after it.
                int sep1 = league.region.name.length() + 1;
                int sep2 = league.region.name.length() + 3;

                spanOfLeague.setSpan(new ForegroundColorSpan(App.getColorRes(R.color._new_color_text_separator)), sep1, sep2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Esports use the region's own bitmap and other sports the sport icon; either is
                // then tinted white.
                if (mItem.isEsport()) {
                    imageRegion.setImageBitmap(league.region.getIcon());
                }
                else {
                    mItem.getSport().setNewIcon(imageRegion, R.color.white);
                }
                imageRegion.setColorFilter(App.getColorRes(R.color._new_white));
                textRegion.setText(spanOfLeague);
            }
            UIHolder.showView(layoutLeague, isTv);
        }
        else {
            UIHolder.showView(layoutLeague, false);
        }

        textContestant1.setText(mItem.contestant1Name);
        textContestant2.setText(mItem.contestant2Name);

        if (noteTextView != null) {
            String note = mItem.note;
            // Notes of zero or one character are treated as empty and hide the view.
            if (note.length() > 1) {
                noteTextView.setVisibility(View.VISIBLE);
                noteTextView.setText(note);
            } else {
                noteTextView.setVisibility(View.GONE);
            }
        }

        if (infoNumberTextView != null) {
            // Shows "#" plus the main opportunity's info number, e.g. 4512 becomes "#4512", when
            // the setting or kiosk mode allows it; -1 marks a missing number and hides the view.
            if (!(
                    (KMPSettings.INSTANCE.isShowInfoNumberEnabled() || App.envrs.isKioskMode)
                            && mItem.mainOppty != null
                            && mItem.mainOppty.infoNumber != -1L
            )) {
                infoNumberTextView.setVisibility(View.GONE);
            } else {
                String infoNumber = String.valueOf(mItem.mainOppty.infoNumber);
                infoNumberTextView.setVisibility(View.VISIBLE);
                infoNumberTextView.setText("#" + infoNumber);

                if(App.envrs.isKioskMode){
                    // Kiosk mode sets a larger text size, given in pixels.
                    infoNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.getDimenRes(R.dimen._new_text_17));
                }
            }
        }

        // The stream icon appears only for live matches that report a stream.
        if (mItem.isLive) {
            imageTvstream.setVisibility(mItem.hasStream ? View.VISIBLE : View.GONE);
        } else {
            imageTvstream.setVisibility(View.GONE);
        }

        // vybudovani sekci
        if (isOddsNotShow()) {
            layoutOddPanel.setVisibility(View.GONE);
        } else {
            layoutOddPanel.setVisibility(View.VISIBLE);

            // main items
            boolean isInactive = (mItem != null && mItem.mainOppty != null && mItem.mainOppty.isInactive());
            // Counts the odd cells already built across all rows, so the grid is rebuilt only when
            // that total differs from the new number of valid odds.
            int rowNum = layoutOddPanel.getChildCount();
            int oddNum = 0;
            for (int i = 0; i < rowNum; i++) {
                oddNum += ((ViewGroup) layoutOddPanel.getChildAt(i)).getChildCount();
            }

            // nove odds
            OddList odds = new OddList();
            // Collects the main opportunity's valid odds; with no main opportunity the list stays
            // empty.
            if (isInactive && mItem.mainOppty != null) {
                mItem.mainOppty.odds.getValidItems(odds);
            } else if (mItem.mainOppty != null) {
                mItem.mainOppty.odds.getValidItems(odds);
            }

            //momentalni pocet odds != novy pocet odds
            if (odds.size() != oddNum) {
                oddHolderList.clear();
                layoutOddPanel.removeAllViews();

                ViewGroup rowLayout = null;
                for (int i = 0; i < odds.size(); i++) {
                    // Three odds per row: with five odds, indices 0 to 2 fill the first row and
                    // indices 3 and 4 start a second, new row.
                    if ((i % 3) == 0) {
                        rowLayout = getRowLayout();
                        rowLayout.removeAllViews();
                        layoutOddPanel.addView(rowLayout);
                    }

                    ViewGroup view = (ViewGroup) App.getLayoutRes(R.layout._new_odd_item_dashboard, rowLayout);
                    OddItemHolder holder = new OddItemHolder(view, mAdapter, mListView);
                    holder.fillView(odds.get(i), i);

                    rowLayout.addView(view);
                    oddHolderList.add(holder);
                }
            }

            // odds fill a zapnuti
            for (int i = 0; i < oddHolderList.size(); i++) {
                OddItemHolder holder = oddHolderList.get(i);
                if (i < odds.size()) {
                    holder.contentView.setVisibility(View.VISIBLE);
                    if (!odds.get(i).isNotEmpty() && !isInactive) {
                        holder.contentView.setAlpha(0.4f);
                    } else {
                        holder.contentView.setAlpha(1.0f);
                    }

                    holder.fillView(odds.get(i), i);
                } else {
                    holder.contentView.setVisibility(View.GONE);
                }
            }
        }

        if (contestant1Service != null && contestant2Service != null) {
            // displayType 1 = live
            if (mItem.onService > 0 && mItem.displayType == 1) {
                contestant1Service.setVisibility(mItem.onService == 1 ? View.VISIBLE : View.INVISIBLE);
                contestant2Service.setVisibility(mItem.onService == 2 ? View.VISIBLE : View.INVISIBLE);
            } else {
                contestant1Service.setVisibility(View.GONE);
                contestant2Service.setVisibility(View.GONE);
            }
        }

        // The badge tooltip gets the row's horizontal start offset: the list's start margin and
        // padding plus this row's own start padding.
        NoBetStopUtil.checkIfDisplayBetstop(
                mItem,
                noBetstopBadge,
                layoutTooltipBinding,
                getListMarginsPlusPadding()
                        + getContentViewPadding()
        );

        mScoreboardHolder.fillView(item);

        // These three run last because they read the freshly bound item and the odds state decided
        // above.
        refreshFavourite();
        updateTimeLabel();
        updateInfoLabel();
    }

    private int getListMarginsPlusPadding(){
        // Needs margin layout params on the list, as the cast requires.
        ViewGroup.MarginLayoutParams listLParams = (ViewGroup.MarginLayoutParams)mListView.getLayoutParams();
        return listLParams.getMarginStart() + mListView.getPaddingStart();
    }

    private int getContentViewPadding() {
        return contentView.getPaddingStart();
    }

    /**
     * True when the odds panel should be hidden: no item, no main opportunity or no odds. An
     * inactive opportunity stays visible while it has at least one valid odd; an active one is
     * shown only with unlocked odds and when displayType is not 2.
     */
    private boolean isOddsNotShow() {
        if (mItem == null) {
            return true;
        }
        OpptyItem oppty = mItem.mainOppty;

        if (oppty == null || oppty.odds == null || oppty.odds.isEmpty()) {
            return true;
        } else if (oppty.isInactive()) {
            return oppty.odds.getValidCount() == 0;
        } else if (oppty.hasUnlockedOdds()
                && mItem.displayType != 2) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Both states share the icon tint and background; only the text colour changes, dimmed when
     * disabled.
     */
    private void setInfoLabelEnabled(boolean enabled) {
        if (enabled) {
            infoLabelImage.setColorFilter(App.getColorRes(R.color.neutral100));
            infoLabelView.setBackgroundResource(R.drawable.bg_transparent_light_corner);
            infoLabel.setTextColor(App.getColorRes(R.color.neutral100));
        } else {
            infoLabelImage.setColorFilter(App.getColorRes(R.color.neutral100));
            infoLabelView.setBackgroundResource(R.drawable.bg_transparent_light_corner);
            infoLabel.setTextColor(App.getColorRes(R.color.transparent_light_800));
        }
    }

    /**
     * When odds are hidden, the label replaces them: displayType 0 shows the start time, adding
     * the date unless the match starts today; 2 shows the ended text dimmed; any other value shows
     * R.string.przejd_do_spotkania.
     */
    private void updateInfoLabel() {
        if (isOddsNotShow()) {
            infoLabelView.setVisibility(View.VISIBLE);

            if (mItem.displayType == 0) {
                setInfoLabelEnabled(true);

                if (mItem.dateStart.isToday()) {
                    infoLabel.setText(String.format("%s %s",
                            App.getStringRes(R.string.match_start),
                            mItem.dateStart.getTime()));
                } else {
                    infoLabel.setText(String.format("%s %s %s",
                            App.getStringRes(R.string.match_start),
                            mItem.dateStart.getDate(false),
                            mItem.dateStart.getTime()));
                }
            } else if (mItem.displayType == 2) {
                setInfoLabelEnabled(false);

                infoLabel.setText(R.string.match_ended);
            } else {
                setInfoLabelEnabled(true);

                infoLabel.setText(R.string.przejd_do_spotkania);
            }
        } else {
            infoLabelView.setVisibility(View.GONE);
        }

        // Bolds the name of the contestant leading on overall score; e.g. "2" against "1" bolds
        // contestant 1. Scores that fail to parse become -1, so a tie or an unknown score leaves
        // both names regular.
        int score1, score2;
        try {
            score1 = Integer.valueOf(mItem.scoreOverall.contestant1);
            score2 = Integer.valueOf(mItem.scoreOverall.contestant2);
        } catch (Exception e) {
            score1 = -1;
            score2 = -1;
        }

        if (score1 < 0 || score2 < 0 || score1 == score2) {
            textContestant1.setTypeface(interRegular);
            textContestant2.setTypeface(interRegular);
        } else if (score1 > score2) {
            textContestant1.setTypeface(interBold);
            textContestant2.setTypeface(interRegular);
        } else {
            textContestant1.setTypeface(interRegular);
            textContestant2.setTypeface(interBold);
        }
    }

    /**
     * Inflates one empty odds row with layoutOddPanel as its parent.
     */
    private ViewGroup getRowLayout() {
        return (ViewGroup) App.getLayoutRes(R.layout._new_odd_row_dashboard, layoutOddPanel);
    }

    /**
     * Cancels any pending refresh before reading the game part and clock, so a reused holder never
     * runs two refresh chains.
     */
    private void updateTimeLabel() {
        if (textTimeState != null) {
            textTime.removeCallbacks(updateTimeAction);

            String tState = mItem.showGamePart();
            String tTime = mItem.showGameTime();

            // Red live icon only for displayType 1, grey for every other state.
            if (mItem.displayType == 1) {
                if(liveIcon != null) {
                    liveIcon.setImageResource(R.drawable.icon_live_red);
                }
            } else {
                if(liveIcon != null){
                    liveIcon.setImageResource(R.drawable.icon_live_gray);
                }
            }

            textTimeState.setText(tState);
            textTime.setText(tTime);

            showView(textTimeState, Func.isNoEmpty(tState));
            showView(textTime, Func.isNoEmpty(tTime));
            // The separator shows only when both the game part and the time are shown.
            showView(textTimeSeparator, Func.isNoEmpty(tState) && Func.isNoEmpty(tTime));

            // Reschedules itself every 250 ms while a game time is shown, keeping the running
            // clock current; an empty time ends the chain.
            if (Func.isNoEmpty(tTime)) {
                textTime.postDelayed(updateTimeAction, 250);
            }
        }
    }

    // ****************************************************************************************************
    // pomocne funkce
    // ****************************************************************************************************
    private void refreshFavourite() {
        // The pin icon depends on both the favourite state and the favourite section variant.
        if (favoritePinImage != null) {
            favoritePinImage.setImageResource(
                    UITool.getPinFavourite(
                            mItem.isFavourite(),
                            App.data.appInfo.liveFavouriteSectionVariant.getIncludeNewFavourites()
                    )
            );
        }
    }

    /**
     * Sends "marker_icon_click" with pinned or unpinned status, the match id, the current screen's
     * section and the sport name; a null sport name is sent as an empty string.
     */
    private void logOnFavouriteClick(long matchId, boolean isFavourite, String sportName) {
        String favouriteStatus = isFavourite ? "pinned" : "unpinned";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("status", favouriteStatus);
        paramMap.put("match_id", matchId);
        paramMap.put("section", App.screen.contentGetCurrent().getSectionName());
        paramMap.put("sport", sportName == null ? "" : sportName);

        App.getTracking().logEvent("marker_icon_click", paramMap);
    }
}
