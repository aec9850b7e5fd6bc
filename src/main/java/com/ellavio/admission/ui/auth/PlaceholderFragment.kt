package com.ellavio.admission.ui.auth

/**
 * The auth graph's start destination: an empty screen shown until AuthActivity knows whether to
 * go on to profile selection or profile login.
 */
class PlaceholderFragment : Hilt_PlaceholderFragment()
