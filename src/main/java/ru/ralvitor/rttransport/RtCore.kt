/*
 * Implements the transport singleton that starts and stops per-interface token reader managers and
 * NFC foreground dispatch. doInitialize builds a USB, Bluetooth, NFC or SPI manager for each
 * enabled interface whose system service exists, and all of them report readers to one aggregate
 * PC/SC reader manager that public observers subscribe to through wrapped listeners. Two modes
 * exclude each other: manual calls to initialize, finalize and the NFC methods, or
 * attachToLifecycle, which registers a process lifecycle observer and optionally NFC activity
 * callbacks that receive this instance. The public methods check lifecycleAutoApiData to refuse
 * calls that belong to the other mode, and close tears everything down and drops the singleton.
 */
package ru.ralvitor.rttransport

import android.app.Activity
import android.app.ActivityOptions
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.tech.IsoDep
import android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE
import android.os.PatternMatcher

import androidx.lifecycle.ProcessLifecycleOwner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

import ru.ralvitor.rtcore.RtMaintenance
import ru.ralvitor.rtcore.bluetooth.BtPcscReaderManager
import ru.ralvitor.rtcore.bluetooth.device.BtBondedDeviceManager
import ru.ralvitor.rtcore.bluetooth.device.bluetoothManager
import ru.ralvitor.rtcore.network.NetworkServer
import ru.ralvitor.rtcore.network.api.Parameters
import ru.ralvitor.rtcore.nfc.NfcPcscReaderManager
import ru.ralvitor.rtcore.nfc.getNfcAdapter
import ru.ralvitor.rtcore.reader.AllPcscReaderManager.Listener
import ru.ralvitor.rtcore.reader.AllPcscReaderManagerImpl
import ru.ralvitor.rtcore.spi.SpiPcscReaderManager
import ru.ralvitor.rtcore.spi.device.SpiDeviceManager
import ru.ralvitor.rtcore.spi.device.SpiDeviceManagerImpl
import ru.ralvitor.rtcore.spi.device.getSpiManager
import ru.ralvitor.rtcore.usb.UsbDeviceManager
import ru.ralvitor.rtcore.usb.UsbDeviceManagerImpl
import ru.ralvitor.rtcore.usb.ccid.CcidPcscReaderManager
import ru.ralvitor.rtcore.usb.usbManager
import ru.ralvitor.rtcore.utils.ContextCloseable
import ru.ralvitor.rttransport.RtTransport.PcscReader
import ru.ralvitor.rttransport.RtTransport.PcscReaderObserver
import ru.ralvitor.shared.utility.LazyString
import ru.ralvitor.shared.utility.Logger
import ru.ralvitor.shared.utility.isAndroidAtLeast

/**
 * On Android 12 or newer, PendingIntent mutability must be specified explicitly, so a mutable one is created.
 */
private val PENDING_INTENT_FLAGS =
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
        PendingIntent.FLAG_MUTABLE
    } else {
        // Below Android 12 no mutability flag is needed, because pending intents are mutable by
        // default there.
        0
    }

/**
 * Matches NDEF_DISCOVERED intents for NFC external-type records whose path starts with the given
 * service type, so tags carrying that record are routed to the foreground activity.
 */
private val NFC_FOREGROUND_DISPATCH_FILTERS = arrayOf(
    IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED).apply {
        addDataScheme("vnd.android.nfc")
        addDataAuthority("ext", null)
        addDataPath("/ralvitor.ru:service", PatternMatcher.PATTERN_PREFIX)
    }
)

/**
 * A single tech list holding only IsoDep, so any tag that supports IsoDep matches foreground
 * dispatch.
 */
private val NFC_TECH_LISTS = arrayOf(arrayOf(IsoDep::class.java.name))

/**
 * Runs block only for interfaces enabled in the parameters; being inline, the block can assign
 * this class's manager fields and use a non-local return.
 */
private inline fun InitParameters.withInterfaceEnabled(
    tokenInterface: TokenInterface,
    block: () -> Unit
) {
    if (isTokenInterfaceEnabled(tokenInterface)) {
        block()
    }
}

/**
 * The constructor is private; the only way to get an instance is the companion's instance
 * property.
 */
class RtCore private constructor() : AbstractRtTransport(), ContextCloseable {
    /**
     * Maps each public observer to the Listener wrapper registered with the aggregate manager, so
     * removal can unregister that same wrapper object.
     */
    private val pcscReaderObservers = mutableMapOf<PcscReaderObserver, Listener>()
    /**
     * Nullable only so close can drop it; the getter's !! throws once close has run, so every use
     * must happen before that.
     */
    private var _allPcscReaderManager: AllPcscReaderManagerImpl? = AllPcscReaderManagerImpl()
    internal val allPcscReaderManager: AllPcscReaderManagerImpl get() = _allPcscReaderManager!!
    /**
     * Built at construction over the aggregate manager, so maintenance sees readers from every
     * interface; it is closed in close, not in doFinalize.
     */
    val maintenance = RtMaintenance(NetworkServer(Parameters(allPcscReaderManager)))

    /**
     * Set by doInitialize and cleared by doFinalize; null means not initialized, interface
     * disabled, or the system service was unavailable.
     */
    internal var spiDeviceManager: SpiDeviceManager? = null
    internal var usbDeviceManager: UsbDeviceManager? = null
    internal var btBondedDeviceManager: BtBondedDeviceManager? = null
    internal var nfcReaderManager: NfcPcscReaderManager? = null
    /**
     * Created at initialization and handed to the managers, so cancelling it in doFinalize stops
     * the coroutines they launch on it.
     */
    internal var mainScope: CoroutineScope? = null

    /**
     * Guards the do* methods: set only after doInitialize fully succeeds and reset by doFinalize.
     */
    private var isRalvitorInitialized: Boolean = false
    /**
     * Keeps enable and disable from repeating; doFinalize clears it without calling
     * disableForegroundDispatch.
     */
    private var isNfcForegroundDispatchEnabled: Boolean = false
    /**
     * Non-null from attachToLifecycle until detachFromLifecycle; while set, manual initialize and
     * finalize are refused, and manual NFC calls are refused if it holds NFC callbacks.
     */
    private var lifecycleAutoApiData: LifecycleAutoApiData? = null

    override val nfcTagTechLists get() = NFC_TECH_LISTS
    override val nfcIntentFilters get() = NFC_FOREGROUND_DISPATCH_FILTERS

    /**
     * Wraps the observer so the aggregate's reader names arrive as PcscReader objects. putIfAbsent
     * returns null only for a new observer, and then the result is whatever addListener returns;
     * adding the same observer again returns false and registers no second listener.
     */
    @Synchronized
    override fun addPcscReaderObserver(observer: PcscReaderObserver): Boolean {
        val listener = object : Listener {
            override fun onReaderAdded(readerName: String) {
                observer.onReaderAdded(PcscReader(readerName))
            }

            override fun onReaderRemoved(readerName: String) {
                observer.onReaderRemoved(PcscReader(readerName))
            }
        }

        return when (pcscReaderObservers.putIfAbsent(observer, listener)) {
            null -> allPcscReaderManager.addListener(listener)
            else -> false
        }
    }

    /**
     * Only the first call succeeds; later calls log and return false until detachFromLifecycle
     * clears the stored data.
     */
    override fun attachToLifecycle(
        application: Application,
        useAutoNfcHandling: Boolean,
        initParameters: InitParameters
    ): Boolean {
        synchronized(this) {
            if (lifecycleAutoApiData != null) {
                Logger.e(
                    RtCore::class.qualifiedName,
                    LazyString { "attachToLifecycle has already been called for $application" }
                )
                return false
            }

            Logger.d(RtCore::class.qualifiedName, LazyString { "Attaching RtTransport to a process lifecycle" })
            val processLifecycleObserver = RtTransportProcessLifecycleObserver(
                application,
                rtTransport = this,
                initParameters
            )
            ProcessLifecycleOwner.get().lifecycle.addObserver(processLifecycleObserver)

            // NFC callbacks are created only when auto handling is requested, NFC is enabled in
            // the parameters and the device has an adapter; otherwise nfcLifecycleCallbacks stays
            // null and the manual NFC methods remain usable even in auto mode.
            val nfcLifecycleCallbacks =
                if (useAutoNfcHandling && initParameters.isTokenInterfaceEnabled(TokenInterface.NFC) &&
                    application.getNfcAdapter() != null
                ) {
                    Logger.d(
                        RtCore::class.qualifiedName,
                        LazyString { "Registering RtTransport NFC activity lifecycle callbacks" }
                    )
                    RtTransportNfcLifecycleCallbacks(application, rtTransport = this)
                } else {
                    null
                }
            if (nfcLifecycleCallbacks != null) {
                application.registerActivityLifecycleCallbacks(nfcLifecycleCallbacks)
            }

            // Stored last, after both registrations, so its presence means both are in place; from
            // here on manual initialize and finalize are refused.
            lifecycleAutoApiData = LifecycleAutoApiData(application, processLifecycleObserver, nfcLifecycleCallbacks)

            return true
        }
    }

    /**
     * When attached, detaching also finalizes; otherwise finalization runs directly. Listeners are
     * removed before the aggregate field is nulled, because the getter would throw afterwards, and
     * clearing _instance makes the next instance access build a fresh RtCore.
     */
    @Synchronized
    override fun close(context: Context) {
        val autoApiData = lifecycleAutoApiData
        if (autoApiData != null) {
            detachFromLifecycle(autoApiData.application)
        } else {
            doFinalize(context)
        }
        maintenance.safeClose(context)

        pcscReaderObservers.forEach { (_, listener) ->
            allPcscReaderManager.removeListener(listener)
        }
        pcscReaderObservers.clear()
        _allPcscReaderManager = null
        _instance = null
    }

    /**
     * Undoes attachToLifecycle in reverse: removes the process observer, unregisters NFC callbacks
     * if any, clears the stored data so manual mode is allowed again, then finalizes with the
     * application context. Without a prior attach it logs and returns false.
     */
    override fun detachFromLifecycle(application: Application): Boolean {
        synchronized(this) {
            val autoApiData = lifecycleAutoApiData
            if (autoApiData != null) {
                ProcessLifecycleOwner.get().lifecycle.removeObserver(autoApiData.processLifecycleObserver)
                autoApiData.nfcLifecycleCallbacks?.let(application::unregisterActivityLifecycleCallbacks)
                lifecycleAutoApiData = null
                doFinalize(application.applicationContext)
                return true
            }

            Logger.e(RtCore::class.qualifiedName, LazyString { "attachToLifecycle was not called for $application" })
            return false
        }
    }

    /**
     * Allowed only when no automatic NFC callbacks are registered, so manual and automatic
     * dispatch never both manage the same activity.
     */
    override fun disableNfcForegroundDispatch(activity: Activity): Boolean {
        synchronized(this) {
            if (lifecycleAutoApiData?.nfcLifecycleCallbacks == null) {
                return doDisableNfcForegroundDispatch(activity)
            } else {
                Logger.e(
                    RtCore::class.qualifiedName,
                    LazyString {
                        "Cannot disable NFC foreground dispatch for $activity, cause auto NFC handling was enabled"
                    }
                )
                return false
            }
        }
    }

    /**
     * Checks run in order and the first failing one returns false: not initialized, dispatch not
     * enabled, then no NFC manager. Only when all pass is dispatch disabled on the activity's
     * default adapter and the flag cleared.
     */
    override fun doDisableNfcForegroundDispatch(activity: Activity): Boolean {
        when {
            !isRalvitorInitialized -> {
                Logger.e(
                    RtCore::class.qualifiedName,
                    LazyString { "Cannot disable NFC foreground dispatch for $activity, not initialized" }
                )
                return false
            }
            !isNfcForegroundDispatchEnabled -> {
                Logger.w(
                    RtCore::class.qualifiedName,
                    LazyString { "NFC foreground dispatch for $activity is not enabled. Nothing to do" }
                )
                return false
            }
            nfcReaderManager == null -> {
                Logger.e(
                    RtCore::class.qualifiedName,
                    LazyString {
                        "NFC adapter isn't available on this device or NFC was not found in " +
                            InitParameters::class.simpleName
                    }
                )
                return false
            }
        }

        NfcAdapter.getDefaultAdapter(activity).disableForegroundDispatch(activity)
        isNfcForegroundDispatchEnabled = false
        return true
    }

    /**
     * Mirrors doDisableNfcForegroundDispatch with the enabled check inverted: it refuses when
     * dispatch is already on, so a second enable returns false without touching the adapter.
     */
    override fun doEnableNfcForegroundDispatch(activity: Activity): Boolean {
        when {
            !isRalvitorInitialized -> {
                Logger.e(
                    RtCore::class.qualifiedName,
                    LazyString { "Cannot enable NFC foreground dispatch for $activity, not initialized" }
                )
                return false
            }
            isNfcForegroundDispatchEnabled -> {
                Logger.w(
                    RtCore::class.qualifiedName,
                    LazyString { "NFC foreground dispatch for $activity is already enabled" }
                )
                return false
            }
            nfcReaderManager == null -> {
                Logger.e(
                    RtCore::class.qualifiedName,
                    LazyString {
                        "NFC adapter isn't available on this device or NFC isn't found in " +
                            InitParameters::class.simpleName
                    }
                )
                return false
            }
        }

        // Targets the activity's own class with SINGLE_TOP, so a discovered tag is delivered to
        // the running instance through onNewIntent instead of starting a new one.
        val intent = Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        // On Android 14+ the pending intent creator has to allow background activity starts explicitly
        val activityOptions = if (isAndroidAtLeast(UPSIDE_DOWN_CAKE)) {
            ActivityOptions.makeBasic()
                .setPendingIntentCreatorBackgroundActivityStartMode(
                    ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
                )
                .toBundle()
        } else {
            null
        }

        // Request code 0 with the version-dependent flags; the options bundle is null before
        // Android 14.
        val pendingIntent =
            PendingIntent.getActivity(activity, 0, intent, PENDING_INTENT_FLAGS, activityOptions)
        NfcAdapter.getDefaultAdapter(activity).enableForegroundDispatch(
            activity,
            pendingIntent,
            NFC_FOREGROUND_DISPATCH_FILTERS,
            NFC_TECH_LISTS
        )
        // Set only after enableForegroundDispatch returns, so an exception from the adapter leaves
        // the flag false.
        isNfcForegroundDispatchEnabled = true

        return true
    }

    /**
     * Each manager is closed through safeClose so one failure does not stop the rest, then nulled;
     * repeated calls find nulls and only reset the flags. Resetting isRalvitorInitialized lets a
     * later doInitialize run again.
     */
    @Synchronized
    override fun doFinalize(context: Context) {
        nfcReaderManager?.safeClose(context)
        nfcReaderManager = null

        spiDeviceManager?.safeClose(context)
        spiDeviceManager = null

        btBondedDeviceManager?.safeClose(context)
        btBondedDeviceManager = null

        usbDeviceManager?.safeClose(context)
        usbDeviceManager = null

        try {
            // Cancelling the scope stops coroutines the managers launched on it.
            mainScope?.cancel()
        } catch (ignored: Throwable) {
            // Failures on cancelling are ignored, the scope is dropped anyway.
        }
        mainScope = null

        isRalvitorInitialized = false
        isNfcForegroundDispatchEnabled = false
    }

    /**
     * Requires prior initialization; mainScope is non-null whenever the flag is set, since
     * doInitialize creates it before setting the flag.
     */
    override fun doHandleNfcIntent(intent: Intent): Boolean {
        if (!isRalvitorInitialized) {
            Logger.e(RtCore::class.qualifiedName, LazyString { "Cannot handle $intent, not initialized" })
            return false
        }

        // The Elvis branch runs when the safe call yields null, which includes a missing NFC
        // manager because NFC was disabled or no adapter existed.
        nfcReaderManager?.handleNfcIntent(mainScope!!, intent) ?: run {
            Logger.e(
                RtCore::class.qualifiedName,
                LazyString {
                    "NFC adapter isn't available on this device or NFC was not found in " +
                        InitParameters::class.simpleName
                }
            )
            return false
        }

        return true
    }

    /**
     * A second call while initialized returns false; to change parameters, finalize first. The
     * scope is created before any manager because each manager receives it.
     */
    @Synchronized
    override fun doInitialize(context: Context, initParameters: InitParameters): Boolean {
        if (isRalvitorInitialized) {
            Logger.d(RtCore::class.qualifiedName, LazyString { "Already initialized" })
            return false
        }
        Logger.d(RtCore::class.qualifiedName, LazyString { "Initializing with $initParameters" })

        try {
            mainScope = MainScope()

            // Each child manager forwards reader events to the aggregate by registering it as a
            // listener; an interface whose system service is missing is skipped without error.
            initParameters.withInterfaceEnabled(TokenInterface.USB) {
                context.usbManager?.let { usbManager ->
                    val ccidPcscReaderManager = CcidPcscReaderManager(usbManager)
                    ccidPcscReaderManager.addListener(allPcscReaderManager)
                    usbDeviceManager =
                        UsbDeviceManagerImpl(context, usbManager, ccidPcscReaderManager, mainScope!!)
                    Logger.d(
                        RtCore::class.qualifiedName,
                        LazyString { "Ralvitor with USB is ready to be searched for" }
                    )
                }
            }

            initParameters.withInterfaceEnabled(TokenInterface.BLUETOOTH) {
                context.bluetoothManager?.let { bluetoothManager ->
                    val btPcscReaderManager = BtPcscReaderManager()
                    btPcscReaderManager.addListener(allPcscReaderManager)
                    // If the manager has no adapter, the !! throws and the catch below rolls back
                    // everything built so far.
                    btBondedDeviceManager =
                        BtBondedDeviceManager(
                            bluetoothAdapter = bluetoothManager.adapter!!,
                            btPcscReaderManager,
                            context,
                            mainScope!!
                        )
                    Logger.d(
                        RtCore::class.qualifiedName,
                        LazyString { "Ralvitor with Bluetooth is ready to be searched for" }
                    )
                }
            }

            initParameters.withInterfaceEnabled(TokenInterface.NFC) {
                context.getNfcAdapter()?.let { nfcAdapter ->
                    nfcReaderManager = NfcPcscReaderManager(context, nfcAdapter, allPcscReaderManager)
                    Logger.d(
                        RtCore::class.qualifiedName,
                        LazyString { "Ralvitor with NFC is ready to be searched for" }
                    )
                }
            }

            initParameters.withInterfaceEnabled(TokenInterface.SPI) {
                context.getSpiManager()?.let { spiManager ->
                    val spiPcscReaderManager = SpiPcscReaderManager()
                    spiPcscReaderManager.addListener(allPcscReaderManager)
                    spiDeviceManager = SpiDeviceManagerImpl(spiManager, spiPcscReaderManager, mainScope!!)
                    Logger.d(
                        RtCore::class.qualifiedName,
                        LazyString { "Ralvitor with SPI is ready to be searched for" }
                    )
                }
            }

            // Finding no interface only logs: initialization still returns true. For example,
            // enabling only NFC on a device without an adapter logs this error and still reports
            // success.
            if (usbDeviceManager == null && nfcReaderManager == null &&
                btBondedDeviceManager == null && spiDeviceManager == null
            ) {
                Logger.e(
                    InitParameters::class.qualifiedName,
                    LazyString { "Ralvitor will not be available via any physical interface" }
                )
            }
        } catch (t: Throwable) {
            Logger.e(RtCore::class.qualifiedName, LazyString { "Initialize is failed. ${t.message}" })
            t.printStackTrace()
            doFinalize(context)
            return false
        }

        isRalvitorInitialized = true
        return true
    }

    /**
     * Same mode guard as disableNfcForegroundDispatch.
     */
    override fun enableNfcForegroundDispatch(activity: Activity): Boolean {
        synchronized(this) {
            if (lifecycleAutoApiData?.nfcLifecycleCallbacks == null) {
                return doEnableNfcForegroundDispatch(activity)
            } else {
                Logger.e(
                    RtCore::class.qualifiedName,
                    LazyString {
                        "Cannot enable NFC foreground dispatch for $activity, cause auto NFC handling was enabled"
                    }
                )
                return false
            }
        }
    }

    /**
     * Returns true even when nothing was initialized, since doFinalize only acts on non-null
     * managers.
     */
    @Synchronized
    override fun finalize(context: Context): Boolean {
        if (lifecycleAutoApiData == null) {
            doFinalize(context)
            return true
        }

        Logger.e(
            RtCore::class.qualifiedName,
            LazyString {
                "Manual finalization is not allowed: automatic RtTransport management is enabled. " +
                    "Use `detachFromLifecycle` instead."
            }
        )
        return false
    }

    /**
     * Refused when automatic NFC callbacks exist, so an intent is not handled by both paths.
     */
    override fun handleNfcIntent(intent: Intent): Boolean {
        synchronized(this) {
            if (lifecycleAutoApiData?.nfcLifecycleCallbacks == null) {
                return doHandleNfcIntent(intent)
            } else {
                Logger.e(
                    RtCore::class.qualifiedName,
                    LazyString { "NFC intent won't be handled, cause auto NFC handling was enabled" }
                )
                return false
            }
        }
    }

    /**
     * Refused whenever attachToLifecycle has been called, even if automatic NFC handling is off,
     * unlike the NFC methods which only check for callbacks.
     */
    override fun initialize(context: Context, initParameters: InitParameters): Boolean {
        synchronized(this) {
            if (lifecycleAutoApiData == null) {
                return doInitialize(context, initParameters)
            }

            Logger.e(
                RtCore::class.qualifiedName,
                LazyString { "Manual initialization is not allowed: `attachToLifecycle` has been called" }
            )
            return false
        }
    }

    /**
     * An unknown observer is a no-op; a known one has its stored wrapper unregistered from the
     * aggregate.
     */
    @Synchronized
    override fun removePcscReaderObserver(observer: PcscReaderObserver) {
        pcscReaderObservers.remove(observer)?.let(allPcscReaderManager::removeListener)
    }

    /**
     * Creates the singleton on first access under the companion's monitor; after close clears
     * _instance, the next access builds a new instance with a fresh aggregate manager and
     * maintenance.
     */
    companion object {
        private var _instance: RtCore? = null

        @JvmStatic
        val instance: RtCore get() = synchronized(this) { _instance ?: RtCore().also { _instance = it } }
    }
}
