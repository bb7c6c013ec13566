/*
 * Checks the request XML that AQxmlUtil builds against exact Envelope and Body text. It also
 * checks the error for a request that has no tag name, the AQxmlError message lookup, and how
 * AQxmlDebug handles trace levels.
 */
package oracle.AQ.xml;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;

import oracle.xml.parser.v2.XMLDocument;

import org.junit.jupiter.api.Test;

class AQxmlRequestTest
{
	/**
	 * The Envelope sits in the envelope namespace, while each request element redeclares the
	 * access namespace held in ACCESS.
	 */
	static final String ENVELOPE = "<Envelope xmlns=\"http://ns.oracle.com/AQ/schemas/envelope\"><Body>";
	static final String ACCESS = " xmlns=\"http://ns.oracle.com/AQ/schemas/access\"";

	@Test
	void commitAndRollbackRequests()
	{
		String[] xml = new String[1];
		AQxmlUtil.commitRequest(xml);
		assertTrue(xml[0].contains(ENVELOPE + "<AQXmlCommit" + ACCESS + "/></Body></Envelope>"), xml[0]);
		AQxmlUtil.rollbackRequest(xml);
		assertTrue(xml[0].contains(ENVELOPE + "<AQXmlRollback" + ACCESS + "/></Body></Envelope>"), xml[0]);
	}

	@Test
	void seqNumRequest()
	{
		String[] xml = new String[1];
		// The queue id is passed as an int and appears as its decimal text in source_qid. Both the
		// sequence number and type info requests end with an empty AQXmlCommit.
		AQxmlUtil.seqNumRequest("Q1", "DBL", 42, xml);
		assertTrue(xml[0].contains(ENVELOPE + "<AQXmlSequenceNumber" + ACCESS
			+ "><destination>Q1</destination><database_link>DBL</database_link>"
			+ "<source_qid>42</source_qid><AQXmlCommit/></AQXmlSequenceNumber></Body></Envelope>"), xml[0]);
	}

	@Test
	void typeInfoRequest()
	{
		String[] xml = new String[1];
		AQxmlUtil.getTypeInfo("SCOTT.Q", xml);
		assertTrue(xml[0].contains(ENVELOPE + "<AQXmlQueueTypeInfo" + ACCESS
			+ "><destination>SCOTT.Q</destination><AQXmlCommit/></AQXmlQueueTypeInfo></Body></Envelope>"), xml[0]);
	}

	@Test
	void requestWithoutTagName()
	{
		XMLDocument doc = new XMLDocument();
		// A bare AQxmlCommitRequest carries no tag name, so generation fails with code 401 and
		// shows the name as null.
		AQxmlException e = assertThrows(AQxmlException.class, () ->
			AQxmlUtil.genClientRequestXml(doc, new AQxmlCommitRequest(), doc.createElement("Body")));
		assertEquals(401, e.error_code);
		assertEquals("JMS-401: Internal error: Tag name: null", e.getMessage());
	}

	@Test
	void errorMessages()
	{
		assertEquals("JMS-408: Conversion failed: abc", AQxmlError.getMessage(408, new Object[] {"abc"}));
		assertEquals("JMS-105: Messaging operation failed: x", AQxmlError.getMessage(105, new Object[] {"x"}));
		// An unknown code gives a not-found text rather than throwing.
		assertEquals("Message [999] not found in 'AQjmsMessages'.", AQxmlError.getMessage(999, null));
	}

	@Test
	void traceLevelAndLogStream()
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try
		{
			// Levels are clamped to the range 0 to 5: 9 becomes 5 and -2 becomes 0.
			AQxmlDebug.setTraceLevel(9);
			assertEquals(5, AQxmlDebug.getTraceLevel());
			AQxmlDebug.setTraceLevel(-2);
			assertEquals(0, AQxmlDebug.getTraceLevel());

			AQxmlDebug.setLogStream(out);
			AQxmlDebug.setTraceLevel(2);
			// A message is written only when its level is at most the current level, so 3 is
			// hidden at level 2 while 2 is shown.
			AQxmlDebug.trace(3, "src", "hidden");
			assertEquals("", out.toString());
			AQxmlDebug.trace(2, "src", "shown");
			assertTrue(out.toString().endsWith("src:  shown" + System.lineSeparator()), out.toString());
		}
		finally
		{
			// AQxmlDebug is set through static calls, so its level and stream are restored here
			// for later tests, even when an assertion fails.
			AQxmlDebug.setTraceLevel(0);
			AQxmlDebug.setLogStream(System.out);
		}
	}
}
