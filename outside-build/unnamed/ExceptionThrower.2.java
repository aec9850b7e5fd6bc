/*
 * Singleton encoder that rejects every value it is given. Its static initializer also assembles an
 * AnnotationChain of TagAnnotation entries, each built through attach and withIndex, and finishes
 * it with complete.
 */
package unnamed;

public final class ExceptionThrower implements ObjectEncoder
{
 public static final ExceptionThrower INSTANCE;

 static {
  final ExceptionThrower exceptionThrower = new ExceptionThrower();
  INSTANCE = exceptionThrower;
  // Builds the annotation chain with the indices 1 to 6
  final Class<TagAnnotation> tagType = TagAnnotation.class;
  AnnotationChain.complete(AnnotationChain.attach(tagType,
    AnnotationChain.withIndex(AnnotationChain.attach(tagType,
    AnnotationChain.withIndex(AnnotationChain.attach(tagType,
    AnnotationChain.withIndex(AnnotationChain.attach(tagType,
    AnnotationChain.withIndex(AnnotationChain.attach(tagType,
    AnnotationChain.withIndex(AnnotationChain.attach(tagType, new TagValue(1)), 2)), 3)), 4)), 5)), 6)));
 }

 @Override
 public final void encode(final Object value, final Object context) {
  // The helper's exception is thrown here, so encode never completes normally for any value.
  throw HashUtils.throwClassCast(value);
 }
}
