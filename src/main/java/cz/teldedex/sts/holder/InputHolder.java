/*
 * Wraps one labelled text field together with its error line and its trailing show/hide icon. The
 * constructor binds the views and registers the holder as text watcher, focus listener and click
 * listener. Every edit copies the text into the public value field and clears this field's error.
 * It also clears the errors of linked holders and runs the registered ClearAction callbacks, so a
 * change in one field resets related fields. Losing focus validates against the isNotBlank and
 * pattern fields, and focus changes on a password field switch a secure window flag through Utils.
 * setInputType picks the keyboard and wires the trailing icon to reveal the password or open
 * LoginsDialog.
 */
package cz.teldedex.sts.holder;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.sts.R;
import cz.teldedex.sts.dialog.LoginsDialog;
import cz.teldedex.sts.util.Utils;

import java.util.ArrayList;

public class InputHolder extends UIHolder implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener {

    /**
     * These constants are read only by setInputType; any other value leaves the field's input type
     * unchanged.
     */
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_EMAIL = 3;
    public static final int TYPE_PHONE_NUMBER = 4;
    public static final int TYPE_PASSWORD = 5;
    public static final int TYPE_SHOW_LOGINS = 6;

    public String name = "";
    /**
     * Kept equal to the field text by afterTextChanged; setText also updates it, because it fires
     * the watcher.
     */
    public String value = "";

    private EditText textInput;
    private TextView textError;
    private TextView textShow;
    private TextInputLayout textInputLayout;
    private RelativeLayout layoutInputRoot;
    private View layoutShow;
    private View viewError;
    private ImageView imageShowPasswod;

    private Activity activity;

    /**
     * Caret position saved when the reveal icon is pressed and restored after each change of
     * transformation method, so the caret stays in place while the text is revealed and masked
     * again.
     */
    private int selection;
    private LoginsDialog.OnUserChoose listener;

    /**
     * Holders and callbacks that are reset whenever this field's text changes; duplicates are
     * allowed and would be cleared twice.
     */
    private ArrayList<InputHolder> supportedHolders = new ArrayList<>();
    private ArrayList<ClearAction> clearActions = new ArrayList<>();
    private boolean isNotBlank = false;
    private String pattern = "";


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public InputHolder(Activity activity, View contentView) {

        this.activity = activity;
        this.contentView = contentView;
        textInput = (EditText) findView(R.id.input_text);

        textInput.addTextChangedListener(this);
        textInput.setOnFocusChangeListener(this);
        // Returning true consumes the Enter key-down, so the key is handled here and no newline is
        // typed.
        textInput.setOnKeyListener((v, keyCode, event) -> (event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER));
        // Returning true for the Done action marks it handled, so the default editor handling for
        // Done is skipped.
        textInput.setOnEditorActionListener((v, actionId, event) -> actionId == EditorInfo.IME_ACTION_DONE);


        textError = (TextView) findView(R.id.text_error);
        textInputLayout = (TextInputLayout) findView(R.id.input_layout_text);
        // The hint starts blue; setError and setLiteError switch it to red, and clearError
        // switches it back.
        textInputLayout.setHintTextAppearance(R.style.BlueTextInputLayoutHint);

        textShow = (TextView) findView(R.id.textview_show_input);
        textShow.setOnClickListener(this);

        layoutInputRoot = (RelativeLayout) findView(R.id.layout_input_root);

        imageShowPasswod = (ImageView) findView(R.id.image_show_password);
        layoutShow = findView(R.id.layout_image_show);

        viewError = findView(R.id.view_error);
    }

    public void setOnUserChooseListener(LoginsDialog.OnUserChoose listener) {
        this.listener = listener;
    }

    public void setHelp(String text) {
        // Help text reuses the error line in gray, and empty text leaves that line untouched; a
        // later setError turns the same line red.
        if (Func.isNoEmpty(text)) {
            textError.setTextColor(Color.GRAY);
            textError.setVisibility(View.VISIBLE);
            textError.setText(text);
        }
    }

    /**
     * Marks the field red, through the hint and error bar, without showing any message text.
     */
    public void setLiteError() {
        textInputLayout.setHintTextAppearance(R.style.RedTextInputLayoutHint);
        viewError.setVisibility(View.VISIBLE);
    }

    public void setError(String text) {
        textError.setTextColor(activity.getResources().getColor(R.color.stsRedColor));
        textError.setVisibility(View.VISIBLE);
        viewError.setVisibility(View.VISIBLE);
        textError.setText(text);
        textInputLayout.setHintTextAppearance(R.style.RedTextInputLayoutHint);
    }


    public void clearError() {
        // The error bar becomes INVISIBLE and keeps its space, while the message becomes GONE and
        // collapses.
        viewError.setVisibility(View.INVISIBLE);
        textError.setVisibility(View.GONE);
        textInputLayout.setHintTextAppearance(R.style.BlueTextInputLayoutHint);
    }

    /**
     * Calls clearError, not clearSupportedError, on linked holders, so two holders linked to each
     * other do not clear each other in a loop.
     */
    public void clearSupportedError() {
        for (InputHolder supported : supportedHolders) {
            supported.clearError();
        }
        for (ClearAction clear : clearActions) {
            clear.performClear();
        }
    }

    public void setInputType(int inputType) {

        switch (inputType) {
            case TYPE_TEXT:
                textInput.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case TYPE_EMAIL:
                textInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case TYPE_PHONE_NUMBER:
                textInput.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case TYPE_PASSWORD:
                textInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                textInput.setTransformationMethod(PasswordTransformationMethod.getInstance());

                imageShowPasswod.setVisibility(View.VISIBLE);
                // Returns true for every event so this view keeps receiving the press sequence;
                // the text is shown only while the finger is down and is masked again on release
                // or cancel.
                layoutShow.setOnTouchListener((v, event) -> {

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            selection = textInput.getSelectionEnd();
                            textInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                            textInput.setSelection(selection);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            textInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            textInput.setSelection(selection);
                            break;
                    }
                    return true;
                });
                break;
            case TYPE_SHOW_LOGINS:
                imageShowPasswod.setVisibility(View.VISIBLE);
                imageShowPasswod.setImageResource(R.drawable.ic_login_list_64);

                // The listener field is read when the finger lifts, so setOnUserChooseListener may
                // be called before or after setInputType.
                layoutShow.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        LoginsDialog.open(listener);
                    }
                    return true;
                });
                textInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Value is updated before the errors are cleared, so callbacks run by clearSupportedError
        // already see the new text.
        value = text.toString();
        clearError();
        clearSupportedError();
    }

    public void setValidationOk() {
        textError.setVisibility(View.GONE);
    }

    public void setHint(String text) {
        textInputLayout.setHint(text);
    }

    public void setText(String text) {
        textInput.setText(text);
    }

    @Override
    public void onClick(View v) {
        if (v == textShow) {
            textShow.setVisibility(View.GONE);
            layoutInputRoot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Compares against the exact flag set by TYPE_PASSWORD, so only that mode switches the
        // secure flag; TYPE_SHOW_LOGINS uses the e-mail variation and never does.
        if (textInput.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            Utils.Companion.setWindowFlagSecure(activity, hasFocus);
        }

        // Validation runs only on focus loss and checks emptiness before the pattern, so a blank
        // required field reports "Empty" even when a pattern is set.
        if (!hasFocus) {
            if (isNotBlank && Func.isEmpty(textInput.getText().toString())) {
                setError("Empty");
            } else if (Func.isNoEmpty(pattern) && !textInput.getText().toString().matches(pattern)) {
                setError("Pattern");
            } else {
                setValidationOk();
            }
        }
    }

    public void addSupportedHolder(InputHolder holder) {
        supportedHolders.add(holder);
    }

    public void addClearAction(ClearAction clear) {
        clearActions.add(clear);
    }

    public interface ClearAction {
        void performClear();
    }
}
