/*
 * Base for handlers that hold a parsed request and the Api that built them, and that turn every
 * outcome into a result message. process runs checkRequest, then doProcess. An ApiException
 * becomes a failed result with its own error code, and any other exception becomes one with
 * getDefaultErrorCode, so process returns a message instead of throwing for these.
 */
package ru.ralvitor.rtcore.network.methodhandler;

import com.google.protobuf.MessageLite;

import java.util.Objects;

import ru.ralvitor.rtcore.exception.ApiException;
import ru.ralvitor.rtcore.network.api.Api;
import ru.ralvitor.rtcore.network.api.Parameters;

/**
 * Обертка, выполняющая проверку реквеста при процессинге.
 * Исключение приводит к возврату соответствущего кода ошибки протокола.
 */
public abstract class AbstractMethodHandler<C extends MessageLite, R extends MessageLite, A extends Api> implements
        MethodHandler<C, R> {

    final C mRequest;
    final A mApi;

    public AbstractMethodHandler(C request, Api api) {
        this.mRequest = Objects.requireNonNull(request);
        this.mApi = (A)Objects.requireNonNull(api);
    }

    public abstract R doProcess() throws ApiException;

    /**
     * Accepts every request by default; subclasses override it to validate fields before doProcess
     * runs.
     */
    public void checkRequest() throws ApiException {

    }

    @Override
    public final R process() {
        try {
            checkRequest();

            return doProcess();
        } catch (ApiException e) {
            logd(() -> "_processFailed: " + e.getMessage());

            return buildFailedResult(e.getErrorCode());
        } catch (Exception e) {
            e.printStackTrace();

            return buildFailedResult(getDefaultErrorCode());
        }
    }

    @Override
    public C getRequest() {
        return mRequest;
    }

    public Parameters getParameters() {
        return mApi.getParameters();
    }
}
