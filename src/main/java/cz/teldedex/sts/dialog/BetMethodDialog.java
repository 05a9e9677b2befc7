/*
 * Lets the user pick one of three betting methods (standard, fast or light) and, for light, type a
 * stake on an on-screen numeric keypad. The constructor loads the stored properties, marks the
 * saved method and fills the stake text. Tapping a row then moves the selection and shows or hides
 * the stake input. Keypad taps edit the stake text through addChar and the back-key branch, and
 * the text becomes the pending lightBetValue only on the keypad OK. The main OK writes method and
 * stake to App.properts, saves, closes and may open BetMethodInfoDialog, while a static reference
 * keeps at most one instance open through open and close.
 */
package cz.teldedex.sts.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.FullDialog;
import cz.teldedex.sts.tool.NumericKeyPopup;
import cz.teldedex.sts.tool.tracking.OldTrackTool;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BetMethodDialog extends FullDialog implements View.OnClickListener {

    /**
     * Single open instance: open builds a dialog only while this is null, and close and dismissal
     * set it back to null.
     */
    static BetMethodDialog self;

    /**
     * Set when the keypad is shown, so the next digit or separator replaces the whole text instead
     * of appending to it; addChar clears it, hideKeyBoard does not.
     */
    private boolean isOpenKeyboard = false;

    private ScrollView scrollView;

    private View layoutKeyboard;
    private View layoutButtons;

    private ImageButton keynumBackButton;
    private Button keynumDecButton;
    private Button keynumNum00Button;
    private Button keynumNum01Button;
    private Button keynumNum02Button;
    private Button keynumNum03Button;
    private Button keynumNum04Button;
    private Button keynumNum05Button;
    private Button keynumNum06Button;
    private Button keynumNum07Button;
    private Button keynumNum08Button;
    private Button keynumNum09Button;
    private Button buttonKeyBoardOk;
    private Button buttonKeyBoardCancal;
    private View layoutInputFastBet;
    private TextView keynumValueText;
    private TextView keynumValueCurrency;

    private Button buttonOk;
    private Button buttonCancal;
    /**
     * Index of the highlighted row in betMethodViews, in the row order added by the constructor;
     * it reaches App.properts.betMethod only through the main OK button.
     */
    private int selected_item;
    /**
     * Pending light stake for this dialog only: it starts from the stored value, changes only on
     * keypad OK, and is what keypad cancel restores the text from.
     */
    private Float lightBetValue;

    private ArrayList<BetMethodView> betMethodViews = new ArrayList<>();

    public BetMethodDialog(Context context) {
        super(context);

        OldTrackTool.sendEvent("BetMethodChange - Opening type of bet", "");

        // Properties are loaded before the method and stake are read below, and the pending stake
        // starts as a copy of the stored one.
        App.properts.load();
        lightBetValue = App.properts.lightBetMethod;

        // Row order fixes the indexes used everywhere else: 0 standard, 1 fast, 2 light. The
        // stored betMethod must be one of these, or the get call further down throws.
        betMethodViews.add(new BetMethodView(findViewById(R.id.layout_standart),findViewById(R.id.radio_button_standart),findViewById(R.id.image_standart),findViewById(R.id.textview_standart)));
        betMethodViews.add(new BetMethodView(findViewById(R.id.layout_fast),findViewById(R.id.radio_button_fast),findViewById(R.id.image_fast),findViewById(R.id.textview_fast)));
        betMethodViews.add(new BetMethodView(findViewById(R.id.layout_light),findViewById(R.id.radio_button_light),findViewById(R.id.image_light),findViewById(R.id.textview_light)));

        scrollView = findViewById(R.id.scrollview_method_bet_dialog);

        layoutInputFastBet = findViewById(R.id.layout_fastbet_input);
        layoutInputFastBet.setOnClickListener(this);
        keynumValueText = findViewById(R.id.textview_fastbet);
        keynumValueCurrency =findViewById(R.id.keynumValueCurrency);
        keynumValueCurrency.setText(App.envrs.currency);

        layoutButtons = findViewById(R.id.layout_betmethod_dialog_buttons);
        layoutKeyboard = findViewById(R.id.layout_bet_method_keyboard);
        buttonKeyBoardOk = findViewById(R.id.button_betmethod_keyborad_ok);
        buttonKeyBoardOk.setOnClickListener(this);
        buttonKeyBoardCancal = findViewById(R.id.button_betmethod_keyborad_cnacal);
        buttonKeyBoardCancal.setOnClickListener(this);



        TextView maxWinInfo = findViewById(R.id.coupon_sum_info_max);
        Func.setUrlToPartOfText(maxWinInfo, App.getStringRes(R.string.max_win_text),App.getStringRes(R.string.max_win_text_link),"https://www.bookmaker.example/userdata/files/terms/online-betting-terms.pdf",false,App.getColorRes(R.color._new_accent_orange));

        // The index is copied into pos because the lambda can only capture an effectively final
        // local.
        for (int i = 0; i < betMethodViews.size(); i++) {
            int pos = i;
            betMethodViews.get(i).rootView.setOnClickListener(view -> {
                uncheckAllView();
                betMethodViews.get(pos).chechView();
                // Only the last row, light, carries a stake, so choosing it shows the input and
                // keypad; any other row hides both.
                if (pos == betMethodViews.size() - 1){
                    showFastInput();
                }else {
                    hideFastInput();
                }
                CrashlyticsHelper.INSTANCE.buttonClicked("BetMethodDialog_betMethodViews_pos"+ pos);
                selected_item = pos;
            });
        }

        // The row listeners are not fired here, so selected_item is set by hand to match the
        // restored row.
        betMethodViews.get(App.properts.betMethod).chechView();
        selected_item = App.properts.betMethod;

        // Whole stakes are shown without a fraction: 25.0 becomes "25", while 2.5 stays "2.5".
        if (isDecimal(App.properts.lightBetMethod.floatValue())){
            setKeynumValue(""+App.properts.lightBetMethod);
        }else {
            setKeynumValue(""+App.properts.lightBetMethod.intValue());
        }

        // Opens the stake input at once when light is already the saved method.
        if (selected_item == 2){
            showFastInput();
        }

        buttonOk = findViewById(R.id.button_ok);
        buttonCancal = findViewById(R.id.button_cancal);

        buttonOk.setOnClickListener(this);
        buttonCancal.setOnClickListener(this);

        keynumNum00Button = findView(R.id.keynumNum00Button);
        keynumNum00Button.setOnClickListener(this);
        keynumNum01Button = findView(R.id.keynumNum01Button);
        keynumNum01Button.setOnClickListener(this);
        keynumNum02Button = findView(R.id.keynumNum02Button);
        keynumNum02Button.setOnClickListener(this);
        keynumNum03Button = findView(R.id.keynumNum03Button);
        keynumNum03Button.setOnClickListener(this);
        keynumNum04Button = findView(R.id.keynumNum04Button);
        keynumNum04Button.setOnClickListener(this);
        keynumNum05Button = findView(R.id.keynumNum05Button);
        keynumNum05Button.setOnClickListener(this);
        keynumNum06Button = findView(R.id.keynumNum06Button);
        keynumNum06Button.setOnClickListener(this);
        keynumNum07Button = findView(R.id.keynumNum07Button);
        keynumNum07Button.setOnClickListener(this);
        keynumNum08Button = findView(R.id.keynumNum08Button);
        keynumNum08Button.setOnClickListener(this);
        keynumNum09Button = findView(R.id.keynumNum09Button);
        keynumNum09Button.setOnClickListener(this);
        keynumBackButton = findView(R.id.keynumBackButton);
        keynumBackButton.setOnClickListener(this);
        keynumDecButton = findView(R.id.keynumDecButton);
        keynumDecButton.setOnClickListener(this);


        // Any dismissal goes through close, so the static reference is cleared and open works next
        // time.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                close();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout._new_method_bet_dialog;
    }

    @Override
    protected void onCreateView() {

    }

    /**
     * Shows the dialog on App.screen unless one is already open; if building or showing throws,
     * the reference is reset so a later call can try again.
     */
    public static void open(){
        if(self == null) {
            try {
                self = new BetMethodDialog(App.screen);
                self.show();
            } catch (Exception e) {
                self = null;
            }
        }
    }

    /**
     * Used by cancel, OK, back and the dismiss listener; closeDialog receives whatever instance is
     * currently referenced.
     */
    public static void close(){
        Func.closeDialog(self);
        self = null;
    }

    private void showFastInput(){
        layoutInputFastBet.setVisibility(View.VISIBLE);
        showKeyBoard();
    }

    private void hideFastInput(){
        layoutInputFastBet.setVisibility(View.INVISIBLE);
        hideKeyBoard();
    }

    /**
     * Swaps the main OK/cancel row for the keypad and arms isOpenKeyboard, so the first key
     * replaces the old stake. The scroll to the bottom is posted so it runs after this call
     * returns, once the new visibility can take effect.
     */
    private void showKeyBoard(){
        isOpenKeyboard = true;
        layoutButtons.setVisibility(View.GONE);
        layoutKeyboard.setVisibility(View.VISIBLE);
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * Brings back the OK/cancel row; the stake input row keeps its current visibility.
     */
    private void hideKeyBoard(){
        layoutButtons.setVisibility(View.VISIBLE);
        layoutKeyboard.setVisibility(View.GONE);
    }

    private void uncheckAllView() {
        for (BetMethodView view : betMethodViews) {
            view.uncheckView();
        }
    }

    @Override
    public void onClick(View view) {

        if(view == buttonCancal){
            CrashlyticsHelper.INSTANCE.buttonClicked("BetMethodDialog_buttonCancal");
            close();
        }
        if(view == buttonOk){
            CrashlyticsHelper.INSTANCE.buttonClicked("BetMethodDialog_buttonOK");
            switch (selected_item) {
                case 1 -> OldTrackTool.sendEvent("BetMethodChange - Szybki", "");
                case 2 -> OldTrackTool.sendEvent("BetMethodChange - B\u0142yskawiczny", "");
            }

            // The previous method is kept so the info dialog can tell a switch back to standard
            // from a switch to fast or light.
            int lastBetMethod =  App.properts.betMethod;
            // Method and stake must be saved before BetMethodInfoDialog opens, because that dialog
            // reads App.properts.betMethod to choose its message.
            App.properts.betMethod = selected_item;
            App.properts.lightBetMethod = lightBetValue;
            App.properts.save();
            close();

            // No info dialog when old and new methods are both standard; every other outcome,
            // including saving fast or light unchanged, opens one.
            if (selected_item != 0 || lastBetMethod !=0){
                BetMethodInfoDialog.open(lastBetMethod);
            }
        }

        if(view == buttonKeyBoardCancal){
            CrashlyticsHelper.INSTANCE.buttonClicked("BetMethodDialog_buttonKeyBoardCancal");
            // Restores the last accepted stake; the Float turns into text such as "50.0".
            setKeynumValue(""+lightBetValue);
            hideKeyBoard();
        }
        if(view == buttonKeyBoardOk){
            CrashlyticsHelper.INSTANCE.buttonClicked("BetMethodDialog_buttonKeyBoardOK");
            hideKeyBoard();
            // Text that cannot be parsed falls back to the current stake. The result is kept
            // within 2 to 500000; below 2, a rejection panel is shown and 2 is used. Only the
            // dialog's pending stake changes here; it is copied to lightBetMethod and saved only
            // from the main OK button.
            double fastBetValue =  Convert.stringToDouble(getKeynumValue(),lightBetValue.floatValue());
            if(fastBetValue < 2){
                CouponBetDialog.showResultPanel(R.drawable._new_ic_coupon_rejected_cross,R.string.lib_msg_bet_value_min);
                setKeynumValue("2");
                lightBetValue = 2f;
            }else{
                if(fastBetValue > 500000) fastBetValue = 500000;
                // 0.## keeps at most two decimals and drops trailing zeros, so 12.5 stays "12.5"
                // and 7.0 becomes "7". The pattern uses the default locale's symbols, so the
                // separator may be a comma, which setKeynumValue turns into a dot.
                DecimalFormat df = new DecimalFormat("0.##");
                String value = df.format(fastBetValue);
                setKeynumValue(""+value);
                lightBetValue = (float)fastBetValue;
            }
        }

        if (view == keynumNum00Button) {
            CrashlyticsHelper.INSTANCE.buttonClicked("BetMethodDialog_buttonKey00Button");
            addChar("0");
        }
        if (view == keynumNum01Button) {
            CrashlyticsHelper.INSTANCE.buttonClicked("BetMethodDialog_keynumNum01Button");
            addChar("1");
        }
        if (view == keynumNum02Button) {
            CrashlyticsHelper.INSTANCE.buttonClicked("BetMethodDialog_keynumNum02Button");
            addChar("2");
        }
        if (view == keynumNum03Button) {
            CrashlyticsHelper.INSTANCE.buttonClicked("BetMethodDialog_keynumNum03Button");
            addChar("3");
        }
        if (view == keynumNum04Button) {
            CrashlyticsHelper.INSTANCE.buttonClicked("BetMethodDialog_keynumNum04Button");
            addChar("4");
        }
        if (view == keynumNum05Button) {
            CrashlyticsHelper.INSTANCE.buttonClicked("BetMethodDialog_keynumNum05Button");
            addChar("5");
        }
        if (view == keynumNum06Button) {
            CrashlyticsHelper.INSTANCE.buttonClicked("BetMethodDialog_keynumNum06Button");
            addChar("6");
        }
        if (view == keynumNum07Button) {
            CrashlyticsHelper.INSTANCE.buttonClicked("BetMethodDialog_keynumNum07Button");
            addChar("7");
        }
        if (view == keynumNum08Button) {
            CrashlyticsHelper.INSTANCE.buttonClicked("BetMethodDialog_keynumNum08Button");
            addChar("8");
        }
        if (view == keynumNum09Button) {
            CrashlyticsHelper.INSTANCE.buttonClicked("BetMethodDialog_keynumNum09Button");
            addChar("9");
        }
        if (view == layoutInputFastBet) {
            CrashlyticsHelper.INSTANCE.buttonClicked("BetMethodDialog_layoutInputFastBet");
            showKeyBoard();
        }

        if (view == keynumBackButton) {
            CrashlyticsHelper.INSTANCE.buttonClicked("BetMethodDialog_keynumBackButton");
            String s = getKeynumValue();
            if(s.contains(".00 ")){
                setKeynumValue(s.substring(0, s.indexOf(".")));
                return;
            }
            // Drops the last character; if that leaves the text empty, it is shown as "0" so the
            // field is never blank.
            int length = s.length();
            if (length > 0) {
                s = s.substring(0, length - 1);
                setKeynumValue(s);
            }
            s = getKeynumValue();

            if(s.equals("")){
                setKeynumValue("0");
            }
        }
        if (view == keynumDecButton) {
            CrashlyticsHelper.INSTANCE.buttonClicked("BetMethodDialog_keynumDecButton");
            addChar(DEC_SEP);
        }

    }

    /**
     * The only separator the keypad logic accepts; setKeynumValue rewrites commas to it.
     */
    static final String DEC_SEP = ".";

    /**
     * Applies one key to the stake text. For example, "0" then "5" gives "5", "12" then "." gives
     * "12.", "12.34" then "5" gives "12.35" by replacing the second decimal, and "." on fresh text
     * gives "0.".
     */
    private void addChar(String s) {
        String v;
        if (isOpenKeyboard) {
            v = "";
            isOpenKeyboard = false;
        } else {
            v = getKeynumValue();
        }

        // A second separator is ignored.
        if (s.equals(DEC_SEP) && v.contains(DEC_SEP)) {
            return;
        }

        // A lone zero is replaced by the next digit but kept before a separator, so "0" then "."
        // gives "0.".
        if (v.equals("0") && !s.equals(DEC_SEP)) v = "";

        // split takes a regular expression, so the dot is escaped; unescaped, it would match every
        // character.
        String[] dec_split = v.split("\\"+DEC_SEP);
        if (dec_split.length > 1 && dec_split[1].length() > 1) {
            v = dec_split[0] + DEC_SEP + dec_split[1].substring(0, 1) + s;
        } else {

            // A whole number longer than NumericKeyPopup.MAX_NUMERS is cut to that length before
            // the new digit is added.
            if (v.length() > NumericKeyPopup.MAX_NUMERS && v.indexOf(DEC_SEP) == -1 && !s.equals(DEC_SEP)) {
                v = v.substring(0, NumericKeyPopup.MAX_NUMERS);
            }

            v += s;
        }

        if (v.equals(DEC_SEP)) {
            v = "0" + DEC_SEP;
        }

        // Text with a separator is shown as typed so a trailing "." or "0.5" survives; whole
        // numbers go through the int conversion, with 10 as its second argument.
        if (!v.contains(DEC_SEP)) {
            int vi = cz.teldedex.sts.Convert.stringToInteger(v, 10);
            setKeynumValue(""+vi);
        } else {
            setKeynumValue(v);
        }
    }

    /**
     * Spaces are stripped, so spaces in the shown text never reach parsing or editing.
     */
    private String getKeynumValue() {
        return keynumValueText.getText().toString().replace(" ","");
    }

    private void setKeynumValue(String s) {
        s = s.replace(",", DEC_SEP);

        keynumValueText.setText(s);
    }

    @Override
    public void onBackPressed() {
        close();
    }

    /**
     * True when x has a fractional part: 2.5 - 2 = 0.5 gives true, 3.0 - 3 = 0 gives false.
     */
    boolean isDecimal(double x) {
        return x - (int) x != 0;
    }

    /**
     * Holds the four views of one method row and paints it orange when selected or white when not.
     * The constructor casts, so the radio and icon views must be ImageViews and the title a
     * TextView.
     */
    class BetMethodView{
        public View rootView;
        public ImageView radioButton;
        public ImageView contentButton;
        public TextView tittleText;

        public BetMethodView(View rootView, View radioButton, View contentButton, View tittleText){
            this.rootView = rootView;
            this.radioButton = (ImageView) radioButton;
            this.contentButton = (ImageView) contentButton;
            this.tittleText = (TextView) tittleText;
        }

        public void chechView(){
            radioButton.setImageResource(R.drawable.ic_select_orange_56);
            contentButton.setColorFilter(App.getColorRes(R.color._new_accent_orange));
            tittleText.setTextColor(App.getColorRes(R.color._new_accent_orange));
        }

        public void uncheckView(){
            radioButton.setImageResource(R.drawable._new_ic_unselect_silver_56);
            contentButton.setColorFilter(App.getColorRes(R.color.white));
            tittleText.setTextColor(App.getColorRes(R.color.white));
        }
    }

}
