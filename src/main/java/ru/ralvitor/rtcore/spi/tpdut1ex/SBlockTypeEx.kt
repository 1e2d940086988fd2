package ru.ralvitor.rtcore.spi.tpdut1ex

import ru.ralvitor.rtcore.usb.ccid.tpdut1.ITpduT1

/**
 * S-block types that GlobalPlatform T=1' adds to the ISO 7816-3 ones, in the low PCB bits.
 */
enum class SBlockTypeEx(val value: UByte) : ITpduT1.ISBlockType {
    CIP(0x04u), RELEASE(0x06u), SWR(0x0Fu);

    override fun getValue(): Byte = value.toByte()
}
