/*
 * Keeps one connected socket descriptor per scope address, as a plain int taken from a
 * ParcelFileDescriptor made by the RtCore maintenance object. open creates the descriptor for an
 * unused address, getSocket looks it up and gives -1 when there is none, and close drops the
 * entry. The map is concurrent, so each entry is read and replaced atomically per key.
 */
package ru.ralvitor.rtpcscbridge;

import android.os.ParcelFileDescriptor;

import java.util.concurrent.ConcurrentHashMap;

import ru.ralvitor.rttransport.RtCore;

import unnamed.MessageErrors;
import unnamed.ValueErrors;

final class SocketsStorage {
    /**
     * Returned in place of a descriptor when the address has no entry or the lookup throws.
     */
    private static final int FAIL = -1;

    private static final ConcurrentHashMap<Long, Integer> sockets = new ConcurrentHashMap<>();

    private SocketsStorage() {
    }

    public static void close(long scopeAddress) {
        sockets.remove(scopeAddress);
    }

    public static int getSocket(long scopeAddress) {
        try {
            Integer socket = sockets.get(scopeAddress);
            return socket != null ? socket : FAIL;
        } catch (Exception e) {
            e.printStackTrace();
            return FAIL;
        }
    }

    public static boolean open(long scopeAddress) {
        try {
            // compute runs the check-and-create step atomically for the key, so two opens of one
            // address cannot both make a socket.
            sockets.compute(scopeAddress, (scopeAddr, socket) -> {
                if (socket == null) {
                    ParcelFileDescriptor parcelFileDescriptor =
                            RtCore.getInstance().getMaintenance().makeNewConnectedSocketFd();
                    if (parcelFileDescriptor != null) {
                        // detachFd hands the raw descriptor over as an int, so the
                        // ParcelFileDescriptor no longer owns it and the stored number outlives
                        // that object.
                        return parcelFileDescriptor.detachFd();
                    } else {
                        MessageErrors.raise("Cannot makeNewConnectedSocketFd: parcel file descriptor is null");
                        // Returning null from compute leaves the key without an entry; in the
                        // branch below it also removes the existing one if the raise call returns.
                        return null;
                    }
                } else {
                    // The address is shown unsigned so that high values do not print as negative.
                    ValueErrors.raise("ScopeAddress already in use ", toUnsigned(scopeAddress));
                    return null;
                }
            });
            // true only means no exception escaped; whether a descriptor was stored shows in
            // getSocket.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Formats the value as an unsigned decimal number
    private static String toUnsigned(long value) {
        // (value >>> 1) / 5 is the unsigned value / 10, and value - 10 * quotient is the last
        // digit. For value = 123: quotient = 61 / 5 = 12, digit 3, giving "123". For value = -1:
        // quotient = 1844674407370955161, and 10 * quotient wraps to -6, giving digit 5.
        long quotient = (value >>> 1) / 5;
        return Long.toString(quotient) + (value - 10 * quotient);
    }
}
