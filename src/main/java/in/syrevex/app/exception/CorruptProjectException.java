package in.syrevex.app.exception;

/**
 * A project archive whose index or file list cannot be imported.
 */
public class CorruptProjectException extends Exception {

    public CorruptProjectException(String message) {
        super(message);
    }
}
