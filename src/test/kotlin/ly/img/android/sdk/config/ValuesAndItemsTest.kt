/*
 * Tests the value types directly, without ConfigLoader. It covers enum conversion both ways, the
 * editor objects that clips and frame groups build, and sticker item defaults. uri builds a
 * configuration URI through parseRaw, as the loader does.
 */
package ly.img.android.sdk.config

import android.net.Uri
import java.io.IOException
import ly.img.android.pesdk.backend.decoder.AudioSource
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.model.config.AudioTrackAsset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValuesAndItemsTest {
    private fun uri(value: String) = URI().apply { parseRaw(value) }

    @Test
    fun enumValuesRoundTrip() {
        // For every constant, toValue followed by forValue must return the same constant;
        // ForceTrimMode's toValue is the only non-null one, so it needs no !!.
        BlendMode.values().forEach { assertEquals(it, BlendMode.forValue(it.toValue()!!)) }
        ExistingTheme.values().forEach { assertEquals(it, ExistingTheme.forValue(it.toValue()!!)) }
        FocusTool.values().forEach { assertEquals(it, FocusTool.forValue(it.toValue()!!)) }
        ForceTrimMode.values().forEach { assertEquals(it, ForceTrimMode.forValue(it.toValue())) }
        FrameAction.values().forEach { assertEquals(it, FrameAction.forValue(it.toValue()!!)) }
        VideoCodec.values().forEach { assertEquals(it, VideoCodec.forValue(it.toValue()!!)) }
        VideoFormat.values().forEach { assertEquals(it, VideoFormat.forValue(it.toValue()!!)) }
        // WatermarkAlignment is checked one way only, through its hyphenated value.
        assertEquals(WatermarkAlignment.BOTTOM_LEFT, WatermarkAlignment.forValue("bottom-left"))
        // Each BlendMode name must equal its native counterpart's name with the underscores
        // removed.
        assertEquals(BlendMode.values().map { it.name }, BlendMode.values().map { it.native.name.replace("_", "") })
        // An unknown string makes every forValue throw IOException rather than fall back to a
        // default.
        listOf<(String) -> Any>(BlendMode::forValue, ExistingTheme::forValue, FocusTool::forValue, ForceTrimMode::forValue,
            FrameAction::forValue, VideoCodec::forValue, VideoFormat::forValue, WatermarkAlignment::forValue)
            .forEach { forValue -> assertThrows(IOException::class.java) { forValue("Unknown") } }
    }

    @Test
    fun editorItemsFromClipsAndFrameGroups() {
        // An AudioClip builds an AudioTrackAsset from its identifier, URI, title, artist and
        // duration, and an item with the same id.
        val audio = AudioClip().apply { identifier = "a"; title = "Song"; artist = "Band"; duration = 3; audioURI = uri("file:///a.mp3") }
        assertEquals(AudioTrackAsset("a", AudioSource.create(Uri.parse("file:///a.mp3")), "Song", "Band", 3), audio.nativeAsset)
        assertEquals("a", audio.nativeItem.id)
        // A missing audioURI fails when the asset is read, and a missing identifier fails when the
        // item is read.
        assertThrows(RuntimeException::class.java) { AudioClip().apply { identifier = "b" }.nativeAsset }
        assertThrows(RuntimeException::class.java) { AudioClip().nativeItem }

        val video = VideoClip().apply { identifier = "v"; videoURI = uri("file:///v.mp4") }.nativeItem
        assertEquals(VideoSource.create(Uri.parse("file:///v.mp4")), video.video)
        // With no thumbnail given, the video itself serves as the clip's thumbnail source.
        assertEquals(video.video, video.thumbnailSource.source)
        assertThrows(RuntimeException::class.java) { VideoClip().nativeItem }

        // A group given only midURI resolves it through parseUri and leaves start null.
        val group = FrameImageGroup().apply { midURI = uri("example_watermark") }.native
        assertEquals(ConfigLoader.parseUri("example_watermark"), group.mid!!.source)
        assertNull(group.start)
    }

    @Test
    fun stickerItemDefaults() {
        val sticker = uri("example_watermark")
        val item = ExistingStickerCategoryItem().apply { tintMode = TintMode.SOLID; stickerURI = sticker }
        assertEquals(TintMode.SOLID, item.tintMode)
        // stickerURI doubles as thumbnailURI, and it is the very same object.
        assertSame(sticker, item.thumbnailURI)
        item.adjustments = true
        // adjustments = true overrides the earlier SOLID tint with ADJUSTMENTS.
        assertEquals(TintMode.ADJUSTMENTS, item.tintMode)
    }
}
