/*
 * Turns the element children of a reply Body into response objects. Each element's local name is
 * upper-cased and looked up in respHashtable, which gives a code. The switch on that code builds
 * the matching AQxmlDocument, and the results are returned in document order. Nested fields are
 * found by local name through getChildren, getChild and getChildText. convertStringToInt parses
 * numbers and reports bad text as CONVERSION_FAILED. respHashtable is filled once in the static
 * initializer and is only read afterwards.
 */
package oracle.AQ.xml;

import java.util.Hashtable;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class converts the responses in the Body of a reply from the IDAP
 * server to AQxmlDocument objects, one for each response, in document order
 */
class AQxmlRespConverter
{
	/**
	 * The Hashtable of the response elements, keyed by upper-cased local name
	 */
	static Hashtable respHashtable;

	/**
	 * Runs once when the class loads, so the table is full before any conversion can look it up.
	 */
	static
	{
		initRespHashtable();
	}

	/**
	 * The default constructor
	 */
	AQxmlRespConverter()
	{
	}

	/**
	 * This method converts the children of the Body. Children whose names are
	 * not in the table are skipped.
	 *
	 * @exception AQxmlException CONVERSION_FAILED when a status or error code
	 * is not a number
	 */
	AQxmlDocument[] generateAQxmlDocument(NodeList nl) throws AQxmlException
	{
		Vector docs = new Vector();
		AQxmlDocument[] aqxmldoc = null;
		Node node = null;
		Integer nodetag = null;

		AQxmlDebug.trace(AQxmlDebug.AQ_ORA_TR4, "AQxmlRespConverter.generateAQxmlDocument", "Entry");
		for (int i = 0; i < nl.getLength(); i++)
		{
			node = nl.item(i);
			// Whitespace text between elements, as in an indented reply, is skipped here. Without
			// this check getLocalName would return null for text nodes, and toUpperCase would
			// throw.
			if (node.getNodeType() != Node.ELEMENT_NODE)
				continue;
			// Matching is on the local name, so a namespace prefix or xmlns on the response does
			// not matter. Upper-casing maps AQXmlCommitResponse and aqxmlcommitresponse alike to
			// 2000.
			nodetag = (Integer)respHashtable.get(node.getLocalName().toUpperCase());
			AQxmlDebug.trace(AQxmlDebug.AQ_ORA_TR5, "AQxmlRespConverter.generateAQxmlDocument",
				"XML ELEMENT: " + nodetag);
			// Elements that are not in the table are dropped silently rather than failing, as
			// <Unknown/> is in the push test.
			if (nodetag == null)
				continue;

			switch (nodetag.intValue())
			{
				case 2000: // AQXmlCommitResponse
					docs.addElement(new AQxmlCommitResponse(genStatusResponse(node)));
					break;

				case 2010: // AQXmlRollbackResponse
					docs.addElement(new AQxmlRollbackResponse(genStatusResponse(node)));
					break;

				case 2020: // AQXmlPushResponse
					// Each message_id child becomes one entry, in order. A push response with none
					// yields an empty array, not null.
					Vector ids = getChildren(node, "message_id");
					String[] msgids = new String[ids.size()];
					for (int j = 0; j < msgids.length; j++)
						msgids[j] = ((Node)ids.elementAt(j)).getTextContent();
					docs.addElement(new AQxmlPushResponse(genStatusResponse(node), msgids));
					break;

				// Fields are passed on as raw text, and each is null where its child is absent;
				// nothing is parsed or hex-decoded here.
				case 2030: // AQXmlQueueTypeInfoResponse
					docs.addElement(new AQxmlTypeInfoResponse(genStatusResponse(node),
						getChildText(node, "return_code"), getChildText(node, "type_id"),
						getChildText(node, "version"), getChildText(node, "type_descriptor")));
					break;

				case 2040: // AQXmlSequenceNumberResponse
					docs.addElement(new AQxmlSequenceNumResponse(genStatusResponse(node),
						getChildText(node, "sequence_number")));
					break;

				case 2050: // Fault
					docs.addElement(new AQxmlFault(genStatusResponse(node)));
					break;

				// This branch is reached only if respHashtable holds a code with no case above, so
				// the table and the switch must be kept in step.
				default:
					// some internal error
					AQxmlError.throwAQEx(AQxmlError.INTERNAL_ERROR, "Invalid response tag: " + node.getNodeName());
					break;
			}
		}
		// With no recognised elements the result is an empty array, never null.
		aqxmldoc = new AQxmlDocument[docs.size()];
		docs.copyInto(aqxmldoc);
		return aqxmldoc;
	}

	/**
	 * This method reads the status_response child of a response. error_code
	 * and error_message may be absent: 0 and null then.
	 */
	static AQxmlStatusResponse genStatusResponse(Node respNode) throws AQxmlException
	{
		// statusNode is null when status_response is missing. The chained lookups below then give
		// null, and Integer.parseInt(null) throws NumberFormatException, which convertStringToInt
		// turns into CONVERSION_FAILED.
		Node statusNode = getChild(respNode, "status_response");
		String errorCode = getChildText(statusNode, "error_code");

		// Example: a status_code of 0 with no error_code gives (0, 0, null). The tests' Fault
		// gives (-1, 24033, "no recipients").
		return new AQxmlStatusResponse(convertStringToInt(getChildText(statusNode, "status_code")),
			(errorCode == null) ? 0 : convertStringToInt(errorCode),
			getChildText(statusNode, "error_message"));
	}

	/**
	 * This method gives the child elements of parent with the given local name
	 */
	static Vector getChildren(Node parent, String name)
	{
		Vector children = new Vector();
		NodeList nl = parent.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++)
		{
			// Only direct children are examined, not deeper descendants. Text nodes have a null
			// local name, so they never match, because name.equals(null) is false.
			if (name.equals(nl.item(i).getLocalName()))
				children.addElement(nl.item(i));
		}
		return children;
	}

	/**
	 * This method gives the first child element of parent with the given local
	 * name, or null when there is none or parent is null
	 */
	static Node getChild(Node parent, String name)
	{
		// A null parent yields null instead of throwing, which lets lookups chain through a
		// missing status_response.
		Vector children = (parent == null) ? new Vector() : getChildren(parent, name);
		return children.isEmpty() ? null : (Node)children.firstElement();
	}

	static String getChildText(Node parent, String name)
	{
		Node child = getChild(parent, name);
		// getTextContent joins the text of all descendants, so any markup nested inside a field is
		// flattened into one string.
		return (child == null) ? null : child.getTextContent();
	}

	static int convertStringToInt(String text) throws AQxmlException
	{
		try
		{
			// A leading sign is accepted but surrounding whitespace is not, so a value such as "
			// 0" or one padded with newlines fails.
			return Integer.parseInt(text);
		}
		catch (NumberFormatException e)
		{
			AQxmlError.throwAQEx(AQxmlError.CONVERSION_FAILED, text, e);
		}
		// The compiler requires a return after the catch, since it does not treat the throwAQEx
		// call as ending the method.
		return 0;
	}

	/**
	 * This method converts hex text such as "0A1B" to its bytes
	 *
	 * @exception AQxmlException BYTE_CONV_FAILED when the text is null, of odd
	 * length or holds a character that is not a hex digit
	 */
	static byte[] convertHexStringToByte(String hexString) throws AQxmlException
	{
		// The null check must come before length(). Odd lengths are rejected because "ABC" would
		// leave half a byte.
		if (hexString == null || hexString.length() % 2 != 0)
			AQxmlError.throwAQEx(AQxmlError.BYTE_CONV_FAILED, hexString);

		byte[] bytes = new byte[hexString.length() / 2];
		for (int i = 0; i < bytes.length; i++)
		{
			// Character.digit accepts either case, so "1b" and "1B" both give 27. It returns -1
			// for a non-hex character, which is caught just below.
			int high = Character.digit(hexString.charAt(2 * i), 16);
			int low = Character.digit(hexString.charAt(2 * i + 1), 16);
			if (high < 0 || low < 0)
				AQxmlError.throwAQEx(AQxmlError.BYTE_CONV_FAILED, hexString);
			// Example: "0A" gives 0*16+10 = 10, and "FF" gives 255, which the byte cast stores as
			// -1.
			bytes[i] = (byte)(high * 16 + low);
		}
		return bytes;
	}

	/**
	 * This method initializes the Hashtable "respHashtable". The codes must
	 * match the cases in generateAQxmlDocument.
	 */
	private static void initRespHashtable()
	{
		// Keys are upper-case because generateAQxmlDocument upper-cases the local name before
		// looking it up.
		respHashtable = new Hashtable();
		respHashtable.put("AQXMLCOMMITRESPONSE", Integer.valueOf(2000));
		respHashtable.put("AQXMLROLLBACKRESPONSE", Integer.valueOf(2010));
		respHashtable.put("AQXMLPUSHRESPONSE", Integer.valueOf(2020));
		respHashtable.put("AQXMLQUEUETYPEINFORESPONSE", Integer.valueOf(2030));
		respHashtable.put("AQXMLSEQUENCENUMBERRESPONSE", Integer.valueOf(2040));
		respHashtable.put("FAULT", Integer.valueOf(2050));
	}
}
