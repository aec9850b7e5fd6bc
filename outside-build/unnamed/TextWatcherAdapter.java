/*
 * Routes text-change callbacks to one of four targets chosen by kind. The quantity stepper parses
 * and clamps its text. The search view refreshes its buttons and notifies its query listener. The
 * item screen filters its adapter. The profile screen pushes the query into its view model's
 * state. Only kind 0 reacts in afterTextChanged, only kinds other than 0 react in onTextChanged,
 * and beforeTextChanged does nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

import com.ellavio.admission.custom.QuantityStepperView;
import com.ellavio.admission.ui.auth.select_item.view.SelectItemFragment;
import com.ellavio.admission.ui.auth.select_profile.view.SelectProfileFragment;
import com.ellavio.admission.ui.auth.select_profile.viewmodel.SelectProfileViewModel;

public final class TextWatcherAdapter implements TextWatcher {
    // 0: quantity stepper, 1: search view, 2: item filter, otherwise: profile filter
    public final int kind;
    public final Object target;

    public TextWatcherAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private final void afterSearchTextChanged(Editable editable) {
    }

    private final void afterItemFilterTextChanged(Editable editable) {
    }

    private final void afterProfileFilterTextChanged(Editable editable) {
    }

    private final void beforeQuantityTextChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeSearchTextChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeItemFilterTextChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeProfileFilterTextChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onQuantityTextChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int clamped;
        int clampedToMax;
        switch (this.kind) {
            case 0:
                QuantityStepperView quantityStepperView = (QuantityStepperView) this.target;
                // A null editable is treated as empty text, which parses to no number and becomes
                // quantity 0.
                String text = editable != null ? editable.toString() : null;
                if (text == null) {
                    text = "";
                }
                // Returns early while the view's updatingText flag is set, so that edit is
                // ignored.
                if (quantityStepperView.updatingText) {
                    return;
                }
                Integer parsed = NumberParser.toIntOrNull(text);
                // Empty or unparsable text yields 0, which the clamping below raises to 1.
                int quantity = parsed != null ? parsed.intValue() : 0;
                int i = quantityStepperView.maxQuantity;
                // Above the maximum, the maximum itself is applied and true is passed to
                // setQuantity, e.g. max 10 with typed 25 sets 10.
                if (quantity > i) {
                    clampedToMax = RangeUtils.coerceIn(i, 1, i);
                    quantityStepperView.setQuantity(clampedToMax, true);
                    // The listener receives the value that was actually applied, not the typed
                    // one.
                    Callback callback = quantityStepperView.onQuantityChange;
                    if (callback != null) {
                        callback.invoke(clampedToMax);
                        return;
                    }
                    return;
                }
                // Inside the range the typed value is kept, and below 1 it becomes 1, e.g. text 0
                // with max 10 sets 1, passing false.
                clamped = RangeUtils.coerceIn(quantity, 1, i);
                quantityStepperView.setQuantity(clamped, false);
                Callback callback2 = quantityStepperView.onQuantityChange;
                if (callback2 != null) {
                    callback2.invoke(clamped);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                SearchView searchView = (SearchView) this.target;
                // Stores the current query in U0 and records whether it is empty; the assignment
                // inside the call runs before the emptiness test.
                boolean isEmpty = TextUtils.isEmpty(searchView.U0 = searchView.s.getText());
                searchView.v(!isEmpty);
                int visibility = 8;
                // Visibility stays 8 (GONE) unless S0 holds, L0 does not, and the field is empty;
                // in that case z is hidden and B is shown (0 is VISIBLE).
                if (searchView.S0 && !searchView.L0 && isEmpty) {
                    searchView.z.setVisibility(8);
                    visibility = 0;
                }
                searchView.B.setVisibility(visibility);
                searchView.r();
                searchView.u();
                // H0 is told only when the text differs from T0, the last text seen, which is
                // updated just after. Repeating the same text is therefore not reported twice.
                if (searchView.H0 != null && !TextUtils.equals(charSequence, searchView.T0)) {
                    searchView.H0.f(charSequence.toString());
                }
                searchView.T0 = charSequence.toString();
                return;
            case 2:
                // If the fragment has no adapter yet, filtering is skipped for this change.
                SelectItemAdapter selectItemAdapter = ((SelectItemFragment) this.target).adapter;
                if (selectItemAdapter != null) {
                    // A new ItemFilter is built for every change and filters the adapter with the
                    // typed text.
                    new ItemFilter(selectItemAdapter).filter(charSequence);
                    return;
                }
                return;
            default:
                SelectProfileFragment selectProfileFragment = (SelectProfileFragment) this.target;
                int defaultState = SelectProfileFragment.DEFAULT_STATE;
                SelectProfileViewModel viewModel = selectProfileFragment.getViewModel();
                // Null text becomes an empty string, so the view model gets an empty query instead
                // of null.
                String obj = charSequence != null ? charSequence.toString() : null;
                if (obj == null) {
                    obj = "";
                }
                kotlinx.coroutines.flow.l queryFlow = viewModel.queryState;
                queryFlow.getClass();
                // Writes the new query into the view model's queryState flow.
                queryFlow.n(null, obj);
                return;
        }
    }
}
