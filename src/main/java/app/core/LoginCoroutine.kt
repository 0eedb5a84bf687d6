/*
 * Runs Google sign-in for the wallet screen. On success it stores the account name and avatar,
 * updates the action button and avatar image, and in restricted regions hands a
 * GiftStatusCoroutine on. GiftStatusCoroutine requests gift info and records the claim state in
 * NewbieRewardStore. On failure the login flag is cleared. Both coroutines read their helpers from
 * the owner's value holders and cast them to the types they expect.
 */
package app.core

import com.lxj.xpopup.core.BasePopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.FragmentWalletBinding
import com.norletor.video.shorts.google.login.GoogleCredentialHelper
import com.norletor.video.shorts.repo.RegionChecker
import com.norletor.video.shorts.repo.requestGiftInfo
import app.dto.ApiResponse
import app.image.loadImage
import app.settings.NewbieRewardStore
import app.settings.UserPrefs
import kotlinx.coroutines.CoroutineScope

/**
 * 调用 Helper 方法显示来自已授权 Google 帐户的选择器
 * UI 并返回凭据的结果。
 *
 * @ClassName       LoginCoroutine
 */
class LoginCoroutine(private val owner: WalletFragment, private val isAutoLogin: Boolean): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        //获取Google登录数据
        (owner.shopPopup.value as GoogleCredentialHelper).requestGoogleIdToken()?.let {
            val googleName = it.displayName
            val googleAvatar = it.profilePictureUri
            //进行本地保存
            UserPrefs.instance.isLogin = true
            // The display name is stored in savedVersion and the avatar URI string in savedTag; a
            // null avatar stores null.
            UserPrefs.savedVersion = googleName
            UserPrefs.savedTag = googleAvatar?.toString()
            //刷新登录状态的UI
            (owner.binding as FragmentWalletBinding).actionButton.text = googleName
            (owner.binding as FragmentWalletBinding).avatarImage.loadImage(googleAvatar?.toString())

            if (RegionChecker.isRestrictedRegion()) {
                com.drake.net.utils.a_2.c(owner, GiftStatusCoroutine(owner)).b = AdapterSetup(owner, 1)
            }
        } ?: run {
            // A failed auto login stays quiet; only a user-started attempt passes the login_failed
            // message on.
            if (!isAutoLogin) {
                com.facebook.appevents.k_2.k(R.string.login_failed, 6)
            }
            UserPrefs.instance.isLogin = false
        }
    }

    // 请求礼包信息并保存领取状态
    class GiftStatusCoroutine(private val owner: WalletFragment): suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(p1: CoroutineScope) {
            (owner.helpPopup.value as BasePopupView).p()
            val response: ApiResponse = (owner.loadingPopup.value as RegionChecker).requestGiftInfo()
            // The response's userId is copied only while the stored id is still 0, so an existing
            // id is never overwritten.
            if (UserPrefs.instance.userId == 0L) {
                UserPrefs.instance.userId = response.userId.toLong()
            }
            val list = response.data
            // A nonzero code or a null or empty list marks the info as not loaded and leaves
            // giftClaimed unchanged. Otherwise only the first entry decides, and status 1 means
            // claimed.
            if (response.code == 0 && !list.isNullOrEmpty()) {
                NewbieRewardStore.giftClaimed = list[0].status == 1
                NewbieRewardStore.giftInfoLoaded = true
            } else {
                NewbieRewardStore.giftInfoLoaded = false
            }
        }
    }
}
