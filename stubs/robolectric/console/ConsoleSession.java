/*
 * Part of the console stand-in (see Console): the session, run as a Robolectric test so that App is
 * created and the host started before the console serves standard input. Not a test of the suite.
 */
package console;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsoleSession {
    @Test
    public void serve() throws Exception {
        AndroidHost.start();
        Console.run();
    }
}
