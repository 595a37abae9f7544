/*
 * Pairs a display name with a color, both null until set, as in {"name": "Blue", "color": [0, 0,
 * 1]}.
 */
package ly.img.android.sdk.config

class ColorPalette {
    var name: String? = null
    var color: Color? = null
}
