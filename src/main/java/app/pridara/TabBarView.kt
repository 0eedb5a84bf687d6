/*
 * A horizontal bar of equal-weight tab cells, one inflated cell per item. Selecting a tab swaps
 * its icon and paints its title with a vertical gradient, while the other tabs get their normal
 * icon and a plain color. A tap only reports its index to the listener, so the caller must call
 * setSelectedItem to move the highlight. setItems must run before the other methods, because they
 * look up children and items by position.
 */
package app.pridara

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.db.entity.DownloadTask
import com.blankj.utilcode.util.ColorUtils
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.LayoutBnvItemBinding
import com.ruffian.library.widget.RTextView

// 自定义底部导航条.
class TabBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Kept parallel to the child views, so child i is styled from items[i].
     */
    private var items: ArrayList<BottomTabItem> = arrayListOf()
    /**
     * Stays at -1 until the first setItems call, and survives later setItems calls while it is
     * still in range.
     */
    private var selectedIndex: Int = -1
    private var onItemSelectedListener: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /** One child per item (layout_bnv_item); a tap reports the item's index to the listener. */
    fun setItems(tabs: List<BottomTabItem>) {
        removeAllViews()
        items = ArrayList(tabs)
        tabs.forEachIndexed { index, item ->
            val child = LayoutBnvItemBinding.inflate(LayoutInflater.from(context)).root
            child.findViewById<TextView>(R.id.itemTitle).setText(item.title)
            // The captured index is reported as is, and selection styling is not changed here.
            child.setOnClickListener { onItemSelectedListener?.invoke(index) }
            addView(child, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        // Keeps the earlier selection when it still fits; for example, index 3 with a new two-tab
        // list falls back to 0, and an empty list styles no children.
        setSelectedItem(if (selectedIndex in tabs.indices) selectedIndex else 0)
    }

    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        onItemSelectedListener = listener
    }

    fun setSelectedItem(index: Int) {
        selectedIndex = index
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val icon = child.findViewById<ImageView>(R.id.itemIcon)
            val title = child.findViewById<TextView>(R.id.itemTitle)
            val item = items[i]
            if (i == index) {
                // Selected state
                icon.setImageResource(item.selectedIcon)
                // 应用渐变色.
                val gradient = LinearGradient(0f, 0f, 0f, title.textSize, intArrayOf(
                    ColorUtils.getColor(R.color.theme_sec), ColorUtils.getColor(R.color.theme_sec), ColorUtils.getColor(R.color.theme)
                ), floatArrayOf(0f, 0.4f, 1.0f), Shader.TileMode.CLAMP)
                title.paint.shader = gradient
                title.invalidate()
            } else {
                // Unselected state
                icon.setImageResource(item.normalIcon)
                // The shader must be cleared, because a gradient left from an earlier selection
                // would draw over the plain text color.
                title.paint.shader = null
                title.invalidate()
                title.setTextColor(ColorUtils.getColor(R.color.tab_title_normal))
            }
        }
    }

    fun setupDownloadRedDot(list: List<DownloadTask>) {
        // The download badge sits in the second-to-last tab. It shows the task count and is hidden
        // when the list is empty.
        getChildAt(childCount - 2).findViewById<RTextView>(R.id.downloadCount).apply {
            isVisible = list.isNotEmpty()
            text = list.size.toString()
        }
    }
}
