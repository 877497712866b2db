/*
 * Scans HTML content handed in through setPreviousContent for elements carrying a ref attribute
 * and turns each value into an ad repeat interval on the shared AdSettings. The content then
 * passes through unchanged as the result of parseResponse.
 */
package com.dalvomex.face.http.common.response;

import com.dalvomex.face.AdSettings;
import com.dalvomex.face.http.DalvoMexHttpException;

import org.apache.http.HttpResponse;
import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;

public class BodyAdParamsResponseHandlerImpl implements ResponseHandler<String, String> {
    private HtmlCleaner htmlCleaner;
    private String data;
    private AdSettings adSettings;

    public BodyAdParamsResponseHandlerImpl(AdSettings settings) {
        this.htmlCleaner = new HtmlCleaner();
        this.adSettings = settings;
    }

    @Override
    public void setPreviousContent(String data) throws DalvoMexHttpException {
        this.data = data;
    }

    @Override
    public String parseResponse(HttpResponse httpResponse) throws DalvoMexHttpException {
        // The stored content is parsed, not the response itself; with no content set, nothing
        // changes and null is returned.
        if (data != null) {
            TagNode tagNode = htmlCleaner.clean(data);
            if (tagNode != null) {
                TagNode[] tagNodes = tagNode.getElementsHavingAttribute("ref", true);
                // Each matching element overwrites the interval, so the last one in document order
                // wins.
                for (TagNode node : tagNodes) {
                    String adParamsStr = node.getAttributeByName("ref");
                    if (adParamsStr != null) {
                        setAdParams(adParamsStr);
                    }
                }
            }
        }
        // The finally clears the stored content after it is returned, so a second parse without a
        // new setPreviousContent returns null.
        try {
            return data;
        } finally {
            data = null;
        }
    }

    private void setAdParams(String adParamsStr) {
        // Only the first character counts, and values shorter than two characters are ignored. For
        // "nX", 'n' is 110, so 110 - 100 = 10 and 10 * 5 = 50 seconds; any first character below
        // 100 gives -1 * 5 = -5.
        if (adParamsStr.length() > 1) {
            int asciiN = adParamsStr.charAt(0);
            int mTimeCycle = asciiN < 100 ? -1 : asciiN - 100;
            mTimeCycle *= 5;
            adSettings.setRepeatSeconds(mTimeCycle);
        }
    }
}
