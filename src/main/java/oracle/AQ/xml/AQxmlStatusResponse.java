/*
 * Holds status_code, error_code and error_message as read from a status_response element.
 * error_code is 0 and error_message is null when the reply omits them, so judge success by
 * status_code.
 */
package oracle.AQ.xml;

/**
 * The status_response part of a response: a status code that is 0 on
 * success, and the error code and message of a failure.
 */
public class AQxmlStatusResponse
{
	int status_code;
	int error_code;
	String error_message;

	AQxmlStatusResponse(int statusCode, int errorCode, String errorMessage)
	{
		status_code = statusCode;
		error_code = errorCode;
		error_message = errorMessage;
	}

	public int getStatusCode()
	{
		return status_code;
	}

	public int getErrorCode()
	{
		return error_code;
	}

	public String getErrorMessage()
	{
		return error_message;
	}
}
