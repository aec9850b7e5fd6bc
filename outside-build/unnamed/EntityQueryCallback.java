/*
 * Runs one of several single-statement database operations against the DatabaseConnection passed
 * to invoke, chosen by kind and parameterised by id. Kind 0 loads one transactions row into an
 * HttpTransaction. Kind 1 deletes transactions whose requestDate is at most id and returns the
 * changed-row count. Every other kind loads one profile_table row into a ProfileEntity. Each
 * branch prepares a statement, binds id, resolves column positions by name, steps once, maps the
 * row and closes the statement in a finally block, and any throwable leaves invoke unwrapped
 * through rethrow.
 */
package unnamed;

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction;
import com.ellavio.admission.di.room.entity.ProfileEntity;

/**
 * Holds no state beyond its two final fields, and each call prepares and closes its own statement,
 * so one instance can be invoked more than once.
 */
public final class EntityQueryCallback implements Callback {
    /**
     * Selects the operation in invoke: 0 for the transaction lookup, 1 for the transaction delete,
     * and 2 or any other value for the profile lookup.
     */
    public final int kind;
    /**
     * Bound as the only SQL parameter: a row key for the two lookups, but a requestDate cutoff for
     * the delete.
     */
    public final long id;

    /**
     * Stores both values as given with no range check, so an unknown kind silently selects the
     * profile lookup.
     */
    public EntityQueryCallback(int i, long j) {
        this.kind = i;
        this.id = j;
    }

    /**
     * obj must be a DatabaseConnection, or the cast in the chosen branch throws
     * ClassCastException, which is caught and rethrown like any other failure. The result is an
     * HttpTransaction, a boxed Integer or a ProfileEntity, or null when a lookup finds no row.
     */
    @Override
    public final Object invoke(Object obj) {
        // The single try covers every branch, so failures from prepare, binding, column lookup or
        // stepping all reach the catch below.
        try {
            switch (this.kind) {
                case 0: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    // prepare sits outside the inner try, so if it fails there is no statement to
                    // close.
                    DatabaseStatement statement = connection.prepare("SELECT * FROM transactions WHERE id = ?");
                    // Stays null unless step finds a row, which is how a missing id turns into a
                    // null result.
                    HttpTransaction httpTransaction = null;
                    try {
                        // Parameter positions start at 1, matching the single placeholder in the
                        // query; binding must come before step, which runs the query with whatever
                        // is bound at that moment.
                        statement.bindLong(1, this.id);
                        // All 30 column positions are resolved by name once, before stepping, so
                        // the mapping below does not depend on the column order that SELECT *
                        // produces.
                        int idIndex = StatementUtils.getColumnIndexOrThrow(statement, "id");
                        int requestDateIndex = StatementUtils.getColumnIndexOrThrow(statement, "requestDate");
                        int responseDateIndex = StatementUtils.getColumnIndexOrThrow(statement, "responseDate");
                        int tookMsIndex = StatementUtils.getColumnIndexOrThrow(statement, "tookMs");
                        int protocolIndex = StatementUtils.getColumnIndexOrThrow(statement, "protocol");
                        int methodIndex = StatementUtils.getColumnIndexOrThrow(statement, "method");
                        int urlIndex = StatementUtils.getColumnIndexOrThrow(statement, "url");
                        int hostIndex = StatementUtils.getColumnIndexOrThrow(statement, "host");
                        int pathIndex = StatementUtils.getColumnIndexOrThrow(statement, "path");
                        int schemeIndex = StatementUtils.getColumnIndexOrThrow(statement, "scheme");
                        int responseTlsVersionIndex = StatementUtils.getColumnIndexOrThrow(statement, "responseTlsVersion");
                        int responseCipherSuiteIndex = StatementUtils.getColumnIndexOrThrow(statement, "responseCipherSuite");
                        int requestPayloadSizeIndex = StatementUtils.getColumnIndexOrThrow(statement, "requestPayloadSize");
                        int requestContentTypeIndex = StatementUtils.getColumnIndexOrThrow(statement, "requestContentType");
                        int requestHeadersIndex = StatementUtils.getColumnIndexOrThrow(statement, "requestHeaders");
                        int requestHeadersSizeIndex = StatementUtils.getColumnIndexOrThrow(statement, "requestHeadersSize");
                        int requestBodyIndex = StatementUtils.getColumnIndexOrThrow(statement, "requestBody");
                        int isRequestBodyEncodedIndex = StatementUtils.getColumnIndexOrThrow(statement, "isRequestBodyEncoded");
                        int responseCodeIndex = StatementUtils.getColumnIndexOrThrow(statement, "responseCode");
                        int responseMessageIndex = StatementUtils.getColumnIndexOrThrow(statement, "responseMessage");
                        int errorIndex = StatementUtils.getColumnIndexOrThrow(statement, "error");
                        int responsePayloadSizeIndex = StatementUtils.getColumnIndexOrThrow(statement, "responsePayloadSize");
                        int responseContentTypeIndex = StatementUtils.getColumnIndexOrThrow(statement, "responseContentType");
                        int responseHeadersIndex = StatementUtils.getColumnIndexOrThrow(statement, "responseHeaders");
                        int responseHeadersSizeIndex = StatementUtils.getColumnIndexOrThrow(statement, "responseHeadersSize");
                        int responseBodyIndex = StatementUtils.getColumnIndexOrThrow(statement, "responseBody");
                        int isResponseBodyEncodedIndex = StatementUtils.getColumnIndexOrThrow(statement, "isResponseBodyEncoded");
                        int responseImageDataIndex = StatementUtils.getColumnIndexOrThrow(statement, "responseImageData");
                        int graphQlDetectedIndex = StatementUtils.getColumnIndexOrThrow(statement, "graphQlDetected");
                        int graphQlOperationNameIndex = StatementUtils.getColumnIndexOrThrow(statement, "graphQlOperationName");
                        // Only the first row is read; if step returns false the result stays null,
                        // and any further matching row would be ignored.
                        if (statement.step()) {
                            // The key column is read as a primitive long with no isNull test.
                            long transactionId = statement.getLong(idIndex);
                            // Each nullable column is tested with isNull before reading, so a SQL
                            // NULL becomes a Java null instead of a zero or empty value; a NULL
                            // tookMs, for example, gives null rather than 0L.
                            Long requestDate = statement.isNull(requestDateIndex) ? null : Long.valueOf(statement.getLong(requestDateIndex));
                            Long responseDate = statement.isNull(responseDateIndex) ? null : Long.valueOf(statement.getLong(responseDateIndex));
                            Long tookMs = statement.isNull(tookMsIndex) ? null : Long.valueOf(statement.getLong(tookMsIndex));
                            String protocol = statement.isNull(protocolIndex) ? null : statement.getText(protocolIndex);
                            String method = statement.isNull(methodIndex) ? null : statement.getText(methodIndex);
                            String url = statement.isNull(urlIndex) ? null : statement.getText(urlIndex);
                            String host = statement.isNull(hostIndex) ? null : statement.getText(hostIndex);
                            String path = statement.isNull(pathIndex) ? null : statement.getText(pathIndex);
                            String scheme = statement.isNull(schemeIndex) ? null : statement.getText(schemeIndex);
                            String responseTlsVersion = statement.isNull(responseTlsVersionIndex) ? null : statement.getText(responseTlsVersionIndex);
                            String responseCipherSuite = statement.isNull(responseCipherSuiteIndex) ? null : statement.getText(responseCipherSuiteIndex);
                            Long requestPayloadSize = statement.isNull(requestPayloadSizeIndex) ? null : Long.valueOf(statement.getLong(requestPayloadSizeIndex));
                            String requestContentType = statement.isNull(requestContentTypeIndex) ? null : statement.getText(requestContentTypeIndex);
                            String requestHeaders = statement.isNull(requestHeadersIndex) ? null : statement.getText(requestHeadersIndex);
                            Long requestHeadersSize = statement.isNull(requestHeadersSizeIndex) ? null : Long.valueOf(statement.getLong(requestHeadersSizeIndex));
                            String requestBody = statement.isNull(requestBodyIndex) ? null : statement.getText(requestBodyIndex);
                            // Flag columns skip the isNull test and are read as numbers, so 1
                            // gives true and 0 gives false. The long is narrowed to int first, so
                            // only its low 32 bits decide: 4294967296 narrows to 0 and reads as
                            // false.
                            boolean isRequestBodyEncoded = (int) statement.getLong(isRequestBodyEncodedIndex) != 0;
                            // The status is narrowed to int only after the null test, so a stored
                            // 404 becomes Integer 404 and a NULL stays null.
                            Integer responseCode = statement.isNull(responseCodeIndex) ? null : Integer.valueOf((int) statement.getLong(responseCodeIndex));
                            String responseMessage = statement.isNull(responseMessageIndex) ? null : statement.getText(responseMessageIndex);
                            String error = statement.isNull(errorIndex) ? null : statement.getText(errorIndex);
                            Long responsePayloadSize = statement.isNull(responsePayloadSizeIndex) ? null : Long.valueOf(statement.getLong(responsePayloadSizeIndex));
                            String responseContentType = statement.isNull(responseContentTypeIndex) ? null : statement.getText(responseContentTypeIndex);
                            String responseHeaders = statement.isNull(responseHeadersIndex) ? null : statement.getText(responseHeadersIndex);
                            Long responseHeadersSize = statement.isNull(responseHeadersSizeIndex) ? null : Long.valueOf(statement.getLong(responseHeadersSizeIndex));
                            String responseBody = statement.isNull(responseBodyIndex) ? null : statement.getText(responseBodyIndex);
                            boolean isResponseBodyEncoded = (int) statement.getLong(isResponseBodyEncodedIndex) != 0;
                            // The image column is read as raw bytes with getBlob, and it is null
                            // when the column is NULL.
                            byte[] responseImageData = statement.isNull(responseImageDataIndex) ? null : statement.getBlob(responseImageDataIndex);
                            boolean graphQlDetected = (int) statement.getLong(graphQlDetectedIndex) != 0;
                            String graphQlOperationName = statement.isNull(graphQlOperationNameIndex) ? null : statement.getText(graphQlOperationNameIndex);
                            // The 30 arguments are positional and many share the type String or
                            // Long, so their order must follow the HttpTransaction constructor
                            // exactly; a swapped pair still compiles and silently misplaces
                            // values.
                            httpTransaction = new HttpTransaction(transactionId, requestDate, responseDate, tookMs, protocol, method, url, host, path, scheme, responseTlsVersion, responseCipherSuite, requestPayloadSize, requestContentType, requestHeaders, requestHeadersSize,
                                    requestBody, isRequestBodyEncoded, responseCode, responseMessage, error, responsePayloadSize, responseContentType, responseHeaders, responseHeadersSize, responseBody, isResponseBodyEncoded, responseImageData, graphQlDetected, graphQlOperationName);
                        }
                    } finally {
                        // Runs on success and on every exception after prepare, so the statement
                        // is released before the result is returned or the error propagates.
                        statement.close();
                    }
                    // Returned outside the try, after the statement is already closed.
                    return httpTransaction;
                }
                // Here id is a timestamp cutoff, not a key.
                case 1: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    // The comparison is inclusive: with id 1000, rows with requestDate 999 or 1000
                    // are removed and 1001 is kept. Rows whose requestDate is NULL never satisfy
                    // <= and are kept too.
                    DatabaseStatement statement = connection.prepare("DELETE FROM transactions WHERE requestDate <= ?");
                    int changedRows;
                    try {
                        // The cutoff must be bound before step, since step executes the delete
                        // with the current binding.
                        statement.bindLong(1, this.id);
                        // A single step executes the delete; its boolean result is not used
                        // because a DELETE yields no rows.
                        statement.step();
                        // Read after step and before close, from the connection that ran the
                        // delete rather than from the statement; three matching rows would give 3.
                        changedRows = ConnectionUtils.getTotalChangedRows(connection);
                    } finally {
                        statement.close();
                    }
                    // Autoboxed to Integer because invoke returns Object.
                    return changedRows;
                }
                // Profile lookup by _id; the default branch below repeats this branch line for
                // line.
                case 2: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    // The key column is _id, unlike the id column of transactions.
                    DatabaseStatement statement = connection.prepare("SELECT * FROM profile_table WHERE _id = ?");
                    ProfileEntity profileEntity = null;
                    try {
                        // The id is bound here as a profile key at placeholder position 1.
                        statement.bindLong(1, this.id);
                        // Like the transaction columns, all 29 profile columns are resolved before
                        // step, even though at most one row is read.
                        int idIndex = StatementUtils.getColumnIndexOrThrow(statement, "_id");
                        int nameIndex = StatementUtils.getColumnIndexOrThrow(statement, "name");
                        int rcxWebShopIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "rcxWebShopId");
                        int rcxWebServiceUrlIndex = StatementUtils.getColumnIndexOrThrow(statement, "rcxWebServiceUrl");
                        int rcxWebServicePasswordIndex = StatementUtils.getColumnIndexOrThrow(statement, "rcxWebServicePassword");
                        int rcxWebServiceVersionIndex = StatementUtils.getColumnIndexOrThrow(statement, "rcxWebServiceVersion");
                        int rcxPublicKeyIndex = StatementUtils.getColumnIndexOrThrow(statement, "rcxPublicKey");
                        int rcxUserIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "rcxUserId");
                        int rcxUserNameIndex = StatementUtils.getColumnIndexOrThrow(statement, "rcxUserName");
                        int rcxDisplayNameIndex = StatementUtils.getColumnIndexOrThrow(statement, "rcxDisplayName");
                        int rcxPasswordIndex = StatementUtils.getColumnIndexOrThrow(statement, "rcxPassword");
                        int rcxReaderIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "rcxReaderId");
                        int rcxReaderNameIndex = StatementUtils.getColumnIndexOrThrow(statement, "rcxReaderName");
                        int rcxReaderShortNameIndex = StatementUtils.getColumnIndexOrThrow(statement, "rcxReaderShortName");
                        int rcxUniqueKeyIndex = StatementUtils.getColumnIndexOrThrow(statement, "rcxUniqueKey");
                        int envisoEnvironmentIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "envisoEnvironmentId");
                        int envisoTokenIndex = StatementUtils.getColumnIndexOrThrow(statement, "envisoToken");
                        int envisoRefreshTokenIndex = StatementUtils.getColumnIndexOrThrow(statement, "envisoRefreshToken");
                        int envisoApiKeyIndex = StatementUtils.getColumnIndexOrThrow(statement, "envisoApiKey");
                        int envisoTenantKeyIndex = StatementUtils.getColumnIndexOrThrow(statement, "envisoTenantKey");
                        int envisoTenantIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "envisoTenantId");
                        int envisoTenantNameIndex = StatementUtils.getColumnIndexOrThrow(statement, "envisoTenantName");
                        int envisoEmailIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "envisoEmailId");
                        int envisoZoneIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "envisoZoneId");
                        int envisoReaderIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "envisoReaderId");
                        int envisoReaderNameIndex = StatementUtils.getColumnIndexOrThrow(statement, "envisoReaderName");
                        int isRcxConfiguredIndex = StatementUtils.getColumnIndexOrThrow(statement, "isRcxConfigured");
                        int isEnvisoConfiguredIndex = StatementUtils.getColumnIndexOrThrow(statement, "isEnvisoConfigured");
                        int isEnvisoExpiredIndex = StatementUtils.getColumnIndexOrThrow(statement, "isEnvisoExpired");
                        // As with transactions, only the first row is used, and no match leaves
                        // profileEntity null.
                        if (statement.step()) {
                            long profileId = statement.getLong(idIndex);
                            // Unlike the transaction mapping, text columns here are read without
                            // an isNull test, so whatever getText returns for a NULL is passed
                            // straight to ProfileEntity.
                            String name = statement.getText(nameIndex);
                            String rcxWebShopId = statement.getText(rcxWebShopIdIndex);
                            String rcxWebServiceUrl = statement.getText(rcxWebServiceUrlIndex);
                            String rcxWebServicePassword = statement.getText(rcxWebServicePasswordIndex);
                            String rcxWebServiceVersion = statement.getText(rcxWebServiceVersionIndex);
                            String rcxPublicKey = statement.getText(rcxPublicKeyIndex);
                            String rcxUserId = statement.getText(rcxUserIdIndex);
                            String rcxUserName = statement.getText(rcxUserNameIndex);
                            String rcxDisplayName = statement.getText(rcxDisplayNameIndex);
                            String rcxPassword = statement.getText(rcxPasswordIndex);
                            String rcxReaderId = statement.getText(rcxReaderIdIndex);
                            String rcxReaderName = statement.getText(rcxReaderNameIndex);
                            String rcxReaderShortName = statement.getText(rcxReaderShortNameIndex);
                            String rcxUniqueKey = statement.getText(rcxUniqueKeyIndex);
                            // Stored as an integer and narrowed from long to int, so a value above
                            // Integer.MAX_VALUE would wrap.
                            int envisoEnvironmentId = (int) statement.getLong(envisoEnvironmentIdIndex);
                            String envisoToken = statement.getText(envisoTokenIndex);
                            String envisoRefreshToken = statement.getText(envisoRefreshTokenIndex);
                            String envisoApiKey = statement.getText(envisoApiKeyIndex);
                            String envisoTenantKey = statement.getText(envisoTenantKeyIndex);
                            String envisoTenantId = statement.getText(envisoTenantIdIndex);
                            String envisoTenantName = statement.getText(envisoTenantNameIndex);
                            String envisoEmailId = statement.getText(envisoEmailIdIndex);
                            String envisoZoneId = statement.getText(envisoZoneIdIndex);
                            String envisoReaderId = statement.getText(envisoReaderIdIndex);
                            String envisoReaderName = statement.getText(envisoReaderNameIndex);
                            // The three flags are read as numbers, narrowed to int and compared
                            // with 0, with no isNull test.
                            boolean isRcxConfigured = (int) statement.getLong(isRcxConfiguredIndex) != 0;
                            boolean isEnvisoConfigured = (int) statement.getLong(isEnvisoConfiguredIndex) != 0;
                            boolean isEnvisoExpired = (int) statement.getLong(isEnvisoExpiredIndex) != 0;
                            // The 29 arguments are positional like the HttpTransaction call, and
                            // most are String, so their order must track the ProfileEntity
                            // constructor.
                            profileEntity = new ProfileEntity(profileId, name, rcxWebShopId, rcxWebServiceUrl, rcxWebServicePassword, rcxWebServiceVersion, rcxPublicKey, rcxUserId, rcxUserName, rcxDisplayName, rcxPassword, rcxReaderId, rcxReaderName, rcxReaderShortName, rcxUniqueKey,
                                    envisoEnvironmentId, envisoToken, envisoRefreshToken, envisoApiKey, envisoTenantKey, envisoTenantId, envisoTenantName, envisoEmailId, envisoZoneId, envisoReaderId, envisoReaderName, isRcxConfigured, isEnvisoConfigured, isEnvisoExpired);
                        }
                    } finally {
                        // Closed even if column lookup or mapping throws.
                        statement.close();
                    }
                    // Null when no profile has this _id.
                    return profileEntity;
                }
                // Reached for any kind other than 0, 1 and 2, such as 3 or -1, and runs the same
                // profile query as case 2, so any change to the profile mapping has to be made in
                // both branches.
                default: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    DatabaseStatement statement = connection.prepare("SELECT * FROM profile_table WHERE _id = ?");
                    ProfileEntity profileEntity = null;
                    try {
                        statement.bindLong(1, this.id);
                        int idIndex = StatementUtils.getColumnIndexOrThrow(statement, "_id");
                        int nameIndex = StatementUtils.getColumnIndexOrThrow(statement, "name");
                        int rcxWebShopIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "rcxWebShopId");
                        int rcxWebServiceUrlIndex = StatementUtils.getColumnIndexOrThrow(statement, "rcxWebServiceUrl");
                        int rcxWebServicePasswordIndex = StatementUtils.getColumnIndexOrThrow(statement, "rcxWebServicePassword");
                        int rcxWebServiceVersionIndex = StatementUtils.getColumnIndexOrThrow(statement, "rcxWebServiceVersion");
                        int rcxPublicKeyIndex = StatementUtils.getColumnIndexOrThrow(statement, "rcxPublicKey");
                        int rcxUserIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "rcxUserId");
                        int rcxUserNameIndex = StatementUtils.getColumnIndexOrThrow(statement, "rcxUserName");
                        int rcxDisplayNameIndex = StatementUtils.getColumnIndexOrThrow(statement, "rcxDisplayName");
                        int rcxPasswordIndex = StatementUtils.getColumnIndexOrThrow(statement, "rcxPassword");
                        int rcxReaderIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "rcxReaderId");
                        int rcxReaderNameIndex = StatementUtils.getColumnIndexOrThrow(statement, "rcxReaderName");
                        int rcxReaderShortNameIndex = StatementUtils.getColumnIndexOrThrow(statement, "rcxReaderShortName");
                        int rcxUniqueKeyIndex = StatementUtils.getColumnIndexOrThrow(statement, "rcxUniqueKey");
                        int envisoEnvironmentIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "envisoEnvironmentId");
                        int envisoTokenIndex = StatementUtils.getColumnIndexOrThrow(statement, "envisoToken");
                        int envisoRefreshTokenIndex = StatementUtils.getColumnIndexOrThrow(statement, "envisoRefreshToken");
                        int envisoApiKeyIndex = StatementUtils.getColumnIndexOrThrow(statement, "envisoApiKey");
                        int envisoTenantKeyIndex = StatementUtils.getColumnIndexOrThrow(statement, "envisoTenantKey");
                        int envisoTenantIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "envisoTenantId");
                        int envisoTenantNameIndex = StatementUtils.getColumnIndexOrThrow(statement, "envisoTenantName");
                        int envisoEmailIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "envisoEmailId");
                        int envisoZoneIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "envisoZoneId");
                        int envisoReaderIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "envisoReaderId");
                        int envisoReaderNameIndex = StatementUtils.getColumnIndexOrThrow(statement, "envisoReaderName");
                        int isRcxConfiguredIndex = StatementUtils.getColumnIndexOrThrow(statement, "isRcxConfigured");
                        int isEnvisoConfiguredIndex = StatementUtils.getColumnIndexOrThrow(statement, "isEnvisoConfigured");
                        int isEnvisoExpiredIndex = StatementUtils.getColumnIndexOrThrow(statement, "isEnvisoExpired");
                        // The same single-row rule applies: null when nothing matches.
                        if (statement.step()) {
                            long profileId = statement.getLong(idIndex);
                            String name = statement.getText(nameIndex);
                            String rcxWebShopId = statement.getText(rcxWebShopIdIndex);
                            String rcxWebServiceUrl = statement.getText(rcxWebServiceUrlIndex);
                            String rcxWebServicePassword = statement.getText(rcxWebServicePasswordIndex);
                            String rcxWebServiceVersion = statement.getText(rcxWebServiceVersionIndex);
                            String rcxPublicKey = statement.getText(rcxPublicKeyIndex);
                            String rcxUserId = statement.getText(rcxUserIdIndex);
                            String rcxUserName = statement.getText(rcxUserNameIndex);
                            String rcxDisplayName = statement.getText(rcxDisplayNameIndex);
                            String rcxPassword = statement.getText(rcxPasswordIndex);
                            String rcxReaderId = statement.getText(rcxReaderIdIndex);
                            String rcxReaderName = statement.getText(rcxReaderNameIndex);
                            String rcxReaderShortName = statement.getText(rcxReaderShortNameIndex);
                            String rcxUniqueKey = statement.getText(rcxUniqueKeyIndex);
                            int envisoEnvironmentId = (int) statement.getLong(envisoEnvironmentIdIndex);
                            String envisoToken = statement.getText(envisoTokenIndex);
                            String envisoRefreshToken = statement.getText(envisoRefreshTokenIndex);
                            String envisoApiKey = statement.getText(envisoApiKeyIndex);
                            String envisoTenantKey = statement.getText(envisoTenantKeyIndex);
                            String envisoTenantId = statement.getText(envisoTenantIdIndex);
                            String envisoTenantName = statement.getText(envisoTenantNameIndex);
                            String envisoEmailId = statement.getText(envisoEmailIdIndex);
                            String envisoZoneId = statement.getText(envisoZoneIdIndex);
                            String envisoReaderId = statement.getText(envisoReaderIdIndex);
                            String envisoReaderName = statement.getText(envisoReaderNameIndex);
                            boolean isRcxConfigured = (int) statement.getLong(isRcxConfiguredIndex) != 0;
                            boolean isEnvisoConfigured = (int) statement.getLong(isEnvisoConfiguredIndex) != 0;
                            boolean isEnvisoExpired = (int) statement.getLong(isEnvisoExpiredIndex) != 0;
                            // Must stay in step with the case 2 constructor call, because the two
                            // branches share no code.
                            profileEntity = new ProfileEntity(profileId, name, rcxWebShopId, rcxWebServiceUrl, rcxWebServicePassword, rcxWebServiceVersion, rcxPublicKey, rcxUserId, rcxUserName, rcxDisplayName, rcxPassword, rcxReaderId, rcxReaderName, rcxReaderShortName, rcxUniqueKey,
                                    envisoEnvironmentId, envisoToken, envisoRefreshToken, envisoApiKey, envisoTenantKey, envisoTenantId, envisoTenantName, envisoEmailId, envisoZoneId, envisoReaderId, envisoReaderName, isRcxConfigured, isEnvisoConfigured, isEnvisoExpired);
                        }
                    } finally {
                        // Closed in finally, as in every other branch.
                        statement.close();
                    }
                    return profileEntity;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw only tells the compiler that this path ends, so no
            // return is needed after the switch.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast checks nothing and the original throwable, checked
        // or not, propagates unchanged and unwrapped.
        throw (T) thrown;
    }
}
