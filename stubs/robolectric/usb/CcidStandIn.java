/*
 * Stand-in for a USB CCID smart-card reader (CCID 1.1, TPDU level, one slot) with a card in it.
 * The reader answers the bulk-out commands (IccPowerOn with the card's ATR, IccPowerOff,
 * GetSlotStatus, Set/GetParameters, XfrBlock passing PPS requests and T=1 blocks to the card) and
 * sends NotifySlotChange on its interrupt endpoint when the card goes in or out. The card speaks
 * T=1: LRC checked and sent, chaining both ways, S(IFS), and on request one S(WTX) before an answer
 * or answers with a broken LRC (each resent on an R-block). It answers an APDU with the APDU's data
 * field followed by 90 00. The shadows in this package route USB calls for the device here.
 */
package usb;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import org.robolectric.RuntimeEnvironment;

public final class CcidStandIn {
    /**
     * TS 3B, T0 94 (TA1, TD1, 4 historical bytes), TA1 97 (Fi 512, Di 64), TD1 81 (TD2, T=1),
     * TD2 31 (TA3, TB3, T=1), TA3 20 (IFSC 32), TB3 45 (BWI 4, CWI 5), "CCID", TCK.
     */
    public static final byte[] ATR = atr(0x3B, 0x94, 0x97, 0x81, 0x31, 0x20, 0x45, 'C', 'C', 'I', 'D');
    /**
     * dwFeatures: TPDU level exchange with no automatic PPS, parameters or IFSD exchange.
     */
    public static final int TPDU_FEATURES = 0x00010000;

    private static final Map<String, CcidStandIn> DEVICES = new ConcurrentHashMap<>();
    private static final byte[] UNPLUGGED = new byte[0];

    private final UsbDevice mDevice;
    private final byte[] mAtr;
    private final int mFeatures;
    private final int mMaxIfsd;
    private final ArrayDeque<byte[]> mReplies = new ArrayDeque<>();
    private final LinkedBlockingQueue<byte[]> mInterrupts = new LinkedBlockingQueue<>();
    private volatile boolean mUnplugged;
    private boolean mCardIn = true;
    private boolean mPowered;
    private byte mProtocol;
    private byte[] mParameters = {0x11, 0x00, 0x00, 0x0A, 0x00};
    private Card mCard;

    /**
     * Every bulk-out message the reader received, in order.
     */
    public final List<byte[]> commands = new CopyOnWriteArrayList<>();
    /**
     * The card sends its next this many blocks with a wrong LRC.
     */
    public volatile int corruptLrc;
    /**
     * The card asks for S(WTX) before its next answer.
     */
    public volatile boolean wtx;

    public CcidStandIn(String name) {
        this(name, ATR, TPDU_FEATURES, 254);
    }

    public CcidStandIn(String name, byte[] atr, int features, int maxIfsd) {
        mAtr = atr.clone();
        mFeatures = features;
        mMaxIfsd = maxIfsd;
        final UsbInterface usbInterface = new UsbInterface(0, 0, "CCID", 0x0B, 0, 0);
        usbInterface.setEndpoints(new Parcelable[]{
                new UsbEndpoint(0x01, 2, 64, 0), new UsbEndpoint(0x82, 2, 64, 0), new UsbEndpoint(0x83, 3, 8, 16)});
        final UsbConfiguration configuration = new UsbConfiguration(1, "CCID", 0x80, 50);
        configuration.setInterfaces(new Parcelable[]{usbInterface});
        mDevice = new UsbDevice.Builder(name, 0x1209, 0x0001, 0, 0, 0, "Stand-in", "CCID reader", "1.00",
                new UsbConfiguration[]{configuration}, "1", false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "1";
                    }
                });
        DEVICES.put(name, this);
    }

    /**
     * The ATR bytes followed by their TCK.
     */
    public static byte[] atr(int... bytes) {
        final byte[] atr = new byte[bytes.length + 1];
        for (int i = 0; i < bytes.length; ++i) {
            atr[i] = (byte) bytes[i];
            atr[bytes.length] ^= i == 0 ? 0 : atr[i];
        }
        return atr;
    }

    static CcidStandIn of(UsbDevice device) {
        return device == null ? null : DEVICES.get(device.getDeviceName());
    }

    public UsbDevice getDevice() {
        return mDevice;
    }

    /**
     * Plugs the reader in as the system does: listed by the USB manager, without permission yet,
     * and announced by ACTION_USB_DEVICE_ATTACHED.
     */
    public void attach() {
        final Context context = RuntimeEnvironment.getApplication();
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(mDevice, false);
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, mDevice));
    }

    /**
     * Unplugs the reader: transfers fail from now on and ACTION_USB_DEVICE_DETACHED is sent.
     */
    public void detach() {
        mUnplugged = true;
        mInterrupts.add(UNPLUGGED);
        DEVICES.remove(mDevice.getDeviceName(), this);
        final Context context = RuntimeEnvironment.getApplication();
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).removeUsbDevice(mDevice);
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, mDevice));
    }

    /**
     * Takes the card out or puts it in, reported by NotifySlotChange.
     */
    public synchronized void setCardIn(boolean in) {
        if (mCardIn != in) {
            mCardIn = in;
            mPowered = false;
            mInterrupts.add(new byte[]{0x50, (byte) (in ? 0x03 : 0x02)});
        }
    }

    /**
     * Blocks until the next interrupt message; empty once the reader is unplugged.
     */
    byte[] nextInterrupt() throws InterruptedException {
        final byte[] message = mInterrupts.take();
        if (message == UNPLUGGED) {
            mInterrupts.add(message);
        }
        return message;
    }

    /**
     * Device, configuration, interface, CCID class and endpoint descriptors.
     */
    byte[] rawDescriptors() {
        final ByteBuffer b = ByteBuffer.allocate(18 + 9 + 9 + 54 + 3 * 7).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 18).put((byte) 1).putShort((short) 0x0200).put(new byte[3]).put((byte) 64)
                .putShort((short) 0x1209).putShort((short) 0x0001).putShort((short) 0x0100).put(new byte[]{1, 2, 3, 1});
        b.put((byte) 9).put((byte) 2).putShort((short) (9 + 9 + 54 + 3 * 7)).put((byte) 1).put((byte) 1)
                .put((byte) 0).put((byte) 0x80).put((byte) 50);
        b.put((byte) 9).put((byte) 4).put((byte) 0).put((byte) 0).put((byte) 3).put((byte) 0x0B).put(new byte[3]);
        b.put((byte) 54).put((byte) 0x21).putShort((short) 0x0110).put((byte) 0).put((byte) 0x07)
                .putInt(3).putInt(4000).putInt(4000).put((byte) 0).putInt(10752).putInt(344086).put((byte) 0)
                .putInt(mMaxIfsd).putInt(0).putInt(0).putInt(mFeatures).putInt(271)
                .put((byte) 0xFF).put((byte) 0xFF).putShort((short) 0).put((byte) 0).put((byte) 1);
        final UsbInterface usbInterface = mDevice.getInterface(0);
        for (int i = 0; i < usbInterface.getEndpointCount(); ++i) {
            final UsbEndpoint endpoint = usbInterface.getEndpoint(i);
            b.put((byte) 7).put((byte) 5).put((byte) endpoint.getAddress()).put((byte) endpoint.getAttributes())
                    .putShort((short) endpoint.getMaxPacketSize()).put((byte) endpoint.getInterval());
        }
        return b.array();
    }

    synchronized int bulkOut(byte[] data, int offset, int length) {
        if (mUnplugged) {
            return -1;
        }
        final byte[] message = Arrays.copyOfRange(data, offset, offset + length);
        commands.add(message);
        mReplies.add(answer(message));
        return length;
    }

    /**
     * The pending reply, at most length bytes of it; -1 (a timeout) when none is pending.
     */
    synchronized int bulkIn(byte[] data, int offset, int length) {
        final byte[] reply = mReplies.poll();
        if (mUnplugged || reply == null) {
            return -1;
        }
        final int count = Math.min(length, reply.length);
        System.arraycopy(reply, 0, data, offset, count);
        if (count < reply.length) {
            mReplies.addFirst(Arrays.copyOfRange(reply, count, reply.length));
        }
        return count;
    }

    private byte[] answer(byte[] command) {
        final ByteBuffer header = ByteBuffer.wrap(command).order(ByteOrder.LITTLE_ENDIAN);
        final byte[] data = Arrays.copyOfRange(command, 10, 10 + header.getInt(1));
        final byte slot = command[5];
        final byte sequence = command[6];
        switch (command[0]) {
            case 0x62: // IccPowerOn
                if (!mCardIn) {
                    return reply(0x80, slot, sequence, 0x42, 0xFE, new byte[0]);
                }
                mPowered = true;
                mCard = new Card();
                return reply(0x80, slot, sequence, 0, 0, mAtr);
            case 0x63: // IccPowerOff
                mPowered = false;
                return reply(0x81, slot, sequence, slotStatus(), 0, new byte[0]);
            case 0x65: // GetSlotStatus
                return reply(0x81, slot, sequence, slotStatus(), 0, new byte[0]);
            case 0x61: // SetParameters
                mProtocol = command[7];
                mParameters = data;
                // Falls through: the answer is the parameters now in force.
            case 0x6C: // GetParameters
                return mPowered ? reply(0x82, slot, sequence, 0, mProtocol, mParameters)
                        : reply(0x82, slot, sequence, 0x40 | slotStatus(), 0xFE, new byte[0]);
            case 0x6F: // XfrBlock
                return mPowered ? reply(0x80, slot, sequence, 0, 0, mCard.exchange(data))
                        : reply(0x80, slot, sequence, 0x40 | slotStatus(), 0xFE, new byte[0]);
            default:
                return reply(0x81, slot, sequence, 0x40 | slotStatus(), 0x00, new byte[0]);
        }
    }

    /**
     * bmICCStatus: 0 card active, 1 card present and inactive, 2 no card.
     */
    private int slotStatus() {
        return mCardIn ? (mPowered ? 0 : 1) : 2;
    }

    /**
     * A bulk-in message; error is bError when bStatus says the command failed, specific is byte 9.
     */
    private static byte[] reply(int type, byte slot, byte sequence, int status, int errorOrSpecific, byte[] data) {
        final boolean failed = (status & 0x40) != 0;
        final ByteBuffer reply = ByteBuffer.allocate(10 + data.length).order(ByteOrder.LITTLE_ENDIAN);
        reply.put((byte) type).putInt(data.length).put(slot).put(sequence).put((byte) status)
                .put((byte) (failed ? errorOrSpecific : 0)).put((byte) (failed ? 0 : errorOrSpecific)).put(data);
        return reply.array();
    }

    /**
     * The card after a power-on: its T=1 state.
     */
    private final class Card {
        private final ByteArrayOutputStream mApdu = new ByteArrayOutputStream();
        private boolean mSequence;
        private int mIfsd = 32;
        private byte[] mAnswer = new byte[0];
        private int mAnswerSent;
        private byte[] mLastBlock;

        byte[] exchange(byte[] data) {
            if (data.length > 0 && data[0] == (byte) 0xFF) {
                return data; // PPS request: accepted as asked
            }
            if (data.length < 4 || (data[2] & 0xFF) != data.length - 4 || lrc(data, data.length) != 0) {
                return send(block(0x82, new byte[0])); // R-block: error
            }
            final int pcb = data[1] & 0xFF;
            final byte[] info = Arrays.copyOfRange(data, 3, data.length - 1);
            if ((pcb & 0x80) == 0) { // I-block
                mApdu.write(info, 0, info.length);
                if ((pcb & 0x20) != 0) {
                    return send(block((pcb & 0x40) != 0 ? 0x80 : 0x90, new byte[0])); // R(N(R) = next N(S))
                }
                mAnswer = answer(mApdu.toByteArray());
                mAnswerSent = 0;
                mApdu.reset();
                if (wtx) {
                    wtx = false;
                    return send(block(0xC3, new byte[]{2}));
                }
                return nextAnswerBlock();
            }
            if ((pcb & 0xC0) == 0x80) { // R-block
                final boolean nextRequested = ((pcb & 0x10) != 0) == mSequence;
                if ((pcb & 0x0F) == 0 && nextRequested && mAnswerSent < mAnswer.length) {
                    return nextAnswerBlock();
                }
                // An I-block is sent again only when N(R) asks for its N(S).
                return (mLastBlock[1] & 0x80) != 0 || !nextRequested
                        ? send(mLastBlock) : send(block(0x82, new byte[0]));
            }
            switch (pcb) {
                case 0xC1: // S(IFS request)
                    mIfsd = info[0] & 0xFF;
                    return send(block(0xE1, info));
                case 0xE3: // S(WTX response)
                    return nextAnswerBlock();
                default:
                    return send(block(0x82, new byte[0]));
            }
        }

        private byte[] answer(byte[] apdu) {
            final int length = apdu.length > 5 ? Math.min(apdu[4] & 0xFF, apdu.length - 5) : 0;
            final byte[] answer = Arrays.copyOfRange(apdu, 5, 5 + length + 2);
            answer[length] = (byte) 0x90;
            answer[length + 1] = 0x00;
            return answer;
        }

        private byte[] nextAnswerBlock() {
            final int count = Math.min(mIfsd, mAnswer.length - mAnswerSent);
            final byte[] info = Arrays.copyOfRange(mAnswer, mAnswerSent, mAnswerSent + count);
            mAnswerSent += count;
            final byte[] block = block((mSequence ? 0x40 : 0) | (mAnswerSent < mAnswer.length ? 0x20 : 0), info);
            mSequence = !mSequence;
            return send(block);
        }

        private byte[] send(byte[] block) {
            mLastBlock = block;
            if (corruptLrc > 0) {
                --corruptLrc;
                final byte[] broken = block.clone();
                broken[broken.length - 1] ^= 0x5A;
                return broken;
            }
            return block;
        }

        private byte[] block(int pcb, byte[] info) {
            final byte[] block = new byte[info.length + 4];
            block[1] = (byte) pcb;
            block[2] = (byte) info.length;
            System.arraycopy(info, 0, block, 3, info.length);
            block[block.length - 1] = lrc(block, block.length - 1);
            return block;
        }

        private byte lrc(byte[] bytes, int length) {
            byte lrc = 0;
            for (int i = 0; i < length; ++i) {
                lrc ^= bytes[i];
            }
            return lrc;
        }
    }
}
