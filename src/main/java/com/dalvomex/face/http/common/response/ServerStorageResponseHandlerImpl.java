/*
 * Collects every value of a named response header, joins them with commas and saves the result as
 * server storage through DalvoMexStorage, using the context from AdSettings. Content given through
 * setPreviousContent passes through unchanged and is cleared after it is returned. The header name
 * is fixed at construction. A null name makes every parse fail.
 */
package com.dalvomex.face.http.common.response;

import com.dalvomex.face.AdSettings;
import com.dalvomex.face.DalvoMexLog;
import com.dalvomex.face.DalvoMexStorage;
import com.dalvomex.face.http.DalvoMexHttpException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public class ServerStorageResponseHandlerImpl implements ResponseHandler<String, String> {
    private static final String LOG_TAG = "ServerStorageResponseHandlerImpl";
    private String data;
    private String headerName;
    private AdSettings adSettings;

    public ServerStorageResponseHandlerImpl(AdSettings settings, String headerName) {
            this.adSettings = settings;
            this.headerName = headerName;
    }

    @Override
    public void setPreviousContent(String data) throws DalvoMexHttpException {
        this.data = data;
    }

    @Override
    public String parseResponse(HttpResponse httpResponse) throws DalvoMexHttpException {
        if (headerName != null) {
            Header[] headers = httpResponse.getHeaders(headerName);
            StringBuilder stringBuilder = new StringBuilder("");
            // A comma is added only once something is already buffered. A null value adds nothing,
            // so values "a", null, "b" join to "a,,b".
            for(Header header: headers) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(",");
                }
                String value = header.getValue();
                if (value != null) {
                    stringBuilder.append(value);
                }
            }
            // Saving depends on at least one header being present, not on the joined text being
            // non-empty. Headers whose values are all null save an empty string.
            if (headers.length > 0) {
                String serverStorageCache = stringBuilder.toString();

                DalvoMexLog.d(LOG_TAG, String.format("Server storage from server = %s", serverStorageCache));
                DalvoMexStorage.setServerStorage(adSettings.getContext(), serverStorageCache);
            } else {
                DalvoMexLog.d(LOG_TAG,"Server storage from server is empty. Don't save to storage.");
            }
        } else {
            // The throw comes before the try, so the stored content is not cleared on this path.
            throw new DalvoMexHttpException("Illegal header name for parse params.");
        }
        try {
            return data;
        } finally {
            data = null;
        }
    }
}
