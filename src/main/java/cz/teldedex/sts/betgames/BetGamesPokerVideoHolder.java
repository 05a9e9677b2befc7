/*
 * Shows six tappable odd boxes over a poker video, one for each hand, and restyles them as odds,
 * results and coupon contents change. The constructor gathers each slot's views into three
 * parallel arrays and applies the video bundle, which gives each layout a bias position and its
 * card box an absolute pixel size. refreshData maps each item's idGroup to a slot through
 * getCardPosition, colours it with setBgForBox, writes the value and wires the tap to doBet. The
 * static styling helpers, also used by the six-plus holder, colour by a fixed priority: win, then
 * membership in the coupon, then disabled, then normal. doBet changes the coupon first, logs the
 * click and finally asks the fragment to refresh, so the restyle reflects the new coupon.
 */
package cz.teldedex.sts.betgames;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.BetGame;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.lib.model.OddItem;
import cz.teldedex.lib.model.OddList;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.fragment.BetGamesFragment;
import cz.teldedex.sts.util.ScrollUtil;

public class BetGamesPokerVideoHolder extends UIHolder
{
    private View downBgView;
    
    /**
     * These arrays run in parallel, so index i in each refers to the same slot; indexes 0 to 5
     * stand for hands 1 to 6, as returned by getCardPosition.
     */
    private View[] layoutsOdd = new View[6];
    private View[] cardBoxesOdd = new View[6];
    private TextView[] textsOdd = new TextView[6];
    
    private BetGamesFragment mFragment;
    
    /**
     * Each id is compared only in getCardPosition, where hand N maps to array index N-1.
     */
    private static final long POKER_ID_TIP_HAND_1 = 501020101;
    private static final long POKER_ID_TIP_HAND_2 = 501020102;
    private static final long POKER_ID_TIP_HAND_3 = 501020103;
    private static final long POKER_ID_TIP_HAND_4 = 501020104;
    private static final long POKER_ID_TIP_HAND_5 = 501020105;
    private static final long POKER_ID_TIP_HAND_6 = 501020106;
    
    public BetGamesPokerVideoHolder(BetGamesFragment fragment, View contentView, View bgView, BetGame game)
    {
        this.contentView = contentView;
        this.downBgView = bgView;
        this.mFragment = fragment;
        
        layoutsOdd[0] = findView(R.id.layout_betgames_poker_1);
        layoutsOdd[1] = findView(R.id.layout_betgames_poker_2);
        layoutsOdd[2] = findView(R.id.layout_betgames_poker_3);
        layoutsOdd[3] = findView(R.id.layout_betgames_poker_4);
        layoutsOdd[4] = findView(R.id.layout_betgames_poker_5);
        layoutsOdd[5] = findView(R.id.layout_betgames_poker_6);
        
        // Every slot's layout reuses the child ids oddtext_poker and odd_card_box_poker, so each
        // lookup goes through that slot's own layout.
        textsOdd[0] = layoutsOdd[0].findViewById(R.id.oddtext_poker);
        textsOdd[1] = layoutsOdd[1].findViewById(R.id.oddtext_poker);
        textsOdd[2] = layoutsOdd[2].findViewById(R.id.oddtext_poker);
        textsOdd[3] = layoutsOdd[3].findViewById(R.id.oddtext_poker);
        textsOdd[4] = layoutsOdd[4].findViewById(R.id.oddtext_poker);
        textsOdd[5] = layoutsOdd[5].findViewById(R.id.oddtext_poker);
        
        textsOdd[0].setText(" - ");
        textsOdd[1].setText(" - ");
        textsOdd[2].setText(" - ");
        textsOdd[3].setText(" - ");
        textsOdd[4].setText(" - ");
        textsOdd[5].setText(" - ");
        
        cardBoxesOdd[0] = layoutsOdd[0].findViewById(R.id.odd_card_box_poker);
        cardBoxesOdd[1] = layoutsOdd[1].findViewById(R.id.odd_card_box_poker);
        cardBoxesOdd[2] = layoutsOdd[2].findViewById(R.id.odd_card_box_poker);
        cardBoxesOdd[3] = layoutsOdd[3].findViewById(R.id.odd_card_box_poker);
        cardBoxesOdd[4] = layoutsOdd[4].findViewById(R.id.odd_card_box_poker);
        cardBoxesOdd[5] = layoutsOdd[5].findViewById(R.id.odd_card_box_poker);
        
        if (game != null)
        {
            BetGame.Bundle bundleForVideo = game.getBundleForVideo();
            
            if (bundleForVideo != null)
            {
                // The loop is bounded by the six slots and guarded by the bundle size. A bundle
                // with four positions, for example, updates slots 0 to 3 and leaves slots 4 and 5
                // in their XML placement, and entries past the sixth are never read.
                for (int i = 0; i < layoutsOdd.length; i++)
                {
                    if (bundleForVideo.bundleVideoPositions.size() > i)
                    {
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) layoutsOdd[i].getLayoutParams();
                        layoutParams.horizontalBias = bundleForVideo.bundleVideoPositions
                                .get(i).getHorizontalMargin();
                        layoutParams.verticalBias = bundleForVideo.bundleVideoPositions.get(i)
                                .getVerticalMargin();
                        
                        // The card box gets an absolute pixel size rather than a percentage. A
                        // width fraction of 0.2 on a 1080-pixel-wide screen gives (int) 216.0 =
                        // 216 px, and the height is scaled from the fragment's heightLayoutVideo
                        // instead of the screen height. The int cast truncates any fractional
                        // pixels.
                        ConstraintLayout.LayoutParams boxParams = (ConstraintLayout.LayoutParams) cardBoxesOdd[i].getLayoutParams();
                        boxParams.width = (int) (App.screen.width * bundleForVideo.bundleVideoPositions
                                .get(i).getWidth());
                        boxParams.height = (int) (mFragment.heightLayoutVideo * bundleForVideo.bundleVideoPositions
                                .get(i).getHeight());
                    }
                }
            }
            
            // All six card boxes share one flag and all six texts share the other. With a null
            // game, every view keeps its XML visibility.
            for (View view : cardBoxesOdd)
            {
                show1View(view, game.cardBoxInVideo);
            }
            
            for (TextView textView : textsOdd)
            {
                show1View(textView, game.oddBoxInVideo);
            }
        }
    }
    
    /**
     * Null items are skipped. Every other item lands in a slot, because getCardPosition sends an
     * unknown idGroup to slot 0, which can overwrite hand 1's text and listener. When several
     * items map to one slot, the last item wins.
     */
    public void refreshData(OddList oddList)
    {
        OddList oddListRead = oddList.copy();
        
        for (OddItem item : oddListRead)
        {
            if (item != null)
            {
                // Passing null for oddBox and nazev means only the odd text colour and background
                // and the card box's transparent background are set.
                setBgForBox(item, cardBoxesOdd[getCardPosition(item.idGroup)], null, textsOdd[getCardPosition(item.idGroup)], null);
                
                if (item.win == 1)
                {
                    textsOdd[getCardPosition(item.idGroup)].setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            App.getDimenRes(R.dimen.text_13));
                    
                    textsOdd[getCardPosition(item.idGroup)].setText(App.getStringRes(R.string.item_win));
                }
                else
                {
                    textsOdd[getCardPosition(item.idGroup)].setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            App.getDimenRes(R.dimen.text_13));
                    
                    if (item.isDisabled())
                    {
                        textsOdd[getCardPosition(item.idGroup)].setText(" - ");
                    }
                    else
                    {
                        textsOdd[getCardPosition(item.idGroup)].setText(item.getValueString());
                    }
                }
                
                // The listener is replaced on every refresh, and the lambda captures the current
                // item for doBet.
                layoutsOdd[getCardPosition(item.idGroup)].setOnClickListener(view ->
                {
                    doBet(item);
                });
            }
        }
    }
    
    /**
     * The checks run in priority order, so a winning item that is also on the coupon shows green,
     * not orange. Each null view argument is skipped on its own, and a non-null card box always
     * ends up transparent, whichever branch ran.
     */
    public static void setBgForBox(OddItem item, View cardBox, View oddBox, TextView oddText, TextView nazev)
    {
        if (item.win == 1)
        {
            if (oddText != null) oddText.setTextColor(App.getColorRes(R.color._new_white));
            if (oddText != null) oddText.setBackgroundResource(R.drawable._new_bg_normal_green);
            if (nazev != null) nazev.setBackgroundResource(R.drawable._new_bg_normal_green);
            if (nazev != null) nazev.setTextColor(App.getColorRes(R.color._new_white));
        }
        else
        {
            if (isOddInBet(item))
            {
                if (oddText != null) oddText.setTextColor(App.screen.getResources().getColorStateList(R.color._new_primary_dark));
                if (oddText != null) oddText.setBackgroundResource(R.drawable._new_bg_normal_orange);
                if (nazev != null) nazev.setBackgroundResource(R.drawable._new_bg_normal_orange);
                if (nazev != null) nazev.setTextColor(App.getColorRes(R.color._new_primary_dark));
            }
            else
            {
                if (item.isDisabled())
                {
                    if (oddText != null) oddText.setTextColor(App.getColorRes(R.color._new_accent_orange));
                    if (oddText != null) oddText.setBackgroundResource(R.drawable._new_bg_normal_primary_transparent90);
                    if (nazev != null) nazev.setBackgroundResource(R.drawable._new_bg_normal_primary_transparent90);
                    if (nazev != null) nazev.setTextColor(App.getColorRes(R.color._new_white));
                }
                else
                {
                    // Colour state lists are used here, so the text colour can follow the view's
                    // state, such as pressed, instead of staying fixed.
                    if (oddText != null) oddText.setTextColor(App.screen.getResources().getColorStateList(R.color._new_selector_text_odd_dark_orange_value));
                    if (oddText != null) oddText.setBackgroundResource(R.drawable._new_selector_betgames_poker_odd);
                    if (nazev != null) nazev.setBackgroundResource(R.drawable._new_selector_betgames_poker_odd);
                    if (nazev != null) nazev.setTextColor(App.screen.getResources().getColorStateList(R.color._new_selector_text_odd_white_value));
                }
            }
        }
        
        if (cardBox != null) cardBox.setBackgroundResource(R.color.transparent);
    }
    
    /**
     * Both styling helpers call this, so a box's colours reflect the coupon as it stands at the
     * moment of styling.
     */
    public static boolean isOddInBet(OddItem item)
    {
        return App.data.couponBetGames.isContains(item);
    }
    
    /**
     * The priority order matches setBgForBox, but split left and right drawables are used: the
     * right-hand shape goes on oddBox and the left-hand shape on nazev, while oddText only
     * receives a text colour. Unlike setBgForBox, a disabled item keeps white odd text here.
     */
    public static void setBgForPoker6Box(OddItem item, View cardBox, View oddBox, TextView oddText, TextView nazev)
    {
        if (item.win == 1)
        {
            if (oddText != null) oddText.setTextColor(App.getColorRes(R.color._new_white));
            if (oddBox != null) oddBox.setBackgroundResource(R.drawable._new_bg_green_poker_6_right);
            if (nazev != null) nazev.setBackgroundResource(R.drawable._new_bg_green_poker_6_left);
            if (nazev != null) nazev.setTextColor(App.getColorRes(R.color._new_white));
        }
        else
        {
            if (isOddInBet(item))
            {
                if (oddText != null) oddText.setTextColor(App.screen.getResources().getColorStateList(R.color._new_primary_dark));
                if (oddBox != null) oddBox.setBackgroundResource(R.drawable._new_bg_orange_poker_6_right);
                if (nazev != null) nazev.setBackgroundResource(R.drawable._new_bg_orange_poker_6_left);
                if (nazev != null) nazev.setTextColor(App.getColorRes(R.color._new_primary_dark));
            }
            else
            {
                if (item.isDisabled())
                {
                    if (oddText != null) oddText.setTextColor(App.getColorRes(R.color._new_white));
                    if (oddBox != null) oddBox.setBackgroundResource(R.drawable._new_bg_transparent_poker_6_right);
                    if (nazev !=null) nazev.setBackgroundResource(R.drawable._new_bg_transparent_poker_6_left);
                    if (nazev != null) nazev.setTextColor(App.getColorRes(R.color._new_white));
                }
                else
                {
                    if (oddText != null) oddText.setTextColor(App.screen.getResources().getColorStateList(R.color._new_selector_text_odd_dark_orange_value));
                    if (oddBox != null) oddBox.setBackgroundResource(R.drawable._new_selector_odd_poker_6_plus_right);
                    if (nazev != null) nazev.setBackgroundResource(R.drawable._new_selector_odd_poker_6_plus_left);
                    if (nazev != null) nazev.setTextColor(App.screen.getResources().getColorStateList(R.color._new_selector_text_odd_white_value));
                }
            }
        }
        
        if (cardBox != null) cardBox.setBackgroundResource(R.color.transparent);
    }
    
    private void doBet(OddItem oddItem)
    {
        // The coupon must change before the refreshVideoOdd call at the end, because the refresh
        // restyles boxes through isOddInBet.
        App.data.couponBetGames.changeItemBetGames(oddItem);
        
        // The offset of the nearest scrollable ancestor goes into the log as text, and stays "0"
        // when no such ancestor exists.
        View scrollView = ScrollUtil.findScrollableParent(contentView);
        int scroll = 0;
        
        if (scrollView != null)
        {
            scroll = ScrollUtil.calcScroll(scrollView);
        }
        
        App.getTracking().logOddClick(
                App.screen.contentGetCurrent().getSectionName(),
                oddItem.name,
                oddItem.oppty.match.league.name,
                "Top Box",
                "",
                "",
                Integer.toString(scroll),
                "",
                "",
                Long.toString(oddItem.id), App.screen.isFastBetEnabled());
        
        BetGamesItemHolder.trackAddToCart(oddItem);
        
        mFragment.refreshVideoOdd();
    }
    
    public void show(boolean show)
    {
        contentView.setVisibility(show ? View.VISIBLE : View.GONE);
        
        if (show)
        {
            // The background depends on the selected bet game at the time of showing, and hiding
            // leaves downBgView unchanged.
            if (App.server.betGames.selected.isBetOnPokerPl())
            {
                downBgView.setBackgroundResource(R.drawable.bg_down_betgames_poker_pl);
            }
            else
            {
                downBgView.setBackgroundResource(R.drawable.bg_down_betgames_poker);
            }
        }
        
    }
    
    // Unknown ids fall back to the first slot
    private int getCardPosition(long id)
    {
        // Every branch returns a value from 0 to 5, which matches the six-element arrays, so
        // indexing with the result cannot go out of range.
        if (id == POKER_ID_TIP_HAND_1)
        {
            return 0;
        }
        else if (id == POKER_ID_TIP_HAND_2)
        {
            return 1;
        }
        else if (id == POKER_ID_TIP_HAND_3)
        {
            return 2;
        }
        else if (id == POKER_ID_TIP_HAND_4)
        {
            return 3;
        }
        else if (id == POKER_ID_TIP_HAND_5)
        {
            return 4;
        }
        else if (id == POKER_ID_TIP_HAND_6)
        {
            return 5;
        }
        else
        {
            return 0;
        }
    }
    
}
