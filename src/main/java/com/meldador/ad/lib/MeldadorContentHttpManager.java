/*
 * Configures an ad content client that sends GET requests to one endpoint, with request handlers
 * that add headers and response handlers that process the reply. Headers describing the app and
 * device are computed once by getHeaders when the manager is built. The session and server-params
 * headers come from calculators that read DalvoMexStorage each time they run. The response
 * handlers read the body and pass the Pool-id and Ab-server-params response headers, together with
 * the AdSettings, to the library handlers.
 */
package com.meldador.ad.lib;

import com.dalvomex.face.AdSettings;
import com.dalvomex.face.DalvoMexStorage;
import com.dalvomex.face.DalvoMexUtils;
import com.dalvomex.face.http.AbstractContentHttpManager;
import com.dalvomex.face.http.common.builder.GetRequestBuilderImpl;
import com.dalvomex.face.http.common.data.DataCalculator;
import com.dalvomex.face.http.common.request.AntiProxyRequestHandler;
import com.dalvomex.face.http.common.request.HeaderDataCalculatorHandlerImpl;
import com.dalvomex.face.http.common.request.HeadersDataHandlerImpl;
import com.dalvomex.face.http.common.request.RequestHandler;
import com.dalvomex.face.http.common.response.HeaderAdParamsResponseHandlerImpl;
import com.dalvomex.face.http.common.response.ReadBodyResponseHandlerImpl;
import com.dalvomex.face.http.common.response.ResponseHandler;
import com.dalvomex.face.http.common.response.ServerStorageResponseHandlerImpl;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class MeldadorContentHttpManager extends AbstractContentHttpManager<String> {

	private static final String AD_URL = "https://ads.example/android/";

	/**
	 * Response header name handed to HeaderAdParamsResponseHandlerImpl along with the settings.
	 */
	private static final String HEADER_SETTINGS_REF = "Pool-id";
	private static final String HEADER_SESSION = "Ab-session-id";
	/**
	 * Used on both sides: as the request header built from stored server params, and as the
	 * response header given to ServerStorageResponseHandlerImpl, so renaming it changes both.
	 */
	private static final String HEADER_SERVER_STORAGE = "Ab-server-params";

	/**
	 * Uses AD_URL as the endpoint, unless the system property meldador.ad.url names another.
	 */
	public MeldadorContentHttpManager(final AdSettings adSettings) {
		this(System.getProperty("meldador.ad.url", AD_URL), adSettings);
	}

	public MeldadorContentHttpManager(String url, final AdSettings adSettings) {
		// getHeaders runs once here, so those values stay as they were when this manager was
		// built. The session and server storage values are instead read from DalvoMexStorage
		// inside calculate().
		super(new GetRequestBuilderImpl(url),
				new RequestHandler[] {
				        new AntiProxyRequestHandler(),
				        new HeadersDataHandlerImpl(getHeaders(adSettings)),
				        new HeaderDataCalculatorHandlerImpl(new DataCalculator<Header>() {

                            @Override
                            public Header calculate() {
                                return new BasicHeader(HEADER_SESSION,
                                        DalvoMexStorage.getSessionId(adSettings.getContext()));
                            }
                        }),
                        new HeaderDataCalculatorHandlerImpl(new DataCalculator<Header>() {

                            @Override
                            public Header calculate() {
                                String serverStorage =
                                        DalvoMexStorage.getServerStorage(adSettings.getContext());
                                // An empty stored value makes the calculator return null rather
                                // than a header with an empty value; any other string is sent
                                // unchanged.
                                return "".equals(serverStorage) ? null : new BasicHeader(HEADER_SERVER_STORAGE,
                                        serverStorage);
                            }
                        })
				},
				new ResponseHandler[] {
				    new ReadBodyResponseHandlerImpl(),
				    new HeaderAdParamsResponseHandlerImpl(adSettings, HEADER_SETTINGS_REF),
				    new ServerStorageResponseHandlerImpl(adSettings, HEADER_SERVER_STORAGE)
				});
	}

	/**
	 * Builds a new map on every call, so the values are a snapshot of the settings and device at
	 * that moment; a HashMap keeps no particular order, so the header order is not fixed.
	 */
	private static Map<String, String> getHeaders(final AdSettings adSettings) {

		HashMap<String, String> resultHeaders = new HashMap<String, String>();
		resultHeaders.put("User-Agent", adSettings.getUserAgent());
		resultHeaders.put("Ab-libver", adSettings.getVersion());
		resultHeaders.put("Ab-app", adSettings.getAppId());
		resultHeaders.put("Ab-appver", DalvoMexUtils.getAppVersion(adSettings.getContext()));
		// Both digest headers hash the identifier returned by getAID, fetched separately for each
		// line, so Ab-md5 and Ab-sha1 carry the same value in two digest formats.
		resultHeaders.put("Ab-md5", DalvoMexUtils.hashMD5(DalvoMexUtils.getAID(adSettings.getContext())));
		resultHeaders.put("Ab-sha1", DalvoMexUtils.hashSHA1(DalvoMexUtils.getAID(adSettings.getContext())));
		resultHeaders.put("Ab-model", DalvoMexUtils.getModel());
		resultHeaders.put("Ab-pos", DalvoMexUtils.getDevicePosition(adSettings.getContext()));

		DalvoMexUtils.Size deviceSize = DalvoMexUtils.getDeviceSize(adSettings.getContext());

		// Dimensions become decimal strings, so a size with height 1280 and width 720 is sent as
		// Ab-height "1280" and Ab-width "720".
		resultHeaders.put("Ab-height", String.valueOf(deviceSize.getHeight()));
		resultHeaders.put("Ab-width", String.valueOf(deviceSize.getWidth()));

		resultHeaders.put("Ab-js", "true");

		return resultHeaders;
	}
}
