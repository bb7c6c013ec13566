/*
 * Stand-in for the XML parser library's XMLDocument: a DOM Document, built on
 * Xerces's DOM, whose elements are all XMLElement.
 */
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.PrintWriter;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Element;

public class XMLDocument extends DocumentImpl
{
	public Element createElement(String tagName)
	{
		return new XMLElement(this, null, tagName);
	}

	public Element createElementNS(String namespace, String qualifiedName)
	{
		return new XMLElement(this, namespace, qualifiedName);
	}

	/**
	 * The parser makes its elements here.
	 */
	public Element createElementNS(String namespace, String qualifiedName, String localName)
	{
		return new XMLElement(this, namespace, qualifiedName);
	}

	/**
	 * Writes the document as XML text.
	 */
	public void print(PrintWriter out) throws IOException
	{
		new XMLSerializer(out, new OutputFormat(this)).serialize(this);
		out.flush();
	}
}
