/*
 * Resolves the annotations stored in a TypeAttributes collection. The companion's static
 * initializer builds a one-entry property-reference table and fetches, once, the registry id for
 * the AnnotationsTypeAttribute class. getAnnotations then reads the attribute array map at that id
 * and falls back to EmptyAnnotations.INSTANCE when no attribute is stored there.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

abstract class AttributeLookup {
    companion object {
        @JvmField
        val delegatedProperties: Array<PropertyRef>

        @JvmField
        val annotationsAccessor: AttributeAccessor

        init {
            val factory = ReflectionAccess.factory
            val container = factory.packageOf(AttributeLookup::class.java, "descriptors")
            delegatedProperties = arrayOf(
                factory.property1(
                    PropertyReference1Impl(
                        container,
                        "annotationsAttribute",
                        "getAnnotationsAttribute(Lorg/jetbrains/kotlin/types/TypeAttributes;)Lorg/jetbrains/kotlin/types/AnnotationsTypeAttribute;"
                    )
                )
            )
            val registry = TypeAttributes.registry
            val id = registry.a(factory.classOf(AnnotationsTypeAttribute::class.java))
            val accessor = AttributeAccessor()
            accessor.id = id
            // The accessor is assigned inside the companion initializer, so it is set before any
            // call to getAnnotations can read its id.
            annotationsAccessor = accessor
        }

        @JvmStatic
        fun getAnnotations(attributes: TypeAttributes): Annotations =
            (attributes.arrayMap.get(annotationsAccessor.id) as AnnotationsTypeAttribute?)?.annotations
                ?: EmptyAnnotations.INSTANCE
    }
}
