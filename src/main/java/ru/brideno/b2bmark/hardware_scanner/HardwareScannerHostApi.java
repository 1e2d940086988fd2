/*
 * Exposes a host-side getInfo call to Flutter over a BasicMessageChannel. setUpChannel builds the
 * channel name from a fixed prefix plus an optional suffix and attaches a lazily created
 * HardwareScannerCodec. Each incoming message is routed to onGetInfo, which asks the registered
 * implementation for its info and sends the reply.
 */
package ru.brideno.b2bmark.hardware_scanner;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import java.util.List;

import unnamed.HardwareScannerCodec;
import unnamed.HardwareScannerInfo;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import unnamed.PigeonErrors;

public interface HardwareScannerHostApi {
    Setup Companion = Setup.INSTANCE;

    HardwareScannerInfo getInfo();

    public static final class Setup {
        public static final Setup INSTANCE;
        public static final Lazy codec;

        static {
            INSTANCE = new Setup();
            // The codec is built on the first getCodec call, and every channel set up afterwards
            // shares that one instance.
            codec = LazyKt.lazy(Setup::createCodec);
        }

        public static final HardwareScannerCodec createCodec() {
            return new HardwareScannerCodec();
        }

        public final MessageCodec getCodec() {
            return (MessageCodec) codec.getValue();
        }

        public static final void onGetInfo(HardwareScannerHostApi hardwareScannerHostApi, Object message, BasicMessageChannel.Reply reply) {
            List result;
            // Throws NullPointerException on a null reply before getInfo runs.
            reply.getClass();
            try {
                // The incoming message is ignored, and a successful result is sent as a
                // one-element list.
                result = CollectionsKt.listOf(hardwareScannerHostApi.getInfo());
            } catch (Throwable error) {
                // Any Throwable from getInfo becomes the reply instead of propagating to the
                // messenger.
                result = PigeonErrors.INSTANCE.wrapError(error);
            }
            reply.reply(result);
        }

        // Falls back to an empty channel suffix when bit 2 of the mask is set.
        public static void setUpChannel$default(Setup setup, BinaryMessenger binaryMessenger, HardwareScannerHostApi hardwareScannerHostApi, String messageChannelSuffix, int defaultsMask, Object unused) {
            if ((defaultsMask & 4) != 0) {
                messageChannelSuffix = "";
            }
            setup.setUpChannel(binaryMessenger, hardwareScannerHostApi, messageChannelSuffix);
        }

        public final void setUpChannel(BinaryMessenger binaryMessenger, HardwareScannerHostApi hardwareScannerHostApi, String messageChannelSuffix) {
            String channelSuffix;
            // Both the messenger and the suffix must be non-null, or a NullPointerException is
            // thrown here.
            binaryMessenger.getClass();
            messageChannelSuffix.getClass();
            // For example, the suffix "scanner2" yields a name ending in "getInfo.scanner2", while
            // an empty suffix leaves the bare name.
            if (messageChannelSuffix.length() > 0) {
                channelSuffix = '.' + messageChannelSuffix;
            } else {
                channelSuffix = "";
            }
            BasicMessageChannel basicMessageChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.crpt_business.HardwareScannerHostApi.getInfo" + channelSuffix, getCodec());
            if (hardwareScannerHostApi != null) {
                basicMessageChannel.setMessageHandler((message, reply) -> onGetInfo(hardwareScannerHostApi, message, reply));
            } else {
                // Passing a null implementation unregisters the handler.
                basicMessageChannel.setMessageHandler(null);
            }
        }
    }
}
