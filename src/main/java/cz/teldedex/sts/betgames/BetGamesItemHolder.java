/*
 * Binds one bet-games odd to a list row showing its name, its odd value or a spinner, a favourite
 * toggle and card-suit marks picked by the odd's group. fillView chooses among four displays: won,
 * waiting, dash or value. setActive then controls clicks and background, and marks the row
 * activated when the bet-games coupon holds the odd. Tapping the row hands the odd to that coupon,
 * logs the click with the list scroll position, and sends add-to-cart tracking for the whole
 * coupon. Tapping the favourite area inverts the odd's favourite flag.
 */
package cz.teldedex.sts.betgames;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrevan.tool.tracking.BetTrack;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.CouponItem;
import cz.teldedex.lib.model.OddItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.tool.ViewAnim;
import cz.teldedex.sts.util.ScrollUtil;

import java.util.ArrayList;
import java.util.List;

public class BetGamesItemHolder extends ViewHolder<OddItem> implements View.OnClickListener {

    private View layoutRoot;
    private TextView textName;
    private TextView uiOddText;
    private ImageView imageFavorit;
    private View layoutFavorit;
    private OddItem mItem;
    private ImageView imageMark1;
    private ImageView imageMark2;

    /**
     * Group ids compared with OddItem.idGroup in setMarkIcon; the dealer and player variants of
     * each colour or suit map to the same icons.
     */
    private final long WAR_OF_BETS_ID_TIP_DEALER_RED_CARD = 501000201;
    private final long WAR_OF_BETS_ID_TIP_DEALER_BLACK_CARD = 501000202;
    private final long WAR_OF_BETS_ID_TIP_DEALER_HEARTS_CARD = 501000403;
    private final long WAR_OF_BETS_ID_TIP_DEALER_CLUBS_CARD = 501000401;
    private final long WAR_OF_BETS_ID_TIP_DEALER_DIAMOND_CARD = 501000402;
    private final long WAR_OF_BETS_ID_TIP_DEALER_SPADES_CARD = 501000404;

    private final long WAR_OF_BETS_ID_TIP_PLAYER_RED_CARD = 501000301;
    private final long WAR_OF_BETS_ID_TIP_PLAYER_BLACK_CARD = 501000302;
    private final long WAR_OF_BETS_ID_TIP_PLAYER_HEARTS_CARD = 501000503;
    private final long WAR_OF_BETS_ID_TIP_PLAYER_CLUBS_CARD = 501000501;
    private final long WAR_OF_BETS_ID_TIP_PLAYER_DIAMOND_CARD = 501000502;
    private final long WAR_OF_BETS_ID_TIP_PLAYER_SPADES_CARD = 501000504;

    private ImageView progressBar;

    public BetGamesItemHolder(View contentView) {
        this.contentView = contentView;
        layoutRoot = findView(R.id.layout_betgames_item);
        textName = (TextView) findView(R.id.textview_betgames_item_name);
        uiOddText = (TextView) findView(R.id.oddtext_betgames_item);
        imageFavorit = (ImageView) findView(R.id.imageview_betgames_item_state);
        layoutFavorit = findView(R.id.layout_betgames_item_state);
        imageMark1 = (ImageView) findView(R.id.imageview_betgames_item_mark);
        imageMark2 = (ImageView) findView(R.id.imageview_betgames_item_mark2);
        progressBar = (ImageView) findView(R.id.progress_bar_betgames_item);

        layoutRoot.setOnClickListener(this);
        layoutFavorit.setOnClickListener(this);

        // The spinner view rotates for the holder's whole life; setWaiting only swaps its image
        // between the spinner and transparent.
        ViewAnim.rotateClockwise(progressBar);
    }

    @Override
    public void fillView(OddItem item, int index) {
        super.fillView(item, index);
        // mItem must be set before setActive runs, because setActive checks whether the coupon
        // contains it.
        mItem = item;
        String name=getName(item);
        textName.setText(name.equals("Full")?"Ful":name);
        if (item.win==1){
            // setActive sets its own background, so the green won background has to be applied
            // after it or it would be overwritten.
            setActive(true);
            layoutRoot.setBackgroundResource(R.drawable._new_bg_normal_green);
            setWaiting(false);
            uiOddText.setText(R.string.prizeL);
        } else{
            // A disabled odd whose opportunity has no winning odd yet still shows the spinner when
            // its value is above 1, and a dash otherwise.
            if(item.isDisabled() && item.oppty != null) {
                if(item.oppty.hasWinOdd()){
                    // Opportunity already has a winning odd, this one is disabled
                    uiOddText.setText(" - ");
                    setWaiting(false);
                } else if(item.getValue() > 1) {
                    setWaiting(true);
                } else {
                    uiOddText.setText(" - ");
                    setWaiting(false);
                }
            } else {
                // On an enabled odd, a value of 1 or less shows the spinner instead of the number;
                // for example, 1.0 spins and 1.85 prints getValueString().
                if (item.getValue() <= 1) {
                    setWaiting(true);
                } else {
                    setWaiting(false);
                    uiOddText.setText(item.getValueString());
                }
            }
            // Disabled odds stay on screen but lose their click listener and are dimmed.
            setActive(!item.isDisabled());
        }

        imageFavorit.setImageResource(item.isFavourite()
                ? R.drawable._new_selector_favorit_enable_betgames
                : R.drawable._new_selector_favorit_disabled_betgames);

        // Card suit marks for War dealer / player bet groups
        setMarkIcon(item.idGroup);
    }

    /**
     * Two-colour groups show two suit icons, single-suit groups show one and hide the second, and
     * any other group hides both.
     */
    private void setMarkIcon(long idGroup) {
        if (idGroup == WAR_OF_BETS_ID_TIP_DEALER_RED_CARD || idGroup == WAR_OF_BETS_ID_TIP_PLAYER_RED_CARD){
            imageMark1.setVisibility(View.VISIBLE);
            imageMark1.setImageResource(cz.teldedex.sts.R.drawable.ic_card_heart);
            imageMark2.setVisibility(View.VISIBLE);
            imageMark2.setImageResource(cz.teldedex.sts.R.drawable.ic_card_tile);
        } else if (idGroup == WAR_OF_BETS_ID_TIP_DEALER_BLACK_CARD || idGroup == WAR_OF_BETS_ID_TIP_PLAYER_BLACK_CARD){
            imageMark1.setVisibility(View.VISIBLE);
            imageMark1.setImageResource(cz.teldedex.sts.R.drawable.ic_card_clover);
            imageMark2.setVisibility(View.VISIBLE);
            imageMark2.setImageResource(cz.teldedex.sts.R.drawable.ic_card_pike);
        } else if (idGroup == WAR_OF_BETS_ID_TIP_DEALER_HEARTS_CARD || idGroup == WAR_OF_BETS_ID_TIP_PLAYER_HEARTS_CARD){
            imageMark1.setVisibility(View.VISIBLE);
            imageMark2.setVisibility(View.GONE);
            imageMark1.setImageResource(cz.teldedex.sts.R.drawable.ic_card_heart);
        } else if (idGroup == WAR_OF_BETS_ID_TIP_DEALER_CLUBS_CARD || idGroup == WAR_OF_BETS_ID_TIP_PLAYER_CLUBS_CARD){
            imageMark1.setVisibility(View.VISIBLE);
            imageMark2.setVisibility(View.GONE);
            imageMark1.setImageResource(cz.teldedex.sts.R.drawable.ic_card_clover);
        } else if (idGroup == WAR_OF_BETS_ID_TIP_DEALER_DIAMOND_CARD || idGroup == WAR_OF_BETS_ID_TIP_PLAYER_DIAMOND_CARD){
            imageMark1.setVisibility(View.VISIBLE);
            imageMark2.setVisibility(View.GONE);
            imageMark1.setImageResource(cz.teldedex.sts.R.drawable.ic_card_tile);
        } else if (idGroup == WAR_OF_BETS_ID_TIP_DEALER_SPADES_CARD || idGroup == WAR_OF_BETS_ID_TIP_PLAYER_SPADES_CARD){
            imageMark1.setVisibility(View.VISIBLE);
            imageMark2.setVisibility(View.GONE);
            imageMark1.setImageResource(cz.teldedex.sts.R.drawable.ic_card_pike);
        } else {
            imageMark1.setVisibility(View.GONE);
            imageMark2.setVisibility(View.GONE);
        }

    }

    /**
     * The fallback labels are used only when the odd has no name of its own; the three ids are
     * distinct, so at most one of the separate ifs replaces it. Other unnamed odds return the name
     * unchanged.
     */
    private String getName(OddItem item){
        long id=item.id;
        String name=item.name;
        if (Func.isEmpty(name)) {
            if (id == 501050102){
                name=App.getStringRes(R.string.krupier);
            }if (id == 501050103){
                name=App.getStringRes(R.string.split);
            }if (id == 501050101){
                name=App.getStringRes(R.string.player);
            }
        }
        return name;
    }
    /**
     * While waiting, the odd text is hidden and the spinner image is drawn; otherwise the text
     * shows and the spinner is made transparent.
     */
    private void setWaiting(boolean wait){
        UIHolder.showView(uiOddText, !wait);
        progressBar.setImageResource(wait
                ? R.drawable._new_ic_progress_circle
                : android.R.color.transparent);
    }

    private void setActive(boolean active){
        // Removing the listener as well as disabling the view keeps taps on inactive rows from
        // reaching onClick.
        layoutRoot.setOnClickListener(active?this:null);
        layoutRoot.setEnabled(active);
        if (!active) {
            layoutRoot.setBackgroundResource(R.drawable._new_bg_normal_live_color);
        } else {
            layoutRoot.setBackgroundResource(R.drawable._new_selector_odd_betgames);
        }
        // The activated state marks odds already in the bet-games coupon, independent of whether
        // the row is enabled.
        layoutRoot.setActivated(App.data.couponBetGames.isContains(mItem));
        uiOddText.setAlpha(active?1f:0.4f);
        textName.setAlpha(active?1f:0.4f);
    }

    @Override
    public void onClick(View view) {
        if (view == layoutRoot) {
            // The coupon is changed before tracking, so trackAddToCart sees the updated coupon and
            // reports only when the odd is now in it.
            App.data.couponBetGames.changeItemBetGames(mItem);

            View parent = ScrollUtil.findScrollableParent(contentView);
            // The position sent to tracking is the scroll offset of the nearest scrollable
            // ancestor, or 0 when there is none.
            int position = parent != null ? ScrollUtil.calcScroll(parent) : 0;

            App.getTracking().logOddClick(App.screen.contentGetCurrent().getSectionName(), mItem.name, mItem.oppty.match.league.name, "Listing", "", "", Integer.toString(position), "", "", Long.toString(mItem.id), App.screen.isFastBetEnabled());

            trackAddToCart(mItem);
        }
        if (view == layoutFavorit) {
            mItem.favouriteInvert();
        }
    }

    /**
     * Runs only if the coupon holds the given odd, and then builds one purchase entry for every
     * odd in the coupon, not just the clicked one. Custom bets get an empty match id. The page
     * title comes from the current screen's header text, or "" when that view is absent.
     */
    static void trackAddToCart(OddItem odd) {
        CouponItem coupon = App.data.couponBetGames;
        if (coupon.isContains(odd)) {
            // Page title
            TextView headerTitleTextView = (TextView) App.screen.contentGetCurrent().findView(R.id.headerTitleText);
            String pageTitle = headerTitleTextView != null ? headerTitleTextView.getText().toString() : "";
            // Tab name
            String leagueName = App.screen.bottomNavigation.getSelectedName();

            // track
            List<BetTrack.PurchaseTrackItem> addedToCartItems = new ArrayList<>();

            for (OddItem item : coupon.odds) {
                BetTrack.PurchaseTrackItem addedToCartItem = new BetTrack.PurchaseTrackItem(
                        item.isCustomBet() ? "" : String.valueOf(item.oppty.match.id),
                        item.oppty.opptyName,
                        item.order,
                        item.oppty.match.getSport().name,
                        item.oppty.match.league.region.name,
                        item.oppty.match.league.name, item.name,
                        item.getValueString(),
                        item.isCustomBet(),
                        item.oppty.match.isLive,
                        item.oppty.match.isVsportOrder(),
                        item.oppty.match.league.isBetGames(),
                        item.oppty.match.contestant1Name,
                        item.oppty.match.contestant2Name);
                addedToCartItems.add(addedToCartItem);
            }

            // Coupon-level data carries the total odds as a string and the selected
            // bottom-navigation name, with null replaced by "".
            BetTrack.AddToCartTrackData addToCartData = new BetTrack.AddToCartTrackData(
                    String.valueOf(coupon.getTotalOdds()),
                    coupon.isLive, true, false,
                    App.screen.contentGetCurrent().getSectionName(),
                    pageTitle,
                    leagueName != null ? leagueName : "");

            App.getBetTracking().trackAddToCart(addToCartData, addedToCartItems);
        }
    }

    final DialogInterface.OnClickListener dialogClick = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
        }
    };
}
