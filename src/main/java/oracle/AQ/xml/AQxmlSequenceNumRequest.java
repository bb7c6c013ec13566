/*
 * Holds the destination, database link and queue id of a sequence number request. All three
 * strings are stored as given, nulls included, and are only read back through the getters.
 */
package oracle.AQ.xml;

/**
 * The request for the sequence number of a destination reached through a
 * database link from a source queue.
 */
public class AQxmlSequenceNumRequest extends AQxmlClientRequest
{
	String destination;
	String database_link;
	String qid;

	public AQxmlSequenceNumRequest(String destination, String databaseLink, String qid)
	{
		this.destination = destination;
		this.database_link = databaseLink;
		this.qid = qid;
	}

	public String getDestination()
	{
		return destination;
	}

	public String getDatabaseLink()
	{
		return database_link;
	}

	public String getQid()
	{
		return qid;
	}
}
