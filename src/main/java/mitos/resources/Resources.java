/*
 * Central constants for repository file paths, stemmer settings and PostgreSQL connection details,
 * plus three static helpers that act on a named database. Each helper first overwrites the shared
 * static DBNAME and DBURL, so later readers of DBURL see the last database passed in. loadSchema
 * creates the tables on an empty database, and checkSchema confirms that four of them exist.
 * optimizePGSQL adds indexes over document, word and occurence, so loadSchema must have run first.
 */
package mitos.resources;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class Resources {
	
	//CRE-START
	
	/** Base Folder */
	public static final String base = "spare/repository/";
	
	/** CRE CRAWLER configuration file*/
	public static final String CRAWLER_CONFIGURATION = base+"CrawlerConfigFile.conf";
	
	/** Stopword list*/
	public static final String STOPLIST = "stopwords.txt";
	
	//CRE-END
	
	
	
	/** Repository */	
	public static final String REPOSITORY = base;
	
	/** TEST BED = base folder for out tests */
	public static final String TESTBED = base+"testBed1/";

	/** Base folder for saved html documents*/
	public static final String TEXTFOLDER = base+"text/";
	
	/** Endings for our Stemmer */
	public static final String ENDINGS = base+"endingsall.txt";
	
	/** Prefixes for our Stemmer */
	public static final String PREFIXES = base+"prefixes.txt";
	
	/** Files with biased rank values */
	public static final String BIASEDRANKS = base+"biasedRanks.txt";
	
	/** File with irregular words */
	public static final String IRREGULAR = base+"irregulars.txt";
	
	/** Files with querries for test and and their relevance rank */
	public static final String TESTSUITE = base+"testsuite.txt";
	
	/** "Accepted" Aklitw roots*/
	public static final String ROOTS = base+"roots.txt";
	
	/** "Accepted" aklita */
	public static final String AKLITA = base+"aklita.txt";
	
	/** Files for comparing performance of stemmers */
	public static final String STEMMER_EVALUATION_COLLECTION = base+"stemmerEvaluationCollection/";
		
	/** Files for storing statistical information */
	public static final String STATSFOLDER = "";
	
	/** In the comparison of stems, match perfectly (or at least 70%) */
	public static final boolean STEMMER_PERFECTMATCH = true;
	
	/**
	 * Document file-name extensions, given in lower case and without a leading dot.
	 */
	public static final String[] FILETYPES = {
		"html","pdf", "rtf","txt", "doc","jsp","asp","ps","ppt", "xls"};
		
	/** Database properties */
	public static final String DBDRIVER = "org.postgresql.Driver";
	/**
	 * Not final: every helper below assigns its argument here, so the value reflects the most
	 * recent call.
	 */
	public static String DBNAME = "index2008"; // database name
	public static final String DBHOST = System.getProperty("mitos.dbhost", "dbserver.example"); // database host
	
	public static final String DBPORT = "5432"; // database port
	/**
	 * Computed once at class initialization from the initial DBNAME, and assigning DBNAME alone
	 * does not update it, which is why each helper rebuilds the string; for example,
	 * checkSchema("foo") leaves it ending in ":5432/foo".
	 */
	public static String DBURL = "jdbc:postgresql://"+ DBHOST +":"+DBPORT+"/"+DBNAME; 
	public static final String DBUNAME = "searchuser"; // database user name
	public static final String DBPASWD = "<DB_PASSWORD>"; // database user password
	public static final int BLOCKSIZE = 2048; 
	
	/** Use number of occurences while stemming a document (true), or use id numbers (false) */
	public static final boolean USEOCCUR = false;
	
	/** Log4J properties file file for Lexical Analyzer */
	public static final String LEXICALANALYZERLOG = base+"Log4J.properties";
	
	/** Log4J properties file file for Stemmer */
	public static final String STEMMERLOG = base+"/Log4J.stemmerProperties"; 
	
	
	//Here begin values for the hash table.
	/** Initial size for hash table used in greek stemmer */
	public static final int HASHINITSIZE = 2048;
	
	/** Initial size for hash table used in greek stemmer */
	public static final int REALLYBIGHASHINITSIZE = 524288;
	
	/** Checks if the specified db is valid */
	public static final boolean checkSchema(String dbname) throws SQLException, Exception
	{
		Connection con = null;
		Statement stmt = null;
		ResultSet rs = null;

		//Set the database name and create the url
		DBNAME = dbname;
		Resources.DBURL = "jdbc:postgresql://"+ Resources.DBHOST +":"+Resources.DBPORT+"/"+Resources.DBNAME;

		boolean dbIsValid = false;

		// Load the driver.
		Class.forName(Resources.DBDRIVER);

		// Make the connection to the db
		con = DriverManager.getConnection( Resources.DBURL, Resources.DBUNAME, Resources.DBPASWD );

		stmt = con.createStatement();

		// Lists user tables from the PostgreSQL catalog. In LIKE the underscore matches any single
		// character, so any name that starts with "pg" or "sql" followed by at least one more
		// character is left out, not only names with a literal underscore.
		rs = stmt.executeQuery("SELECT tablename FROM pg_tables WHERE tablename NOT LIKE 'pg_%' and tablename NOT LIKE 'sql_%'");

		Vector<String> tablenames = new Vector<String>();

		while (rs.next())
		{
			// pg_tables can list the same name under several schemas; such duplicates do not
			// change the contains() checks below.
			tablenames.add(rs.getString("tablename"));
		}

		//Check for the required tables of the db
		if(tablenames.contains("document") && tablenames.contains("word") && tablenames.contains("occurence") && tablenames.contains("spam"))
		{
			dbIsValid = true;
		}

		// Closing the connection also releases its statement and result set under JDBC rules, so
		// they are not closed separately.
		con.close();

		return dbIsValid;
	}

	/** Loads the schema to an empty database */
	public static final void loadSchema(String dbname) throws SQLException, Exception
	{
		Connection con = null;
		Statement stmt = null;

		//Set the database name and create the url
		DBNAME = dbname;
		Resources.DBURL = "jdbc:postgresql://"+ Resources.DBHOST +":"+Resources.DBPORT+"/"+Resources.DBNAME;

		// Load the driver.
		Class.forName(Resources.DBDRIVER);

		// Make the connection to the db
		con = DriverManager.getConnection( Resources.DBURL, Resources.DBUNAME, Resources.DBPASWD );

		// New JDBC connections start in auto-commit mode, so each statement below commits on its
		// own; a failure partway leaves the earlier tables in place, and a rerun then fails on the
		// first CREATE TABLE whose table already exists.
		stmt = con.createStatement();

		//Base tables
		stmt.execute("CREATE TABLE document (" +
				"id SERIAL PRIMARY KEY," +
				"md5 CHAR(32) NOT NULL," +
				"title VARCHAR NOT NULL," +
				"path VARCHAR NOT NULL," +
				"link VARCHAR NOT NULL," +
				"type VARCHAR NOT NULL," +
				"encoding VARCHAR NOT NULL," +
				"norm FLOAT NOT NULL," +
				"rank FLOAT NOT NULL," +
				"CONSTRAINT unique_md5 UNIQUE (md5));");
		
		// Word names carry no uniqueness constraint here; the unique index word_name is added only
		// by optimizePGSQL.
		stmt.execute("CREATE TABLE word (" +
				"id SERIAL PRIMARY KEY," +
				"name VARCHAR NOT NULL," +
				"df INT NOT NULL," +
				"unstemmedWord VARCHAR);"
		
				);
		
		// The composite key allows at most one tf row for each word and document pair.
		stmt.execute("CREATE TABLE occurence (" +
				"word_id INT NOT NULL," +
				"doc_id INT NOT NULL," +
				"tf FLOAT NOT NULL," +
				"PRIMARY KEY(word_id, doc_id));"
		);


		stmt.execute("CREATE TABLE spam (" +
				"url VARCHAR NOT NULL," +
				"freq INTEGER," +
				"PRIMARY KEY(url) );"
		);	
		
		//Tables for collections
		stmt.execute("CREATE TABLE collection (" +
				"id SERIAL PRIMARY KEY," +
				"name VARCHAR NOT NULL);"
		);
		
		// Links collections to documents; no foreign keys are declared, so the ids are not checked
		// against collection or document.
		stmt.execute("CREATE TABLE collection_document (" +
				"col_id INT NOT NULL," +
				"doc_id INT NOT NULL," +
				"PRIMARY KEY(col_id, doc_id));"
		);
		
		//Anchor text table
		stmt.execute("CREATE TABLE anchor_text (" +
				"word_id INT NOT NULL," +
				"url VARCHAR NOT NULL," +
				"freq INT NOT NULL," +
				"PRIMARY KEY(word_id,url));"
				);
		
		//User authorization tables
		stmt.execute("CREATE TABLE users (" +
				"name VARCHAR NOT NULL," +
				"surname VARCHAR NOT NULL," +
				"email VARCHAR NOT NULL," +
				"username VARCHAR NOT NULL PRIMARY KEY," +
				"password VARCHAR NOT NULL," +
				"lastLogin TIMESTAMP" +	");"
		);
		
		// Single settings row keyed by an id that defaults to 1; the values inserted next match
		// the column defaults one for one.
		stmt.execute("CREATE TABLE clustering (id Integer PRIMARY KEY DEFAULT 1 ," +
				"algorithm integer NOT NULL DEFAULT 1," +
				"iterations integer NOT NULL DEFAULT 4," +
				"k integer not NULL DEFAULT 10," +
				"max_words integer NOT NULL DEFAULT 20," +
				"title_length integer NOT NULL DEFAULT 0," +
				"max_docs integer NOT NULL DEFAULT 100," +
				"max_depth integer NOT NULL DEFAULT 0," +
				"name_hierarchy integer NOT NULL DEFAULT 0," +
				"max_name_length integer NOT NULL DEFAULT 0, " +
				"min_docs_cluster integer NOT NULL DEFAULT 5, " +
				"set_order integer NOT NULL DEFAULT 0 " +
				");");
		

		
		// Values follow column order: id 1, algorithm 1, iterations 4, k 10, max_words 20,
		// title_length 0, max_docs 100, max_depth 0, name_hierarchy 0, max_name_length 0,
		// min_docs_cluster 5, set_order 0.
		stmt.execute(" INSERT INTO clustering VALUES (1,1,4,10,20,0,100,0,0,0,5,0);");
		
		stmt.execute("CREATE TABLE adminVariables(id Integer PRIMARY KEY DEFAULT 1 ," +
				"Eval_Errors Integer NOT NULL DEFAULT 2 ," +
				"Taxon_NumOfLevels Integer NOT NULL DEFAULT 20 ," +
				"Taxon_NumOfOutputLevels Integer NOT NULL DEFAULT 5 ," +
				"Expan_NumOfRelDocs Integer NOT NULL DEFAULT 5 ," +
				"Expan_NumOfRelWords Integer NOT NULL DEFAULT 5 ," +
				"Expan_View Integer NOT NULL DEFAULT 1 " +
				");"
		);
		
		// Values in column order: id 1, Eval_Errors 2, Taxon_NumOfLevels 20,
		// Taxon_NumOfOutputLevels 5, Expan_NumOfRelDocs 5, Expan_NumOfRelWords 5, Expan_View 1.
		stmt.execute("INSERT INTO adminVariables VALUES (1, 2, 20, 5, 5, 5, 1);");
		
		
		//Default user
		stmt.execute("INSERT INTO users (name,surname,email,username,password) VALUES ('test', 'tester', 'test@mail.example', 'test', '<DEFAULT_USER_PASSWORD>')");

		con.close();
	}




	/**
	 * Tunes planner settings for the database user, then builds indexes, physically reorders three
	 * tables and refreshes statistics. It needs the tables from loadSchema to exist and the named
	 * indexes to be absent, because the CREATE INDEX statements have no IF NOT EXISTS.
	 */
	public static final void optimizePGSQL(String dbname) throws SQLException, Exception
	{

		Connection con = null;
		Statement stmt = null;

		//Create the url
		DBNAME = dbname;
		Resources.DBURL = "jdbc:postgresql://"+ Resources.DBHOST +":"+Resources.DBPORT+"/"+Resources.DBNAME;

		// Load the driver.
		Class.forName(Resources.DBDRIVER);

		// Make the connection to the db
		con = DriverManager.getConnection( Resources.DBURL, Resources.DBUNAME, Resources.DBPASWD );

		stmt = con.createStatement();


		//Change settings for the database
		stmt.execute("COMMIT;");
		// ALTER USER settings are stored for the searchuser role and apply to its later sessions,
		// not to this open connection.
		stmt.execute("ALTER USER searchuser SET ENABLE_SEQSCAN TO OFF;");
		stmt.execute("ALTER USER searchuser SET ENABLE_MERGEJOIN TO OFF;");
		stmt.execute("ALTER USER searchuser SET geqo TO OFF;");

		//Create indexes
		stmt.execute("CREATE UNIQUE INDEX doc_id ON document USING BTREE(id);");
		stmt.execute("CREATE UNIQUE INDEX word_id ON word USING BTREE(id);");
		// Unique on name: this statement fails if the word table already holds duplicate names.
		stmt.execute("CREATE UNIQUE INDEX word_name ON word USING BTREE(name);");
		stmt.execute("CREATE INDEX occ_word_id ON occurence USING BTREE(word_id);");
		stmt.execute("CREATE INDEX occ_doc_id ON occurence USING BTREE(doc_id);");

		//Cluster tables using the above indexes
		stmt.execute("CLUSTER doc_id ON document;");
		// CLUSTER rewrites each table in the order of the given index and holds an exclusive lock
		// while it does so; rows inserted later are not kept in that order.
		stmt.execute("CLUSTER word_name ON word;");
		stmt.execute("CLUSTER occ_doc_id ON occurence;");

		//Analyze tables
		stmt.execute("VACUUM ANALYZE;");

		con.close();

	}

}
