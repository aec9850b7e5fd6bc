/*
 * Reads a reflected Java annotation and reports its class and each element value to visitor
 * callbacks, turning Java classes into class ids along the way. loadAnnotation opens the
 * annotation on the class visitor. If that returns an argument visitor, loadAnnotationArguments
 * invokes each declared method of the annotation type on the instance and dispatches on the
 * runtime type of the value. Class values go through toClassId, and nested annotations recurse
 * with a visitor obtained from the parent.
 */
package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

public abstract class AnnotationLoader {
    public static volatile FirebaseAnalytics analyticsInstance;
    public static final Object lock = new Object();

    /**
     * Strips array layers and counts them, then picks an id for the innermost type and returns it
     * with the remaining count. Void gives the built-in void id. For a primitive under at least
     * one array layer, one layer is folded into the id from the primitive type's d value, so
     * int[][] yields that id with dimension 1, while plain int yields the c value with dimension
     * 0. Other classes use a's id, or JavaToKotlinMapper's mapping of its qualified name when that
     * mapping is non-null.
     */
    public static ArrayClassId toClassId(Class clazz) {
        int dimension = 0;
        while (clazz.isArray()) {
            dimension++;
            clazz = clazz.getComponentType();
            clazz.getClass();
        }
        if (clazz.isPrimitive()) {
            if (clazz.equals(Void.TYPE)) {
                return new ArrayClassId(ClassId.topLevel(BuiltInTypes.voidType.get()), dimension);
            }
            ClassId classId;
            PrimitiveType primitiveType = JvmPrimitiveType.b(clazz.getName()).c();
            primitiveType.getClass();
            if (dimension > 0) {
                classId = ClassId.topLevel((TypeDescriptor) primitiveType.d.getValue());
                dimension--;
                return new ArrayClassId(classId, dimension);
            }
            classId = ClassId.topLevel((TypeDescriptor) primitiveType.c.getValue());
            return new ArrayClassId(classId, dimension);
        }
        ClassId javaClassId = a.a(clazz);
        ClassId mapped;
        String packageName = JavaToKotlinMapper.packageName;
        mapped = JavaToKotlinMapper.mapToKotlin(javaClassId.asSingleFqName());
        ClassId promoted = mapped != null ? mapped : javaClassId;
        return new ArrayClassId(promoted, dimension);
    }

    /**
     * Only a non-null argument visitor from visitAnnotation causes the element values to be read;
     * a null return skips them.
     */
    public static void loadAnnotation(AnnotationClassVisitor visitor, Annotation annotation) {
        Class annotationClass = AnnotationReflection.annotationClass(AnnotationReflection.annotationType(annotation));
        ClassId classId = a.a(annotationClass);
        AnnotationClassLookup lookup = new AnnotationClassLookup(annotation);
        AnnotationArgumentVisitor argVisitor = visitor.visitAnnotation(classId, lookup);
        if (argVisitor != null) {
            loadAnnotationArguments(argVisitor, annotation, annotationClass);
        }
    }

    /**
     * Elements whose invocation raises IllegalAccessException are skipped without any callback.
     * Visit order follows getDeclaredMethods, which Java does not sort. Any other Throwable leaves
     * through sneakyThrow unchanged, for example an undeclared InvocationTargetException, and in
     * that case visitEnd is not called.
     */
    public static void loadAnnotationArguments(AnnotationArgumentVisitor visitor, Annotation annotation, Class annotationType) {
        try {
            Method[] methods = annotationType.getDeclaredMethods();
            methods.getClass();
            for (Method method : methods) {
                Object value;
                try {
                    value = method.invoke(annotation, new Object[0]);
                    value.getClass();
                } catch (IllegalAccessException ignored) {
                    continue;
                }
                Name name = Name.identifier(method.getName());
                Class valueClass = value.getClass();
                // Class and constant values are matched first because the later branches test
                // assignability, not exact class.
                if (valueClass.equals(Class.class)) {
                    ClassId classId = toClassId((Class) value);
                    visitor.visitClass(name, classId);

                } else if (ConstantTypes.primitiveTypes.contains(valueClass)) {
                    visitor.visitConstant(name, value);

                } else {
                    List classList = a.a_3;
                    if (Enum.class.isAssignableFrom(valueClass)) {
                        // An enum constant with its own body is an instance of an anonymous
                        // subclass whose isEnum is false, so the enclosing class supplies the
                        // declared enum type.
                        if (!valueClass.isEnum()) {
                            valueClass = valueClass.getEnclosingClass();
                        }
                        valueClass.getClass();
                        ClassId enumClassId = a.a(valueClass);
                        Name entryName = Name.identifier(((Enum) value).name());
                        visitor.visitEnum(name, enumClassId, entryName);

                    } else if (Annotation.class.isAssignableFrom(valueClass)) {
                        // Annotation instances are runtime proxies, so the annotation type is
                        // taken from the first interface the proxy implements rather than from the
                        // value's own class.
                        Class[] interfaces = valueClass.getInterfaces();
                        interfaces.getClass();
                        Class interfaceClass = (Class) ArraySets.first(interfaces);
                        interfaceClass.getClass();
                        ClassId nestedClassId = a.a(interfaceClass);
                        AnnotationArgumentVisitor nestedVisitor = visitor.visitAnnotation(nestedClassId, name);
                        if (nestedVisitor != null) {
                            loadAnnotationArguments(nestedVisitor, (Annotation) value, interfaceClass);
                        }

                    } else {
                        if (!valueClass.isArray()) {
                            // A value that is not an array at this point has no supported shape,
                            // so loading fails instead of dropping it.
                            throw new UnsupportedOperationException("Unsupported annotation argument value (" + valueClass + "): " + value);
                        }
                        // A null array visitor means no elements are wanted, so neither the
                        // elements nor the array's visitEnd are reported.
                        ArrayArgumentVisitor arrayVisitor = visitor.visitArray(name);
                        if (arrayVisitor != null) {
                            Class componentType = valueClass.getComponentType();
                            if (componentType.isEnum()) {
                                ClassId enumComponentId = a.a(componentType);
                                Object[] enumArray = (Object[]) value;
                                for (Object enumValue : enumArray) {
                                    enumValue.getClass();
                                    Name enumEntry = Name.identifier(((Enum) enumValue).name());
                                    arrayVisitor.visitEnumEntry(enumComponentId, enumEntry);

                                }
                            } else if (componentType.equals(Class.class)) {
                                Object[] classArray = (Object[]) value;
                                for (Object classValue : classArray) {
                                    classValue.getClass();
                                    ArrayClassId classValueId = toClassId((Class) classValue);
                                    arrayVisitor.visitClassElem(classValueId);

                                }
                            } else if (Annotation.class.isAssignableFrom(componentType)) {
                                Object[] annotationArray = (Object[]) value;
                                for (Object annotationValue : annotationArray) {
                                    // Every element shares the component type's id, and a null
                                    // visitor skips only that one element.
                                    ClassId annotationElemId = a.a(componentType);
                                    AnnotationArgumentVisitor annotationElemVisitor = arrayVisitor.visitAnnotationElem(annotationElemId);
                                    if (annotationElemVisitor != null) {
                                        annotationValue.getClass();
                                        loadAnnotationArguments(annotationElemVisitor, (Annotation) annotationValue, componentType);
                                    }
                                }
                            } else {
                                Object[] constantArray = (Object[]) value;
                                for (Object constantValue : constantArray) {
                                    arrayVisitor.visitConstantElem(constantValue);
                                }
                            }
                            arrayVisitor.visitEnd();
                        }
                    }
                }
            }
            visitor.visitEnd();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions (e.g. from Method.invoke) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
