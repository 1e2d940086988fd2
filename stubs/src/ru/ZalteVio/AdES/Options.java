/*
 * Stand-in for the ZalteVio crypto library: signing options. The stand-in builds no certificate
 * paths, so validation is only recorded.
 */
package ru.ZalteVio.AdES;

public class Options {

    private boolean certificateValidation = true;

    public void disableCertificateValidation() {
        certificateValidation = false;
    }
}
