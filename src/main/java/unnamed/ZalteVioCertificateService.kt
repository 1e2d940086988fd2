/*
 * Exposes signing, certificate listing, import, deletion and license checks over JCSP key stores
 * as RxJava observables. Each overriding method wraps a companion-object worker in
 * Observable.create, so the work starts only on subscription and runs again on every subscription.
 * Each worker calls onNext once and then onComplete, and anything it throws reaches the subscriber
 * as onError. Listing, deletion and non-token signing use the HDIMAGE store, while token lookups
 * and external listing scan every KeyStoreType store. Signing takes a private key and chain from
 * one of these sources and writes a CAdES-BES signature, and importing copies matching key entries
 * into HDIMAGE.
 */
package unnamed

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.security.Key
import java.security.KeyStore
import java.security.PrivateKey
import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException
import java.security.cert.X509Certificate
import ru.ZalteVio.AdES.Options
import ru.ZalteVio.CAdES.AbstractCAdESSignature
import ru.ZalteVio.CAdES.CAdESParameters
import ru.ZalteVio.CAdES.CAdESSignature
import ru.ZalteVio.JCP.KeyStore.JCPPrivateKeyEntry
import ru.ZalteVio.JCP.params.JCPProtectionParameter
import ru.ZalteVio.JCP.tools.JCPKeyPair
import ru.ZalteVio.JCSP.CSPConfigBase
import ru.brideno.b2bmark.App.Companion.logger
import ru.brideno.b2bmark.App.Companion.Res as res
import ru.brideno.b2bmark.R

class ZalteVioCertificateService : ZalteVioSigningApi {
    /**
     * Returns a cold Observable that emits the signed bytes once. No scheduler is applied here, so
     * signData runs on the thread that subscribes; signBytes adds the IO and main-thread
     * schedulers.
     */
    fun signWithAlias(
        data: ByteArray,
        alias: String,
        keyContainerPassword: String,
        isRalviTor: Boolean,
        isDetached: Boolean
    ): Observable<ByteArray> {
        logger.error(
            "Native ZalteVio  sign",
            "called isRalviTor: $isRalviTor alias: $alias isDetached: $isDetached",
        )

        return Observable.create { emitter -> signData(alias, isRalviTor, this, keyContainerPassword, data, emitter, isDetached) }
    }

    /**
     * Signs the request's data and emits one SignatureBuilder per emission from signWithAlias.
     * feedBytes adds each result to the same builder instance.
     */
    override fun signBytes(params: SignRequest?): Observable<SignatureBuilder> {
        val builder = SignatureBuilder()

        logger.error("Native ZalteVio  signBytes", " alias: ${params?.alias}")

        // Data, alias and password are required, and a missing one fails the stream without
        // touching any key store. isRalviTor and isDetached default to false below when null.
        if (params?.data == null || params.alias == null || params.password == null) {
            return Observable.error(Error("Представлены не все данные для подписи"))
        }

        // subscribeOn(Schedulers.io()) moves the key-store access and signing off the caller's
        // thread. observeOn(AndroidSchedulers.mainThread()) delivers the builder, or the error, on
        // the Android main thread.
        return signWithAlias(
            data = params.data!!,
            alias = params.alias!!,
            keyContainerPassword = params.password!!,
            isRalviTor = params.isRalviTor ?: false,
            isDetached = params.isDetached ?: false
        ).map { bytes ->
            feedBytes(builder, bytes)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun currentLicense(): Observable<LicenseResponse> {
        return Observable.create { emitter -> fetchCurrentLicense(emitter) }
    }

    override fun getCertificates(): Observable<CertificateListResponse> {
        logger.debug("Native ZalteVio  getCertificates", "called")
        return Observable.create { emitter -> fetchCertificates(emitter) }
    }

    override fun deleteCertificateRequest(request: DeleteRequest?): Observable<DeleteResponse> {
        return Observable.create { emitter -> deleteCertificate(request, emitter) }
    }

    override fun installLicenseRequest(request: LicenseRequest?): Observable<LicenseResponse> {
        return Observable.create { emitter -> installLicense(request, emitter) }
    }

    override fun getExternalCertificates(): Observable<CertificateListResponse> {
        return Observable.create { emitter -> collectExternalCertificates(emitter) }
    }

    override fun importCertificatesRequest(params: ImportRequest?): Observable<ImportResult> {
        return Observable.create { emitter -> importCertificates(params, this, emitter) }
    }

    /**
     * Scans the KeyStoreType stores in enum order and returns the key and chain from the first
     * store whose aliases include the given alias. Returns null when no store has it. If a store
     * has the alias but gives no key or no chain, the search stops with a TokenException instead
     * of trying later stores.
     */
    fun findRalviTorCertificate(alias: String): Pair<PrivateKey, Array<Certificate>>? {
        logger.debug("Native ZalteVio  findRalviTorCertificate", "called")
        enumValues<KeyStoreType>().forEach { storeName ->
            logger.debug("Native ZalteVio  findRalviTorCertificate", "store: ${storeName.storeType}")

            KeyStore.getInstance(storeName.storeType, "JCSP").apply {
                // Loading with a null stream and password reads the store straight from the JCSP
                // provider; it must come before aliases() or getKey.
                load(null, null)
                val aliases = aliases().toList()
                logger.debug("Native ZalteVio ", "findRalviTorCertificate ALIAS aliases: ${aliases.toList()}")
                if (aliases.contains(alias)) {
                    logger.debug("Native ZalteVio ", "findRalviTorCertificate ALIAS : $alias")
                    // The key is read with a null password, so a token key that needs a password
                    // to read comes back null and ends in the TokenException below.
                    val key: Key? = getKey(alias, null)
                    val chain: Array<Certificate>? = getCertificateChain(alias)
                    if (key != null && chain != null) {
                        logger.debug("Native ZalteVio ", "findRalviTorCertificate key != null && chain != null")
                        val publicKey = chain[0].publicKey
                        // The key is paired with the public key of chain[0], the end-entity
                        // certificate, and the private half of that pair is returned.
                        val privateKey = JCPKeyPair(publicKey, key as PrivateKey).private
                        return Pair(privateKey, chain)
                    } else {
                        logger.error("Native ZalteVio findRalviTorCertificate", "key == null || chain == null")
                        throw TokenException(
                            res?.getString(R.string.check_ralvitor_connection_and_try_again) ?: ""
                        )
                    }
                }
            }
        }
        return null
    }

    companion object {
        /**
         * Builds an alias-to-description map from every X509 certificate in every KeyStoreType
         * store and emits it once. Because the map is keyed by alias, an alias found in a later
         * store replaces the entry from an earlier one.
         */
        fun collectExternalCertificates(emitter: ObservableEmitter<CertificateListResponse>) {
            val certificates = HashMap<String, Any?>()

            enumValues<KeyStoreType>().forEach { storeName ->
                logger.debug("getExternalCertificates", "store: ${storeName.storeType}")

                KeyStore.getInstance(storeName.storeType, "JCSP").apply {
                    load(null, null)
                    val aliases = aliases().toList()
                    logger.debug("getExternalCertificates", "aliases: $aliases")

                    aliases().iterator().forEach { alias ->
                        logger.debug("getExternalCertificates", "alias: $alias")
                        val certificate = getCertificate(alias)
                        if (certificate !is X509Certificate) {
                            logger.debug("getExternalCertificates", "certificate !is X509Certificate")
                            // Entries that are not X509 certificates are left out of the result,
                            // and processing moves on to the next alias.
                            return@forEach
                        }
                        val certificateMap = CertificateUtils.certificateToMap(certificate, true)
                        certificates[alias] = certificateMap
                        logger.debug("getExternalCertificates", "certificate: $certificate")

                        try {
                            logger.debug("getExternalCertificates installRootCert", certificateMap["issuerUrl"].toString())

                            // Fetches issuer certificates two levels up: each issuerUrl is loaded,
                            // and each URL found in the loaded issuer is loaded in turn with an
                            // empty callback. Any Throwable here is caught, so a failed download
                            // never removes the certificate from the result.
                            if (certificateMap["issuerUrl"] != null && certificateMap["issuerUrl"] is List<*>) {
                                (certificateMap["issuerUrl"] as List<*>).forEach { url ->
                                    logger.debug("getExternalCertificates start loading ", url.toString())
                                    CertificateUtils.loadIssuerCertificate(url.toString()) { issuerCert ->
                                        val issuerMap = CertificateUtils.certificateToMap(issuerCert, true)
                                        logger.debug("getExternalCertificates installRootCert 2nd chain", issuerMap["issuerUrl"].toString())

                                        if (issuerMap["issuerUrl"] != null && issuerMap["issuerUrl"] is List<*>) {
                                            (issuerMap["issuerUrl"] as List<*>).forEach {
                                                logger.debug("getExternalCertificates installRootCert start loading 2nd chain", url.toString())
                                                CertificateUtils.loadIssuerCertificate(it.toString()) { }
                                            }
                                        }

                                    }
                                }
                            }
                        } catch (exception: Throwable) {
                            exception.printStackTrace()
                            logger.debug("installRootCert exception", exception.printStackTrace().toString())
                        }
                    }
                }
            }

            // An empty result across all stores is turned into an error rather than an empty list.
            // fetchCertificates, by contrast, emits an empty map.
            if (certificates.size == 0) {
                throw Error(res?.getString(R.string.check_ralvitor_connection_and_reimport))
            }

            val result = CertificateListResponse()
            result.certificates = certificates
            logger.debug("Native ZalteVio  getExternalCertificates result", result.certificates.size.toString())
            emitter.onNext(result)
            emitter.onComplete()
        }

        /**
         * Two sources are handled: an internal PFX file read from filePath, or every KeyStoreType
         * store loaded with the request password. Either way, matching entries are handed to
         * certificateStoreImport, which copies them into HDIMAGE. One ImportResult is emitted at
         * the end. Any exception from loading or copying ends the stream with onError instead.
         */
        fun importCertificates(
            params: ImportRequest?,
            service: ZalteVioCertificateService,
            emitter: ObservableEmitter<ImportResult>
        ) {
            val result = ImportResult()
            if (params?.sourceType == ImportSourceType.internal) {
                // The PFXSTORE instance is filled from the file stream. use closes the stream even
                // if load throws.
                KeyStore.getInstance("PFXSTORE", "JCSP").apply {
                    FileInputStream(params.filePath).use {
                        load(
                            it,
                            params.password?.toCharArray()
                        )
                    }

                    if (params.password != null) {
                        service.certificateStoreImport(
                            result,
                            this,
                            params.keyPassword?.toCharArray()!!
                        )
                    }
                }
            } else {
                // Counts entries in all scanned stores together. For example, sizes 0, 2 and 0
                // give 2, so the import is allowed to proceed.
                var importedCertificatesCounter = 0

                enumValues<KeyStoreType>().forEach { storeName ->
                    KeyStore.getInstance(storeName.storeType, "JCSP").apply {
                        load(
                            null,
                            params?.password?.toCharArray()!!
                        )

                        // size() is read before certificateStoreImport runs, so the count covers
                        // every entry in the store, including those that later fail to copy.
                        importedCertificatesCounter += size()

                        if (params?.password != null) {
                            service.certificateStoreImport(
                                result,
                                this,
                                params.keyPassword!!.toCharArray()
                            )
                        }
                    }
                }

                // Fails only when every scanned store was empty. Stores that had entries but no
                // usable key containers are reported by certificateStoreImport instead.
                if (importedCertificatesCounter == 0) {
                    throw TokenException(
                        res?.getString(
                            R.string.check_ralvitor_connection_and_try_again
                        ).orEmpty()
                    )
                }

                // certificateStoreImport clears message to an empty string, so only this branch
                // ends up with a success message.
                result.message = res?.getString(R.string.success_import)
            }

            emitter.onNext(result)
            emitter.onComplete()
        }

        /**
         * Checks the given serial number with the provider license and reports success only when
         * the status code is 0. The status name and days-left text are only logged and are not
         * returned.
         */
        fun installLicense(
            request: LicenseRequest?,
            emitter: ObservableEmitter<LicenseResponse>
        ) {
            val provider = CSPConfigBase.getCSPProviderInfo()
            val cspLicense = provider.license

            val serialNumber = request?.serialNumber
            logger.debug("Native ZalteVio ", "New license serial number: $serialNumber")

            // The second argument of checkAndSave is passed as false here, while
            // fetchCurrentLicense calls the no-argument overload.
            val licenseStatus = cspLicense.checkAndSave(serialNumber, false)
            val licenseStatusMsg = CertificateUtils.statusName(licenseStatus)
            val textDaysTillExpired =
                CertificateUtils.licenseExpiredDays(cspLicense.licenseType, cspLicense)

            logger.debug("Native ZalteVio ", "New license status: $licenseStatusMsg")
            logger.debug("Native ZalteVio ", "New license expired through days: $textDaysTillExpired")

            val result = LicenseResponse()
            // Any non-zero status, whatever its meaning, is reported as a failure.
            result.success = licenseStatus == 0

            emitter.onNext(result)
            emitter.onComplete()
        }

        /**
         * Re-checks the currently installed license and emits success when the status code is 0.
         * The serial number, status name and remaining days are only written to the log.
         */
        fun fetchCurrentLicense(emitter: ObservableEmitter<LicenseResponse>) {
            val provider = CSPConfigBase.getCSPProviderInfo()
            val cspLicense = provider.license

            val serialNumber = cspLicense.serialNumber

            logger.debug("Native ZalteVio ", "Current license serial number: $serialNumber")

            val licenseStatus = cspLicense.checkAndSave()
            val licenseStatusMsg = CertificateUtils.statusName(licenseStatus)
            val textDaysTillExpired =
                CertificateUtils.licenseExpiredDays(cspLicense.licenseType, cspLicense)

            logger.debug("Native ZalteVio ", "Current license status: $licenseStatusMsg")
            logger.debug("Native ZalteVio ", "Current license expired through days: $textDaysTillExpired")

            val response = LicenseResponse()
            val status = licenseStatus == 0
            response.success = status

            emitter.onNext(response)
            emitter.onComplete()
        }

        /**
         * Lists certificates from the HDIMAGE store only, keyed by alias, and passes false to
         * certificateToMap where the external listing passes true. An empty store gives an empty
         * map rather than an error.
         */
        fun fetchCertificates(emitter: ObservableEmitter<CertificateListResponse>) {
            val certificates = HashMap<String, Any?>()

            KeyStore.getInstance("HDIMAGE", "JCSP").apply {
                load(null, null)
                logger.debug(
                    "Native ZalteVio  getCertificates",
                    "keyStore.aliases() ${aliases().toList()}"
                )
                aliases().iterator().forEach { alias ->
                    logger.debug("Native ZalteVio  getCertificates", "alias $alias")
                    val certificate = getCertificate(alias)

                    if (certificate !is X509Certificate) {
                        logger.debug(
                            "Native ZalteVio  getCertificates",
                            "certificate !is X509Certificate"
                        )

                        return@forEach
                    }

                    certificates[alias] = CertificateUtils.certificateToMap(certificate, false)
                }
            }

            val result = CertificateListResponse()
            result.certificates = certificates

            logger.debug("Native ZalteVio  getCertificates", result.certificates.toString())
            emitter.onNext(result)
            emitter.onComplete()
        }

        /**
         * Deletes the HDIMAGE entry with the request's alias and always emits one DeleteResponse.
         * Exceptions from deleteEntry become success = false. Failures in getInstance or load
         * happen outside the try, so they reach the subscriber as onError instead.
         */
        fun deleteCertificate(
            request: DeleteRequest?,
            emitter: ObservableEmitter<DeleteResponse>
        ) {
            KeyStore.getInstance("HDIMAGE", "JCSP").apply {
                load(null, null)
                val deleteResult = DeleteResponse()

                try {
                    deleteEntry(request?.alias)
                    deleteResult.success = true
                } catch (err: Exception) {
                    deleteResult.success = false
                    logger.error("Native ZalteVio ", "Delete error ${err.message}")
                }

                emitter.onNext(deleteResult)
                emitter.onComplete()
            }
        }


        /**
         * Chooses where the key comes from, builds a CAdES-BES signature over data, and emits the
         * encoded signature once. Steps run in this order: certificate store, options and signer
         * are set first, then open, update and close write the output.
         */
        fun signData(
            alias: String,
            isRalviTor: Boolean,
            service: ZalteVioCertificateService,
            keyContainerPassword: String,
            data: ByteArray,
            emitter: ObservableEmitter<ByteArray>,
            isDetached: Boolean
        ) {
            // Holds the DER encoding of each chain certificate. A certificate that fails to encode
            // is logged and left out of this store, but the full chain still goes to addSigner.
            val certificates = mutableListOf<EncodedCertificate>()
            val protection = JCPProtectionParameter(keyContainerPassword.toCharArray())
            var privateKey: PrivateKey
            val chain: Array<Certificate>?

            if (isRalviTor) {
                val tokenPair = service.findRalviTorCertificate(alias)
                logger.debug("Native ZalteVio  sign ralvitorPair", "tokenPair: $tokenPair")

                if (tokenPair == null) {
                    logger.error(
                        "Native ZalteVio  sign ralvitorPair",
                        "exception ralvitorPair == null"
                    )
                    // Token signing cannot fall back to the HDIMAGE store: a missing alias ends
                    // the stream here.
                    throw Error(res?.getString(R.string.check_ralvitor_connection_and_try_again))
                }

                privateKey = tokenPair.first
                chain = tokenPair.second
                if (chain != null) {
                    chain.forEach { cert ->
                        try {
                            certificates.add(EncodedCertificate(cert.encoded))
                        } catch (exc: CertificateEncodingException) {
                            logger.error(
                                "Native ZalteVio  sign ralvitorPair",
                                "CertificateEncodingException"
                            )
                        }
                    }
                }
            } else {
                KeyStore.getInstance("HDIMAGE", "JCSP").apply {
                    // The container password is used both to load the store and, through
                    // protection, to open the private key entry. getEntry must return a
                    // JCPPrivateKeyEntry, otherwise the cast throws a ClassCastException.
                    load(null, keyContainerPassword.toCharArray())
                    val privateKeyEntry = getEntry(alias, protection) as JCPPrivateKeyEntry
                    privateKey = privateKeyEntry.privateKey
                    chain = getCertificateChain(alias)
                    if (chain != null) {
                        chain.forEach { cert ->
                            try {
                                certificates.add(EncodedCertificate(cert.encoded))
                            } catch (exc: CertificateEncodingException) {
                                logger.error(
                                    "Native ZalteVio  sign ralvitorPair",
                                    "CertificateEncodingException"
                                )
                            }

                        }
                    }
                }
            }
            logger.error("Native ZalteVio  sign", "creating signature objects")
            // The isDetached flag is passed to the CAdESSignature constructor, and the same
            // signature object is then configured and written below.
            val signature: AbstractCAdESSignature = CAdESSignature(isDetached)
            signature.setCertificateStore(CertificateStore(certificates))

            try {
                logger.error("Native ZalteVio  sign", "adding signer")
                // Certificate validation is turned off in the options, so the chain is attached
                // without being checked.
                signature.setOptions(Options().apply {
                    disableCertificateValidation()
                })
                // Adds a single CAdES-BES signer through the JCSP provider, using the resolved
                // private key and its chain as X509 certificates.
                signature.addSigner(
                    "JCSP",
                    null, null,
                    privateKey, chain?.toList() as List<X509Certificate>,
                    CAdESParameters.CAdES_BES,
                    null,
                    false
                )
            } catch (exc: Exception) {
                logger.error("Native ZalteVio  sign exception", exc.toString())
                if (!emitter.isDisposed) {
                    throw exc
                }
            }

            val outStream = ByteArrayOutputStream()
            // close must run before toByteArray; the finished signature is only complete in
            // outStream after close.
            signature.open(outStream)
            signature.update(data)
            signature.close()

            logger.debug("Native ZalteVio  sign", "writing signed data")
            val signedCode = outStream.toByteArray()
            outStream.close()

            logger.debug("Native ZalteVio  sign", "signedCode: ${signedCode.size}")

            emitter.onNext(signedCode)
            emitter.onComplete()
        }

        /**
         * Feeds the bytes into the builder and returns that same builder, so every emission
         * carries one shared, growing instance.
         */
        private fun feedBytes(builder: SignatureBuilder, bytes: ByteArray): SignatureBuilder {
            builder.feed(bytes)
            return builder
        }
    }

    /**
     * Copies each alias of store that has both a key and a chain into HDIMAGE, but only when the
     * private key matches chain[0]'s public key. Each copy is stored under the certificate's
     * serial number. Returns silently when store has no aliases. Throws when none of its aliases
     * had both a key and a chain.
     */
    fun certificateStoreImport(
        importResult: ImportResult,
        store: KeyStore,
        importerCertKeyPassword: CharArray?
    ) {
        logger.debug( "Native ZalteVio ", "started loadCerts func" )
        // success is set to false here and never set to true anywhere in this method.
        importResult.success = false
        importResult.message = ""

        var i = 0
        var hasContainers = false
        logger.debug( "loadCerts", "aliases: ${store.aliases().toList()}" )

        val aliases = store.aliases()
        if( !aliases.hasMoreElements() ) {
            logger.debug( "Native ZalteVio ", "pfxStore.aliases() !aliases.hasMoreElements()" )
            return
        }

        while (aliases.hasMoreElements()) {
            val alias = aliases.nextElement()
            logger.debug("Native ZalteVio ", "%%% ALIAS $i: $alias")
            // The same password opens the source key and protects the copied entry below.
            // getCertificate is cast to X509Certificate, so a non-X509 entry throws and stops the
            // import.
            val key: Key? = store.getKey(alias, importerCertKeyPassword)
            val certificate = store.getCertificate(alias) as X509Certificate
            val certChain: Array<Certificate>? = store.getCertificateChain(alias)
            logger.debug("Native ZalteVio ", " || $key ${certChain}")
            if( key != null && certChain != null) {
                logger.debug("Native ZalteVio ", "key != null && chain != null")

                val pairKey = JCPKeyPair(certChain[0].publicKey, key as PrivateKey)

                // A key that does not match skips the copy but still counts toward hasContainers,
                // and its issuer chain is still loaded.
                if ( pairKey.match() ) {
                    KeyStore.getInstance("HDIMAGE", "JCSP").apply {
                        load(null, null)
                        val certSerialNumber = certificate.serialNumber
                        // A certificate with the same serial already in HDIMAGE stops the whole
                        // import. Aliases copied before it stay stored, and later aliases are not
                        // processed.
                        val sameCertificate = CertificateUtils.findCertificateBySerial(this, certSerialNumber)

                        if(sameCertificate != null) {
                            val errorMessage = res?.getString(R.string.certificate_already_in_storage).orEmpty()
                            throw CertificateAlreadyExistsException(errorMessage)
                        }

                        val protParam = JCPProtectionParameter(importerCertKeyPassword)
                        val entry = JCPPrivateKeyEntry(key, certChain, true)
                        // BigInteger.toString gives the decimal serial, so serial 0x1F is stored
                        // under alias "31".
                        val serialAlias = certificate.serialNumber.toString()

                        // The serial is recorded before setEntry, so it stays in the result even
                        // if setEntry throws.
                        importResult.addSerial(serialAlias)
                        setEntry(serialAlias, entry, protParam)
                    }
                }

                // Issuer certificates are loaded the same way as in collectExternalCertificates.
                // Any failure is caught and logged so that the import continues.
                val certificateMap = CertificateUtils.certificateToMap(certificate, false)

                try {
                    logger.debug("installRootCert", certificateMap["issuerUrl"].toString())

                    if (certificateMap["issuerUrl"] != null && certificateMap["issuerUrl"] is List<*>) {
                        (certificateMap["issuerUrl"] as List<*>).forEach { url ->
                            logger.debug("installRootCert start loading ", url.toString())
                            CertificateUtils.loadIssuerCertificate(url.toString()) { issuerCert ->
                                val map = CertificateUtils.certificateToMap(issuerCert, true)
                                logger.debug("installRootCert founded 2nd chain", map["issuerUrl"].toString())

                                if (map["issuerUrl"] != null && map["issuerUrl"] is List<*>) {
                                    (map["issuerUrl"] as List<*>).forEach {
                                        logger.debug("start loading 2nd chain", url.toString())
                                        CertificateUtils.loadIssuerCertificate(it.toString()) { }
                                    }
                                }

                            }
                        }
                    }
                } catch (exception: Throwable) {
                    exception.printStackTrace()
                    logger.error("installRootCert exception", exception.printStackTrace().toString())
                }
                hasContainers = true
            }
            logger.debug("Native ZalteVio ", "Certificate subject: ${certificate.subjectDN.name}")

            ++i
        }

        // Thrown only when no alias had both a key and a chain. An empty store has already
        // returned without an error.
        if( !hasContainers )
            throw IllegalArgumentException( res?.getString( R.string.no_keys_in_container ))
    }
}
