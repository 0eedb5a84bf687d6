/*
 * Bottom sheet that binds one MediaFile into dialog_media_info through data binding and closes
 * from its close button.
 */
package com.norletor.video.shorts.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.BottomPopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.DialogMediaInfoBinding
import app.db.entity.MediaFile

/**
 * video info popup
 */
@SuppressLint("ViewConstructor")
class VideoInfoPopup(context: Activity, val mediaEntity: MediaFile) : BottomPopupView(context) {

    var binding: DialogMediaInfoBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_media_info
    }

    override fun l() {
        binding = DataBindingUtil.bind<DialogMediaInfoBinding>(popupImplView)
        // The layout reads its fields from mediaItem, so setting it right after bind fills the
        // sheet; a null binding leaves it empty.
        binding?.mediaItem = mediaEntity
        binding?.closeButton?.setOnClickListener { dismiss() }
    }
}
