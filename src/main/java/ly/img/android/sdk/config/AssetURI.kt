/*
 * Makes AssetURI another name for URI, so the two spellings are interchangeable everywhere.
 */
package ly.img.android.sdk.config

typealias AssetURI = URI
