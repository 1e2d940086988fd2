/*
 * Stand-in for the app's screen (MainActivity, a Flutter activity) until it can be built: a plain
 * activity whose start moves the process lifecycle the way the app's screen does.
 */
package console;

import android.app.Activity;

public class HostActivity extends Activity {
}
