/*
 * Part of the console stand-in (see Console): "call <channel> <json>" sends the message on the
 * channel as Dart does; the answer "reply <json>" is printed when the app replies.
 */
package console;

public class CallCommand implements Console.Command {
    @Override
    public String run(String args) throws Exception {
        int space = args.indexOf(' ');
        String channel = space < 0 ? args : args.substring(0, space);
        Object message = Json.parse(space < 0 ? "" : args.substring(space + 1).trim());
        Dart.messenger().send(channel, Dart.CODEC.encodeMessage(message), reply -> {
            try {
                Console.println("reply " + Json.format(Dart.CODEC.decodeMessage(reply)));
            } catch (Exception e) {
                Console.println("error " + e);
            }
        });
        return null;
    }
}
