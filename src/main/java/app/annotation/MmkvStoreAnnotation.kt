package app.annotation

/**
 * Names the MMKV store a settings object keeps its values in, instead of the default store.
 * An empty cryptKey opens the store unencrypted.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class MmkvStoreAnnotation(
    val mmapID: String,
    val mode: Int = 1,
    val cryptKey: String = "",
)
