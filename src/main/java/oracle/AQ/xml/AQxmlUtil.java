/*
 * Builds AQ XML request messages for commit, rollback, sequence-number and queue-type-info calls,
 * and decodes the XML responses into values placed in caller-supplied one-element arrays. Each
 * request builder fills a fresh XMLDocument through generateDOMDocument, which appends an Envelope
 * root and a Body, then adds a request element under Body chosen by the request's runtime type.
 * The builder prints that document into pushXmlSBuff[0]. Each decoder passes the response text to
 * decode, which runs it through the static DOMParser and AQxmlIdapRespConverter shared by all
 * calls. It then scans the resulting AQxmlDocument array for a fault or matching response and
 * copies status, error details and payload into the output arrays.
 */
package oracle.AQ.xml;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.driver.OracleDriver;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLParseException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Every member is static, so callers pass one-element arrays as output slots instead of receiving
 * return values.
 */
public class AQxmlUtil
{
	// Static Constants
	static int ORA_ERROR = 1;
	/**
	 * These codes are written to errorCode[0] by the decoders.
	 */
	static int QUEUE_TYPE_MISMATCH = 2;
	/**
	 * Set by all decoders when decode throws AQxmlException, and by the push, type-info and
	 * sequence-number decoders when the first handled response carries a nonzero status.
	 */
	static int AQXML_ERROR = 3;
	static int AQJMS_ERROR = 4;
	/**
	 * Set when parsing the response text throws SAXException; decodePushResp also sets it for
	 * XMLParseException.
	 */
	static int XML_PARSE_ERROR =5;
	static int HTTP_FAIL = 6;
	/**
	 * Set when decode throws IOException.
	 */
	static int IO_ERROR = 7;

	/**
	 * Builds a commit request and stores its printed XML in pushXmlSBuff[0], which must have at
	 * least one slot. If generation or printing throws, nothing is written and the slot keeps its
	 * previous value.
	 */
	public static void commitRequest(String[] pushXmlSBuff)
	{
		AQxmlClientRequest request;
		XMLDocument ipushIdapDocument = null;
		// Each call needs an empty document, because generateDOMDocument appends the Envelope as
		// the document's root element.
		ipushIdapDocument = new XMLDocument();
		StringWriter ipushStrw = new StringWriter();
		// The PrintWriter writes into the StringWriter in memory, so the text printed into it can
		// be read back with toString.
		PrintWriter ipushPw = new PrintWriter(ipushStrw);
		try
		{
			AQxmlDebug.println("commitRequest:Enter");
			request = new AQxmlCommitRequest();
			generateDOMDocument(ipushIdapDocument,request); // Generate XML Message
			ipushIdapDocument.print(ipushPw);
			pushXmlSBuff[0] = ipushStrw.toString();
	 		AQxmlDebug.println("commitRequest:Exit");
		}
		catch(AQxmlException e)	{}
		catch(IOException e)    {}
	}

	/**
	 * Same steps as commitRequest, but the element under Body is tagged AQXmlRollback.
	 */
	public static void rollbackRequest(String[] pushXmlSBuff)
	{
		AQxmlClientRequest request;
		XMLDocument ipushIdapDocument = null;
		ipushIdapDocument = new XMLDocument();
		StringWriter ipushStrw = new StringWriter();
		PrintWriter ipushPw = new PrintWriter(ipushStrw);
		try
		{
			AQxmlDebug.println("rollbackRequest:Enter");
			request = new AQxmlRollbackRequest();
			generateDOMDocument(ipushIdapDocument,request);
			// Generate IdAP XML Message
			ipushIdapDocument.print(ipushPw);
			pushXmlSBuff[0] = ipushStrw.toString();
		 	AQxmlDebug.println("rollbackRequest:Exit");
		}
		catch(AQxmlException e)	{}
		catch(IOException e)    {}
	}

	/**
	 * qid is sent as its decimal text, so 17 becomes "17". The result goes to pushXmlSBuff[0] only
	 * if generation and printing succeed.
	 */
	public static void seqNumRequest(String dest, String dbLink, int qid, String[] pushXmlSBuff)
	{
		AQxmlClientRequest request;
		XMLDocument ipushIdapDocument = null;
		ipushIdapDocument = new XMLDocument();
		StringWriter ipushStrw = new StringWriter();
		PrintWriter ipushPw = new PrintWriter(ipushStrw);
		try
		{
			AQxmlDebug.println("seqNumRequest:Enter");
			request = new AQxmlSequenceNumRequest(dest, dbLink, 
						String.valueOf(qid));
			// With auto-commit on, genSequenceNumRequestXml appends an empty AQXmlCommit element
			// after source_qid.
			request.setAutoCommit(true);
			generateDOMDocument(ipushIdapDocument,request); // Generate XML Message
			ipushIdapDocument.print(ipushPw);

			pushXmlSBuff[0] = ipushStrw.toString();
	 		AQxmlDebug.println("seqNumRequest:Exit");
		}
		catch(AQxmlException e)	{}
		catch(IOException e)    {}
	}

	/**
	 * Builds an AQXmlQueueTypeInfo request whose destination element holds queue, followed by an
	 * AQXmlCommit element because auto-commit is set.
	 */
	public static void getTypeInfo(String queue, String[] pushXmlSBuff)
	{
		AQxmlClientRequest request;
		XMLDocument ipushIdapDocument = null;
		ipushIdapDocument = new XMLDocument();
		StringWriter ipushStrw = new StringWriter();
		PrintWriter ipushPw = new PrintWriter(ipushStrw);


		try
		{
			AQxmlDebug.println("getTypeInfo:Enter");
			request = new AQxmlTypeInfoRequest(queue);
			request.setAutoCommit(true);
			generateDOMDocument(ipushIdapDocument,request); // Generate XML Message
			ipushIdapDocument.print(ipushPw);
			pushXmlSBuff[0] = ipushStrw.toString();
		 	AQxmlDebug.println("getTypeInfo:Exit");
		}
		catch(AQxmlException e)	{}
		catch(IOException e)    {}
	}

	/**
	 * Scans the decoded responses and lets only the first fault or commit response set the
	 * outputs. A null entry ends the scan, and any other response type is skipped. If decoding
	 * throws, only errorCode[0] is set.
	 */
	public static void decodeCommitResp(String strIdapResp, 
					int[] status, int[] errorCode, int[] rawStatus,
					String[] errorString) 
	{

		AQxmlDocument[] respArr = null;
		AQxmlFault faultRes = null;
		AQxmlCommitResponse cRespDoc = null;
 
		try
 		{
			AQxmlDebug.println("decodeCommitResp:Enter");
			respArr = decode(strIdapResp);

			for (int i = 0; i < respArr.length; i++)
			{
				if( respArr[i] == null)
					break;

				if( respArr[i] instanceof AQxmlFault)
				{ 
					faultRes = (AQxmlFault)respArr[i];
					status[0] = faultRes.getStatusResponse().getStatusCode(); 
				}
				else if ( respArr[i] instanceof AQxmlCommitResponse)
				{
					cRespDoc = (AQxmlCommitResponse)respArr[i];
					status[0] = cRespDoc.getStatusResponse().getStatusCode(); 
				}
				else
					continue;

				// A nonzero code takes the error number and message from the same status response
				// that supplied the code.
				if(status[0] != 0)
				{
					// faultRes is non-null here only when the current element is the fault, since
					// the loop breaks after the first element it handles.
					AQxmlStatusResponse statusRes = (faultRes != null) ?
						faultRes.getStatusResponse() : cRespDoc.getStatusResponse();
					rawStatus[0] = 
						statusRes.getErrorCode();
					errorString[0] = 
						statusRes.getErrorMessage();
				}
				else   // Commit Suceeded.
				{
					// Success clears rawStatus and errorString; errorCode[0] is written only by
					// the catch clauses below.
					rawStatus[0] = 0;
					errorString[0] = null;
				}
				break;
			}
 		}
		catch(AQxmlException e){errorCode[0] = AQXML_ERROR;}
		catch(SAXException e)   {errorCode[0] = XML_PARSE_ERROR;}
		catch(IOException e){errorCode[0] = IO_ERROR;}
		AQxmlDebug.println("decodeCommitResp:Exit");
	}

	/**
	 * Works like decodeCommitResp, matching AQxmlRollbackResponse instead of AQxmlCommitResponse.
	 * Only the first fault or rollback response sets status, rawStatus and errorString, and
	 * errorCode[0] is set only when decoding throws.
	 */
	public static void decodeRollbackResp(String strIdapResp, 
					int[] status, int[] errorCode, int[] rawStatus,
					String[] errorString) 
	{
		AQxmlDocument[] respArr = null;
		AQxmlFault faultRes = null;
		AQxmlRollbackResponse rRespDoc = null;

		try
 		{
			AQxmlDebug.println("decodeRollbackResp:Enter");
			respArr = decode(strIdapResp);

			for (int i = 0; i < respArr.length; i++)
			{
				if( respArr[i] == null)
					break;
	
				if( respArr[i] instanceof AQxmlFault)
				{ 
					faultRes = (AQxmlFault)respArr[i];
					status[0] = faultRes.getStatusResponse().getStatusCode(); 
				}
				else if ( respArr[i] instanceof AQxmlRollbackResponse)
				{
					rRespDoc = (AQxmlRollbackResponse)respArr[i];
					status[0] = rRespDoc.getStatusResponse().getStatusCode(); 
				}
				else
					continue;

				if(status[0] != 0)
				{
					AQxmlStatusResponse statusRes = (faultRes != null) ?
						faultRes.getStatusResponse() : rRespDoc.getStatusResponse();
					rawStatus[0] = statusRes.getErrorCode();
					errorString[0] = 
						statusRes.getErrorMessage();
				}
				else   // Rollback Suceeded.
				{
					rawStatus[0] = 0;
					errorString[0] = null;
				}
				break;
			}
		}
		catch(AQxmlException e){errorCode[0] = AQXML_ERROR;}
		catch(SAXException e)   {errorCode[0] = XML_PARSE_ERROR;}
		catch(IOException e){errorCode[0] = IO_ERROR;}
		AQxmlDebug.println("decodeRollbackResp:Exit");
	}

	/**
	 * Decodes a push response into a SYS.AQ$_MIDARRAY ARRAY of message IDs in array[0]. Unlike the
	 * other decoders, it keeps scanning after a successful push response, so IDs from every push
	 * response before a null entry or an error are joined in order.
	 */
	public static void decodePushResp(String strIdapResp,
				ARRAY[] array, int[] status, int[] errorCode, 
				int[] rawStatus, String[] errorString)
	{
		AQxmlDocument[] respArr = null;
		Connection conn = null;
		AQxmlFault faultRes = null;
		AQxmlPushResponse pushRespDoc = null;
		int numMessages = 0;
		String[][] midArray;
		String[] msgIdArray = null;
		ArrayDescriptor arrayDesc = null;
	
		AQxmlDebug.println("decodePushResp:Enter");
		try 
		{
			// If getting the default connection or the descriptor throws, the exception is only
			// traced. conn and arrayDesc then stay null and are still passed to the ARRAY
			// constructor below.
			conn = new OracleDriver()
							.defaultConnection();
			// Create an array descriptor for midArray
    		arrayDesc = ArrayDescriptor.createDescriptor("SYS.AQ$_MIDARRAY",
            	conn);
		} 
		catch (SQLException e) 
		{
		   AQxmlDebug.traceEx(AQxmlDebug.AQ_ORA_TR3, 
				"AQxmlUtil.decodePushResp",e);
		}
		try
		{
			respArr = decode(strIdapResp);
			// midArray has one row slot per response slot, indexed like respArr. Rows stay null
			// for slots that are skipped or never reached.
			midArray = new String[respArr.length][];
			for (int i = 0; i < respArr.length; i++)
			{
				if( respArr[i] == null)
					break;
	
				if( respArr[i] instanceof AQxmlFault)
				{ 
					faultRes = (AQxmlFault)respArr[i];
					status[0] = faultRes.getStatusResponse().getStatusCode(); 
				}
				else if ( respArr[i] instanceof AQxmlPushResponse)
				{
					pushRespDoc = (AQxmlPushResponse)respArr[i];
					status[0] = pushRespDoc.getStatusResponse().getStatusCode(); 
				}
				else
					continue;

				if(status[0] != 0) // Error 
				{
					AQxmlDebug.println("decodePushResp:Error");
					// Only this decoder and the type-info and sequence-number decoders mark a
					// nonzero status as AQXML_ERROR in errorCode.
					errorCode[0] = AQXML_ERROR;
					AQxmlStatusResponse statusRes = (faultRes != null) ?
						faultRes.getStatusResponse() : pushRespDoc.getStatusResponse();
					rawStatus[0] = statusRes.getErrorCode();
					errorString[0]=statusRes.getErrorMessage();

					// msgIdArray here holds the IDs of the last successful push response seen
					// before this error, or null if there was none. The break skips the flattening
					// below, so array[0] gets only this array.
					array[0] = new ARRAY(arrayDesc, conn, msgIdArray);
					break;
				}
				else   // PUSH Suceeded.
				{
					// Success overwrites errorCode, rawStatus and errorString each time, so later
					// push responses repeat the same values.
					AQxmlDebug.println("decodePushResp:Success");
					rawStatus[0] = 0;
					errorCode[0] = 0;
					errorString[0] = "NO ERROR";
					msgIdArray = new String[pushRespDoc.getMsgidCount()]; 			
					midArray[i] = msgIdArray; 	
					// numMessages grows by one per ID across all responses. For example, responses
					// with 2 and 3 IDs leave it at 5.
					for (int j1 = 0; j1 < pushRespDoc.getMsgidCount(); j1++)
					{
						msgIdArray[j1] =pushRespDoc.getMessageId(j1);
						numMessages++;
					}
				}
			}
			// Flattens the rows in order. For example, rows of 2 and 3 IDs give a 5-element array.
			// Null rows (skipped or unreached slots) are passed over. numMessages counts only IDs
			// copied into rows, which is what sizes this array.
			msgIdArray = new String[numMessages]; 			
			for (int i2 = 0, ii = 0; i2 < midArray.length; i2++)
			{
				if(midArray[i2] == null) 
					continue;
				for (int j2 = 0; j2 < midArray[i2].length; j2++)
				{
					// A null ID ends the copy of its row.
					if(midArray[i2][j2] == null) 
						break;
					msgIdArray[ii++] = midArray[i2][j2]; 
				}
			}
			
			// Create the array object
       		array[0] = new ARRAY(arrayDesc, conn, msgIdArray);
		}
		catch(AQxmlException e)
		{
			AQxmlDebug.println("decodePushResp:Exp1");
			errorCode[0] = AQXML_ERROR;
		}
		catch(XMLParseException e) 
		{
			// XMLParseException is caught ahead of SAXException and maps to the same code.
			errorCode[0] = XML_PARSE_ERROR;
		}
		catch(SAXException e)   
		{
			errorCode[0] = XML_PARSE_ERROR;
		}
		catch(IOException e)
		{
			errorCode[0] = IO_ERROR;
		}
		catch(SQLException e)
		{
			// SQLException here can come only from the ARRAY constructors, because the connection
			// step catches its own.
			errorCode[0] = ORA_ERROR;
		}
		AQxmlDebug.println("decodePushResp:Exit");
	}

	/**
	 * On a successful type-info response, returnCode and version are parsed as decimal ints.
	 * typeId and typeDescriptor are produced from the response's strings by AQxmlRespConverter. A
	 * fault or nonzero status fills errorCode, rawStatus and errorString instead, and the type
	 * outputs are left as they were.
	 */
	public static void decodeQtypeResp(String strIdapResp, byte[][] typeId, 
					int[] version, byte[][] typeDescriptor, int[] returnCode, 
					int[] status, int[] errorCode, 
					int[] rawStatus, String[] errorString) 
	{
		AQxmlDocument[] respArr = null;
		AQxmlFault faultRes = null;
		AQxmlTypeInfoResponse infoRespDoc = null;
		try
 		{
			AQxmlDebug.println("decodeRollbackResp:Enter");
			respArr = decode(strIdapResp);

			for (int i = 0; i < respArr.length; i++)
			{
				if( respArr[i] == null)
					break;

				if( respArr[i] instanceof AQxmlFault)
				{ 
					faultRes = (AQxmlFault)respArr[i];
					status[0] = faultRes.getStatusResponse().getStatusCode(); 
				}
				else if ( respArr[i] instanceof AQxmlTypeInfoResponse)
				{
					infoRespDoc = (AQxmlTypeInfoResponse)respArr[i];
					status[0] = infoRespDoc.getStatusResponse().getStatusCode(); 
				}
				else
					continue;

				if(status[0] != 0)
				{
					errorCode[0] = AQXML_ERROR;
					AQxmlStatusResponse statusRes = (faultRes != null) ?
						faultRes.getStatusResponse() : infoRespDoc.getStatusResponse();
					rawStatus[0] = statusRes.getErrorCode();
					errorString[0] = 
						statusRes.getErrorMessage();
				}
				else                                      // Success
				{
					rawStatus[0] = 0;
					errorString[0] = null;
					
					// Integer.parseInt throws NumberFormatException for non-numeric text, and no
					// catch clause here handles it.
					returnCode[0] = Integer.parseInt(infoRespDoc.getReturnCode());
					typeId[0] = AQxmlRespConverter.convertHexStringToByte(infoRespDoc.getTypeId());
					version[0] = Integer.parseInt(infoRespDoc.getVersion());
					typeDescriptor[0] = AQxmlRespConverter.convertHexStringToByte(infoRespDoc.getTypeDescriptor());
				}
				break;
			}
 		}
		catch(AQxmlException e)	{errorCode[0] = AQXML_ERROR;}
		catch(SAXException e)   {errorCode[0] = XML_PARSE_ERROR;}
		catch(IOException e)    {errorCode[0] = IO_ERROR;}
		AQxmlDebug.println("decodeQueueTypeResp:Exit");
	}

	/**
	 * On success, the response's sequence-number text is parsed as a long into numSeq[0], so "42"
	 * gives 42L. A fault or nonzero status sets AQXML_ERROR, rawStatus and errorString instead.
	 */
	public static void decodeSeqnumResp(String strIdapResp, 
					long[] numSeq, int[] status, int[] errorCode, int[] rawStatus,
					String[] errorString) 
	{
		AQxmlDocument[] respArr = null;
		AQxmlFault faultRes = null;
		AQxmlSequenceNumResponse seqNumRespDoc = null;
		try
 		{
			AQxmlDebug.println("decodeSeqnumResp:Enter");
			respArr = decode(strIdapResp);
			for (int i = 0; i < respArr.length; i++)
			{
				if( respArr[i] == null)
					break;
 
				if( respArr[i] instanceof AQxmlFault)
				{ 
					faultRes = (AQxmlFault)respArr[i];
					status[0] = faultRes.getStatusResponse().getStatusCode(); 
				}
				else if ( respArr[i] instanceof AQxmlSequenceNumResponse)
				{
					seqNumRespDoc = (AQxmlSequenceNumResponse)respArr[i];
					status[0] = seqNumRespDoc.getStatusResponse().getStatusCode(); 
				}
				else
					continue;
					
				if(status[0] != 0)
				{
					errorCode[0] = AQXML_ERROR;
					AQxmlStatusResponse statusRes = (faultRes != null) ?
						faultRes.getStatusResponse() : seqNumRespDoc.getStatusResponse();
					rawStatus[0] = 
						statusRes.getErrorCode();
					errorString[0] = 
						statusRes.getErrorMessage();
				}
				else   // Sequence Number: Suceeded
				{
					rawStatus[0] = 0;
					errorString[0] = null;
					// Long.parseLong throws NumberFormatException for text that is not a decimal
					// long, and no catch clause here handles it.
					numSeq[0] = Long.parseLong(
					    seqNumRespDoc.getSequenceNumber());
				}
				break;
			}
		}
		catch(AQxmlException e){errorCode[0] = AQXML_ERROR;}
		catch(SAXException e)   {errorCode[0] = XML_PARSE_ERROR;}
		catch(IOException e){errorCode[0] = IO_ERROR;}
		AQxmlDebug.println("decodeSequenceNumResp:Exit");
	}

	/**
	 * One parser instance is used by every decode call. Each parse replaces the document that
	 * getDocument returns, so decode reads that document right after parsing.
	 */
	static DOMParser  domP = null;
	/**
	 * Holds the document set by the latest decode call until generateAQxmlDocument converts it.
	 */
	static AQxmlIdapRespConverter  idapAdap = null;
	static FileOutputStream mylogstrm = null;

	/**
	 * Runs once when the class loads, so the parser and converter exist before any decode call. If
	 * the log file cannot be opened, the exception is ignored and mylogstrm stays null.
	 */
	static
	{
		domP = new DOMParser();
		idapAdap = new AQxmlIdapRespConverter();

		try
		{
			// The true argument opens the file in append mode, so earlier content is kept.
			mylogstrm = new FileOutputStream("/tmp/servletout.log", true);
		}
		catch(Exception e)
		{
		}
	}

	/**
	 * Parses the response text into a DOM and returns the converter's AQxmlDocument array. Every
	 * decoder treats a null entry in that array as the end of the list.
	 */
	static AQxmlDocument[] decode(String idapRespStr)
		throws XMLParseException, IOException, SAXException, AQxmlException
	{
		XMLDocument idapDoc = null;
		StringReader idapStrReader = null;
		AQxmlDebug.println("decodeSequenceNumResp:Exit");
		idapStrReader = new StringReader(idapRespStr);
		domP.parse(idapStrReader);
		idapDoc = domP.getDocument();	
		idapAdap.setDocument(idapDoc);
		return idapAdap.generateAQxmlDocument();
	}

	/*
     * generateDOMDocument() -
     */
	public static void generateDOMDocument (Document theDOMDocument, AQxmlDocument aqxmlDocument)
	throws AQxmlException
	{
		// theDOMDocument must be an XMLDocument, because of the casts below. It must also be
		// empty, because the Envelope is appended as its root. A request of any type not matched
		// below is only traced and leaves Body empty.
		Node                envelopeNode = null;
		Node                bodyNode = null;
		Element             element = null;
		
		AQxmlDebug.trace(AQxmlDebug.AQ_ORA_TR4, "AQxmlUtil.generateDOMDocument", "Entry");

		((XMLDocument)theDOMDocument).setVersion("1.0");
		element = ((XMLDocument)theDOMDocument).createElementNS
			("http://ns.oracle.com/AQ/schemas/envelope","Envelope");
		// The explicit xmlns attribute makes the printed Envelope carry the envelope namespace as
		// its default namespace.
		element.setAttribute("xmlns", "http://ns.oracle.com/AQ/schemas/envelope") ;
		theDOMDocument.appendChild(element);
		

		// getDocumentElement returns the Envelope appended just above, so Body becomes its only
		// child.
		envelopeNode = theDOMDocument.getDocumentElement();
		bodyNode = theDOMDocument.createElement("Body");

		envelopeNode.appendChild(bodyNode);
		// The commit and rollback branches repeat the steps of genCommitRequestXml and
		// genRollbackRequestXml inline. The tag must be set before genClientRequestXml, which
		// rejects a null tag_name.
		if (aqxmlDocument instanceof AQxmlCommitRequest)
		{
			AQxmlCommitRequest request;
			AQxmlDebug.trace(AQxmlDebug.AQ_ORA_TR4, "AQxmlUtil.genCommitRequestXml", "entry");

			request = (AQxmlCommitRequest)aqxmlDocument;

			request.setTagName("AQXmlCommit");
			genClientRequestXml(theDOMDocument, request, bodyNode);
			AQxmlDebug.trace(AQxmlDebug.AQ_ORA_TR4, "AQxmlUtil.genCommitRequestXml", "exit");
		}
		else if (aqxmlDocument instanceof AQxmlRollbackRequest)
		{
			AQxmlRollbackRequest request;
			AQxmlDebug.trace(AQxmlDebug.AQ_ORA_TR4, "AQxmlUtil.genRollbackRequestXml", "entry");
			request = (AQxmlRollbackRequest)aqxmlDocument;
			request.setTagName("AQXmlRollback");
			genClientRequestXml(theDOMDocument, request, bodyNode);
			AQxmlDebug.trace(AQxmlDebug.AQ_ORA_TR4, "AQxmlUtil.genRollbackRequestXml", "exit");
		}
		else if (aqxmlDocument instanceof AQxmlSequenceNumRequest)
		{
			AQxmlSequenceNumRequest request = (AQxmlSequenceNumRequest) aqxmlDocument;
			genSequenceNumRequestXml(theDOMDocument, request, bodyNode);
		}
		else if (aqxmlDocument instanceof AQxmlTypeInfoRequest)
		{
			AQxmlTypeInfoRequest request = (AQxmlTypeInfoRequest) aqxmlDocument;
			genTypeInfoRequestXml(theDOMDocument, request, bodyNode);
		}
		else
		{
			AQxmlDebug.trace(AQxmlDebug.AQ_ORA_TR3, "AQxmlUtil.generateDOMDocument",
				"Invalid class: " + aqxmlDocument.getClass().getName());
		}

	return;
		
	}

	/*
     * genCommitRequestXml() -
     */
	 
	static void genCommitRequestXml(Document theDOMDocument, AQxmlCommitRequest aqCommitRequest, Node bodyNode)
		throws  AQxmlException
	{

		// Tags the request AQXmlCommit and appends its element under bodyNode, as the commit
		// branch of generateDOMDocument does.
		AQxmlDebug.trace(AQxmlDebug.AQ_ORA_TR4, "AQxmlUtil.genCommitRequestXml", "entry");

		aqCommitRequest.setTagName("AQXmlCommit");
		genClientRequestXml(theDOMDocument, aqCommitRequest, bodyNode);
		AQxmlDebug.trace(AQxmlDebug.AQ_ORA_TR4, "AQxmlUtil.genCommitRequestXml", "exit");

		return;
	}

	/*
     * genRollbackRequestXml() - 
     */
	static void genRollbackRequestXml(Document theDOMDocument, AQxmlRollbackRequest aqRollbackRequest,
	    Node bodyNode) throws AQxmlException
	{
		// Tags the request AQXmlRollback and appends its element under bodyNode.
		AQxmlDebug.trace(AQxmlDebug.AQ_ORA_TR4, "AQxmlUtil.genRollbackRequestXml", "entry");
		aqRollbackRequest.setTagName("AQXmlRollback");
		genClientRequestXml(theDOMDocument, aqRollbackRequest, bodyNode);
		AQxmlDebug.trace(AQxmlDebug.AQ_ORA_TR4, "AQxmlUtil.genRollbackRequestXml", "exit");
		return;
	}
	/*
     * genSequenceNumRequestXml() -
     */
	static void genSequenceNumRequestXml(Document theDOMDocument, AQxmlSequenceNumRequest aqSequenceNumRequest,
	    Node bodyNode) throws AQxmlException
	{
		// Appends the AQXmlSequenceNumber element, then gives it destination, database_link and
		// source_qid children in that order, with AQXmlCommit last when auto-commit is on. For
		// example, qid 17 yields source_qid text "17".
		Node rootChild, destChild, dbLinkChild, sourceQidChild;

		AQxmlDebug.trace(AQxmlDebug.AQ_ORA_TR4, "AQxmlUtil.genSequenceNumRequestXml", "entry");
		aqSequenceNumRequest.setTagName("AQXmlSequenceNumber");
		genClientRequestXml(theDOMDocument, aqSequenceNumRequest, bodyNode);
		// getFirstChild returns the request element only because Body was empty before
		// genClientRequestXml appended to it.
		rootChild = bodyNode.getFirstChild();
		destChild = theDOMDocument.createElement("destination");
		rootChild.appendChild(destChild);
		destChild.appendChild(theDOMDocument.createTextNode(aqSequenceNumRequest.getDestination()));
		dbLinkChild = theDOMDocument.createElement("database_link");
		rootChild.appendChild(dbLinkChild);
		dbLinkChild.appendChild(theDOMDocument.createTextNode(aqSequenceNumRequest.getDatabaseLink())); 
		sourceQidChild = theDOMDocument.createElement("source_qid");
		rootChild.appendChild(sourceQidChild); 
		sourceQidChild.appendChild(theDOMDocument.createTextNode(
			aqSequenceNumRequest.getQid()));
		if (aqSequenceNumRequest.getAutoCommit()) 
			genAutoCommitXml(theDOMDocument, rootChild);
		AQxmlDebug.trace(AQxmlDebug.AQ_ORA_TR4, "AQxmlUtil.genSequenceNumRequestXml", "exit");
		return;
	}

	/*
     * genTypeInfoRequestXml() -
     */
	static void genTypeInfoRequestXml(Document theDOMDocument, AQxmlTypeInfoRequest aqTypeInfoRequest,
	    Node bodyNode) throws AQxmlException
	{
		// Appends an AQXmlQueueTypeInfo element under Body, with a destination child holding the
		// queue name and, when auto-commit is on, an AQXmlCommit child after it. Body must be
		// empty beforehand so that getFirstChild finds this element.
		Node rootChild, destChild;
		AQxmlDebug.trace(AQxmlDebug.AQ_ORA_TR4, "AQxmlUtil.genTypeInfoRequestXml", "entry");
		aqTypeInfoRequest.setTagName("AQXmlQueueTypeInfo");
		genClientRequestXml(theDOMDocument, aqTypeInfoRequest, bodyNode);
		rootChild = bodyNode.getFirstChild();
		
		destChild = theDOMDocument.createElement("destination");
		rootChild.appendChild(destChild);
		destChild.appendChild(theDOMDocument.createTextNode(aqTypeInfoRequest.getQueue()));

		if (aqTypeInfoRequest.getAutoCommit()) genAutoCommitXml(theDOMDocument, rootChild);
		AQxmlDebug.trace(AQxmlDebug.AQ_ORA_TR4, "AQxmlUtil.genTypeInfoRequestXml", "exit");
		return;
	}

	/*
     * genClientRequestXml() -
     */
	static void genClientRequestXml(Document theDOMDocument,
                                    AQxmlClientRequest aqClientRequest, Node bodyNode)
        throws AQxmlException
	{
		// Callers must call setTagName first, because a null tag_name throws INTERNAL_ERROR. The
		// element uses an empty prefix in the access namespace, and its xmlns attribute declares
		// that namespace as the default in the printed text.
		Element             rootElement = null;

		AQxmlDebug.trace(AQxmlDebug.AQ_ORA_TR4, "AQxmlUtil.genClientRequestXml", "entry");
		if (aqClientRequest.tag_name == null)
		{
			AQxmlError.throwAQEx(AQxmlError.INTERNAL_ERROR, "Tag name: null");
		}

		rootElement = new XMLElement(aqClientRequest.tag_name, "" , "http://ns.oracle.com/AQ/schemas/access");
		rootElement.setAttribute("xmlns", "http://ns.oracle.com/AQ/schemas/access");
		if(bodyNode == null)
		{
			// The null check on bodyNode runs after the element is built, and AQxmlError.throwAQEx
			// stops the method before the append below.
			AQxmlError.throwAQEx(AQxmlError.INTERNAL_ERROR, "Idap Body Node: Null");
		}

		bodyNode.appendChild(rootElement);
		AQxmlDebug.trace(AQxmlDebug.AQ_ORA_TR4, "AQxmlUtil.genClientRequestXml", "exit");
	}

	/*
     * genAutoCommitXml() -
     */
	static void genAutoCommitXml(Document theDOMDocument, Node parentNode)
	{
		// Adds an empty AQXmlCommit element as the last child of parentNode, created with
		// createElement and so carrying no namespace of its own.
		Node commitElement = null;
		commitElement = theDOMDocument.createElement("AQXmlCommit");
		parentNode.appendChild(commitElement);
	}


	static String cookie = null;
	static HttpURLConnection urlConn = null; // HTTP Connection

}
