/*
 * Part of the console stand-in (see Console): "broadcast <action> <json extras>" sends an Android
 * broadcast, as a scanner vendor's service does; extras are strings, booleans, numbers (long,
 * double) or "b64:..." byte arrays.
 */
package console;

import android.content.Intent;

import java.util.Collections;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

public class BroadcastCommand implements Console.Command {
    @Override
    public String run(String args) throws Exception {
        int space = args.indexOf(' ');
        String action = space < 0 ? args : args.substring(0, space);
        Object extras = Json.parse(space < 0 ? "" : args.substring(space + 1).trim());
        Intent intent = new Intent(action);
        for (Map.Entry<?, ?> extra : (extras == null ? Collections.emptyMap() : (Map<?, ?>) extras).entrySet()) {
            String key = (String) extra.getKey();
            Object value = extra.getValue();
            if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (boolean) (Boolean) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (long) (Long) value);
            } else if (value instanceof Double) {
                intent.putExtra(key, (double) (Double) value);
            } else if (value instanceof byte[]) {
                intent.putExtra(key, (byte[]) value);
            } else {
                return "error unsupported extra " + key;
            }
        }
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        return "sent " + action;
    }
}
