// Stand-in for a sliding tab strip R8 merged into com.mango.bidding (not served; the SDK's home uses
// it): one text tab per page over a ViewPager2 of fragments; the selected tab is bold and white, and a
// tap selects its page.
package com.mango.bidding

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

interface OnTabSelectListener {
    fun onTabSelect(position: Int)
    fun onTabReselect(position: Int)
}

class SlidingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var pager: ViewPager2? = null
    private var listener: OnTabSelectListener? = null
    var currentTab = 0
        private set

    val tabCount: Int get() = childCount

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setViewPager(viewPager: ViewPager2, titles: MutableList<String>, fragment: Fragment, fragments: ArrayList<Fragment>) {
        pager = viewPager
        viewPager.adapter = object : FragmentStateAdapter(fragment) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int) = fragments[position]
        }
        removeAllViews()
        titles.forEachIndexed { i, title ->
            addView(TextView(context).apply {
                text = title
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setPadding(24, 12, 24, 12)
                setOnClickListener {
                    if (i == currentTab) listener?.onTabReselect(i) else setCurrentTab(i, true)
                }
            })
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (position != currentTab) {
                    currentTab = position
                    listener?.onTabSelect(position)
                }
                updateTabs()
            }
        })
        updateTabs()
    }

    fun setCurrentTab(index: Int, smoothScroll: Boolean) {
        if (index < 0 || index >= tabCount) return
        currentTab = index
        pager?.setCurrentItem(index, smoothScroll)
        updateTabs()
    }

    fun setOnTabSelectListener(l: OnTabSelectListener) {
        listener = l
    }

    private fun updateTabs() {
        for (i in 0 until childCount) {
            val tab = getChildAt(i) as TextView
            tab.setTextColor(if (i == currentTab) Color.WHITE else Color.argb(0x99, 0xFF, 0xFF, 0xFF))
            tab.setTypeface(null, if (i == currentTab) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
