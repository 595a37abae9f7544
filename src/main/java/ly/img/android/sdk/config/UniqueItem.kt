/*
 * Declares an empty class UniqueItem, with no fields, constructor parameters or methods.
 */
package ly.img.android.sdk.config

class UniqueItem
