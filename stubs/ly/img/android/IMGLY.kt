// Stand-in for the editor that this library configures: not the editor itself.
package ly.img.android

import android.app.ActivityThread
import android.content.Context
import java.lang.reflect.Modifier

object IMGLY {
    /**
     * The running application.
     */
    @JvmStatic
    fun getAppContext(): Context = ActivityThread.currentApplication()
}

enum class IMGLYProduct {
    /** The photo editor. */
    PESDK,

    /** The video editor. */
    VESDK
}

/**
 * The class name and every field value of [obj], its superclasses' included, for the stand-in's toString.
 */
fun describe(obj: Any): String {
    val fields = generateSequence<Class<*>>(obj.javaClass) { it.superclass }
        .takeWhile { it != Any::class.java }
        .flatMap { it.declaredFields.asSequence() }
        .filterNot { Modifier.isStatic(it.modifiers) }
        .map { it.isAccessible = true; "${it.name}=${it.get(obj)}" }
    return "${obj.javaClass.simpleName}(${fields.joinToString()})"
}
