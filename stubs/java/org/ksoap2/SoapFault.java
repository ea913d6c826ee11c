/*
 * Stand-in for the ksoap2 SOAP 1.1 client the app was built with (not served by any registry):
 * a fault answered by the server, or no usable reply at all.
 */
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {

    public SoapFault(String message) {
        super(message);
    }
}
