/*
 * Drawer popup that shows a caller-supplied view, adding it to the drawer content container when
 * the base class asks for content.
 */
package com.ex.videosdk.veiw.xpop

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import com.ex.videosdk.veiw.xpop.core.DrawerPopupView

@SuppressLint("ViewConstructor")
class DrawerPopupViewEx(context: Context, contentView: View) :
    DrawerPopupView(context) {
    var contentView: View? = contentView

    override fun addInnerContent() = drawerContentContainer.addView(contentView)
}
