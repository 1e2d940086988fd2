package ru.ralvitor.rtcore.network.methodhandler;

import com.google.protobuf.MessageLite;

import ru.ralvitor.shared.utility.LazyString;
import ru.ralvitor.shared.utility.Logger;

/**
 * API call handler associated with specific result type.
 * Provides logging methods.
 */
public interface MethodHandler<C extends MessageLite, R extends MessageLite> {

    /**
     * The tag is the runtime class name, so each implementation logs under its own name.
     */
    default void logd(final LazyString msg) {
        Logger.d(getClass().getName(), msg);
    }

    /**
     * Uses the same runtime-class tag as logd, at verbose level.
     */
    default void logv(final LazyString msg) {
        logv(getClass().getName(), msg);
    }

    /**
     * The explicit tag lets a wrapper log under the wrapped handler's name.
     */
    default void logv(final String tag, final LazyString msg) {
        Logger.v(tag, msg);
    }

    /**
     * Build a call failure result.
     * <p/>
     * @param errorCode error code to put in the call result.
     */
    R buildFailedResult(final int errorCode);

    /**
     * Default error code if no other applicable error occurred.
     * @return an error code.
     */
    int getDefaultErrorCode();

    C getRequest();

    R process();
}
