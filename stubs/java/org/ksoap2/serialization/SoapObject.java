/*
 * Stand-in for the ksoap2 SOAP 1.1 client the app was built with (not served by any registry):
 * the method element of a SOAP request, with its parameters in the order they were added.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {

    final String namespace;
    final String name;
    final List<String[]> properties = new ArrayList<String[]>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        properties.add(new String[] {name, value == null ? "" : value.toString()});
        return this;
    }
}
