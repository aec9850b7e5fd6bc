/*
 * Supplies the Room open callbacks for two databases, chosen by kind: kind 0 serves the one
 * holding the transactions table and kind 1 serves the one holding profile_table. Each constructor
 * passes a hex identity hash, an int and a second hex string to the base class. createAllTables
 * creates the table and writes that same identity hash into room_master_table. onValidateSchema
 * builds the expected table from a column list and compares it with the table read from the live
 * connection. onOpen hands the connection to the concrete database, and onCreate runs shared
 * connection setup.
 */
package unnamed;

import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase_Impl;
import com.ellavio.admission.di.room.database.ProfileDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public final class RoomSchemaDelegate extends SchemaOpenDelegate {

    /**
     * Each callback switches on this. 0 selects the transactions branch, and every other value
     * falls to the profile branch. The constructors set only 0 or 1.
     */
    public final int kind;
    /**
     * The field is stored as the Room base type, and onOpen casts it back to the class that
     * matches kind. The two constructors keep kind and database paired, so a new constructor must
     * do the same.
     */
    public final androidx.room.RoomDatabase database;

    public RoomSchemaDelegate(ChuckerDatabase_Impl chuckerDatabase_Impl) {
        // The first string must equal the identity_hash written by the kind 0 branch of
        // createAllTables. Change both together.
        super("ac72c06b37efb89e6417a7707016d4f5", 10, "a70b1841a05694f746087779f5a5c887");
        this.kind = 0;
        this.database = chuckerDatabase_Impl;
    }

    public RoomSchemaDelegate(ProfileDatabase_Impl profileDatabase_Impl) {
        // The first string must equal the identity_hash written by the profile branch of
        // createAllTables.
        super("2e5d15a193562bd863d99d9269352d61", 7, "49824c49cac5907ea6fe91e558a20531");
        this.kind = 1;
        this.database = profileDatabase_Impl;
    }

    @Override
    public final void createAllTables(SqlStatementFactory statementFactory) {
        switch (this.kind) {
            case 0:
                // getClass only forces a NullPointerException on a null factory before any SQL
                // runs. The same call opens every branch below.
                statementFactory.getClass();
                // IF NOT EXISTS makes a repeat call harmless when the table is already present.
                // The columns, types and NOT NULL marks here must agree with the kind 0 list in
                // onValidateSchema.
                SqlExecutor.execute(statementFactory, "CREATE TABLE IF NOT EXISTS `transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `requestDate` INTEGER, `responseDate` INTEGER, `tookMs` INTEGER, `protocol` TEXT, `method` TEXT, `url` TEXT, `host` TEXT, `path` TEXT, `scheme` TEXT, `responseTlsVersion` TEXT, `responseCipherSuite` TEXT, `requestPayloadSize` INTEGER, `requestContentType` TEXT, `requestHeaders` TEXT, `requestHeadersSize` INTEGER, `requestBody` TEXT, `isRequestBodyEncoded` INTEGER NOT NULL, `responseCode` INTEGER, `responseMessage` TEXT, `error` TEXT, `responsePayloadSize` INTEGER, `responseContentType` TEXT, `responseHeaders` TEXT, `responseHeadersSize` INTEGER, `responseBody` TEXT, `isResponseBodyEncoded` INTEGER NOT NULL, `responseImageData` BLOB, `graphQlDetected` INTEGER NOT NULL, `graphQlOperationName` TEXT)");
                // room_master_table stores the schema identity hash alongside the app's own table.
                SqlExecutor.execute(statementFactory, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE overwrites the row with id 42, so running this again still
                // leaves one row, holding the current hash.
                SqlExecutor.execute(statementFactory, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ac72c06b37efb89e6417a7707016d4f5')");
                break;
            default:
                statementFactory.getClass();
                // Every column of profile_table is NOT NULL. Any column change here needs the
                // matching change in the profile branch of onValidateSchema.
                SqlExecutor.execute(statementFactory, "CREATE TABLE IF NOT EXISTS `profile_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL COLLATE NOCASE, `rcxWebShopId` TEXT NOT NULL, `rcxWebServiceUrl` TEXT NOT NULL, `rcxWebServicePassword` TEXT NOT NULL, `rcxWebServiceVersion` TEXT NOT NULL, `rcxPublicKey` TEXT NOT NULL, `rcxUserId` TEXT NOT NULL, `rcxUserName` TEXT NOT NULL, `rcxDisplayName` TEXT NOT NULL, `rcxPassword` TEXT NOT NULL, `rcxReaderId` TEXT NOT NULL, `rcxReaderName` TEXT NOT NULL, `rcxReaderShortName` TEXT NOT NULL, `rcxUniqueKey` TEXT NOT NULL, `envisoEnvironmentId` INTEGER NOT NULL, `envisoToken` TEXT NOT NULL, `envisoRefreshToken` TEXT NOT NULL, `envisoApiKey` TEXT NOT NULL, `envisoTenantKey` TEXT NOT NULL, `envisoTenantId` TEXT NOT NULL, `envisoTenantName` TEXT NOT NULL, `envisoEmailId` TEXT NOT NULL, `envisoZoneId` TEXT NOT NULL, `envisoReaderId` TEXT NOT NULL, `envisoReaderName` TEXT NOT NULL, `isRcxConfigured` INTEGER NOT NULL, `isEnvisoConfigured` INTEGER NOT NULL, `isEnvisoExpired` INTEGER NOT NULL)");
                SqlExecutor.execute(statementFactory, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Same hash as the first argument of the profile constructor.
                SqlExecutor.execute(statementFactory, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e5d15a193562bd863d99d9269352d61')");
                break;
        }
    }

    @Override
    public final void dropAllTables(SqlStatementFactory statementFactory) {
        switch (this.kind) {
            case 0:
                statementFactory.getClass();
                // Only the app table is dropped. room_master_table stays, and the next
                // createAllTables rewrites its row.
                SqlExecutor.execute(statementFactory, "DROP TABLE IF EXISTS `transactions`");
                break;
            default:
                statementFactory.getClass();
                // As with kind 0, only the app table is dropped and room_master_table is left in
                // place.
                SqlExecutor.execute(statementFactory, "DROP TABLE IF EXISTS `profile_table`");
                break;
        }
    }

    @Override
    public final void onPreMigrate(SqlStatementFactory statementFactory) {
        // Neither branch does more than the null check.
        switch (this.kind) {
            case 0:
                statementFactory.getClass();
                return;
            default:
                statementFactory.getClass();
                return;
        }
    }

    @Override
    public final void onOpen(SqlStatementFactory statementFactory) {
        switch (this.kind) {
            case 0:
                statementFactory.getClass();
                ((ChuckerDatabase_Impl) this.database).i(statementFactory);
                break;
            default:
                statementFactory.getClass();
                ((ProfileDatabase_Impl) this.database).i(statementFactory);
                break;
        }
    }

    @Override
    public final void onPostMigrate(SqlStatementFactory statementFactory) {
        // Neither branch does more than the null check.
        switch (this.kind) {
            case 0:
                statementFactory.getClass();
                return;
            default:
                statementFactory.getClass();
                return;
        }
    }

    @Override
    public final void onCreate(SqlStatementFactory statementFactory) {
        switch (this.kind) {
            case 0:
                statementFactory.getClass();
                // Both kinds run the same connection setup on creation.
                ConnectionSetup.apply(statementFactory);
                return;
            default:
                statementFactory.getClass();
                ConnectionSetup.apply(statementFactory);
                return;
        }
    }

    @Override
    public final SchemaCheckResult onValidateSchema(SqlStatementFactory statementFactory) {
        switch (this.kind) {
            case 0:
                statementFactory.getClass();
                // A LinkedHashMap keeps the columns in declaration order, so the Expected text in
                // a failure message lists them as in the CREATE statement.
                Map map = new LinkedHashMap();
                // For each TableColumn, the third argument is true exactly for the columns
                // declared NOT NULL in createAllTables, and the fourth is 1 only for the primary
                // key id. The last two are null and 1 for every column.
                map.put("id", new TableColumn("id", "INTEGER", true, 1, null, 1));
                map.put("requestDate", new TableColumn("requestDate", "INTEGER", false, 0, null, 1));
                map.put("responseDate", new TableColumn("responseDate", "INTEGER", false, 0, null, 1));
                map.put("tookMs", new TableColumn("tookMs", "INTEGER", false, 0, null, 1));
                map.put("protocol", new TableColumn("protocol", "TEXT", false, 0, null, 1));
                map.put("method", new TableColumn("method", "TEXT", false, 0, null, 1));
                map.put("url", new TableColumn("url", "TEXT", false, 0, null, 1));
                map.put("host", new TableColumn("host", "TEXT", false, 0, null, 1));
                map.put("path", new TableColumn("path", "TEXT", false, 0, null, 1));
                map.put("scheme", new TableColumn("scheme", "TEXT", false, 0, null, 1));
                map.put("responseTlsVersion", new TableColumn("responseTlsVersion", "TEXT", false, 0, null, 1));
                map.put("responseCipherSuite", new TableColumn("responseCipherSuite", "TEXT", false, 0, null, 1));
                map.put("requestPayloadSize", new TableColumn("requestPayloadSize", "INTEGER", false, 0, null, 1));
                map.put("requestContentType", new TableColumn("requestContentType", "TEXT", false, 0, null, 1));
                map.put("requestHeaders", new TableColumn("requestHeaders", "TEXT", false, 0, null, 1));
                map.put("requestHeadersSize", new TableColumn("requestHeadersSize", "INTEGER", false, 0, null, 1));
                map.put("requestBody", new TableColumn("requestBody", "TEXT", false, 0, null, 1));
                // isRequestBodyEncoded, isResponseBodyEncoded and graphQlDetected are the only NOT
                // NULL columns apart from id, which is why they alone carry true.
                map.put("isRequestBodyEncoded", new TableColumn("isRequestBodyEncoded", "INTEGER", true, 0, null, 1));
                map.put("responseCode", new TableColumn("responseCode", "INTEGER", false, 0, null, 1));
                map.put("responseMessage", new TableColumn("responseMessage", "TEXT", false, 0, null, 1));
                map.put("error", new TableColumn("error", "TEXT", false, 0, null, 1));
                map.put("responsePayloadSize", new TableColumn("responsePayloadSize", "INTEGER", false, 0, null, 1));
                map.put("responseContentType", new TableColumn("responseContentType", "TEXT", false, 0, null, 1));
                map.put("responseHeaders", new TableColumn("responseHeaders", "TEXT", false, 0, null, 1));
                map.put("responseHeadersSize", new TableColumn("responseHeadersSize", "INTEGER", false, 0, null, 1));
                map.put("responseBody", new TableColumn("responseBody", "TEXT", false, 0, null, 1));
                map.put("isResponseBodyEncoded", new TableColumn("isResponseBodyEncoded", "INTEGER", true, 0, null, 1));
                map.put("responseImageData", new TableColumn("responseImageData", "BLOB", false, 0, null, 1));
                map.put("graphQlDetected", new TableColumn("graphQlDetected", "INTEGER", true, 0, null, 1));
                map.put("graphQlOperationName", new TableColumn("graphQlOperationName", "TEXT", false, 0, null, 1));
                // Both extra sets stay empty in the expected schema for this table. Anything added
                // to the table's definition in these collections must also be added here.
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                LinkedHashSet linkedHashSet2 = new LinkedHashSet();
                TableSchema expected = new TableSchema("transactions", map, linkedHashSet, linkedHashSet2);
                // Reads the live table with the same name from the open connection so the two can
                // be compared with equals.
                TableSchema found = SchemaReader.readTable(statementFactory, "transactions");
                if (!expected.equals(found)) {
                    // The message carries both schemas, so a mismatch after a migration shows
                    // exactly which columns differ. The entity class name appears only as text.
                    return new SchemaCheckResult(false, "transactions(com.chuckerteam.chucker.internal.data.entity.HttpTransaction).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                // A passing check carries a null message.
                return new SchemaCheckResult(true, null);
            default:
                statementFactory.getClass();
                Map map2 = new LinkedHashMap();
                // _id is the only primary key column, with 1 as its fourth argument. Every column
                // here is NOT NULL, so every third argument is true.
                map2.put("_id", new TableColumn("_id", "INTEGER", true, 1, null, 1));
                // The NOCASE collation in the CREATE statement has no counterpart among these
                // arguments.
                map2.put("name", new TableColumn("name", "TEXT", true, 0, null, 1));
                map2.put("rcxWebShopId", new TableColumn("rcxWebShopId", "TEXT", true, 0, null, 1));
                map2.put("rcxWebServiceUrl", new TableColumn("rcxWebServiceUrl", "TEXT", true, 0, null, 1));
                map2.put("rcxWebServicePassword", new TableColumn("rcxWebServicePassword", "TEXT", true, 0, null, 1));
                map2.put("rcxWebServiceVersion", new TableColumn("rcxWebServiceVersion", "TEXT", true, 0, null, 1));
                map2.put("rcxPublicKey", new TableColumn("rcxPublicKey", "TEXT", true, 0, null, 1));
                map2.put("rcxUserId", new TableColumn("rcxUserId", "TEXT", true, 0, null, 1));
                map2.put("rcxUserName", new TableColumn("rcxUserName", "TEXT", true, 0, null, 1));
                map2.put("rcxDisplayName", new TableColumn("rcxDisplayName", "TEXT", true, 0, null, 1));
                map2.put("rcxPassword", new TableColumn("rcxPassword", "TEXT", true, 0, null, 1));
                map2.put("rcxReaderId", new TableColumn("rcxReaderId", "TEXT", true, 0, null, 1));
                map2.put("rcxReaderName", new TableColumn("rcxReaderName", "TEXT", true, 0, null, 1));
                map2.put("rcxReaderShortName", new TableColumn("rcxReaderShortName", "TEXT", true, 0, null, 1));
                map2.put("rcxUniqueKey", new TableColumn("rcxUniqueKey", "TEXT", true, 0, null, 1));
                // envisoEnvironmentId and the three flag columns at the end are the only INTEGER
                // columns besides _id, and all others are TEXT.
                map2.put("envisoEnvironmentId", new TableColumn("envisoEnvironmentId", "INTEGER", true, 0, null, 1));
                map2.put("envisoToken", new TableColumn("envisoToken", "TEXT", true, 0, null, 1));
                map2.put("envisoRefreshToken", new TableColumn("envisoRefreshToken", "TEXT", true, 0, null, 1));
                map2.put("envisoApiKey", new TableColumn("envisoApiKey", "TEXT", true, 0, null, 1));
                map2.put("envisoTenantKey", new TableColumn("envisoTenantKey", "TEXT", true, 0, null, 1));
                map2.put("envisoTenantId", new TableColumn("envisoTenantId", "TEXT", true, 0, null, 1));
                map2.put("envisoTenantName", new TableColumn("envisoTenantName", "TEXT", true, 0, null, 1));
                map2.put("envisoEmailId", new TableColumn("envisoEmailId", "TEXT", true, 0, null, 1));
                map2.put("envisoZoneId", new TableColumn("envisoZoneId", "TEXT", true, 0, null, 1));
                map2.put("envisoReaderId", new TableColumn("envisoReaderId", "TEXT", true, 0, null, 1));
                map2.put("envisoReaderName", new TableColumn("envisoReaderName", "TEXT", true, 0, null, 1));
                map2.put("isRcxConfigured", new TableColumn("isRcxConfigured", "INTEGER", true, 0, null, 1));
                map2.put("isEnvisoConfigured", new TableColumn("isEnvisoConfigured", "INTEGER", true, 0, null, 1));
                map2.put("isEnvisoExpired", new TableColumn("isEnvisoExpired", "INTEGER", true, 0, null, 1));
                LinkedHashSet linkedHashSet3 = new LinkedHashSet();
                LinkedHashSet linkedHashSet4 = new LinkedHashSet();
                // Both sets stay empty, as for the transactions table.
                TableSchema expectedProfile = new TableSchema("profile_table", map2, linkedHashSet3, linkedHashSet4);
                // The live table is read under the same name used in the CREATE and DROP
                // statements.
                TableSchema foundProfile = SchemaReader.readTable(statementFactory, "profile_table");
                if (!expectedProfile.equals(foundProfile)) {
                    // As in the kind 0 branch, both schemas go into the message so the differing
                    // columns can be compared.
                    return new SchemaCheckResult(false, "profile_table(com.ellavio.admission.di.room.entity.ProfileEntity).\n Expected:\n" + expectedProfile + "\n Found:\n" + foundProfile);
                }
                return new SchemaCheckResult(true, null);
        }
    }
}
