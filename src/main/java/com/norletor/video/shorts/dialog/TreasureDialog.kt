/*
 * Full-screen chest popup with a watch-ad button whose look and enabled state follow
 * ChestRepository.hasCurrentChest, and a horizontal list of
 * ChestRepository.chestsData.chestInfoList rows. Both the button and a row tap take the result of
 * g(): when it is null, p() is called on the lazily built NoAdTipPopup, otherwise
 * AdManager.showRewarded runs. The button passes a TypedHolder with this dialog and 26, while a
 * row passes TreasureAdCallback with that row's chestsCoins and position. updateAdButton lets
 * outside code restyle the button through setBtAdStyle.
 */
package com.norletor.video.shorts.dialog

import app.core.MultiCaseFunction
import app.core.TypedHolder
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLView
import app.reflect.dpToPx
import app.model2.ChestData
import app.serialization.AppUtils
import app.settings.ChestRepository
import com.norletor.video.shorts.R
import com.norletor.video.shorts.google.ad.AdManager

/**
 * Treasure chest dialog、watch ad
 */
@SuppressLint("ViewConstructor")
class TreasureDialog(context: Context) : FullScreenPopupView(context) {

    val noAdTipDialog: BasePopupView by lazy { NoAdTipPopup(context) }
    var adLoaded: Boolean = false

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_treasure
    }

    override fun l() {
        // layout
        findViewById<BLView>(R.id.bgView)?.apply {
            // Height is the real screen height divided by 1.65, truncated: a 2400 px screen gives
            // 1454 px. Only the existing layoutParams object is changed, and nothing happens if it
            // is null.
            layoutParams?.height = (AppUtils.getRealScreenHeight() / 1.65).toInt()
        }
        findViewById<ImageView>(R.id.btClose)?.setOnClickListener { dismiss() }
        //style
        setBtAdStyle(ChestRepository.hasCurrentChest())
        // button
        findViewById<BLLinearLayout>(R.id.btWatchAd)?.setOnClickListener {

            showRewardAd(this)
        }
        //recycler
        findViewById<RecyclerView>(R.id.rvChests)?.let { rv ->
            rv.linear()
            val decoration = DefaultDecoration(rv.context)
            decoration.orientation = DividerOrientation.HORIZONTAL
            decoration.setDivider(15, true)
            rv.addItemDecoration(decoration)
            rv.setup {
                // item_treasure_chests rows; a row's get button claims its opened chest
                MultiCaseFunction(this@TreasureDialog, 10).invoke(this, rv)
            }.models = ChestRepository.chestsData.chestInfoList
        }
    }

    fun setBtAdStyle(hasTreasure: Boolean) {
        val bt = findViewById<BLLinearLayout>(R.id.btWatchAd)
        val adTag = findViewById<ImageView>(R.id.adTag)
        // A disabled view does not deliver clicks, so the button reaches showRewardAd only while a
        // chest exists.
        bt.isEnabled = hasTreasure
        adTag.visibility = if (hasTreasure) View.VISIBLE else View.GONE
        // A new drawable is built on every call, so the button switches between the theme gradient
        // and grey without sharing one drawable between states.
        val gd = DrawableCreator.Builder().apply {
            setCornersRadius(20.dpToPx())
            setStrokeColor(context.getColor(R.color.white))
            setStrokeWidth(1.5.dpToPx())
            setGradientAngle(90)
            if (hasTreasure) {//has chest
                setGradientColor(context.getColor(R.color.theme), context.getColor(R.color.theme_sec))
            } else {//no chest
                setGradientColor(Color.parseColor("#676666"), Color.parseColor("#797979"))
            }
        }.build()
        bt.background = gd
    }

    companion object {
        fun getNoAdTipDialog3(dialog: TreasureDialog): BasePopupView = dialog.noAdTipDialog

        fun updateAdButton(dialog: TreasureDialog, hasTreasure: Boolean) = dialog.setBtAdStyle(hasTreasure)

        @JvmStatic
        fun showRewardAd(dialog: TreasureDialog) {
            //watch ad
            com.bumptech.glide.d_2.g()?.apply {
                AdManager.showRewarded(
                    dialog.context as Activity, this, "reward_unlock_chests",
                    TypedHolder(dialog, 26))
            } ?: dialog.noAdTipDialog.p()
        }

        fun onChestClick(adapter: BindingAdapter, dialog: TreasureDialog, holder: BindingAdapter.BindingViewHolder) {
            // Coins and position are copied into locals before the ad starts, so the callback gets
            // the values of the row as they were when it was tapped.
            adapter.getModel<ChestData>(holder.modelPosition).apply {
                val mCoins = chestsCoins
                val mModelPosition = holder.modelPosition
                // With no g() result, the row is left unclaimed and only p() is called on the tip
                // popup.
                com.bumptech.glide.d_2.g()?.apply {
                    AdManager.showRewarded(
                        dialog.context as Activity, this, "reward_box2_get",
                        TreasureAdCallback(dialog, mCoins, mModelPosition, 0)
                    )
                } ?: dialog.noAdTipDialog.p()
            }
        }
    }
}
