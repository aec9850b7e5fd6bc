package unnamed

import com.squareup.moshi.Types
import java.lang.reflect.Type

/** Outlined list-type helper of the JSON adapters: List<elementClass>. */
object JsonTypes {
    @JvmStatic fun listOf(elementClass: Type): Type = Types.newParameterizedType(List::class.java, elementClass)
}
