package ru.ralvitor.proto;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import unnamed.ProtobufErrors;

public final class PcscMessage {
    private PcscMessage() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public interface MessageOrBuilder extends MessageLiteOrBuilder {
        boolean hasId();

        long getId();

        boolean hasType();

        Message.MessageType getType();

        boolean hasBody();

        com.google.protobuf.ByteString getBody();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public static final class Message extends GeneratedMessageLite<Message, Message.Builder> implements MessageOrBuilder {

        private static final Message DEFAULT_INSTANCE;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int TYPE_FIELD_NUMBER = 2;
        public static final int BODY_FIELD_NUMBER = 3;

        static {
            Message defaultInstance = new Message();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Message.class, defaultInstance);
        }

        private int bitField0_;
        private long id_;
        private int type_ = 1;
        private com.google.protobuf.ByteString body_ = com.google.protobuf.ByteString.EMPTY;
        private byte memoizedIsInitialized = 2;

        private Message() {
        }

        private void clearId() {
            bitField0_ &= ~1;
            id_ = 0L;
        }

        private void setId(long value) {
            bitField0_ |= 1;
            id_ = value;
        }

        @Override
        public boolean hasId() {
            return (bitField0_ & 1) != 0;
        }

        @Override
        public long getId() {
            return id_;
        }

        private void clearType() {
            bitField0_ &= ~2;
            type_ = 1;
        }

        private void setType(MessageType value) {
            type_ = value.getNumber();
            bitField0_ |= 2;
        }


        @Override
        public boolean hasType() {
            return (bitField0_ & 2) != 0;
        }

        @Override
        public MessageType getType() {
            MessageType result = MessageType.forNumber(type_);
            return result == null ? MessageType.Call : result;
        }


        private void clearBody() {
            bitField0_ &= ~4;
            body_ = getDefaultInstance().getBody();
        }

        private void setBody(com.google.protobuf.ByteString value) {
            value.getClass();
            body_ = value;
            bitField0_ |= 4;
        }


        @Override
        public boolean hasBody() {
            return (bitField0_ & 4) != 0;
        }

        @Override
        public com.google.protobuf.ByteString getBody() {
            return body_;
        }

        public static Message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Message prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }


        public static Message parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Message parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Message parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Message parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Message parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Message parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Message parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Message parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Message parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Message parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Message parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Message parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                    return new Message();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    final Object[] objects = new Object[]{
                            "bitField0_",
                            "id_",
                            "type_",
                            MessageType.internalGetVerifier(),
                            "body_",
                    };
                    final String info =
                            "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000"
                                    + "\u0003\u0001\u1505\u0000\u0002\u1d0c\u0001\u0003"
                                    + "\u150a\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (Message.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<Message>(DEFAULT_INSTANCE);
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

        public enum MessageType
                implements Internal.EnumLite {
            Call(1),
            Result(2),
            Close(3),
            ;

            public static final int Close_VALUE = 3;
            public static final int Call_VALUE = 1;
            public static final int Result_VALUE = 2;


            public static MessageType forNumber(int value) {
                switch (value) {
                    case 1:
                        return Call;
                    case 2:
                        return Result;
                    case 3:
                        return Close;
                    default:
                        return null;
                }
            }


            @Deprecated
            public static MessageType valueOf(int value) {
                return forNumber(value);
            }

            private final int value;

            MessageType(int value) {
                this.value = value;
            }

            @Override
            public final int getNumber() {
                return value;
            }

            public static Internal.EnumLiteMap internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap internalValueMap =
                    new Internal.EnumLiteMap() {
                        @Override
                        public MessageType findValueByNumber(int number) {
                            return MessageType.forNumber(number);
                        }
                    };


            public static Internal.EnumVerifier internalGetVerifier() {
                return MessageTypeVerifier.INSTANCE;
            }

            public static final class MessageTypeVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new MessageTypeVerifier();

                private MessageTypeVerifier() {

                }

                @Override
                public boolean isInRange(int number) {
                    return MessageType.forNumber(number) != null;
                }
            }
        }

        public static final class Builder
                extends GeneratedMessageLite.Builder<Message, Builder> implements MessageOrBuilder {
            // Construct using ru.ralvitor.proto.PcscMessage.Message.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasId() {
                return ((Message) instance).hasId();
            }

            @Override
            public long getId() {
                return ((Message) instance).getId();
            }


            public Builder setId(long value) {
                copyOnWrite();
                ((Message) instance).setId(value);
                return this;
            }


            public Builder clearId() {
                copyOnWrite();
                ((Message) instance).clearId();
                return this;
            }


            @Override
            public boolean hasType() {
                return ((Message) instance).hasType();
            }

            @Override
            public MessageType getType() {
                return ((Message) instance).getType();
            }


            public Builder setType(MessageType value) {
                copyOnWrite();
                ((Message) instance).setType(value);
                return this;
            }


            public Builder clearType() {
                copyOnWrite();
                ((Message) instance).clearType();
                return this;
            }


            @Override
            public boolean hasBody() {
                return ((Message) instance).hasBody();
            }

            @Override
            public com.google.protobuf.ByteString getBody() {
                return ((Message) instance).getBody();
            }


            public Builder setBody(com.google.protobuf.ByteString value) {
                copyOnWrite();
                ((Message) instance).setBody(value);
                return this;
            }


            public Builder clearBody() {
                copyOnWrite();
                ((Message) instance).clearBody();
                return this;
            }

        }
    }

}
