/*
 * Holds the status and four fields of a queue type info response, all as raw text, each null when
 * its element is missing. Nothing is parsed here: the return code and version stay strings, and
 * the type id and descriptor stay hex text. The tests show that text decoded to bytes elsewhere,
 * for example "0A1bFF" to 0x0A 0x1B 0xFF.
 */
package oracle.AQ.xml;

/**
 * The response to a queue type info request: its status, and the return
 * code, type id, version and type descriptor as they came (the type id and
 * the descriptor as hex text).
 */
public class AQxmlTypeInfoResponse extends AQxmlDocument
{
	AQxmlStatusResponse status_response;
	String return_code;
	String type_id;
	String version;
	String type_descriptor;

	AQxmlTypeInfoResponse(AQxmlStatusResponse status, String returnCode, String typeId,
		String version, String typeDescriptor)
	{
		status_response = status;
		return_code = returnCode;
		type_id = typeId;
		this.version = version;
		type_descriptor = typeDescriptor;
	}

	public AQxmlStatusResponse getStatusResponse()
	{
		return status_response;
	}

	public String getReturnCode()
	{
		return return_code;
	}

	public String getTypeId()
	{
		return type_id;
	}

	public String getVersion()
	{
		return version;
	}

	public String getTypeDescriptor()
	{
		return type_descriptor;
	}
}
