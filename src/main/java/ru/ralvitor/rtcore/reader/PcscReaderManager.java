/*
 * Reports readers being added and removed to its listeners. open connects to one of those readers
 * with a share mode and preferred protocols, and returns the resulting Handle.
 */
package ru.ralvitor.rtcore.reader;

import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.handle.Handle;

public interface PcscReaderManager {
    interface Listener {
        void onReaderAdded(PcscReader reader, PcscReaderManager pcscReaderManager);

        void onReaderRemoved(PcscReader reader);
    }

    Handle open(AllPcscReaderManager allPcscReaderManager, PcscReader reader, Handle.ShareMode mode,
                int preferredProtocols) throws PcscException;
}
