package config

/**
 * 环境配置: which SDK server the SDK talks to. envType 0 is production, 1 test; baseUrl, when set,
 * overrides both.
 */
object EnvConfig {
    const val PRODUCTION_HOST = "https://api.videosdk.example"
    const val TEST_HOST = "https://test-api.videosdk.example"

    @JvmStatic var envType: Int = 0

    @JvmStatic var baseUrl: String? = null

    @JvmStatic
    fun host(): String = baseUrl ?: if (envType == 1) TEST_HOST else PRODUCTION_HOST
}
