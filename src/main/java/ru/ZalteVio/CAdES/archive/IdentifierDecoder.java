/*
 * Base of the decoders that take an identifier of type T from a signer: subclasses fill
 * signerIdentifier from signerInfo in loadSignerIdentifier.
 */
package ru.ZalteVio.CAdES.archive;

import ru.ZalteVio.CAdES.exception.CAdESException;

import org.bouncycastle.cms.SignerInformation;

public abstract class IdentifierDecoder<T> {

    protected final SignerInformation signerInfo;

    protected T signerIdentifier;

    public IdentifierDecoder(SignerInformation ctx) {

        signerInfo = ctx;
    }

    public abstract void loadSignerIdentifier() throws CAdESException;
}
