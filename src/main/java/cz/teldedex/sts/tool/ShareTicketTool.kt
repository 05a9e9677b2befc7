package cz.teldedex.sts.tool

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.FileProvider
import cz.teldedex.lib.base.LibActivity
import cz.teldedex.lib.base.LibMain
import cz.teldedex.lib.base.UIHolder
import cz.teldedex.lib.model.CouponItem
import cz.teldedex.lib.model.OddItem
import cz.teldedex.lib.util.DateTime
import cz.teldedex.lib.util.Money
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.adapter.CouponShareAdapter
import cz.teldedex.sts.databinding.NewCouponShareNewLayoutBinding
import cz.teldedex.sts.holder.CouponCombiGroupHolder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import timber.log.Timber

object ShareTicketTool {

    /**
     * Create share ticket image and open share activity for sharing ticket. If is not possible create bitmap of ticket, nothing is shared.
     */
    fun shareTicket(couponItem: CouponItem) {
        // When no bitmap can be built, nothing is shared and no chooser is shown.
        val bitmap = createShareTicketImage(couponItem) ?: return
        shareTextAndBitmap("", bitmap, createFilename(couponItem))
    }

    fun shareTicketBitmap(bitmap: Bitmap, ticketId: String) {
        // The millisecond suffix keeps repeated shares of the same ticket from sharing a file
        // name.
        shareTextAndBitmap("", bitmap, "$ticketId-${System.currentTimeMillis()}.jpg")
    }

    /**
     * Combi mode wins over safe bet. Only the remaining coupons get SOLO (exactly one odd) or AKO,
     * followed by LIVE or PREMATCH. A one-odd live coupon gives
     * "Kupon_STS_SOLO_LIVE_<date>_<time>.jpg".
     */
    private fun createFilename(coupon: CouponItem): String {
        var couponName = FILENAME_PART_COUPON
        couponName += if (coupon.isCombiMode)
            FILENAME_PART_MAXIKOMBI
        else if (coupon.isSafeBet)
            FILENAME_PART_SAFE
        else
            (FILENAME_PART_COUPON_SOLO.takeIf { coupon.odds.size == 1 }
                ?: FILENAME_PART_COUPON_AKO) +
                    if (coupon.isLive)
                        FILENAME_PART_COUPON_LIVE
                    else FILENAME_PART_COUPON_PREMATCH

        // Spaces are replaced so the file name contains none.
        couponName += DateTime()
            .setMillis(System.currentTimeMillis())
            .getDateTime(false, true)
            .replace(" ", "_")


        couponName += FILENAME_PART_COUPON_FILETYPE

        return couponName
    }

    /**
     * Create share ticket image from the provided coupon item
     * @param coupon item from which the image will be created
     * @return bitmap with share ticket image
     */
    private fun createShareTicketImage(coupon: CouponItem): Bitmap? {
        val activity = App.getCurrentActivity() ?: return null
        try {
            val ticketView = createShareTicketView(activity, coupon)

            // The view is never attached to a window. UNSPECIFIED lets it take its full content
            // size, and layout must run before draw or nothing is positioned.
            ticketView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            ticketView.layout(0, 0, ticketView.measuredWidth, ticketView.measuredHeight)

            val ticketBitmap = Bitmap.createBitmap(ticketView.measuredWidth, ticketView.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(ticketBitmap)
            ticketView.draw(canvas)
            return ticketBitmap
        } catch (e: Exception) {
            Log.e(ShareTicketTool::class.java.name, "error creating shared ticket bitmap", e)
        }
        return null
    }

    /**
     * Create view with share ticket content from the provided coupon item.
     * Format of this view depends on the type of coupon item (AKO, MAXIKOMBI, singleCoupon).
     * @param activity Actual activity
     * @param coupon item from which the view will be created
     * @return view with content of select ticket
     */
    private fun createShareTicketView(activity: LibActivity, coupon: CouponItem): View {
        val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val couponAdapter = CouponShareAdapter(App.getCurrentActivity(), coupon)
        couponAdapter.refreshData()
        couponAdapter.refreshView()

        val parentView = RelativeLayout(activity)
        val viewHolder = NewCouponShareNewLayoutBinding.inflate(layoutInflater, parentView, true)

        //Create tickets odds list and its header
        var isAko = true
        // Char 0 is the start value, so the first combi odd opens a group header. After that, a
        // header is added only when the group name changes from the previous odd.
        var saveCombiGroupName: Char = 0.toChar()
        for (couponItemIndex in 0 until couponAdapter.count) {
            val odd = couponAdapter.getItem(couponItemIndex) as OddItem

            //If ticket is not AKO, combi name is added before match
            if (coupon.isCombi && saveCombiGroupName != odd.combi.name) {
                saveCombiGroupName = odd.combi.name

                val couponShareCombiGroup = layoutInflater.inflate(R.layout._new_coupon_share_combi_group, viewHolder.couponShareLinearLayout, false)
                val holder = CouponCombiGroupHolder(couponShareCombiGroup)
                holder.fillView(odd.combi, -1)
                couponShareCombiGroup.tag = holder
                viewHolder.couponShareLinearLayout.addView(couponShareCombiGroup)
                // A single group header is enough to switch the shown payout to the combi win
                // value.
                isAko = false
            }

            viewHolder.couponShareLinearLayout.addView(couponAdapter.getView(couponItemIndex, null, viewHolder.couponShareLinearLayout))
        }

        //Set states and values
        viewHolder.imageCouponWinIndicator.setImageResource(R.drawable._new_ic_ticket_pending_48)
        UIHolder.setText(viewHolder.textCouponWinIndicator, R.string.share_coupon_state)

        viewHolder.couponShareTotalPayValue.text = coupon.betValue.getValue(true)

        // This shows the moment of sharing, not the time the bet was placed.
        viewHolder.textCouponDatetime.text = SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date())

        viewHolder.couponShareCourseSumValue.text = coupon.totalOddsValue.value

        viewHolder.couponShareMaybePayoutValue.text = getFormattedWinValue(coupon, isAko)

        return parentView
    }

    /**
     * Return formatted win value depends on its amount.
     * If is value greater then 500 000, it is capped to 500 000
     * Is used the total win value for AKO and total win value for system (combi) if is not AKO
     * @param coupon item from which the amount will be obtained
     * @param isAko if true, function return win value for AKO, combi win value for other
     * @return formatted string
     */
    private fun getFormattedWinValue(coupon: CouponItem, isAko: Boolean): String {
        var value: Money = coupon.getTotalWinValue(true)
        if (!isAko)
            value = coupon.totalCombiWinValue

        // Example: a win of 750000 is shown as 500000.
        if (value.get() > 500000) {
            value.set(500000.0)
        }

        return value.getValue(true)
    }

    /**
     * Create share intent for open activity with selectable 3rd party application to the share.
     * @param shareText which will be appended to the final tiket image
     * @param bitmapToShare which will be appended to the final text
     */
    fun shareTextAndBitmap(shareText: String?, bitmapToShare: Bitmap?, fileName: String) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = IMAGE_TYPE

        bitmapToShare?.let {
            val bytes = ByteArrayOutputStream()
            it.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY, bytes)

            // From Android 10 the image goes through MediaStore into Documents. Older versions
            // write a file and expose it through FileProvider. Its authority, package plus
            // ".provider", must match a declared provider.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                share.putExtra(Intent.EXTRA_STREAM, saveFileToExternalStorage(fileName, bytes))
            } else {
                val pathFile =
                    LibMain.envrs.getStorageDir(true).absolutePath + File.separator + fileName
                val file = writeToFile(pathFile, bytes)

                // If the write failed, no stream is attached and only the text is shared.
                file?.run {
                    share.putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                            LibMain.context,
                            "cz.teldedex.sts$FILENAME_PART_PROVIDER",
                            this.absoluteFile
                        )
                    )
                }
            }
        }

        share.putExtra(Intent.EXTRA_TEXT, shareText)
        // Without a current activity the chooser is not opened.
        App.getCurrentActivity()?.let { activity ->
            activity.startActivity(
                Intent.createChooser(share, activity.getString(R.string.share_using))
            )
        }
    }

    /**
     * Returns null on IOException. An existing file at the path is overwritten.
     */
    private fun writeToFile(cacheFileName: String, bytes: ByteArrayOutputStream): File? {
        val f = File(cacheFileName)

        try {
            f.createNewFile()
            //write the bytes in file
            FileOutputStream(f).use { fo ->

            //write data in the file
            fo.write(bytes.toByteArray())
            fo.flush()
            }
            return f
        }  catch (e: IOException) {
            Log.e(ShareTicketTool::class.java.name, "error writing to file", e)
        }
        return null
    }

    private fun saveFileToExternalStorage(filename: String, bytes: ByteArrayOutputStream): Uri? {
        // RELATIVE_PATH and this volume name need Android 10, which the caller checks before
        // calling.
        val collection = MediaStore.Files.getContentUri("external_primary")
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, IMAGE_TYPE_JPG)
        contentValues.put(MediaStore.MediaColumns.TITLE, filename)

        val path = Environment.DIRECTORY_DOCUMENTS
        // DATE_ADDED is in seconds and DATE_TAKEN is in milliseconds, so only the first is divided
        // by 1000.
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, path)
        contentValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())

        val uri = LibMain.context.contentResolver.insert(collection, contentValues) ?: return null

        try {
            val resolver = LibMain.context.contentResolver
            val outputStream = resolver.openOutputStream(uri)
            outputStream?.use { it.write(bytes.toByteArray()) }
        } catch (e: IOException) {
            Timber.e(e)
            LibMain.context.contentResolver.delete(uri, null, null)
            return null
        }

        return uri
    }

    private const val FILENAME_PART_COUPON = "Kupon_STS_"
    private const val FILENAME_PART_MAXIKOMBI = "MAXIKOMBI_"
    private const val FILENAME_PART_SAFE = "BEZPIECNY_"
    private const val FILENAME_PART_COUPON_SOLO = "SOLO_"
    private const val FILENAME_PART_COUPON_AKO = "AKO_"
    private const val FILENAME_PART_COUPON_LIVE = "LIVE_"
    private const val FILENAME_PART_COUPON_PREMATCH = "PREMATCH_"

    private const val FILENAME_PART_COUPON_FILETYPE = ".jpg"
    private const val FILENAME_PART_PROVIDER = ".provider"

    /**
     * The intent uses a wildcard image type. The MediaStore row gets the concrete JPEG type.
     */
    private const val IMAGE_TYPE = "image/*"
    private const val IMAGE_TYPE_JPG = "image/jpeg"

    /**
     * JPEG quality on the 0–100 scale that Bitmap.compress takes.
     */
    private const val IMAGE_QUALITY = 60
}
