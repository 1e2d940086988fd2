/*
 * Holds the reader manager that every client's API is built with; the constructor rejects null, so
 * getAllReadersManager never returns null.
 */
package ru.ralvitor.rtcore.network.api;

import java.util.Objects;

import ru.ralvitor.rtcore.reader.AllPcscReaderManager;

/**
 * What every client's API shares.
 */
public class Parameters {
    private final AllPcscReaderManager mAllReadersManager;

    public Parameters(AllPcscReaderManager allReadersManager) {
        mAllReadersManager = Objects.requireNonNull(allReadersManager);
    }

    public AllPcscReaderManager getAllReadersManager() {
        return mAllReadersManager;
    }
}
