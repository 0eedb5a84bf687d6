/*
 * Keeps wallet state in one object: counters, flags, the no-ad expiry, withdrawal fields and
 * LiveData holders for the coin and paper-coin balances, each backed by a serialize, serializeLazy
 * or serializeLive delegate with a default. getAdRewardAmount combines videoSwipeUpCount with the
 * current paperCoinLive value to pick a reward. refreshNoAdValid derives isNoAdValid from
 * noAdExpireTime, so isNoAdValid only follows the expiry after that call. The block at the end
 * adds extra Kotlin and JVM names; each forwards to the properties above and holds no state of its
 * own.
 */
package app.settings

import androidx.lifecycle.MutableLiveData
import app.model2.RewardSummary

object AppWallet {
    /**
     * 根据视频上滑次数和当前纸币数计算奖励金币数量
     */
    fun getAdRewardAmount(): Int = videoSwipeUpCount.let {
        // The first three swipe counts (0, 1 and 2) pay a flat 50000; a negative count falls
        // through to the tiered branch.
        if (it in 0..2) {
            50000
        } else {
            when {
                // Tiers on paperCoinLive, and !! throws NullPointerException if the holder is
                // null. Each until range excludes its top: with a swipe count of 5, 400000 paper
                // coins gives a random value from 5000 to 8999, and 995000 gives 100 to 499.
                paperCoinLive.value!! < 350000 -> {
                    (20000 until 40000).random()
                }
                paperCoinLive.value!! in 350000..699999 -> {
                    (5000 until 9000).random()
                }
                paperCoinLive.value!! in 700000..849999 -> {
                    (1500 until 3000).random()
                }
                paperCoinLive.value!! in 850000..989999 -> {
                    (500 until 1000).random()
                }
                paperCoinLive.value!! >= 990000 -> {
                    (100 until 500).random()
                }
                else -> (100 until 500).random()
            }
        }
    }

    /**
     * 刷新免广是否有效
     */
    fun refreshNoAdValid(now: Long) {
        // now and noAdExpireTime must use the same time unit. The result is stored, so isNoAdValid
        // stays stale until this is called again.
        isNoAdValid = now < noAdExpireTime
    }

    /**
     * 商品数据
     */
    var productsData: RewardSummary by serializeLazy { RewardSummary.EMPTY }

    /**
     * 视频上滑次数
     */
    var videoSwipeUpCount: Int by serialize(0)

    /**
     * 提现观看广告次数
     */
    var withdrawAdCount: Int by serialize(0)

    /**
     * 免广到期时间
     */
    var noAdExpireTime: Long by serialize(0L)

    /**
     * 提现进度
     */
    var withdrawProgress: Float by serialize(0f)

    /**
     * 是否处于免广状态
     */
    var isNoAdValid: Boolean by serialize(false)

    /**
     * 提现账号
     */
    var withdrawAcc: String by serialize("")

    /**
     * 是否正在提现
     */
    var isWithdrawing: Boolean by serialize(false)

    /**
     * 提现中的金额
     */
    var withdrawingDollar: Int by serialize(0)

    /**
     * 观看视频次数
     */
    var watchVideoCount: Int by serialize(0)

    /**
     * 1号转盘是否领取奖励
     */
    var spinView1Reward: Boolean by serialize(false)

    /**
     * 2号转盘是否领取奖励
     */
    var spinView2Reward: Boolean by serialize(false)

    /**
     * 观看广告次数
     */
    var watchAdCount: Int by serialize(0)

    /**
     * 是否完成首次提现引导
     */
    var isFinishedFirstWithdrawGuide: Boolean by serializeLazy(false)

    /**
     * 是否已上传010
     */
    var isUpload010: Boolean by serializeLazy(false)

    /**
     * app上锁密码
     */
    val appLockPass: MutableLiveData<String?> by serializeLive("")

    /**
     * 金币数
     */
    val coinLive: MutableLiveData<Int?> by serializeLive(0)

    /**
     * 纸币数
     */
    val paperCoinLive: MutableLiveData<Int?> by serializeLive(0)

    /**
     * 省流量开关
     */
    val dataSaver: MutableLiveData<Boolean?> by serializeLive(false)

    /**
     * 视频极速加载开关
     */
    val fastVLoader: MutableLiveData<Boolean?> by serializeLive(false)

    /**
     * 联系方式弹窗已开放（提现检查返回 10031 后置位）
     */
    var depositContact: Boolean by serialize(false)

    // The same values under the other names and call forms the callers use.
    @JvmField val instance = this
    fun getInstance() = this
    var productsData2 by this::productsData
    @JvmName("productsData2Of") fun getProductsData2() = productsData
    @JvmName("putProductsData") fun setProductsData(value: RewardSummary) { productsData = value }
    val coinLive2 by this::coinLive
    /**
     * JvmName keeps this method from clashing with the JVM getter getCoinLive that the coinLive
     * property already generates.
     */
    @JvmName("coinLiveOf") fun getCoinLive() = coinLive
    /**
     * The cast only changes the static type. Generic types are erased, so a null value still
     * passes through.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("coinLive2Of") fun getCoinLive2() = coinLive as MutableLiveData<Int>
    val paperCoinLive2 by this::paperCoinLive
    @Suppress("UNCHECKED_CAST")
    @JvmName("paperCoinLive2Of") fun getPaperCoinLive2() = paperCoinLive as MutableLiveData<Int>
    /**
     * Aliases paperCoinLive, the same holder that paperReward() returns.
     */
    val adRewardCoinLive by this::paperCoinLive
    fun paperReward() = paperCoinLive
    /**
     * Both this and getValue throw NullPointerException when coinLive holds null.
     */
    fun coinValue(): Any = coinLive.value!!
    fun getValue(): Int = coinLive.value!!
    /**
     * Recomputed on every read, so past the first three swipes two reads usually give different
     * random amounts.
     */
    @get:JvmName("adRewardAmountNow") val adRewardAmount get() = getAdRewardAmount()
    val rewardAmount get() = getAdRewardAmount()
    val appLockPass2 by this::appLockPass
    val fastV2 by this::fastVLoader
    val fastVEditProperty by this::fastVLoader
    val dataSaver2 by this::dataSaver
    val dataSaverEditProperty by this::dataSaver
    @set:JvmName("putWithdrawing") var withdrawing by this::isWithdrawing
    /**
     * Writing here sets isNoAdValid directly without touching noAdExpireTime, and the next
     * refreshNoAdValid call overwrites it.
     */
    @set:JvmName("putNoAdValid") var noAdValid: Boolean get() = isNoAdValid; set(value) { isNoAdValid = value }
    val isNoAdValid2: Boolean get() = isNoAdValid
    @JvmName("noAdValid2") fun isNoAdValid2() = isNoAdValid
    @JvmName("noAdValidNow") fun isNoAdValid() = isNoAdValid
    var rewardedSpin1 by this::spinView1Reward
    var rewardedSpin2 by this::spinView2Reward
    @set:JvmName("putFinishedFirstWithdrawGuide") var finishedFirstWithdrawGuide by this::isFinishedFirstWithdrawGuide
    @JvmName("withdrawProgressOf") fun getWithdrawProgress() = withdrawProgress
    @JvmName("putWithdrawProgress") fun setWithdrawProgress(value: Float) { withdrawProgress = value }
}
