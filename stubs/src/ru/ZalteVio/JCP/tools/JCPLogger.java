/*
 * Stand-in for the ZalteVio crypto library: its trace logger, over java.util.logging.
 */
package ru.ZalteVio.JCP.tools;

import java.util.logging.Logger;

public class JCPLogger {

    private static final Logger LOG = Logger.getLogger("ru.ZalteVio.JCP");

    public static void subEnter() {
        final StackTraceElement caller = new Throwable().getStackTrace()[1];
        LOG.entering(caller.getClassName(), caller.getMethodName());
    }

    public static void subExit() {
        final StackTraceElement caller = new Throwable().getStackTrace()[1];
        LOG.exiting(caller.getClassName(), caller.getMethodName());
    }

    public static void fine(String message) {
        LOG.fine(message);
    }
}
