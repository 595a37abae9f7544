package ly.img.android.sdk.config

/**
 * Bounds, inclusive, that ConfigLoader checks a number against before it calls the annotated setter.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_SETTER)
annotation class NumberRange(val from: Double, val to: Double)
