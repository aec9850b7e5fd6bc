package unnamed

import com.squareup.moshi.Types
import java.lang.reflect.Type

/** List type helper of the generated JSON adapters. */
object kn4 {
    @JvmStatic fun e(elementType: Type): Type = Types.newParameterizedType(List::class.java, elementType)
}
