package oracle.AQ.xml;

/**
 * The request to roll back the current transaction.
 */
public class AQxmlRollbackRequest extends AQxmlClientRequest
{
}
