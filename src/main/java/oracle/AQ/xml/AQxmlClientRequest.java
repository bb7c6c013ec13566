package oracle.AQ.xml;

/**
 * This class is the base class for all the objects that correspond to
 * XML requests being sent from the client to the IDAP server.
 */


public abstract class AQxmlClientRequest extends AQxmlDocument
{
  String tag_name ;
  /**
   * Requests start with auto-commit off. The throws clause lets a subclass refuse a flag, but this
   * version always accepts it.
   */
  boolean								auto_commit = false ;
   
  void setTagName( String tag)
  {
    this.tag_name = tag;
  }
  
  String getTagName()
  {
    return tag_name ;
  }
  
  public void setAutoCommit(boolean flag) throws AQxmlException
  {
    auto_commit = flag ;
  }
  
  public boolean getAutoCommit ()
  {
    return auto_commit ;
  }
  
}
