/*
 * Overlays three tappable odd boxes for dealer, war and player on a War of Bets video. The
 * constructor fills placeholders and labels, places and sizes the boxes from the bet type's video
 * bundle, and shows or hides their card and odd parts by the bet type's flags. refreshData then
 * routes each odd to its box by group id, writing the value or a win label and styling the box
 * through BetGamesPokerVideoHolder.setBgForBox. Tapping a box passes that odd to the BetGames
 * coupon, logs tracking and refreshes the fragment's video odds.
 */
package cz.teldedex.sts.betgames;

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

public class BetGamesWarOfBetsVideoHolder extends UIHolder {

    private BetGamesFragment mFragment;

    // Container
    private View layoutKrupier, layoutWojna, layoutGracz;
    private TextView textKrupier, textWojna, textGracz;
    private TextView oddTextKrupier, oddTextWojna, oddTextGracz;
    /**
     * downBgView lies outside contentView; its background is cleared when the overlay is shown.
     */
    private View oddCardBoxKrupier, oddCardBoxWojna, oddCardBoxGracz, downBgView;

    /**
     * Group ids that refreshData uses to route each odd to its box.
     */
    private static final long WAR_OF_BETS_ID_TIP_MAIN_DEALER = 501000101L;
    private static final long WAR_OF_BETS_ID_TIP_MAIN_PLAYER = 501000102L;
    private static final long WAR_OF_BETS_ID_TIP_MAIN_WAR = 501000103L;

    public BetGamesWarOfBetsVideoHolder(BetGamesFragment fragment, View v, View viewBBg, BetGame bettype) {
        this.mFragment = fragment;

        this.contentView = v;
        this.downBgView = viewBBg;

        layoutKrupier = findView(R.id.layout_betgames_warofbets_krupier);
        layoutWojna = findView(R.id.layout_betgames_warofbets_wojna);
        layoutGracz = findView(R.id.layout_betgames_warofbets_gracz);

        oddTextKrupier = layoutKrupier.findViewById(R.id.oddtext_warofbets);
        // Placeholder until refreshData supplies an odd for this box.
        oddTextKrupier.setText(" - ");
        oddTextWojna = layoutWojna.findViewById(R.id.oddtext_warofbets);
        oddTextWojna.setText(" - ");
        oddTextGracz = layoutGracz.findViewById(R.id.oddtext_warofbets);
        oddTextGracz.setText(" - ");

        oddCardBoxKrupier = layoutKrupier.findViewById(R.id.odd_card_box_warofbets);
        oddCardBoxWojna = layoutWojna.findViewById(R.id.odd_card_box_warofbets);
        oddCardBoxGracz = layoutGracz.findViewById(R.id.odd_card_box_warofbets);

        textKrupier = layoutKrupier.findViewById(R.id.textview_betgames_warofbets_item_name);
        setText(textKrupier, R.string.krupier);
        textWojna = layoutWojna.findViewById(R.id.textview_betgames_warofbets_item_name);
        setText(textWojna, R.string.war);
        textGracz = layoutGracz.findViewById(R.id.textview_betgames_warofbets_item_name);
        setText(textGracz, R.string.player);

        if (bettype != null) {
            // Vyber si pozice boxu pro video
            BetGame.Bundle bundle = bettype.getBundleForVideo();
            if (bundle != null) {
                // Positions apply in order to dealer, war and player; entries past the third are
                // ignored and a box without an entry keeps its layout values. The biases place
                // each box within its constraints and the percent fields size it relative to the
                // parent.
                for (int i = 0; i < bundle.bundleVideoPositions.size(); i++) {
                    ConstraintLayout.LayoutParams params = null;
                    if (i == 0) params = (ConstraintLayout.LayoutParams) layoutKrupier.getLayoutParams();
                    else if (i == 1) params = (ConstraintLayout.LayoutParams) layoutWojna.getLayoutParams();
                    else if (i == 2) params = (ConstraintLayout.LayoutParams) layoutGracz.getLayoutParams();

                    // Nastavuj parametry
                    if (params != null) {
                        // Constraintlayout odkazuj na videobundle
                        params.horizontalBias = bundle.bundleVideoPositions.get(i).getHorizontalMargin();
                        params.verticalBias = bundle.bundleVideoPositions.get(i).getVerticalMargin();
                        params.matchConstraintPercentWidth = bundle.bundleVideoPositions.get(i).getWidth();
                        params.matchConstraintPercentHeight = bundle.bundleVideoPositions.get(i).getHeight();
                    }
                }
            }

            // Box?
            show1View(oddCardBoxKrupier, bettype.cardBoxInVideo);
            show1View(oddCardBoxWojna, bettype.cardBoxInVideo);
            show1View(oddCardBoxGracz, bettype.cardBoxInVideo);

            // Odd
            show1View(oddTextKrupier, bettype.oddBoxInVideo);
            show1View(oddTextWojna, bettype.oddBoxInVideo);
            show1View(oddTextGracz, bettype.oddBoxInVideo);
        }
    }

    public void refreshData(OddList listOfOdds) {
        // Iterate
        for (OddItem item : listOfOdds.copy()) {
            // Krupier
            if (item.idGroup == WAR_OF_BETS_ID_TIP_MAIN_DEALER) {
                setValues(item, layoutKrupier, oddTextKrupier);
                BetGamesPokerVideoHolder.setBgForBox(item, oddCardBoxKrupier, oddTextKrupier, oddTextKrupier, textKrupier);
            }

            // Wojna
            if (item.idGroup == WAR_OF_BETS_ID_TIP_MAIN_WAR) {
                setValues(item, layoutWojna, oddTextWojna);
                BetGamesPokerVideoHolder.setBgForBox(item, oddCardBoxWojna, oddTextWojna, oddTextWojna, textWojna);
            }

            // Hrac
            if (item.idGroup == WAR_OF_BETS_ID_TIP_MAIN_PLAYER) {
                setValues(item, layoutGracz, oddTextGracz);
                BetGamesPokerVideoHolder.setBgForBox(item, oddCardBoxGracz, oddTextGracz, oddTextGracz, textGracz);
            }
        }
    }

    private void setValues(OddItem item, View boxView, TextView oddTV) {
        // Win text
        if (item.win == 1) {
            oddTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.getDimenRes(R.dimen.text_15));
            oddTV.setText(App.getStringRes(R.string.item_win));
        } else {
            oddTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.getDimenRes(R.dimen.text_17));
            // Hodnoty
            if (item.isDisabled()) oddTV.setText(" - ");
            else oddTV.setText(item.getValueString());
        }

        // Klik prida tip na kupon
        boxView.setOnClickListener(v -> {
            // Add to coupon
            App.data.couponBetGames.changeItemBetGames(item);

            View scrollableParent = ScrollUtil.findScrollableParent(contentView);
            // Scroll offset reported to tracking; it stays 0 when contentView has no scrollable
            // parent.
            int scroll = 0;
            if (scrollableParent != null) {
                scroll = ScrollUtil.calcScroll(scrollableParent);
            }

            // Tracking
            App.getTracking().logOddClick(App.screen.contentGetCurrent().getSectionName(), item.name, item.oppty.match.league.name, "Top Box", "", "", Integer.toString(scroll), "", "", Long.toString(item.id), App.screen.isFastBetEnabled());

            // Track
            BetGamesItemHolder.trackAddToCart(item);

            // Refresh
            mFragment.refreshVideoOdd();
        });
    }

    public void show(boolean show) {
        // Zmen
        contentView.setVisibility(show ? View.VISIBLE : View.GONE);
        // Only showing touches downBgView, removing its background; hiding leaves it as it is.
        if (show) {
            downBgView.setBackgroundResource(0);
        }
    }
}
