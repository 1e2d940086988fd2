/*
 * Declares seven callbacks that report start, a progress level, an error code, a result, a size, a
 * count and a finish.
 */
package unnamed;

public interface SettingsListener {

    void onStart();
    void onProgress(int level);
    void onError(int code);
    void onResult(SettingsResult result);
    void onSize(int size);
    void onCount(int count);
    void onFinish();

}
