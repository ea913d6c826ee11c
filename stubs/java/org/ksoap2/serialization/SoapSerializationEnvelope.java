/*
 * Stand-in for the ksoap2 SOAP 1.1 client the app was built with (not served by any registry):
 * a SOAP 1.1 envelope that writes its header elements and the method element, and reads the
 * reply: the text of the method's result element, or the server's fault.
 */
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;

import org.ksoap2.SoapFault;
import org.kxml2.io.KXmlParser;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope {

    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public Element[] headerOut;
    public Object bodyOut;
    public boolean dotNet;
    /** SOAP version asked for; only 1.1 (110) is written. */
    public final int version;

    private String result;
    private String fault;

    public SoapSerializationEnvelope(int version) {
        this.version = version;
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** Writes the whole request envelope. */
    public void write(XmlSerializer xml) throws IOException {
        xml.setPrefix("soap", ENV);
        xml.startTag(ENV, "Envelope");
        xml.startTag(ENV, "Header");
        if (headerOut != null) {
            for (Element element : headerOut) {
                element.write(xml);
            }
        }
        xml.endTag(ENV, "Header");
        xml.startTag(ENV, "Body");
        SoapObject request = (SoapObject) bodyOut;
        xml.setPrefix("", request.namespace);
        xml.startTag(request.namespace, request.name);
        for (String[] property : request.properties) {
            xml.startTag(request.namespace, property[0]);
            xml.text(property[1]);
            xml.endTag(request.namespace, property[0]);
        }
        xml.endTag(request.namespace, request.name);
        xml.endTag(ENV, "Body");
        xml.endTag(ENV, "Envelope");
    }

    /** Reads a reply envelope: the first element in the Body is a Fault or the method's response. */
    public void parse(InputStream in) throws IOException, XmlPullParserException {
        result = null;
        fault = null;
        KXmlParser parser = new KXmlParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(in, null);
        int depthOfBody = -1;
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if (depthOfBody < 0) {
                if ("Body".equals(parser.getName())) {
                    depthOfBody = parser.getDepth();
                }
            } else if (parser.getDepth() == depthOfBody + 1 && "Fault".equals(parser.getName())) {
                fault = readFaultString(parser);
                return;
            } else if (parser.getDepth() == depthOfBody + 2) {
                result = parser.nextText();
                return;
            }
        }
    }

    private static String readFaultString(KXmlParser parser) throws IOException, XmlPullParserException {
        String text = "SOAP fault";
        int depth = parser.getDepth();
        while (parser.next() != XmlPullParser.END_DOCUMENT && parser.getDepth() >= depth) {
            if (parser.getEventType() == XmlPullParser.START_TAG && "faultstring".equals(parser.getName())) {
                text = parser.nextText();
            }
        }
        return text;
    }

    /** The text of the method's result element; a fault, or no reply at all, is thrown. */
    public Object getResponse() throws SoapFault {
        if (fault != null) {
            throw new SoapFault(fault);
        }
        if (result == null) {
            throw new SoapFault("no response");
        }
        return result;
    }
}
