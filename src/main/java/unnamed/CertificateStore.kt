package unnamed

import org.bouncycastle.cert.X509CertificateHolder
import org.bouncycastle.util.CollectionStore

/** A DER-encoded certificate for the signature's certificate store. */
class EncodedCertificate(encoded: ByteArray) : X509CertificateHolder(encoded)

/** The certificates a CAdES signature carries. */
class CertificateStore(certificates: List<EncodedCertificate>) : CollectionStore<X509CertificateHolder>(certificates)
