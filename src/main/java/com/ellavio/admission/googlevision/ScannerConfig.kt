/*
 * Mutable holder of scanner settings. By default keyboard wedge, web wedge and intent output are
 * off, the good-read signal is on without vibration, there is no tone, and label affixes are
 * empty.
 */
package com.ellavio.admission.googlevision

import com.datalogic.decode.configuration.ToneNotificationMode

 class ScannerConfig {

    var isKeyboardWedgeEnabled=false
    var isWebWedgeEnabled =false
    var  isIntentEnabled=false
    var isGoodReadEnabled=true
    var isGoodReadVibrateEnabled=false
    var toneNotificationMode=ToneNotificationMode.NONE
    var format_label_suffix=""
    var format_label_prefix=""
    var format_label_gs_substitution=""




    companion object{

     var isScannerAllowed=true

        /** Returns the default scanner configuration. */
        fun getAppOverrideConfiguration(): ScannerConfig {

            // Each call returns a new instance with default values.
            return ScannerConfig()
        }
    }


}
