/*
 * Stand-in for the XML parser library's XMLElement: a DOM Element, built on
 * Xerces's DOM.
 */
package oracle.xml.parser.v2;

import org.apache.xerces.dom.ElementNSImpl;
import org.w3c.dom.Node;

public class XMLElement extends ElementNSImpl
{
	/**
	 * Holds the elements made with new XMLElement(name, prefix, namespace)
	 * until they are appended into a document of their own.
	 */
	private static final XMLDocument NO_DOCUMENT = new XMLDocument();

	XMLElement(XMLDocument doc, String namespace, String qualifiedName)
	{
		super(doc, namespace, qualifiedName);
	}

	public XMLElement(String name, String prefix, String namespace)
	{
		super(NO_DOCUMENT, namespace,
			(prefix == null || prefix.length() == 0) ? name : prefix + ":" + name);
	}

	/**
	 * appendChild comes here too: an element that has no document yet joins
	 * this element's document.
	 */
	public Node insertBefore(Node newChild, Node refChild)
	{
		if (newChild.getOwnerDocument() == NO_DOCUMENT)
			getOwnerDocument().adoptNode(newChild);
		return super.insertBefore(newChild, refChild);
	}
}
