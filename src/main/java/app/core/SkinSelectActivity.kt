/*
 * Shows a grid of selectable app icons with a back button, built from every IconInfo entry.
 */
package app.core

import android.view.View
import com.drake.brv.DefaultDecoration
import com.facebook.appevents.cloudbridge.e_2
import com.norletor.video.shorts.R
import com.norletor.video.shorts.base.BaseActivity
import com.norletor.video.shorts.databinding.ActivitySkinBinding
import app.model2.IconTitleState
import app.reflect.MiscUtils
import app.ui.IconInfo

class SkinSelectActivity : BaseActivity<ActivitySkinBinding>(R.layout.activity_skin) {
    override fun onClick(v: View) {
        if (v == binding.backButton) onBackEvent()
    }

    override fun setData() {

    }

    override fun setEvents() {

    }

    override fun setView() {
        immersiveStatusBar(false, binding.iconLayout)
        binding.setOnClickListener(this)
        val rvIcon = binding.iconList
        e_2.l(rvIcon, 3)
        val decoration = DefaultDecoration(rvIcon.context)
        decoration.b = true
        decoration.c = true
        decoration.a(MiscUtils.intDpToPx(10), false)
        rvIcon.addItemDecoration(decoration)
        // Each IconInfo entry becomes one IconTitleState in enum order: index 0 gets the default
        // label and the selected flag, and any other index i gets the name_cal text with i
        // appended, so entry 2 is labelled with that text followed by "2" and is not flagged.
        e_2.s(rvIcon, ItemSetupHandler(this, 0))
            .j(IconInfo.entries.withIndex().map { (i, icon) ->
                IconTitleState(
                    icon,
                    if (i == DEFAULT_INDEX) getString(R.string.t_default)
                    else getString(R.string.name_cal) + i,
                    i == DEFAULT_INDEX
                )
            })

    }

    companion object {
        /**
         * Position in IconInfo.entries treated as the default icon.
         */
        const val DEFAULT_INDEX = 0
    }
}
