package oracle.AQ.xml;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ResourceBundle;

/** 
 * This class acts as a central place to define all the error messages
 * Upon initialization, this class creates a ResourceBundle of the appropriate
 * messages file
 *
 */
public class AQxmlError
{
	private SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss") ;
	private SimpleDateFormat printdateformat ;
	private static ResourceBundle bundle = null;
	// Kept apart from the XML messages bundle so that each lookup uses its own file
	private static ResourceBundle jmsBundle = null;

	public AQxmlError()
	{
		printdateformat = new SimpleDateFormat ("EE MMM dd HH:mm:ss.SSS zz yyyy  ");
	}

	// The Exception Codes
		public static final int START_AQXML_ERROR	    		= 400 ;
		/**
		 * This shares 400 with START_AQXML_ERROR. Any code below 400 is looked up in the JMS
		 * bundle, so XML codes must stay at 400 or above.
		 */
		public static final int DEST_NAME_NULL		    		= 400 ;
		public static final int INTERNAL_ERROR		            = 401 ;
		public static final int CLASS_NOT_FOUND		            = 402 ;
		public static final int IO_EXCEPTION		            = 403 ;
		public static final int XMLPARSE_EXCEPTION              = 404 ;
		public static final int SAX_EXCEPTION                   = 405 ;
		public static final int JMS_EXCEPTION                   = 406 ;
		public static final int INVALID_OPERATION               = 407 ;
		public static final int CONVERSION_FAILED               = 408 ;
		public static final int NO_SUCH_ELEMENT                 = 409 ;
		public static final int SQL_EXCEPTION                   = 410 ;
		public static final int INVALID_BODY                    = 411 ;
		public static final int BYTE_CONV_FAILED                = 412 ;
		public static final int AUTOCOM_NOT_ALLOWED	            = 413 ;
		public static final int DEST_OWNER_NULL                 = 414 ;
		public static final int INVALID_VISIBILITY              = 415 ;
		public static final int INVALID_DEQ_MODE	            = 416 ;
		public static final int INVALID_NAVIG_MODE				= 417 ;
		public static final int INVALID_WAIT_TIME               = 418 ;
		public static final int INVALID_POOL_DS		            = 419 ;
		public static final int INVALID_CACHE_SIZE				= 420 ;
		public static final int INVALID_CACHE_SCHEME			= 421 ;
		public static final int INVALID_TAG				        = 422 ;
		public static final int INVALID_VALUE                   = 423 ;
		public static final int INVALID_MSG_HEADER              = 424 ;
		public static final int PROP_NAME_NULL                  = 425 ;
		public static final int INVALID_PROPERTY                = 426 ;
		public static final int INVALID_CONSUMER	            = 427 ;
		public static final int MESSAGE_NULL                    = 428 ;
		public static final int REGISTER_OPTION_NULL	        = 429 ;
		public static final int DBLINK_NULL                     = 430 ;
		public static final int SEQ_NUM_NULL 	                = 431 ;
		public static final int STATUS_NULL                     = 432 ;
		public static final int USER_NOT_AUTHENTICATED          = 433 ;
		public static final int INVALID_DATA_SRC                = 434 ;
		public static final int INVALID_SCHEMA_LOC              = 435 ;
		public static final int AQ_EXCEPTION                    = 436 ;
		public static final int INVALID_DESTINATION             = 437 ;
		public static final int AGENT_NOT_MAPPED                = 438 ;
		public static final int INVALID_SCHEMA                  = 439 ;
		public static final int MULTI_DB_USER					= 440 ;
		public static final int NULL_VALUE                      = 441 ;
		public static final int NAMEADDRESS_NULL				= 442 ;
		public static final int IMMED_VISIB_NOT_ALLOWED	        = 443 ;
		public static final int FEATURE_NOT_SUPPORTED			= 444 ;
		public static final int DEST_ALIAS_NULL 				= 445 ;
		public static final int AGENT_ALIAS_NULL				= 446 ;
		public static final int NAMING_EXCEPTION				= 447 ;
		public static final int INVALID_CONTENT_TYPE			= 448 ;

	/**
	 * This method gets the message String corresponding to the given 
	 * Exception code
	 *
	 * @param exc_code The Exception code
	 * @returns The corresponding exception String
	 */
	static String getMessage( int exc_code, Object[] args )
	{
		// For example, 410 reads key "410" from AQxmlMessages, while 105 reads key "105" from
		// AQjmsMessages.
		if ( exc_code < START_AQXML_ERROR )
		{
			return getJmsMessage( Integer.toString( exc_code ), args);
		}
		else
		{
			return getXmlMessage( Integer.toString( exc_code ), args);
		}
	}

	/**
	 * This method gets the message String corresponding to the given 
	 * key in the specified ResourceBundle
	 *
	 * @param errcode The key String 
	 * @returns The corresponding message String
	 */
	static String getJmsMessage( String errcode, Object[]  args )
	{
		String errMsg = null ;
		// The bundle is loaded on first use and kept for later calls. getBundle runs outside the
		// try, so a missing bundle file throws MissingResourceException to the caller instead of
		// producing the fallback text.
		if ( jmsBundle == null ) 
		{
			jmsBundle = ResourceBundle.getBundle( "oracle.jms.AQjmsMessages") ;
		}
		try 
		{
			// With no arguments, two empty strings fill {0} and {1}. This keeps MessageFormat from
			// leaving a literal "{0}" in the text.
			if ( args == null )
			{
				args= new String[2];
				args[0] = "";
				args[1] = "";
			}

			String msg = MessageFormat.format(jmsBundle.getString( errcode ), args );
			// The result has the form "JMS-105: " followed by the formatted text.
			errMsg = "JMS-" + errcode + ": " + msg ;
		}	
		catch(Exception e) 
		{
			// Any failure here, such as a missing key or a malformed pattern, yields a text naming
			// the code instead of an exception.
			AQxmlDebug.traceEx( AQxmlDebug.AQ_ORA_TR5, "AQxmlError.getMessage", e );
			errMsg = "Message [" + errcode + "] not found in 'AQjmsMessages'." ;
		}
		return errMsg ;
	}

	/**
	 * This method gets the message String corresponding to the given 
	 * key in the specified ResourceBundle
	 *
	 * @param errcode The key String 
	 * @returns The corresponding message String
	 */
	static String getXmlMessage( String errcode, Object[]  args )
	{
		String errMsg = null ;
		if ( bundle == null ) 
		{
			bundle = ResourceBundle.getBundle( "oracle.AQ.xml.AQxmlMessages") ;
		}
		try 
		{
			if ( args == null )
			{
				args= new String[2];
				args[0] = "";
				args[1] = "";
			}

			String msg = MessageFormat.format(bundle.getString( errcode ), args );
			// Results are formatted the same way as JMS messages. For example, 433 yields
			// "JMS-433: " followed by the text.
			errMsg = "JMS-" + errcode + ": " + msg ;
		}	
		catch(Exception e) 
		{
			AQxmlDebug.traceEx( AQxmlDebug.AQ_ORA_TR5, "AQxmlError.getMessage", e );
			errMsg = "Message [" + errcode + "] not found in 'AQjmsMessages'." ;
		}
		return errMsg ;
	}

  /**
   * This method throws a new AQxmlException for the given key
   *
   * @param errcode The key String corresponding to the new exception's message
   * @exception AQxmlException With the message corresponding to the given key
   */
  public static void throwAQEx( int errcode) throws AQxmlException
  {
	// Every throwAQEx overload ends by throwing and never returns normally. The compiler still
	// requires a return or throw after a call to it.
	String msg = null ;

	if ( errcode  < START_AQXML_ERROR )
		msg = getJmsMessage( Integer.toString( errcode ), null );
	else
		msg = getXmlMessage( Integer.toString( errcode ), null );

	// Create a new AQxmlException and throw it
	throw new AQxmlException( errcode, msg ) ;
  }
 
  /**
   * This method throws a new AQxmlException for the given key. It also sets
   * the exception that the new one chains to
   *
   * @param errcode The key String corresponding to the new exception's message
   * @param otherExc The Exception this new exception will chain to
   * @exception AQxmlException With the message corresponding to the given key
   */
  public static void throwAQEx( int errcode, Exception otherExc ) throws 
														 AQxmlException
  {
	String msg = null ;
	
	// otherExc becomes the cause of the new exception. Its message is not added to the formatted
	// text.
	if ( errcode  < START_AQXML_ERROR )
		msg = getJmsMessage( Integer.toString( errcode ), null);
	else
		msg = getXmlMessage( Integer.toString( errcode ), null);

	// Create a new AQxmlException and throw it
	throw new AQxmlException( errcode, msg, otherExc ) ;
  }
  
  /**
   * This method throws a new AQxmlException for the given key, after
   * doing the variable substitution.
   *
   * @param errcode The key String corresponding to the new exception's message
   * @param params The String that needs to be substituted in the new
   * Exception's message
   * @exception AQxmlException With the message corresponding to the given key
   */
  public static void throwAQEx( int errcode, String params ) throws 
															 AQxmlException
  {
	String msg = null ;
	// The one-element array fills only {0}, so a {1} in the pattern stays literal. A null params
	// value becomes an empty string rather than "null".
	String[] args = new String[1];
	if ( params == null )
		args[0] = "";
	else
		args[0] = params;

	if ( errcode  < START_AQXML_ERROR )
		msg = getJmsMessage( Integer.toString( errcode ), args);
	else 
		msg = getXmlMessage( Integer.toString( errcode ), args);

	// Create a new AQxmlException and throw it
	throw new AQxmlException( errcode, msg ) ;
  }
  
  /**
   * This method throws a new AQxmlException for the given key, after
   * doing the variable substitution. It also sets the
   * exception to be thrown
   *
   * @param errcode The key String corresponding to the new exception's message
   * @param params The String that needs to be substituted in the new
   * Exception's message
   * @param otherExc the Exception that needs to be set as the cause exception for
   * the new AQxmlException
   * @exception AQxmlException With the message corresponding to the given key
   */
  public static void throwAQEx( int errcode, String params, Exception otherExc )
	throws	AQxmlException
  {
	String msg = null ;
	String[] args = new String[1];
	if ( params == null )
		args[0] = "";
	else
		args[0] = params;
	
	if ( errcode  < START_AQXML_ERROR )
		msg = getJmsMessage( Integer.toString( errcode ), args);
	else
		msg = getXmlMessage( Integer.toString( errcode ), args);

	// Create a new AQxmlException and throw it
	throw new AQxmlException( errcode, msg, otherExc ) ;
  }

  /**
   * This method throws a new SQL AQxmlException. It also sets
   * the exception to be thrown
   *
   * @param reason The String representing the reason
   * @param SQLState The SQL State of the exception that occured
   * @param vendorCode The vendor specific code of the exception
   * @exception AQxmlException Used to pass on the exception that caused this
   */
  static void throwXMLEx( String reason, String SQLState, int vendorCode )
	throws AQxmlException
  {
    // Create a new SQLException from the parameters passed
    SQLException sql_exc = new SQLException( reason, SQLState, vendorCode) ;

	// The reason, SQL state and vendor code survive only in the chained SQLException. The message
	// for 410 is formatted with no arguments, so its placeholders come out blank.
	throwAQEx( AQxmlError.SQL_EXCEPTION, sql_exc ) ;
  }
  
  
  /**
   * This method throws a new AQxmlException for the given key, after
   * doing the variable substitution. It also sets the
   * exception to be thrown
   *
   * @param errcode The key String corresponding to the new exception's message
   * @param param1 One of The String that needs to be substituted in the new
   * Exception's message
   * @param param2 An additional String that needs to be substituted in the new
   * Exception's message
   * @param otherExc The Exception to be set as the cause of the new exception
   * @exception AQxmlException With the message corresponding to the given key
   */
  static void throwAQEx( int errcode,  String param1, String param2,
						 Exception otherExc )
	throws AQxmlException
  {
	String msg = null ;

	// Both placeholders always get a value, and a null parameter becomes an empty string.
	String[] args = new String[2];
	if ( param1 == null )
		args[0] = "";
	else
		args[0] = param1;
	if ( param2 == null )
		args[1] = "";
	else
		args[1] = param2;

	if ( errcode  < START_AQXML_ERROR )
		msg = getJmsMessage( Integer.toString( errcode ), args);
	else
		msg = getXmlMessage( Integer.toString( errcode ), args);

	// Create a new AQxmlException and throw it
	throw new AQxmlException( errcode, msg, otherExc ) ;
  }

 

}
