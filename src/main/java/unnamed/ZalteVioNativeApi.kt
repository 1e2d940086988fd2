/*
 * Defines the request and response types of the signing channels, and the interface whose methods
 * answer each call with an Observable. Request classes are read from incoming maps by fromMap, and
 * responses become maps through toMap, with the field names as keys. Each fromMap ignores the
 * object it is called on and returns a new one, so callers must use its result.
 */
package unnamed

import io.reactivex.rxjava3.core.Observable

/**
 * The host side of the ZalteVioNativeApi channels (see ZalteVioNativeApiSetup). Messages are
 * Pigeon-style maps keyed by field name; enums travel as their index.
 */
interface ZalteVioSigningApi {
    fun signBytes(params: SignRequest?): Observable<SignatureBuilder>
    fun getCertificates(): Observable<CertificateListResponse>
    fun getExternalCertificates(): Observable<CertificateListResponse>
    fun importCertificatesRequest(params: ImportRequest?): Observable<ImportResult>
    fun deleteCertificateRequest(request: DeleteRequest?): Observable<DeleteResponse>
    fun installLicenseRequest(request: LicenseRequest?): Observable<LicenseResponse>
    fun currentLicense(): Observable<LicenseResponse>
}

/** Where storeCertFile takes the certificates from; the order matches the Dart enum. */
enum class ImportSourceType { `internal`, token }

class ImportRequest {
    var sourceType: ImportSourceType? = null
    var filePath: String? = null
    var password: String? = null
    var keyPassword: String? = null

    fun fromMap(map: Map<*, *>): ImportRequest = ImportRequest().also {
        // The index picks the entry in declaration order: 0 is internal and 1 is token. A missing
        // key gives null, and an index outside 0..1 throws. Any Number type is accepted.
        it.sourceType = (map["sourceType"] as Number?)?.let { index -> ImportSourceType.entries[index.toInt()] }
        it.filePath = map["filePath"] as String?
        it.password = map["password"] as String?
        it.keyPassword = map["keyPassword"] as String?
    }
}

class ImportResult {
    var success: Boolean? = null
    var message: String? = null
    /**
     * Filled through addSerial. toMap puts this same list object into the map.
     */
    val serials = mutableListOf<String>()

    fun addSerial(serial: String) {
        serials.add(serial)
    }

    fun toMap(): Map<String, Any?> = mapOf("success" to success, "message" to message, "serials" to serials)
}

class SignRequest {
    var data: ByteArray? = null
    var alias: String? = null
    var password: String? = null
    var isRalviTor: Boolean? = null
    var isDetached: Boolean? = null
    var isExternal: Boolean? = null

    fun fromMap(map: Map<*, *>): SignRequest = SignRequest().also {
        // A missing key leaves the field null, and a value of another type throws
        // ClassCastException.
        it.data = map["data"] as ByteArray?
        it.alias = map["alias"] as String?
        it.password = map["password"] as String?
        it.isRalviTor = map["isRalviTor"] as Boolean?
        it.isDetached = map["isDetached"] as Boolean?
        it.isExternal = map["isExternal"] as Boolean?
    }
}

/** Collects the DER-encoded CMS signature. */
class SignatureBuilder {
    /**
     * Starts empty. Each feed builds a new array with the bytes appended, so feeding 3 bytes and
     * then 2 yields 5 bytes in that order.
     */
    private var signature = ByteArray(0)

    fun feed(bytes: ByteArray) {
        signature += bytes
    }

    fun toMap(): Map<String, Any?> = mapOf("signature" to signature)
}

class DeleteRequest {
    var alias: String? = null

    fun fromMap(map: Map<*, *>): DeleteRequest = DeleteRequest().also { it.alias = map["alias"] as String? }
}

class DeleteResponse {
    var success: Boolean? = null

    fun toMap(): Map<String, Any?> = mapOf("success" to success)
}

class CertificateListResponse {
    var certificates: MutableMap<String, Any?> = HashMap()

    fun toMap(): Map<String, Any?> = mapOf("certificates" to certificates)
}

class LicenseRequest {
    var serialNumber: String? = null

    fun fromMap(map: Map<*, *>): LicenseRequest = LicenseRequest().also { it.serialNumber = map["serialNumber"] as String? }
}

class LicenseResponse {
    var success: Boolean? = null

    fun toMap(): Map<String, Any?> = mapOf("success" to success)
}
