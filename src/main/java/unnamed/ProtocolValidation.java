/*
 * Throws the checked InvalidValueException naming both inputs. For example, protocols 3 with share
 * mode 1 gives "Invalid preferred protocols: 3 for share mode: 1".
 */
package unnamed;

import ru.ralvitor.rtcore.exception.pcsc.InvalidValueException;

public final class ProtocolValidation {
    private ProtocolValidation() {
    }

    /**
     * Always throws.
     */
    public static void invalidProtocol(int shareMode, int preferredProtocols) throws InvalidValueException {
        throw new InvalidValueException("Invalid preferred protocols: " + preferredProtocols
                + " for share mode: " + shareMode);
    }
}
