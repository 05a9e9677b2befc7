/*
 * Shows a ticket's status icon, mode, date and formatted number, plus a Code 128 barcode of its
 * ticket ID. onCreateView turns contextData into a TicketItem, fills the header, reads the barcode
 * size from resources and starts BARCODE_GENERATE. That action opens a progress dialog and sets
 * the icon at start, builds the bitmap in exec, and closes the dialog and shows the image at
 * finish. Two static helpers turn a ZXing BitMatrix into a black-and-white ARGB_8888 bitmap.
 */
package cz.teldedex.sts.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrevan.entity.BSTicket;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.model.TicketItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.dialog.ProgressDialog;

import java.util.Hashtable;

public class TicketBarcodeFragment extends AppFragment {
    TicketItem mTicketItem;
    View headerBackButton;
    ImageView headerStatusIcon;
    TextView headerModeText;
    TextView headerDateTime;
    TextView barcodeText;
    Bitmap barcodeBmp;
    ImageView barcodeImage;

    /**
     * Stays zero until onCreateView reads the dimension resources, which happens before
     * BARCODE_GENERATE is started.
     */
    int barcodeWidth = 0;
    int barcodeHeight = 0;

    @Override
    public int getLayerId() {
        return R.layout._new_ticket_barcode_fragment;
    }

    @Override
    protected void onCreateView() {
        // A TicketItem is used as is, and a BSTicket is converted into a new one. Any other value,
        // including null, yields a blank TicketItem.
        if (contextData instanceof TicketItem) {
            mTicketItem = (TicketItem) contextData;
        } else if (contextData instanceof BSTicket) {
            mTicketItem = new TicketItem();
            mTicketItem.transformBsTicket((BSTicket) contextData);
        } else {
            mTicketItem = new TicketItem();
        }

        headerBackButton = findView(R.id.header_back_button);
        headerBackButton.setOnClickListener(click);

        headerStatusIcon = (ImageView) findView(R.id.header_status_icon);
        headerModeText = (TextView) findView(R.id.header_mode_text);
        headerModeText.setText(getMode(mTicketItem.modeSTS));

        headerDateTime = (TextView) findView(R.id.header_date_time);
        headerDateTime.setText(Convert.pretyDateTimeZero(mTicketItem.date));

        barcodeText = (TextView) findView(R.id.barcodeText);
        barcodeText.setText(cz.teldedex.sts.Convert.pretyTicketNumber(mTicketItem.ticketID));

        barcodeImage = (ImageView) findView(R.id.barcodeImage);

        barcodeWidth = App.getDimenRes(R.dimen.barcode_width);
        barcodeHeight = App.getDimenRes(R.dimen.barcode_height);

        startAction(Const.Action.BARCODE_GENERATE);
    }

    @Override
    protected void onActionStart(int action) {
        super.onActionStart(action);

        if (action == Const.Action.BARCODE_GENERATE) {
            ProgressDialog.open("");
            setStatusIcon(mTicketItem.status);
        }
    }

    @Override
    protected void onActionExec(int action) {
        super.onActionExec(action);

        if (action == Const.Action.BARCODE_GENERATE) {
            // Height is passed before width to match createBarCode's parameter order. A null
            // result leaves the image view without a bitmap.
            barcodeBmp = createBarCode(mTicketItem.ticketID, BarcodeFormat.CODE_128, barcodeHeight, barcodeWidth);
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

    /**
     * Only these four statuses change the icon; any other value leaves the icon from the layout.
     */
    private void setStatusIcon(String status) {
        switch (status) {
            case "NON_WINNING":
                headerStatusIcon.setImageResource(R.drawable.ic_ecoupon_nowin);
                break;
            case "WINNING":
                headerStatusIcon.setImageResource(R.drawable.ic_ecoupon_win);
                break;
            case "CASHOUTED":
                headerStatusIcon.setImageResource(R.drawable._new_ic_ticket_cashout_48);
                break;
            case "ACCEPTED":
                headerStatusIcon.setImageResource(R.drawable._new_ic_ticket_pending_48);
                break;
        }
    }

    /**
     * Only "COMBI" is swapped for the localised combi label; any other mode is appended verbatim
     * after the coupon label with a space.
     */
    private String getMode(String type) {
        if (type.equals("COMBI")) {
            type = App.getStringRes(R.string.combiL);
        }
        return App.getStringRes(R.string.couponL) + " " + type;
    }

    final View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == headerBackButton)
                App.screen.contentBack();
        }
    };

    /**
     * Supports four formats through MultiFormatWriter and rejects the rest with
     * IllegalArgumentException, while a WriterException reaches the caller. Pixels fill a
     * row-major array, so in a 3-wide matrix the module at x=2, y=1 lands at index 1*3+2=5. One
     * setPixels call then copies the array.
     */
    public static Bitmap createCouponBarcodeFormat(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        BitMatrix result;
        switch (format) {
            case QR_CODE:
                result = new MultiFormatWriter().encode(contents, BarcodeFormat.QR_CODE, width, height);
                break;
            case CODE_128:
                result = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, width, height);
                break;
            case CODE_39:
                result = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_39, width, height);
                break;
            case CODE_93:
                result = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_93, width, height);
                break;
            default:
                throw new IllegalArgumentException("No encoder available for format " + format);
        }
        int width1 = result.getWidth();
        int height1 = result.getHeight();
        int[] pixels = new int[width1 * height1];
        for (int y = 0; y < height1; y++) {
            for (int x = 0; x < width1; x++) {
                if (result.get(x, y)) {
                    pixels[y * width1 + x] = Color.BLACK;
                } else {
                    pixels[y * width1 + x] = Color.WHITE;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width1, height1, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width1, 0, 0, width1, height1);
        return bitmap;
    }

    /**
     * Only QR_CODE and CODE_128 are accepted. Any other format or encoding failure is caught, its
     * stack trace printed, and null returned. The encoder takes width before height even though
     * this method's parameters list height first. Pixels are set one at a time, column by column.
     */
    public static Bitmap createBarCode(String data, BarcodeFormat type, int height, int width) {

        try {
            Hashtable<EncodeHintType, ErrorCorrectionLevel> hints = new Hashtable<>();
            // Error correction level L is the lowest level; the hint matters for the QR writer.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);

            Writer codeWriter;

            if (type == BarcodeFormat.QR_CODE) {
                codeWriter = new QRCodeWriter();
            } else if (type == BarcodeFormat.CODE_128) {
                codeWriter = new Code128Writer();
            } else {
                throw new RuntimeException("Format Not supported.");
            }

            BitMatrix bitMatrix = codeWriter.encode(data, type, width, height, hints);
            int width1 = bitMatrix.getWidth();
            int height1 = bitMatrix.getHeight();

            Bitmap bitmap = Bitmap.createBitmap(width1, height1, Bitmap.Config.ARGB_8888);

            for (int x = 0; x < width1; x++) {
                for (int y = 0; y < height1; y++) {
                    bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getSectionName() {
        return "Ticket Barcode";
    }
}
