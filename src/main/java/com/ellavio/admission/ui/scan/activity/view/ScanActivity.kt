/*
 * Hosts the scan screens: it wires the drawer menu and toolbar to a navigation controller,
 * collects the ViewModel's flows while started, and turns NFC intents into card lookups. An NFC
 * intent arrives in onNewIntent, which stores it in currentIntent and, when scan trace is on,
 * hands it to the ViewModel. readCard later reads the tag from that stored intent and tries each
 * configured DESFire or Classic reader setting. It forwards the first card number it reads to the
 * ViewModel, or falls back to the tag UID. onNewIntent must therefore run before readCard, and
 * onCreate must set navController before any navigation or menu callback fires.
 */
package com.ellavio.admission.ui.scan.activity.view

import android.content.DialogInterface
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.telvovex.cardreading.enums.MFClassicKeyType
import com.ralvelor.nfclib.CardType
import com.ralvelor.nfclib.KeyType
import com.ralvelor.nfclib.desfire.DESFireFile
import com.ralvelor.nfclib.desfire.IDESFireEV1
import com.ellavio.admission.R
import com.ellavio.admission.di.firebase.enums.ScanTraceMode
import com.ellavio.admission.networking.authenticator.LogoutManager
import com.ellavio.admission.networking.authenticator.LogoutReason
import com.ellavio.admission.ui.scan.activity.viewmodel.ScanViewModel
import com.ellavio.admission.ui.scan.manual.view.ManualScanFragment
import com.ellavio.admission.ui.scan.scan_ticket.view.ScanTicketFragment
import javax.inject.Inject
import com.ellavio.admission.di.firebase.manager.AnalyticsManager
import com.ellavio.admission.di.firebase.manager.PerformanceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.ellavio.admission.databinding.ActivityScanBinding
import com.ellavio.admission.ui.dialogs.AppDialogManager
import com.ellavio.admission.base.activity.BaseActivity
import unnamed.ByteUtils
import unnamed.CollectorAdapter
import com.ellavio.admission.databinding.FragmentManualScanBinding
import unnamed.HexUtils
import unnamed.NavigationHost
import com.ellavio.admission.di.cardreading_lib.manager.CardReadingLibManager
import androidx.core.view.insets.GradientProtection as ProtectionSpec
import unnamed.ScanActivityCallback
import unnamed.ScanActivityCollector
import unnamed.ScanActivityHandler
import unnamed.ScanActivityListener
import com.ellavio.admission.ui.scan.activity.view.ScanResultObserver as ScanEventCollector
import unnamed.SettingsAccessHelper

/**
 * Implements NavigationHost by exposing its ScanViewModel, and listens for dialog dismissals so
 * the ViewModel learns when a shown dialog goes away.
 */
class ScanActivity : Hilt_ScanActivity(ActivityScanBinding::inflate),
    NavigationHost, DialogInterface.OnDismissListener {

    @Inject
    lateinit var cardReadingLibManager: CardReadingLibManager

    /**
     * Built in onCreate from the five drawer destinations; onSupportNavigateUp reuses it, so it
     * must be set before the up button can be pressed.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * Holds the last intent passed to onNewIntent; readCard reads the NFC tag from it, and reading
     * it before any onNewIntent call throws UninitializedPropertyAccessException.
     */
    private lateinit var currentIntent: Intent

    @Inject
    lateinit var logoutManager: LogoutManager

    @Inject
    lateinit var appDialogManager: AppDialogManager

    @Inject
    lateinit var performanceManager: PerformanceManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Scoped to this activity by viewModels(), so the same instance outlives configuration changes
     * and is shared with whatever reads it through getNavigationHost.
     */
    val viewModel: ScanViewModel by viewModels()

    override fun getNavigationHost(): ScanViewModel {
        return viewModel
    }

    override fun onDismiss(dialog: DialogInterface) {
        viewModel.onDialogDismissed()
    }

    /**
     * Returns true only when the start drawer was open and a close was started, so a caller can
     * tell whether the event was used up by the drawer.
     */
    fun closeDrawerIfOpen(): Boolean {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers()
            return true
        }
        return false
    }

    /**
     * Reads the current value of the ViewModel's scanTraceEnabled state on each call rather than
     * caching it.
     */
    fun isScanTraceEnabled(): Boolean {
        return viewModel.scanTraceEnabled.value
    }

    /**
     * Stores every new intent, even one with no action, so readCard always sees the latest; only
     * intents with an action go on to NFC handling.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        currentIntent = intent
        if (intent.action == null) return

        // The museum-pass flag comes from the ScanTicketFragment currently attached to the nav
        // host; when that fragment is not shown, the flag is false.
        val ticketFragment = navHostFragment.childFragmentManager.fragments.find {
            it is ScanTicketFragment
        } as? ScanTicketFragment
        val isMuseumPass = ticketFragment?.isMuseumPass ?: false

        // NFC intents reach the ViewModel only while scan trace is enabled; otherwise the intent
        // is only remembered.
        if (isScanTraceEnabled()) {
            viewModel.handleNfcIntent(intent, cardReadingLibManager, isMuseumPass)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pads the drawer menu by the status bar insets on all four sides so its content is not
        // drawn under the system bar; the insets are returned unconsumed for other views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.navProfileMenu) { _, insets ->
            val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            binding.navProfileMenu.updatePadding(
                left = statusBar.left,
                top = statusBar.top,
                right = statusBar.right,
                bottom = statusBar.bottom
            )
            insets
        }

        binding.customNavigation.root.setProtections(
            listOf(ProtectionSpec(WindowInsetsCompat.Side.TOP, ContextCompat.getColor(this, R.color.gradient_end)))
        )

        // Must run before the first layout pass; it edits the layout params in place, which takes
        // effect because onCreate runs before the view is measured.
        grabScreenWidthAndSet()

        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostScanFragment) as NavHostFragment

        // navController must be assigned here, before the action bar setup, the drawer menu
        // binding and the destination listener below, all of which read it.
        navController = navHostFragment.navController

        setSupportActionBar(binding.appBarMain.tbAuth)

        // These destinations are treated as top level: the toolbar shows the drawer icon on them
        // instead of an up arrow.
        val topLevelDestinations = setOf(
            R.id.scanTicketFragment,
            R.id.visitorsFragment,
            R.id.settingsFragment,
            R.id.aboutUsFragment,
            R.id.helpFragment
        )
        appBarConfiguration = AppBarConfiguration(topLevelDestinations, binding.drawerLayout)

        setupActionBarWithNavController(navController, appBarConfiguration)

        binding.navProfileMenu.setupWithNavController(navController)

        // The flag is written before the dialog is shown, so the culture event notice appears at
        // most once while the stored flag persists, even if the dialog is dismissed without a
        // choice.
        lifecycleScope.launch {
            val isShown = prefs.readBooleanValue("pref_is_culture_event_info", false)
            if (!isShown) {
                prefs.writeBooleanValue("pref_is_culture_event_info", true)
                appDialogManager.show(
                    activity = this@ScanActivity,
                    title = getString(R.string.culture_event),
                    message = getString(R.string.label_culture_event_info),
                    iconRes = R.drawable.ic_info_icon,
                    owner = this@ScanActivity,
                    primaryText = getString(R.string.settings),
                    onPrimary = ScanActivityListener(this@ScanActivity, 1)
                )
            }
        }

        with(binding.customNavigation) {
            tbMenu.setNavigationOnClickListener {
                closeDrawerIfOpen()
            }

            tbMenu.setOnMenuItemClickListener(
                ScanActivityLogoutListener(this@ScanActivity)
            )

            // Every drawer button routes through navigateMenu, which closes the drawer and only
            // navigates after it has closed.
            btnScan.setOnClickListener { navigateMenu(R.id.scanTicketFragment) }
            btnVisitors.setOnClickListener { navigateMenu(R.id.visitorsFragment) }
            btnSettings.setOnClickListener { navigateMenu(R.id.settingsFragment) }
            btnAboutUs.setOnClickListener { navigateMenu(R.id.aboutUsFragment) }
            btnHelp.setOnClickListener { navigateMenu(R.id.helpFragment) }
        }

        navController.addOnDestinationChangedListener(ScanActivityCallback(this))

        // The back callback is tied to this activity's lifecycle, so it is removed automatically
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressed = ScanActivityHandler(this, 0))
    }

    /**
     * Tapping the destination already shown only closes the drawer. Any other destination
     * registers a one-shot drawer listener and then starts the close, so navigation runs once the
     * close animation ends.
     */
    fun navigateMenu(destinationId: Int) {
        val currentId = navController.currentDestination?.id
        if (currentId != destinationId) {
            // Navigate only once the drawer has finished closing
            binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
                override fun onDrawerClosed(drawerView: View) {
                    // Removing the listener first makes each registration navigate exactly once;
                    // without it, every later drawer close would repeat this navigation.
                    binding.drawerLayout.removeDrawerListener(this)
                    lifecycleScope.launch {
                        when (destinationId) {
                            R.id.scanTicketFragment -> {
                                // Pops back to the existing scan screen instead of pushing a new
                                // copy, keeping a single scan destination at the bottom of the
                                // stack.
                                navController.popBackStack(R.id.scanTicketFragment, false)
                            }
                            R.id.settingsFragment -> {
                                SettingsAccessHelper.open(
                                    this@ScanActivity,
                                    lifecycle,
                                    prefs,
                                    appTracingManager,
                                    ScanActivityHandler(this@ScanActivity, 1),
                                    ScanActivityListener(this@ScanActivity, 0)
                                )
                            }
                            // Help is opened with a fixed page address and title resource in its
                            // arguments. It pops up to the scan screen, so back from help returns
                            // there.
                            R.id.helpFragment -> {
                                val bundle = bundleOf(
                                    "url" to "https://help.example/mobile-apps/admission/en/what-s-new.html",
                                    "titleRes" to R.string.help
                                )
                                val options = navOptions { popUpTo(R.id.scanTicketFragment) }
                                navigateTo(destinationId, bundle, options)
                            }
                            else -> {
                                // Remaining destinations receive the activity's launch extras as
                                // arguments and also pop up to the scan screen, so drawer hops do
                                // not pile up on the back stack.
                                val extras = intent.extras
                                navigateTo(
                                    destinationId,
                                    extras,
                                    navOptions { popUpTo(R.id.scanTicketFragment) }
                                )
                            }
                        }
                    }
                }
            })
        }
        closeDrawerIfOpen()
    }

    /**
     * Resets every child of the menu container to the theme's selectable background, then marks
     * only the passed view as selected. The passed view is expected to be one of those children.
     */
    fun highlightMenuItem(selected: View) {
        val container = binding.customNavigation.llMenu
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            val outValue = TypedValue()
            theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            child.background = getDrawable(outValue.resourceId)
        }
        selected.background = getDrawable(R.drawable.ic_nav_selected)
    }

    fun logout() {
        lifecycleScope.launch {
            logoutManager.logout(LogoutReason.MANUAL)
        }
    }

    /**
     * Each flow is collected in its own coroutine so one suspended collector does not block the
     * others. repeatOnLifecycle cancels them all when the activity stops and restarts them on
     * start.
     */
    override fun collectFlow() {
        super.collectFlow()
        viewModel.toastErrorMessage.observe(this) { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.scanState.collect(
                        CollectorAdapter(ScanActivityCollector(this@ScanActivity, 0), 2)
                    )
                }
                launch {
                    viewModel.cardKeyEvents.collect(ExclusiveAccessCollector(this@ScanActivity))
                }
                launch {
                    viewModel.scanEvents.collect(ScanEventCollector(this@ScanActivity))
                }
                launch {
                    viewModel.activationEvents.collect(ScanActivityCollector(this@ScanActivity, 1))
                }
                launch {
                    // The clear request switches to the main thread before touching views. It does
                    // nothing when no ManualScanFragment is attached to the nav host.
                    viewModel.clearInputEvents.collect {
                        withContext(Dispatchers.Main) {
                            val manualScanFragment = navHostFragment.childFragmentManager.fragments.find {
                                it is ManualScanFragment
                            } as? ManualScanFragment
                            if (manualScanFragment != null) {
                                (manualScanFragment.binding as FragmentManualScanBinding)
                                    .etManualCardNum.text?.clear()
                            }
                        }
                    }
                }
                launch {
                    logoutManager.logoutEvents.collect(ScanActivityCollector(this@ScanActivity, 2))
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // At a top-level destination, navigateUp with this configuration opens the drawer;
        // otherwise it pops one destination, and the superclass handles the case where neither
        // applies.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    private fun grabScreenWidthAndSet(){
        // Makes the drawer as wide as the screen in pixels at creation time; the width is not
        // updated on later size changes.
        val layoutParams = binding.navProfileMenu.layoutParams as DrawerLayout.LayoutParams
        val displayMetrics = resources.displayMetrics
        layoutParams.width = displayMetrics.widthPixels
    }

    /**
     * The card type selects a reader family. Configs in that family are tried in order, and the
     * first one that reads without throwing supplies the number sent to the ViewModel. If every
     * attempt fails, or there are no settings, configs or matching type, the tag UID is sent
     * instead.
     */
    fun readCard(cardType: CardType) {
        // From API 33 the typed getParcelableExtra overload is used; older versions fall back to
        // the deprecated untyped one.
        val tag = if (Build.VERSION.SDK_INT >= 33) {
            currentIntent.getParcelableExtra(NfcAdapter.EXTRA_TAG, Tag::class.java)
        } else {
            @Suppress("DEPRECATION")
            currentIntent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)
        }
        var secondaryID: String? = null
        if (tag != null) {
            // The tag UID in hex serves as the secondary ID and as the fallback card number when
            // no config can be read.
            secondaryID = HexUtils.encode(tag.id)
        }
        var readingException = false
        val readerSettings = cardReadingLibManager.nfcConfig?.readerSettings
        val ticketFragment = navHostFragment.childFragmentManager.fragments.find {
            it is ScanTicketFragment
        } as? ScanTicketFragment
        val isMuseumPass = ticketFragment?.isMuseumPass ?: false

        if (readerSettings != null) {
            if (cardType == CardType.c || cardType == CardType.d) {
                val cards = readerSettings.desfireConfigs
                if (cards.isNotEmpty()) {
                    readingException = false
                    for (card in cards) {
                        try {
                            val reader = cardReadingLibManager.cardReaderState!!
                            // Maps by enum declaration position: ordinals 0, 1 and 2 give
                            // KeyType.a, b and c, and any later ordinal gives KeyType.d, so
                            // reordering the config enum changes which key type is used.
                            val keyType = when (card.encType.ordinal) {
                                0 -> KeyType.a
                                1 -> KeyType.b
                                2 -> KeyType.c
                                else -> KeyType.d
                            }
                            // Ordinal 0 reads in plain mode, 1 reads MACed, and every higher
                            // ordinal reads enciphered.
                            val communicationType = when (card.commType.ordinal) {
                                0 -> IDESFireEV1.CommunicationType.Plain
                                1 -> IDESFireEV1.CommunicationType.MACed
                                else -> IDESFireEV1.CommunicationType.Enciphered
                            }
                            // Every configured file type is read as a standard data file
                            val fileType = DESFireFile.FileType.DataStandard
                            val readerState = cardReadingLibManager.nfcConfig!!
                            // Any exception thrown here, including from the non-null assertions
                            // above, is caught below and the loop moves on to the next config.
                            val cardResult = reader.readDesfireDataData(
                                applicationContext,
                                card.appId,
                                card.readKeyNumber,
                                card.readKey,
                                keyType,
                                communicationType,
                                card.fileNumber,
                                fileType,
                                card.dataOffset,
                                card.dataLength,
                                card.retType,
                                readerState.cardReadKey
                            )
                            var serialNo: String? = null
                            // A decoded card number is preferred; only when it is empty are the
                            // raw card bytes hex-encoded and used instead.
                            if (!TextUtils.isEmpty(cardResult.cardNumber)) {
                                serialNo = cardResult.cardNumber
                            } else {
                                serialNo = ByteUtils.toHex(cardResult.cardData)
                            }
                            // Strips every character outside the 7-bit ASCII range, so a result
                            // such as "12é34" becomes "1234" before it is logged or looked up.
                            serialNo = Regex("[^\\u0000-\\u007F]+").replace(serialNo!!, "")
                            appTracingManager.addLog(12, "Custom Desfire Card Serial Number " + secondaryID)
                            appTracingManager.addLog(12, "Custom Desfire Card Number " + serialNo)
                            // With no tag in the intent, this config counts as a successful read
                            // but nothing is sent to the ViewModel.
                            if (secondaryID != null) {
                                viewModel.scanTraceMode = ScanTraceMode.NFC_CUSTOM
                                if (isMuseumPass) {
                                    viewModel.processSerial(serialNo)
                                } else {
                                    viewModel.getCard(
                                        serialNo,
                                        secondaryID
                                    )
                                }
                            }
                            readingException = false
                            // Stops at the first config that reads, so later configs are never
                            // tried once one works.
                            break
                        } catch (e: Exception) {
                            e.message
                            appTracingManager.addLog(12, "Exception thrown " + e.localizedMessage)
                            // Only the outcome of the last attempt matters; if the final config
                            // also throws, the flag stays true and the UID fallback below runs.
                            readingException = true
                        }
                    }
                } else {
                    // An empty DESFire config list goes straight to the UID fallback.
                    readingException = true
                }
            } else if (cardType == CardType.L || cardType == CardType.N || cardType == CardType.O0) {
                val cards = readerSettings.classicConfigs
                if (cards.isNotEmpty()) {
                    readingException = false
                    for (card in cards) {
                        try {
                            val reader = cardReadingLibManager.cardReaderState!!
                            val idSector = card.sector
                            val keyBSector = card.keyB
                            val keyTypeSector =
                                MFClassicKeyType.valueOf(card.keyType.label)
                            val btBlockSector = card.block
                            val keyASector = card.keyA
                            val dataBlockSector = card.dataOffset
                            val allowKeyBSector = card.dataLength
                            val protectionTypeSector = card.retType

                            val cardResult = reader.readClassicData(
                                idSector,
                                btBlockSector,
                                keyTypeSector,
                                keyASector,
                                keyBSector,
                                dataBlockSector,
                                allowKeyBSector,
                                protectionTypeSector
                            )
                            var serialNo: String? = null
                            if (!TextUtils.isEmpty(cardResult.cardNumber)) {
                                serialNo = cardResult.cardNumber
                            } else {
                                serialNo = ByteUtils.toHex(cardResult.cardData)
                            }
                            serialNo = Regex("[^\\u0000-\\u007F]+").replace(serialNo!!, "")
                            val serialBytes = cardResult.uid
                            if (serialBytes == null) {
                                // With no UID from the read, an empty secondary ID is sent and the
                                // UID taken from the intent is replaced.
                                secondaryID = ""
                            } else {
                                // Upper-case hex encoding of the serial number bytes
                                val bytes = serialBytes.copyOf()
                                val hexDigits = charArrayOf(
                                    '0', '1', '2', '3', '4', '5', '6', '7',
                                    '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
                                )
                                val hexChars = CharArray(bytes.size * 2)
                                for (index in bytes.indices) {
                                    val value = bytes[index].toInt()
                                    // Masking with 0xff before the shift keeps negative bytes in
                                    // range: byte -2 becomes 254, and 254 ushr 4 is 15, giving
                                    // 'F'. Its low nibble, -2 and 0xf, is 14, giving 'E', so the
                                    // pair is "FE".
                                    hexChars[index * 2] = hexDigits[(value and 0xff) ushr 4]
                                    hexChars[index * 2 + 1] = hexDigits[value and 0xf]
                                }
                                secondaryID = String(hexChars)
                            }
                            appTracingManager.addLog(12, "Custom Classic Card Serial Number " + secondaryID)
                            appTracingManager.addLog(12, "Custom Classic Card Number " + serialNo)
                            // Unlike the DESFire branch, a Classic read always reaches the
                            // ViewModel, with the UID hex or an empty secondary ID.
                            viewModel.scanTraceMode = ScanTraceMode.NFC_CUSTOM
                            if (isMuseumPass) {
                                viewModel.processSerial(serialNo)
                            } else {
                                viewModel.getCard(serialNo, secondaryID)
                            }
                            readingException = false
                            break
                        } catch (e: Exception) {
                            e.message
                            appTracingManager.addLog(12, "Exception thrown " + e.localizedMessage)
                            readingException = true
                        }
                    }
                } else {
                    readingException = true
                }
            } else {
                // Card types outside both reader families, and a missing reader configuration, go
                // straight to the UID fallback.
                readingException = true
            }
        } else {
            readingException = true
        }
        // The fallback sends the tag UID hex as both the card number and the secondary ID, or as
        // the serial when the museum-pass flag is set.
        if (readingException) {
            if (isMuseumPass) {
                viewModel.processSerial(secondaryID!!)
            } else {
                viewModel.getCard(secondaryID!!, secondaryID)
            }
        }
    }

    companion object {
        @JvmStatic
        fun highlightText(view: TextView, baseText: String, highlightWord: String, color: Int) {
            val uiString: Spannable = SpannableString(baseText)
            val startColorIndex = baseText.indexOf(highlightWord)
            val endColorIndex = startColorIndex + highlightWord.length

            // SPAN_INCLUSIVE_EXCLUSIVE extends the colour to text inserted at the span's start but
            // not to text inserted at its end.
            uiString.setSpan(
                ForegroundColorSpan(color),
                startColorIndex,
                endColorIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            view.text = uiString
        }
    }
}
