/*
 * Marker descriptor used as a singleton whose presence alone carries meaning. getSourceElement,
 * getValueArguments and getType always throw IllegalStateException, toString gives a fixed tag,
 * and getContainingClassDescriptor is the only accessor that computes a value. It passes itself to
 * a helper and converts the class it gets back.
 */
package unnamed;

import java.util.Map;

public final class EnhancedTypeDescriptor implements TypeAnnotation
{
 public static final EnhancedTypeDescriptor INSTANCE;

 static {
  final EnhancedTypeDescriptor enhancedTypeDescriptor = new EnhancedTypeDescriptor();
  INSTANCE = enhancedTypeDescriptor;
 }

 @Override
 public final SourceElementRef getSourceElement() {
  throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters".toString());
 }

 @Override
 public final QualifiedName getContainingClassDescriptor() {
  final ClassSymbol firstClassifierDescriptor = kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a.d(this);
  // An error class counts as absent, so the result is null both when nothing is found and when the
  // found class is an error type.
  final ClassSymbol classifierDescriptor = (firstClassifierDescriptor != null) ? (ErrorTypes.isError(firstClassifierDescriptor) ? null : firstClassifierDescriptor) : null;
  return (classifierDescriptor != null) ? kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a.c(classifierDescriptor) : null;
 }

 @Override
 public final Map getValueArguments() {
  throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters".toString());
 }

 @Override
 public final TypeRef getType() {
  throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters".toString());
 }

 @Override
 public final String toString() {
  return "[EnhancedType]";
 }
}
