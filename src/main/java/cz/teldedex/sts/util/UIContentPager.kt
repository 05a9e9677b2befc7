package cz.teldedex.sts.util

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The main activity's content pager (content_pager); it holds the single AppContentFragment page.
 */
class UIContentPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs)
