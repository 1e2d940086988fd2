/*
 * Wraps any MethodHandler so that each process call is bracketed by verbose log lines.
 * buildFailedResult, getDefaultErrorCode and getRequest pass straight through to the wrapped
 * handler. Instances come only from decorate, because the constructor is private, and a null
 * handler is refused with NullPointerException.
 */
package ru.ralvitor.rtcore.network.methodhandler;

import android.util.Log;

import com.google.protobuf.MessageLite;

import java.util.Objects;

import ru.ralvitor.shared.utility.Logger;

/**
 * A decorator to wrap a method handler with logging.
 */
public class LoggingMethodHandlerDecorator<C extends MessageLite, R extends MessageLite> implements MethodHandler<C, R> {
    private final MethodHandler<C, R> mMethodHandler;

    private LoggingMethodHandlerDecorator(final MethodHandler<C, R> methodHandler) {
        mMethodHandler = Objects.requireNonNull(methodHandler);
    }

    public static <C extends MessageLite, R extends MessageLite>
    LoggingMethodHandlerDecorator<C, R> decorate(final MethodHandler<C, R> methodHandler) {
        return new LoggingMethodHandlerDecorator<>(methodHandler);
    }

    @Override
    public R buildFailedResult(int errorCode) {
        return  mMethodHandler.buildFailedResult(errorCode);
    }

    @Override
    public int getDefaultErrorCode() {
        return mMethodHandler.getDefaultErrorCode();
    }

    @Override
    public C getRequest() {
        return mMethodHandler.getRequest();
    }

    @Override
    public R process() {
        // The logging level is read once, so the tag string is built only when verbose logging is
        // on. For ListReadersMethodHandler, for example, the tag becomes ListReaders.
        final boolean logExtended = Logger.shallLog(Log.VERBOSE);
        String tag = logExtended ?
                mMethodHandler.getClass().getSimpleName().replace("MethodHandler", "") : null;

        if (logExtended) {
            // Only PCSC handlers expose a context, so the opening line adds the context id for
            // them alone.
            final String finalTag = mMethodHandler instanceof PcscMethodHandler ?
                    tag + " context: " + ((PcscMethodHandler) mMethodHandler).getContext().getId() : tag;
            logv(mMethodHandler.getClass().getName(), () -> ">process" + finalTag);
        }

        try {
            return mMethodHandler.process();
        } finally {
            logv(mMethodHandler.getClass().getName(),() -> "<process" + tag);
        }
    }
}
