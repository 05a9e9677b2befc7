/*
 * Full-screen prompt with a title, a message and a win amount, offering accept and cancel. A
 * static self reference allows one instance at a time: open() builds and shows it only when none
 * is showing, and close() or any dismissal clears that reference. onCreateView fills the texts and
 * wires both buttons to onClick, which calls the matching listener method and then closes the
 * dialog.
 */
package cz.teldedex.sts.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.FullDialog;

public class LowCreditDialog extends FullDialog implements View.OnClickListener {
    private static LowCreditDialog self;
    private String tiitle, content, totalWinText;
    private OnLowCreditDialogListener listener;
    private TextView textTittle, textContent;
    private View buttonOk;
    private Button buttonCancal;
    private TextView textButton, textWin;

    public interface OnLowCreditDialogListener {
        void onAcceptClick();

        void onCancalClick();
    }

    @Override
    protected int getLayoutId() {
        // Layout resource that FullDialog uses for this dialog.
        return R.layout._new_low_credit_dialog;
    }

    public static void open(String tiitle, String content, String totalWinText, OnLowCreditDialogListener listener) {
        if (self == null) {
            try {
                self = new LowCreditDialog(tiitle, content, totalWinText, listener);
                self.show();
            } catch (Exception e) {
                // A failed construction or show() leaves self null, so the next open() can retry.
                self = null;
            }
        }
    }

    public LowCreditDialog(String tiitle, String content, String totalWinText, OnLowCreditDialogListener listener) {
        this.tiitle = tiitle;
        this.content = content;
        this.totalWinText = totalWinText;
        this.listener = listener;
    }

    public static void close() {
        Func.closeDialog(self);
        self = null;
    }

    DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            close();
        }
    };

    @Override
    protected void onCreateView() {
        textTittle = (TextView) findViewById(R.id.text_low_credit_dialog_tittle);
        textContent = (TextView) findViewById(R.id.text_low_credit_dialog_content);
        textTittle.setText(tiitle);
        textContent.setText(content);
        buttonOk = findViewById(R.id.button_ok);
        buttonCancal = (Button) findViewById(R.id.button_cancal);

        textButton = (TextView) findViewById(R.id.lowcreditdialog_button_text);
        // When the amount text is exactly the insert_cash string, the extra button label is
        // hidden; any other text shows it. The amount view receives totalWinText in both cases.
        if (totalWinText.equals(App.getStringRes(R.string.insert_cash))) {
            textButton.setVisibility(View.GONE);
        }else{
            textButton.setVisibility(View.VISIBLE);
        }
         textWin = (TextView) findViewById(R.id.lowcreditdialog_win_value);

        textWin.setText(totalWinText);

        buttonOk.setOnClickListener(this);
        buttonCancal.setOnClickListener(this);
        setOnDismissListener(onDismissListener);
    }

    @Override
    public void onClick(View v) {
        if (v == buttonCancal) {
            // The listener, if any, is called before close(), so it runs while the dialog is still
            // showing; with a null listener the button only closes the dialog.
            if (listener != null) {
                listener.onCancalClick();
            }
            close();
        }
        if (v == buttonOk) {
            if (listener != null) {
                listener.onAcceptClick();
            }
            close();
        }
    }
}
