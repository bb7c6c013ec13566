/*
 * Example host: plays the part of the database that calls AQxmlUtil, sends
 * the request XML to the server and hands the server's response back. Here
 * requests are printed and responses are read from a file.
 */
package example;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import oracle.AQ.xml.AQxmlUtil;
import oracle.sql.ARRAY;

public class AQxmlExample
{
	public static void main(String[] args) throws Exception
	{
		String op = (args.length == 0) ? "" : args[0];
		String[] xml = new String[1];
		int[] status = {-1}, errorCode = {-1}, rawStatus = {-1};
		String[] errorString = new String[1];
		String resp = null;

		if (op.endsWith("-resp") && args.length == 2)
			resp = new String(Files.readAllBytes(Paths.get(args[1])), "UTF-8");

		if (op.equals("commit") && args.length == 1)
			AQxmlUtil.commitRequest(xml);
		else if (op.equals("rollback") && args.length == 1)
			AQxmlUtil.rollbackRequest(xml);
		else if (op.equals("seqnum") && args.length == 4)
			AQxmlUtil.seqNumRequest(args[1], args[2], Integer.parseInt(args[3]), xml);
		else if (op.equals("typeinfo") && args.length == 2)
			AQxmlUtil.getTypeInfo(args[1], xml);
		else if (resp == null)
		{
			System.out.println("usage: AQxmlExample commit | rollback | seqnum DEST DBLINK QID"
				+ " | typeinfo QUEUE\n"
				+ "       AQxmlExample commit-resp | rollback-resp | push-resp | qtype-resp"
				+ " | seqnum-resp FILE");
			return;
		}

		if (resp == null)
		{
			System.out.println(xml[0]);
			return;
		}

		String extra = "";
		if (op.equals("commit-resp"))
			AQxmlUtil.decodeCommitResp(resp, status, errorCode, rawStatus, errorString);
		else if (op.equals("rollback-resp"))
			AQxmlUtil.decodeRollbackResp(resp, status, errorCode, rawStatus, errorString);
		else if (op.equals("push-resp"))
		{
			ARRAY[] array = new ARRAY[1];
			AQxmlUtil.decodePushResp(resp, array, status, errorCode, rawStatus, errorString);
			extra = " messageIds="
				+ ((array[0] == null) ? null : Arrays.toString((Object[])array[0].getArray()));
		}
		else if (op.equals("qtype-resp"))
		{
			byte[][] typeId = new byte[1][], typeDescriptor = new byte[1][];
			int[] version = {-1}, returnCode = {-1};
			AQxmlUtil.decodeQtypeResp(resp, typeId, version, typeDescriptor, returnCode,
				status, errorCode, rawStatus, errorString);
			extra = " returnCode=" + returnCode[0] + " typeId=" + hex(typeId[0])
				+ " typeDescriptor=" + hex(typeDescriptor[0]) + " version=" + version[0];
		}
		else if (op.equals("seqnum-resp"))
		{
			long[] numSeq = {-1};
			AQxmlUtil.decodeSeqnumResp(resp, numSeq, status, errorCode, rawStatus, errorString);
			extra = " sequenceNumber=" + numSeq[0];
		}
		else
		{
			main(new String[0]);
			return;
		}
		System.out.println("status=" + status[0] + " errorCode=" + errorCode[0]
			+ " rawStatus=" + rawStatus[0] + " errorString=" + errorString[0] + extra);
	}

	private static String hex(byte[] bytes)
	{
		if (bytes == null)
			return null;
		StringBuilder text = new StringBuilder();
		for (byte b : bytes)
			text.append(String.format("%02X", b));
		return text.toString();
	}
}
