package com.ellavio.admission.ui.scan.museum_pass.view

import com.ellavio.admission.ui.scan.activity.viewmodel.ScanViewModel

/** The museum pass entry screen is open: as on the manual scan screen, a tapped card is read. */
var ScanViewModel.activated: Boolean
    get() = nfcEnabled
    set(value) { nfcEnabled = value }
