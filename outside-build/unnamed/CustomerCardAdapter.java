/*
 * Adapts a list of PersonCardNew entries into customer cards, each showing a display name and a
 * peripheral code with card number. c reports the item count. o inflates item_customer and wraps
 * its card and two text views in a CardItemBinding held by a CustomerViewHolder. m fills that
 * binding for one position and records the computed name in labels at the same index.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.ellavio.admission.R;
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response.NameNew;
import com.ellavio.admission.ui.scan.manual.view.ManualScanFragment;
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.CardNew;
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.GuestDetailsNew;
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.PeripheralNew;
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.PersonCardNew;
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.PersonNew;

import java.util.ArrayList;
import java.util.List;

public final class CustomerCardAdapter extends cu2 {
    /**
     * Entries shown, one card per index; starts empty, and its size is the item count.
     */
    public final ArrayList<PersonCardNew> items;
    /**
     * Display names built by m, kept at the same index as items.
     */
    public final ArrayList<String> labels;
    public final ManualScanFragment fragment;

    public CustomerCardAdapter(ManualScanFragment fragment) {
        this.fragment = fragment;
        this.items = new ArrayList<>();
        this.labels = new ArrayList<>();
    }

    @Override
    public final int c() {
        return this.items.size();
    }

    @Override
    public final yu2 o(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_customer, viewGroup, false);

        // i2 tracks the required view being checked, so the report below names the first one not
        // found.
        int i2 = R.id.itemHolder;
        if (((RelativeLayout) rp4.b(inflate, R.id.itemHolder)) != null) {
            i2 = R.id.layCustInfo;
            if (((LinearLayout) rp4.b(inflate, R.id.layCustInfo)) != null) {
                i2 = R.id.tvCardNumber;
                AppCompatTextView appCompatTextView = (AppCompatTextView) rp4.b(inflate, R.id.tvCardNumber);
                if (appCompatTextView != null) {
                    i2 = R.id.tvName;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) rp4.b(inflate, R.id.tvName);
                    if (appCompatTextView2 != null) {
                        // The inflated root is cast to CardView and serves as both the binding
                        // root and the holder's view.
                        CardView cardView = (CardView) inflate;
                        CardItemBinding itemBinding = new CardItemBinding(cardView, appCompatTextView, appCompatTextView2, 1);
                        CustomerViewHolder holder = new CustomerViewHolder(cardView);
                        holder.binding = itemBinding;
                        return holder;
                    }
                }
            }
        }
        // Reached only when a lookup returns null; no holder is created in that case.
        ErrorReporter3.v("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        return null;
    }

    /**
     * The holder is cast without a check, so it must be a CustomerViewHolder.
     */
    @Override
    public final void m(yu2 viewHolder, int i) {
        CardItemBinding binding = ((CustomerViewHolder) viewHolder).binding;
        ArrayList<PersonCardNew> items = this.items;
        PersonCardNew customer = items.get(i);
        StringBuilder nameString = new StringBuilder();
        List<GuestDetailsNew> guestList;
        // A card's guest list takes priority; a missing card counts as having no guests.
        if (customer.card != null) {
            guestList = customer.card.guests;
        } else {
            guestList = null;
        }
        if (guestList != null && !guestList.isEmpty()) {
            // Only the first guest is used. For example, firstName "Ana" with name "Lee" gives
            // "Ana Lee", and an empty firstName gives "Lee" with no leading space.
            GuestDetailsNew guest = guestList.get(0);
            String guestString = guest.firstName;
            String str = guest.name;
            if (!TextUtils.isEmpty(guestString)) {
                nameString.append(guest.firstName);
            }
            if (!TextUtils.isEmpty(str)) {
                if (nameString.length() > 0) {
                    nameString.append(" ");
                }
                nameString.append(str);
            }
        } else {
            // With no guests, the person's first and last name are joined the same way; a missing
            // person or name leaves the text empty.
            PersonNew person = customer.person;
            NameNew personName;
            if (person != null) {
                personName = person.name;
            } else {
                personName = null;
            }
            if (!TextUtils.isEmpty(personName != null ? personName.firstName : null)) {
                nameString.append(personName != null ? personName.firstName : null);
            }
            if (!TextUtils.isEmpty(personName != null ? personName.lastName : null)) {
                if (nameString.length() > 0) {
                    nameString.append(" ");
                }
                nameString.append(personName != null ? personName.lastName : null);
            }
        }
        // The name is shown, stored in labels, and the card's click listener gets this position
        // and adapter.
        String name = nameString.toString();
        ((CardView) binding.root).setOnClickListener(new AdapterClickListener(i, 0, this));
        // Rebinding a position overwrites its stored label; otherwise the name is inserted at
        // index i.
        if (i < labels.size()) {
            labels.set(i, name);
        } else {
            labels.add(i, name);
        }
        ((AppCompatTextView) binding.primaryView).setText(name);
        TextView cardNumberView = (AppCompatTextView) binding.secondaryView;
        CardNew card = items.get(i).card;
        PeripheralNew peripheral;
        String code;
        if (card != null && (peripheral = card.peripheral) != null) {
            code = peripheral.code;
        } else {
            code = null;
        }
        CardNew currentCard = items.get(i).card;
        // Concatenation prints null as "null": code "A1" with card number "42" shows "A1 : 42",
        // and no peripheral shows "null : 42".
        cardNumberView.setText(code + " : " + (currentCard != null ? currentCard.cardNum : null));
    }
}
