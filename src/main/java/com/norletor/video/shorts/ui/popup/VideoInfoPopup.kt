/*
 * Shows a bottom sheet that displays a CollectItem's details through data binding, and closes when
 * the icon is tapped.
 */
package com.norletor.video.shorts.ui.popup

import android.annotation.SuppressLint
import android.content.Context

import androidx.databinding.DataBindingUtil

import com.lxj.xpopup.core.BottomPopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.P2DialogMediaInfoBinding

import entity.CollectItem

@SuppressLint("ViewConstructor")
class VideoInfoPopup(context: Context?, private val mediaEntity: CollectItem) : BottomPopupView(context) {

    companion object{
        const val DEFAULT_FLAG = 0
    }

    public override fun getImplLayoutId(): Int {
        return R.layout.p2_dialog_media_info
    }

    var binding: P2DialogMediaInfoBinding? = null
    public override fun l() {
        binding = DataBindingUtil.bind(popupImplView)
        // The layout reads its fields from this model; nothing else here writes the views.
        binding?.setMediaItemModel(mediaEntity)
        binding?.icon?.setOnClickListener {
            dismiss()
        }
    }

}
