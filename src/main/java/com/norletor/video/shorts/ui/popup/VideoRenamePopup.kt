/*
 * Shows a bottom sheet to rename a CollectItem. The text watcher keeps Done enabled and the clear
 * button visible only while the input has non-blank text. Done trims the input, then writes the
 * new name through the DAO on a background coroutine and dismisses right away.
 */
package com.norletor.video.shorts.ui.popup

import android.annotation.SuppressLint
import android.content.Context

import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil

import com.lxj.xpopup.core.BottomPopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.P2DialogMediaRenameBinding

import dao.MediaDatabase
import entity.CollectItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class VideoRenamePopup(context: Context?, private val mediaEntity: CollectItem) : BottomPopupView(context) {

    companion object{
        const val DEFAULT_FLAG = 0
    }

    private val mediaDao by lazy {
        MediaDatabase.getInstance(context).mediaDao()
    }

    public override fun getImplLayoutId(): Int = R.layout.p2_dialog_media_rename

    var binding: P2DialogMediaRenameBinding? = null

    public override fun l() {
        binding = DataBindingUtil.bind(popupImplView)
        // Clearing the text fires the watcher, which disables Done and hides this button.
        binding?.btnClean?.setOnClickListener {
            binding?.editInput?.text?.clear()
        }
        binding?.editInput?.run {
            // The watcher is added before setText, so filling in the current name sets the initial
            // button state.
            addTextChangedListener(afterTextChanged = {
                binding?.btnDone?.isEnabled = !it.isNullOrBlank()
                binding?.btnClean?.visibility = if (it.isNullOrBlank()) GONE else VISIBLE
            })
            setText(mediaEntity.fileName)
            // Puts the cursor after the prefilled name.
            setSelection(text!!.length)
        }
        binding?.btnClose?.setOnClickListener {
            dismiss()
        }
        binding?.btnDone?.setOnClickListener {
            // The text is trimmed. Done is disabled for blank input, so an empty name is not saved.
            val newName = binding?.editInput?.text?.trim()?.toString()
            // The scope is not tied to the popup and has no dispatcher, so the rename runs on
            // Dispatchers.Default and continues after dismiss; dismiss does not wait for it.
            CoroutineScope(Job()).launch {
                /** 仅更新数据库 */
                mediaDao.rename(mediaEntity, newName)
            }
            /** 关闭当前弹出框 */
            dismiss()
        }
    }
}
