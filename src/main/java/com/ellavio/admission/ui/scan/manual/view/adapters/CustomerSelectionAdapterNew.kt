/*
 * Shows person cards in a RecyclerView, each row with a display name and a "peripheral code : card
 * number" label, and reports a tapped row to the listener. updateCustomers swaps the backing list
 * and animates the change with a DiffUtil result. Binding and click handling both derive the name
 * through getNameFromCard, which prefers the card's first guest over the person record.
 */
package com.ellavio.admission.ui.scan.manual.view.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ellavio.admission.databinding.ItemCustomerBinding
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response.NameNew
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.PersonCardNew
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.PersonNew

class CustomerSelectionAdapterNew(
    private val listener: CustomerSelectionListener
) : RecyclerView.Adapter<CustomerSelectionAdapterNew.ViewHolder>() {

    /**
     * Backs the item count, binding and click handling, and is replaced only by updateCustomers.
     */
    private val cards = mutableListOf<PersonCardNew>()
    private val personNameList = arrayListOf<String>()


    class ViewHolder(var binding: ItemCustomerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCustomerBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val personName = getNameFromCard(cards[position])
        holder.apply{
            this.binding.root.setOnClickListener {
                // The position is read at click time rather than captured at bind time, so a row
                // shifted by a later diff reports its current card, and stale positions are
                // ignored.
                val pos = adapterPosition
                if (pos == RecyclerView.NO_POSITION || pos >= cards.size) return@setOnClickListener
                // Cards whose peripheral code is "KLANT-MF" get "MF" prefixed to the reported card
                // number, e.g. cardNum "1234" is reported as "MF1234"; all other cards report
                // cardNum unchanged.
                if(cards[pos].card?.peripheral?.code == "KLANT-MF")
                listener.onCustomerSelected(
                    getNameFromCard(cards[pos]),
                    cards[pos].personId,
                    "MF"+cards[pos].card?.cardNum,
                    cards[pos].card?.id)
                else
                    listener.onCustomerSelected(
                        getNameFromCard(cards[pos]),
                        cards[pos].personId,
                        cards[pos].card?.cardNum,
                        cards[pos].card?.id)

            }

            // Keep the name stored at the row's index, so rebinding does not shift the entries
            while (personNameList.size <= position) personNameList.add("")
            personNameList[position] = personName
            binding.tvName.setText(personName)
            binding.tvCardNumber.setText(cards[position].card?.peripheral?.code+" : "+cards[position].card?.cardNum)
        }
    }

    /**
     * Only guests[0] is used when the card has guests; otherwise person.name supplies first and
     * last name. A single space is added only when both parts are non-empty, so firstName "Ann"
     * with an empty surname gives "Ann", and no usable parts give "".
     */
    private fun getNameFromCard(personCard: PersonCardNew): String {
        val sb = StringBuilder()

        val guests = personCard.card?.guests
        if (!guests.isNullOrEmpty()) {
            val gdn = guests[0]
            if (!TextUtils.isEmpty(gdn.firstName)) {
                sb.append(gdn.firstName)
            }
            if (!TextUtils.isEmpty(gdn.name)) {
                if (sb.isNotEmpty()) {
                    sb.append(" ")
                }
                sb.append(gdn.name)
            }
        } else {
            val person: PersonNew? = personCard.person
            val name: NameNew? = person?.name

            if (!TextUtils.isEmpty(name?.firstName)) {
                sb.append(name?.firstName)
            }
            if (!TextUtils.isEmpty(name?.lastName)) {
                if (sb.isNotEmpty()) {
                    sb.append(" ")
                }
                sb.append(name?.lastName)
            }
        }

        return sb.toString()
    }

    override fun getItemCount(): Int = cards.size

    /**
     * The diff must be calculated before cards is cleared, because the callback reads the old
     * list. It is dispatched after the new list is stored, so the adapter already reports the new
     * size. Rows match by id, and contents compare with equals.
     */
    fun updateCustomers(customers: MutableList<PersonCardNew>) {
        val diffCallback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = cards.size
            override fun getNewListSize(): Int = customers.size

            override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
                return cards[oldPos].id == customers[newPos].id
            }

            override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
                return cards[oldPos] == customers[newPos]
            }
        }

        val diffResult = DiffUtil.calculateDiff(diffCallback)
        cards.clear()
        cards.addAll(customers)
        diffResult.dispatchUpdatesTo(this)
    }

    // Listener for row click
    interface CustomerSelectionListener {
        /**
         * Receives the display name, personId, the card number (possibly "MF"-prefixed) and the
         * card id.
         */
        fun onCustomerSelected(response: String?,customerId: String?,cardNumber: String?,customerCardId: String?)
    }
}
