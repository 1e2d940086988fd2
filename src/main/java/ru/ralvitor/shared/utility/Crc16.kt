/*
 * Computes a 16-bit CRC over a ByteBuffer's full content, one byte per step, using the 256-entry
 * table in LOOKUP. The buffer is read through a read-only duplicate from position 0 to its limit.
 * The caller's position is therefore left unchanged, and bytes already consumed are still
 * included.
 */
package ru.ralvitor.shared.utility

import java.nio.ByteBuffer
import kotlin.experimental.inv

/**
 * The register starts at all ones and is complemented at the end, so an empty buffer yields the
 * inverse of -1, which is 0.
 */
fun ByteBuffer.crc16x25(): Short {
    // asReadOnlyBuffer shares the bytes but keeps its own position, so the reads below never move
    // this buffer's position.
    asReadOnlyBuffer().apply {
        // -1 as a Short is 0xFFFF, the all-ones starting register.
        var crc: Short = -1
        // The duplicate inherits the current position, so it is reset here to read from the first
        // byte; the limit is kept, so bytes past it are skipped.
        position(0)

        while (hasRemaining()) {
            // The index is the low byte of the register XOR the input byte. Both toInt calls
            // sign-extend, but the 0xFF mask drops all higher bits, so the index stays within
            // 0..255. For example, with a first byte of 0x00 and a register of -1, the index is
            // 0xFF, which selects entry 255.
            val lookup = LOOKUP[((crc.toInt() xor get().toInt()) and 0xFF)]
            // The 0xFFFF mask is needed because toInt on a negative Short fills the upper bits
            // with ones and shr is arithmetic. With the mask, 0xFFFF shifted right by 8 gives
            // 0x00FF instead of -1. After the XOR with the table entry, toShort keeps only the low
            // 16 bits.
            crc = (((crc.toInt() and 0xFFFF) shr 8) xor lookup.toInt()).toShort()
        }

        // This return is inside the inline apply lambda, so it exits crc16x25 itself with the
        // complemented register.
        return crc.inv()
    }
}

/**
 * The list holds 256 entries, indexed 0..255 by the value computed in crc16x25. Literals above
 * 0x7FFF become negative Shorts through toShort but keep the same 16 bits, and the list stores
 * them boxed.
 */
private val LOOKUP = arrayListOf(
        0x0000.toShort(), 0x1189.toShort(), 0x2312.toShort(), 0x329B.toShort(),
        0x4624.toShort(), 0x57AD.toShort(), 0x6536.toShort(), 0x74BF.toShort(),
        0x8C48.toShort(), 0x9DC1.toShort(), 0xAF5A.toShort(), 0xBED3.toShort(),
        0xCA6C.toShort(), 0xDBE5.toShort(), 0xE97E.toShort(), 0xF8F7.toShort(),
        0x1081.toShort(), 0x0108.toShort(), 0x3393.toShort(), 0x221A.toShort(),
        0x56A5.toShort(), 0x472C.toShort(), 0x75B7.toShort(), 0x643E.toShort(),
        0x9CC9.toShort(), 0x8D40.toShort(), 0xBFDB.toShort(), 0xAE52.toShort(),
        0xDAED.toShort(), 0xCB64.toShort(), 0xF9FF.toShort(), 0xE876.toShort(),
        0x2102.toShort(), 0x308B.toShort(), 0x0210.toShort(), 0x1399.toShort(),
        0x6726.toShort(), 0x76AF.toShort(), 0x4434.toShort(), 0x55BD.toShort(),
        0xAD4A.toShort(), 0xBCC3.toShort(), 0x8E58.toShort(), 0x9FD1.toShort(),
        0xEB6E.toShort(), 0xFAE7.toShort(), 0xC87C.toShort(), 0xD9F5.toShort(),
        0x3183.toShort(), 0x200A.toShort(), 0x1291.toShort(), 0x0318.toShort(),
        0x77A7.toShort(), 0x662E.toShort(), 0x54B5.toShort(), 0x453C.toShort(),
        0xBDCB.toShort(), 0xAC42.toShort(), 0x9ED9.toShort(), 0x8F50.toShort(),
        0xFBEF.toShort(), 0xEA66.toShort(), 0xD8FD.toShort(), 0xC974.toShort(),
        0x4204.toShort(), 0x538D.toShort(), 0x6116.toShort(), 0x709F.toShort(),
        0x0420.toShort(), 0x15A9.toShort(), 0x2732.toShort(), 0x36BB.toShort(),
        0xCE4C.toShort(), 0xDFC5.toShort(), 0xED5E.toShort(), 0xFCD7.toShort(),
        0x8868.toShort(), 0x99E1.toShort(), 0xAB7A.toShort(), 0xBAF3.toShort(),
        0x5285.toShort(), 0x430C.toShort(), 0x7197.toShort(), 0x601E.toShort(),
        0x14A1.toShort(), 0x0528.toShort(), 0x37B3.toShort(), 0x263A.toShort(),
        0xDECD.toShort(), 0xCF44.toShort(), 0xFDDF.toShort(), 0xEC56.toShort(),
        0x98E9.toShort(), 0x8960.toShort(), 0xBBFB.toShort(), 0xAA72.toShort(),
        0x6306.toShort(), 0x728F.toShort(), 0x4014.toShort(), 0x519D.toShort(),
        0x2522.toShort(), 0x34AB.toShort(), 0x0630.toShort(), 0x17B9.toShort(),
        0xEF4E.toShort(), 0xFEC7.toShort(), 0xCC5C.toShort(), 0xDDD5.toShort(),
        0xA96A.toShort(), 0xB8E3.toShort(), 0x8A78.toShort(), 0x9BF1.toShort(),
        0x7387.toShort(), 0x620E.toShort(), 0x5095.toShort(), 0x411C.toShort(),
        0x35A3.toShort(), 0x242A.toShort(), 0x16B1.toShort(), 0x0738.toShort(),
        0xFFCF.toShort(), 0xEE46.toShort(), 0xDCDD.toShort(), 0xCD54.toShort(),
        0xB9EB.toShort(), 0xA862.toShort(), 0x9AF9.toShort(), 0x8B70.toShort(),
        0x8408.toShort(), 0x9581.toShort(), 0xA71A.toShort(), 0xB693.toShort(),
        0xC22C.toShort(), 0xD3A5.toShort(), 0xE13E.toShort(), 0xF0B7.toShort(),
        0x0840.toShort(), 0x19C9.toShort(), 0x2B52.toShort(), 0x3ADB.toShort(),
        0x4E64.toShort(), 0x5FED.toShort(), 0x6D76.toShort(), 0x7CFF.toShort(),
        0x9489.toShort(), 0x8500.toShort(), 0xB79B.toShort(), 0xA612.toShort(),
        0xD2AD.toShort(), 0xC324.toShort(), 0xF1BF.toShort(), 0xE036.toShort(),
        0x18C1.toShort(), 0x0948.toShort(), 0x3BD3.toShort(), 0x2A5A.toShort(),
        0x5EE5.toShort(), 0x4F6C.toShort(), 0x7DF7.toShort(), 0x6C7E.toShort(),
        0xA50A.toShort(), 0xB483.toShort(), 0x8618.toShort(), 0x9791.toShort(),
        0xE32E.toShort(), 0xF2A7.toShort(), 0xC03C.toShort(), 0xD1B5.toShort(),
        0x2942.toShort(), 0x38CB.toShort(), 0x0A50.toShort(), 0x1BD9.toShort(),
        0x6F66.toShort(), 0x7EEF.toShort(), 0x4C74.toShort(), 0x5DFD.toShort(),
        0xB58B.toShort(), 0xA402.toShort(), 0x9699.toShort(), 0x8710.toShort(),
        0xF3AF.toShort(), 0xE226.toShort(), 0xD0BD.toShort(), 0xC134.toShort(),
        0x39C3.toShort(), 0x284A.toShort(), 0x1AD1.toShort(), 0x0B58.toShort(),
        0x7FE7.toShort(), 0x6E6E.toShort(), 0x5CF5.toShort(), 0x4D7C.toShort(),
        0xC60C.toShort(), 0xD785.toShort(), 0xE51E.toShort(), 0xF497.toShort(),
        0x8028.toShort(), 0x91A1.toShort(), 0xA33A.toShort(), 0xB2B3.toShort(),
        0x4A44.toShort(), 0x5BCD.toShort(), 0x6956.toShort(), 0x78DF.toShort(),
        0x0C60.toShort(), 0x1DE9.toShort(), 0x2F72.toShort(), 0x3EFB.toShort(),
        0xD68D.toShort(), 0xC704.toShort(), 0xF59F.toShort(), 0xE416.toShort(),
        0x90A9.toShort(), 0x8120.toShort(), 0xB3BB.toShort(), 0xA232.toShort(),
        0x5AC5.toShort(), 0x4B4C.toShort(), 0x79D7.toShort(), 0x685E.toShort(),
        0x1CE1.toShort(), 0x0D68.toShort(), 0x3FF3.toShort(), 0x2E7A.toShort(),
        0xE70E.toShort(), 0xF687.toShort(), 0xC41C.toShort(), 0xD595.toShort(),
        0xA12A.toShort(), 0xB0A3.toShort(), 0x8238.toShort(), 0x93B1.toShort(),
        0x6B46.toShort(), 0x7ACF.toShort(), 0x4854.toShort(), 0x59DD.toShort(),
        0x2D62.toShort(), 0x3CEB.toShort(), 0x0E70.toShort(), 0x1FF9.toShort(),
        0xF78F.toShort(), 0xE606.toShort(), 0xD49D.toShort(), 0xC514.toShort(),
        0xB1AB.toShort(), 0xA022.toShort(), 0x92B9.toShort(), 0x8330.toShort(),
        0x7BC7.toShort(), 0x6A4E.toShort(), 0x58D5.toShort(), 0x495C.toShort(),
        0x3DE3.toShort(), 0x2C6A.toShort(), 0x1EF1.toShort(), 0x0F78.toShort()
)
