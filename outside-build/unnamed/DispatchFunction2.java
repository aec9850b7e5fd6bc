/*
 * The constructor stores a kind and one captured object, and apply switches on kind, casting both
 * captured and arg to the types that branch expects. The branches cover collection string
 * rendering, state copying, browser back navigation, zone and reader checks, membership selection
 * results, camera and scanner toggles, database capture, fragment results and menu visibility.
 * Pairing a kind with the wrong captured or argument type fails with ClassCastException at the
 * first cast.
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ellavio.admission.R;
import com.ellavio.admission.googlevision.ScanManager;
import com.ellavio.admission.googlevision.ScanMode;
import com.ellavio.admission.ui.auth.profile.enviso_zone_reader_selection.EnvisoZoneReaderSelectionFragment;
import com.ellavio.admission.ui.auth.profile.rcx_scan.view.RcxConfigScanFragment;
import com.ellavio.admission.ui.auth.select_item.model.SelectItemModel;
import com.ellavio.admission.ui.auth.select_item.view.SelectItemFragment;
import com.ellavio.admission.ui.scan.browser.view.BrowserFragment;
import com.ellavio.admission.ui.scan.multiple_membership.view.MultipleMembershipFragment;
import com.ellavio.admission.ui.scan.multiple_membership.viewmodel.MultipleMembershipViewModel;

import java.util.ArrayList;

/** Groups several single-argument callbacks; {@code kind} selects the one that runs. */
public final class DispatchFunction2 implements Callback {
   /**
    * Selects the apply branch; values outside 0 to 14 fall to the default Receiver branch.
    */
   public final int kind;
   /**
    * The single object each branch closes over; its required type depends on kind.
    */
   public final Object captured;

   public DispatchFunction2(kotlinx.coroutines.sync.a mutex, Owner owner) {
      // Fixes kind at 8, so apply calls e(null) on this mutex.
      this.kind = 8;
      this.captured = mutex;
   }

   public DispatchFunction2(int kind, Object captured) {
      this.kind = kind;
      this.captured = captured;
   }

   @Override
   public final Object apply(Object arg) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object captured = this.captured;
      switch (kind) {
         case 0:
            // Compares by identity, so only the captured collection itself becomes the marker; a
            // null arg becomes "null" through String.valueOf.
            return arg == (ReadOnlyCollection) captured ? "(this Collection)" : String.valueOf(arg);
         case 1: {
            SourceState source = (SourceState) captured;
            TargetState target = (TargetState) arg;
            // Copies both fields from the captured source into the target passed as arg.
            target.first = source.first;
            target.second = source.second;
            return unit;
         }
         case 2: {
            BrowserFragment fragment = (BrowserFragment) captured;
            FragmentOperation operation = (FragmentOperation) arg;
            WebView webView = fragment.webView;
            // Web history comes first: back only navigates the web view while it can go back.
            // Otherwise the operation is marked not to pop, its listener runs, and a BackAction is
            // posted to the root view.
            if (webView != null && webView.canGoBack()) {
               WebView current = fragment.webView;
               if (current != null) {
                  current.goBack();
               }
            } else {
               operation.isPop = false;
               Function0 listener = operation.listener;
               if (listener != null) {
                  listener.invoke();
               }

               View rootView = fragment.rootView;
               if (rootView != null) {
                  rootView.post(new BackAction(fragment, 1));
               }
            }

            return unit;
         }
         case 3: {
            EnvisoZoneReaderSelectionFragment fragment = (EnvisoZoneReaderSelectionFragment) captured;
            ScreenBinding binding = fragment.binding;
            // Resets the status text first, then checks the zone before the reader, so with
            // neither chosen only the empty-zone message appears. With both chosen, the view model
            // runs an ActionRunnable.
            UiUtils.setDisplay(((ZoneReaderSelectionBinding) binding).statusText, null, 1);
            if (fragment.getViewModel().zoneState.source.getValue() == null) {
               ScreenBinding current = fragment.binding;
               AppCompatTextView statusText = ((ZoneReaderSelectionBinding) current).statusText;
               String message = fragment.getString(R.string.empty_zone);
               UiUtils.setDisplay(statusText, message, 2);
            } else if (fragment.getViewModel().readerState.source.getValue() == null) {
               ScreenBinding current = fragment.binding;
               AppCompatTextView statusText = ((ZoneReaderSelectionBinding) current).statusText;
               String message = fragment.getString(R.string.select_reader);
               UiUtils.setDisplay(statusText, message, 2);
            } else {
               fragment.getViewModel().runWhenReady(new ActionRunnable(24, fragment));
            }

            return unit;
         }
         case 4: {
            ViewHandler handler = (ViewHandler) captured;
            View view = (View) arg;
            handler.handle(view);
            return unit;
         }
         case 5: {
            ItemSource source = (ItemSource) captured;
            Item item = (Item) arg;
            // Only builds the task; running it is left to the caller.
            return new ItemSourceTask(1, source, item);
         }
         case 6:
            return ((Converter) captured).convert((Integer) arg);
         case 7: {
            MultipleMembershipFragment fragment = (MultipleMembershipFragment) captured;
            UiUtils.hideKeyboard(fragment);
            MultipleMembershipViewModel viewModel = fragment.getViewModel();
            Iterable memberships = viewModel.memberships;
            ArrayList<MembershipItem> selected = new ArrayList<>();
            // Keeps the order of memberships while filtering by selectedIds. A selected id missing
            // from selectedCounts counts as 1: ids 3 and 7 with counts {7: 2} give [(3, 1), (7,
            // 2)].
            for (Object element : memberships) {
               MembershipItem item = (MembershipItem) element;
               if (viewModel.selectedIds.contains(item.id)) {
                  selected.add(item);
               }
            }

            ArrayList<SelectionCount> counts = new ArrayList<>(CollectionUtils.sizeOrDefault(selected, 10));
            for (MembershipItem item : selected) {
               int id = item.id;
               Integer count = (Integer) viewModel.selectedCounts.get(Integer.valueOf(id));
               counts.add(new SelectionCount(id, count != null ? count.intValue() : 1));
            }

            // Nothing is emitted when no membership is selected.
            if (!counts.isEmpty()) {
               viewModel.emitResult(new MembershipSelectionResult(counts));
            }

            return unit;
         }
         case 8:
            ((kotlinx.coroutines.sync.a) captured).e(null);
            return unit;
         case 9: {
            RcxConfigScanFragment fragment = (RcxConfigScanFragment) captured;
            // Unboxing means a null arg throws NullPointerException.
            boolean visible = (Boolean) arg;
            // Showing the panel calls stopCameraIfResumed(false) and makes the container VISIBLE;
            // hiding it passes true and sets the container GONE.
            if (visible) {
               fragment.getViewModel().stopCameraIfResumed(false);
               ScreenBinding binding = fragment.binding;
               ((LinearLayoutCompat) ((RcxConfigScanBinding) binding).panel.container).setVisibility(0);
            } else {
               fragment.getViewModel().stopCameraIfResumed(true);
               ScreenBinding binding = fragment.binding;
               ((LinearLayoutCompat) ((RcxConfigScanBinding) binding).panel.container).setVisibility(8);
            }

            return unit;
         }
         case 10: {
            DatabaseHolder holder = (DatabaseHolder) captured;
            SupportSQLiteDatabase database = (SupportSQLiteDatabase) arg;
            holder.database = database;
            return unit;
         }
         case 11: {
            ScanManager manager = (ScanManager) captured;
            Integer state = (Integer) arg;
            // Ignored outside CAMERA mode. Only a state of exactly 1 marks the scan active; null
            // or any other value pauses the listener.
            if (manager.scanMode == ScanMode.CAMERA) {
               boolean active = state != null && state.intValue() == 1;
               manager.scanActive = active;
               ScannerCallback callback = manager.scanStateListener;
               if (callback != null) {
                  callback.setScannerPaused(!active);
               }
            }

            return unit;
         }
         case 12: {
            SelectItemFragment fragment = (SelectItemFragment) captured;
            SelectItemModel model = (SelectItemModel) arg;
            // Publishes the chosen model as "extra_select_item" under the request key from the
            // screen's arguments, then pops this screen off the back stack.
            String requestKey = ((SelectItemArgs) fragment.viewModel.getValue()).requestKey;
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_select_item", model);
            FragmentResults.setResult(fragment, requestKey, bundle);
            fragment.popBackStack();
            return unit;
         }
         case 13:
            // Ignores arg and returns whatever the captured Function0 yields.
            return ((Function0) captured).invoke();
         case 14: {
            Menu menu = (Menu) captured;
            Boolean visible = (Boolean) arg;
            MenuItem item = menu.findItem(R.id.encode_url);
            // setVisible takes a primitive, so a null Boolean throws on unboxing.
            item.setVisible(visible);
            return unit;
         }
         default:
            ((Receiver) captured).receive(arg);
            return unit;
      }
   }
}
