/*
 * Wires a numeric keypad inside the given pane to one callback listener. Each digit view reports
 * its digit as a string, and the delete and clear keys report through onClick. The clear key also
 * serves as the fingerprint-switch key: showFingerprintKey shows either the fingerprint view or
 * the clear label, and onClick checks which one is visible. The listener can be set after
 * construction, and clicks made before that are ignored.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.sts.R;

public class KeyNumHolder extends UIHolder implements View.OnClickListener {

    private static final int PASTE_MODE = 1;

    private View buttonClear;
    private View buttonDel;
    private TextView clearText;
    private AppCompatImageView fingerprintBtn;

    public interface OnKeyNumClickListener {
        void onNumClick(String num);
        void onDelClick();
        void onClearClick();
        void onPasteClick();
        void onSwitchToFingerprintClick();
    }

    private OnKeyNumClickListener listener;
    /**
     * The ids are ordered so that the array index is the digit reported, so index 7 sends "7".
     */
    private int[] numRes = new int[]{ R.id.panel_digit_0, R.id.panel_digit_1, R.id.panel_digit_2, R.id.panel_digit_3, R.id.panel_digit_4, R.id.panel_digit_5, R.id.panel_digit_6, R.id.panel_digit_7, R.id.panel_digit_8, R.id.panel_digit_9 };
    /**
     * onClick compares this with PASTE_MODE to choose between onPasteClick and onClearClick for
     * the clear key.
     */
    private int mode = 0;

    public KeyNumHolder(View pane) {
        contentView = pane;

        for(int i=0; i<numRes.length; i++){
            // The loop counter is copied into a local that does not change so that the lambda can
            // capture it.
            int index = i;
            findView(numRes[i]).setOnClickListener(v -> {
                CrashlyticsHelper.INSTANCE.buttonClicked("KeyNumHolder_numRes_" + index);
                if(listener != null) listener.onNumClick("" + index);
            });
        }

        buttonDel = findView(R.id.panel_digit_del);
        buttonDel.setOnClickListener(this);
        buttonClear = findView(R.id.panel_digit_clear);
        buttonClear.setOnClickListener(this);

        clearText = findView(R.id.text_digit_clear);

        // The null checks below treat this view as optional, because a layout may not contain it.
        fingerprintBtn = findView(R.id.text_dialog_switch_to_fingerptint_dialog);
    }

    public void setOnNumCklickListener(OnKeyNumClickListener listener){
        this.listener = listener;
    }

    public void showFingerprintKey(boolean fingerptintAuthPossible) {
        if (fingerprintBtn != null) {
            if (fingerptintAuthPossible) {
                fingerprintBtn.setVisibility(View.VISIBLE);
                // The fingerprint view and the clear label share the clear key, so only one of
                // them is shown at a time.
                clearText.setVisibility(View.GONE);
            } else {
                fingerprintBtn.setVisibility(View.GONE);
                clearText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(v == buttonClear && listener != null) {
            // The current visibility decides the action. If fingerprintBtn is null, the mode check
            // below is always used.
            if (fingerprintBtn != null && fingerprintBtn.getVisibility() == View.VISIBLE) {
                listener.onSwitchToFingerprintClick();
            } else {
                if (mode == PASTE_MODE) listener.onPasteClick();
                else listener.onClearClick();
            }
        }
        if(v == buttonDel && listener != null) {
            listener.onDelClick();
        }
    }

}
