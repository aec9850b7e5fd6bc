/*
 * Tracks a fixed-size block of channel cells in one AtomicReferenceArray with two entries per
 * cell: the element at position 2*i and the cell state at 2*i+1. processSlot cancels a waiter
 * parked in a cell by swapping its state to an interrupted marker with casState. It then clears
 * the element and, for receiver-side calls, reports the cell through onSlotClosed. Every cell read
 * and write goes through getState, setState, setElement and casState, so the index-to-slot mapping
 * lives in one place.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends SegmentBase {
   public final kotlinx.coroutines.channels.a channel;
   public final AtomicReferenceArray states;

   public ChannelSegment(long id, ChannelSegment previous, kotlinx.coroutines.channels.a channel, int pointers) {
      super(id, previous, pointers);
      this.channel = channel;
      // Twice the segment size, because each cell owns an element slot and a state slot.
      states = new AtomicReferenceArray<>(ChannelStates.SEGMENT_SIZE * 2);
   }

   @Override
   public final int getSegmentSize() {
      return ChannelStates.SEGMENT_SIZE;
   }

   @Override
   public final void processSlot(int index, ExecutionContext context) {
      int size = ChannelStates.SEGMENT_SIZE;
      boolean sender;
      // Indices from SEGMENT_SIZE upward mark a sender-side call, and subtracting the size maps
      // them back to the same cell. With a size of 32, index 37 means sender, cell 5.
      if (index >= size) {
         sender = true;
      } else {
         sender = false;
      }
      if (sender) {
         index -= size;
      }
      int elementIndex = index * 2;
      states.get(elementIndex);
      while (true) {
         Object state = getState(index);
         boolean waiting = state instanceof SuspendedWaiter;
         kotlinx.coroutines.channels.a channel = this.channel;
         if (!waiting && !(state instanceof WaiterEbHolder)) {
            if (state != ChannelStates.INTERRUPTED_SEND && state != ChannelStates.INTERRUPTED_RCV) {
               if (state == ChannelStates.RESUMING_BY_EB || state == ChannelStates.RESUMING_BY_RCV) {
                  // Another thread is partway through resuming this cell, so the loop rereads the
                  // state until that thread finishes.
                  continue;
               }
               if (state != ChannelStates.BUFFERED && state != ChannelStates.DONE_RCV && state != ChannelStates.CHANNEL_CLOSED) {
                  StateErrors.fail(state, "unexpected state: ");
                  return;
               }
            } else {
               // A cell that is already interrupted only needs its element cleared; it is not
               // reported to onSlotClosed again.
               setElement(index, null);
               if (sender) {
                  channel.getClass();
                  return;
               }
            }
         } else {
            // A waiter is still parked here, and only the thread whose CAS succeeds clears the
            // cell. A thread that loses the race rereads the new state.
            if (!casState(index, state, sender ? ChannelStates.INTERRUPTED_SEND : ChannelStates.INTERRUPTED_RCV)) {
               continue;
            }
            setElement(index, null);
            onSlotClosed(index, !sender);
            if (sender) {
               channel.getClass();
            }
         }
         return;
      }
   }

   public final boolean casState(int index, Object expected, Object update) {
      int slot = index * 2 + 1;
      AtomicReferenceArray states;
      do {
         states = this.states;
         // Retries while the slot still holds expected by reference, so false means another thread
         // stored a different value.
         if (states.compareAndSet(slot, expected, update)) {
            return true;
         }
      } while (states.get(slot) == expected);
      return false;
   }

   public final Object getState(int index) {
      return states.get(index * 2 + 1);
   }

   public final void onSlotClosed(int index, boolean receiver) {
      if (receiver) {
         kotlinx.coroutines.channels.a channel = this.channel;
         channel.getClass();
         long size = ChannelStates.SEGMENT_SIZE;
         // Passes the cell's number across all segments, id * SEGMENT_SIZE + index. With a size of
         // 32, segment 2 and cell 5 give 69.
         channel.f0(id * size + index);
      }
      onSlotCleaned();
   }

   public final void setElement(int index, Object element) {
      states.set(index * 2, element);
   }

   public final void setState(int index, Object state) {
      states.set(index * 2 + 1, state);
   }
}
