/*
 * Opens a FileNode by one of three routes and opens external URLs. Directories start
 * FileOpenActivity with the parent id and title as extras. Videos run a DownloadManager, either
 * directly or behind a rewarded ad. Anything else shows its thumbnail in an image viewer built
 * through DispatchHolder.
 */
package app.image

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.widget.ImageView
import app.core.DispatchHolder
import app.core.DownloadManager
import app.dto.FileNode
import app.fileopen.FileOpenActivity
import j8.l_2 as PopupConfig
import com.facebook.appevents.k_2
import com.norletor.video.shorts.R
import com.norletor.video.shorts.google.ad.AdManager
import java.util.ArrayList

@JvmField
var enabled = false

fun Context.openItem(fileNode: FileNode, listFilteredItems : List<*>?, index : Int?, view : ImageView?  ){
    val appFileMeta = fileNode.fileMeta
    if (appFileMeta.isDirectory) {
        val parentId: String = fileNode.fileId
        val dirTitle: String = appFileMeta.displayName.orEmpty()
        val extras = arrayOf<Pair<String, Any?>>(
            Pair("isFromSelf", true),
            Pair("parentId", parentId),
            Pair("dirTitle", dirTitle)
        )
        val intent = Intent(this, FileOpenActivity::class.java)
        if (extras.isNotEmpty()) {
            k_2.r(intent, *extras)
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
        // context; an Activity instead has its transition animation cleared after the start.
        if (this !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
        (this as? Activity)?.overridePendingTransition(0, 0)
        return
    }
    if(appFileMeta.isVideo){
        val downloadManager = DownloadManager(this, 4, index, listFilteredItems)
        val ad = com.bumptech.glide.d_2.g()
        // When d_2.g() returns null the download runs at once; otherwise it runs only from the
        // reward callback given to showRewardedWithCooldown.
        if(ad!=null){
            AdManager.instance.showRewardedWithCooldown(this as Activity, ad, "online_play_reward"){
              downloadManager.invoke()
            }
        }else{
            downloadManager.invoke()
        }
        return
    }
    val dispatchHolder = DispatchHolder(this, 17)
    (dispatchHolder.first as PopupConfig).destroyOnDismiss = true
    dispatchHolder
        .buildImageViewer(  view ,appFileMeta.thumbnailLink,Color.parseColor("#7F000000"), com.lxj.xpopup.util.g_2())
        .show()


}

fun Context.openUrl(url : String){
    // Any exception from the start, such as no app handling the URL, is caught, and the
    // no_app_found string is passed to k_2.l instead.
    try{
        val intent = Intent()
        intent.setAction("android.intent.action.VIEW")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setData(Uri.parse(url))
        startActivity(intent)

    }catch (e : Exception){
        k_2.l(6, getString(R.string.no_app_found))
    }
}
