/*
 * Listens on a per-process local socket, wraps each accepted connection in a NetworkClient and
 * tracks the live clients. It turns their connect and disconnect callbacks into server-level
 * notifications. The constructor starts two tasks on a cached pool: the accept loop, and the
 * Notificator loop, which runs notifications one at a time so server listeners get them on a
 * single thread. Client callbacks and close() synchronize on the client set, so a notification is
 * handed off only while the executor is running. makeNewConnectedSocketFd connects to this same
 * server, creating a client that the accept loop picks up.
 */
package ru.ralvitor.rtcore.network;

import android.content.Context;
import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;

import ru.ralvitor.rtcore.network.api.Parameters;
import ru.ralvitor.rtcore.utils.ContextCloseable;
import ru.ralvitor.shared.utility.Logger;

import unnamed.ThrowHelper;

public class NetworkServer implements NetworkClient.Listener, ContextCloseable {
    private final static String SOCKET_ADDRESS;

    static {
        // Appending the process id gives each process its own socket name, so separate processes
        // don't bind the same name.
        SOCKET_ADDRESS = "ru.ralvitor.rtcore.socket." + android.os.Process.myPid();
    }

    public interface Listener {

        void onClientConnected();

        void onLastClientDisconnected();
    }

    @NonNull
    private final LocalServerSocket mServer;

    @NonNull
    private final Set<NetworkClient> mNetworkClients = Collections.synchronizedSet(new HashSet<>());

    @NonNull private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    @NonNull
    private final CopyOnWriteArraySet<Listener> mListeners = new CopyOnWriteArraySet<>();

    @NonNull
    private final Notificator mNotificator = new Notificator();

    @NonNull
    private final Parameters mParameters;

    /**
     * Hands notifications over a SynchronousQueue. putNotification blocks the calling client
     * thread until the sendNotifications thread takes the notification, and notifications then run
     * one by one on that thread in hand-off order.
     */
    public static class Notificator {

        @FunctionalInterface
        public interface Notification {

            void send();
        }

        @NonNull
        private final BlockingQueue<Notification> mNotifications = new SynchronousQueue<>();

        private Notificator() {}

        public void putNotification(@NonNull final Notification notification) {
            try {
                mNotifications.put(notification);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the notification that was being handed over is
                // dropped.
                Thread.currentThread().interrupt();
            }
        }

        public void sendNotifications() {
            Thread.currentThread().setName(
                    getClass().getName() + " " + Thread.currentThread().getName());

            while (!Thread.currentThread().isInterrupted()) {
                try {
                    // send() runs on this thread, so a listener that blocks holds up every later
                    // notification and every client waiting in putNotification.
                    mNotifications.take().send();
                } catch (InterruptedException e) {
                    // Restoring the flag makes the loop condition false, so the loop ends after
                    // the executor's shutdownNow.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public NetworkServer(@NonNull final Parameters parameters) {
        mParameters = Objects.requireNonNull(parameters);

        try {
            mServer = new LocalServerSocket(SOCKET_ADDRESS);
        } catch (IOException e) {
            // the helper always throws
            ThrowHelper.rethrow(e);
            // Never reached; it tells the compiler this branch doesn't complete normally, so the
            // final mServer counts as assigned.
            throw null;
        }

        // The notificator starts first, so hand-offs from the first clients find a taker.
        mExecutor.submit(mNotificator::sendNotifications);
        mExecutor.submit(this::acceptConnections);
    }

    private void acceptConnections() {
        Thread.currentThread().setName(
                getClass().getName() + " " + Thread.currentThread().getName());

        while (!Thread.currentThread().isInterrupted()) {
            try {
                // Blocks until a client connects, or until close() shuts the server descriptor
                // down.
                final LocalSocket socket = mServer.accept();

                Logger.v(getClass().getName(), () -> "new client accepted, socket: " + socket);

                final NetworkClient client = new NetworkClient(socket, mParameters);
                // The listener is registered and the client is added to the set before start(), so
                // callbacks from the client thread find it in the set, and its disconnect can
                // remove it.
                client.addListener(this);
                mNetworkClients.add(client);

                client.start();
            } catch (IOException e) {
                //normal event when mServer shutdown
                Logger.i(getClass().getName(), e::getMessage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void addListener(@NonNull final Listener listener) {
        mListeners.add(Objects.requireNonNull(listener));
    }

    @Override
    public void close(@NonNull Context context) {
        try {
            // Under the client-set lock, so a callback never hands a notification to the stopped
            // notificator: it sees the executor shut down first.
            synchronized (mNetworkClients) {
                mExecutor.shutdownNow();
            }
            // Shutting the descriptor down makes the blocked accept() fail, letting
            // acceptConnections see its interrupt and exit.
            Os.shutdown(mServer.getFileDescriptor(), OsConstants.SHUT_RDWR);
            mServer.close();
            // Iterates over a copy, because clients remove themselves from the set from their own
            // threads while shutting down.
            for(final NetworkClient client : mNetworkClients.toArray(new NetworkClient[0])) {
                client.shutdown();
            }
        } catch (IOException | ErrnoException e) {
            Logger.w(getClass().getName(), e::getMessage);
        }
    }

    @NonNull
    public ParcelFileDescriptor makeNewConnectedSocketFd() throws IOException {
        try (final LocalSocket socket = new LocalSocket()) {
            // The accept loop turns this connection into a new NetworkClient; the returned
            // descriptor is the peer end, for the caller.
            socket.connect(mServer.getLocalSocketAddress());
            //dup() keeps the descriptor valid after the socket is closed
            return ParcelFileDescriptor.dup(socket.getFileDescriptor());
        }
    }

    @Override
    public void onClientConnected(@NonNull final NetworkClient client) {
        synchronized (mNetworkClients) {
            // After close() no notificator takes the hand-off.
            if (mExecutor.isShutdown()) {
                return;
            }
            // putNotification blocks while holding the set lock until the notificator takes it, so
            // close() waits for a hand-off in progress.
            mNotificator.putNotification(() -> {
                Logger.v(getClass().getName(), () -> "client connected, socket: "
                        + client.getSocket().socket);

                for (final Listener listener : mListeners) {
                    listener.onClientConnected();
                }
            });
        }
    }

    @Override
    public void onClientDisconnected(@NonNull final NetworkClient client) {
        Logger.v(getClass().getName(), () -> "client disconnected, socket: "
                + client.getSocket().socket);

        synchronized (mNetworkClients) {
            // remove() returns false for a client already removed, so a repeated callback queues
            // nothing.
            if (mNetworkClients.remove(client)) {
                // Example: with two clients, the first disconnect leaves one in the set and sends
                // nothing; the second empties the set and queues onLastClientDisconnected.
                if (mNetworkClients.isEmpty() && !mExecutor.isShutdown()) {
                    mNotificator.putNotification(() -> {
                        Logger.v(getClass().getName(), () -> "it was last client, socket: "
                                + client.getSocket().socket);

                        for (final Listener listener : mListeners) {
                            listener.onLastClientDisconnected();
                        }
                    });
                }
            }
        }
    }
}
