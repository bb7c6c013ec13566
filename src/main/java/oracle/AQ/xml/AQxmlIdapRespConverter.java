package oracle.AQ.xml;

import java.util.Hashtable;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class parses the received XML reply from the Idap server and converts it
 * to an object that the JMS client application can understand
 *
 */

class AQxmlIdapRespConverter
{
  /**
   * The XML document
   */
  Document doc ; // the XML document
  
  /**
   * The Hashtable of available IDAP XML elements for IDAP
   */
  static Hashtable envelopeHashtable ;
  
  static
  {
    // The table is filled once at class load, before any instance can call getNextIdapElement.
    initEnvelopeHashtable() ;
  }
  
  /**
   * The default constructor
   */
  AQxmlIdapRespConverter()
  {
    
  }

  /**
   * This constructor sets the parent node of the converter
   */
  AQxmlIdapRespConverter( Document doc )
  {
    AQxmlDebug.trace( AQxmlDebug.AQ_ORA_TR4, 
	"AQxmlConverter.AQxmlConverter", "Entry" ) ;
    this.doc = doc ;
  }

  /**
   * This method sets the overall parent document for the converter
   */
  void setDocument( Document doc )
  {
    this.doc = doc ;
  }
  
  /**
   * This method gets the NodeList which contains all the Idap specific XML 
   * elements that contain the info corresponding to an IDAP request
   */
  NodeList getRootNodeList()
  {
    NodeList nl = null ; 
    Node node = null ;
    String rootNodeName = null ;
    
    // get the DOM root node
    nl = doc.getElementsByTagName( "*" ) ;
    // getElementsByTagName("*") lists elements in document order, so item 0 is the root element.
    // The document must contain at least one element; otherwise node is null.
    node = nl.item ( 0 ) ;
    rootNodeName = node.getNodeName() ;
    AQxmlDebug.trace( AQxmlDebug.AQ_ORA_TR5, 
	  "AQxmlConverter.getRootNodeList",
	  "Root Node name: " + rootNodeName ) ;
    
    // Child nodes include text and comment nodes as well as elements.
    return node.getChildNodes() ;
  }
  
  /**
   * This method determines the next XML element from the ones specified
   * in the Hashtable
   *
   * @param node The Node whose element needs to be found
   */
  Integer getNextIdapElement( Node node ) throws AQxmlException
  {
    String nodeName = null ;
    String nodeLocalName = null ;
    nodeName = node.getNodeName() ;
    AQxmlDebug.trace( AQxmlDebug.AQ_ORA_TR5, 
	  "AQxmlConverter.genNextIdapElement",
	  "Node name: " + nodeName ) ;
    // text and comment nodes are not elements: skipped
    if ( node.getNodeType() != Node.ELEMENT_NODE )
      return null ;
    // get the local name
    nodeLocalName = node.getLocalName() ;
    AQxmlDebug.trace( AQxmlDebug.AQ_ORA_TR5, 
	  "AQxmlConverter.genNextIdapElement",
	  "Node Local Name: " + nodeLocalName ) ;

    // see if this name is defined as an element
    Integer xml_elem = ( Integer )envelopeHashtable.get( 
	nodeLocalName.toUpperCase() )  ;
    AQxmlDebug.trace( AQxmlDebug.AQ_ORA_TR5,
	"AQxmlConverter.genProducerOption",
	"XML ELEMENT: " + xml_elem ) ;
    // The lookup uses the local name, so a namespace prefix is ignored; for example,
    // "SOAP-ENV:Body" becomes "BODY" and maps to 1000. The result is null for any other name
    // and for a node that is not an element.
    return xml_elem ;

  }
  
  /**
   * This method converts the incoming XML document to an instance of 
   * AQxmlDocument ( the parent class of all the AQ XML document objects)
   *
   * @exception AQxmlException To indicate the XML document could not be 
   * parsed for information
   */
  AQxmlDocument[] generateAQxmlDocument() throws AQxmlException
  {
    NodeList nl = null, childnl = null ;
    Node childnode = null ;
    AQxmlDocument[] aqxmldoc = null ;

    AQxmlDebug.trace( AQxmlDebug.AQ_ORA_TR4,
	    "AQxmlIdapConverter.generateAQxmlDocument", "Entry" ) ;
    // do some basic sanity checks
    if ( doc == null ) 
      AQxmlDebug.trace( AQxmlDebug.AQ_ORA_TR4,
	    "AQxmlIdapConverter.generateAQxmlDocument", "Null doc" ) ;

    // A null doc is only traced, and getRootNodeList then throws NullPointerException.
    nl = getRootNodeList() ;
    try
    {

      AQxmlDebug.trace( AQxmlDebug.AQ_ORA_TR5,
	      "AQxmlIdapConverter.generateAQxmlDocument",
	      "NL: " + ( nl.getLength() ) ) ;

      for ( int i = 0 ; i < nl.getLength() ; i++ )
      {
	childnode = nl.item( i ) ;
	Integer nodetag = getNextIdapElement( childnode ) ;

	// Children whose names are not in the table are skipped rather than rejected. The default
	// branch is reached only if the table gains a code with no case here.
	if ( nodetag == null ) 
	{
	  AQxmlDebug.trace( AQxmlDebug.AQ_ORA_TR4, 
	      "AQxmlConverter.generateAQxmlDocument",
	      "Null Element" ) ;
	  continue ;
	}

	switch( nodetag.intValue() )
	{
	  case 1000 : // Body
	    childnl = childnode.getChildNodes() ;
	    AQxmlRespConverter aqxmlrespconv = new 
	      AQxmlRespConverter() ;
	    // If several Body elements appear, only the last one's result is kept.
	    aqxmldoc = aqxmlrespconv.generateAQxmlDocument( childnl ) ;
	    break ;

	  case 1010 : // Header
	    // unused
	    break ;

	  case 1020 : // envelope 
	    AQxmlDebug.trace( AQxmlDebug.AQ_ORA_TR5, 
		"AQxmlConverter.generateAQxmlDocument",
		"ENVELOPE" ) ;
	    break ;
	    
	  default :
	    // some internal error
	    AQxmlError.throwAQEx( AQxmlError.INTERNAL_ERROR,
		"Invalid Idap Tag: " + childnode.getNodeName() ) ;
	    break ;
	}
      } 
    // This is null when no Body child was found.
    return aqxmldoc ;
    }
    catch ( AQxmlException aqxml_ex ) 
    {
      // Only AQxmlException is caught, traced at level 3 and rethrown unchanged. Runtime
      // exceptions pass through untraced.
      AQxmlDebug.traceEx( AQxmlDebug.AQ_ORA_TR3,
	  "AQxmlIdapConverter.generateAQxmlDocument-aqxml_ex",
	  aqxml_ex ) ;
      throw aqxml_ex ;
    }
  }
  
  
  /**
   * This method initializes the Hashtable "envelopeHashtable" of available 
   * XML elements for IDAP
   */
  private static void initEnvelopeHashtable()
  {
    envelopeHashtable = new Hashtable() ;
    // The keys are upper case because getNextIdapElement upper-cases the local name before lookup.
    // The codes must match the cases in generateAQxmlDocument.
    envelopeHashtable.put( "BODY", 
	new Integer( 1000 ) ) ;
    envelopeHashtable.put( "HEADER", 
	new Integer( 1010 ) ) ;
    envelopeHashtable.put( "ENVELOPE",
	new Integer( 1020 ) ) ;
  }	

}
