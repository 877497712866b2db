/*
 * Runs one HTTP exchange through a pluggable pipeline whose last response handler's result is
 * returned as T. Each execute builds a new client with a single-connection manager. That manager
 * sends http through the library's plain socket factory and https through a custom TLS factory
 * that checks the host name itself. createClient is package-visible so the click sender uses the
 * same client setup.
 */
package com.dalvomex.face.http;

import com.dalvomex.face.DalvoMexException;
import com.dalvomex.face.DalvoMexLog;
import com.dalvomex.face.http.common.builder.RequestBuilder;
import com.dalvomex.face.http.common.request.RequestHandler;
import com.dalvomex.face.http.common.response.ResponseHandler;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.HttpHost;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.LayeredConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.DefaultHostnameVerifier;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.protocol.HttpContext;

/**
 * Builds a request, lets each request handler act on it, sends it, then passes the response through
 * the response handlers in order, each given the previous one's result. A failure gives null.
 */
public abstract class AbstractContentHttpManager<T> implements HttpManager<T> {
    private static final String LOG_TAG = "AbstractContentHttpManager";
    /**
     * The builder and handler arrays are kept as given. A handler array of length zero simply
     * skips that stage.
     */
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
     * TLS over the platform's default socket factory, with the host name checked by the library's
     * verifier. Android's own org.apache.http.conn.ssl classes stand in the way of the library's
     * SSLConnectionSocketFactory, so it is not used.
     */
    private static final LayeredConnectionSocketFactory TLS_SOCKET_FACTORY = new LayeredConnectionSocketFactory() {
        // The platform socket factory does not match host names, so this verifier is applied to
        // the session after the handshake.
        private final HostnameVerifier hostnameVerifier = new DefaultHostnameVerifier();

        @Override
        public Socket createSocket(HttpContext context) {
            return new Socket();
        }

        @Override
        public Socket connectSocket(int connectTimeout, Socket socket, HttpHost host, InetSocketAddress remoteAddress,
                InetSocketAddress localAddress, HttpContext context) throws IOException {
            // Binds to a local address only when the connection manager supplies one.
            if (localAddress != null) {
                socket.bind(localAddress);
            }
            // A connect timeout of 0 means waiting without limit, as Socket.connect defines.
            socket.connect(remoteAddress, connectTimeout);
            // The host name, not the resolved address, is passed on so the TLS layer and the name
            // check see the name the request used.
            return createLayeredSocket(socket, host.getHostName(), remoteAddress.getPort(), context);
        }

        @Override
        public Socket createLayeredSocket(Socket socket, String target, int port, HttpContext context)
                throws IOException {
            // Wraps the already connected socket. autoClose true means closing the TLS socket also
            // closes the socket beneath it.
            SSLSocket sslSocket = (SSLSocket) ((SSLSocketFactory) SSLSocketFactory.getDefault())
                    .createSocket(socket, target, port, true);
            // The handshake runs now so the session holds the peer's certificates before they are
            // checked.
            sslSocket.startHandshake();
            // On a mismatch the socket is closed before throwing, so no connection to an unmatched
            // host reaches the client.
            if (!hostnameVerifier.verify(target, sslSocket.getSession())) {
                sslSocket.close();
                throw new SSLPeerUnverifiedException("Certificate does not match " + target);
            }
            return sslSocket;
        }
    };

    /**
     * Each call returns a new client. Both execute methods close it when done, so no connection
     * outlives one request.
     */
    static CloseableHttpClient createClient() {
        return HttpClients.custom().setConnectionManager(new BasicHttpClientConnectionManager(
                RegistryBuilder.<ConnectionSocketFactory>create()
                        .register("http", PlainConnectionSocketFactory.getSocketFactory())
                        .register("https", TLS_SOCKET_FACTORY).build()))
                .build();
    }

    @Override
    @SuppressWarnings("unchecked")
    public T execute() {
        // A DalvoMexException or IOException from building, handling, sending or parsing is logged
        // and turned into a null result.
        try {
            HttpRequestBase request = requestBuilder.buildRequest();
            for (RequestHandler requestHandler : requestHandlers) {
                requestHandler.handle(request);
            }
            try (CloseableHttpClient client = createClient();
                 CloseableHttpResponse response = client.execute(request)) {
                // The first response handler is given null as the previous content.
                Object content = null;
                for (ResponseHandler responseHandler : responseHandlers) {
                    responseHandler.setPreviousContent(content);
                    // With handlers A then B, B receives A's result through setPreviousContent,
                    // and B's own result is what execute returns.
                    content = responseHandler.parseResponse(response);
                }
                // The cast is unchecked because of erasure, so a wrong type surfaces where the
                // caller uses the result. With no response handlers the result is null.
                return (T) content;
            }
        } catch (DalvoMexException | IOException e) {
            DalvoMexLog.e(LOG_TAG, "Request failed.", e);
            return null;
        }
    }
}
