/*
 * Part of the console stand-in (see Console): "cancel <channel>" ends the subscription to an
 * event channel as Dart does and stops printing its events.
 */
package console;

public class CancelCommand implements Console.Command {
    @Override
    public String run(String channel) throws Exception {
        ListenCommand.send(channel, "cancel");
        Dart.messenger().setMessageHandler(channel, null);
        return null;
    }
}
