/*
 * Binds one OddItem into a list row and adds it to or removes it from the live or prematch coupon
 * when tapped. fillView picks between a contestant-order layout (when a MatchItem was passed in)
 * and a name layout. It then fills the value and arrow widgets, dims hidden or locked odds and
 * marks the row selected by coupon membership. A tap first reaches onTouch, which stores the
 * release point, then onClick runs toggleItemInBetslip. That method checks mode guards, may open a
 * conflict dialog that re-enters through confirmOverride, flips membership, tracks the change,
 * refreshes whatever adapter or callback was supplied and animates an icon from the stored point.
 */
package cz.teldedex.sts.holder;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selrevan.design.components.layout.ToastType;
import com.selrevan.tool.tracking.BetTrack;

import cz.teldedex.lib.base.EntityAdapter;
import cz.teldedex.lib.base.EntityExpandAdapter;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.CouponItem;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.OddItem;
import cz.teldedex.lib.model.OddList;
import cz.teldedex.lib.model.VirtualLeagueList;
import cz.teldedex.lib.tool.AnimTool;
import cz.teldedex.lib.ui.UIOddText;
import cz.teldedex.lib.util.DateTime;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.betBuilder.BetBuilderTool;
import cz.teldedex.sts.gui.customBet.ConflictOverwriteDialogWrapper;
import cz.teldedex.sts.tool.HapticTool;
import cz.teldedex.sts.tool.StsTool;
import cz.teldedex.sts.tool.UITool;
import cz.teldedex.sts.tool.tracking.OldTrackTool;
import cz.teldedex.sts.ui.UIOddArrow;
import cz.teldedex.sts.ui.UIOddValue;
import cz.teldedex.sts.util.ScrollUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class OddItemHolder extends ViewHolder<OddItem> implements View.OnClickListener, View.OnTouchListener {

    /**
     * Lets a host re-render its odds after a coupon change; refreshAdapter and the collision
     * branch of toggleItemInBetslip call it.
     */
    public interface OddRefreshCallback {
        void refreshOdds();
    }
    OddItem           mItem             = null;
    /**
     * Raw screen x of the last ACTION_UP; together with yClickPosition it is the start point of
     * the add-to-coupon animation.
     */
    private          int               xClickPosition    = 0;
    private          int               yClickPosition    = 0;
    /**
     * Read once when the holder is built and subtracted from every recorded y.
     */
    private          int               statusBarHeight   = UITool.getStatusBarHeight();
    /**
     * Odds count of a single-odd opportunity; fillView shows longText instead of the short name
     * for such opportunities.
     */
    private static final int           COUNT_SINGLE      = 1;
    /**
     * Each constructor fills at most one of mAdapter, mEntityExpandAdapter or mOddRefreshCallback;
     * refreshAdapter refreshes every one that is non-null.
     */
    EntityAdapter      mAdapter           = null;
    EntityExpandAdapter mEntityExpandAdapter = null;
    ExpandableListView mListView          = null;
    OddRefreshCallback mOddRefreshCallback = null;
    TextView           oddNameText;
    UIOddText          oddValueText;
    private UIOddValue mNewOddValue;
    private UIOddArrow mNewOddArrow;
    LinearLayout       layoutNames;
    TextView           textViewOrder1;
    TextView           textViewName1;
    TextView           textViewOrder2;
    TextView           textViewName2;
    TextView           textViewOrder3;
    TextView           textViewName3;
    View               layoutOrder1;
    View               layoutOrder2;
    View               layoutOrder3;
    /**
     * Only the virtual-league constructor sets this; fillView uses it being non-null to choose the
     * contestant-order layout.
     */
    MatchItem          item              = null;
    LeagueItem         league            = null;

    public OddItemHolder(View contentView) {
        this.contentView = contentView;
        if (this.contentView != null) {
            oddNameText = (TextView) findView(R.id.libOddNameLongText);
            oddValueText = (UIOddText) findView(R.id.libOddValueText);
            setViewListeners();
            newControlsInit();
        }
    }

    public OddItemHolder(View contentView, EntityAdapter adapter) {
        this.contentView = contentView;
        if (this.contentView != null) {
            mAdapter = adapter;
            oddNameText = (TextView) findView(R.id.libOddNameLongText);
            oddValueText = (UIOddText) findView(R.id.libOddValueText);
            setViewListeners();
            newControlsInit();
        }
    }

    /**
     * Looks up the three order/name slots but not oddNameText, so only fillView's contestant
     * branch may run for this holder, and it does because item is set here.
     */
    public OddItemHolder(View contentView, EntityAdapter adapter, MatchItem item, VirtualLeagueList.VirtualLeague league) {
        this.contentView = contentView;
        this.item = item;

        if (this.contentView != null) {
            mAdapter = adapter;
            layoutNames = (LinearLayout) findView(R.id.layout_names);
            oddValueText = (UIOddText) findView(R.id.libOddValueText);
            setViewListeners();
            textViewOrder1 = (TextView) findView(R.id.text_order_1);
            textViewName1 = (TextView) findView(R.id.text_contestantname_1);
            textViewOrder2 = (TextView) findView(R.id.text_order_2);
            textViewName2 = (TextView) findView(R.id.text_contestantname_2);
            textViewOrder3 = (TextView) findView(R.id.text_order_3);
            textViewName3 = (TextView) findView(R.id.text_contestantname_3);
            layoutOrder1 = findView(R.id.layout_order_1);
            layoutOrder2 = findView(R.id.layout_order_2);
            layoutOrder3 = findView(R.id.layout_order_3);
            newControlsInit();
        }

    }

    public OddItemHolder(View contentView, EntityExpandAdapter adapter, ExpandableListView listView) {
        this.contentView = contentView;
        if (this.contentView != null) {
            mEntityExpandAdapter = adapter;
            mListView = listView;
            oddNameText = (TextView) findView(R.id.libOddNameLongText);
            oddValueText = (UIOddText) findView(R.id.libOddValueText);
            setViewListeners();
            newControlsInit();
        }
    }

    /**
     * Stores the odd at once, so a click is handled even before fillView has run.
     */
    public OddItemHolder(View contentView, OddRefreshCallback odddRefreshCallback, OddItem oddItem) {
        this.contentView = contentView;
        if (this.contentView != null) {
            mOddRefreshCallback = odddRefreshCallback;
            mItem = oddItem;
            oddNameText = (TextView) findView(R.id.libOddNameLongText);
            oddValueText = (UIOddText) findView(R.id.libOddValueText);
            setViewListeners();
            newControlsInit();
        }
    }

    /**
     * The touch listener returns false, so the click listener still fires after the coordinates
     * are stored.
     */
    private void setViewListeners() {
        contentView.setLongClickable(true);
        contentView.setOnClickListener(this);
        contentView.setOnTouchListener(this);
    }

    /**
     * Both widgets are optional in the layouts, so every later use is null-checked.
     */
    private void newControlsInit() {
        mNewOddValue = (UIOddValue) findView(R.id._newOddValue);
        mNewOddArrow = (UIOddArrow) findView(R.id._newOddArrow);

        if (mNewOddArrow != null) {
            mNewOddArrow.setDashBoardStyle();
        }
    }

    private void setCouponState(boolean b) {
        if (contentView != null) contentView.setSelected(b);
    }

    @Override
    public void fillView(OddItem item, int position) {
        mItem = item;
        if (this.item != null) {
            // Row parity picks the circle style of the order numbers: white circle with dark text
            // on even rows, transparent with white text on odd rows.
            boolean even = position % 2 == 0;

            // záhlaví týmů
            if (mItem.orderContestants.size() == 0) {
                // With no contestants only slot 1 is shown, without its order number, and it
                // carries the odd name.
                layoutOrder1.setVisibility(View.VISIBLE);
                textViewOrder1.setVisibility(View.GONE);
                layoutOrder2.setVisibility(View.GONE);
                layoutOrder3.setVisibility(View.GONE);
                textViewName1.setText(mItem.name);

            } else {
                // Each index also hides the slots after it, which resets recycled rows: with 2
                // contestants, index 0 hides slots 2 and 3, index 1 shows slot 2, and slot 3 stays
                // gone. Any index from 2 up writes slot 3, so a fourth contestant would overwrite
                // the third.
                for(int i = 0; i < mItem.orderContestants.size(); i++) {
                    OddItem.OrderContestant oc = mItem.orderContestants.get(i);
                    TextView textOrder = null;
                    TextView textName = null;
                    if(i == 0) {
                        textOrder = textViewOrder1;
                        textName = textViewName1;
                        layoutOrder1.setVisibility(View.VISIBLE);
                        layoutOrder2.setVisibility(View.GONE);
                        layoutOrder3.setVisibility(View.GONE);
                    } else if (i == 1) {
                        textOrder = textViewOrder2;
                        textName = textViewName2;
                        layoutOrder2.setVisibility(View.VISIBLE);
                        layoutOrder3.setVisibility(View.GONE);
                    } else {
                        textOrder = textViewOrder3;
                        textName = textViewName3;
                        layoutOrder3.setVisibility(View.VISIBLE);
                    }

                    // A null contestant leaves whatever text the recycled view already had.
                    if(oc != null) {
                        textName.setText(oc.name);
                        textOrder.setText(""+oc.order);
                    }

                    if (even) {
                        textOrder.setBackgroundResource(R.drawable.bg_circle_white);
                        textOrder.setTextColor(App.getColorRes(R.color.stsDarkBlue));
                    } else {
                        textOrder.setBackgroundResource(R.drawable.bg_circle_transparent);
                        textOrder.setTextColor(App.getColorRes(R.color.white));
                    }
                }
            }

        } else if (mItem != null) {
            // Uses the short name for a non-handicap, non-gamer opportunity with more than one
            // odd, and longText otherwise. It swaps the draw label for "X" and writes the result
            // back into the field it came from. Example: a three-way market with handicap 0
            // rewrites name.
            String fixedName = (mItem.oppty.handicapValue == 0 && !mItem.oppty.isTypeGamer && mItem.oppty.odds.size() != COUNT_SINGLE ? mItem.name : mItem.longText).replace(App.getStringRes(R.string.remis), "X");

            if (mItem.oppty.handicapValue == 0 && !mItem.oppty.isTypeGamer && mItem.oppty.odds.size() != COUNT_SINGLE) mItem.name = fixedName;
            else mItem.longText = fixedName;

            // Gamer opportunities show opptyName, or name when that is empty; other opportunities
            // repeat the same name/longText choice as above.
            String longText = (
                    mItem.oppty.isTypeGamer ? (Func.isEmpty(mItem.opptyName) ? mItem.name : mItem.opptyName) :
                            (
                                    (mItem.oppty.handicapValue == 0 && mItem.oppty.odds.size() != COUNT_SINGLE) ? mItem.name.replace(App.getStringRes(R.string.remis), "X") : mItem.longText.replace(App.getStringRes(R.string.remis), "X")));

            // Live gamer odds show longText, and append the name when the opportunity has more
            // than one odd.
            if (mItem.oppty.isTypeGamer && mItem.oppty.match.isLive) {
                longText = mItem.longText;
                if (mItem.oppty.odds.size() > COUNT_SINGLE) {
                    longText += " " + mItem.name;
                }
            }
            setOddNameText(longText);
        }

        if (oddValueText != null) oddValueText.setValue(mItem);
        if (mNewOddValue != null) mNewOddValue.setValue(mItem);
        if (mNewOddArrow != null) mNewOddArrow.setValue(mItem);

        // A hidden or locked odd, or a missing one, is drawn at 40% opacity.
        if (mItem != null && !mItem.isHide() && !mItem.isLock()) {
            contentView.setAlpha(1);
        } else {
            contentView.setAlpha(0.4f);
        }

        if (mItem != null) setCouponState(mItem.inCoupon());

    }

    /**
     * A non-gamer text longer than 13 chars is split at its last space, and a head over 13 chars
     * is cut to 10 plus "...". Example: "Over total goals 2.5" gives head "Over total goals" (16)
     * and tail " 2.5", which becomes "Over total...  2.5". The tail keeps its leading space, so
     * the join leaves a double space.
     */
    private void setOddNameText(String longText) {

        if (longText.length() > 13 && (mItem != null && !mItem.oppty.isTypeGamer)) {
            int pos = longText.lastIndexOf(" ");
            if (pos != -1) {
                String name = longText.substring(0, pos);
                String value = longText.substring(pos);
                if (name.length() > 13) {
                    name = name.substring(0, 10) + "...";
                }

                longText = name + " " + value;
            }
        }

        // The regex turns each pair of spaces into one, which collapses the double space made by
        // the split above.
        String fixMultiSpace = longText.replaceAll("  ", " ");
        oddNameText.setText(fixMultiSpace);
    }

    @Override
    public void onClick(View view) {
        toggleItemInBetslip(false);
    }

    // confirms betslip override callback function
    private Unit confirmOverride() {
        toggleItemInBetslip(true);
        return Unit.INSTANCE;
    }

    private void toggleItemInBetslip(boolean overrideCustomBet) {
        // Coupon size is read before any membership change and handed to startAnim.
        int oldSize = ((mItem.oppty.match.isLive) ? App.data.couponLive : App.data.couponPrem).odds.size();

        // Store mode ignores live odds, virtual matches past their finish time are ignored, and
        // kiosk mode shows a toast for live odds.
        if (LibMain.envrs.isStoreMode && mItem.oppty.match.isLive)
            return;
        if (StsTool.isVirtual(mItem.oppty.match.league.region.sport) && mItem.oppty.match.dateFinish.getMillis() < DateTime.getNow())
            return;
        if (LibMain.envrs.isKioskMode && mItem.oppty.match.isLive) {
            Toast.makeText(App.screen, R.string.live_odds_kiosk_mode, Toast.LENGTH_LONG).show();
            return;
        }
        // A regular odd that conflicts with a custom bet in progress only opens the dialog here;
        // confirming it calls confirmOverride, which re-enters with the override flag set.
        if (!mItem.isCustomBet() &&
            BetBuilderTool.Companion.conflictingCustomBetInProgress(mItem) && // conflicting to custom bet
            !overrideCustomBet) { // did not confirm override

            ConflictOverwriteDialogWrapper.Companion.open(App.screen.getSupportFragmentManager(), this::confirmOverride);
            return;
        }
        // A locked odd skips the membership change, but the tail below still refreshes, plays
        // haptics and may animate.
        if (!mItem.isLock()) {
            OddList colisions = new OddList();

            // For virtual dog or horse races, every prematch coupon odd from another match in the
            // same virtual season and round counts as a collision.
            if (mItem.oppty.match.isVsportDogHorse()) {
                MatchItem match = mItem.oppty.match;
                for (OddItem changeItem : LibMain.data.couponPrem.odds) {
                    MatchItem match2 = changeItem.oppty.match;
                    if (match.id != match2.id && match.virtual_season.equals(match2.virtual_season) && match.virtual_round.equals(match2.virtual_round)) {
                        colisions.add(changeItem);
                    }
                }
            }

            // invertInCoupon is called only when no race collision was found, and it flips
            // membership here; only when it returns false are the odd's coupon collisions
            // gathered.
            if (colisions.isEmpty() && !mItem.invertInCoupon()) {
                mItem.getCouponColisions(colisions);
            }

            if (mItem.inCoupon()) {
                mItem.isChecked = true;
            }

            // The clicked odd joins the list and every listed odd is inverted. This path switches
            // the coupon and calls only the callback, not refreshAdapter, then returns before
            // tracking and the tail.
            if (!colisions.isEmpty()) {

                colisions.add(mItem);

                for (OddItem changeItem : colisions) {
                    if (changeItem != null) {
                        changeItem.invertInCoupon();
                    }
                }


                if (mItem.inCoupon()) {
                    startAnim(oldSize);
                }

                setCurrentCoupon();

                if (mOddRefreshCallback != null)
                    mOddRefreshCallback.refreshOdds();


                return;
            }


            // An odd that entered the coupon with a stake below 1 takes the stake of its live or
            // prematch coupon.
            if(mItem.inCoupon() && mItem.betValue < 1){
                if(mItem.oppty.match.isLive){
                    mItem.betValue = App.data.couponLive.betValue.get();
                }
                else {
                    mItem.betValue = App.data.couponPrem.betValue.get();
                }
            }

            // Offset of the nearest scrollable parent, or 0 when there is none, sent as text with
            // the odd-click event.
            final View view = ScrollUtil.findScrollableParent(contentView);
            int vPx = 0;

            if (view != null) {
                vPx = ScrollUtil.calcScroll(view);
            }
            App.getTracking().logOddClick(App.screen.contentGetCurrent().getSectionName(), mItem.name,
                                          mItem.oppty.match.contestant1Name + " vs. " + mItem.oppty.match.contestant2Name,
                                          mItem.oppty.name,
                                          mItem.oppty.match.contestant1Name, mItem.oppty.match.contestant2Name,
                                          Integer.toString(vPx),
                                          mItem.oppty.match.league.name, mItem.oppty.name,
                                          Long.toString(mItem.id), null
                                         );

            // For add-to-cart tracking, uses the current coupon if it holds the odd, else the
            // second one, and sends one entry per odd in it; custom bets send an empty match id.
            if (mItem.inCoupon()) {
                View tt = App.screen.contentGetCurrent().findView(R.id.headerTitleText);

                String headerTitle = tt != null ?  ((TextView) tt).getText().toString() : "";

                String sportName = App.screen.bottomNavigation.getSelectedName();

                CouponItem couponItemTrack;
                if (App.data.getCouponCurrent().odds.contains(mItem)) {
                    couponItemTrack = App.data.getCouponCurrent();

                } else {
                    couponItemTrack = App.data.getCouponSecond();
                }

                List<BetTrack.PurchaseTrackItem> items = new ArrayList<>();

                for (OddItem i : couponItemTrack.odds) {
                    items.add(new BetTrack.PurchaseTrackItem(
                            i.isCustomBet() ? "" : String.valueOf(i.oppty.match.id),
                            i.oppty.opptyName,
                            i.order,
                            i.oppty.match.getSport().name,
                            i.oppty.match.league.region.name,
                            i.oppty.match.league.name,
                            i.name, i.getValueString(),
                            i.isCustomBet(),
                            i.oppty.match.isLive,
                            i.oppty.match.isVsportOrder(),
                            i.oppty.match.league.isBetGames(),
                            i.oppty.match.contestant1Name,
                            i.oppty.match.contestant2Name
                    ));
                }

                App.getBetTracking().trackAddToCart(
                        new BetTrack.AddToCartTrackData(
                                String.valueOf(couponItemTrack.getTotalOdds()),
                                couponItemTrack.isLive, false, false,
                                App.screen.contentGetCurrent().getSectionName(),
                                headerTitle,
                                sportName != null ? sportName : ""
                        ),
                        items
                );
            }

            // Runs again below as well, so an unlocked odd refreshes and switches the coupon
            // twice.
            refreshAdapter();
            setCurrentCoupon();
        }

        // Repeats the default-stake step so that locked odds, which skipped the block above, get
        // it too.
        if(mItem.inCoupon() && mItem.betValue < 1){
            if(mItem.oppty.match.isLive){
                mItem.betValue = App.data.couponLive.betValue.get();
            }
            else {
                mItem.betValue = App.data.couponPrem.betValue.get();
            }
        }

        refreshAdapter();
        setCurrentCoupon();

        HapticTool.betAddOrRemove();

        // The success toast appears only after a confirmed override that leaves the odd in the
        // coupon, and only when a toast box exists.
        if (overrideCustomBet && mItem.inCoupon() && App.screen.toastBox != null) {          //toast fast bet override rebase in coupon
            App.screen.toastBox.showToast(ToastType.Information, null, R.string.fast_bet_override_success, true);
        }

        if (mItem.inCoupon()) {
            // The booster event is sent only by holders built with a refresh callback.
            if (mOddRefreshCallback != null) {
                OldTrackTool.sendBetboosterAddToTicket(mItem);
            }

            startAnim(oldSize);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            xClickPosition = (int) event.getRawX();
            yClickPosition = (int) event.getRawY() - statusBarHeight;
        }
        return false;
    }

    private void setCurrentCoupon() {
        // Kiosk mode never switches the shown coupon.
        if (!App.envrs.isKioskMode) {
            boolean isLive = mItem.oppty.match.isLive;
            App.screen.setCurrentCoupon(isLive);
        }
    }

    private void refreshAdapter() {
        if (mAdapter != null) mAdapter.refreshView();
        if (mEntityExpandAdapter != null) mEntityExpandAdapter.refreshView(mListView);
        if (mOddRefreshCallback != null) mOddRefreshCallback.refreshOdds();
    }

    /**
     * Does nothing in kiosk or store mode. An open coupon dialog is refreshed instead of
     * animating. Otherwise a live or prematch icon moves from the last touch point to the betting
     * count button.
     */
    public void startAnim(int count_odds) {
        if (!LibMain.envrs.isKioskMode && !LibMain.envrs.isStoreMode) {
            if (App.screen.couponDialogNew != null) {
                App.screen.couponDialogNew.refreshView();
            } else {
                ViewGroup container = (ViewGroup) App.screen.getContentView();

                int resourceId = (mItem.oppty.match.isLive ? R.drawable.icon_bet_add_live_48 : R.drawable.icon_bet_add_prem_48);

                AnimTool.moveAnim(resourceId, container, xClickPosition, yClickPosition, App.screen.mBettingCountButton);
            }
        }
    }

}
