/*
 * Adapts Android's TextWatcher to a one-method callback that runs after an edit, only when the
 * text is non-empty and differs from the last value reported.
 */
package cz.teldedex.sts.tool;

import android.text.Editable;
import android.text.TextWatcher;

import cz.teldedex.lib.Func;

public class TextChangeListener implements TextWatcher {
    private OnTextChange listener;
    private String text = "";
    public TextChangeListener(OnTextChange listener){
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // text keeps the last reported value, so clearing the field is ignored, and retyping that
        // same value afterwards reports nothing.
        if(!s.toString().equals(text)){
            if(Func.isNoEmpty(s.toString())) {
                text = s.toString();
                listener.onTextChange(text);
            }
        }
    }

    public interface OnTextChange {
        void onTextChange(String s);
    }
}
