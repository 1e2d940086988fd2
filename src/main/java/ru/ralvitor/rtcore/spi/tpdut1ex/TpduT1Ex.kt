/*
 * Public entry point for T1 TPDUs with a two-byte information length. Every companion function
 * forwards to TpduT1ExImpl, where the parsing and building rules are enforced.
 */
package ru.ralvitor.rtcore.spi.tpdut1ex

import java.nio.ByteBuffer

import ru.ralvitor.rtcore.reader.card.Apdu
import ru.ralvitor.rtcore.usb.ccid.tpdut1.ITpduT1
import ru.ralvitor.rtcore.usb.ccid.tpdut1.ParametersT1

/**
 * T1 TPDU with a two-byte information length field
 */
public interface TpduT1Ex : ITpduT1 {

    public companion object {

        internal const val DEFAULT_IFSC = 8
        internal const val IFSD = 512

        public fun parse(tpdu: ByteBuffer): TpduT1Ex {
            return TpduT1ExImpl.parse(tpdu)
        }

        public fun buildIBlocks(
            apdu: Apdu,
            parametersT1: ParametersT1
        ): List<TpduT1Ex> = TpduT1ExImpl.buildIBlocks(apdu.asBytes(), parametersT1)

        public fun buildRBlock(
            type: ITpduT1.RBlockType,
            expectedIBlockSequenceNumber: Boolean
        ): TpduT1Ex = TpduT1ExImpl.buildRBlock(expectedIBlockSequenceNumber, type)

        /**
         * With the defaults, this builds an S-block request with no information.
         */
        public fun buildSBlock(
            type: ITpduT1.ISBlockType,
            info: ByteArray = ByteArray(0),
            responseBit: Boolean = false
        ): TpduT1Ex = TpduT1ExImpl.buildSBlock(info, responseBit, type)
    }
}
