/*
 * Reports a click from the last HTML content handed in. It finds the first element with the
 * configured name anywhere in the content and sends a GET to the address in that element's
 * configured attribute. The content field is volatile, so a value set on one thread is seen by
 * execute on another. execute reads the field once into a local, so one call works with one value
 * throughout.
 */
package com.dalvomex.face.http;

import com.dalvomex.face.DalvoMexConfig;
import com.dalvomex.face.DalvoMexLog;

import java.io.IOException;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;

/**
 * Sends a click: GETs the address in the MAGIC_ATTR attribute of the content's MAGIC_ELEMENT.
 */
public class ClickHttpManager implements HttpManager<Integer> {
    private static final String LOG_TAG = "ClickHttpManager";
    /**
     * HtmlCleaner repairs loose HTML into a tree, so the content need not be well formed.
     */
    private final HtmlCleaner htmlCleaner = new HtmlCleaner();
    private volatile String htmlContent;

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    /**
     * Gives the status code of the click's answer, or null when there is no address or it failed.
     */
    @Override
    public Integer execute() {
        String content = htmlContent;
        // The true argument makes the search cover all descendants. The first match in document
        // order wins.
        TagNode element = content == null ? null
                : htmlCleaner.clean(content).findElementByName(DalvoMexConfig.MAGIC_ELEMENT, true);
        String url = element == null ? null : element.getAttributeByName(DalvoMexConfig.MAGIC_ATTR);
        // This covers three cases: no content, no matching element, and an element without the
        // attribute.
        if (url == null) {
            DalvoMexLog.d(LOG_TAG, "No click address in the content.");
            return null;
        }
        // Uses the same client setup as the content requests, and closes both the response and the
        // client once the status is read. IllegalArgumentException is caught for an address that
        // HttpGet cannot parse.
        try (CloseableHttpClient client = AbstractContentHttpManager.createClient();
             CloseableHttpResponse response = client.execute(new HttpGet(url))) {
            return response.getStatusLine().getStatusCode();
        } catch (IOException | IllegalArgumentException e) {
            DalvoMexLog.e(LOG_TAG, "Click failed.", e);
            return null;
        }
    }
}
