/*
 * Turns X.509 certificates into maps for the Flutter side and fetches issuer certificates from
 * their caIssuers addresses on the RxJava io scheduler. It also finds a key store certificate by
 * serial number and formats the status and the days left on a licence. The functions share no
 * state. loadIssuerCertificate reports only through its callback, which runs on a background
 * thread.
 */
package unnamed

import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigInteger
import java.net.URL
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import org.bouncycastle.asn1.DERIA5String
import org.bouncycastle.asn1.x509.AccessDescription
import org.bouncycastle.asn1.x509.AuthorityInformationAccess
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.GeneralName
import org.bouncycastle.cert.jcajce.JcaX509ExtensionUtils
import ru.ZalteVio.JCSP.CSPConfigBase
import ru.brideno.b2bmark.App.Companion.logger

object CertificateUtils {
    /** The certificate as a codec-safe map; issuerUrl lists the AIA caIssuers addresses. */
    fun certificateToMap(certificate: X509Certificate, isExternal: Boolean): Map<String, Any?> = mapOf(
        "serialNumber" to certificate.serialNumber.toString(),
        "subject" to certificate.subjectX500Principal.name,
        "issuer" to certificate.issuerX500Principal.name,
        "validFrom" to certificate.notBefore.time,
        "validTo" to certificate.notAfter.time,
        "isExternal" to isExternal,
        "issuerUrl" to issuerUrls(certificate),
    )

    /**
     * Returns an empty list when the certificate has no authority information access extension.
     * Otherwise it keeps only caIssuers entries whose location is a URI, so entries such as OCSP
     * addresses are dropped.
     */
    private fun issuerUrls(certificate: X509Certificate): List<String> {
        val value = certificate.getExtensionValue(Extension.authorityInfoAccess.id) ?: return emptyList()
        return AuthorityInformationAccess.getInstance(JcaX509ExtensionUtils.parseExtensionValue(value))
            .accessDescriptions
            .filter { it.accessMethod == AccessDescription.id_ad_caIssuers }
            .map { it.accessLocation }
            .filter { it.tagNo == GeneralName.uniformResourceIdentifier }
            .map { DERIA5String.getInstance(it.name).string }
    }

    /** Fetches the issuer certificate at the address the certificate names, in the background. */
    fun loadIssuerCertificate(url: String, onLoaded: (X509Certificate) -> Unit) {
        // onLoaded runs on an io worker thread, not the caller's. A failed download or parse is
        // only logged, and onLoaded is then not called.
        Schedulers.io().scheduleDirect {
            try {
                val issuer = URL(url).openStream().use {
                    CertificateFactory.getInstance("X.509").generateCertificate(it)
                } as X509Certificate
                onLoaded(issuer)
            } catch (exception: Exception) {
                logger.error("loadIssuerCertificate", "$url: $exception")
            }
        }
    }

    /**
     * Scans every alias and returns the first X.509 certificate whose serial equals the given one,
     * or null when none matches.
     */
    fun findCertificateBySerial(store: KeyStore, serial: BigInteger): Any? =
        store.aliases().toList().map { store.getCertificate(it) }
            .firstOrNull { it is X509Certificate && it.serialNumber == serial }

    /**
     * Status 0 gives "valid"; status 5 gives "refused (5)".
     */
    fun statusName(status: Int): String = if (status == 0) "valid" else "refused ($status)"

    /** Days until the licence ends, or "none" when there is no dated licence. */
    fun licenseExpiredDays(licenseType: Int, license: CSPConfigBase.License): Any {
        val expiry = license.expiryDate
        if (licenseType == CSPConfigBase.License.TYPE_NONE || expiry == null) return "none"
        // toDays truncates toward zero. 36 hours left gives 1, 12 hours past expiry gives 0, and 2
        // days past gives -2. The result is therefore a Long here but the String "none" above.
        return TimeUnit.MILLISECONDS.toDays(expiry.time - System.currentTimeMillis())
    }
}
