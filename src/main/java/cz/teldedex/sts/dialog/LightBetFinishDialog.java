/*
 * Shows a summary of a coupon using only its first odd: match or game info, the odd's value, the
 * opportunity and odd names, the stake and the maximum win. While the dialog is open, the title
 * icon keeps flipping like a card between two drawables. runnableAnim and the two animation
 * callbacks drive the flip through isBackOfCardShowing. The content becomes tap-to-close only
 * after CLICK_DELAY, and the static self allows one instance at a time.
 */
package cz.teldedex.sts.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.lib.model.CouponItem;
import cz.teldedex.lib.model.OddItem;
import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.FullDialog;

public class LightBetFinishDialog extends FullDialog implements Animation.AnimationListener {

    static LightBetFinishDialog self;
    /**
     * Both values are in milliseconds: a flip starts every ANIM_DELAY, and taps close the dialog
     * only after CLICK_DELAY.
     */
    private final int ANIM_DELAY = 1500;
    private final int CLICK_DELAY = 1500;
    private View contentView;
    private Context context;
    private ImageView imageView;
    private Animation animation1;
    private Animation animation2;
    private CouponItem coupon;
    /**
     * Decides which icon the next half-flip shows: true shows the light icon and false the ok
     * icon. It is toggled only when the second half of a flip finishes.
     */
    private boolean isBackOfCardShowing = true;


    public LightBetFinishDialog(Context context, CouponItem coupon) {
        super(context);
        this.context = context;
        this.coupon = coupon;
        setCancelable(true);

    }

    @Override
    protected int getLayoutId() {
        return R.layout._new_light_bet_dialog;
    }

    /**
     * Does nothing while an instance exists; a failure while building or showing resets self.
     */
    public static void open(CouponItem coupon) {
        if (self == null) {
            try {
                self = new LightBetFinishDialog(App.screen, coupon);
                self.show();
            } catch (Exception e) {
                self = null;
            }
        }
    }

    public static void close() {
        Func.closeDialog(self);
        self = null;
    }


    @Override
    protected void onCreateView() {
        contentView = findViewById(R.id.layout_content_light_dialog);
        // Until runnableClick runs, the content has no click listener, so early taps do not
        // dismiss the dialog.
        contentView.postDelayed(runnableClick, CLICK_DELAY);
        imageView = findViewById(R.id.imageview_tittle);

        animation1 = AnimationUtils.loadAnimation(context, R.anim.to_middle);
        animation1.setAnimationListener(this);
        animation2 = AnimationUtils.loadAnimation(context, R.anim.from_middle);
        animation2.setAnimationListener(this);

        imageView.postDelayed(runnableAnim, ANIM_DELAY);

        TextView textViewContestants = findViewById(R.id.textview_contestants);
        TextView textViewOdds = findViewById(R.id.textview_odds);
        TextView textViewZakllad = findViewById(R.id.textview_zakllad);
        TextView textViewCount = findViewById(R.id.textview_count);
        TextView textViewBet = findViewById(R.id.textview_bet);
        TextView textViewWin = findViewById(R.id.textview_win);

        if (coupon != null) {
            // Only the first odd is shown; a bet-games league shows getInfoBetGames instead of the
            // contestant names.
            OddItem oddItem = coupon.odds.get(0);
            if (oddItem != null) {
                if (oddItem.oppty.match.league.isBetGames()) {
                    textViewContestants.setText(oddItem.oppty.match.getInfoBetGames());
                } else {
                    textViewContestants.setText(oddItem.oppty.match.getContestantsName());
                }
                textViewOdds.setText(oddItem.getValue() + "");
                textViewZakllad.setText(oddItem.oppty.name);
                textViewCount.setText(oddItem.getName());
            }

            textViewBet.setText(coupon.betValue.getValue(true));

            textViewWin.setText(coupon.getTotalMaxWinValue(true).getValue(true));
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // animation1 turns the icon to its edge; at that point the drawable is swapped and
        // animation2 turns it back. Trace: the flag starts true, so the first flip lands on the
        // light icon. The end of animation2 sets the flag to false, so the next flip shows the ok
        // icon.
        if (animation == animation1) {
            if (isBackOfCardShowing) {
                imageView.setImageResource(R.drawable.ic_light_white_84);
            } else {
                imageView.setImageResource(R.drawable.ic_ok_white_84);
            }
            imageView.clearAnimation();
            imageView.setAnimation(animation2);
            imageView.startAnimation(animation2);
        } else {
            isBackOfCardShowing = !isBackOfCardShowing;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Starts the first half of a flip and re-posts itself, so flips go on every ANIM_DELAY for as
     * long as the posted callback stays on imageView.
     */
    Runnable runnableAnim = new Runnable() {
        @Override
        public void run() {
            imageView.clearAnimation();
            imageView.setAnimation(animation1);
            imageView.startAnimation(animation1);

            imageView.postDelayed(runnableAnim, ANIM_DELAY);
        }
    };

    /**
     * Runs once and makes the content area close the dialog on tap.
     */
    Runnable runnableClick = new Runnable() {
        @Override
        public void run() {
            contentView.setOnClickListener(view -> {
                CrashlyticsHelper.INSTANCE.buttonClicked("KioskScanTicketDialog_lightBetFinishDialog");
                LightBetFinishDialog.close();
            });
        }
    };

}
