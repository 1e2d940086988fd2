/*
 * Nests a transmit request three layers deep: TransmitCall bytes go inside a Call body, which goes
 * inside a Message body. The outer message is serialized and then parsed back one layer at a time.
 * The asserts check that the id, both type tags, the card, the protocol and the sent bytes all
 * survive the round trip.
 */
package ru.ralvitor.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.protobuf.ByteString;
import org.junit.Test;

public class PcscMessageTest {
    @Test
    public void transmitCallInsideCallInsideMessageRoundTrips() throws Exception {
        byte[] apdu = {0x00, (byte) 0xA4, 0x04, 0x00};
        PcscCall.TransmitCall transmit = PcscCall.TransmitCall.newBuilder()
                .setCard(7)
                .setRequest(PcscPci.PciRequest.newBuilder().setProtocol(2).setData(ByteString.EMPTY).build())
                .setSendBuffer(ByteString.copyFrom(apdu))
                .build();
        PcscCall.Call call = PcscCall.Call.newBuilder()
                .setType(PcscCall.Call.CallType.Transmit)
                .setBody(transmit.toByteString())
                .build();
        byte[] frame = PcscMessage.Message.newBuilder()
                .setId(42)
                .setType(PcscMessage.Message.MessageType.Call)
                .setBody(call.toByteString())
                .build()
                .toByteArray();

        PcscMessage.Message message = PcscMessage.Message.parseFrom(frame);
        assertEquals(42, message.getId());
        assertEquals(PcscMessage.Message.MessageType.Call, message.getType());
        // Bodies are opaque bytes, so each inner layer must be parsed explicitly with the class
        // its enclosing type field names.
        PcscCall.Call parsedCall = PcscCall.Call.parseFrom(message.getBody());
        assertEquals(PcscCall.Call.CallType.Transmit, parsedCall.getType());
        PcscCall.TransmitCall parsed = PcscCall.TransmitCall.parseFrom(parsedCall.getBody());
        assertEquals(7, parsed.getCard());
        assertEquals(2, parsed.getRequest().getProtocol());
        assertArrayEquals(apdu, parsed.getSendBuffer().toByteArray());
    }
}
