/*
 * Holds the status that AQxmlRespConverter reads from an AQXmlCommitResponse element; nothing else
 * is carried.
 */
package oracle.AQ.xml;

/**
 * The response to a commit request: its status only.
 */
public class AQxmlCommitResponse extends AQxmlDocument
{
	AQxmlStatusResponse status_response;

	AQxmlCommitResponse(AQxmlStatusResponse status)
	{
		status_response = status;
	}

	public AQxmlStatusResponse getStatusResponse()
	{
		return status_response;
	}
}
