/*
 * Stand-in for the XML parser library's XMLParseException: the error that
 * DOMParser.parse raises for a malformed document.
 */
package oracle.xml.parser.v2;

import org.xml.sax.SAXException;

public class XMLParseException extends SAXException
{
	public XMLParseException(String message, Exception cause)
	{
		super(message, cause);
	}
}
