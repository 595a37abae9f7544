/*
 * Builds the editor's settings from a JSON file chosen by system properties and prints the result.
 * plain walks the org.json tree recursively, turning objects into maps and arrays into ArrayLists
 * while leaving leaves as they are. ConfigLoader.readFrom therefore sees the same shapes a bridge
 * sends. The other tests reach plain through read.
 */
package ly.img.android.sdk.config

import java.io.File
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's example, run by Robolectric as the app's host:
 * `mvn -B test -Dtest=ConfigExample -Dconfig=<json file> -Dproduct=<PESDK or VESDK>`.
 * It reads the JSON file into the maps and lists that a bridge hands over, applies it on the editor's
 * settings and prints every settings model that the configuration reached and every asset it registered.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigExample {
    @Test
    fun run() {
        // Without -Dconfig, the sample file under src/test/resources is read; the path is relative
        // to the directory the tests run in.
        val json = JSONObject(File(System.getProperty("config", "src/test/resources/example-config.json")).readText())
        // valueOf throws IllegalArgumentException for any name other than exactly PESDK or VESDK;
        // the default is PESDK.
        val settingsList = SettingsList(IMGLYProduct.valueOf(System.getProperty("product", "PESDK")))
        // plain of a JSONObject is always a map with string keys, so the unchecked cast holds
        // here.
        @Suppress("UNCHECKED_CAST")
        ConfigLoader.readFrom(plain(json) as Map<String, Any>).applyOn(settingsList)
        settingsList.settingsModels.values.forEach { println("Settings: $it") }
        settingsList.config.assets.values.forEach { println("Asset: $it") }
    }
}

/**
 * A JSON value as the maps, ArrayLists, strings, numbers and booleans that a bridge hands over.
 */
fun plain(value: Any?): Any? = when (value) {
    is JSONObject -> value.keys().asSequence().associateWith { plain(value.get(it)) }
    is JSONArray -> (0 until value.length()).mapTo(ArrayList()) { plain(value.get(it)) }
    else -> value
}
