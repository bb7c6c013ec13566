/*
 * Stand-in for the database's ArrayDescriptor, which describes the SQL
 * collection type of an ARRAY. Takes a null connection.
 */
package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;

public class ArrayDescriptor
{
	public static ArrayDescriptor createDescriptor(String typeName, Connection conn)
		throws SQLException
	{
		// Ignores typeName and conn and always succeeds, whereas the real driver looks the type up
		// through conn.
		return new ArrayDescriptor();
	}
}
