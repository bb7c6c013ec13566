package oracle.AQ.xml;

/**
 * This class is the base class for all the objects that correspond to
 * XML requests sent to the IDAP server and XML responses received from it.
 */
public abstract class AQxmlDocument
{
}
