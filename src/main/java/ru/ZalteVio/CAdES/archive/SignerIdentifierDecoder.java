/*
 * Decoder that takes its signer identifier directly from the SignerInfo held by the base
 * IdentifierDecoder.
 */
package ru.ZalteVio.CAdES.archive;

import ru.ZalteVio.CAdES.exception.CAdESException;
import ru.ZalteVio.JCP.tools.JCPLogger;

import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerId;

public class SignerIdentifierDecoder extends IdentifierDecoder<SignerId>  {


    public SignerIdentifierDecoder(SignerInformation ctx)
            throws CAdESException {

        super(ctx);
    }


    @Override
    public void loadSignerIdentifier() throws CAdESException {

        JCPLogger.subEnter();
        JCPLogger.fine("Extracting signer identifier...");

        // Stores the SignerInfo SID in the inherited signerIdentifier field, replacing any earlier
        // value.
        signerIdentifier = signerInfo.getSID();

        JCPLogger.subExit();
    }
}
