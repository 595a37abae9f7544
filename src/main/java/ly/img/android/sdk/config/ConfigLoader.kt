/*
 * Builds configuration objects by reflection from nested maps of strings, numbers, booleans, lists
 * and maps. At startup the object creates one ObjectReader per listed class, and each reader
 * collects its class's setters, any one-argument parseRaw method and its public fields into a
 * table of value setters keyed by name. readFrom starts at Configuration: readObjectMap creates an
 * instance and passes each map entry to setValue, and readObject recurses into arrays, enums,
 * nested maps or number conversion. Readers for classes that are not listed are created when first
 * needed and cached in the same shared map. parseUri turns a string into a URI or an app resource
 * reference.
 */
package ly.img.android.sdk.config

import android.net.Uri
import android.util.Log
import java.io.IOException
import java.util.Locale
import kotlin.math.abs
import ly.img.android.IMGLY
import ly.img.android.pesdk.backend.decoder.Decoder

object ConfigLoader {
  @Throws(IOException::class)
  fun readFrom(map: Map<String, Any>): Configuration {
    // The lookup works only because Configuration is in the class list below, so init has
    // registered its reader before any call.
    return reader[Configuration::class.java]!!.readObjectMap(map) as Configuration
  }

  /**
   * Listing a class here registers its reader up front; readObject can still add readers for other
   * classes later, but not when the incoming value is a number.
   */
  private val supportClasses = arrayListOf(
    Adjustment::class,
    AdjustmentTool::class,
    AssetURI::class,
    BlendMode::class,
    Brush::class,
    BrushAction::class,
    BrushCanvasAction::class,
    CanvasAction::class,
    Color::class,
    ColorPalette::class,
    Configuration::class,
    CropRatio::class,
    Custom::class,
    DuoToneFilter::class,
    ExistingFilterCategory::class,
    FilterItem::class,
    ExistingItem::class,
    ExistingStickerCategory::class,
    ExistingStickerCategoryItem::class,
    ExistingTheme::class,
    Export::class,
    Filter::class,
    FilterCategory::class,
    FilterCategoryClass::class,
    FilterClass::class,
    Focus::class,
    FocusTool::class,
    Font::class,
    FontElement::class,
    ForceTrimMode::class,
    Frame::class,
    FrameAction::class,
    FrameClass::class,
    FrameImageGroup::class,
    FrameItem::class,
    FrameLayoutMode::class,
    FrameTileMode::class,
    StickerCategoryProvider::class,
    Image::class,
    ImageExportType::class,
    ImageFormat::class,
    ImageGroups::class,
    MainCanvasAction::class,
    NamedItem::class,
    Overlay::class,
    OverlayClass::class,
    OverlayItem::class,
    Position::class,
    Rotation::class,
    Serialization::class,
    SerializationExportType::class,
    Snapping::class,
    Sticker::class,
    StickerAction::class,
    StickerCanvasAction::class,
    StickerCategoryClass::class,
    StickerClass::class,
    Text::class,
    TextAction::class,
    Textdesign::class,
    TextdesignCanvasAction::class,
    Theme::class,
    TintMode::class,
    Tool::class,
    Transform::class,
    TrimClass::class,
    UniqueItem::class,
    URI::class,
    Video::class,
    VideoCodec::class,
    VideoFormat::class,
    CompositionClass::class,
    VideoClip::class,
    WatermarkClass::class,
    WatermarkAlignment::class
  )
  private val mapper = ObjectMapper()
  private val reader: LinkedHashMap<Class<out Any?>, ObjectReader<*>> = LinkedHashMap()

  /**
   * Kotlin initializes object members from top to bottom, so supportClasses and mapper must be
   * declared above this block or they would still be null here.
   */
  init {
    supportClasses.forEach {
      reader[it.java] = mapper.reader(it.java)
    }
  }

  class ObjectMapper {
    /**
     * Each call scans the class again; readers are reused only through the shared reader map.
     */
    fun <T> reader(c: Class<T>) = ObjectReader(c)
  }


  class ObjectReader<T>(private val c: Class<T>) {
    /**
     * When true, setValue sends every entry to parseRaw and ignores its key.
     */
    private var hasParser = false
    /**
     * Each setter lambda sets this before it invokes, so conversion errors name the property being
     * set.
     */
    private var currentParseValueForErrors = "Unknown"
    /**
     * Keys are property names taken from setters, the literal "parseRaw", and public field names.
     */
    private val valueSetMap: Map<String, Function2<T, Any?, Unit>>

    init {
      val map = LinkedHashMap<String, Function2<T, Any?, Unit>>()

      // Setters and a single-argument "parseRaw" method become value setters keyed by property name
      c.methods.forEach { method ->
        var accessorName = method.name
        if (accessorName == "parseRaw") {
          hasParser = true
        }
        val isSetter = accessorName.startsWith("set")
        if (isSetter || accessorName == "parseRaw") {
          if (method.parameterTypes.size == 1) {
            if (isSetter) {
              // For example, setFooBar becomes the key "fooBar".
              accessorName = accessorName.substring(3).decapitalize(Locale.ENGLISH)
            }

            val field = method.parameterTypes[0]
            // String parameters receive value.toString(), other reference types go through
            // readObject, and primitive parameters go through convertNumberTo.
            if (!field.isPrimitive) {
              if (String::class.java.isAssignableFrom(field)) {
                map[accessorName] = { obj, value ->
                  currentParseValueForErrors = "Value $accessorName in $c"
                  method.invoke(obj, value.toString())
                }
              } else {
                map[accessorName] = { obj, value ->
                  currentParseValueForErrors = "Value $accessorName in $c"
                  method.invoke(obj, readObject(value, field))
                }
              }
            } else {
              // A null value is skipped for primitive setters, so the object keeps its default.
              map[accessorName] = { obj, value ->
                currentParseValueForErrors = "Value $accessorName in $c"
                if (value != null) {
                  // NumberRange bounds become the inclusive min and max that convertNumberTo
                  // checks.
                  val inRange: NumberRange? = method.getAnnotation(NumberRange::class.java)
                  if (inRange != null) {
                    method.invoke(obj, convertNumberTo(value, field, inRange.from, inRange.to))
                  } else {
                    method.invoke(obj, convertNumberTo(value, field))
                  }
                }
              }
            }
          }
        }
      }

      // Public fields are only used where no setter exists
      c.fields.forEach { field ->
        val fieldName = field.name
        // A field is used only when no setter claimed the same name, and it is assigned the raw
        // value with no conversion.
        if (!map.containsKey(fieldName)) {
          map[fieldName] = { obj, value ->
            field.set(obj, value)
          }
        }
      }
      valueSetMap = map
    }

    private fun convertNumberTo(
      value: Any?,
      field: Class<*>,
      min: Double = -Double.MAX_VALUE,
      max: Double = Double.MAX_VALUE
    ): Any? {

      // simpleName is lowercased, so both int and Integer parameters are handled, as "int" and
      // "integer".
      val resultType = field.simpleName.lowercase(Locale.ENGLISH)
      if (resultType == "boolean") {
        // A value that is not a Boolean fails this cast with a ClassCastException.
        return value as Boolean?
      }

      if (value is Number) {
        val result: Number = when (resultType) {
          "byte" -> value.toByte()
          "short" -> value.toShort()
          "float" -> value.toFloat()
          "double" -> value.toDouble()
          "integer", "int" -> value.toInt()
          "long" -> value.toLong()
          "char" -> value.toInt()
          else -> {
            throw IllegalArgumentException("$currentParseValueForErrors has a not supported Type $resultType")
          }
        }

        // A conversion must lose at most 0.0001. For example, 3.0 to int passes but 2.5 to int
        // becomes 2, loses 0.5 and throws. NaN also throws, because NaN <= 0.0001 is false.
        if (!(abs(value.toDouble() - result.toDouble()) <= 0.0001)) {
          throw IllegalArgumentException(
            "$currentParseValueForErrors has a Number converting of \"$value\" to $resultType with to high lost of precision, lost \"${abs(
              value.toDouble() - result.toDouble()
            )}\""
          )
        }

        // The range is inclusive: with bounds 0 to 1, 1.0 passes and 1.5 throws.
        if (value.toDouble() !in min..max) {
          throw IllegalArgumentException("$currentParseValueForErrors = \"$value\" is out of range \"$min\" - \"$max\"")
        }

        // Char targets get the code point as a Char, so 65 becomes 'A'.
        return if (resultType == "char") result.toInt().toChar() else result
      } else if (value is Boolean) {
        throw IllegalArgumentException("Boolean given, but Number required")
      } else {
        throw IllegalArgumentException("Value is not a NumberType")
      }
    }

    private fun readObjectArray(obj: Any, field: Class<*>): Array<Any?> {
      // The value must be an ArrayList, and because of the !! below every element must be
      // non-null.
      val array = obj as ArrayList<*>
      val type = field.componentType
        ?: throw RuntimeException("Configuration try to read Array without componentType $obj")
      val newArray = java.lang.reflect.Array.newInstance(type, array.size) as Array<Any?>
      (0 until array.size).forEach { newArray[it] = readObject(array[it]!!, type) }
      return newArray
    }

    private fun readPrimitiveArray(obj: Any, field: Class<*>): Any {
      val array = obj as ArrayList<*>
      val type = field.componentType
        ?: throw RuntimeException("$currentParseValueForErrors try to read Array without componentType $obj")
      // Unlike convertNumberTo, these conversions have no precision or range check: 2.7 in an int
      // array becomes 2.
      return when (type.name) {
        "double" -> DoubleArray(array.size) { (array[it] as Number).toDouble() }
        "int" -> IntArray(array.size) { (array[it] as Number).toInt() }
        "byte" -> ByteArray(array.size) { (array[it] as Number).toByte() }
        "char" -> CharArray(array.size) { (array[it] as Number).toInt().toChar() }
        "long" -> LongArray(array.size) { (array[it] as Number).toLong() }
        "boolean" -> BooleanArray(array.size) { array[it] as Boolean }
        "float" -> FloatArray(array.size) { (array[it] as Number).toFloat() }
        "short" -> ShortArray(array.size) { (array[it] as Number).toShort() }
        else -> throw RuntimeException("$currentParseValueForErrors can't convert native array of type: $field from value: $obj")
      }
    }

    private fun readObject(value: Any?, valueType: Class<*>): Any? {
      if (value == null) {
        return null
      }
      // Primitive arrays are tested first, because the general array branch below would otherwise
      // take them too.
      if (valueType.isArray && valueType.componentType!!.isPrimitive) {
        return readPrimitiveArray(value, valueType)
      }
      return when {
        valueType.isArray -> readObjectArray(value, valueType)
        valueType.isEnum -> {
          try {
            // Enums first try a static forValue(String). If that fails, the value is matched
            // against constant names, so "top-left" matches TOP_LEFT. first throws if no constant
            // matches.
            valueType.getDeclaredMethod("forValue", String::class.java)
              .invoke(null, value.toString())
          } catch (e: Exception) {
            e.printStackTrace()
            // Fall back to matching the enum constant name
            (valueType as Class<Enum<*>>).enumConstants.first {
              it.name == value.toString().uppercase(Locale.ENGLISH).replace("-", "_").replace("/", "_")
            }
          }
        }

        // A value that already has the target type, such as a String for a String, is passed
        // through unchanged.
        valueType.isAssignableFrom(value.javaClass) -> {
          value
        }
        else -> {
          var reader = ConfigLoader.reader[valueType]
          // Non-numeric values create and cache a reader for an unregistered class. Numbers never
          // do, so they reach convertNumberTo below.
          if ((!value.javaClass.isPrimitive && value !is Number)) {
            reader = reader ?: mapper.reader(valueType).also { ConfigLoader.reader[valueType] = it }
          }

          if (reader != null) {
            // A map builds a new object. Any other value needs the class to have parseRaw;
            // otherwise the problem is logged and null is set.
            if (value is Map<*, *>) {
              reader.readObjectMap(value as Map<String, Any>)
            } else {
              if (reader.hasParser) {
                reader.readRaw(value)
              } else {
                Log.e(
                  "ImglyConfigLoader",
                  "$currentParseValueForErrors = $value not convertible to $valueType, mapper not match."
                )
                null
              }
            }
          } else {
            if ((value.javaClass.isPrimitive || value is Number)) {
              convertNumberTo(value, valueType)
            } else {
              Log.e(
                "ImglyConfigLoader",
                "$currentParseValueForErrors = $value not convertible to $valueType, mapper not found."
              )
              null
            }
          }
        }
      }
    }


    fun readObjectMap(hashMap: Map<String, Any>): T {
      // The class needs a public no-argument constructor. Entries are applied in the map's
      // iteration order.
      val obj = c.newInstance()

      hashMap.forEach { (key, value) ->
        setValue(obj, key, value)
      }
      return obj
    }

    fun readRaw(value: Any?): Any? {
      if (value == null) {
        return null
      }
      return try {
        val obj = c.newInstance()
        // Any exception from construction or parseRaw is logged, and the result is null instead of
        // an error.
        valueSetMap["parseRaw"]!!.invoke(obj, value)
        obj
      } catch (e: Exception) {
        Log.i("Tag", "${e.message} ${e.stackTrace}")
        null
      }
    }

    fun setValue(obj: T, id: String, value: Any?) {
      if (hasParser) {
        valueSetMap["parseRaw"]!!.invoke(obj, value)
      } else {
        // Unknown keys are logged rather than thrown; the elvis branch runs only when no setter is
        // found, because invoke returns Unit.
        valueSetMap[id]?.invoke(obj, value) ?: Log.e(
          "ImglyConfigLoader",
          "Configuration contains unsupported value $id in $obj"
        )
      }
    }
  }

  /**
   * Strings containing "://" are parsed directly. Other strings are looked up as a drawable name,
   * then a raw resource, then any resource type in the app package, since getIdentifier returns 0
   * when nothing matches. If all lookups fail, the string is parsed as a URI.
   */
  fun parseUri(value: String): Uri {
    return if (value.contains("://")) {
      Uri.parse(value)
    } else {
      val context = IMGLY.getAppContext()
      val res = context.resources
      var id = res.getIdentifier(value, "drawable", context.packageName)
      if (id == 0) {
        id = res.getIdentifier(value, "raw", context.packageName)
      }
      if (id == 0) {
        id = res.getIdentifier(value, null, context.packageName)
      }

      if (id != 0) {
        Decoder.resourceToUri(res, id)
      } else {
        Uri.parse(value)
      }
    }
  }
}
