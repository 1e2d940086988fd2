/*
 * Declares a manager that merges readers reported by several PcscReaderManager sources under
 * generated names. It reports added and removed readers to its own listeners and offers name
 * lookup, PC/SC-style status waiting, cancellation by id and handle opening. It extends
 * PcscReaderManager.Listener, so the sources' reader events feed its registry.
 */
package ru.ralvitor.rtcore.reader;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.reader.state.ReaderState;

public interface AllPcscReaderManager extends PcscReaderManager.Listener {
    interface Listener {
        void onReaderAdded(String readerName);
        void onReaderRemoved(String readerName);
    }
    boolean addListener(@NonNull AllPcscReaderManager.Listener listener);
    void removeListener(@NonNull AllPcscReaderManager.Listener listener);
    void cancel(long cancelId);

    PcscReader getReader(String readerName) throws PcscException;

    String getReaderName(PcscReader pcscReader) throws PcscException;
    List<String> getReadersNames();
    void getStatusChange(Map<String, Integer> readerStatesIn,
                         Map<String, ReaderState> readerStatesOut, int timeoutMillis, long cancelId) throws PcscException;

    Handle open(String readerName, Handle.ShareMode mode, int preferredProtocols) throws PcscException;
}
