/*
 * Stand-in for the two outside programs that drive the app (the Dart side of the Flutter app and
 * the native PC/SC client library): a console that reads one command a line from standard input
 * and prints each answer on standard output, with the app running under Robolectric.
 *
 * A command is the first word of a line. Its handler is a Console.Command, found by name: command
 * "foo" is served by class console.FooCommand (a public class with a no-argument constructor), or
 * by a handler given to Console.register. Handlers run on the main thread; the main looper is idled
 * between lines, so events posted there are printed as they happen (through Console.println).
 */
package console;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

public final class Console {
    /**
     * Serves one command; args is the rest of the line. The returned text is printed as the
     * answer, nothing when it is null.
     */
    public interface Command {
        String run(String args) throws Exception;
    }

    private static final Map<String, Command> commands = new ConcurrentHashMap<>();
    private static final List<Runnable> quitHooks = new ArrayList<>();

    private Console() {
    }

    /**
     * Runs the console session as a Robolectric test, so the app gets its Android host.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(ConsoleSession.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    public static void register(String word, Command command) {
        commands.put(word, command);
    }

    /**
     * Runs on quit, in the order added.
     */
    public static synchronized void onQuit(Runnable hook) {
        quitHooks.add(hook);
    }

    public static synchronized void println(String line) {
        System.out.println(line);
        System.out.flush();
    }

    /**
     * Serves lines from standard input until quit or its end.
     */
    static void run() throws InterruptedException {
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.put(line);
                }
            } catch (Exception ignored) {
                // The end of the input ends the session, as quit does.
            }
            lines.add("quit");
        }, "console-stdin");
        reader.setDaemon(true);
        reader.start();

        println("ready");
        while (true) {
            String line = lines.poll(20, TimeUnit.MILLISECONDS);
            if (line != null) {
                line = line.trim();
                if (line.equals("quit")) {
                    break;
                }
                if (!line.isEmpty()) {
                    execute(line);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        synchronized (Console.class) {
            quitHooks.forEach(Runnable::run);
            quitHooks.clear();
        }
        println("bye");
    }

    static void execute(String line) {
        int space = line.indexOf(' ');
        String word = space < 0 ? line : line.substring(0, space);
        String args = space < 0 ? "" : line.substring(space + 1).trim();
        try {
            Command command = find(word);
            String answer = command == null ? "error unknown command " + word : command.run(args);
            if (answer != null) {
                println(answer);
            }
        } catch (Exception e) {
            println("error " + e);
        }
    }

    /**
     * The registered handler, else an instance of console.<Word>Command, else null.
     */
    public static Command find(String word) throws ReflectiveOperationException {
        Command command = commands.get(word);
        if (command == null && word.matches("[a-z][A-Za-z0-9]*")) {
            try {
                Class<?> type = Class.forName(
                        "console." + Character.toUpperCase(word.charAt(0)) + word.substring(1) + "Command");
                command = (Command) type.getConstructor().newInstance();
                commands.put(word, command);
            } catch (ClassNotFoundException ignored) {
                // No such command.
            }
        }
        return command;
    }
}
