/*
 * Stand-in for the XML parser library's DOMParser: Xerces's DOM parser, set to
 * build an XMLDocument.
 */
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.Reader;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class DOMParser
{
	private final org.apache.xerces.parsers.DOMParser parser =
		new org.apache.xerces.parsers.DOMParser();

	public DOMParser()
	{
		try
		{
			parser.setFeature("http://apache.org/xml/features/dom/defer-node-expansion", false);
			parser.setProperty("http://apache.org/xml/properties/dom/document-class-name",
				XMLDocument.class.getName());
		}
		catch (SAXException e)
		{
			throw new IllegalStateException(e);
		}
		// Fatal errors are thrown, not printed
		parser.setErrorHandler(new DefaultHandler());
	}

	public void parse(Reader reader) throws XMLParseException, SAXException, IOException
	{
		try
		{
			parser.parse(new InputSource(reader));
		}
		catch (SAXParseException e)
		{
			throw new XMLParseException(e.getMessage(), e);
		}
	}

	public XMLDocument getDocument()
	{
		return (XMLDocument)parser.getDocument();
	}
}
