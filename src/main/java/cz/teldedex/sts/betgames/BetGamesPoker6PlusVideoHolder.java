/*
 * Shows three tappable odd boxes over a game video, labelled from string resources as dealer,
 * split and player, and keeps their text, colours and click handling in step with incoming odds.
 * The constructor looks up each box's children, fills in placeholders and labels, places the boxes
 * from the game's video bundle and sets visibility from the game's flags. refreshData picks the
 * box for each odd item by its idGroup, writes the value through setValues and styles the box
 * through the shared static BetGamesPokerVideoHolder.setBgForPoker6Box. A tap updates the
 * bet-games coupon, logs tracking and then asks the fragment to refresh the video odds, so the new
 * styling can read the coupon's new state.
 */
package cz.teldedex.sts.betgames;

import android.content.DialogInterface;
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

public class BetGamesPoker6PlusVideoHolder extends UIHolder
{
    private View downBgView;
    
    private View layoutKrupier;
    private View layoutSplit;
    private View layoutGracz;
    
    private View oddCardBoxKrupier;
    private View oddCardBoxSplit;
    private View oddCardBoxGracz;
    
    private TextView oddTextKrupier;
    private TextView oddTextSplit;
    private TextView oddTextGracz;
    
    private TextView textKrupier;
    private TextView textSplit;
    private TextView textGracz;
    
    private BetGamesFragment mFragment;
    
    /**
     * Matched against OddItem.idGroup in refreshData: the PLAYER id drives layoutGracz, DEALER
     * drives layoutKrupier and SPLIT drives layoutSplit, so the declaration order here differs
     * from the on-screen order.
     */
    public static final long POKER_6_ID_TIP_MAIN_PLAYER = 501050101;
    public static final long POKER_6_ID_TIP_MAIN_DEALER = 501050102;
    public static final long POKER_6_ID_TIP_MAIN_SPLIT = 501050103;
    
    final DialogInterface.OnClickListener dialogClick = (dialogInterface, i) ->
    {
    
    };
    
    public BetGamesPoker6PlusVideoHolder(BetGamesFragment fragment, View contentView, View bgView, BetGame game)
    {
        this.contentView = contentView;
        this.downBgView = bgView;
        this.mFragment = fragment;
        
        layoutKrupier = findView(R.id.layout_betgames_poker_6_plus_krupier);
        layoutSplit = findView(R.id.layout_betgames_poker_6_plus_split);
        layoutGracz = findView(R.id.layout_betgames_poker_6_plus_gracz);
        
        // All three layouts hold children with the same ids, so each lookup is scoped to its own
        // parent layout; findViewById on a view searches only that view's subtree.
        oddTextKrupier = layoutKrupier.findViewById(R.id.oddtext_poker_6_plus);
        oddTextSplit = layoutSplit.findViewById(R.id.oddtext_poker_6_plus);
        oddTextGracz = layoutGracz.findViewById(R.id.oddtext_poker_6_plus);
        
        // " - " stays until refreshData delivers a value for the box, and setValues writes it
        // again for disabled items.
        oddTextKrupier.setText(" - ");
        oddTextSplit.setText(" - ");
        oddTextGracz.setText(" - ");
        
        oddCardBoxKrupier = layoutKrupier.findViewById(R.id.odd_card_box_poker_6);
        oddCardBoxSplit = layoutSplit.findViewById(R.id.odd_card_box_poker_6);
        oddCardBoxGracz = layoutGracz.findViewById(R.id.odd_card_box_poker_6);
        
        textKrupier = layoutKrupier.findViewById(R.id.textview_betgames_poker_6_plus_item_name);
        textSplit = layoutSplit.findViewById(R.id.textview_betgames_poker_6_plus_item_name);
        textGracz = layoutGracz.findViewById(R.id.textview_betgames_poker_6_plus_item_name);
        
        
        setText(textKrupier, R.string.krupier);
        setText(textSplit, R.string.split);
        setText(textGracz, R.string.player);
        
        if (game != null)
        {
            BetGame.Bundle bundleForVideo = game.getBundleForVideo();
            
            if (bundleForVideo != null)
            {
                // The bundle index picks the box: 0 is the dealer box, 1 is split and 2 is player.
                // Entries from index 3 on leave layoutParams null and are skipped, and with fewer
                // than three entries the remaining boxes keep their XML placement.
                for (int i = 0; i < bundleForVideo.bundleVideoPositions.size(); i++)
                {
                    ConstraintLayout.LayoutParams layoutParams = null;
                    if (i == 0)
                    {
                        layoutParams = (ConstraintLayout.LayoutParams) layoutKrupier.getLayoutParams();
                    }
                    else if (i == 1)
                    {
                        layoutParams = (ConstraintLayout.LayoutParams) layoutSplit.getLayoutParams();
                    }
                    else if (i == 2)
                    {
                        layoutParams = (ConstraintLayout.LayoutParams) layoutGracz.getLayoutParams();
                    }
                    
                    if (layoutParams != null)
                    {
                        // Bias values are fractions of the constrained span. A horizontalBias of
                        // 0.25, for example, places the box a quarter of the way across and 0.5
                        // centres it, while the percent fields size the box relative to its
                        // constraints.
                        layoutParams.horizontalBias = bundleForVideo.bundleVideoPositions
                                .get(i).getHorizontalMargin();
                        layoutParams.verticalBias = bundleForVideo.bundleVideoPositions.get(i)
                                .getVerticalMargin();
                        layoutParams.matchConstraintPercentWidth = bundleForVideo.bundleVideoPositions
                                .get(i).getWidth();
                        layoutParams.matchConstraintPercentHeight = bundleForVideo.bundleVideoPositions
                                .get(i).getHeight();
                    }
                }
            }
            
            // Each of the three boxes shares the same two game flags, so all card boxes and all
            // odd texts are shown or hidden together. With a null game every child keeps its XML
            // visibility.
            show1View(oddCardBoxKrupier, game.cardBoxInVideo);
            show1View(oddCardBoxSplit, game.cardBoxInVideo);
            show1View(oddCardBoxGracz, game.cardBoxInVideo);
            
            show1View(oddTextKrupier, game.oddBoxInVideo);
            show1View(oddTextSplit, game.oddBoxInVideo);
            show1View(oddTextGracz, game.oddBoxInVideo);
        }
    }
    
    /**
     * Items whose idGroup matches none of the three ids are ignored. If two items share an
     * idGroup, the later one in the list wins both the text and the click listener, because each
     * match overwrites the previous one.
     */
    public void refreshData(OddList oddList)
    {
        OddList oddListRead = oddList.copy();
        
        for (OddItem item : oddListRead)
        {
            if (item.idGroup == POKER_6_ID_TIP_MAIN_DEALER)
            {
                setValues(item, layoutKrupier, oddTextKrupier);
                // oddText is passed as both oddBox and oddText, so the right-hand drawable and the
                // text colour land on the same view while the name label gets the left-hand
                // drawable.
                BetGamesPokerVideoHolder.setBgForPoker6Box(item, oddCardBoxKrupier, oddTextKrupier, oddTextKrupier, textKrupier);
            }
            if (item.idGroup == POKER_6_ID_TIP_MAIN_SPLIT)
            {
                setValues(item, layoutSplit, oddTextSplit);
                BetGamesPokerVideoHolder.setBgForPoker6Box(item, oddCardBoxSplit, oddTextSplit, oddTextSplit, textSplit);
            }
            if (item.idGroup == POKER_6_ID_TIP_MAIN_PLAYER)
            {
                setValues(item, layoutGracz, oddTextGracz);
                BetGamesPokerVideoHolder.setBgForPoker6Box(item, oddCardBoxGracz, oddTextGracz, oddTextGracz, textGracz);
            }
        }
    }
    
    /**
     * Both branches set the same text size, so a box that was showing the win string returns to
     * the normal size. The result shows the win string for win == 1, " - " when disabled and the
     * formatted value otherwise.
     */
    private void setValues(OddItem item, View layout, TextView text)
    {
        if (item.win == 1)
        {
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    App.getDimenRes(R.dimen.text_14_dp));
            
            text.setText(App.getStringRes(R.string.item_win));
        }
        else
        {
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    App.getDimenRes(R.dimen.text_14_dp));
            
            if (item.isDisabled())
            {
                text.setText(" - ");
            }
            else
            {
                text.setText(item.getValueString());
            }
        }
        
        // Each refresh replaces the listener, and the lambda captures this item, so a tap always
        // acts on the latest item delivered for the box.
        layout.setOnClickListener(view ->
        {
            // The coupon is changed before the fragment refresh at the end of this listener,
            // because the styling code checks coupon membership through isOddInBet.
            App.data.couponBetGames.changeItemBetGames(item);
            
            // The scroll offset of the nearest scrollable ancestor is logged as text, and it is
            // "0" when there is none.
            View scrollView = ScrollUtil.findScrollableParent(contentView);
            int scroll = 0;
            
            if (scrollView != null)
            {
                scroll = ScrollUtil.calcScroll(scrollView);
            }
            
            App.getTracking().logOddClick(
                    App.screen.contentGetCurrent().getSectionName(),
                    item.name,
                    item.oppty.match.league.name,
                    "Top Box",
                    "",
                    "",
                    Integer.toString(scroll),
                    "",
                    "",
                    Long.toString(item.id), App.screen.isFastBetEnabled());
            
            BetGamesItemHolder.trackAddToCart(item);
            
            mFragment.refreshVideoOdd();
        });
    }
    
    /**
     * GONE rather than INVISIBLE, so the hidden overlay takes no layout space. The background is
     * chosen only when showing, and hiding leaves downBgView as it was.
     */
    public void show(boolean show)
    {
        contentView.setVisibility(show ? View.VISIBLE : View.GONE);
        
        if (show)
        {
            if (App.data.appInfo.showBetGamesPoker6PlusNewDownBg)
            {
                downBgView.setBackgroundResource(R.drawable.bg_down_betgames_warofbets_1);
            }
            else
            {
                downBgView.setBackgroundResource(R.drawable.bg_down_betgames_warofbets);
            }
        }
    }
    
}
