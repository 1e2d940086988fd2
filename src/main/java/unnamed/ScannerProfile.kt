package unnamed

/** How one scanner vendor hands barcodes to apps: the broadcast action and its extras. */
data class ScannerProfile(
    val manufacturer: String,
    val manufacturerSignature: Set<String>,
    val action: String,
    val extraData: String,
    val isScanWedge: Boolean = false,
    val controlEvents: ControlEventConfig? = null,
    val codeIdExtra: String? = null,
    val symbolExtra: String? = null,
)

/** The broadcast that switches a scanner's output to broadcast events. */
data class ControlEventConfig(
    val action: String,
    val extraEvent: String,
    val extraBroadcast: String,
)
