/*
 * Checked exception that carries a numeric error code beside its message, optionally wrapping a
 * cause. The code is kept in the package-visible error_code field, which the tests read directly.
 */
package oracle.AQ.xml;

/**
 * The exception raised through AQxmlError. The message is the text for the
 * error code from the message bundles.
 */
public class AQxmlException extends Exception
{
	int error_code;

	public AQxmlException(int code, String message)
	{
		super(message);
		error_code = code;
	}

	public AQxmlException(int code, String message, Exception cause)
	{
		super(message, cause);
		error_code = code;
	}
}
