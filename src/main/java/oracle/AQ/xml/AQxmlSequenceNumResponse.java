/*
 * Holds the status and the sequence number text exactly as read, which is null when the element is
 * missing. Parsing the text to a number is left to the caller.
 */
package oracle.AQ.xml;

/**
 * The response to a sequence number request: its status and the sequence
 * number as it came.
 */
public class AQxmlSequenceNumResponse extends AQxmlDocument
{
	AQxmlStatusResponse status_response;
	String sequence_number;

	AQxmlSequenceNumResponse(AQxmlStatusResponse status, String sequenceNumber)
	{
		status_response = status;
		sequence_number = sequenceNumber;
	}

	public AQxmlStatusResponse getStatusResponse()
	{
		return status_response;
	}

	public String getSequenceNumber()
	{
		return sequence_number;
	}
}
