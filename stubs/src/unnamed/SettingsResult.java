// Stand-in for the result type of the (unidentified) settings SDK whose callback SettingsListener is;
// the tree only passes it on.
package unnamed;

public interface SettingsResult {
}
