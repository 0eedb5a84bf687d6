/*
 * Has the player render into a TextureRenderView wrapped in TextureRenderViewWrapper, making a new
 * pair on each createRenderView call.
 */
package app.player2

import android.content.Context
import xyz.doikki.videoplayer.render.IRenderView
import xyz.doikki.videoplayer.render.RenderViewFactory
import xyz.doikki.videoplayer.render.TextureRenderView

class TextureRenderViewFactory : RenderViewFactory() {
    override fun createRenderView(context: Context): IRenderView {
        return TextureRenderViewWrapper(TextureRenderView(context))
    }
}
