package ru.ralvitor.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import unnamed.ProtobufErrors;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PcscCall {
    private PcscCall() {
    }

    
    public interface CallOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasType();
        PcscCall.Call.CallType getType();
        boolean hasBody();
        com.google.protobuf.ByteString getBody();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public static final class Call extends
            GeneratedMessageLite<
                Call, Call.Builder> implements CallOrBuilder {
        private Call() {
            type_ = 1;
            body_ = com.google.protobuf.ByteString.EMPTY;
        }
        private int bitField0_;
        public static final int TYPE_FIELD_NUMBER = 1;
        private int type_;
                @Override
        public boolean hasType() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public PcscCall.Call.CallType getType() {
            PcscCall.Call.CallType result = PcscCall.Call.CallType.forNumber(type_);
            return result == null ? PcscCall.Call.CallType.Connect : result;
        }
        private void setType(PcscCall.Call.CallType value) {
            type_ = value.getNumber();
            bitField0_ |= 0x00000001;
            }
        private void clearType() {
            bitField0_ = (bitField0_ & ~0x00000001);
            type_ = 1;
        }

        public static final int BODY_FIELD_NUMBER = 2;
        private com.google.protobuf.ByteString body_;
                @Override
        public boolean hasBody() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        @Override
        public com.google.protobuf.ByteString getBody() {
            return body_;
        }
        private void setBody(com.google.protobuf.ByteString value) {
            value.getClass();
            bitField0_ |= 0x00000002;
            body_ = value;
            }
        private void clearBody() {
            bitField0_ = (bitField0_ & ~0x00000002);
            body_ = getDefaultInstance().getBody();
        }

        public static PcscCall.Call parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.Call parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.Call parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.Call parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.Call parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.Call parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.Call parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PcscCall.Call parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PcscCall.Call parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PcscCall.Call parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PcscCall.Call parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PcscCall.Call parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PcscCall.Call prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Call, Builder> implements CallOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            
            @Override
            public boolean hasType() {
                return instance.hasType();
            }
            @Override
            public CallType getType() {
                return instance.getType();
            }
            public Builder setType(CallType value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }
            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            
            @Override
            public boolean hasBody() {
                return instance.hasBody();
            }
            @Override
            public com.google.protobuf.ByteString getBody() {
                return instance.getBody();
            }
            public Builder setBody(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setBody(value);
                return this;
            }
            public Builder clearBody() {
                copyOnWrite();
                instance.clearBody();
                return this;
            }

            
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PcscCall.Call();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                        "bitField0_",
                        "type_",
                        CallType.internalGetVerifier(),
                        "body_",
                    };
                    String info =
                        "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0002\u0001\u1d0c\u0000" +
                        "\u0002\u150a\u0001";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<PcscCall.Call> parser = PARSER;
                    if (parser == null) {
                        synchronized (PcscCall.Call.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return memoizedIsInitialized;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    memoizedIsInitialized = (arg0 == null ? (byte) 0 : (byte) 1);
                    return null;
                }
            }
            ProtobufErrors.unsupportedOperation();
            return null;
        }

        private byte memoizedIsInitialized = 2;
        
        

 
        
        public enum CallType
            implements Internal.EnumLite {
            Connect(1),
            Reconnect(2),
            Disconnect(3),
            BeginTransaction(4),
            EndTransaction(5),
            Status(6),
            GetStatusChange(7),
            GetAttrib(8),
            Transmit(9),
            ListReaders(10),
            SaveKey(11),
            ReadKey(12),
            Cancel(13),
            ;

            public static final int Connect_VALUE = 1;
            public static final int Reconnect_VALUE = 2;
            public static final int Disconnect_VALUE = 3;
            public static final int BeginTransaction_VALUE = 4;
            public static final int EndTransaction_VALUE = 5;
            public static final int Status_VALUE = 6;
            public static final int GetStatusChange_VALUE = 7;
            public static final int GetAttrib_VALUE = 8;
            public static final int Transmit_VALUE = 9;
            public static final int ListReaders_VALUE = 10;
            public static final int SaveKey_VALUE = 11;
            public static final int ReadKey_VALUE = 12;
            public static final int Cancel_VALUE = 13;


            @Override
            public final int getNumber() {
                return value;
            }

            
            @Deprecated
            public static CallType valueOf(int value) {
                return forNumber(value);
            }

            public static CallType forNumber(int value) {
                switch (value) {
                    case 1: return Connect;
                    case 2: return Reconnect;
                    case 3: return Disconnect;
                    case 4: return BeginTransaction;
                    case 5: return EndTransaction;
                    case 6: return Status;
                    case 7: return GetStatusChange;
                    case 8: return GetAttrib;
                    case 9: return Transmit;
                    case 10: return ListReaders;
                    case 11: return SaveKey;
                    case 12: return ReadKey;
                    case 13: return Cancel;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap
                    internalGetValueMap() {
                return internalValueMap;
            }
            private static final Internal.EnumLiteMap<
                    CallType> internalValueMap =
                new Internal.EnumLiteMap<CallType>() {
                    @Override
                    public CallType findValueByNumber(int number) {
                        return CallType.forNumber(number);
                    }
                };

            public static Internal.EnumVerifier internalGetVerifier() {
                return CallTypeVerifier.INSTANCE;
            }

            public static final class CallTypeVerifier implements
                     Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new CallTypeVerifier();
                private CallTypeVerifier() {
                }
                @Override
                public boolean isInRange(int number) {
                    return CallType.forNumber(number) != null;
                }
            };

            private final int value;

            private CallType(int value) {
                this.value = value;
            }

            
        }



        
        private static final Call DEFAULT_INSTANCE;
        static {
            Call defaultInstance = new Call();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    Call.class, defaultInstance);
        }

        public static Call getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Call> PARSER;

        public static Parser<Call> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    
    public interface ConnectCallOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasReaderName();
        String getReaderName();
        com.google.protobuf.ByteString
                getReaderNameBytes();

        boolean hasShareMode();
        int getShareMode();

        boolean hasPreferredProtocols();
        int getPreferredProtocols();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public static final class ConnectCall extends
            GeneratedMessageLite<
                ConnectCall, ConnectCall.Builder> implements ConnectCallOrBuilder {
        private ConnectCall() {
            readerName_ = "";
        }
        private int bitField0_;
        public static final int READERNAME_FIELD_NUMBER = 1;
        private String readerName_;
                @Override
        public boolean hasReaderName() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public String getReaderName() {
            return readerName_;
        }
        @Override
        public com.google.protobuf.ByteString
                getReaderNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(readerName_);
        }
        private void setReaderName(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000001;
            readerName_ = value;
            }
        private void clearReaderName() {
            bitField0_ = (bitField0_ & ~0x00000001);
            readerName_ = getDefaultInstance().getReaderName();
        }
        private void setReaderNameBytes(
                com.google.protobuf.ByteString value) {
            readerName_ = value.toStringUtf8();
            bitField0_ |= 0x00000001;
        }

        public static final int SHAREMODE_FIELD_NUMBER = 2;
        private int shareMode_;
                @Override
        public boolean hasShareMode() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        @Override
        public int getShareMode() {
            return shareMode_;
        }
        private void setShareMode(int value) {
            bitField0_ |= 0x00000002;
            shareMode_ = value;
            }
        private void clearShareMode() {
            bitField0_ = (bitField0_ & ~0x00000002);
            shareMode_ = 0;
        }

        public static final int PREFERREDPROTOCOLS_FIELD_NUMBER = 3;
        private int preferredProtocols_;
                @Override
        public boolean hasPreferredProtocols() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        @Override
        public int getPreferredProtocols() {
            return preferredProtocols_;
        }
        private void setPreferredProtocols(int value) {
            bitField0_ |= 0x00000004;
            preferredProtocols_ = value;
            }
        private void clearPreferredProtocols() {
            bitField0_ = (bitField0_ & ~0x00000004);
            preferredProtocols_ = 0;
        }

        public static PcscCall.ConnectCall parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.ConnectCall parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.ConnectCall parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.ConnectCall parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.ConnectCall parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.ConnectCall parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.ConnectCall parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PcscCall.ConnectCall parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PcscCall.ConnectCall parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PcscCall.ConnectCall parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PcscCall.ConnectCall parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PcscCall.ConnectCall parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PcscCall.ConnectCall prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ConnectCall, Builder> implements ConnectCallOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            
            @Override
            public boolean hasReaderName() {
                return instance.hasReaderName();
            }
            @Override
            public String getReaderName() {
                return instance.getReaderName();
            }
            @Override
            public com.google.protobuf.ByteString
                    getReaderNameBytes() {
                return instance.getReaderNameBytes();
            }
            public Builder setReaderName(
                    String value) {
                copyOnWrite();
                instance.setReaderName(value);
                return this;
            }
            public Builder clearReaderName() {
                copyOnWrite();
                instance.clearReaderName();
                return this;
            }
            public Builder setReaderNameBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setReaderNameBytes(value);
                return this;
            }

            
            @Override
            public boolean hasShareMode() {
                return instance.hasShareMode();
            }
            @Override
            public int getShareMode() {
                return instance.getShareMode();
            }
            public Builder setShareMode(int value) {
                copyOnWrite();
                instance.setShareMode(value);
                return this;
            }
            public Builder clearShareMode() {
                copyOnWrite();
                instance.clearShareMode();
                return this;
            }

            
            @Override
            public boolean hasPreferredProtocols() {
                return instance.hasPreferredProtocols();
            }
            @Override
            public int getPreferredProtocols() {
                return instance.getPreferredProtocols();
            }
            public Builder setPreferredProtocols(int value) {
                copyOnWrite();
                instance.setPreferredProtocols(value);
                return this;
            }
            public Builder clearPreferredProtocols() {
                copyOnWrite();
                instance.clearPreferredProtocols();
                return this;
            }

            
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PcscCall.ConnectCall();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                        "bitField0_",
                        "readerName_",
                        "shareMode_",
                        "preferredProtocols_",
                    };
                    String info =
                        "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0003\u0001\u1508\u0000" +
                        "\u0002\u1506\u0001\u0003\u1506\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<PcscCall.ConnectCall> parser = PARSER;
                    if (parser == null) {
                        synchronized (PcscCall.ConnectCall.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return memoizedIsInitialized;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    memoizedIsInitialized = (arg0 == null ? (byte) 0 : (byte) 1);
                    return null;
                }
            }
            ProtobufErrors.unsupportedOperation();
            return null;
        }

        private byte memoizedIsInitialized = 2;
        
        

 
        
        
        
        private static final ConnectCall DEFAULT_INSTANCE;
        static {
            ConnectCall defaultInstance = new ConnectCall();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    ConnectCall.class, defaultInstance);
        }

        public static ConnectCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ConnectCall> PARSER;

        public static Parser<ConnectCall> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    
    public interface ReconnectCallOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasCard();
        int getCard();

        boolean hasShareMode();
        int getShareMode();

        boolean hasPreferredProtocols();
        int getPreferredProtocols();

        boolean hasInitialization();
        int getInitialization();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public static final class ReconnectCall extends
            GeneratedMessageLite<
                ReconnectCall, ReconnectCall.Builder> implements ReconnectCallOrBuilder {
        private ReconnectCall() {
        }
        private int bitField0_;
        public static final int CARD_FIELD_NUMBER = 1;
        private int card_;
                @Override
        public boolean hasCard() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public int getCard() {
            return card_;
        }
        private void setCard(int value) {
            bitField0_ |= 0x00000001;
            card_ = value;
            }
        private void clearCard() {
            bitField0_ = (bitField0_ & ~0x00000001);
            card_ = 0;
        }

        public static final int SHAREMODE_FIELD_NUMBER = 2;
        private int shareMode_;
                @Override
        public boolean hasShareMode() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        @Override
        public int getShareMode() {
            return shareMode_;
        }
        private void setShareMode(int value) {
            bitField0_ |= 0x00000002;
            shareMode_ = value;
            }
        private void clearShareMode() {
            bitField0_ = (bitField0_ & ~0x00000002);
            shareMode_ = 0;
        }

        public static final int PREFERREDPROTOCOLS_FIELD_NUMBER = 3;
        private int preferredProtocols_;
                @Override
        public boolean hasPreferredProtocols() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        @Override
        public int getPreferredProtocols() {
            return preferredProtocols_;
        }
        private void setPreferredProtocols(int value) {
            bitField0_ |= 0x00000004;
            preferredProtocols_ = value;
            }
        private void clearPreferredProtocols() {
            bitField0_ = (bitField0_ & ~0x00000004);
            preferredProtocols_ = 0;
        }

        public static final int INITIALIZATION_FIELD_NUMBER = 4;
        private int initialization_;
                @Override
        public boolean hasInitialization() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        @Override
        public int getInitialization() {
            return initialization_;
        }
        private void setInitialization(int value) {
            bitField0_ |= 0x00000008;
            initialization_ = value;
            }
        private void clearInitialization() {
            bitField0_ = (bitField0_ & ~0x00000008);
            initialization_ = 0;
        }

        public static PcscCall.ReconnectCall parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.ReconnectCall parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.ReconnectCall parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.ReconnectCall parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.ReconnectCall parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.ReconnectCall parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.ReconnectCall parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PcscCall.ReconnectCall parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PcscCall.ReconnectCall parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PcscCall.ReconnectCall parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PcscCall.ReconnectCall parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PcscCall.ReconnectCall parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PcscCall.ReconnectCall prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ReconnectCall, Builder> implements ReconnectCallOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            
            @Override
            public boolean hasCard() {
                return instance.hasCard();
            }
            @Override
            public int getCard() {
                return instance.getCard();
            }
            public Builder setCard(int value) {
                copyOnWrite();
                instance.setCard(value);
                return this;
            }
            public Builder clearCard() {
                copyOnWrite();
                instance.clearCard();
                return this;
            }

            
            @Override
            public boolean hasShareMode() {
                return instance.hasShareMode();
            }
            @Override
            public int getShareMode() {
                return instance.getShareMode();
            }
            public Builder setShareMode(int value) {
                copyOnWrite();
                instance.setShareMode(value);
                return this;
            }
            public Builder clearShareMode() {
                copyOnWrite();
                instance.clearShareMode();
                return this;
            }

            
            @Override
            public boolean hasPreferredProtocols() {
                return instance.hasPreferredProtocols();
            }
            @Override
            public int getPreferredProtocols() {
                return instance.getPreferredProtocols();
            }
            public Builder setPreferredProtocols(int value) {
                copyOnWrite();
                instance.setPreferredProtocols(value);
                return this;
            }
            public Builder clearPreferredProtocols() {
                copyOnWrite();
                instance.clearPreferredProtocols();
                return this;
            }

            
            @Override
            public boolean hasInitialization() {
                return instance.hasInitialization();
            }
            @Override
            public int getInitialization() {
                return instance.getInitialization();
            }
            public Builder setInitialization(int value) {
                copyOnWrite();
                instance.setInitialization(value);
                return this;
            }
            public Builder clearInitialization() {
                copyOnWrite();
                instance.clearInitialization();
                return this;
            }

            
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PcscCall.ReconnectCall();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                        "bitField0_",
                        "card_",
                        "shareMode_",
                        "preferredProtocols_",
                        "initialization_",
                    };
                    String info =
                        "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0004\u0001\u1506\u0000" +
                        "\u0002\u1506\u0001\u0003\u1506\u0002\u0004\u1506\u0003";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<PcscCall.ReconnectCall> parser = PARSER;
                    if (parser == null) {
                        synchronized (PcscCall.ReconnectCall.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return memoizedIsInitialized;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    memoizedIsInitialized = (arg0 == null ? (byte) 0 : (byte) 1);
                    return null;
                }
            }
            ProtobufErrors.unsupportedOperation();
            return null;
        }

        private byte memoizedIsInitialized = 2;
        
        

 
        
        
        
        private static final ReconnectCall DEFAULT_INSTANCE;
        static {
            ReconnectCall defaultInstance = new ReconnectCall();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    ReconnectCall.class, defaultInstance);
        }

        public static ReconnectCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ReconnectCall> PARSER;

        public static Parser<ReconnectCall> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    
    public interface DisconnectCallOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasCard();
        int getCard();

        boolean hasDisposition();
        int getDisposition();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public static final class DisconnectCall extends
            GeneratedMessageLite<
                DisconnectCall, DisconnectCall.Builder> implements DisconnectCallOrBuilder {
        private DisconnectCall() {
        }
        private int bitField0_;
        public static final int CARD_FIELD_NUMBER = 1;
        private int card_;
                @Override
        public boolean hasCard() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public int getCard() {
            return card_;
        }
        private void setCard(int value) {
            bitField0_ |= 0x00000001;
            card_ = value;
            }
        private void clearCard() {
            bitField0_ = (bitField0_ & ~0x00000001);
            card_ = 0;
        }

        public static final int DISPOSITION_FIELD_NUMBER = 2;
        private int disposition_;
                @Override
        public boolean hasDisposition() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        @Override
        public int getDisposition() {
            return disposition_;
        }
        private void setDisposition(int value) {
            bitField0_ |= 0x00000002;
            disposition_ = value;
            }
        private void clearDisposition() {
            bitField0_ = (bitField0_ & ~0x00000002);
            disposition_ = 0;
        }

        public static PcscCall.DisconnectCall parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.DisconnectCall parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.DisconnectCall parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.DisconnectCall parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.DisconnectCall parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.DisconnectCall parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.DisconnectCall parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PcscCall.DisconnectCall parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PcscCall.DisconnectCall parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PcscCall.DisconnectCall parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PcscCall.DisconnectCall parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PcscCall.DisconnectCall parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PcscCall.DisconnectCall prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DisconnectCall, Builder> implements DisconnectCallOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            
            @Override
            public boolean hasCard() {
                return instance.hasCard();
            }
            @Override
            public int getCard() {
                return instance.getCard();
            }
            public Builder setCard(int value) {
                copyOnWrite();
                instance.setCard(value);
                return this;
            }
            public Builder clearCard() {
                copyOnWrite();
                instance.clearCard();
                return this;
            }

            
            @Override
            public boolean hasDisposition() {
                return instance.hasDisposition();
            }
            @Override
            public int getDisposition() {
                return instance.getDisposition();
            }
            public Builder setDisposition(int value) {
                copyOnWrite();
                instance.setDisposition(value);
                return this;
            }
            public Builder clearDisposition() {
                copyOnWrite();
                instance.clearDisposition();
                return this;
            }

            
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PcscCall.DisconnectCall();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                        "bitField0_",
                        "card_",
                        "disposition_",
                    };
                    String info =
                        "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0002\u0001\u1506\u0000" +
                        "\u0002\u1506\u0001";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<PcscCall.DisconnectCall> parser = PARSER;
                    if (parser == null) {
                        synchronized (PcscCall.DisconnectCall.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return memoizedIsInitialized;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    memoizedIsInitialized = (arg0 == null ? (byte) 0 : (byte) 1);
                    return null;
                }
            }
            ProtobufErrors.unsupportedOperation();
            return null;
        }

        private byte memoizedIsInitialized = 2;
        
        

 
        
        
        
        private static final DisconnectCall DEFAULT_INSTANCE;
        static {
            DisconnectCall defaultInstance = new DisconnectCall();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    DisconnectCall.class, defaultInstance);
        }

        public static DisconnectCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<DisconnectCall> PARSER;

        public static Parser<DisconnectCall> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    
    public interface BeginTransactionCallOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasCard();
        int getCard();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public static final class BeginTransactionCall extends
            GeneratedMessageLite<
                BeginTransactionCall, BeginTransactionCall.Builder> implements BeginTransactionCallOrBuilder {
        private BeginTransactionCall() {
        }
        private int bitField0_;
        public static final int CARD_FIELD_NUMBER = 1;
        private int card_;
                @Override
        public boolean hasCard() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public int getCard() {
            return card_;
        }
        private void setCard(int value) {
            bitField0_ |= 0x00000001;
            card_ = value;
            }
        private void clearCard() {
            bitField0_ = (bitField0_ & ~0x00000001);
            card_ = 0;
        }

        public static PcscCall.BeginTransactionCall parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.BeginTransactionCall parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.BeginTransactionCall parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.BeginTransactionCall parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.BeginTransactionCall parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.BeginTransactionCall parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.BeginTransactionCall parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PcscCall.BeginTransactionCall parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PcscCall.BeginTransactionCall parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PcscCall.BeginTransactionCall parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PcscCall.BeginTransactionCall parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PcscCall.BeginTransactionCall parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PcscCall.BeginTransactionCall prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        BeginTransactionCall, Builder> implements BeginTransactionCallOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            
            @Override
            public boolean hasCard() {
                return instance.hasCard();
            }
            @Override
            public int getCard() {
                return instance.getCard();
            }
            public Builder setCard(int value) {
                copyOnWrite();
                instance.setCard(value);
                return this;
            }
            public Builder clearCard() {
                copyOnWrite();
                instance.clearCard();
                return this;
            }

            
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PcscCall.BeginTransactionCall();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                        "bitField0_",
                        "card_",
                    };
                    String info =
                        "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0001\u0001\u1506\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<PcscCall.BeginTransactionCall> parser = PARSER;
                    if (parser == null) {
                        synchronized (PcscCall.BeginTransactionCall.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return memoizedIsInitialized;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    memoizedIsInitialized = (arg0 == null ? (byte) 0 : (byte) 1);
                    return null;
                }
            }
            ProtobufErrors.unsupportedOperation();
            return null;
        }

        private byte memoizedIsInitialized = 2;
        
        

 
        
        
        
        private static final BeginTransactionCall DEFAULT_INSTANCE;
        static {
            BeginTransactionCall defaultInstance = new BeginTransactionCall();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    BeginTransactionCall.class, defaultInstance);
        }

        public static BeginTransactionCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<BeginTransactionCall> PARSER;

        public static Parser<BeginTransactionCall> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    
    public interface EndTransactionCallOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasCard();
        int getCard();

        boolean hasDisposition();
        int getDisposition();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public static final class EndTransactionCall extends
            GeneratedMessageLite<
                EndTransactionCall, EndTransactionCall.Builder> implements EndTransactionCallOrBuilder {
        private EndTransactionCall() {
        }
        private int bitField0_;
        public static final int CARD_FIELD_NUMBER = 1;
        private int card_;
                @Override
        public boolean hasCard() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public int getCard() {
            return card_;
        }
        private void setCard(int value) {
            bitField0_ |= 0x00000001;
            card_ = value;
            }
        private void clearCard() {
            bitField0_ = (bitField0_ & ~0x00000001);
            card_ = 0;
        }

        public static final int DISPOSITION_FIELD_NUMBER = 2;
        private int disposition_;
                @Override
        public boolean hasDisposition() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        @Override
        public int getDisposition() {
            return disposition_;
        }
        private void setDisposition(int value) {
            bitField0_ |= 0x00000002;
            disposition_ = value;
            }
        private void clearDisposition() {
            bitField0_ = (bitField0_ & ~0x00000002);
            disposition_ = 0;
        }

        public static PcscCall.EndTransactionCall parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.EndTransactionCall parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.EndTransactionCall parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.EndTransactionCall parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.EndTransactionCall parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.EndTransactionCall parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.EndTransactionCall parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PcscCall.EndTransactionCall parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PcscCall.EndTransactionCall parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PcscCall.EndTransactionCall parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PcscCall.EndTransactionCall parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PcscCall.EndTransactionCall parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PcscCall.EndTransactionCall prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        EndTransactionCall, Builder> implements EndTransactionCallOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            
            @Override
            public boolean hasCard() {
                return instance.hasCard();
            }
            @Override
            public int getCard() {
                return instance.getCard();
            }
            public Builder setCard(int value) {
                copyOnWrite();
                instance.setCard(value);
                return this;
            }
            public Builder clearCard() {
                copyOnWrite();
                instance.clearCard();
                return this;
            }

            
            @Override
            public boolean hasDisposition() {
                return instance.hasDisposition();
            }
            @Override
            public int getDisposition() {
                return instance.getDisposition();
            }
            public Builder setDisposition(int value) {
                copyOnWrite();
                instance.setDisposition(value);
                return this;
            }
            public Builder clearDisposition() {
                copyOnWrite();
                instance.clearDisposition();
                return this;
            }

            
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PcscCall.EndTransactionCall();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                        "bitField0_",
                        "card_",
                        "disposition_",
                    };
                    String info =
                        "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0002\u0001\u1506\u0000" +
                        "\u0002\u1506\u0001";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<PcscCall.EndTransactionCall> parser = PARSER;
                    if (parser == null) {
                        synchronized (PcscCall.EndTransactionCall.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return memoizedIsInitialized;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    memoizedIsInitialized = (arg0 == null ? (byte) 0 : (byte) 1);
                    return null;
                }
            }
            ProtobufErrors.unsupportedOperation();
            return null;
        }

        private byte memoizedIsInitialized = 2;
        
        

 
        
        
        
        private static final EndTransactionCall DEFAULT_INSTANCE;
        static {
            EndTransactionCall defaultInstance = new EndTransactionCall();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    EndTransactionCall.class, defaultInstance);
        }

        public static EndTransactionCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<EndTransactionCall> PARSER;

        public static Parser<EndTransactionCall> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    
    public interface StatusCallOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasCard();
        int getCard();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public static final class StatusCall extends
            GeneratedMessageLite<
                StatusCall, StatusCall.Builder> implements StatusCallOrBuilder {
        private StatusCall() {
        }
        private int bitField0_;
        public static final int CARD_FIELD_NUMBER = 1;
        private int card_;
                @Override
        public boolean hasCard() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public int getCard() {
            return card_;
        }
        private void setCard(int value) {
            bitField0_ |= 0x00000001;
            card_ = value;
            }
        private void clearCard() {
            bitField0_ = (bitField0_ & ~0x00000001);
            card_ = 0;
        }

        public static PcscCall.StatusCall parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.StatusCall parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.StatusCall parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.StatusCall parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.StatusCall parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.StatusCall parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.StatusCall parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PcscCall.StatusCall parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PcscCall.StatusCall parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PcscCall.StatusCall parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PcscCall.StatusCall parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PcscCall.StatusCall parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PcscCall.StatusCall prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        StatusCall, Builder> implements StatusCallOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            
            @Override
            public boolean hasCard() {
                return instance.hasCard();
            }
            @Override
            public int getCard() {
                return instance.getCard();
            }
            public Builder setCard(int value) {
                copyOnWrite();
                instance.setCard(value);
                return this;
            }
            public Builder clearCard() {
                copyOnWrite();
                instance.clearCard();
                return this;
            }

            
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PcscCall.StatusCall();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                        "bitField0_",
                        "card_",
                    };
                    String info =
                        "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0001\u0001\u1506\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<PcscCall.StatusCall> parser = PARSER;
                    if (parser == null) {
                        synchronized (PcscCall.StatusCall.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return memoizedIsInitialized;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    memoizedIsInitialized = (arg0 == null ? (byte) 0 : (byte) 1);
                    return null;
                }
            }
            ProtobufErrors.unsupportedOperation();
            return null;
        }

        private byte memoizedIsInitialized = 2;
        
        

 
        
        
        
        private static final StatusCall DEFAULT_INSTANCE;
        static {
            StatusCall defaultInstance = new StatusCall();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    StatusCall.class, defaultInstance);
        }

        public static StatusCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<StatusCall> PARSER;

        public static Parser<StatusCall> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    
    public interface GetStatusChangeCallOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasTimeout();
        int getTimeout();

        
        List<String>
                getReaderNamesList();
        int getReaderNamesCount();
        String getReaderNames(int index);
        com.google.protobuf.ByteString
                getReaderNamesBytes(int index);

        
        List<Integer> getCurrentStatesList();
        int getCurrentStatesCount();
        int getCurrentStates(int index);

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public static final class GetStatusChangeCall extends
            GeneratedMessageLite<
                GetStatusChangeCall, GetStatusChangeCall.Builder> implements GetStatusChangeCallOrBuilder {
        private GetStatusChangeCall() {
            readerNames_ = GeneratedMessageLite.emptyProtobufList();
            currentStates_ = GeneratedMessageLite.emptyIntList();
        }
        private int bitField0_;
        public static final int TIMEOUT_FIELD_NUMBER = 1;
        private int timeout_;
                @Override
        public boolean hasTimeout() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public int getTimeout() {
            return timeout_;
        }
        private void setTimeout(int value) {
            bitField0_ |= 0x00000001;
            timeout_ = value;
            }
        private void clearTimeout() {
            bitField0_ = (bitField0_ & ~0x00000001);
            timeout_ = 0;
        }

        public static final int READERNAMES_FIELD_NUMBER = 2;
        private Internal.ProtobufList<String> readerNames_;
        @Override
        public List<String>
            getReaderNamesList() {
            return readerNames_;
        }
        @Override
        public int getReaderNamesCount() {
            return readerNames_.size();
        }
        @Override
        public String getReaderNames(int index) {
            return readerNames_.get(index);
        }
        @Override
        public com.google.protobuf.ByteString
                getReaderNamesBytes(int index) {
            return com.google.protobuf.ByteString.copyFromUtf8(
                readerNames_.get(index));
        }
        private void ensureReaderNamesIsMutable() {
            Internal.ProtobufList<String> tmp = readerNames_;
            if (!tmp.isModifiable()) {
                readerNames_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setReaderNames(
                int index, String value) {
            value.getClass();
            ensureReaderNamesIsMutable();
            readerNames_.set(index, value);
        }
        private void addReaderNames(
                String value) {
            value.getClass();
            ensureReaderNamesIsMutable();
            readerNames_.add(value);
        }
        private void addAllReaderNames(
                Iterable<String> values) {
            ensureReaderNamesIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, readerNames_);
        }
        private void clearReaderNames() {
            readerNames_ = GeneratedMessageLite.emptyProtobufList();
        }
        private void addReaderNamesBytes(
                com.google.protobuf.ByteString value) {
            ensureReaderNamesIsMutable();
            readerNames_.add(value.toStringUtf8());
        }

        public static final int CURRENTSTATES_FIELD_NUMBER = 3;
        private Internal.IntList currentStates_;
        @Override
        public List<Integer>
                getCurrentStatesList() {
            return currentStates_;
        }
        @Override
        public int getCurrentStatesCount() {
            return currentStates_.size();
        }
        @Override
        public int getCurrentStates(int index) {
            return currentStates_.getInt(index);
        }
        private void ensureCurrentStatesIsMutable() {
            Internal.IntList tmp = currentStates_;
            if (!tmp.isModifiable()) {
                currentStates_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setCurrentStates(
                int index, int value) {
            ensureCurrentStatesIsMutable();
            currentStates_.setInt(index, value);
        }
        private void addCurrentStates(int value) {
            ensureCurrentStatesIsMutable();
            currentStates_.addInt(value);
        }
        private void addAllCurrentStates(
                Iterable<? extends Integer> values) {
            ensureCurrentStatesIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, currentStates_);
        }
        private void clearCurrentStates() {
            currentStates_ = GeneratedMessageLite.emptyIntList();
        }

        public static PcscCall.GetStatusChangeCall parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.GetStatusChangeCall parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.GetStatusChangeCall parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.GetStatusChangeCall parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.GetStatusChangeCall parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.GetStatusChangeCall parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.GetStatusChangeCall parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PcscCall.GetStatusChangeCall parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PcscCall.GetStatusChangeCall parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PcscCall.GetStatusChangeCall parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PcscCall.GetStatusChangeCall parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PcscCall.GetStatusChangeCall parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PcscCall.GetStatusChangeCall prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GetStatusChangeCall, Builder> implements GetStatusChangeCallOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            
            @Override
            public boolean hasTimeout() {
                return instance.hasTimeout();
            }
            @Override
            public int getTimeout() {
                return instance.getTimeout();
            }
            public Builder setTimeout(int value) {
                copyOnWrite();
                instance.setTimeout(value);
                return this;
            }
            public Builder clearTimeout() {
                copyOnWrite();
                instance.clearTimeout();
                return this;
            }

            
            @Override
            public List<String>
                getReaderNamesList() {
                return Collections.unmodifiableList(
                        instance.getReaderNamesList());
            }
            @Override
            public int getReaderNamesCount() {
                return instance.getReaderNamesCount();
            }
            @Override
            public String getReaderNames(int index) {
                return instance.getReaderNames(index);
            }
            @Override
            public com.google.protobuf.ByteString
                    getReaderNamesBytes(int index) {
                return instance.getReaderNamesBytes(index);
            }
            public Builder setReaderNames(
                    int index, String value) {
                copyOnWrite();
                instance.setReaderNames(index, value);
                return this;
            }
            public Builder addReaderNames(
                    String value) {
                copyOnWrite();
                instance.addReaderNames(value);
                return this;
            }
            public Builder addAllReaderNames(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllReaderNames(values);
                return this;
            }
            public Builder clearReaderNames() {
                copyOnWrite();
                instance.clearReaderNames();
                return this;
            }
            public Builder addReaderNamesBytes(
                    com.google.protobuf.ByteString
                            value) {
                copyOnWrite();
                instance.addReaderNamesBytes(value);
                return this;
            }

            
            @Override
            public List<Integer>
                    getCurrentStatesList() {
                return Collections.unmodifiableList(
                        instance.getCurrentStatesList());
            }
            @Override
            public int getCurrentStatesCount() {
                return instance.getCurrentStatesCount();
            }
            @Override
            public int getCurrentStates(int index) {
                return instance.getCurrentStates(index);
            }
            public Builder setCurrentStates(
                    int index, int value) {
                copyOnWrite();
                instance.setCurrentStates(index, value);
                return this;
            }
            public Builder addCurrentStates(int value) {
                copyOnWrite();
                instance.addCurrentStates(value);
                return this;
            }
            public Builder addAllCurrentStates(
                    Iterable<? extends Integer> values) {
                copyOnWrite();
                instance.addAllCurrentStates(values);
                return this;
            }
            public Builder clearCurrentStates() {
                copyOnWrite();
                instance.clearCurrentStates();
                return this;
            }

            
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PcscCall.GetStatusChangeCall();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                        "bitField0_",
                        "timeout_",
                        "readerNames_",
                        "currentStates_",
                    };
                    String info =
                        "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0002\u0001\u0001\u1506\u0000" +
                        "\u0002\u001a\u0003\u0018";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<PcscCall.GetStatusChangeCall> parser = PARSER;
                    if (parser == null) {
                        synchronized (PcscCall.GetStatusChangeCall.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return memoizedIsInitialized;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    memoizedIsInitialized = (arg0 == null ? (byte) 0 : (byte) 1);
                    return null;
                }
            }
            ProtobufErrors.unsupportedOperation();
            return null;
        }

        private byte memoizedIsInitialized = 2;
        
        

 
        
        
        
        private static final GetStatusChangeCall DEFAULT_INSTANCE;
        static {
            GetStatusChangeCall defaultInstance = new GetStatusChangeCall();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    GetStatusChangeCall.class, defaultInstance);
        }

        public static GetStatusChangeCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<GetStatusChangeCall> PARSER;

        public static Parser<GetStatusChangeCall> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    
    public interface CancelCallOrBuilder extends
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public static final class CancelCall extends
            GeneratedMessageLite<
                CancelCall, CancelCall.Builder> implements CancelCallOrBuilder {
        private CancelCall() {
        }
        public static PcscCall.CancelCall parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.CancelCall parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.CancelCall parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.CancelCall parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.CancelCall parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.CancelCall parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.CancelCall parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PcscCall.CancelCall parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PcscCall.CancelCall parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PcscCall.CancelCall parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PcscCall.CancelCall parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PcscCall.CancelCall parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PcscCall.CancelCall prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CancelCall, Builder> implements CancelCallOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PcscCall.CancelCall();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    String info =
                        "\u0001\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, null);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<PcscCall.CancelCall> parser = PARSER;
                    if (parser == null) {
                        synchronized (PcscCall.CancelCall.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    // No required fields, so always initialized
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            ProtobufErrors.unsupportedOperation();
            return null;
        }

        
        

 
        
        
        
        private static final CancelCall DEFAULT_INSTANCE;
        static {
            CancelCall defaultInstance = new CancelCall();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    CancelCall.class, defaultInstance);
        }

        public static CancelCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<CancelCall> PARSER;

        public static Parser<CancelCall> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    
    public interface GetAttribCallOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasCard();
        int getCard();

        boolean hasAttributeId();
        int getAttributeId();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public static final class GetAttribCall extends
            GeneratedMessageLite<
                GetAttribCall, GetAttribCall.Builder> implements GetAttribCallOrBuilder {
        private GetAttribCall() {
        }
        private int bitField0_;
        public static final int CARD_FIELD_NUMBER = 1;
        private int card_;
                @Override
        public boolean hasCard() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public int getCard() {
            return card_;
        }
        private void setCard(int value) {
            bitField0_ |= 0x00000001;
            card_ = value;
            }
        private void clearCard() {
            bitField0_ = (bitField0_ & ~0x00000001);
            card_ = 0;
        }

        public static final int ATTRIBUTEID_FIELD_NUMBER = 2;
        private int attributeId_;
                @Override
        public boolean hasAttributeId() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        @Override
        public int getAttributeId() {
            return attributeId_;
        }
        private void setAttributeId(int value) {
            bitField0_ |= 0x00000002;
            attributeId_ = value;
            }
        private void clearAttributeId() {
            bitField0_ = (bitField0_ & ~0x00000002);
            attributeId_ = 0;
        }

        public static PcscCall.GetAttribCall parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.GetAttribCall parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.GetAttribCall parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.GetAttribCall parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.GetAttribCall parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.GetAttribCall parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.GetAttribCall parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PcscCall.GetAttribCall parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PcscCall.GetAttribCall parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PcscCall.GetAttribCall parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PcscCall.GetAttribCall parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PcscCall.GetAttribCall parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PcscCall.GetAttribCall prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GetAttribCall, Builder> implements GetAttribCallOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            
            @Override
            public boolean hasCard() {
                return instance.hasCard();
            }
            @Override
            public int getCard() {
                return instance.getCard();
            }
            public Builder setCard(int value) {
                copyOnWrite();
                instance.setCard(value);
                return this;
            }
            public Builder clearCard() {
                copyOnWrite();
                instance.clearCard();
                return this;
            }

            
            @Override
            public boolean hasAttributeId() {
                return instance.hasAttributeId();
            }
            @Override
            public int getAttributeId() {
                return instance.getAttributeId();
            }
            public Builder setAttributeId(int value) {
                copyOnWrite();
                instance.setAttributeId(value);
                return this;
            }
            public Builder clearAttributeId() {
                copyOnWrite();
                instance.clearAttributeId();
                return this;
            }

            
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PcscCall.GetAttribCall();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                        "bitField0_",
                        "card_",
                        "attributeId_",
                    };
                    String info =
                        "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0002\u0001\u1506\u0000" +
                        "\u0002\u1506\u0001";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<PcscCall.GetAttribCall> parser = PARSER;
                    if (parser == null) {
                        synchronized (PcscCall.GetAttribCall.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return memoizedIsInitialized;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    memoizedIsInitialized = (arg0 == null ? (byte) 0 : (byte) 1);
                    return null;
                }
            }
            ProtobufErrors.unsupportedOperation();
            return null;
        }

        private byte memoizedIsInitialized = 2;
        
        

 
        
        
        
        private static final GetAttribCall DEFAULT_INSTANCE;
        static {
            GetAttribCall defaultInstance = new GetAttribCall();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    GetAttribCall.class, defaultInstance);
        }

        public static GetAttribCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<GetAttribCall> PARSER;

        public static Parser<GetAttribCall> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    
    public interface TransmitCallOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasCard();
        int getCard();

        boolean hasSendBuffer();
        com.google.protobuf.ByteString getSendBuffer();

        boolean hasRequest();
        PcscPci.PciRequest getRequest();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public static final class TransmitCall extends
            GeneratedMessageLite<
                TransmitCall, TransmitCall.Builder> implements TransmitCallOrBuilder {
        private TransmitCall() {
            sendBuffer_ = com.google.protobuf.ByteString.EMPTY;
        }
        private int bitField0_;
        public static final int CARD_FIELD_NUMBER = 1;
        private int card_;
                @Override
        public boolean hasCard() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public int getCard() {
            return card_;
        }
        private void setCard(int value) {
            bitField0_ |= 0x00000001;
            card_ = value;
            }
        private void clearCard() {
            bitField0_ = (bitField0_ & ~0x00000001);
            card_ = 0;
        }

        public static final int SENDBUFFER_FIELD_NUMBER = 2;
        private com.google.protobuf.ByteString sendBuffer_;
                @Override
        public boolean hasSendBuffer() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        @Override
        public com.google.protobuf.ByteString getSendBuffer() {
            return sendBuffer_;
        }
        private void setSendBuffer(com.google.protobuf.ByteString value) {
            value.getClass();
            bitField0_ |= 0x00000002;
            sendBuffer_ = value;
            }
        private void clearSendBuffer() {
            bitField0_ = (bitField0_ & ~0x00000002);
            sendBuffer_ = getDefaultInstance().getSendBuffer();
        }

        public static final int REQUEST_FIELD_NUMBER = 3;
        private PcscPci.PciRequest request_;
                @Override
        public boolean hasRequest() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        @Override
        public PcscPci.PciRequest getRequest() {
            return request_ == null ? PcscPci.PciRequest.getDefaultInstance() : request_;
        }
        private void setRequest(PcscPci.PciRequest value) {
            value.getClass();
            request_ = value;
            bitField0_ |= 0x00000004;
            }
        private void clearRequest() {
            request_ = null;
            bitField0_ = (bitField0_ & ~0x00000004);
        }
        private void mergeRequest(PcscPci.PciRequest value) {
            value.getClass();
            if (request_ != null &&
                request_ != PcscPci.PciRequest.getDefaultInstance()) {
                request_ =
                    PcscPci.PciRequest.newBuilder(request_).mergeFrom((PcscPci.PciRequest) value).buildPartial();
            } else {
                request_ = value;
            }
            bitField0_ |= 0x00000004;
        }

        public static PcscCall.TransmitCall parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.TransmitCall parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.TransmitCall parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.TransmitCall parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.TransmitCall parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.TransmitCall parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.TransmitCall parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PcscCall.TransmitCall parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PcscCall.TransmitCall parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PcscCall.TransmitCall parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PcscCall.TransmitCall parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PcscCall.TransmitCall parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PcscCall.TransmitCall prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TransmitCall, Builder> implements TransmitCallOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            
            @Override
            public boolean hasCard() {
                return instance.hasCard();
            }
            @Override
            public int getCard() {
                return instance.getCard();
            }
            public Builder setCard(int value) {
                copyOnWrite();
                instance.setCard(value);
                return this;
            }
            public Builder clearCard() {
                copyOnWrite();
                instance.clearCard();
                return this;
            }

            
            @Override
            public boolean hasSendBuffer() {
                return instance.hasSendBuffer();
            }
            @Override
            public com.google.protobuf.ByteString getSendBuffer() {
                return instance.getSendBuffer();
            }
            public Builder setSendBuffer(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setSendBuffer(value);
                return this;
            }
            public Builder clearSendBuffer() {
                copyOnWrite();
                instance.clearSendBuffer();
                return this;
            }

            
            @Override
            public boolean hasRequest() {
                return instance.hasRequest();
            }
            @Override
            public PcscPci.PciRequest getRequest() {
                return instance.getRequest();
            }
            public Builder setRequest(PcscPci.PciRequest value) {
                copyOnWrite();
                instance.setRequest(value);
                return this;
                }
            public Builder setRequest(
                    PcscPci.PciRequest.Builder builderForValue) {
                copyOnWrite();
                instance.setRequest(builderForValue.build());
                return this;
            }
            public Builder mergeRequest(PcscPci.PciRequest value) {
                copyOnWrite();
                instance.mergeRequest(value);
                return this;
            }
            public Builder clearRequest() {
                copyOnWrite();
                instance.clearRequest();
                return this;
            }

            
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PcscCall.TransmitCall();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                        "bitField0_",
                        "card_",
                        "sendBuffer_",
                        "request_",
                    };
                    String info =
                        "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0003\u0001\u1506\u0000" +
                        "\u0002\u150a\u0001\u0003\u1509\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<PcscCall.TransmitCall> parser = PARSER;
                    if (parser == null) {
                        synchronized (PcscCall.TransmitCall.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return memoizedIsInitialized;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    memoizedIsInitialized = (arg0 == null ? (byte) 0 : (byte) 1);
                    return null;
                }
            }
            ProtobufErrors.unsupportedOperation();
            return null;
        }

        private byte memoizedIsInitialized = 2;
        
        

 
        
        
        
        private static final TransmitCall DEFAULT_INSTANCE;
        static {
            TransmitCall defaultInstance = new TransmitCall();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    TransmitCall.class, defaultInstance);
        }

        public static TransmitCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<TransmitCall> PARSER;

        public static Parser<TransmitCall> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    
    public interface ListReadersCallOrBuilder extends
            MessageLiteOrBuilder {

        
        List<String> getReadersGroupsList();
        int getReadersGroupsCount();
        String getReadersGroups(int index);
        com.google.protobuf.ByteString
                getReadersGroupsBytes(int index);

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public static final class ListReadersCall extends
            GeneratedMessageLite<
                ListReadersCall, ListReadersCall.Builder> implements ListReadersCallOrBuilder {
        private ListReadersCall() {
            readersGroups_ = GeneratedMessageLite.emptyProtobufList();
        }
        public static final int READERSGROUPS_FIELD_NUMBER = 1;
        private Internal.ProtobufList<String> readersGroups_;
        @Override
        public List<String>
            getReadersGroupsList() {
            return readersGroups_;
        }
        @Override
        public int getReadersGroupsCount() {
            return readersGroups_.size();
        }
        @Override
        public String getReadersGroups(int index) {
            return readersGroups_.get(index);
        }
        @Override
        public com.google.protobuf.ByteString
                getReadersGroupsBytes(int index) {
            return com.google.protobuf.ByteString.copyFromUtf8(
                readersGroups_.get(index));
        }
        private void ensureReadersGroupsIsMutable() {
            Internal.ProtobufList<String> tmp = readersGroups_;
            if (!tmp.isModifiable()) {
                readersGroups_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setReadersGroups(
                int index, String value) {
            value.getClass();
            ensureReadersGroupsIsMutable();
            readersGroups_.set(index, value);
        }
        private void addReadersGroups(
                String value) {
            value.getClass();
            ensureReadersGroupsIsMutable();
            readersGroups_.add(value);
        }
        private void addAllReadersGroups(
                Iterable<String> values) {
            ensureReadersGroupsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, readersGroups_);
        }
        private void clearReadersGroups() {
            readersGroups_ = GeneratedMessageLite.emptyProtobufList();
        }
        private void addReadersGroupsBytes(
                com.google.protobuf.ByteString value) {
            ensureReadersGroupsIsMutable();
            readersGroups_.add(value.toStringUtf8());
        }

        public static PcscCall.ListReadersCall parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.ListReadersCall parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.ListReadersCall parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.ListReadersCall parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.ListReadersCall parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.ListReadersCall parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.ListReadersCall parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PcscCall.ListReadersCall parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PcscCall.ListReadersCall parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PcscCall.ListReadersCall parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PcscCall.ListReadersCall parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PcscCall.ListReadersCall parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PcscCall.ListReadersCall prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ListReadersCall, Builder> implements ListReadersCallOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            
            @Override
            public List<String>
                getReadersGroupsList() {
                return Collections.unmodifiableList(
                        instance.getReadersGroupsList());
            }
            @Override
            public int getReadersGroupsCount() {
                return instance.getReadersGroupsCount();
            }
            @Override
            public String getReadersGroups(int index) {
                return instance.getReadersGroups(index);
            }
            @Override
            public com.google.protobuf.ByteString
                    getReadersGroupsBytes(int index) {
                return instance.getReadersGroupsBytes(index);
            }
            public Builder setReadersGroups(
                    int index, String value) {
                copyOnWrite();
                instance.setReadersGroups(index, value);
                return this;
            }
            public Builder addReadersGroups(
                    String value) {
                copyOnWrite();
                instance.addReadersGroups(value);
                return this;
            }
            public Builder addAllReadersGroups(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllReadersGroups(values);
                return this;
            }
            public Builder clearReadersGroups() {
                copyOnWrite();
                instance.clearReadersGroups();
                return this;
            }
            public Builder addReadersGroupsBytes(
                    com.google.protobuf.ByteString
                            value) {
                copyOnWrite();
                instance.addReadersGroupsBytes(value);
                return this;
            }

            
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PcscCall.ListReadersCall();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                        "readersGroups_",
                    };
                    String info =
                        "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001a";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<PcscCall.ListReadersCall> parser = PARSER;
                    if (parser == null) {
                        synchronized (PcscCall.ListReadersCall.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    // No required fields, so always initialized
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            ProtobufErrors.unsupportedOperation();
            return null;
        }

        
        

 
        
        
        
        private static final ListReadersCall DEFAULT_INSTANCE;
        static {
            ListReadersCall defaultInstance = new ListReadersCall();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    ListReadersCall.class, defaultInstance);
        }

        public static ListReadersCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ListReadersCall> PARSER;

        public static Parser<ListReadersCall> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    
    public interface SaveKeyCallOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasPublicKey();
        String getPublicKey();
        com.google.protobuf.ByteString
                getPublicKeyBytes();

        boolean hasKeyString();
        String getKeyString();
        com.google.protobuf.ByteString
                getKeyStringBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public static final class SaveKeyCall extends
            GeneratedMessageLite<
                SaveKeyCall, SaveKeyCall.Builder> implements SaveKeyCallOrBuilder {
        private SaveKeyCall() {
            publicKey_ = "";
            keyString_ = "";
        }
        private int bitField0_;
        public static final int PUBLICKEY_FIELD_NUMBER = 1;
        private String publicKey_;
                @Override
        public boolean hasPublicKey() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public String getPublicKey() {
            return publicKey_;
        }
        @Override
        public com.google.protobuf.ByteString
                getPublicKeyBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(publicKey_);
        }
        private void setPublicKey(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000001;
            publicKey_ = value;
            }
        private void clearPublicKey() {
            bitField0_ = (bitField0_ & ~0x00000001);
            publicKey_ = getDefaultInstance().getPublicKey();
        }
        private void setPublicKeyBytes(
                com.google.protobuf.ByteString value) {
            publicKey_ = value.toStringUtf8();
            bitField0_ |= 0x00000001;
        }

        public static final int KEYSTRING_FIELD_NUMBER = 2;
        private String keyString_;
                @Override
        public boolean hasKeyString() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        @Override
        public String getKeyString() {
            return keyString_;
        }
        @Override
        public com.google.protobuf.ByteString
                getKeyStringBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(keyString_);
        }
        private void setKeyString(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000002;
            keyString_ = value;
            }
        private void clearKeyString() {
            bitField0_ = (bitField0_ & ~0x00000002);
            keyString_ = getDefaultInstance().getKeyString();
        }
        private void setKeyStringBytes(
                com.google.protobuf.ByteString value) {
            keyString_ = value.toStringUtf8();
            bitField0_ |= 0x00000002;
        }

        public static PcscCall.SaveKeyCall parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.SaveKeyCall parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.SaveKeyCall parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.SaveKeyCall parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.SaveKeyCall parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.SaveKeyCall parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.SaveKeyCall parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PcscCall.SaveKeyCall parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PcscCall.SaveKeyCall parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PcscCall.SaveKeyCall parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PcscCall.SaveKeyCall parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PcscCall.SaveKeyCall parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PcscCall.SaveKeyCall prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SaveKeyCall, Builder> implements SaveKeyCallOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            
            @Override
            public boolean hasPublicKey() {
                return instance.hasPublicKey();
            }
            @Override
            public String getPublicKey() {
                return instance.getPublicKey();
            }
            @Override
            public com.google.protobuf.ByteString
                    getPublicKeyBytes() {
                return instance.getPublicKeyBytes();
            }
            public Builder setPublicKey(
                    String value) {
                copyOnWrite();
                instance.setPublicKey(value);
                return this;
            }
            public Builder clearPublicKey() {
                copyOnWrite();
                instance.clearPublicKey();
                return this;
            }
            public Builder setPublicKeyBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setPublicKeyBytes(value);
                return this;
            }

            
            @Override
            public boolean hasKeyString() {
                return instance.hasKeyString();
            }
            @Override
            public String getKeyString() {
                return instance.getKeyString();
            }
            @Override
            public com.google.protobuf.ByteString
                    getKeyStringBytes() {
                return instance.getKeyStringBytes();
            }
            public Builder setKeyString(
                    String value) {
                copyOnWrite();
                instance.setKeyString(value);
                return this;
            }
            public Builder clearKeyString() {
                copyOnWrite();
                instance.clearKeyString();
                return this;
            }
            public Builder setKeyStringBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setKeyStringBytes(value);
                return this;
            }

            
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PcscCall.SaveKeyCall();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                        "bitField0_",
                        "publicKey_",
                        "keyString_",
                    };
                    String info =
                        "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0002\u0001\u1508\u0000" +
                        "\u0002\u1508\u0001";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<PcscCall.SaveKeyCall> parser = PARSER;
                    if (parser == null) {
                        synchronized (PcscCall.SaveKeyCall.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return memoizedIsInitialized;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    memoizedIsInitialized = (arg0 == null ? (byte) 0 : (byte) 1);
                    return null;
                }
            }
            ProtobufErrors.unsupportedOperation();
            return null;
        }

        private byte memoizedIsInitialized = 2;
        
        

 
        
        
        
        private static final SaveKeyCall DEFAULT_INSTANCE;
        static {
            SaveKeyCall defaultInstance = new SaveKeyCall();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    SaveKeyCall.class, defaultInstance);
        }

        public static SaveKeyCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<SaveKeyCall> PARSER;

        public static Parser<SaveKeyCall> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    
    public interface ReadKeyCallOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasPublicKey();
        String getPublicKey();
        com.google.protobuf.ByteString
                getPublicKeyBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public static final class ReadKeyCall extends
            GeneratedMessageLite<
                ReadKeyCall, ReadKeyCall.Builder> implements ReadKeyCallOrBuilder {
        private ReadKeyCall() {
            publicKey_ = "";
        }
        private int bitField0_;
        public static final int PUBLICKEY_FIELD_NUMBER = 1;
        private String publicKey_;
                @Override
        public boolean hasPublicKey() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public String getPublicKey() {
            return publicKey_;
        }
        @Override
        public com.google.protobuf.ByteString
                getPublicKeyBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(publicKey_);
        }
        private void setPublicKey(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000001;
            publicKey_ = value;
            }
        private void clearPublicKey() {
            bitField0_ = (bitField0_ & ~0x00000001);
            publicKey_ = getDefaultInstance().getPublicKey();
        }
        private void setPublicKeyBytes(
                com.google.protobuf.ByteString value) {
            publicKey_ = value.toStringUtf8();
            bitField0_ |= 0x00000001;
        }

        public static PcscCall.ReadKeyCall parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.ReadKeyCall parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.ReadKeyCall parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.ReadKeyCall parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.ReadKeyCall parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PcscCall.ReadKeyCall parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PcscCall.ReadKeyCall parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PcscCall.ReadKeyCall parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PcscCall.ReadKeyCall parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PcscCall.ReadKeyCall parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PcscCall.ReadKeyCall parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PcscCall.ReadKeyCall parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PcscCall.ReadKeyCall prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ReadKeyCall, Builder> implements ReadKeyCallOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            
            @Override
            public boolean hasPublicKey() {
                return instance.hasPublicKey();
            }
            @Override
            public String getPublicKey() {
                return instance.getPublicKey();
            }
            @Override
            public com.google.protobuf.ByteString
                    getPublicKeyBytes() {
                return instance.getPublicKeyBytes();
            }
            public Builder setPublicKey(
                    String value) {
                copyOnWrite();
                instance.setPublicKey(value);
                return this;
            }
            public Builder clearPublicKey() {
                copyOnWrite();
                instance.clearPublicKey();
                return this;
            }
            public Builder setPublicKeyBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setPublicKeyBytes(value);
                return this;
            }

            
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PcscCall.ReadKeyCall();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                        "bitField0_",
                        "publicKey_",
                    };
                    String info =
                        "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0001\u0001\u1508\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<PcscCall.ReadKeyCall> parser = PARSER;
                    if (parser == null) {
                        synchronized (PcscCall.ReadKeyCall.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return memoizedIsInitialized;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    memoizedIsInitialized = (arg0 == null ? (byte) 0 : (byte) 1);
                    return null;
                }
            }
            ProtobufErrors.unsupportedOperation();
            return null;
        }

        private byte memoizedIsInitialized = 2;
        
        

 
        
        
        
        private static final ReadKeyCall DEFAULT_INSTANCE;
        static {
            ReadKeyCall defaultInstance = new ReadKeyCall();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    ReadKeyCall.class, defaultInstance);
        }

        public static ReadKeyCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ReadKeyCall> PARSER;

        public static Parser<ReadKeyCall> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
