/*
 * Holds the status and message IDs read from one push response. getMsgidCount and getMessageId
 * index straight into the array, so an index outside 0 to count-1 throws
 * ArrayIndexOutOfBoundsException.
 */
package oracle.AQ.xml;

/**
 * The response to a push: its status and the IDs of the messages pushed.
 */
public class AQxmlPushResponse extends AQxmlDocument
{
	AQxmlStatusResponse status_response;
	String[] message_ids;

	AQxmlPushResponse(AQxmlStatusResponse status, String[] messageIds)
	{
		status_response = status;
		message_ids = messageIds;
	}

	public AQxmlStatusResponse getStatusResponse()
	{
		return status_response;
	}

	public int getMsgidCount()
	{
		return message_ids.length;
	}

	public String getMessageId(int index)
	{
		return message_ids[index];
	}
}
