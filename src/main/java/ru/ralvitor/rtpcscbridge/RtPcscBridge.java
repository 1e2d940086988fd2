package ru.ralvitor.rtpcscbridge;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import ru.ralvitor.rttransport.RtCore;
import ru.ralvitor.rttransport.RtTransport;
import ru.ralvitor.rttransport.RtTransportExtension;
import ru.ralvitor.shared.utility.Logger;

import unnamed.MessageErrors;

/**
 * Use to set up Ralvitor PC/SC bridge.
 * <p>
 * You should call {@link #setAppContext} for proper Ralvitor PC/SC bridge work.
 */
public final class RtPcscBridge {
    /**
     * Application Context used to access to device features. Ralvitor PC/SC bridge don't support multiple values of the
     * Application Context. You should set with setAppContext the Application Context of your application as the first
     * one and use the same for all other RtTransport-instances.
     */
    private static final AtomicReference<Application> appContext = new AtomicReference<>(null);

    private RtPcscBridge() {
    }

    /**
     * Enables debug logs.
     */
    public static void enableDebugLogs() {
        Logger.setDebugLogLevel();
    }

    /**
     * Returns instance of RtTransport used for communication.
     *
     * @return RtTransport instance
     */
    public static RtTransport getTransport() {
        // Transports are handed out only after setAppContext has stored a context.
        if (appContext.get() == null) {
            MessageErrors.raise("Application context was not set, probably setAppContext was not called");
            return null;
        }
        return RtCore.getInstance();
    }

    /**
     * Returns instance of RtTransportExtension used for communication.
     *
     * @return RtTransportExtension instance
     */
    public static RtTransportExtension getTransportExtension() {
        if (appContext.get() == null) {
            MessageErrors.raise("Application context was not set, probably setAppContext was not called");
            return null;
        }
        return RtCore.getInstance();
    }

    /**
     * Should be called with Application Context before start working with Ralvitor PC/SC bridge.
     * <p>If the caller has only a Context, the Application Context can be obtained using
     * {@link Context#getApplicationContext()} and used with setAppContext.</p>
     *
     * @param context context
     * @return true if succeeded
     */
    public static boolean setAppContext(Context context) {
        if (context == null) {
            return false;
        }

        // The application context is stored rather than the given one, and it is cast to
        // Application.
        Application application = (Application) context.getApplicationContext();
        // Only the first successful compareAndSet loads the native library and passes the context.
        // Later calls skip this step.
        if (appContext.compareAndSet(null, application)) {
            try {
                System.loadLibrary("rtconnection");
                setNativeAppContext(application);
            } catch (Throwable throwable) {
                Log.e(RtPcscBridge.class.getName(),
                        "An error occurred during setAppContext - Ralvitor usage will not be possible. Please contact " +
                                "Technical Support: support@vendor.example.", throwable);
                return false;
            }
        }
        // Reached on every non-failing path, so the core instance exists before getTransport is
        // called.
        RtCore.getInstance();

        return true;
    }

    private static native void setNativeAppContext(Application context);
}
