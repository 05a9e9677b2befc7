/*
 * Drives three tappable betting boxes (player, tie, banker) laid over a baccarat video. The
 * constructor finds each box's card area and odd label, fills the labels with a " - " placeholder,
 * then positions and sizes the six views from the game's video bundle. refreshData matches
 * incoming odds to a box by group id, writes the value and attaches a click handler. A click puts
 * the odd on the bet-games coupon, logs tracking with the current scroll position, and asks the
 * fragment to refresh the video odds. show toggles the whole overlay and picks the background
 * drawn under it.
 */
package cz.teldedex.sts.betgames;

import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.BetGame;
import cz.teldedex.lib.model.OddItem;
import cz.teldedex.lib.model.OddList;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.fragment.BetGamesFragment;
import cz.teldedex.sts.util.ScrollUtil;

public class BetGamesBaccaratVideoHolder extends UIHolder {


    private View downBgView;
    private View layoutBanker;
    private View layoutTie;
    private View layoutPlayer;

    private View layoutBankerOdd;
    private View layoutTieOdd;
    private View layoutPlayerOdd;

    private TextView oddTextBanker;
    private TextView oddTextTie;
    private TextView oddTextPlayer;

    private BetGamesFragment mFragment;

    final DialogInterface.OnClickListener dialogClick = (dialog, which) -> {

    };

    public BetGamesBaccaratVideoHolder(BetGamesFragment mFragment, View contentView, View downBgView, BetGame betGames) {
        this.contentView = contentView;
        this.downBgView = downBgView;
        this.mFragment = mFragment;

        layoutBanker = findView(R.id.layout_betgames_baccarat_banker);
        layoutTie = findView(R.id.layout_betgames_baccarat_tie);
        layoutPlayer = findView(R.id.layout_betgames_baccarat_player);

        layoutBankerOdd = findView(R.id.layout_betgames_baccarat_banker_odd);
        layoutTieOdd = findView(R.id.layout_betgames_baccarat_tie_odd);
        layoutPlayerOdd = findView(R.id.layout_betgames_baccarat_player_odd);

        oddTextBanker = layoutBankerOdd.findViewById(R.id.oddtext_baccarat);
        oddTextTie = layoutTieOdd.findViewById(R.id.oddtext_baccarat);
        oddTextPlayer = layoutPlayerOdd.findViewById(R.id.oddtext_baccarat);

        // Placeholder text stays until refreshData supplies an odd for that group.
        oddTextBanker.setText(" - ");
        oddTextTie.setText(" - ");
        oddTextPlayer.setText(" - ");

        if (betGames != null) {
            BetGame.Bundle bund = betGames.getBundleForVideo();
            if (bund != null) {
                // Position index maps to views as 0 player, 1 player odd, 2 tie, 3 tie odd, 4
                // banker, 5 banker odd; entries past index 5 leave param null and are skipped, and
                // views with no entry keep the layout params from XML.
                for (int i = 0; i < bund.bundleVideoPositions.size(); i++) {
                    ConstraintLayout.LayoutParams param = null;
                    if (i == 0) {
                        param = (ConstraintLayout.LayoutParams) layoutPlayer.getLayoutParams();
                    } else if (i == 1) {
                        param = (ConstraintLayout.LayoutParams) layoutPlayerOdd.getLayoutParams();
                    } else if (i == 2) {
                        param = (ConstraintLayout.LayoutParams) layoutTie.getLayoutParams();
                    } else if (i == 3) {
                        param = (ConstraintLayout.LayoutParams) layoutTieOdd.getLayoutParams();
                    } else if (i == 4) {
                        param = (ConstraintLayout.LayoutParams) layoutBanker.getLayoutParams();
                    } else if (i == 5) {
                        param = (ConstraintLayout.LayoutParams) layoutBankerOdd.getLayoutParams();
                    }
                    if (param != null) {
                        // Bias and percent values are copied from the bundle as given, with no
                        // range check, directly into the existing params object.
                        param.horizontalBias = bund.bundleVideoPositions.get(i).getHorizontalMargin();
                        param.verticalBias = bund.bundleVideoPositions.get(i).getVerticalMargin();
                        param.matchConstraintPercentWidth = bund.bundleVideoPositions.get(i).getWidth();
                        param.matchConstraintPercentHeight = bund.bundleVideoPositions.get(i).getHeight();
                    }
                }
            }

            // Card boxes and odd labels are shown or hidden by two separate flags on the game, so
            // odds can be hidden while boxes stay visible.
            show1View(layoutPlayer, betGames.cardBoxInVideo);
            show1View(layoutTie, betGames.cardBoxInVideo);
            show1View(layoutBanker, betGames.cardBoxInVideo);

            show1View(oddTextBanker, betGames.oddBoxInVideo);
            show1View(oddTextTie, betGames.oddBoxInVideo);
            show1View(oddTextPlayer, betGames.oddBoxInVideo);


        }

    }


    /**
     * Matched against OddItem.idGroup in refreshData; note the tie id sorts after the banker id.
     */
    private static final long BACCARAT_ID_TIP_MAIN_PLAYER = 501030101;
    private static final long BACCARAT_ID_TIP_MAIN_TIE = 501030103;
    private static final long BACCARAT_ID_TIP_MAIN_BANKER = 501030102;

    public void refreshData(OddList oddItems) {
        // Each odd is tested against all three ids; an odd matching none is ignored, and if
        // several odds share a group the last one in the list wins, because its text and listener
        // overwrite the earlier ones.
        for (OddItem odd : oddItems) {
            if (odd.idGroup == BACCARAT_ID_TIP_MAIN_PLAYER) {
                setValues(odd, layoutPlayer, layoutPlayerOdd, oddTextPlayer);
                BetGamesPokerVideoHolder.setBgForBox(odd, layoutPlayer, oddTextPlayer, oddTextPlayer, null);
            }
            if (odd.idGroup == BACCARAT_ID_TIP_MAIN_TIE) {
                setValues(odd, layoutTie, layoutTieOdd, oddTextTie);
                BetGamesPokerVideoHolder.setBgForBox(odd, layoutTie, oddTextTie, oddTextTie, null);
            }
            if (odd.idGroup == BACCARAT_ID_TIP_MAIN_BANKER) {
                setValues(odd, layoutBanker, layoutBankerOdd, oddTextBanker);
                BetGamesPokerVideoHolder.setBgForBox(odd, layoutBanker, oddTextBanker, oddTextBanker, null);
            }
        }

    }


    /**
     * The card area (separator) and the odd label share one listener, so tapping either places the
     * bet; the listener is attached in every branch, including won and disabled odds. A won odd
     * shows the win label at the smaller text_15 size, otherwise text_17 is used with " - " for a
     * disabled odd or the odd's value string.
     */
    private void setValues(OddItem odd, View separator, View bgOdd, TextView valueOdd) {
        View.OnClickListener listener = v -> {
            doBet(odd);
        };
        if (odd.win == 1) {
            valueOdd.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.getDimenRes(R.dimen.text_15));
            valueOdd.setText(App.getStringRes(R.string.item_win));
        } else {
            valueOdd.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.getDimenRes(R.dimen.text_17));
            if (odd.isDisabled()) {
                valueOdd.setText(" - ");
            } else {
                valueOdd.setText(odd.getValueString());
            }
        }
        valueOdd.setOnClickListener(listener);
        separator.setOnClickListener(listener);
    }


    /**
     * pos is the scroll offset of the nearest scrollable parent, or 0 when none is found, and is
     * sent to tracking as a string together with the odd id.
     */
    private void doBet(OddItem odd) {
        App.data.couponBetGames.changeItemBetGames(odd);
        View container = ScrollUtil.findScrollableParent(contentView);
        int pos = 0;
        if (container != null) {
            pos = ScrollUtil.calcScroll(container);
        }
        App.getTracking().logOddClick(
                App.screen.contentGetCurrent().getSectionName(),
                odd.name,
                odd.oppty.match.league.name,
                "Top Box",
                "",
                "",
                Integer.toString(pos),
                "",
                "",
                Long.toString(odd.id),
                App.screen.isFastBetEnabled());
        // After the coupon change and logging, the fragment refresh redraws the boxes so their
        // state follows the coupon.
        BetGamesItemHolder.trackAddToCart(odd);
        mFragment.refreshVideoOdd();
    }

    /**
     * The background is set only when becoming visible; hiding leaves downBgView's background as
     * it was, and the app-info flag chooses between the two drawables.
     */
    public void show(boolean visible) {
        contentView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            if (App.data.appInfo.showBetGamesBaccaratNewDownBg) {
                downBgView.setBackgroundResource(R.drawable.bg_down_betgames_baccarat_1);
            } else {
                downBgView.setBackgroundResource(R.drawable.bg_down_betgames_baccarat);
            }
        }
    }
}
