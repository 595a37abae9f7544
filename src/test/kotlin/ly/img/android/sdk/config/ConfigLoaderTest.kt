/*
 * Checks how ConfigLoader turns bridge-style maps into configuration objects. read goes from a
 * JSON string through plain to readFrom, and applied then applies the result to a SettingsList.
 * The cases cover nested sections, number coercion, NumberRange bounds on the small Ranged class,
 * enum lookup, RGB(A) colors, URI resolution and the replacement of custom themes.
 */
package ly.img.android.sdk.config

import android.net.Uri
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@Suppress("UNCHECKED_CAST")
fun read(json: String) = ConfigLoader.readFrom(plain(JSONObject(json)) as Map<String, Any>)

/**
 * Passing settingsList lets a second configuration be applied over a first, as SectionsTest does
 * to show which values get replaced; product is then ignored, since it only feeds the default.
 */
fun applied(json: String, product: IMGLYProduct = IMGLYProduct.PESDK, settingsList: SettingsList = SettingsList(product)) =
    settingsList.also { read(json).applyOn(it) }

class Ranged {
    @set:NumberRange(0.0, 1.0)
    var fraction = 0.0
    var ratio: Double? = null
}

@RunWith(RobolectricTestRunner::class)
class ConfigLoaderTest {
    @Test
    fun readsNestedConfiguration() {
        // "unknown" shows that unrecognised keys are skipped rather than rejected, and filename 42
        // shows a number being read into a String field as "42".
        val config = read(
            """{"theme": "dark", "unknown": 1, "export": {"filename": 42, "force": true, "image": {"quality": 0.5}},
              "trim": {"minimumDuration": 2, "canvasActions": ["delete"]}, "watermark": {"watermarkURI": "https://x/y.png"},
              "sticker": {"colors": [{"name": "Blue", "color": [0, 0, 1]}]}}"""
        )
        assertEquals(ExistingTheme.DARK, config.theme)
        assertEquals("42", config.export!!.filename)
        assertEquals(true, config.export!!.force)
        assertEquals(0.5f, config.export!!.image!!.quality)
        assertEquals(2.0, config.trim!!.minimumDuration, 0.0)
        assertEquals(listOf(CanvasAction.DELETE), config.trim!!.canvasActions!!.toList())
        assertEquals(Uri.parse("https://x/y.png"), config.watermark!!.watermarkURI!!.uri)
        assertEquals(android.graphics.Color.BLUE, config.sticker!!.colors!![0].color!!.value)
    }

    @Test
    fun numbersKeepPrecisionAndRange() {
        fun bitRate(value: String) = read("""{"export": {"video": {"bitRate": $value}}}""").export!!.video!!.bitRate
        // 3.0 has no fractional part, so it narrows to the Int bitRate; 2.5 would lose its .5 and
        // is rejected with IllegalArgumentException instead of being truncated.
        assertEquals(3, bitRate("3.0"))
        assertThrows(IllegalArgumentException::class.java) { bitRate("2.5") }
        assertThrows(IllegalArgumentException::class.java) { read("""{"trim": {"minimumDuration": true}}""") }
        val reader = ConfigLoader.ObjectReader(Ranged::class.java)
        // 1.0 sits on the inclusive upper bound of NumberRange(0.0, 1.0) and is accepted, while
        // 1.5 is rejected before the setter runs.
        assertEquals(1.0, reader.readObjectMap(mapOf("fraction" to 1.0)).fraction, 0.0)
        assertThrows(IllegalArgumentException::class.java) { reader.readObjectMap(mapOf("fraction" to 1.5)) }
        assertEquals(2.0, reader.readObjectMap(mapOf("ratio" to 2)).ratio)
    }

    @Test
    fun enumsReadByValueThenByName() {
        fun focus(value: String) = read("""{"focus": {"items": ["$value"]}}""").focus!!.items!![0]
        // Both "radial" and "Radial" resolve to RADIAL, first by the enum's JSON value and failing
        // that by its constant name.
        assertEquals(FocusTool.RADIAL, focus("radial"))
        assertEquals(FocusTool.RADIAL, focus("Radial"))
        assertEquals(ImageFormat.IMAGE_HEIF, read("""{"export": {"image": {"format": "image/heif"}}}""").export!!.image!!.format)
        assertEquals(ForceTrimMode.IF_NEEDED, read("""{"trim": {"forceMode": "if_needed"}}""").trim!!.forceMode)
        assertThrows(RuntimeException::class.java) { focus("blurry") }
    }

    @Test
    fun colorsFromRgbOrRgba() {
        fun color(vararg parts: Any) = Color().apply { parseRaw(arrayListOf(*parts)) }.value
        // RGBA fractions: red 1.0 gives 255, and alpha 0.5 gives 127, so 0.5 × 255 = 127.5 is cut
        // down rather than rounded up.
        assertEquals(android.graphics.Color.argb(127, 255, 0, 0), color(1.0, 0, 0, 0.5))
        assertEquals(android.graphics.Color.argb(255, 255, 0, 255), color(-1.0, 0.0, 2))
        assertEquals(0, color(1.0, 1.0))
    }

    @Test
    fun parsesUris() {
        // A bare name resolves to a drawable or raw resource URI in the test app's package, a
        // string with a scheme is parsed as it is, and a name found nowhere comes back unchanged.
        assertEquals("android.resource://ly.img.android.sdk.config.example/drawable/example_watermark", ConfigLoader.parseUri("example_watermark").toString())
        assertEquals("android.resource://ly.img.android.sdk.config.example/raw/example_lut", ConfigLoader.parseUri("example_lut").toString())
        assertEquals("content://media/1", ConfigLoader.parseUri("content://media/1").toString())
        assertEquals("missing", ConfigLoader.parseUri("missing").toString())
    }

    @Test
    fun customThemesReplaceEarlierOnes() {
        val custom = read("""{"custom": {"themes": {"day": {}, "night": {}}}}""").custom!!
        assertEquals(setOf("day", "night"), custom.themes.keys)
        // parseRaw replaces the whole themes map rather than merging into it, so "dusk" leaves
        // "day" and "night" behind.
        custom.parseRaw(mapOf("dusk" to mapOf()))
        assertEquals(setOf("dusk"), custom.themes.keys)
    }
}
