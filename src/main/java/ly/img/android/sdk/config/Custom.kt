/*
 * Reads a map of named raw theme maps into Theme objects through one shared ObjectReader,
 * replacing any themes held before.
 */
package ly.img.android.sdk.config

class Custom {
    var themes: MutableMap<String, Theme> = mutableMapOf<String, Theme>()

    fun parseRaw(rawValue: Map<String, Map<String, Any?>>) {
        themes.clear()

        for ((key, value) in rawValue) {
            themes[key] = reader.readObjectMap(value as Map<String, Any>)
        }
    }

    companion object {
        val reader = ConfigLoader.ObjectReader(Theme::class.java)
    }
}
