package ru.ralvitor.proto;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import unnamed.ProtobufErrors;

public final class PcscPci {
    private PcscPci() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public interface PciRequestOrBuilder extends MessageLiteOrBuilder {
        boolean hasProtocol();

        int getProtocol();

        boolean hasData();

        com.google.protobuf.ByteString getData();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public static final class PciRequest extends GeneratedMessageLite<PciRequest, PciRequest.Builder> implements PciRequestOrBuilder {
        public static final int PROTOCOL_FIELD_NUMBER = 1;
        public static final int DATA_FIELD_NUMBER = 2;


        private static final PciRequest DEFAULT_INSTANCE;

        static {
            PciRequest defaultInstance = new PciRequest();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(PciRequest.class, defaultInstance);
        }

        private int bitField0_;
        private int protocol_;
        private com.google.protobuf.ByteString data_ = com.google.protobuf.ByteString.EMPTY;
        private byte memoizedIsInitialized = 2;

        private PciRequest() {
        }

        private void clearProtocol() {
            bitField0_ &= ~1;
            protocol_ = 0;
        }

        private void setProtocol(int value) {
            bitField0_ |= 1;
            protocol_ = value;
        }


        @Override
        public boolean hasProtocol() {
            return (bitField0_ & 1) != 0;
        }

        @Override
        public int getProtocol() {
            return protocol_;
        }


        private void clearData() {
            bitField0_ &= ~2;
            data_ = getDefaultInstance().getData();
        }

        private void setData(com.google.protobuf.ByteString value) {
            value.getClass();
            data_ = value;
            bitField0_ |= 2;
        }


        @Override
        public boolean hasData() {
            return (bitField0_ & 2) != 0;
        }

        @Override
        public com.google.protobuf.ByteString getData() {
            return data_;
        }

        public static PciRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(PciRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }


        public static PciRequest parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PciRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static PciRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PciRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PciRequest parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PciRequest parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PciRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PciRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PciRequest parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PciRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PciRequest parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PciRequest parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
                                          Object arg0,
                                          Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PciRequest();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    final Object[] objects = new Object[]{
                            "bitField0_",
                            "protocol_",
                            "data_",
                    };
                    final String info =
                            "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000"
                                    + "\u0002\u0001\u1506\u0000\u0002\u150a\u0001";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (PciRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<PciRequest>(DEFAULT_INSTANCE);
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
                extends GeneratedMessageLite.Builder<PciRequest, Builder> implements PciRequestOrBuilder {
            // Construct using ru.ralvitor.proto.PcscPci.PciRequest.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasProtocol() {
                return ((PciRequest) instance).hasProtocol();
            }

            @Override
            public int getProtocol() {
                return ((PciRequest) instance).getProtocol();
            }


            public Builder setProtocol(int value) {
                copyOnWrite();
                ((PciRequest) instance).setProtocol(value);
                return this;
            }


            public Builder clearProtocol() {
                copyOnWrite();
                ((PciRequest) instance).clearProtocol();
                return this;
            }


            @Override
            public boolean hasData() {
                return ((PciRequest) instance).hasData();
            }

            @Override
            public com.google.protobuf.ByteString getData() {
                return ((PciRequest) instance).getData();
            }


            public Builder setData(com.google.protobuf.ByteString value) {
                copyOnWrite();
                ((PciRequest) instance).setData(value);
                return this;
            }


            public Builder clearData() {
                copyOnWrite();
                ((PciRequest) instance).clearData();
                return this;
            }

        }
    }

}
