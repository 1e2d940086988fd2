/*
 * Entry points for T=1 blocks: parsing a raw block and building I-, R- and S-blocks, each
 * forwarding to TpduT1Impl. buildIBlocks passes the APDU as bytes, along with its ParametersT1.
 */
package ru.ralvitor.rtcore.usb.ccid.tpdut1;

import java.nio.ByteBuffer;
import java.util.List;

import ru.ralvitor.rtcore.reader.card.Apdu;

/**
 * ISO 7816-3 T=1 block with a one-byte LEN and an LRC epilogue.
 */
public interface TpduT1 extends ITpduT1 {
    @Override
    SBlockType getSBlockType();

    static TpduT1 parse(ByteBuffer rawTpdu) {
        return TpduT1Impl.parse(rawTpdu);
    }

    static List<TpduT1> buildIBlocks(Apdu apdu, ParametersT1 params) {
        return TpduT1Impl.buildIBlocks(apdu.asBytes(), params);
    }

    static TpduT1 buildRBlock(boolean sequenceNumber, RBlockType errorCode) {
        return TpduT1Impl.buildRBlock(sequenceNumber, errorCode);
    }

    /**
     * This overload sends a one-byte information field; the one below sends an empty field.
     */
    static TpduT1 buildSBlock(byte info, boolean isResponse, SBlockType sBlockType) {
        return TpduT1Impl.buildSBlock(new byte[]{info}, isResponse, sBlockType);
    }

    static TpduT1 buildSBlock(boolean isResponse, SBlockType sBlockType) {
        return TpduT1Impl.buildSBlock(new byte[0], isResponse, sBlockType);
    }
}
