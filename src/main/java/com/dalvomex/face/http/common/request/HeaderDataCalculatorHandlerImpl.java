package com.dalvomex.face.http.common.request;

import com.dalvomex.face.http.common.data.DataCalculator;

import org.apache.http.Header;
import org.apache.http.client.methods.HttpRequestBase;

/**
 * Adds the header its calculator gives when the request is sent; none when it gives null.
 */
public class HeaderDataCalculatorHandlerImpl implements RequestHandler {
    private final DataCalculator<Header> calculator;

    public HeaderDataCalculatorHandlerImpl(DataCalculator<Header> calculator) {
        this.calculator = calculator;
    }

    @Override
    public void handle(HttpRequestBase requestBase) {
        Header header = calculator.calculate();
        if (header != null) {
            requestBase.addHeader(header);
        }
    }
}
