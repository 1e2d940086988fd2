/*
 * Drives the native certificate and signing API the way Dart would. Arguments are encoded with the
 * standard codec and sent to pigeon channels through the messenger's peer, and the handlers
 * registered by setUpMessageHandlers answer with a map holding either result or error. Setup
 * builds a self-signed EC certificate with serial 123456789 and stores it with its key in a
 * PKCS#12 file protected by "pfx". Tests import that file, then list, sign and delete certificates
 * and check error codes. Bouncy Castle parses each signature as CMS and verifies it against the
 * certificate.
 */
package unnamed

import android.os.Looper
import console.TokenDeviceCommand
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.dart.DartMessenger
import io.flutter.plugin.common.StandardMessageCodec
import java.io.File
import java.io.FileOutputStream
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.util.Date
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.cms.CMSProcessableByteArray
import org.bouncycastle.cms.CMSSignedData
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZalteVioNativeApiSetupTest {
    private val codec = StandardMessageCodec()
    private lateinit var dart: DartMessenger
    private lateinit var certificate: X509Certificate
    private lateinit var pfx: File

    @Before
    fun setUp() {
        // Handlers are installed on the executor's messenger, and calls are sent from its peer.
        val app = DartExecutor().binaryMessenger as DartMessenger
        ZalteVioNativeApiSetup.instance.setUpMessageHandlers(app, ZalteVioCertificateService())
        dart = app.peer

        // The 256-bit EC key pair signs its own certificate, since issuer and subject are the same
        // name. The certificate is valid for one day (86,400,000 ms) from now.
        val pair = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.genKeyPair()
        val name = X500Name("CN=Signer")
        certificate = JcaX509CertificateConverter().getCertificate(
            JcaX509v3CertificateBuilder(name, BigInteger("123456789"), Date(), Date(System.currentTimeMillis() + 86_400_000), name, pair.public)
                .build(JcaContentSignerBuilder("SHA256withECDSA").build(pair.private))
        )
        // The file is written to the app cache directory under alias signer, with both the key and
        // the store protected by pfx, the password importPfx passes.
        pfx = File(RuntimeEnvironment.getApplication().cacheDir, "signer.pfx")
        KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setKeyEntry("signer", pair.private, "pfx".toCharArray(), arrayOf(certificate))
            FileOutputStream(pfx).use { store(it, "pfx".toCharArray()) }
        }
    }

    /**
     * Sends one message, then idles the main looper every 5 ms until the reply callback has
     * decoded an answer. It gives up after 10 seconds, and a missing reply then fails at answer!!
     * with a NullPointerException.
     */
    private fun call(channel: String, args: Map<String, Any?>? = null): Map<*, *> {
        var answer: Map<*, *>? = null
        dart.send("dev.flutter.pigeon.ZalteVioNativeApi.$channel", codec.encodeMessage(args)) {
            answer = codec.decodeMessage(it) as Map<*, *>
        }
        val deadline = System.currentTimeMillis() + 10_000
        while (answer == null && System.currentTimeMillis() < deadline) {
            // Idling runs anything posted to the main looper, which is where the reply callback
            // can be delivered.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return answer!!
    }

    /**
     * Successful replies carry their payload under result; failures carry a map whose code key
     * names the error.
     */
    private fun result(answer: Map<*, *>) = answer["result"] as Map<*, *>

    /**
     * sourceType 0 imports a file. The file opens with password pfx, and keyPassword container is
     * what later signing must supply.
     */
    private fun importPfx() =
        call("storeCertFile", mapOf("sourceType" to 0, "filePath" to pfx.path, "password" to "pfx", "keyPassword" to "container"))

    /**
     * The alias is the certificate's serial number, the key under which an import lists it.
     */
    private fun sign(data: ByteArray, password: String, detached: Boolean) =
        call("signBytes", mapOf("data" to data, "alias" to "123456789", "password" to password, "isDetached" to detached))

    @Test
    fun importThenListShowsTheSerial() {
        assertEquals(listOf("123456789"), result(importPfx())["serials"])
        val listed = result(call("getCertificates"))["certificates"] as Map<*, *>
        assertEquals("123456789", (listed["123456789"] as Map<*, *>)["serialNumber"])
    }

    @Test
    fun importingTheSameCertificateAgainIsRefused() {
        importPfx()
        assertEquals("certificate_already_exists", (importPfx()["error"] as Map<*, *>)["code"])
    }

    @Test
    fun signsAttachedAndDetachedCadesThatVerify() {
        importPfx()
        val data = "document".toByteArray()
        val verifier = JcaSimpleSignerInfoVerifierBuilder().build(certificate)

        // An attached signature embeds the content, and its single signer carries a
        // signing-certificate-v2 signed attribute.
        val attached = CMSSignedData(result(sign(data, "container", false))["signature"] as ByteArray)
        assertArrayEquals(data, attached.signedContent.content as ByteArray)
        assertTrue(attached.signerInfos.signers.single().verify(verifier))
        assertNotNull(attached.signerInfos.signers.single().signedAttributes[PKCSObjectIdentifiers.id_aa_signingCertificateV2])

        // A detached signature holds no content, so verification must supply the original bytes
        // separately.
        val detachedBytes = result(sign(data, "container", true))["signature"] as ByteArray
        assertEquals(null, CMSSignedData(detachedBytes).signedContent)
        val detached = CMSSignedData(CMSProcessableByteArray(data), detachedBytes)
        assertTrue(detached.signerInfos.signers.single().verify(verifier))
    }

    @Test
    fun signingWithAWrongContainerPasswordIsAnError() {
        importPfx()
        // A container password other than the one given at import yields an error reply instead of
        // a signature.
        assertTrue(sign("document".toByteArray(), "wrong", false).containsKey("error"))
    }

    @Test
    fun deleteThenListIsEmpty() {
        importPfx()
        assertEquals(true, result(call("deleteCertificate", mapOf("alias" to "123456789")))["success"])
        assertEquals(emptyMap<String, Any>(), result(call("getCertificates"))["certificates"])
    }

    @Test
    fun withoutATokenExternalCertificatesAndTokenImportAreErrors() {
        assertEquals("external_error", (call("getExternalCertificates")["error"] as Map<*, *>)["code"])
        val tokenImport = call("storeCertFile", mapOf("sourceType" to 1, "password" to "pin", "keyPassword" to "container"))
        assertEquals("token_error", (tokenImport["error"] as Map<*, *>)["code"])
    }

    @Test
    fun tokenCertificateIsListedImportedAndSigns() {
        // Passes the token command the key file's path and its store password; afterwards the same
        // serial is listed with isExternal true.
        TokenDeviceCommand().run("${pfx.path} pfx")
        val listed = result(call("getExternalCertificates"))["certificates"] as Map<*, *>
        assertEquals(true, (listed["123456789"] as Map<*, *>)["isExternal"])
        val tokenImport = call("storeCertFile", mapOf("sourceType" to 1, "password" to "pin", "keyPassword" to "container"))
        assertEquals(listOf("123456789"), result(tokenImport)["serials"])
        // Signs with the token-imported key, with isRalviTor set and password x; the signature
        // still verifies against the setup certificate.
        val signed = call("signBytes", mapOf("data" to "document".toByteArray(), "alias" to "123456789", "password" to "x", "isRalviTor" to true))
        val signer = CMSSignedData(result(signed)["signature"] as ByteArray).signerInfos.signers.single()
        assertTrue(signer.verify(JcaSimpleSignerInfoVerifierBuilder().build(certificate)))
    }

    @Test
    fun licenceChecksAlwaysRefuse() {
        // Both licence calls reply with success false.
        assertEquals(false, result(call("updateLicense", mapOf("serialNumber" to "ANY-SERIAL")))["success"])
        assertEquals(false, result(call("getLicenseInfo"))["success"])
    }
}
