package ru.ralvitor.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import unnamed.ProtobufErrors;

public final class PcscVersion {
    private PcscVersion() {
    }

    public interface VersionOrBuilder extends MessageLiteOrBuilder {
        boolean hasVersion();

        int getVersion();
    }

    public static final class Version extends GeneratedMessageLite<Version, Version.Builder> implements VersionOrBuilder {

        private static final Version DEFAULT_INSTANCE;
        public static final int VERSION_FIELD_NUMBER = 1;

        static {
            Version defaultInstance = new Version();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Version.class, defaultInstance);
        }

        private int bitField0_;
        private int version_;
        private byte memoizedIsInitialized = 2;

        private Version() {
        }

        private void setVersion(int value) {
            bitField0_ |= 1;
            version_ = value;
        }

        @Override
        public boolean hasVersion() {
            return (bitField0_ & 1) != 0;
        }

        @Override
        public int getVersion() {
            return version_;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Version parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
                                          Object arg0,
                                          Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Version();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    final Object[] objects = new Object[]{
                            "bitField0_",
                            "version_",
                    };
                    final String info =
                            "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000"
                                    + "\u0000\u0001\u1006\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (Version.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<Version>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return memoizedIsInitialized;
                case SET_MEMOIZED_IS_INITIALIZED:
                    memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                    return null;
                default:
                    ProtobufErrors.unsupportedOperation();
                    return null;
            }
        }

        private static volatile Parser PARSER;

        public static final class Builder
                extends GeneratedMessageLite.Builder<Version, Builder> implements VersionOrBuilder {
            // Construct using ru.ralvitor.proto.PcscVersion.Version.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasVersion() {
                return ((Version) instance).hasVersion();
            }

            @Override
            public int getVersion() {
                return ((Version) instance).getVersion();
            }

            public Builder setVersion(int value) {
                copyOnWrite();
                ((Version) instance).setVersion(value);
                return this;
            }
        }
    }
}
