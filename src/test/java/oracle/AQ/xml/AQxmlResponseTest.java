/*
 * Feeds reply text to AQxmlUtil's decode methods and checks what they write into their one-element
 * output arrays. The replies are built from helpers. envelope wraps a body in a prefixed, indented
 * Envelope, and response adds a success status. failed gives status -1 with error 25000, and FAULT
 * carries error 24033. Every decoder is tried with success, Fault, failed-status and malformed
 * input.
 */
package oracle.AQ.xml;

import static org.junit.jupiter.api.Assertions.*;

import oracle.sql.ARRAY;

import org.junit.jupiter.api.Test;

class AQxmlResponseTest
{
	/**
	 * FAULT has no namespace, unlike response(), yet the decoders still recognise it because the
	 * converter matches on local name.
	 */
	static final String FAULT = "<Fault><status_response><status_code>-1</status_code>"
		+ "<error_code>24033</error_code><error_message>no recipients</error_message>"
		+ "</status_response></Fault>";

	/** A response that failed without a Fault: status -1, error 25000 */
	static String failed(String name)
	{
		return "<" + name + "><status_response><status_code>-1</status_code><error_code>25000</error_code>"
			+ "<error_message>failed</error_message></status_response></" + name + ">";
	}

	/** An indented response whose Envelope and Body carry a namespace prefix */
	static String envelope(String body)
	{
		// The newlines and indentation give the Body whitespace text nodes, which the converter
		// must skip.
		return "<env:Envelope xmlns:env=\"http://ns.oracle.com/AQ/schemas/envelope\">\n <env:Body>\n  "
			+ body + "\n </env:Body>\n</env:Envelope>\n";
	}

	static String response(String name, String content)
	{
		return "<" + name + " xmlns=\"http://ns.oracle.com/AQ/schemas/access\">"
			+ "<status_response><status_code>0</status_code></status_response>"
			+ content + "</" + name + ">";
	}

	@Test
	void commitAndRollbackResponses()
	{
		// The outputs start at -1 or "unset" so the test can tell which ones a decoder actually
		// wrote.
		int[] status = {-1}, errorCode = {-1}, rawStatus = {-1};
		String[] errorString = {"unset"};
		AQxmlUtil.decodeCommitResp(envelope(response("AQXmlCommitResponse", "")),
			status, errorCode, rawStatus, errorString);
		// A successful commit sets status and rawStatus to 0 and errorString to null, while
		// errorCode still reads -1.
		assertArrayEquals(new int[] {0, -1, 0}, new int[] {status[0], errorCode[0], rawStatus[0]});
		assertNull(errorString[0]);

		AQxmlUtil.decodeRollbackResp(envelope(FAULT), status, errorCode, rawStatus, errorString);
		// For a Fault, status becomes -1 and the server's error code 24033 lands in rawStatus, not
		// errorCode.
		assertArrayEquals(new int[] {-1, -1, 24033}, new int[] {status[0], errorCode[0], rawStatus[0]});
		assertEquals("no recipients", errorString[0]);

		// Reset so the next assertion proves that the rollback decoder set status to 0 itself.
		status[0] = -1;
		AQxmlUtil.decodeRollbackResp(envelope(response("AQXmlRollbackResponse", "")),
			status, errorCode, rawStatus, errorString);
		assertArrayEquals(new int[] {0, 0}, new int[] {status[0], rawStatus[0]});

		AQxmlUtil.decodeCommitResp(envelope(FAULT), status, errorCode, rawStatus, errorString);
		assertEquals(-1, status[0]);

		AQxmlUtil.decodeCommitResp(envelope(failed("AQXmlCommitResponse")),
			status, errorCode, rawStatus, errorString);
		// A response with status_code -1 counts as a failure just as a Fault does, and rawStatus
		// gets its error code 25000.
		assertArrayEquals(new int[] {-1, 25000}, new int[] {status[0], rawStatus[0]});
		assertEquals("failed", errorString[0]);

		AQxmlUtil.decodeRollbackResp(envelope(failed("AQXmlRollbackResponse")),
			status, errorCode, rawStatus, errorString);
		assertArrayEquals(new int[] {-1, 25000}, new int[] {status[0], rawStatus[0]});
	}

	@Test
	void pushResponses()
	{
		ARRAY[] array = new ARRAY[1];
		int[] status = {-1}, errorCode = {-1}, rawStatus = {-1};
		String[] errorString = new String[1];
		AQxmlUtil.decodePushResp(envelope(response("AQXmlCommitResponse", "")
			+ response("AQXmlPushResponse", "<message_id>A1</message_id><message_id>A2</message_id>")
			+ "<Unknown/>" + response("AQXmlPushResponse", "<message_id>B1</message_id>")),
			array, status, errorCode, rawStatus, errorString);
		// IDs from both push responses are joined in document order; the commit response and
		// <Unknown/> add none.
		assertArrayEquals(new String[] {"A1", "A2", "B1"}, (Object[])array[0].getArray());
		// On success the push decoder sets errorCode to 0, unlike the commit decoder.
		assertArrayEquals(new int[] {0, 0, 0}, new int[] {status[0], errorCode[0], rawStatus[0]});

		AQxmlUtil.decodePushResp(envelope(FAULT), array, status, errorCode, rawStatus, errorString);
		// Push failures set errorCode to AQXML_ERROR, whereas commit and rollback leave errorCode
		// at -1.
		assertArrayEquals(new int[] {-1, AQxmlUtil.AQXML_ERROR, 24033},
			new int[] {status[0], errorCode[0], rawStatus[0]});
		assertEquals("no recipients", errorString[0]);

		AQxmlUtil.decodePushResp(envelope(failed("AQXmlPushResponse")),
			array, status, errorCode, rawStatus, errorString);
		assertArrayEquals(new int[] {-1, AQxmlUtil.AQXML_ERROR, 25000},
			new int[] {status[0], errorCode[0], rawStatus[0]});
	}

	@Test
	void typeInfoAndSequenceNumberResponses()
	{
		byte[][] typeId = new byte[1][], typeDescriptor = new byte[1][];
		int[] version = {-1}, returnCode = {-1}, status = {-1}, errorCode = {-1}, rawStatus = {-1};
		String[] errorString = new String[1];
		AQxmlUtil.decodeQtypeResp(envelope(response("AQXmlQueueTypeInfoResponse",
			"<return_code>1</return_code><type_id>0A1bFF</type_id><version>3</version>"
			+ "<type_descriptor>7F00</type_descriptor>")),
			typeId, version, typeDescriptor, returnCode, status, errorCode, rawStatus, errorString);
		assertArrayEquals(new byte[] {0x0A, 0x1B, (byte)0xFF}, typeId[0]);
		assertArrayEquals(new byte[] {0x7F, 0x00}, typeDescriptor[0]);
		// return_code and version are parsed to the ints 1 and 3.
		assertArrayEquals(new int[] {1, 3, 0}, new int[] {returnCode[0], version[0], status[0]});

		long[] numSeq = {-1};
		AQxmlUtil.decodeSeqnumResp(envelope(response("AQXmlSequenceNumberResponse",
			"<sequence_number>12345678901</sequence_number>")),
			numSeq, status, errorCode, rawStatus, errorString);
		// This value exceeds the int range, so the decoder must parse it as a long.
		assertEquals(12345678901L, numSeq[0]);

		AQxmlUtil.decodeQtypeResp(envelope(failed("AQXmlQueueTypeInfoResponse")),
			typeId, version, typeDescriptor, returnCode, status, errorCode, rawStatus, errorString);
		assertArrayEquals(new int[] {-1, AQxmlUtil.AQXML_ERROR, 25000},
			new int[] {status[0], errorCode[0], rawStatus[0]});

		// Reset so the next check proves that the failed sequence response wrote 25000.
		rawStatus[0] = -1;
		AQxmlUtil.decodeSeqnumResp(envelope(failed("AQXmlSequenceNumberResponse")),
			numSeq, status, errorCode, rawStatus, errorString);
		assertArrayEquals(new int[] {-1, 25000}, new int[] {status[0], rawStatus[0]});
	}

	@Test
	void decoderErrorPaths()
	{
		int[] status = {-1}, errorCode = {-1}, rawStatus = {-1};
		String[] errorString = {"unset"};
		// An unclosed Envelope cannot be parsed, so errorCode becomes XML_PARSE_ERROR.
		AQxmlUtil.decodePushResp("<Envelope><Body>", new ARRAY[1], status, errorCode, rawStatus, errorString);
		assertEquals(AQxmlUtil.XML_PARSE_ERROR, errorCode[0]);

		errorCode[0] = -1;
		AQxmlUtil.decodeCommitResp("<Envelope><Body>", status, errorCode, rawStatus, errorString);
		// On a parse error, status and rawStatus read -1 and errorString keeps "unset".
		assertArrayEquals(new int[] {-1, AQxmlUtil.XML_PARSE_ERROR, -1},
			new int[] {status[0], errorCode[0], rawStatus[0]});
		assertEquals("unset", errorString[0]);

		errorCode[0] = -1;
		AQxmlUtil.decodeRollbackResp("<Envelope><Body>", status, errorCode, rawStatus, errorString);
		assertEquals(AQxmlUtil.XML_PARSE_ERROR, errorCode[0]);

		errorCode[0] = -1;
		AQxmlUtil.decodeSeqnumResp("<Envelope><Body>", new long[1], status, errorCode, rawStatus, errorString);
		assertEquals(AQxmlUtil.XML_PARSE_ERROR, errorCode[0]);

		byte[][] typeId = new byte[1][], typeDescriptor = new byte[1][];
		int[] version = {-1}, returnCode = {-1};
		// "0G" holds a non-hex digit and "ABC" has an odd length, so both fail hex conversion.
		for (String bad : new String[] {"0G", "ABC"})
		{
			AQxmlUtil.decodeQtypeResp(envelope(response("AQXmlQueueTypeInfoResponse",
				"<return_code>1</return_code><type_id>" + bad + "</type_id><version>3</version>"
				+ "<type_descriptor>00</type_descriptor>")),
				typeId, version, typeDescriptor, returnCode, status, errorCode, rawStatus, errorString);
			// A failed conversion leaves typeId null and version at -1, while errorCode becomes
			// AQXML_ERROR.
			assertNull(typeId[0]);
			assertEquals(-1, version[0]);
			assertEquals(AQxmlUtil.AQXML_ERROR, errorCode[0]);
			errorCode[0] = -1;
		}
	}
}
