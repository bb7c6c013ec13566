/*
 * Wraps the status read from a Fault element, whose error code and message arrive in place of a
 * normal response.
 */
package oracle.AQ.xml;

/**
 * A fault sent in place of a response: its status carries the error code and message.
 */
public class AQxmlFault extends AQxmlDocument
{
	AQxmlStatusResponse status_response;

	AQxmlFault(AQxmlStatusResponse status)
	{
		status_response = status;
	}

	public AQxmlStatusResponse getStatusResponse()
	{
		return status_response;
	}
}
