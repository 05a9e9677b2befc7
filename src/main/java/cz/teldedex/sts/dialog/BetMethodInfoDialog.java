/*
 * Shows a notice after a bet method change is saved, choosing its message from the saved method in
 * App.properts and the previous one passed to open. Going back to standard from fast or from light
 * shows a disabled notice, and fast or light as the new method shows an enabled notice. For light,
 * the text is built with the stake, bold orange ranges and a lightning image, and the dialog can
 * then only be left through its button. A static reference allows one instance, cleared by close
 * and by onDismiss.
 */
package cz.teldedex.sts.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;

public class BetMethodInfoDialog extends Dialog implements DialogInterface.OnDismissListener {

    static BetMethodInfoDialog self;

    /**
     * Method saved before the change, compared with App.properts.betMethod in onCreate.
     */
    private int lastBetMethod;

    /**
     * Builds and shows the dialog unless one is open; a failure resets the reference so the next
     * call can try again.
     */
    public static void open(int lastBetMethod){
        if (self == null) {
            try {
                self = new BetMethodInfoDialog(App.screen,lastBetMethod);
                self.show();
            } catch (Exception e) {
                self = null;
            }
        }
    }

    private Context context;
    public BetMethodInfoDialog(Context context,int lastBetMethod){
        super(context);
        this.context =  context;
        this.lastBetMethod = lastBetMethod;
    }

    public static void close() {
        Func.closeDialog(self);
        self = null;
    }

    private ImageView imageView;
    private TextView textViewTittle;
    private TextView textViewContent;
    private View layoutButtonLightBet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title feature is requested before setContentView, as the platform requires for
        // window features.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout._new_betmethod_info_dialog);

        setOnDismissListener(this);

        textViewTittle = findViewById(R.id.textview_betmethod_dialog_tittle);
        textViewContent = findViewById(R.id.textview_betmethod_dialog_content);
        imageView = findViewById(R.id.imageview_betmethod_dialog);

        layoutButtonLightBet = findViewById(R.id.layout_button_betmethod_dialog);

        // These checks are independent. With old and new method both 0 no branch runs and the
        // layout's default content stays, though BetMethodDialog does not open it in that case.
        if (App.properts.betMethod == 0 && lastBetMethod == 1){
            showFastBetMethodDisable();
        }

        if (App.properts.betMethod == 0 && lastBetMethod == 2){
            showLightBetMethodDisable();
        }

        if (App.properts.betMethod == 1){
            showFastBetMethodEnable();
        }

        if (App.properts.betMethod == 2){
            showLightBetMethodEnable();
        }
    }

    private void showFastBetMethodDisable(){
        textViewContent.setVisibility(View.GONE);
        layoutButtonLightBet.setVisibility(View.GONE);
        textViewTittle.setText(R.string.fast_bet_disable);
        imageView.setImageResource(R.drawable.ic_betmethod_fast_disable);
    }

    private void showLightBetMethodDisable(){
        textViewContent.setVisibility(View.GONE);
        layoutButtonLightBet.setVisibility(View.GONE);
        textViewTittle.setText(R.string.light_bet_disable);
        imageView.setImageResource(R.drawable.ic_betmethod_light_disable);
    }

    /**
     * The content text stays but the button is hidden, so this notice is left by back or an
     * outside tap.
     */
    private void showFastBetMethodEnable(){
        layoutButtonLightBet.setVisibility(View.GONE);
        textViewTittle.setText(R.string.fast_bet_enable);
        textViewContent.setText(R.string.fast_bet_enable_content);
        imageView.setImageResource(R.drawable.ic_fast_bet_orange);
    }

    private void showLightBetMethodEnable(){
        textViewTittle.setText(R.string.light_bet_enable);
        textViewContent.setText(prepareLightBetContent());
        imageView.setImageResource(R.drawable.ic_light_bet_orange);
        // Not cancelable: back and outside taps are ignored, so the button below is the only way
        // to close.
        setCancelable(false);
        layoutButtonLightBet.setOnClickListener(view -> {
            CrashlyticsHelper.INSTANCE.buttonClicked("BetMethodInfoDialog_layoutButtonLightBet");
            close();
        });
    }

    /**
     * Turns the content string into styled text from markers for a bold orange range, a stake
     * placeholder and an icon position. Each marker must be in the string, since a -1 index makes
     * setSpan throw. With the five-character start marker at 2 and the end marker at 9, the end
     * becomes 9 - 6 + 1 = 4, covering the two characters between them once both markers are
     * removed.
     */
    private SpannableString prepareLightBetContent(){
        String text = context.getString(R.string.light_bet_enable_content);
        int startBoldContent =  text.indexOf("[:\u00a7:]");
        // End index shifted by the start marker that is removed below
        int endBoldContent = text.indexOf("[:/\u00a7:]") - 6 + 1;

        text = text.replace("[:\u00a7:]","");
        text = text.replace("[:/\u00a7:]","");

        // Bet value
        int startCurrency = text.indexOf("[:BET:]");
        // The stake index is taken after the bold markers are gone and before replacement, so it
        // points at the formatted amount, and the span length comes from the formatted text, not
        // from the placeholder.
        String celValueString = Convert.prettyMoneyValue(App.properts.lightBetMethod+"");
        text = text.replace("[:BET:]",celValueString);

        //Lightning icon
        int startLightningIcon = text.indexOf("[:LOGO:]");
        // With the marker removed, the image span covers the one character that now sits where the
        // marker was.
        text = text.replace("[:LOGO:]", "");


        SpannableString spannableString = new SpannableString(text);

        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD),
                startBoldContent,
                endBoldContent,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(
                new ForegroundColorSpan(App.getColorRes(R.color.orange)),
                startBoldContent,
                endBoldContent,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD),
                startCurrency,
                startCurrency + celValueString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(
                new ForegroundColorSpan(App.getColorRes(R.color.orange)),
                startCurrency,
                startCurrency + celValueString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        //Apply lightning image
        Drawable d = ContextCompat.getDrawable(context,R.drawable.ic_bet_method_light);
        // An ImageSpan draws within the drawable's bounds, so they are set here to 60% of its
        // intrinsic size.
        d.setBounds(0, 0, (int) (d.getIntrinsicWidth() * 0.6), (int) (d.getIntrinsicHeight() * 0.6));
        ImageSpan spanImageLightning = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(spanImageLightning, startLightningIcon, startLightningIcon + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

       return spannableString;
    }

    /**
     * Clears the reference on every dismissal, including the light button's close, so open works
     * again.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        self = null;
    }
}
