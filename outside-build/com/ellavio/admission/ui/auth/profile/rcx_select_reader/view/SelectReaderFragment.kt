/*
 * Shows the reader list from the navigation arguments as a searchable list with one reader marked
 * as chosen, using the same layout binding as the employee screen. initializeViews sets the search
 * hint and picks the chosen reader from the isSelected flags. It then builds a SelectionAdapter
 * and stores this fragment in a static adapter field, which onDestroyView clears.
 */
package com.ellavio.admission.ui.auth.profile.rcx_select_reader.view

import android.util.Log
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellavio.admission.databinding.ActivitySelectEmployeeBinding
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.ReaderNew
import com.ellavio.admission.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import decoration.ListItemDecoration
import search.SearchTextWatcher
import selection.SelectionAdapter
import selectreader.SelectReaderFragmentArgs

@AndroidEntryPoint
class SelectReaderFragment : BaseFragment<ActivitySelectEmployeeBinding>(ActivitySelectEmployeeBinding::inflate)
{

      private var selectedPosition: Int = 0
      lateinit var adapter: SelectionAdapter
      lateinit var selectedReaderId:String
      private lateinit var manager: LinearLayoutManager
      lateinit var readers: ArrayList<ReaderNew>



      private val args: SelectReaderFragmentArgs by navArgs()

    override fun initializeViews()
    {
        // hint text string resource
        binding.searchInput.setHint(2131952179)

          // At least one reader is required, since readers[0] throws on an empty list and gives
          // the default id.
          readers = args.readers.toCollection(ArrayList())
        selectedReaderId = readers[0].id

        binding.searchInput.addTextChangedListener(SearchTextWatcher(4, this))
        binding.recyclerView.setHasFixedSize(true)
        manager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = manager
          // Scans every reader, so the last one flagged sets both the position and the id. If none
          // is flagged, index 0 and the first id stay.
          for (i in readers.indices)
          {
              if(readers[i].isSelected)
              {
                  selectedPosition=i
                  selectedReaderId = readers[i].id
              }
          }

        // Receives the chosen index minus three, so index 1 gives -2.
        binding.recyclerView.c0(selectedPosition-3)

         adapter = SelectionAdapter(requireActivity() , readers,  selectedReaderId,2)

 binding.recyclerView.setAdapter(adapter)
         binding.recyclerView.g(ListItemDecoration(adapter))

          SelectionAdapter.selectReaderFragment = this
          Log.e("TAG", "initializeViews: "+readers?.size )


    }



    override fun onDestroyView() {
        // Clears the static reference only while it still points to this instance. A newer
        // fragment that has since registered itself keeps its own reference.
        if (SelectionAdapter.selectReaderFragment === this) {
            SelectionAdapter.selectReaderFragment = null
        }
        super.onDestroyView()
    }

}
