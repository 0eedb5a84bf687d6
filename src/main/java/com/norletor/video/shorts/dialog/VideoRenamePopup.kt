/*
 * Bottom sheet for renaming a MediaFile: an input prefilled with the current file name, a clear
 * button, and a Done button enabled only while the text is not blank. Done is handled by
 * RenamePopupClickListener with index 2. binding is a JvmField, so it is a plain public field, and
 * mediaDao is opened from AppDatabase only on first use.
 */
package com.norletor.video.shorts.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import app.dao.MediaDao
import com.norletor.video.shorts.room.AppDatabase
import app.db.entity.MediaFile
import com.lxj.xpopup.core.BottomPopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.DialogMediaRenameBinding

/**
 * Media renaming pop up menu
 */
@SuppressLint("ViewConstructor")
class VideoRenamePopup(context: Activity, val mediaEntity: MediaFile) : BottomPopupView(context) {

    @JvmField
    var binding: DialogMediaRenameBinding? = null
    val mediaDao: MediaDao by lazy { AppDatabase.getInstance(context).getFavoriteDao() }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_media_rename
    }

    override fun l() {
        binding = DataBindingUtil.bind<DialogMediaRenameBinding>(popupImplView)
        binding?.btnClean?.setOnClickListener { // clear input
            // The !! assumes binding and the text are set; this listener is attached through
            // binding, so the bind has already succeeded by the time it runs.
            binding!!.editInput.text!!.clear()
        }
        binding?.editInput?.apply {
            // The watcher is added before setText, so prefilling the name already runs
            // onTextChanged and sets Done's first enabled state; a blank file name leaves Done
            // disabled.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding?.btnDone?.isEnabled = !s.isNullOrBlank()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            setText(mediaEntity.fileName)
            // Places the cursor after the prefilled name.
            setSelection(text!!.length)
        }
        binding?.btnClose?.setOnClickListener { dismiss() }
        // Done checks the name and renames through RenamePopupClickListener (TaskRunnable, then
        // RenameFileCoroutine).
        binding?.btnDone?.setOnClickListener(RenamePopupClickListener(this, 2))
    }
}
