/*
 * Stand-in for the renamed ksoap client the app was built with (not served by any registry):
 * a fault answered by the server, or no usable reply at all.
 */
package org.ksoapClone;

import java.io.IOException;

public class SoapFault extends IOException {

    public SoapFault(String message) {
        super(message);
    }
}
