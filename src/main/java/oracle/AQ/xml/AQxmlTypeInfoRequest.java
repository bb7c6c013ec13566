/*
 * Carries the name of the queue whose payload type information is asked for, stored as given.
 */
package oracle.AQ.xml;

/**
 * The request for the payload type information of a queue.
 */
public class AQxmlTypeInfoRequest extends AQxmlClientRequest
{
	String queue;

	public AQxmlTypeInfoRequest(String queue)
	{
		this.queue = queue;
	}

	public String getQueue()
	{
		return queue;
	}
}
