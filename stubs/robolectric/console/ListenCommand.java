/*
 * Part of the console stand-in (see Console): "listen <channel>" subscribes to an event channel as
 * Dart does; each event prints as "event <channel> <json>" ("error {...}" for an error event,
 * "end" at the end of the stream), the answer to the subscription as "reply <json>".
 */
package console;

import io.flutter.plugin.common.MethodCall;

public class ListenCommand implements Console.Command {
    @Override
    public String run(String channel) throws Exception {
        Dart.messenger().setMessageHandler(channel, (event, reply) -> {
            try {
                Console.println("event " + channel + " " + (event == null ? "end" : Dart.envelope(event)));
            } catch (Exception e) {
                Console.println("error " + e);
            }
        });
        return send(channel, "listen");
    }

    static String send(String channel, String method) {
        Dart.messenger().send(channel, Dart.METHODS.encodeMethodCall(new MethodCall(method, null)), reply -> {
            try {
                Console.println("reply " + Dart.envelope(reply));
            } catch (Exception e) {
                Console.println("error " + e);
            }
        });
        return null;
    }
}
