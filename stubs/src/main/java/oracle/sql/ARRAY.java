/*
 * Stand-in for the database's ARRAY: a SQL collection that keeps its elements
 * and gives them back. Takes a null descriptor and connection.
 */
package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;

public class ARRAY
{
	private final Object elements;

	public ARRAY(ArrayDescriptor descriptor, Connection conn, Object elements)
		throws SQLException
	{
		this.elements = elements;
	}

	/**
	 * getArray here declares no SQLException, unlike java.sql.Array.getArray.
	 */
	public Object getArray()
	{
		return elements;
	}
}
