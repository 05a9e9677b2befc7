/*
 * Holds the deposit header row of the coupon list and has no binding logic.
 */
package cz.teldedex.sts.coupon

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NewCouponOddsDepositHeaderHolder(val view: View) : RecyclerView.ViewHolder(view)
