/*
 * Part of the console stand-in (see Console): "call <channel> <json>" sends the message on the
 * channel as Dart does; the answer "reply <json>" is printed when the app replies. The console
 * waits for the reply (so the next line finds the call's work done), but not for a screen the call
 * started: that reply comes with the screen's result.
 */
package console;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public class CallCommand implements Console.Command {
    @Override
    public String run(String args) throws Exception {
        int space = args.indexOf(' ');
        String channel = space < 0 ? args : args.substring(0, space);
        Object message = Json.parse(space < 0 ? "" : args.substring(space + 1).trim());
        AtomicBoolean replied = new AtomicBoolean();
        Dart.messenger().send(channel, Dart.CODEC.encodeMessage(message), reply -> {
            try {
                Console.println("reply " + Json.format(Dart.CODEC.decodeMessage(reply)));
            } catch (Exception e) {
                Console.println("error " + e);
            }
            replied.set(true);
        });
        long deadline = System.currentTimeMillis() + 10_000;
        while (!replied.get() && shadowOf(AndroidHost.activity()).peekNextStartedActivityForResult() == null
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return null;
    }
}
