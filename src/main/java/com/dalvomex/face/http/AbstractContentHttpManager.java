package com.dalvomex.face.http;

import com.dalvomex.face.DalvoMexException;
import com.dalvomex.face.DalvoMexLog;
import com.dalvomex.face.http.common.builder.RequestBuilder;
import com.dalvomex.face.http.common.request.RequestHandler;
import com.dalvomex.face.http.common.response.ResponseHandler;

import java.io.IOException;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;

/**
 * Builds a request, lets each request handler act on it, sends it, then passes the response through
 * the response handlers in order, each given the previous one's result. A failure gives null.
 */
public abstract class AbstractContentHttpManager<T> implements HttpManager<T> {
    private static final String LOG_TAG = "AbstractContentHttpManager";
    private final RequestBuilder requestBuilder;
    private final RequestHandler[] requestHandlers;
    private final ResponseHandler[] responseHandlers;

    public AbstractContentHttpManager(RequestBuilder requestBuilder, RequestHandler[] requestHandlers,
            ResponseHandler[] responseHandlers) {
        this.requestBuilder = requestBuilder;
        this.requestHandlers = requestHandlers;
        this.responseHandlers = responseHandlers;
    }

    /**
     * A client for plain http. Android's own org.apache.http.conn.ssl classes stand in the way of
     * the library's SSL socket factory, so none is made.
     */
    static CloseableHttpClient createClient() {
        return HttpClients.custom().setConnectionManager(new BasicHttpClientConnectionManager(
                RegistryBuilder.<ConnectionSocketFactory>create()
                        .register("http", PlainConnectionSocketFactory.getSocketFactory()).build()))
                .build();
    }

    @Override
    @SuppressWarnings("unchecked")
    public T execute() {
        try {
            HttpRequestBase request = requestBuilder.buildRequest();
            for (RequestHandler requestHandler : requestHandlers) {
                requestHandler.handle(request);
            }
            try (CloseableHttpClient client = createClient();
                 CloseableHttpResponse response = client.execute(request)) {
                Object content = null;
                for (ResponseHandler responseHandler : responseHandlers) {
                    responseHandler.setPreviousContent(content);
                    content = responseHandler.parseResponse(response);
                }
                return (T) content;
            }
        } catch (DalvoMexException | IOException e) {
            DalvoMexLog.e(LOG_TAG, "Request failed.", e);
            return null;
        }
    }
}
