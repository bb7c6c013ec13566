/*
 * Stand-in for the database's JDBC driver: defaultConnection() is the
 * connection a database hands code that runs inside it. It asks DriverManager
 * for jdbc:default:connection, which no driver answers outside a database.
 */
package oracle.jdbc.driver;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class OracleDriver
{
	public Connection defaultConnection() throws SQLException
	{
		return DriverManager.getConnection("jdbc:default:connection");
	}
}
