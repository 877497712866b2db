/*
 * Reads the first response header with the configured name and turns its value into an ad repeat
 * interval on the shared AdSettings. Content given through setPreviousContent is passed through
 * unchanged and cleared once parseResponse returns it.
 */
package com.dalvomex.face.http.common.response;

import com.dalvomex.face.AdSettings;
import com.dalvomex.face.DalvoMexLog;
import com.dalvomex.face.http.DalvoMexHttpException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public class HeaderAdParamsResponseHandlerImpl implements ResponseHandler<String, String> {
    private final String LOG_TAG = "HeaderAdParamsResponseHandlerImpl";
    private final String headername;
    private final AdSettings adSettings;
    private String data;

    public HeaderAdParamsResponseHandlerImpl(AdSettings adSettings, String headerName) {
        this.adSettings = adSettings;
        this.headername = headerName;
    }

    @Override
    public void setPreviousContent(String data) throws DalvoMexHttpException {
        this.data = data;
    }

    @Override
    public String parseResponse(HttpResponse httpResponse) throws DalvoMexHttpException {
            // Only the first header with that name is read; any later ones are ignored.
            Header header = httpResponse.getFirstHeader(headername);
            if (header != null) {
                if (header.getValue() != null) {
                    setAdParams(header.getValue());
                }
            }
        // Clearing in finally means each stored content is handed out once; a repeat parse returns
        // null.
        try {
            return data;
        } finally {
            data = null;
        }
    }

    private void setAdParams(String adParamsStr) {
        // For "dQ", 'd' is 100, so (100 - 100) * 5 = 0; a first character below 100 gives -5.
        if (adParamsStr.length() > 1) {
            int asciiN = adParamsStr.charAt(0);
            int mTimeCycle = asciiN < 100 ? -1 : asciiN - 100;
            mTimeCycle *= 5;
            DalvoMexLog.d(LOG_TAG, String.format("Set time cycle = %s", mTimeCycle));
            adSettings.setRepeatSeconds(mTimeCycle);
        }
    }
}
