/*
 * Shows a searchable list from which the user picks one item. Typed text goes to the
 * activity-scoped shared view model's search, and its item flow fills the list adapter. A tap
 * hands the choice back through that same shared view model and pops this screen. Title and hint
 * come from navigation arguments, and leaving the view clears the shared items and last query.
 */
package com.ellavio.admission.ui.auth.select_item.view

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ellavio.admission.R
import com.ellavio.admission.ui.auth.select_item.model.SelectItemModel
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.FragmentSelectItemBinding
import unnamed.SelectItemAdapter
import unnamed.SelectItemArgs
import unnamed.SelectItemDecoration
import unnamed.SelectItemSharedViewModel

class SelectItemFragment : BaseFragment<FragmentSelectItemBinding>(FragmentSelectItemBinding::inflate) {

    /**
     * Holds the navigation arguments, not a view model; setupViews reads the title and hint from
     * it.
     */
    private val viewModel by navArgs<SelectItemArgs>()
    private val sharedViewModel: SelectItemSharedViewModel by activityViewModels()

    /**
     * Nullable so onDestroyView can drop it; the flow collector reaches it through this field with
     * a safe call.
     */
    private var adapter: SelectItemAdapter? = null

    private fun setupAdapter(query: String?) {
        // The query is the saved last query, or null when nothing was saved.
        adapter = SelectItemAdapter(query, ::onItemSelected)
        binding.rvSelectItem.apply {
            setHasFixedSize(true)
            adapter = this@SelectItemFragment.adapter
            addItemDecoration(SelectItemDecoration(this@SelectItemFragment.adapter))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Repeats on the fragment's own lifecycle, not the view's
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection stops below STARTED and restarts on return, updating the adapter with
                // each emitted list.
                sharedViewModel.itemsFlow.collect { items ->
                    adapter?.setItems(items)
                }
            }
        }
    }

    /**
     * The choice travels through the activity-scoped shared view model, so the screen underneath
     * can read it after the pop.
     */
    private fun onItemSelected(model: SelectItemModel) {
        sharedViewModel.select(model)
        findNavController().popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The shared view model outlives this view, so its items and query are wiped here;
        // otherwise the next opening would start with stale results.
        adapter = null
        sharedViewModel.items.value = emptyList()
        sharedViewModel.lastQuery = null
    }

    override fun setupViews() {
        actionBar?.setWindowTitle(viewModel.title)

        binding.etSearch.apply {
            hint = viewModel.hint
            // Every text change, including the setText below, sends the trimmed text to search;
            // null text becomes an empty query.
            addTextChangedListener {
                sharedViewModel.search(it?.toString().orEmpty().trim())
            }
            // Captured when setupViews runs, so the callback restores the query saved from the
            // previous view.
            val lastQuery = sharedViewModel.lastQuery
            // The adapter is set up once the regular font has been loaded
            ResourcesCompat.getFont(
                requireContext(),
                R.font.font_regular,
                object : ResourcesCompat.FontCallback() {
                    override fun onFontRetrieved(typeface: Typeface) {
                        setupAdapter(lastQuery)

                        // Only a non-blank saved query is restored: a saved "ab" goes back into
                        // the field and is searched again.
                        if (!lastQuery.isNullOrBlank()) {
                            setText(lastQuery)

                            sharedViewModel.search(lastQuery)
                        }
                    }

                    override fun onFontRetrievalFailed(reason: Int) {
                    }
                },
                null
            )
        }
    }
}
