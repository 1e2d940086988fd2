/*
 * Part of the console stand-in (see Console): the Dart side of the Flutter app. It talks to the app
 * over the Dart end of the engine's in-process messenger, with Flutter's standard codec; Pigeon's
 * custom types (type bytes 128-255) show as {"#<type>": value}, e.g. {"#129": [true, "UROVO"]}.
 */
package console;

import android.app.Activity;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.dart.DartMessenger;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StandardMethodCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Dart extends StandardMessageCodec {
    public static final Dart CODEC = new Dart();
    public static final StandardMethodCodec METHODS = new StandardMethodCodec(CODEC);

    private Dart() {
    }

    /**
     * The Dart end of the messenger of the screen in front.
     */
    public static DartMessenger messenger() {
        Activity activity = AndroidHost.activity();
        if (!(activity instanceof FlutterFragmentActivity)) {
            throw new IllegalStateException("no Flutter engine in " + activity.getClass().getName());
        }
        FlutterFragmentActivity flutter = (FlutterFragmentActivity) activity;
        return ((DartMessenger) flutter.getFlutterEngine().getDartExecutor().getBinaryMessenger()).getPeer();
    }

    /**
     * A method-codec envelope as JSON, an error envelope as "error {code, message, details}".
     */
    public static String envelope(ByteBuffer envelope) throws Exception {
        if (envelope == null) {
            return "null";
        }
        try {
            return Json.format(METHODS.decodeEnvelope(envelope));
        } catch (FlutterException e) {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("code", e.code);
            error.put("message", e.getMessage());
            error.put("details", e.details);
            return "error " + Json.format(error);
        }
    }

    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        if ((type & 0xff) < 128) {
            return super.readValueOfType(type, buffer);
        }
        return Collections.singletonMap("#" + (type & 0xff), readValue(buffer));
    }

    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value instanceof Map && ((Map<?, ?>) value).size() == 1) {
            Map.Entry<?, ?> entry = ((Map<?, ?>) value).entrySet().iterator().next();
            if (entry.getKey() instanceof String && ((String) entry.getKey()).matches("#(12[89]|1[3-9][0-9]|2[0-5][0-9])")) {
                stream.write(Integer.parseInt(((String) entry.getKey()).substring(1)));
                writeValue(stream, entry.getValue());
                return;
            }
        }
        super.writeValue(stream, value);
    }
}
