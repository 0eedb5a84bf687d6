/*
 * Binds each string item to a row of an XPopup list, with one branch per popup kind selected by
 * type. Attach lists show plain dark text. Bottom and center lists hide the icon and mark the row
 * whose position equals the popup's w or v field. type must match the popupView class, because
 * each branch casts popupView and a mismatch throws ClassCastException. Any type other than 0 or 1
 * takes the center branch.
 */
package app.popup.listener

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.ViewHolder
import com.lxj.xpopup.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.AttachListPopupView
import com.lxj.xpopup.impl.BottomListPopupView
import com.lxj.xpopup.impl.CenterListPopupView
import com.lxj.xpopup.util.b_2
import com.lxj.xpopup.widget.CheckView
import popup.PopupColors as PopupTheme

/**
 * Description: 适配器
 */
class PopupListAdapter constructor(val popupView: BasePopupView,
                                            data: List<String>,
                                            layoutId: Int, val type:Int) : EasyAdapter<Any>(data, layoutId) {

    /**
     * Runs for each bound row; every branch sets text, colour and gravity on each call, so
     * recycled rows do not keep styling from an earlier position.
     */
    public override fun c(holder: ViewHolder, item: Any, position: Int) {
        when(type){
            // Attach rows keep the dark colour and set gravity 0, which is Gravity.NO_GRAVITY, on
            // the _ll_temp container.
            0->{  //AttachListPopupView
                (holder.a(R.id.tv_text) as TextView).setText(item as String)
                var iconView = holder.b(R.id.iv_image) as ImageView?
                popupView as AttachListPopupView
                b_2.r(iconView, false)
                (holder.a(R.id.tv_text) as TextView).setTextColor(popupView.getResources().getColor(R.color._xpopup_dark_color))
                (holder.a(R.id._ll_temp) as LinearLayout).gravity = 0
            }
            1->{  //BottomListPopupView
                (holder.a(R.id.tv_text) as TextView).setText(item as String)
                var iconView = holder.b(R.id.iv_image) as ImageView?
                popupView as BottomListPopupView
                // The icon is looked up through b and hidden only when the layout contains one.
                if (iconView != null) iconView!!.setVisibility(View.GONE);
                (holder.a(R.id.tv_text) as TextView).setTextColor(popupView.getResources().getColor(R.color._xpopup_dark_color))
                // Example: with w equal to 2, row 2 shows the check view and primary-coloured
                // text, while row 0 hides it and takes the title colour. Text gravity is END when
                // b_2.p returns true for the popup's context, else START.
                if (popupView.w != -1) {
                    // Probing through b with a nullable cast lets layouts without check_view skip
                    // the check styling.
                    if ((holder.b(R.id.check_view) as View?) != null) {
                        (holder.a(R.id.check_view) as View).setVisibility(if (position == popupView.w) View.VISIBLE else View.GONE)
                        (holder.a(R.id.check_view) as CheckView).setColor(PopupTheme.primaryColor)
                    }
                    (holder.a(R.id.tv_text) as TextView).setTextColor(if (position == popupView.w) PopupTheme.primaryColor else popupView.getResources().getColor(R.color._xpopup_title_color))
                    (holder.a(R.id.tv_text) as TextView).gravity = if (b_2.p(popupView.getContext())) Gravity.END else Gravity.START
                } else {
                    // When w is -1, no row is marked: any check view is hidden and the text is
                    // centred, keeping the dark colour set above.
                    if ((holder.b(R.id.check_view) as View?) != null) {
                        (holder.a(R.id.check_view) as View).setVisibility(View.GONE)
                    }
                    (holder.a(R.id.tv_text) as TextView).gravity = Gravity.CENTER
                }
            }
            else->{  //CenterListPopupView
                (holder.a(R.id.tv_text) as TextView).setText(item as String)
                var iconView = holder.b(R.id.iv_image) as ImageView?
                popupView as CenterListPopupView
                if (iconView != null) iconView!!.setVisibility(View.GONE);
                (holder.a(R.id.tv_text) as TextView).setTextColor(popupView.getResources().getColor(R.color._xpopup_dark_color))
                // Same marking as the bottom branch, driven by the center popup's v field instead
                // of w.
                if (popupView.v != -1) {
                    if ((holder.b(R.id.check_view) as View?) != null) {
                        (holder.a(R.id.check_view) as View).setVisibility(if (position == popupView.v) View.VISIBLE else View.GONE)
                        (holder.a(R.id.check_view) as CheckView).setColor(PopupTheme.primaryColor)
                    }
                    (holder.a(R.id.tv_text) as TextView).setTextColor(if (position == popupView.v) PopupTheme.primaryColor else popupView.getResources().getColor(R.color._xpopup_title_color))
                    (holder.a(R.id.tv_text) as TextView).gravity = if (b_2.p(popupView.getContext())) Gravity.END else Gravity.START
                } else {
                    if ((holder.b(R.id.check_view) as View?) != null) {
                        (holder.a(R.id.check_view) as View).setVisibility(View.GONE)
                    }
                    (holder.a(R.id.tv_text) as TextView).gravity = Gravity.CENTER
                }
            }
        }
    }

}
