package ru.ralvitor.rtcore.network.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ru.ralvitor.rtcore.exception.UnsupportedMessageException;
import ru.ralvitor.rtcore.network.methodhandler.LoggingMethodHandlerDecorator;
import ru.ralvitor.rtcore.network.methodhandler.Method;
import ru.ralvitor.rtcore.network.methodhandler.MethodHandler;
import ru.ralvitor.shared.utility.NamingThreadFactoryDecorator;

import unnamed.ExceptionLogger;

/**
 * В зависимости от request-а методе создает и использует соответствующий MethodHandler.
 */
public abstract class Api implements Closeable {

    /**
     * Shared by every handler through getParameters(); never null, the constructor rejects null.
     */
    private final Parameters mParameters;

    protected final ExecutorService mAsyncExecutor;

    public Api(final Parameters parameters) {
        // Core size 0 with a SynchronousQueue: each task goes straight to a thread, a new thread
        // starts whenever none is idle, and idle threads end after 5 minutes.
        mAsyncExecutor = new ThreadPoolExecutor(
                0,
                Integer.MAX_VALUE,
                5L,
                TimeUnit.MINUTES,
                new SynchronousQueue<>(),
                NamingThreadFactoryDecorator.defaultThreadFactory("AsyncApiExecutor")
        );

        mParameters = Objects.requireNonNull(parameters);
    }

    @Override
    public void close() {
        // Interrupts running handlers. The SynchronousQueue holds no waiting tasks, so none are
        // left unstarted.
        mAsyncExecutor.shutdownNow();
    }

    public Parameters getParameters() {
        return mParameters;
    }

    /**
     * Создает и декорирует обработчик для запроса
     *
     * @param method Метод запроса
     * @param data   Данные принятые по сети
     * @return Логирующий обработчик запроса
     */
    public MethodHandler makeMethodHandler(final Method method, final ByteString data) {
        try {
            // Every handler class must declare a (ByteString, Api) constructor. setAccessible lets
            // package-private handler classes be built from this package.
            Constructor constructor = method.getMethodHandlerClass().getDeclaredConstructor(ByteString.class, Api.class);
            constructor.setAccessible(true);

            MethodHandler methodHandler = (MethodHandler) (constructor.newInstance(data, this));
            return LoggingMethodHandlerDecorator.decorate(methodHandler);
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            // A failure inside the constructor, such as a failed parse of data, arrives wrapped in
            // InvocationTargetException. After logging, null is returned.
            ExceptionLogger.log(e);
        }
        return null;
    }

    /**
     * Выдает команду на выполнение с помощью ThreadPoolExecutor(0, Integer.MAX_VALUE, 5L, TimeUnit.MINUTES, new SynchronousQueue<>())
     *
     * @param methodHandler Обработчик метода
     * @return Future для получения результата со своим cancel()
     */
    public final CompletableFuture<MessageLite> processAsync(final MethodHandler<?, ?> methodHandler) {
        // Cancelling the returned future completes it, but does not interrupt a process() call
        // that is already running.
        return CompletableFuture.supplyAsync(methodHandler::process, mAsyncExecutor);
    }

    /**
     * Wraps a result already computed on the caller's thread as a completed future.
     */
    public CompletableFuture<MessageLite> toCompletableFuture(MessageLite message) {
        return CompletableFuture.completedFuture(message);
    }

    public abstract CompletableFuture<MessageLite> processMethodCall(Method method, ByteString data) throws UnsupportedMessageException;
}
