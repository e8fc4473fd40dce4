/*
 * The failure is kept in a volatile field, so threads reading exception see the latest
 * setException.
 */
package g7;

/**
 * A result completed later; here only its failure is set.
 */
public class SettableResult {
    public volatile Throwable exception;

    public void setException(Throwable throwable) {
        this.exception = throwable;
    }
}
