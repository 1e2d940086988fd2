/*
 * Stand-in for the ZalteVio crypto library: a CAdES signature, attached or detached.
 */
package ru.ZalteVio.CAdES;

public class CAdESSignature extends AbstractCAdESSignature {

    public CAdESSignature(boolean detached) {
        super(detached);
    }
}
