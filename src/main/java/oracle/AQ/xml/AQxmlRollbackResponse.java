/*
 * Holds the status that AQxmlRespConverter reads from an AQXmlRollbackResponse element; nothing
 * else is carried.
 */
package oracle.AQ.xml;

/**
 * The response to a rollback request: its status only.
 */
public class AQxmlRollbackResponse extends AQxmlDocument
{
	AQxmlStatusResponse status_response;

	AQxmlRollbackResponse(AQxmlStatusResponse status)
	{
		status_response = status;
	}

	public AQxmlStatusResponse getStatusResponse()
	{
		return status_response;
	}
}
