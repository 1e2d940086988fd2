/*
 * Routes PC/SC method calls to handlers and chooses the thread each one runs on. Calls without a
 * card (list readers, status change, cancel) go to the shared async pool from Api. Connect runs on
 * the calling thread and, when it succeeds, creates a single-thread executor for the returned card
 * id. Every later call naming that card is queued on its executor, so calls to one card run one at
 * a time in arrival order while different cards proceed in parallel. Disconnect removes that
 * executor, and close shuts the executors down before closing the context.
 */
package ru.ralvitor.rtcore.network.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtcore.exception.UnsupportedMessageException;
import ru.ralvitor.rtcore.network.methodhandler.Method;
import ru.ralvitor.rtcore.network.methodhandler.MethodHandler;
import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;
import ru.ralvitor.shared.utility.NamingThreadFactoryDecorator;

public class PcscApi extends Api {

    /**
     * Holds the open card handles of this connection; handlers reach it through getContext.
     */
    private final ScardContext mContext = new ScardContext();
    /**
     * Maps each card id from a successful connect to the single-thread executor that serializes
     * that card's calls.
     */
    private final Map<Integer, ExecutorService> mSmartcardExecutors = new HashMap<>();

    public PcscApi(Parameters parameters) {
        super(parameters);
    }

    @Override
    public void close() {
        // Order matters: card executors are stopped first, so queued card calls are dropped before
        // the handles they use are closed; then the context closes the remaining handles, and
        // super closes the shared pool.
        for (ExecutorService smartcardExecutor : mSmartcardExecutors.values()) {
            smartcardExecutor.shutdownNow();
        }
        mSmartcardExecutors.clear();
        mContext.close();
        super.close();
    }

    @Override
    public CompletableFuture<MessageLite> processMethodCall(Method method, ByteString data) throws UnsupportedMessageException {
        MethodHandler methodHandler;
        ExecutorService smartcardExecutor;
        switch (method) {
            case SCARD_LIST_READERS:
            case SCARD_GET_STATUS_CHANGE:
            case SCARD_CANCEL:
                return processAsync(makeMethodHandler(method, data));
            case SCARD_CONNECT:
                // Runs synchronously on the caller's thread, so the card id is known and its
                // executor is registered before this method returns and before any later call for
                // that card is routed.
                PcscResult.ConnectResult connectResult = (PcscResult.ConnectResult) makeMethodHandler(method, data).process();
                // A result of 0 means success; on failure no executor is created, so later calls
                // with that card id get SCARD_E_INVALID_HANDLE.
                if (connectResult.getResult() == 0) {
                    mSmartcardExecutors.put(connectResult.getCard(), Executors.newSingleThreadExecutor(NamingThreadFactoryDecorator.defaultThreadFactory("SmartcardExecutor")));
                }
                return toCompletableFuture(connectResult);
            case SCARD_DISCONNECT:
                MethodHandler disconnectHandler = makeMethodHandler(method, data);
                // The executor is removed before the disconnect runs, so calls arriving after this
                // point find no executor and fail with SCARD_E_INVALID_HANDLE.
                smartcardExecutor = mSmartcardExecutors.remove(((PcscCall.DisconnectCall) disconnectHandler.getRequest()).getCard());
                if (smartcardExecutor != null) {
                    CompletableFuture<MessageLite> result = CompletableFuture.supplyAsync(disconnectHandler::process, smartcardExecutor);
                    // shutdown lets the calls already queued and the disconnect just submitted
                    // finish, and then the thread ends; nothing new can be queued.
                    smartcardExecutor.shutdown();
                    return result;
                }
                // Unknown or already disconnected card: answers with SCARD_E_INVALID_HANDLE
                // without running the handler.
                return CompletableFuture.supplyAsync(() -> disconnectHandler.buildFailedResult(PcscErrorCodes.SCARD_E_INVALID_HANDLE.getValue()), mAsyncExecutor);
            case SCARD_RECONNECT:
                methodHandler = makeMethodHandler(method, data);
                // Each card call reads its card id from its own request type, hence a separate
                // cast in every case.
                return processAsyncOnSmartcardExecutor(((PcscCall.ReconnectCall) methodHandler.getRequest()).getCard(), methodHandler);
            case SCARD_BEGIN_TRANSACTION:
                methodHandler = makeMethodHandler(method, data);
                return processAsyncOnSmartcardExecutor(((PcscCall.BeginTransactionCall) methodHandler.getRequest()).getCard(), methodHandler);
            case SCARD_END_TRANSACTION:
                methodHandler = makeMethodHandler(method, data);
                return processAsyncOnSmartcardExecutor(((PcscCall.EndTransactionCall) methodHandler.getRequest()).getCard(), methodHandler);
            case SCARD_STATUS:
                methodHandler = makeMethodHandler(method, data);
                return processAsyncOnSmartcardExecutor(((PcscCall.StatusCall) methodHandler.getRequest()).getCard(), methodHandler);
            case SCARD_TRANSMIT:
                methodHandler = makeMethodHandler(method, data);
                return processAsyncOnSmartcardExecutor(((PcscCall.TransmitCall) methodHandler.getRequest()).getCard(), methodHandler);
            case SCARD_GET_ATTRIB:
                methodHandler = makeMethodHandler(method, data);
                return processAsyncOnSmartcardExecutor(((PcscCall.GetAttribCall) methodHandler.getRequest()).getCard(), methodHandler);
            default:
                throw new UnsupportedMessageException("Unsupported method: " + method);
        }
    }

    /**
     * Выдает команду на выполнение с помощью соответствующего ExecutorService
     *
     * @param card карта
     * @param methodHandler Команда
     * @return Future для получения результата со своим cancel()
     */
    private CompletableFuture<MessageLite> processAsyncOnSmartcardExecutor(int card, MethodHandler<?, ?> methodHandler) {
        // Unlike the disconnect path, a missing executor yields an already completed future
        // holding the failed result rather than a task on the async pool.
        ExecutorService smartcardExecutor = mSmartcardExecutors.get(card);
        if (smartcardExecutor != null) {
            return CompletableFuture.supplyAsync(methodHandler::process, smartcardExecutor);
        }
        return toCompletableFuture(methodHandler.buildFailedResult(PcscErrorCodes.SCARD_E_INVALID_HANDLE.getValue()));
    }

    public ScardContext getContext() {
        return mContext;
    }
}
