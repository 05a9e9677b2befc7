/*
 * Keeps a club card number in settings and displays it as a CODE_128 barcode. page1 is for
 * entering the number, typed or set from a scan, and page2 shows the number and barcode. refresh
 * chooses between them by whether the number is non-empty. When a number exists, refresh starts
 * BARCODE_GENERATE, which opens a progress dialog, builds the bitmap into barcodeBmp and then sets
 * it on the image view. Screen brightness is forced to full while the fragment is visible.
 */
package cz.teldedex.sts.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selrevan.acquisition.client.gui.scancoupon.ScanCouponFragment;
import com.google.zxing.BarcodeFormat;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.dialog.ProgressDialog;
import cz.teldedex.sts.holder.HeaderHolder;

public class ClubCardFragment extends AppFragment {

    public static final String CLUB_CARD_NUMBER = "club_card_number";
    public static final int SCAN_ACTIVITY_RESULT = 1000;
    /**
     * Request code used when asking for the camera permission.
     */
    public static final int PERMISSIONS_REQUEST = 3;
    public String clubCardNumber = "";
    HeaderHolder mHeader;

    View confirmButton, scanButton, changeButton;
    EditText editCard;
    View page1, page2;
    TextView numCard, barcodeText;
    ImageView barcodeImage;
    /**
     * Filled from dimension resources in onCreateView and used as the barcode bitmap size.
     */
    int barcodeWidth = 0;
    int barcodeHeight = 0;

    Bitmap barcodeBmp;

    @Override
    public int getLayerId() {
        return R.layout._new_club_card_fragment;
    }

    @Override
    protected void onCreateView() {
        mHeader = new HeaderHolder(this, contentView, false);
        mHeader.setIcon(R.drawable.icon_card_white_48);
        mHeader.setTitle(R.string.my_club_cartL);
        mHeader.setDescript("");
        mHeader.setFavouriteButton(false);
        mHeader.setAction1Button(false, -1);
        mHeader.setAction2Button(false, -1);

        page1 = findView(R.id.page1);
        page2 = findView(R.id.page2);
        editCard = findView(R.id.edit_card);
        confirmButton = findView(R.id.confirmButton);
        confirmButton.setOnClickListener(click);
        scanButton = findView(R.id.scanButton);
        scanButton.setOnClickListener(click);
        changeButton = findView(R.id.changeButton);
        changeButton.setOnClickListener(click);

        numCard = findView(R.id.num_card);
        barcodeText =  findView(R.id.barcodeText);
        barcodeImage =  findView(R.id.barcodeImage);

        // Loaded before the first refresh, so a saved number opens straight onto page2 with its
        // barcode.
        clubCardNumber = App.setting.loadString(CLUB_CARD_NUMBER, "", false);

        barcodeWidth = App.getDimenRes(R.dimen.barcode_width);
        barcodeHeight = App.getDimenRes(R.dimen.barcode_height);

        refresh();
    }

    @Override
    protected void onActionStart(int action) {
        super.onActionStart(action);
        if (action == Const.Action.BARCODE_GENERATE) {
            ProgressDialog.open("");
        }
    }

    public void onShowView() {
        super.onShowView();
        WindowManager.LayoutParams lp = App.screen.getWindow().getAttributes();
        // 1F is full brightness. onHideView restores the system setting with
        // BRIGHTNESS_OVERRIDE_NONE.
        lp.screenBrightness = 1F;
        App.screen.getWindow().setAttributes(lp);
    }

    public void onHideView() {
        super.onHideView();
        WindowManager.LayoutParams lp = App.screen.getWindow().getAttributes();
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        App.screen.getWindow().setAttributes(lp);
    }

    @Override
    protected void onActionExec(int action) {
        super.onActionExec(action);
        if (action == Const.Action.BARCODE_GENERATE) {
            // The bitmap is kept in a field so onActionFinish can show the result built here.
            barcodeBmp = TicketBarcodeFragment.createBarCode(clubCardNumber, BarcodeFormat.CODE_128, barcodeHeight , barcodeWidth);
        }
    }

    @Override
    protected void onActionFinish(int action) {
        super.onActionFinish(action);
        if (action == Const.Action.BARCODE_GENERATE) {
            ProgressDialog.close();
            barcodeImage.setImageBitmap(barcodeBmp);
        }
    }

    final View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (confirmButton == v) {
                App.keyboardClose(editCard);
                // Trimmed, then saved immediately. Confirming an empty field saves "" and stays on
                // page1.
                clubCardNumber = editCard.getText().toString().trim();
                App.setting.saveString(CLUB_CARD_NUMBER, clubCardNumber, false);
                refresh();
            }
            if (changeButton == v) {
                // Clearing the number switches to page1 and blanks the edit box. The old text is
                // then put back for editing. The saved setting keeps the old number until the user
                // confirms again.
                String text = clubCardNumber;
                clubCardNumber = "";
                refresh();
                editCard.setText(text);
            }
            if (scanButton == v) {
                App.keyboardClose(editCard);
                // The scanner opens on this click only if the camera permission is already
                // granted; otherwise the permission is requested.
                if (ContextCompat.checkSelfPermission(App.screen, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(App.screen, new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST);
                } else {
                    openScanner();
                }
            }
        }
    };

    /**
     * Only fills the edit box, posted to its message queue. The number is not saved until the user
     * confirms.
     */
    public void onScan(String Number) {
        if(Func.isNoEmpty(Number)) {
            editCard.post(() -> editCard.setText(Number));
        }
    }

    void refresh() {
        boolean is2 = Func.isNoEmpty(clubCardNumber);
        UIHolder.showView(page1, !is2);
        UIHolder.showView(page2, is2);
        barcodeText.setText(clubCardNumber);
        numCard.setText(clubCardNumber);
        editCard.setText(clubCardNumber);
        if (is2) {
            // The barcode is regenerated on every refresh that has a number.
            startAction(Const.Action.BARCODE_GENERATE);
        }
    }

    public void openScanner() {
        App.screen.contentAdd(ScanCouponFragment.class, null);
    }

    @Override
    public String getSectionName() {
        return "Club Card";
    }
}
