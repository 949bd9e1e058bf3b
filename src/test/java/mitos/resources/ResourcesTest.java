/*
 * Runs against a live PostgreSQL database in a fixed order: checkSchema must report false before
 * loadSchema and true after it, then optimizePGSQL must have created the five indexes.
 */
package mitos.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Test;

/** Needs the fresh database that .ci/postgres makes (mitos.testdb) on the server of mitos.dbhost. */
public class ResourcesTest {

	@Test
	public void loadsChecksAndOptimizesTheSchema() throws Exception {
		String database = System.getProperty("mitos.testdb", "mitos_test");
		// This fails on a database whose schema is already loaded, so each run needs a fresh one.
		assertFalse(Resources.checkSchema(database));

		Resources.loadSchema(database);
		assertTrue(Resources.checkSchema(database));

		Resources.optimizePGSQL(database);
		// Connects with the credentials of Resources rather than by the test database name.
		try (Connection con = DriverManager.getConnection(Resources.DBURL, Resources.DBUNAME, Resources.DBPASWD);
				PreparedStatement stmt = con.prepareStatement("SELECT count(*) FROM pg_indexes WHERE indexname = ANY (?)")) {
			// One query with ANY over a text array matches all five index names at once.
			stmt.setArray(1, con.createArrayOf("text", new String[] { "doc_id", "word_id", "word_name", "occ_word_id", "occ_doc_id" }));
			ResultSet rs = stmt.executeQuery();
			rs.next();
			assertEquals(5, rs.getInt(1));
		}
	}
}
