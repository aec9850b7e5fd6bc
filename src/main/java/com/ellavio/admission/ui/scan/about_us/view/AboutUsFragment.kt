package com.ellavio.admission.ui.scan.about_us.view

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ellavio.admission.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import androidx.lifecycle.asFlow
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.databinding.FragmentAboutUsNewBinding
import com.ellavio.admission.ui.scan.about_us.viewmodel.AboutUsViewModel
import unnamed.AboutUsClickListener
import java.util.Calendar

class AboutUsFragment : Hilt_AboutUsFragment(FragmentAboutUsNewBinding::inflate) {

    val viewModel by viewModels<AboutUsViewModel>()

    override fun collectFlow() {
        super.collectFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null profiles are dropped, so the collector only ever receives a loaded
                // ProfileEntity.
                viewModel.profile.asFlow().filterNotNull().collect(UpdateStatusCollector(this@AboutUsFragment))
            }
        }
    }

    override fun initializeViews() {
        binding.tvVersion.text = getAppVersionInfo()
        val calendar = Calendar.getInstance()
        val year: Int = calendar.get(Calendar.YEAR)
        binding.tvCopyright.text = getString(R.string.copy_right, year)

    }

    override fun setListeners() {

       // Each view gets the shared click handler with its own action index
       binding.tvPrivacyPolicy.setOnClickListener(AboutUsClickListener(this, 0))
       binding.tvTerms.setOnClickListener(AboutUsClickListener(this, 1))
       binding.tvThirdPartyNotices.setOnClickListener(AboutUsClickListener(this, 2))
       binding.tvUrl.setOnClickListener(AboutUsClickListener(this, 3))
       binding.btnUpdate.setOnClickListener(AboutUsClickListener(this, 4))

    }

    override fun getViewModel(): BaseViewModel {
       return viewModel
    }




    companion object{
      private val initialIndex = 0
    }

}
