package ly.img.android.sdk.config

/**
 * Returns null only when a class is missing at runtime; every other exception still propagates.
 */
inline fun <T> skipIfNotExists(block: () -> T): T? {
    return try {
        block()
    } catch (e: NoClassDefFoundError) {
        null
    }
}
