package ru.ralvitor.proto;

import com.google.protobuf.MessageLite;

import unnamed.ProtobufErrors;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PcscResult {
  private PcscResult() {}

  public static final class Result extends
      com.google.protobuf.GeneratedMessageLite<Result, Result.Builder> implements
      ResultOrBuilder {
    private Result() {
      body_ = com.google.protobuf.ByteString.EMPTY;
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int CALLID_FIELD_NUMBER = 1;
    private long callId_;
    /**
     * @return Whether the callId field is set.
     */
    @Override
    public boolean hasCallId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The callId.
     */
    @Override
    public long getCallId() {
      return callId_;
    }
    /**
     * @param value The callId to set.
     */
    private void setCallId(long value) {
      bitField0_ |= 0x00000001;
      callId_ = value;
    }
    private void clearCallId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      callId_ = 0L;
    }

    public static final int BODY_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString body_;
    /**
     * @return Whether the body field is set.
     */
    @Override
    public boolean hasBody() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The body.
     */
    @Override
    public com.google.protobuf.ByteString getBody() {
      return body_;
    }
    /**
     * @param value The body to set.
     */
    private void setBody(com.google.protobuf.ByteString value) {
      value.getClass();
      bitField0_ |= 0x00000002;
      body_ = value;
    }
    private void clearBody() {
      bitField0_ = (bitField0_ & ~0x00000002);
      body_ = getDefaultInstance().getBody();
    }

    public static Result parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Result parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Result parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Result parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Result parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Result parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Result parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Result parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Result parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Result parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Result parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Result parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Result prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<Result, Builder> implements
        ResultOrBuilder {
      // Construct using PcscResult.Result.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the callId field is set.
       */
      @Override
      public boolean hasCallId() {
        return ((Result) instance).hasCallId();
      }
      /**
       * @return The callId.
       */
      @Override
      public long getCallId() {
        return ((Result) instance).getCallId();
      }
      /**
       * @param value The callId to set.
       * @return This builder for chaining.
       */
      public Builder setCallId(long value) {
        copyOnWrite();
        ((Result) instance).setCallId(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearCallId() {
        copyOnWrite();
        ((Result) instance).clearCallId();
        return this;
      }

      /**
       * @return Whether the body field is set.
       */
      @Override
      public boolean hasBody() {
        return ((Result) instance).hasBody();
      }
      /**
       * @return The body.
       */
      @Override
      public com.google.protobuf.ByteString getBody() {
        return ((Result) instance).getBody();
      }
      /**
       * @param value The body to set.
       * @return This builder for chaining.
       */
      public Builder setBody(com.google.protobuf.ByteString value) {
        copyOnWrite();
        ((Result) instance).setBody(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearBody() {
        copyOnWrite();
        ((Result) instance).clearBody();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Result();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "callId_",
              "body_",
            };
            String info =
                "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0002\u0001\u1505\u0000\u0002\u150a" +
                "\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (Result.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                        DEFAULT_INSTANCE);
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
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        }
        default: {
          ProtobufErrors.unsupportedOperation();
          return null;
        }
      }
    }


    private static final Result DEFAULT_INSTANCE;
    static {
      Result defaultInstance = new Result();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Result.class, defaultInstance);
    }

    public static Result getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;

    public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ResultOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * @return Whether the callId field is set.
     */
    boolean hasCallId();
    /**
     * @return The callId.
     */
    long getCallId();

    /**
     * @return Whether the body field is set.
     */
    boolean hasBody();
    /**
     * @return The body.
     */
    com.google.protobuf.ByteString getBody();

    @Override
    boolean isInitialized();
  }

  public static final class TransmitResult extends
      com.google.protobuf.GeneratedMessageLite<TransmitResult, TransmitResult.Builder> implements
      TransmitResultOrBuilder {
    private TransmitResult() {
      recvBuffer_ = com.google.protobuf.ByteString.EMPTY;
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int RESULT_FIELD_NUMBER = 1;
    private int result_;
    /**
     * @return Whether the result field is set.
     */
    @Override
    public boolean hasResult() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The result.
     */
    @Override
    public int getResult() {
      return result_;
    }
    /**
     * @param value The result to set.
     */
    private void setResult(int value) {
      bitField0_ |= 0x00000001;
      result_ = value;
    }
    private void clearResult() {
      bitField0_ = (bitField0_ & ~0x00000001);
      result_ = 0;
    }

    public static final int RECVBUFFER_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString recvBuffer_;
    /**
     * @return Whether the recvBuffer field is set.
     */
    @Override
    public boolean hasRecvBuffer() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The recvBuffer.
     */
    @Override
    public com.google.protobuf.ByteString getRecvBuffer() {
      return recvBuffer_;
    }
    /**
     * @param value The recvBuffer to set.
     */
    private void setRecvBuffer(com.google.protobuf.ByteString value) {
      value.getClass();
      bitField0_ |= 0x00000002;
      recvBuffer_ = value;
    }
    private void clearRecvBuffer() {
      bitField0_ = (bitField0_ & ~0x00000002);
      recvBuffer_ = getDefaultInstance().getRecvBuffer();
    }

    public static final int REQUEST_FIELD_NUMBER = 3;
    private PcscPci.PciRequest request_;
    /**
     * @return Whether the request field is set.
     */
    @Override
    public boolean hasRequest() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * @return The request.
     */
    @Override
    public PcscPci.PciRequest getRequest() {
      return request_ == null ? PcscPci.PciRequest.getDefaultInstance() : request_;
    }
    /**
     * @param value The request to set.
     */
    private void setRequest(PcscPci.PciRequest value) {
      value.getClass();
      request_ = value;
      bitField0_ |= 0x00000004;
      }
    private void clearRequest() {  request_ = null;
      bitField0_ = (bitField0_ & ~0x00000004);
    }
    private void mergeRequest(PcscPci.PciRequest value) {
      value.getClass();
  if (request_ != null && request_ != PcscPci.PciRequest.getDefaultInstance()) {
    request_ =
      (PcscPci.PciRequest) ((PcscPci.PciRequest.Builder) PcscPci.PciRequest.newBuilder(request_).mergeFrom(value)).buildPartial();
  } else {
    request_ = value;
  }
      bitField0_ |= 0x00000004;
    }

    public static TransmitResult parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TransmitResult parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TransmitResult parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TransmitResult parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TransmitResult parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TransmitResult parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TransmitResult parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TransmitResult parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TransmitResult parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TransmitResult parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TransmitResult parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TransmitResult parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(TransmitResult prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<TransmitResult, Builder> implements
        TransmitResultOrBuilder {
      // Construct using PcscResult.TransmitResult.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the result field is set.
       */
      @Override
      public boolean hasResult() {
        return ((TransmitResult) instance).hasResult();
      }
      /**
       * @return The result.
       */
      @Override
      public int getResult() {
        return ((TransmitResult) instance).getResult();
      }
      /**
       * @param value The result to set.
       * @return This builder for chaining.
       */
      public Builder setResult(int value) {
        copyOnWrite();
        ((TransmitResult) instance).setResult(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearResult() {
        copyOnWrite();
        ((TransmitResult) instance).clearResult();
        return this;
      }

      /**
       * @return Whether the recvBuffer field is set.
       */
      @Override
      public boolean hasRecvBuffer() {
        return ((TransmitResult) instance).hasRecvBuffer();
      }
      /**
       * @return The recvBuffer.
       */
      @Override
      public com.google.protobuf.ByteString getRecvBuffer() {
        return ((TransmitResult) instance).getRecvBuffer();
      }
      /**
       * @param value The recvBuffer to set.
       * @return This builder for chaining.
       */
      public Builder setRecvBuffer(com.google.protobuf.ByteString value) {
        copyOnWrite();
        ((TransmitResult) instance).setRecvBuffer(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearRecvBuffer() {
        copyOnWrite();
        ((TransmitResult) instance).clearRecvBuffer();
        return this;
      }

      /**
       * @return Whether the request field is set.
       */
      @Override
      public boolean hasRequest() {
        return ((TransmitResult) instance).hasRequest();
      }
      /**
       * @return The request.
       */
      @Override
      public PcscPci.PciRequest getRequest() {
        return ((TransmitResult) instance).getRequest();
      }
      public Builder setRequest(PcscPci.PciRequest value) {
        copyOnWrite();
        ((TransmitResult) instance).setRequest(value);
        return this;
      }
      public Builder setRequest(
          PcscPci.PciRequest.Builder builderForValue) {
        copyOnWrite();
        ((TransmitResult) instance).setRequest((PcscPci.PciRequest) builderForValue.build());
        return this;
      }
      public Builder mergeRequest(PcscPci.PciRequest value) {
        copyOnWrite();
        ((TransmitResult) instance).mergeRequest(value);
        return this;
      }
      public Builder clearRequest() {  copyOnWrite();
        ((TransmitResult) instance).clearRequest();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TransmitResult();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "result_",
              "recvBuffer_",
              "request_",
            };
            String info =
                "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0001\u0001\u1006\u0000\u0002\u100a" +
                "\u0001\u0003\u1409\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (TransmitResult.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                        DEFAULT_INSTANCE);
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
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        }
        default: {
          ProtobufErrors.unsupportedOperation();
          return null;
        }
      }
    }


    private static final TransmitResult DEFAULT_INSTANCE;
    static {
      TransmitResult defaultInstance = new TransmitResult();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        TransmitResult.class, defaultInstance);
    }

    public static TransmitResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;

    public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface TransmitResultOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * @return Whether the result field is set.
     */
    boolean hasResult();
    /**
     * @return The result.
     */
    int getResult();

    /**
     * @return Whether the recvBuffer field is set.
     */
    boolean hasRecvBuffer();
    /**
     * @return The recvBuffer.
     */
    com.google.protobuf.ByteString getRecvBuffer();

    /**
     * @return Whether the request field is set.
     */
    boolean hasRequest();
    /**
     * @return The request.
     */
    PcscPci.PciRequest getRequest();

    @Override
    boolean isInitialized();
  }
  public static final class ListReadersResult extends
      com.google.protobuf.GeneratedMessageLite<ListReadersResult, ListReadersResult.Builder> implements
      ListReadersResultOrBuilder {
    private ListReadersResult() {
      readersNames_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int RESULT_FIELD_NUMBER = 1;
    private int result_;
    /**
     * @return Whether the result field is set.
     */
    @Override
    public boolean hasResult() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The result.
     */
    @Override
    public int getResult() {
      return result_;
    }
    /**
     * @param value The result to set.
     */
    private void setResult(int value) {
      bitField0_ |= 0x00000001;
      result_ = value;
    }
    private void clearResult() {
      bitField0_ = (bitField0_ & ~0x00000001);
      result_ = 0;
    }

    public static final int READERSNAMES_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList readersNames_;
    @Override
    public java.util.List<String>
        getReadersNamesList() {
      return readersNames_;
    }
    @Override
    public int getReadersNamesCount() {
      return readersNames_.size();
    }
    @Override
    public String getReadersNames(int index) {
      return (String) readersNames_.get(index);
    }
    @Override
    public com.google.protobuf.ByteString
        getReadersNamesBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(
          (String) readersNames_.get(index));
    }
    private void ensureReadersNamesIsMutable() {
      com.google.protobuf.Internal.ProtobufList tmp = readersNames_;
      if (!tmp.isModifiable()) {
        readersNames_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * @param index The index to set the value at.
     * @param value The readersNames to set.
     */
    private void setReadersNames(
        int index, String value) {
      value.getClass();
  ensureReadersNamesIsMutable();
      readersNames_.set(index, value);
    }
    /**
     * @param value The readersNames to add.
     */
    private void addReadersNames(
        String value) {
      value.getClass();
  ensureReadersNamesIsMutable();
      readersNames_.add(value);
    }
    /**
     * @param values The readersNames to add.
     */
    private void addAllReadersNames(
        Iterable<String> values) {
      ensureReadersNamesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, readersNames_);
    }
    private void clearReadersNames() {
      readersNames_ = emptyProtobufList();
    }
    /**
     * @param value The bytes of the readersNames to add.
     */
    private void addReadersNamesBytes(
        com.google.protobuf.ByteString value) {
      ensureReadersNamesIsMutable();
      readersNames_.add(value.toStringUtf8());
    }

    public static ListReadersResult parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ListReadersResult parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ListReadersResult parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ListReadersResult parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ListReadersResult parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ListReadersResult parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ListReadersResult parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ListReadersResult parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ListReadersResult parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ListReadersResult parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ListReadersResult parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ListReadersResult parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ListReadersResult prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<ListReadersResult, Builder> implements
        ListReadersResultOrBuilder {
      // Construct using PcscResult.ListReadersResult.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the result field is set.
       */
      @Override
      public boolean hasResult() {
        return ((ListReadersResult) instance).hasResult();
      }
      /**
       * @return The result.
       */
      @Override
      public int getResult() {
        return ((ListReadersResult) instance).getResult();
      }
      /**
       * @param value The result to set.
       * @return This builder for chaining.
       */
      public Builder setResult(int value) {
        copyOnWrite();
        ((ListReadersResult) instance).setResult(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearResult() {
        copyOnWrite();
        ((ListReadersResult) instance).clearResult();
        return this;
      }

      @Override
      public java.util.List<String>
          getReadersNamesList() {
        return java.util.Collections.unmodifiableList(
            ((ListReadersResult) instance).getReadersNamesList());
      }
      @Override
      public int getReadersNamesCount() {
        return ((ListReadersResult) instance).getReadersNamesCount();
      }
      @Override
      public String getReadersNames(int index) {
        return ((ListReadersResult) instance).getReadersNames(index);
      }
      @Override
      public com.google.protobuf.ByteString
          getReadersNamesBytes(int index) {
        return ((ListReadersResult) instance).getReadersNamesBytes(index);
      }
      /**
       * @param value The readersNames to set.
       * @return This builder for chaining.
       */
      public Builder setReadersNames(
          int index, String value) {
        copyOnWrite();
        ((ListReadersResult) instance).setReadersNames(index, value);
        return this;
      }
      /**
       * @param value The readersNames to add.
       * @return This builder for chaining.
       */
      public Builder addReadersNames(
          String value) {
        copyOnWrite();
        ((ListReadersResult) instance).addReadersNames(value);
        return this;
      }
      /**
       * @param values The readersNames to add.
       * @return This builder for chaining.
       */
      public Builder addAllReadersNames(
          Iterable<String> values) {
        copyOnWrite();
        ((ListReadersResult) instance).addAllReadersNames(values);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearReadersNames() {
        copyOnWrite();
        ((ListReadersResult) instance).clearReadersNames();
        return this;
      }
      /**
       * @param value The bytes of the readersNames to add.
       * @return This builder for chaining.
       */
      public Builder addReadersNamesBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        ((ListReadersResult) instance).addReadersNamesBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ListReadersResult();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "result_",
              "readersNames_",
            };
            String info =
                "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u1006\u0000\u0002\u001a";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (ListReadersResult.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          break;
        }
        default: {
          ProtobufErrors.unsupportedOperation();
          break;
        }
      }
      return null;
    }


    private static final ListReadersResult DEFAULT_INSTANCE;
    static {
      ListReadersResult defaultInstance = new ListReadersResult();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ListReadersResult.class, defaultInstance);
    }

    public static ListReadersResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;

    public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ListReadersResultOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * @return Whether the result field is set.
     */
    boolean hasResult();
    /**
     * @return The result.
     */
    int getResult();

    java.util.List<String>
        getReadersNamesList();
    int getReadersNamesCount();
    String getReadersNames(int index);
    com.google.protobuf.ByteString
        getReadersNamesBytes(int index);

    @Override
    boolean isInitialized();
  }
  public static final class StatusResult extends
      com.google.protobuf.GeneratedMessageLite<StatusResult, StatusResult.Builder> implements
      StatusResultOrBuilder {
    private StatusResult() {
      readerName_ = emptyProtobufList();
      atr_ = com.google.protobuf.ByteString.EMPTY;
    }
    private int bitField0_;
    public static final int RESULT_FIELD_NUMBER = 1;
    private int result_;
    /**
     * @return Whether the result field is set.
     */
    @Override
    public boolean hasResult() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The result.
     */
    @Override
    public int getResult() {
      return result_;
    }
    /**
     * @param value The result to set.
     */
    private void setResult(int value) {
      bitField0_ |= 0x00000001;
      result_ = value;
    }
    private void clearResult() {
      bitField0_ = (bitField0_ & ~0x00000001);
      result_ = 0;
    }

    public static final int READERNAME_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList readerName_;
    @Override
    public java.util.List<String>
        getReaderNameList() {
      return readerName_;
    }
    @Override
    public int getReaderNameCount() {
      return readerName_.size();
    }
    @Override
    public String getReaderName(int index) {
      return (String) readerName_.get(index);
    }
    @Override
    public com.google.protobuf.ByteString
        getReaderNameBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(
          (String) readerName_.get(index));
    }
    private void ensureReaderNameIsMutable() {
      com.google.protobuf.Internal.ProtobufList tmp = readerName_;
      if (!tmp.isModifiable()) {
        readerName_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * @param index The index to set the value at.
     * @param value The readerName to set.
     */
    private void setReaderName(
        int index, String value) {
      value.getClass();
  ensureReaderNameIsMutable();
      readerName_.set(index, value);
    }
    /**
     * @param value The readerName to add.
     */
    private void addReaderName(
        String value) {
      value.getClass();
  ensureReaderNameIsMutable();
      readerName_.add(value);
    }
    /**
     * @param values The readerName to add.
     */
    private void addAllReaderName(
        Iterable<String> values) {
      ensureReaderNameIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, readerName_);
    }
    private void clearReaderName() {
      readerName_ = emptyProtobufList();
    }
    /**
     * @param value The bytes of the readerName to add.
     */
    private void addReaderNameBytes(
        com.google.protobuf.ByteString value) {
      ensureReaderNameIsMutable();
      readerName_.add(value.toStringUtf8());
    }

    public static final int STATE_FIELD_NUMBER = 3;
    private int state_;
    /**
     * @return Whether the state field is set.
     */
    @Override
    public boolean hasState() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The state.
     */
    @Override
    public int getState() {
      return state_;
    }
    /**
     * @param value The state to set.
     */
    private void setState(int value) {
      bitField0_ |= 0x00000002;
      state_ = value;
    }
    private void clearState() {
      bitField0_ = (bitField0_ & ~0x00000002);
      state_ = 0;
    }

    public static final int PROTOCOL_FIELD_NUMBER = 4;
    private int protocol_;
    /**
     * @return Whether the protocol field is set.
     */
    @Override
    public boolean hasProtocol() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * @return The protocol.
     */
    @Override
    public int getProtocol() {
      return protocol_;
    }
    /**
     * @param value The protocol to set.
     */
    private void setProtocol(int value) {
      bitField0_ |= 0x00000004;
      protocol_ = value;
    }
    private void clearProtocol() {
      bitField0_ = (bitField0_ & ~0x00000004);
      protocol_ = 0;
    }

    public static final int ATR_FIELD_NUMBER = 5;
    private com.google.protobuf.ByteString atr_;
    /**
     * @return Whether the atr field is set.
     */
    @Override
    public boolean hasAtr() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * @return The atr.
     */
    @Override
    public com.google.protobuf.ByteString getAtr() {
      return atr_;
    }
    /**
     * @param value The atr to set.
     */
    private void setAtr(com.google.protobuf.ByteString value) {
      value.getClass();
      bitField0_ |= 0x00000008;
      atr_ = value;
    }
    private void clearAtr() {
      bitField0_ = (bitField0_ & ~0x00000008);
      atr_ = getDefaultInstance().getAtr();
    }

    public static StatusResult parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static StatusResult parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static StatusResult parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static StatusResult parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static StatusResult parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static StatusResult parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static StatusResult parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static StatusResult parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static StatusResult parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static StatusResult parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static StatusResult parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static StatusResult parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(StatusResult prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<StatusResult, Builder> implements
        StatusResultOrBuilder {
      // Construct using PcscResult.StatusResult.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the result field is set.
       */
      @Override
      public boolean hasResult() {
        return ((StatusResult) instance).hasResult();
      }
      /**
       * @return The result.
       */
      @Override
      public int getResult() {
        return ((StatusResult) instance).getResult();
      }
      /**
       * @param value The result to set.
       * @return This builder for chaining.
       */
      public Builder setResult(int value) {
        copyOnWrite();
        ((StatusResult) instance).setResult(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearResult() {
        copyOnWrite();
        ((StatusResult) instance).clearResult();
        return this;
      }

      @Override
      public java.util.List<String>
          getReaderNameList() {
        return java.util.Collections.unmodifiableList(
            ((StatusResult) instance).getReaderNameList());
      }
      @Override
      public int getReaderNameCount() {
        return ((StatusResult) instance).getReaderNameCount();
      }
      @Override
      public String getReaderName(int index) {
        return ((StatusResult) instance).getReaderName(index);
      }
      @Override
      public com.google.protobuf.ByteString
          getReaderNameBytes(int index) {
        return ((StatusResult) instance).getReaderNameBytes(index);
      }
      /**
       * @param value The readerName to set.
       * @return This builder for chaining.
       */
      public Builder setReaderName(
          int index, String value) {
        copyOnWrite();
        ((StatusResult) instance).setReaderName(index, value);
        return this;
      }
      /**
       * @param value The readerName to add.
       * @return This builder for chaining.
       */
      public Builder addReaderName(
          String value) {
        copyOnWrite();
        ((StatusResult) instance).addReaderName(value);
        return this;
      }
      /**
       * @param values The readerName to add.
       * @return This builder for chaining.
       */
      public Builder addAllReaderName(
          Iterable<String> values) {
        copyOnWrite();
        ((StatusResult) instance).addAllReaderName(values);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearReaderName() {
        copyOnWrite();
        ((StatusResult) instance).clearReaderName();
        return this;
      }
      /**
       * @param value The bytes of the readerName to add.
       * @return This builder for chaining.
       */
      public Builder addReaderNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        ((StatusResult) instance).addReaderNameBytes(value);
        return this;
      }

      /**
       * @return Whether the state field is set.
       */
      @Override
      public boolean hasState() {
        return ((StatusResult) instance).hasState();
      }
      /**
       * @return The state.
       */
      @Override
      public int getState() {
        return ((StatusResult) instance).getState();
      }
      /**
       * @param value The state to set.
       * @return This builder for chaining.
       */
      public Builder setState(int value) {
        copyOnWrite();
        ((StatusResult) instance).setState(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearState() {
        copyOnWrite();
        ((StatusResult) instance).clearState();
        return this;
      }

      /**
       * @return Whether the protocol field is set.
       */
      @Override
      public boolean hasProtocol() {
        return ((StatusResult) instance).hasProtocol();
      }
      /**
       * @return The protocol.
       */
      @Override
      public int getProtocol() {
        return ((StatusResult) instance).getProtocol();
      }
      /**
       * @param value The protocol to set.
       * @return This builder for chaining.
       */
      public Builder setProtocol(int value) {
        copyOnWrite();
        ((StatusResult) instance).setProtocol(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearProtocol() {
        copyOnWrite();
        ((StatusResult) instance).clearProtocol();
        return this;
      }

      /**
       * @return Whether the atr field is set.
       */
      @Override
      public boolean hasAtr() {
        return ((StatusResult) instance).hasAtr();
      }
      /**
       * @return The atr.
       */
      @Override
      public com.google.protobuf.ByteString getAtr() {
        return ((StatusResult) instance).getAtr();
      }
      /**
       * @param value The atr to set.
       * @return This builder for chaining.
       */
      public Builder setAtr(com.google.protobuf.ByteString value) {
        copyOnWrite();
        ((StatusResult) instance).setAtr(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearAtr() {
        copyOnWrite();
        ((StatusResult) instance).clearAtr();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new StatusResult();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "result_",
              "readerName_",
              "state_",
              "protocol_",
              "atr_",
            };
            String info =
                "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u1006\u0000\u0002\u001a" +
                "\u0003\u1006\u0001\u0004\u1006\u0002\u0005\u100a\u0003";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (StatusResult.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          break;
        }
        default: {
          ProtobufErrors.unsupportedOperation();
          break;
        }
      }
      return null;
    }


    private static final StatusResult DEFAULT_INSTANCE;
    static {
      StatusResult defaultInstance = new StatusResult();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        StatusResult.class, defaultInstance);
    }

    public static StatusResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;

    public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface StatusResultOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * @return Whether the result field is set.
     */
    boolean hasResult();
    /**
     * @return The result.
     */
    int getResult();

    java.util.List<String>
        getReaderNameList();
    int getReaderNameCount();
    String getReaderName(int index);
    com.google.protobuf.ByteString
        getReaderNameBytes(int index);

    /**
     * @return Whether the state field is set.
     */
    boolean hasState();
    /**
     * @return The state.
     */
    int getState();

    /**
     * @return Whether the protocol field is set.
     */
    boolean hasProtocol();
    /**
     * @return The protocol.
     */
    int getProtocol();

    /**
     * @return Whether the atr field is set.
     */
    boolean hasAtr();
    /**
     * @return The atr.
     */
    com.google.protobuf.ByteString getAtr();

    @Override
    boolean isInitialized();
  }
  public static final class GetAttribResult extends
      com.google.protobuf.GeneratedMessageLite<GetAttribResult, GetAttribResult.Builder> implements
      GetAttribResultOrBuilder {
    private GetAttribResult() {
      attribute_ = com.google.protobuf.ByteString.EMPTY;
    }
    private int bitField0_;
    public static final int RESULT_FIELD_NUMBER = 1;
    private int result_;
    /**
     * @return Whether the result field is set.
     */
    @Override
    public boolean hasResult() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The result.
     */
    @Override
    public int getResult() {
      return result_;
    }
    /**
     * @param value The result to set.
     */
    private void setResult(int value) {
      bitField0_ |= 0x00000001;
      result_ = value;
    }
    private void clearResult() {
      bitField0_ = (bitField0_ & ~0x00000001);
      result_ = 0;
    }

    public static final int ATTRIBUTE_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString attribute_;
    /**
     * @return Whether the attribute field is set.
     */
    @Override
    public boolean hasAttribute() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The attribute.
     */
    @Override
    public com.google.protobuf.ByteString getAttribute() {
      return attribute_;
    }
    /**
     * @param value The attribute to set.
     */
    private void setAttribute(com.google.protobuf.ByteString value) {
      value.getClass();
      bitField0_ |= 0x00000002;
      attribute_ = value;
    }
    private void clearAttribute() {
      bitField0_ = (bitField0_ & ~0x00000002);
      attribute_ = getDefaultInstance().getAttribute();
    }

    public static GetAttribResult parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GetAttribResult parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetAttribResult parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GetAttribResult parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetAttribResult parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GetAttribResult parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetAttribResult parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GetAttribResult parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetAttribResult parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetAttribResult parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetAttribResult parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GetAttribResult parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GetAttribResult prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<GetAttribResult, Builder> implements
        GetAttribResultOrBuilder {
      // Construct using PcscResult.GetAttribResult.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the result field is set.
       */
      @Override
      public boolean hasResult() {
        return ((GetAttribResult) instance).hasResult();
      }
      /**
       * @return The result.
       */
      @Override
      public int getResult() {
        return ((GetAttribResult) instance).getResult();
      }
      /**
       * @param value The result to set.
       * @return This builder for chaining.
       */
      public Builder setResult(int value) {
        copyOnWrite();
        ((GetAttribResult) instance).setResult(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearResult() {
        copyOnWrite();
        ((GetAttribResult) instance).clearResult();
        return this;
      }

      /**
       * @return Whether the attribute field is set.
       */
      @Override
      public boolean hasAttribute() {
        return ((GetAttribResult) instance).hasAttribute();
      }
      /**
       * @return The attribute.
       */
      @Override
      public com.google.protobuf.ByteString getAttribute() {
        return ((GetAttribResult) instance).getAttribute();
      }
      /**
       * @param value The attribute to set.
       * @return This builder for chaining.
       */
      public Builder setAttribute(com.google.protobuf.ByteString value) {
        copyOnWrite();
        ((GetAttribResult) instance).setAttribute(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearAttribute() {
        copyOnWrite();
        ((GetAttribResult) instance).clearAttribute();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GetAttribResult();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "result_",
              "attribute_",
            };
            String info =
                "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1006\u0000\u0002\u100a" +
                "\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (GetAttribResult.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          break;
        }
        default: {
          ProtobufErrors.unsupportedOperation();
          break;
        }
      }
      return null;
    }


    private static final GetAttribResult DEFAULT_INSTANCE;
    static {
      GetAttribResult defaultInstance = new GetAttribResult();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        GetAttribResult.class, defaultInstance);
    }

    public static GetAttribResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;

    public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface GetAttribResultOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * @return Whether the result field is set.
     */
    boolean hasResult();
    /**
     * @return The result.
     */
    int getResult();

    /**
     * @return Whether the attribute field is set.
     */
    boolean hasAttribute();
    /**
     * @return The attribute.
     */
    com.google.protobuf.ByteString getAttribute();

    @Override
    boolean isInitialized();
  }
  public static final class GetStatusChangeResult extends
      com.google.protobuf.GeneratedMessageLite<GetStatusChangeResult, GetStatusChangeResult.Builder> implements
      GetStatusChangeResultOrBuilder {
    private GetStatusChangeResult() {
      readerStates_ = emptyIntList();
      atrs_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int RESULT_FIELD_NUMBER = 1;
    private int result_;
    /**
     * @return Whether the result field is set.
     */
    @Override
    public boolean hasResult() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The result.
     */
    @Override
    public int getResult() {
      return result_;
    }
    /**
     * @param value The result to set.
     */
    private void setResult(int value) {
      bitField0_ |= 0x00000001;
      result_ = value;
    }
    private void clearResult() {
      bitField0_ = (bitField0_ & ~0x00000001);
      result_ = 0;
    }

    public static final int READERSTATES_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.IntList readerStates_;
    /**
     * @return A list containing the readerStates.
     */
    @Override
    public java.util.List<Integer>
        getReaderStatesList() {
      return readerStates_;
    }
    /**
     * @return The count of readerStates.
     */
    @Override
    public int getReaderStatesCount() {
      return readerStates_.size();
    }
    /**
     * @param index The index of the element to return.
     * @return The readerStates at the given index.
     */
    @Override
    public int getReaderStates(int index) {
      return readerStates_.getInt(index);
    }
    private void ensureReaderStatesIsMutable() {
      com.google.protobuf.Internal.IntList tmp = readerStates_;
      if (!tmp.isModifiable()) {
        readerStates_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * @param index The index to set the value at.
     * @param value The readerStates to set.
     */
    private void setReaderStates(
        int index, int value) {
      ensureReaderStatesIsMutable();
      readerStates_.setInt(index, value);
    }
    /**
     * @param value The readerStates to add.
     */
    private void addReaderStates(int value) {
      ensureReaderStatesIsMutable();
      readerStates_.addInt(value);
    }
    /**
     * @param values The readerStates to add.
     */
    private void addAllReaderStates(
        Iterable<? extends Integer> values) {
      ensureReaderStatesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, readerStates_);
    }
    private void clearReaderStates() {
      readerStates_ = emptyIntList();
    }

    public static final int ATRS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList atrs_;
    /**
     * @return A list containing the atrs.
     */
    @Override
    public java.util.List<com.google.protobuf.ByteString>
        getAtrsList() {
      return atrs_;
    }
    /**
     * @return The count of atrs.
     */
    @Override
    public int getAtrsCount() {
      return atrs_.size();
    }
    /**
     * @param index The index of the element to return.
     * @return The atrs at the given index.
     */
    @Override
    public com.google.protobuf.ByteString getAtrs(int index) {
      return (com.google.protobuf.ByteString) atrs_.get(index);
    }
    private void ensureAtrsIsMutable() {
      com.google.protobuf.Internal.ProtobufList tmp = atrs_;
      if (!tmp.isModifiable()) {
        atrs_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * @param index The index to set the value at.
     * @param value The atrs to set.
     */
    private void setAtrs(
        int index, com.google.protobuf.ByteString value) {
      value.getClass();
  ensureAtrsIsMutable();
      atrs_.set(index, value);
    }
    /**
     * @param value The atrs to add.
     */
    private void addAtrs(com.google.protobuf.ByteString value) {
      value.getClass();
  ensureAtrsIsMutable();
      atrs_.add(value);
    }
    /**
     * @param values The atrs to add.
     */
    private void addAllAtrs(
        Iterable<? extends com.google.protobuf.ByteString> values) {
      ensureAtrsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, atrs_);
    }
    private void clearAtrs() {
      atrs_ = emptyProtobufList();
    }

    public static GetStatusChangeResult parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GetStatusChangeResult parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetStatusChangeResult parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GetStatusChangeResult parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetStatusChangeResult parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GetStatusChangeResult parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetStatusChangeResult parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GetStatusChangeResult parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetStatusChangeResult parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetStatusChangeResult parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetStatusChangeResult parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GetStatusChangeResult parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GetStatusChangeResult prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<GetStatusChangeResult, Builder> implements
        GetStatusChangeResultOrBuilder {
      // Construct using PcscResult.GetStatusChangeResult.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the result field is set.
       */
      @Override
      public boolean hasResult() {
        return ((GetStatusChangeResult) instance).hasResult();
      }
      /**
       * @return The result.
       */
      @Override
      public int getResult() {
        return ((GetStatusChangeResult) instance).getResult();
      }
      /**
       * @param value The result to set.
       * @return This builder for chaining.
       */
      public Builder setResult(int value) {
        copyOnWrite();
        ((GetStatusChangeResult) instance).setResult(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearResult() {
        copyOnWrite();
        ((GetStatusChangeResult) instance).clearResult();
        return this;
      }

      /**
       * @return A list containing the readerStates.
       */
      @Override
      public java.util.List<Integer>
          getReaderStatesList() {
        return java.util.Collections.unmodifiableList(
            ((GetStatusChangeResult) instance).getReaderStatesList());
      }
      /**
       * @return The count of readerStates.
       */
      @Override
      public int getReaderStatesCount() {
        return ((GetStatusChangeResult) instance).getReaderStatesCount();
      }
      /**
       * @param index The index of the element to return.
       * @return The readerStates at the given index.
       */
      @Override
      public int getReaderStates(int index) {
        return ((GetStatusChangeResult) instance).getReaderStates(index);
      }
      /**
       * @param value The readerStates to set.
       * @return This builder for chaining.
       */
      public Builder setReaderStates(
          int index, int value) {
        copyOnWrite();
        ((GetStatusChangeResult) instance).setReaderStates(index, value);
        return this;
      }
      /**
       * @param value The readerStates to add.
       * @return This builder for chaining.
       */
      public Builder addReaderStates(int value) {
        copyOnWrite();
        ((GetStatusChangeResult) instance).addReaderStates(value);
        return this;
      }
      /**
       * @param values The readerStates to add.
       * @return This builder for chaining.
       */
      public Builder addAllReaderStates(
          Iterable<? extends Integer> values) {
        copyOnWrite();
        ((GetStatusChangeResult) instance).addAllReaderStates(values);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearReaderStates() {
        copyOnWrite();
        ((GetStatusChangeResult) instance).clearReaderStates();
        return this;
      }

      /**
       * @return A list containing the atrs.
       */
      @Override
      public java.util.List<com.google.protobuf.ByteString>
          getAtrsList() {
        return java.util.Collections.unmodifiableList(
            ((GetStatusChangeResult) instance).getAtrsList());
      }
      /**
       * @return The count of atrs.
       */
      @Override
      public int getAtrsCount() {
        return ((GetStatusChangeResult) instance).getAtrsCount();
      }
      /**
       * @param index The index of the element to return.
       * @return The atrs at the given index.
       */
      @Override
      public com.google.protobuf.ByteString getAtrs(int index) {
        return ((GetStatusChangeResult) instance).getAtrs(index);
      }
      /**
       * @param value The atrs to set.
       * @return This builder for chaining.
       */
      public Builder setAtrs(
          int index, com.google.protobuf.ByteString value) {
        copyOnWrite();
        ((GetStatusChangeResult) instance).setAtrs(index, value);
        return this;
      }
      /**
       * @param value The atrs to add.
       * @return This builder for chaining.
       */
      public Builder addAtrs(com.google.protobuf.ByteString value) {
        copyOnWrite();
        ((GetStatusChangeResult) instance).addAtrs(value);
        return this;
      }
      /**
       * @param values The atrs to add.
       * @return This builder for chaining.
       */
      public Builder addAllAtrs(
          Iterable<? extends com.google.protobuf.ByteString> values) {
        copyOnWrite();
        ((GetStatusChangeResult) instance).addAllAtrs(values);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearAtrs() {
        copyOnWrite();
        ((GetStatusChangeResult) instance).clearAtrs();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GetStatusChangeResult();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "result_",
              "readerStates_",
              "atrs_",
            };
            String info =
                "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0002\u0000\u0001\u1006\u0000\u0002\u0018" +
                "\u0003\u001c";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (GetStatusChangeResult.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          break;
        }
        default: {
          ProtobufErrors.unsupportedOperation();
          break;
        }
      }
      return null;
    }


    private static final GetStatusChangeResult DEFAULT_INSTANCE;
    static {
      GetStatusChangeResult defaultInstance = new GetStatusChangeResult();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        GetStatusChangeResult.class, defaultInstance);
    }

    public static GetStatusChangeResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;

    public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface GetStatusChangeResultOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * @return Whether the result field is set.
     */
    boolean hasResult();
    /**
     * @return The result.
     */
    int getResult();

    /**
     * @return A list containing the readerStates.
     */
    java.util.List<Integer> getReaderStatesList();
    /**
     * @return The count of readerStates.
     */
    int getReaderStatesCount();
    /**
     * @param index The index of the element to return.
     * @return The readerStates at the given index.
     */
    int getReaderStates(int index);

    /**
     * @return A list containing the atrs.
     */
    java.util.List<com.google.protobuf.ByteString> getAtrsList();
    /**
     * @return The count of atrs.
     */
    int getAtrsCount();
    /**
     * @param index The index of the element to return.
     * @return The atrs at the given index.
     */
    com.google.protobuf.ByteString getAtrs(int index);

    @Override
    boolean isInitialized();
  }
  public static final class CancelResult extends
      com.google.protobuf.GeneratedMessageLite<CancelResult, CancelResult.Builder> implements
      CancelResultOrBuilder {
    private CancelResult() {
    }
    private int bitField0_;
    public static final int RESULT_FIELD_NUMBER = 1;
    private int result_;
    /**
     * @return Whether the result field is set.
     */
    @Override
    public boolean hasResult() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The result.
     */
    @Override
    public int getResult() {
      return result_;
    }
    /**
     * @param value The result to set.
     */
    private void setResult(int value) {
      bitField0_ |= 0x00000001;
      result_ = value;
    }
    private void clearResult() {
      bitField0_ = (bitField0_ & ~0x00000001);
      result_ = 0;
    }

    public static CancelResult parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CancelResult parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CancelResult parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CancelResult parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CancelResult parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CancelResult parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CancelResult parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CancelResult parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CancelResult parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CancelResult parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CancelResult parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CancelResult parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CancelResult prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<CancelResult, Builder> implements
        CancelResultOrBuilder {
      // Construct using PcscResult.CancelResult.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the result field is set.
       */
      @Override
      public boolean hasResult() {
        return ((CancelResult) instance).hasResult();
      }
      /**
       * @return The result.
       */
      @Override
      public int getResult() {
        return ((CancelResult) instance).getResult();
      }
      /**
       * @param value The result to set.
       * @return This builder for chaining.
       */
      public Builder setResult(int value) {
        copyOnWrite();
        ((CancelResult) instance).setResult(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearResult() {
        copyOnWrite();
        ((CancelResult) instance).clearResult();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CancelResult();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "result_",
            };
            String info =
                "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1006\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (CancelResult.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          break;
        }
        default: {
          ProtobufErrors.unsupportedOperation();
          break;
        }
      }
      return null;
    }


    private static final CancelResult DEFAULT_INSTANCE;
    static {
      CancelResult defaultInstance = new CancelResult();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        CancelResult.class, defaultInstance);
    }

    public static CancelResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;

    public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CancelResultOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * @return Whether the result field is set.
     */
    boolean hasResult();
    /**
     * @return The result.
     */
    int getResult();

    @Override
    boolean isInitialized();
  }
  public static final class BeginTransactionResult extends
      com.google.protobuf.GeneratedMessageLite<BeginTransactionResult, BeginTransactionResult.Builder> implements
      BeginTransactionResultOrBuilder {
    private BeginTransactionResult() {
    }
    private int bitField0_;
    public static final int RESULT_FIELD_NUMBER = 1;
    private int result_;
    /**
     * @return Whether the result field is set.
     */
    @Override
    public boolean hasResult() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The result.
     */
    @Override
    public int getResult() {
      return result_;
    }
    /**
     * @param value The result to set.
     */
    private void setResult(int value) {
      bitField0_ |= 0x00000001;
      result_ = value;
    }
    private void clearResult() {
      bitField0_ = (bitField0_ & ~0x00000001);
      result_ = 0;
    }

    public static BeginTransactionResult parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static BeginTransactionResult parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BeginTransactionResult parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static BeginTransactionResult parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BeginTransactionResult parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static BeginTransactionResult parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BeginTransactionResult parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static BeginTransactionResult parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BeginTransactionResult parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static BeginTransactionResult parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BeginTransactionResult parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static BeginTransactionResult parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(BeginTransactionResult prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<BeginTransactionResult, Builder> implements
        BeginTransactionResultOrBuilder {
      // Construct using PcscResult.BeginTransactionResult.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the result field is set.
       */
      @Override
      public boolean hasResult() {
        return ((BeginTransactionResult) instance).hasResult();
      }
      /**
       * @return The result.
       */
      @Override
      public int getResult() {
        return ((BeginTransactionResult) instance).getResult();
      }
      /**
       * @param value The result to set.
       * @return This builder for chaining.
       */
      public Builder setResult(int value) {
        copyOnWrite();
        ((BeginTransactionResult) instance).setResult(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearResult() {
        copyOnWrite();
        ((BeginTransactionResult) instance).clearResult();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new BeginTransactionResult();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "result_",
            };
            String info =
                "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1006\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (BeginTransactionResult.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          break;
        }
        default: {
          ProtobufErrors.unsupportedOperation();
          break;
        }
      }
      return null;
    }


    private static final BeginTransactionResult DEFAULT_INSTANCE;
    static {
      BeginTransactionResult defaultInstance = new BeginTransactionResult();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        BeginTransactionResult.class, defaultInstance);
    }

    public static BeginTransactionResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;

    public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface BeginTransactionResultOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * @return Whether the result field is set.
     */
    boolean hasResult();
    /**
     * @return The result.
     */
    int getResult();

    @Override
    boolean isInitialized();
  }
  public static final class DisconnectResult extends
      com.google.protobuf.GeneratedMessageLite<DisconnectResult, DisconnectResult.Builder> implements
      DisconnectResultOrBuilder {
    private DisconnectResult() {
    }
    private int bitField0_;
    public static final int RESULT_FIELD_NUMBER = 1;
    private int result_;
    /**
     * @return Whether the result field is set.
     */
    @Override
    public boolean hasResult() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The result.
     */
    @Override
    public int getResult() {
      return result_;
    }
    /**
     * @param value The result to set.
     */
    private void setResult(int value) {
      bitField0_ |= 0x00000001;
      result_ = value;
    }
    private void clearResult() {
      bitField0_ = (bitField0_ & ~0x00000001);
      result_ = 0;
    }

    public static DisconnectResult parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DisconnectResult parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DisconnectResult parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DisconnectResult parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DisconnectResult parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DisconnectResult parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DisconnectResult parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DisconnectResult parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DisconnectResult parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DisconnectResult parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DisconnectResult parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DisconnectResult parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(DisconnectResult prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<DisconnectResult, Builder> implements
        DisconnectResultOrBuilder {
      // Construct using PcscResult.DisconnectResult.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the result field is set.
       */
      @Override
      public boolean hasResult() {
        return ((DisconnectResult) instance).hasResult();
      }
      /**
       * @return The result.
       */
      @Override
      public int getResult() {
        return ((DisconnectResult) instance).getResult();
      }
      /**
       * @param value The result to set.
       * @return This builder for chaining.
       */
      public Builder setResult(int value) {
        copyOnWrite();
        ((DisconnectResult) instance).setResult(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearResult() {
        copyOnWrite();
        ((DisconnectResult) instance).clearResult();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new DisconnectResult();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "result_",
            };
            String info =
                "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1006\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (DisconnectResult.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          break;
        }
        default: {
          ProtobufErrors.unsupportedOperation();
          break;
        }
      }
      return null;
    }


    private static final DisconnectResult DEFAULT_INSTANCE;
    static {
      DisconnectResult defaultInstance = new DisconnectResult();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        DisconnectResult.class, defaultInstance);
    }

    public static DisconnectResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;

    public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface DisconnectResultOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * @return Whether the result field is set.
     */
    boolean hasResult();
    /**
     * @return The result.
     */
    int getResult();

    @Override
    boolean isInitialized();
  }
  public static final class EndTransactionResult extends
      com.google.protobuf.GeneratedMessageLite<EndTransactionResult, EndTransactionResult.Builder> implements
      EndTransactionResultOrBuilder {
    private EndTransactionResult() {
    }
    private int bitField0_;
    public static final int RESULT_FIELD_NUMBER = 1;
    private int result_;
    /**
     * @return Whether the result field is set.
     */
    @Override
    public boolean hasResult() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The result.
     */
    @Override
    public int getResult() {
      return result_;
    }
    /**
     * @param value The result to set.
     */
    private void setResult(int value) {
      bitField0_ |= 0x00000001;
      result_ = value;
    }
    private void clearResult() {
      bitField0_ = (bitField0_ & ~0x00000001);
      result_ = 0;
    }

    public static EndTransactionResult parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static EndTransactionResult parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EndTransactionResult parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static EndTransactionResult parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EndTransactionResult parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static EndTransactionResult parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EndTransactionResult parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static EndTransactionResult parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static EndTransactionResult parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static EndTransactionResult parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static EndTransactionResult parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static EndTransactionResult parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(EndTransactionResult prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<EndTransactionResult, Builder> implements
        EndTransactionResultOrBuilder {
      // Construct using PcscResult.EndTransactionResult.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the result field is set.
       */
      @Override
      public boolean hasResult() {
        return ((EndTransactionResult) instance).hasResult();
      }
      /**
       * @return The result.
       */
      @Override
      public int getResult() {
        return ((EndTransactionResult) instance).getResult();
      }
      /**
       * @param value The result to set.
       * @return This builder for chaining.
       */
      public Builder setResult(int value) {
        copyOnWrite();
        ((EndTransactionResult) instance).setResult(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearResult() {
        copyOnWrite();
        ((EndTransactionResult) instance).clearResult();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new EndTransactionResult();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "result_",
            };
            String info =
                "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1006\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (EndTransactionResult.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          break;
        }
        default: {
          ProtobufErrors.unsupportedOperation();
          break;
        }
      }
      return null;
    }


    private static final EndTransactionResult DEFAULT_INSTANCE;
    static {
      EndTransactionResult defaultInstance = new EndTransactionResult();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        EndTransactionResult.class, defaultInstance);
    }

    public static EndTransactionResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;

    public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface EndTransactionResultOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * @return Whether the result field is set.
     */
    boolean hasResult();
    /**
     * @return The result.
     */
    int getResult();

    @Override
    boolean isInitialized();
  }
  public static final class ReconnectResult extends
      com.google.protobuf.GeneratedMessageLite<ReconnectResult, ReconnectResult.Builder> implements
      ReconnectResultOrBuilder {
    private ReconnectResult() {
    }
    private int bitField0_;
    public static final int RESULT_FIELD_NUMBER = 1;
    private int result_;
    /**
     * @return Whether the result field is set.
     */
    @Override
    public boolean hasResult() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The result.
     */
    @Override
    public int getResult() {
      return result_;
    }
    /**
     * @param value The result to set.
     */
    private void setResult(int value) {
      bitField0_ |= 0x00000001;
      result_ = value;
    }
    private void clearResult() {
      bitField0_ = (bitField0_ & ~0x00000001);
      result_ = 0;
    }

    public static final int ACTIVEPROTOCOL_FIELD_NUMBER = 2;
    private int activeProtocol_;
    /**
     * @return Whether the activeProtocol field is set.
     */
    @Override
    public boolean hasActiveProtocol() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The activeProtocol.
     */
    @Override
    public int getActiveProtocol() {
      return activeProtocol_;
    }
    /**
     * @param value The activeProtocol to set.
     */
    private void setActiveProtocol(int value) {
      bitField0_ |= 0x00000002;
      activeProtocol_ = value;
    }
    private void clearActiveProtocol() {
      bitField0_ = (bitField0_ & ~0x00000002);
      activeProtocol_ = 0;
    }

    public static ReconnectResult parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ReconnectResult parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ReconnectResult parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ReconnectResult parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ReconnectResult parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ReconnectResult parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ReconnectResult parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ReconnectResult parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ReconnectResult parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ReconnectResult parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ReconnectResult parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ReconnectResult parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ReconnectResult prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<ReconnectResult, Builder> implements
        ReconnectResultOrBuilder {
      // Construct using PcscResult.ReconnectResult.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the result field is set.
       */
      @Override
      public boolean hasResult() {
        return ((ReconnectResult) instance).hasResult();
      }
      /**
       * @return The result.
       */
      @Override
      public int getResult() {
        return ((ReconnectResult) instance).getResult();
      }
      /**
       * @param value The result to set.
       * @return This builder for chaining.
       */
      public Builder setResult(int value) {
        copyOnWrite();
        ((ReconnectResult) instance).setResult(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearResult() {
        copyOnWrite();
        ((ReconnectResult) instance).clearResult();
        return this;
      }

      /**
       * @return Whether the activeProtocol field is set.
       */
      @Override
      public boolean hasActiveProtocol() {
        return ((ReconnectResult) instance).hasActiveProtocol();
      }
      /**
       * @return The activeProtocol.
       */
      @Override
      public int getActiveProtocol() {
        return ((ReconnectResult) instance).getActiveProtocol();
      }
      /**
       * @param value The activeProtocol to set.
       * @return This builder for chaining.
       */
      public Builder setActiveProtocol(int value) {
        copyOnWrite();
        ((ReconnectResult) instance).setActiveProtocol(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearActiveProtocol() {
        copyOnWrite();
        ((ReconnectResult) instance).clearActiveProtocol();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ReconnectResult();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "result_",
              "activeProtocol_",
            };
            String info =
                "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1006\u0000\u0002\u1006" +
                "\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (ReconnectResult.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          break;
        }
        default: {
          ProtobufErrors.unsupportedOperation();
          break;
        }
      }
      return null;
    }


    private static final ReconnectResult DEFAULT_INSTANCE;
    static {
      ReconnectResult defaultInstance = new ReconnectResult();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ReconnectResult.class, defaultInstance);
    }

    public static ReconnectResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;

    public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ReconnectResultOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * @return Whether the result field is set.
     */
    boolean hasResult();
    /**
     * @return The result.
     */
    int getResult();

    /**
     * @return Whether the activeProtocol field is set.
     */
    boolean hasActiveProtocol();
    /**
     * @return The activeProtocol.
     */
    int getActiveProtocol();

    @Override
    boolean isInitialized();
  }
  public static final class ConnectResult extends
      com.google.protobuf.GeneratedMessageLite<ConnectResult, ConnectResult.Builder> implements
      ConnectResultOrBuilder {
    private ConnectResult() {
    }
    private int bitField0_;
    public static final int RESULT_FIELD_NUMBER = 1;
    private int result_;
    /**
     * @return Whether the result field is set.
     */
    @Override
    public boolean hasResult() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The result.
     */
    @Override
    public int getResult() {
      return result_;
    }
    /**
     * @param value The result to set.
     */
    private void setResult(int value) {
      bitField0_ |= 0x00000001;
      result_ = value;
    }
    private void clearResult() {
      bitField0_ = (bitField0_ & ~0x00000001);
      result_ = 0;
    }

    public static final int CARD_FIELD_NUMBER = 2;
    private int card_;
    /**
     * @return Whether the card field is set.
     */
    @Override
    public boolean hasCard() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The card.
     */
    @Override
    public int getCard() {
      return card_;
    }
    /**
     * @param value The card to set.
     */
    private void setCard(int value) {
      bitField0_ |= 0x00000002;
      card_ = value;
    }
    private void clearCard() {
      bitField0_ = (bitField0_ & ~0x00000002);
      card_ = 0;
    }

    public static final int ACTIVEPROTOCOL_FIELD_NUMBER = 3;
    private int activeProtocol_;
    /**
     * @return Whether the activeProtocol field is set.
     */
    @Override
    public boolean hasActiveProtocol() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * @return The activeProtocol.
     */
    @Override
    public int getActiveProtocol() {
      return activeProtocol_;
    }
    /**
     * @param value The activeProtocol to set.
     */
    private void setActiveProtocol(int value) {
      bitField0_ |= 0x00000004;
      activeProtocol_ = value;
    }
    private void clearActiveProtocol() {
      bitField0_ = (bitField0_ & ~0x00000004);
      activeProtocol_ = 0;
    }

    public static ConnectResult parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ConnectResult parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConnectResult parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ConnectResult parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConnectResult parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ConnectResult parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConnectResult parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ConnectResult parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ConnectResult parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ConnectResult parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ConnectResult parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ConnectResult parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ConnectResult prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<ConnectResult, Builder> implements
        ConnectResultOrBuilder {
      // Construct using PcscResult.ConnectResult.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the result field is set.
       */
      @Override
      public boolean hasResult() {
        return ((ConnectResult) instance).hasResult();
      }
      /**
       * @return The result.
       */
      @Override
      public int getResult() {
        return ((ConnectResult) instance).getResult();
      }
      /**
       * @param value The result to set.
       * @return This builder for chaining.
       */
      public Builder setResult(int value) {
        copyOnWrite();
        ((ConnectResult) instance).setResult(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearResult() {
        copyOnWrite();
        ((ConnectResult) instance).clearResult();
        return this;
      }

      /**
       * @return Whether the card field is set.
       */
      @Override
      public boolean hasCard() {
        return ((ConnectResult) instance).hasCard();
      }
      /**
       * @return The card.
       */
      @Override
      public int getCard() {
        return ((ConnectResult) instance).getCard();
      }
      /**
       * @param value The card to set.
       * @return This builder for chaining.
       */
      public Builder setCard(int value) {
        copyOnWrite();
        ((ConnectResult) instance).setCard(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearCard() {
        copyOnWrite();
        ((ConnectResult) instance).clearCard();
        return this;
      }

      /**
       * @return Whether the activeProtocol field is set.
       */
      @Override
      public boolean hasActiveProtocol() {
        return ((ConnectResult) instance).hasActiveProtocol();
      }
      /**
       * @return The activeProtocol.
       */
      @Override
      public int getActiveProtocol() {
        return ((ConnectResult) instance).getActiveProtocol();
      }
      /**
       * @param value The activeProtocol to set.
       * @return This builder for chaining.
       */
      public Builder setActiveProtocol(int value) {
        copyOnWrite();
        ((ConnectResult) instance).setActiveProtocol(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearActiveProtocol() {
        copyOnWrite();
        ((ConnectResult) instance).clearActiveProtocol();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ConnectResult();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "result_",
              "card_",
              "activeProtocol_",
            };
            String info =
                "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1006\u0000\u0002\u1006" +
                "\u0001\u0003\u1006\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (ConnectResult.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          break;
        }
        default: {
          ProtobufErrors.unsupportedOperation();
          break;
        }
      }
      return null;
    }


    private static final ConnectResult DEFAULT_INSTANCE;
    static {
      ConnectResult defaultInstance = new ConnectResult();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ConnectResult.class, defaultInstance);
    }

    public static ConnectResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;

    public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ConnectResultOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * @return Whether the result field is set.
     */
    boolean hasResult();
    /**
     * @return The result.
     */
    int getResult();

    /**
     * @return Whether the card field is set.
     */
    boolean hasCard();
    /**
     * @return The card.
     */
    int getCard();

    /**
     * @return Whether the activeProtocol field is set.
     */
    boolean hasActiveProtocol();
    /**
     * @return The activeProtocol.
     */
    int getActiveProtocol();

    @Override
    boolean isInitialized();
  }
  public static final class ReadKeyResult extends
      com.google.protobuf.GeneratedMessageLite<ReadKeyResult, ReadKeyResult.Builder> implements
      ReadKeyResultOrBuilder {
    private ReadKeyResult() {
      key_ = "";
    }
    private int bitField0_;
    public static final int RESULT_FIELD_NUMBER = 1;
    private int result_;
    /**
     * @return Whether the result field is set.
     */
    @Override
    public boolean hasResult() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The result.
     */
    @Override
    public int getResult() {
      return result_;
    }
    /**
     * @param value The result to set.
     */
    private void setResult(int value) {
      bitField0_ |= 0x00000001;
      result_ = value;
    }
    private void clearResult() {
      bitField0_ = (bitField0_ & ~0x00000001);
      result_ = 0;
    }

    public static final int KEY_FIELD_NUMBER = 2;
    private String key_;
    /**
     * @return Whether the key field is set.
     */
    @Override
    public boolean hasKey() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The key.
     */
    @Override
    public String getKey() {
      return key_;
    }
    /**
     * @return The key as UTF-8 bytes.
     */
    @Override
    public com.google.protobuf.ByteString getKeyBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(key_);
    }
    /**
     * @param value The key to set.
     */
    private void setKey(String value) {
      value.getClass();
      bitField0_ |= 0x00000002;
      key_ = value;
    }
    private void clearKey() {
      bitField0_ = (bitField0_ & ~0x00000002);
      key_ = getDefaultInstance().getKey();
    }
    /**
     * @param value The bytes of the key to set.
     */
    private void setKeyBytes(com.google.protobuf.ByteString value) {
      key_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static ReadKeyResult parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ReadKeyResult parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ReadKeyResult parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ReadKeyResult parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ReadKeyResult parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ReadKeyResult parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ReadKeyResult parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ReadKeyResult parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ReadKeyResult parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ReadKeyResult parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ReadKeyResult parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ReadKeyResult parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ReadKeyResult prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<ReadKeyResult, Builder> implements
        ReadKeyResultOrBuilder {
      // Construct using PcscResult.ReadKeyResult.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the result field is set.
       */
      @Override
      public boolean hasResult() {
        return ((ReadKeyResult) instance).hasResult();
      }
      /**
       * @return The result.
       */
      @Override
      public int getResult() {
        return ((ReadKeyResult) instance).getResult();
      }
      /**
       * @param value The result to set.
       * @return This builder for chaining.
       */
      public Builder setResult(int value) {
        copyOnWrite();
        ((ReadKeyResult) instance).setResult(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearResult() {
        copyOnWrite();
        ((ReadKeyResult) instance).clearResult();
        return this;
      }

      /**
       * @return Whether the key field is set.
       */
      @Override
      public boolean hasKey() {
        return ((ReadKeyResult) instance).hasKey();
      }
      /**
       * @return The key.
       */
      @Override
      public String getKey() {
        return ((ReadKeyResult) instance).getKey();
      }
      /**
       * @return The key as UTF-8 bytes.
       */
      @Override
      public com.google.protobuf.ByteString getKeyBytes() {
        return ((ReadKeyResult) instance).getKeyBytes();
      }
      /**
       * @param value The key to set.
       * @return This builder for chaining.
       */
      public Builder setKey(String value) {
        copyOnWrite();
        ((ReadKeyResult) instance).setKey(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearKey() {
        copyOnWrite();
        ((ReadKeyResult) instance).clearKey();
        return this;
      }
      /**
       * @param value The bytes of the key to set.
       * @return This builder for chaining.
       */
      public Builder setKeyBytes(com.google.protobuf.ByteString value) {
        copyOnWrite();
        ((ReadKeyResult) instance).setKeyBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ReadKeyResult();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "result_",
              "key_",
            };
            String info =
                "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1006\u0000\u0002\u1008" +
                "\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (ReadKeyResult.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          break;
        }
        default: {
          ProtobufErrors.unsupportedOperation();
          break;
        }
      }
      return null;
    }


    private static final ReadKeyResult DEFAULT_INSTANCE;
    static {
      ReadKeyResult defaultInstance = new ReadKeyResult();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ReadKeyResult.class, defaultInstance);
    }

    public static ReadKeyResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;

    public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ReadKeyResultOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * @return Whether the result field is set.
     */
    boolean hasResult();
    /**
     * @return The result.
     */
    int getResult();

    /**
     * @return Whether the key field is set.
     */
    boolean hasKey();
    /**
     * @return The key.
     */
    String getKey();
    /**
     * @return The key as UTF-8 bytes.
     */
    com.google.protobuf.ByteString getKeyBytes();

    @Override
    boolean isInitialized();
  }
  public static final class SaveKeyResult extends
      com.google.protobuf.GeneratedMessageLite<SaveKeyResult, SaveKeyResult.Builder> implements
      SaveKeyResultOrBuilder {
    private SaveKeyResult() {
    }
    private int bitField0_;
    public static final int RESULT_FIELD_NUMBER = 1;
    private int result_;
    /**
     * @return Whether the result field is set.
     */
    @Override
    public boolean hasResult() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The result.
     */
    @Override
    public int getResult() {
      return result_;
    }
    /**
     * @param value The result to set.
     */
    private void setResult(int value) {
      bitField0_ |= 0x00000001;
      result_ = value;
    }
    private void clearResult() {
      bitField0_ = (bitField0_ & ~0x00000001);
      result_ = 0;
    }

    public static SaveKeyResult parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SaveKeyResult parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SaveKeyResult parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SaveKeyResult parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SaveKeyResult parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SaveKeyResult parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SaveKeyResult parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SaveKeyResult parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SaveKeyResult parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SaveKeyResult parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SaveKeyResult parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SaveKeyResult parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SaveKeyResult prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<SaveKeyResult, Builder> implements
        SaveKeyResultOrBuilder {
      // Construct using PcscResult.SaveKeyResult.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the result field is set.
       */
      @Override
      public boolean hasResult() {
        return ((SaveKeyResult) instance).hasResult();
      }
      /**
       * @return The result.
       */
      @Override
      public int getResult() {
        return ((SaveKeyResult) instance).getResult();
      }
      /**
       * @param value The result to set.
       * @return This builder for chaining.
       */
      public Builder setResult(int value) {
        copyOnWrite();
        ((SaveKeyResult) instance).setResult(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearResult() {
        copyOnWrite();
        ((SaveKeyResult) instance).clearResult();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SaveKeyResult();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "result_",
            };
            String info =
                "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1006\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (SaveKeyResult.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          break;
        }
        default: {
          ProtobufErrors.unsupportedOperation();
          break;
        }
      }
      return null;
    }


    private static final SaveKeyResult DEFAULT_INSTANCE;
    static {
      SaveKeyResult defaultInstance = new SaveKeyResult();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        SaveKeyResult.class, defaultInstance);
    }

    public static SaveKeyResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;

    public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SaveKeyResultOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * @return Whether the result field is set.
     */
    boolean hasResult();
    /**
     * @return The result.
     */
    int getResult();

    @Override
    boolean isInitialized();
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
