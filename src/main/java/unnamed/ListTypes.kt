package unnamed

import com.squareup.moshi.Types
import java.lang.reflect.Type

/** List type helper of the generated JSON adapters. */
object ListTypes {
    @JvmStatic fun of(elementType: Type): Type = Types.newParameterizedType(List::class.java, elementType)
}
