/*
 * Shared empty sequence: drop and take both hand back INSTANCE whatever they are asked for, and
 * iterator returns the shared NoElementIterator.INSTANCE, so repeated calls create no new objects.
 */
package unnamed;

import java.util.Iterator;

public final class EmptySequence implements LazySequence, TrimmableSequence
{
 public static final EmptySequence INSTANCE;

 static
 {
  final EmptySequence emptySequence = new EmptySequence();
  INSTANCE = emptySequence;
 }

 @Override
 public final LazySequence drop(final int n) {
  return EmptySequence.INSTANCE;
 }

 @Override
 public final Iterator iterator() {
  final Iterator emptyIterator = NoElementIterator.INSTANCE;
  return emptyIterator;
 }

 @Override
 public final LazySequence take() {
  return EmptySequence.INSTANCE;
 }
}
