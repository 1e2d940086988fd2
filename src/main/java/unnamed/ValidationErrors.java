/*
 * Throws the checked InvalidValueException with the value appended to the message, so "Bad length:
 * " and 7 give "Bad length: 7".
 */
package unnamed;

import ru.ralvitor.rtcore.exception.pcsc.InvalidValueException;

public final class ValidationErrors {
    private ValidationErrors() {
    }

    /**
     * Always throws.
     */
    public static void invalidValue(String message, int value) throws InvalidValueException {
        throw new InvalidValueException(message + value);
    }
}
