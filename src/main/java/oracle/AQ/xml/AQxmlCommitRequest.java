package oracle.AQ.xml;

/**
 * The request to commit the current transaction.
 */
public class AQxmlCommitRequest extends AQxmlClientRequest
{
}
