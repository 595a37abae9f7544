/*
 * Lists image formats, read from MIME strings such as "image/heif".
 */
package ly.img.android.sdk.config

enum class ImageFormat {
    IMAGE_PNG, IMAGE_JPEG, IMAGE_TIFF, IMAGE_HEIF
}
