package unnamed

import com.squareup.moshi.Types
import java.lang.reflect.Type

/** List type helper of the generated JSON adapters. */
object GenericTypes {
    @JvmStatic fun listType(elementType: Type): Type = Types.newParameterizedType(List::class.java, elementType)
}
