/*
 * Reassembles one reader response from chunks of received bytes. addData fills a header-sized
 * buffer, possibly over several calls. It then reads the announced data length and swaps in a
 * buffer for header plus data, which later chunks fill until bytesLeft is zero. Bytes beyond this
 * response stay unconsumed in the caller's buffer.
 */
package ru.ralvitor.rtcore.usb.ccid.message;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import ru.ralvitor.rtcore.exception.CcidException;

import unnamed.LengthErrorReporter;

public class Response extends Message {
    public Response() {
        mBuffer = ByteBuffer.allocate(HEADER_SIZE);
    }

    public void addData(ByteBuffer allData) throws CcidException {
        if (!isHeaderRead()) {
            if (mBuffer.position() + allData.remaining() < HEADER_SIZE) {
                mBuffer.put(allData);
                return;
            }
            // For example, with 4 header bytes already stored, the slice is cut to HEADER_SIZE - 4
            // bytes and the caller's position moves past them.
            ByteBuffer headerRest = allData.slice();
            ((Buffer) headerRest).limit(HEADER_SIZE - mBuffer.position());
            ((Buffer) allData).position(allData.position() + headerRest.limit());

            mBuffer.put(headerRest);

            mBuffer.order(ByteOrder.LITTLE_ENDIAN);

            int dataLength = getDataLength();

            // On a bad length the method returns with the header stored and the rest of the chunk
            // unconsumed.
            if (dataLength < 0 || dataLength > 65546) {
                LengthErrorReporter.report("Bad data length: ", dataLength);
                return;
            }

            // Grow the buffer to hold the header plus the announced data
            ByteBuffer header = mBuffer;
            ((Buffer) header).position(0);

            mBuffer = ByteBuffer.allocate(HEADER_SIZE + dataLength);
            // Because the old buffer was rewound, its whole header is copied and the new buffer
            // ends up positioned right after it.
            mBuffer.put(header);
        }
        ByteBuffer data = allData.slice();

        if (data.limit() > bytesLeft()) {
            ((Buffer) data).limit(bytesLeft());
        }

        ((Buffer) allData).position(allData.position() + data.limit());
        mBuffer.put(data);
    }

    public boolean isHeaderRead() {
        return mBuffer.position() >= HEADER_SIZE;
    }

    public int bytesLeft() {
        return mBuffer.remaining();
    }

    public CcidResponse getCcidResponse(CcidResponse defaultResponse) {
        byte result = mBuffer.get(0);

        // A zero type byte is replaced in place, so later reads of byte 0 see the default.
        if (result == 0) {
            mBuffer.put(0, defaultResponse.getValue());
            return defaultResponse;
        } else {
            return CcidResponse.fromValue(result);
        }
    }
}
