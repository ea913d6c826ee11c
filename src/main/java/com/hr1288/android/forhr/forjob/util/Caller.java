package com.hr1288.android.forhr.forjob.util;

import android.app.Activity;
import android.util.Log;

import com.hr1288.android.forhr.forhr.util.Constants;

import java.util.List;

import org.apache.http.NameValuePair;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.AndroidHttpTransport;

/**
 * Calls the job-seeker web services. Runs on the caller's thread and returns the result text,
 * or "-1" on any failure.
 */
public class Caller {

	/**
	 * @param asmxFile service file, e.g. "JobSeeker.asmx"
	 */
	public static String doSoap(Activity activity, List<NameValuePair> params, String asmxFile, String methodName) {
		return call(params, Constants.JobSeeker_URL + asmxFile, methodName);
	}

	/**
	 * @param path service path with a leading slash, e.g. "/JobPostService.asmx"
	 */
	public static String doSoapforMap(Activity activity, List<NameValuePair> params, String path, String methodName) {
		String host = Constants.JobSeeker_URL.substring(0, Constants.JobSeeker_URL.length() - 1);
		return call(params, host + path, methodName);
	}

	private static String call(List<NameValuePair> params, String url, String methodName) {
		String method = methodName.trim();
		SoapObject request = new SoapObject(Constants.SOAP_NAMESPACE, method);
		if (params != null) {
			for (NameValuePair pair : params) {
				request.addProperty(pair.getName(), pair.getValue());
			}
		}
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		try {
			new AndroidHttpTransport(url).call(Constants.SOAP_NAMESPACE + method, envelope);
			return envelope.getResponse().toString();
		} catch (Exception e) {
			Log.e(Caller.class.getName(), method + ":" + e);
			return "-1";
		}
	}
}
