package oracle.AQ.xml;

import java.io.OutputStream;
import java.io.PrintWriter;

/**
 * This class provides the utility functions for printing information
 * to a log/debug stream
 *
 */

public class AQxmlDebug
{
  /**
   * The output stream for printing log messages
   */
  static OutputStream logstream = System.out ;

  /**
   * PrintWriter for the log stream
   */
  static PrintWriter pstream = new PrintWriter( logstream ) ;

  
  /**
   * Flag to indicate whether the debug printout of XML documents is
   * to be done or not
   */
  static boolean DEBUG = false ;	

  /**
   * The trace level
   */
  private static int TRACE_LEVEL = 0 ;
  
  // The different trace level values
  public final static int AQ_ORA_TR1 = 1 ;
  public final static int AQ_ORA_TR2 = 2 ;
  public final static int AQ_ORA_TR3 = 3 ;
  public final static int AQ_ORA_TR4 = 4 ;
  public final static int AQ_ORA_TR5 = 5 ;

  /**
   * An empty constructor to prevent instantiation
   */
  private AQxmlDebug ()
  {
  }
  
  /**
   * This call sets the debug flag
   *
   * @param   flag  The boolean to be assigned to the debug flag
   */
  public static void setDebug( boolean flag )
  {
    AQxmlDebug.DEBUG = flag ;
  }
  
  /**
   * This method set the trace level
   *
   * @param   level  The trace level to be set
   */
  public static void setTraceLevel( int level )
  {
    // If the user sets a very high diagnostic verbosity, limit it to the
    // max. value
    if ( level > AQ_ORA_TR5 )
	{
      // TRACE_LEVEL always stays within 0..5 because only this method assigns it. For example, 9
      // is stored as 5 and -2 as 0.
      TRACE_LEVEL = AQ_ORA_TR5 ;
	}
    else if ( level < 0 )
	{
      TRACE_LEVEL = 0 ;
	}
    else
	{
      TRACE_LEVEL = level ;
	}
  }
  
  /**
   * This returns the current trace level
   */
  public static int getTraceLevel()
  {
    return TRACE_LEVEL ;
  }
  
  /**
   * This returns the current OutputStream used for debug/log messages
   */
  public static OutputStream getLogStream()
  {
    return logstream ;
  }
  
  /**
   * This returns the PrintWriter to use to log error messages and
   * traces
   */
  public static PrintWriter getPrintWriter()
  {
    return pstream ;
  }
  
  /**
   * This method sets the OutputStream to where all debug/log messages
   * need to be printed out.
   *
   * @arg stream The new OutputStream to use for the logs
   */
  public static void setLogStream( OutputStream stream )
  {
    logstream = stream ;
    // The writer is rebuilt so later traces go to the new stream. A PrintWriter obtained earlier
    // from getPrintWriter keeps writing to the old stream.
    pstream = new PrintWriter( logstream ) ;
  }
  
  /**
   * This traces a message
   *
   * @param message The message to be traced
   */
  static void trace( int level, String source, String message )
  {
    // A message prints only when the configured level is at least its own, so a higher level gives
    // more output. At level 0, every call made with level 1 or more is suppressed.
    if ( TRACE_LEVEL >= level )
	{
	  pstream.println( Thread.currentThread().getName() + "  " + source + 
					   ":  " + message ) ;
	  // Each line is flushed so it shows up at once instead of waiting in the writer's buffer.
	  pstream.flush() ;
	}
	
  }

  /**
   * This traces an exception
   *
   * @param exception The Exception that caused this method to be called
   */
  static void traceEx( int level, String source, Exception exception )
  {
    if ( TRACE_LEVEL >= level )
	{
      pstream.println( Thread.currentThread().getName() + "  " + 
					   source + ": Exception: " + exception ) ;
      // Stack traces appear only at level 5, even when the message line passes at a lower level. A
      // null exception prints as "null" with no stack.
      if ( TRACE_LEVEL >= AQ_ORA_TR5 && exception != null )
		{
		  exception.printStackTrace( pstream ) ;
		}
      pstream.flush() ;
	}
  }
  
  /**
   * This traces an error
   *
   * @param error The Error that caused this method to be called
   */
  static void traceErr( int level, String source, Error error )
  {
    if ( TRACE_LEVEL >= level )
	{
      pstream.println( Thread.currentThread().getName() + "  " + 
					   source + ": Error: " + error ) ;
      if ( TRACE_LEVEL >= AQ_ORA_TR5 && error != null )
		{
		  error.printStackTrace( pstream ) ;
		}
      pstream.flush() ;
	}
  }
  
  /**
   * This method does the equivalent of System.out.print from the JDK's
   * System class. The difference is that this prints to an arbitrary
   * OutputStream rather than just System.out
   *
   * @parms message The String to be output to the OutputStream
   */
  static void print( String message )
  {
    // print and println obey the DEBUG flag, not TRACE_LEVEL. Unlike println, print adds no
    // thread-name prefix.
    if ( DEBUG )
	{
	  pstream.print( message ) ;
	  pstream.flush() ;
	}
  }

  /**
   * This method does the equivalent of System.out.println from the JDK's
   * System class. The difference is that this prints to an arbitrary
   * OutputStream rather than just System.out
   *
   * @parms message The String to be output to the OutputStream
   */
  static void println( String message )
  {
    if ( DEBUG )	
	{
	  pstream.println( Thread.currentThread().getName() + "  " +
					   message ) ;
	  pstream.flush() ;
	}
  }
	
}
