/*
 * Holds one configured filter; every field stays null until set except both tile counts, which
 * default to 8.
 */
package ly.img.android.sdk.config

/**
 * A filter of the configuration: a LUT image, or a duotone of a light and a dark color.
 */
class FilterItem {
    var identifier: String? = null
    var name: String? = null
    var lutURI: URI? = null
    var horizontalTileCount: Int = 8
    var verticalTileCount: Int = 8
    var lightColor: Color? = null
    var darkColor: Color? = null
}
