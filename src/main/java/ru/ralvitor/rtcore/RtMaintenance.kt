/*
 * Holds a NetworkServer until close, which closes it through safeClose and drops the reference;
 * socket creation asks that server and turns any exception into a printed stack trace and null.
 */
package ru.ralvitor.rtcore

import android.content.Context
import android.os.ParcelFileDescriptor

import ru.ralvitor.rtcore.network.NetworkServer
import ru.ralvitor.rtcore.utils.ContextCloseable

/**
 * Object for performing any maintenance
 */
class RtMaintenance(private var _networkServer: NetworkServer?) : ContextCloseable {
    override fun close(context: Context) {
        _networkServer?.safeClose(context)
        _networkServer = null
    }

    val networkServer: NetworkServer
        get() {
            // Throws NullPointerException once close has run or when constructed with null.
            return _networkServer!!
        }

    fun makeNewConnectedSocketFd(): ParcelFileDescriptor? {
        return try {
            networkServer.makeNewConnectedSocketFd()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
