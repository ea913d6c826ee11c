/*
 * Sends SOAP 1.1 requests to a .NET-style web service and hands the string result to a CallBack,
 * dealing with network failures, lost sessions and missing logins along the way. doSoap turns
 * name/value pairs into a request and puts the current LoginGuid in a MySoapHeader. It then calls
 * the service on the caller's thread and, based on the reply, shows a toast, asks the user to log
 * in again, or passes the result on. When no LoginInfo is held, login_back signs in on a new
 * thread with the stored account and then repeats the original call; login_back_main does the same
 * sign-in but only notifies its own callback. The JSON helpers lazily create one Gson on
 * Hr1288Application, which the login replies are also parsed with.
 */
package com.hr1288.android.forhr.forhr.util;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hr1288.android.forhr.Hr1288Application;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.model.LoginInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.AndroidHttpTransport;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.xmlpull.v1.XmlPullParserException;

public class Webservice {
    public  static String CLASSNAME=Webservice.class.getName();
    public static Object httpLock = new Object();
    public static boolean mAllowLoad = true;
    /**
     * With this flag doSoap logs errors and carries on; a SOAP fault leaves the result at "-1",
     * and that value reaches the callback.
     */
    public static String WebServiceFlag_NOTCHECK="notcheck";
    /**
     * With this flag doSoap stops without calling back on an IOException (after a network toast),
     * an XML parse error or a SOAP fault, and shows a network-error toast instead of calling back
     * when the result is null or "-1".
     */
    public static String WebServiceFlag_NEEDCHECK="needcheck";
    /**
     * Builds a throwaway WebView just to read its default user-agent string, so this must run on
     * the UI thread, where Android requires WebViews to be created.
     */
    public static String getUserAgent(Context context){
        WebView webView=new WebView(context);
        WebSettings webSettings=webView.getSettings();
        return webSettings.getUserAgentString();
    }
    /**
     * 联网获取数据
     * @param serviceFlag 获取标记
     * @param activity 当前上下文
     * @param params 网络参数
     * @param url 网络地址
     * @param interfaceName 网络接口名
     * @param methodName 内部接口方法名
     * @param callBack 回调函数
     */
    public static void doSoap(final String serviceFlag,final Activity activity,final List<NameValuePair> params,final String url,final String interfaceName,final String methodName, final CallBack callBack) {


        String webServiceUrl = url;
        String nameSpace = Constants.SOAP_NAMESPACE;
        // Each pair becomes an argument of the method element in list order; a null list sends the
        // method with no arguments.
        SoapObject request=new SoapObject(nameSpace, methodName);
        if(params!=null){
            for(NameValuePair pair:params){
                request.addProperty(pair.getName(), pair.getValue());
            }
        }
        // 110 is ksoap2's version value for SOAP 1.1.
        SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(110);
        final Element[] header = new Element[1];
        header[0] = new Element().createElement(nameSpace,"MySoapHeader");
        Element username = new Element().createElement(nameSpace,
                "LoginGuid");

        LoginInfo loginInfo=LoginInfo.getLoginInfo();
        // With no login held, this request still goes out with an empty LoginGuid, while
        // login_back signs in on its own thread and afterwards sends the same request again with
        // the new identifier.
        if(loginInfo!=null) {
            username.addChild(Node.TEXT, loginInfo.getLoginGuid());
        }else{
            username.addChild(Node.TEXT,"");
            login_back(serviceFlag,activity,params,url,interfaceName,methodName,callBack);
        }
        header[0].addChild(Node.ELEMENT, username);
        envelope.headerOut=header;
        envelope.bodyOut=request;
        // dotNet makes ksoap2 write arguments in the form .NET services expect, and the SOAPAction
        // of namespace plus method name follows the same convention.
        envelope.dotNet=true;
        envelope.setOutputSoapObject(request);
        String soapAction=nameSpace+methodName;
        // The endpoint is the base url joined directly to the interface name, so the base must end
        // in "/", e.g. a base ending in "/" plus "AccountService.asmx".
        AndroidHttpTransport ht = new AndroidHttpTransport(webServiceUrl+interfaceName);
        ht.debug = true;
        Object object=null;
        try {
            // This call blocks until the reply arrives, so doSoap must not run on the UI thread,
            // where Android rejects network access.
            ht.call(soapAction, envelope);
        } catch (IOException e) {
            Log.e(CLASSNAME, "doSoap1:"+e.toString());
            if(Webservice.WebServiceFlag_NEEDCHECK.equals(serviceFlag)) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(activity, "网络不可用,请检查网络");
                    }
                });
                return;
            }
        } catch (XmlPullParserException e) {
            Log.e(CLASSNAME, "doSoap2:"+e.toString());
            if(Webservice.WebServiceFlag_NEEDCHECK.equals(serviceFlag)) {
                return;
            }
        }
        // "-1" stays the result when the response cannot be read.
        String re="-1";
        try {
            object=envelope.getResponse();
            re=object.toString();
        } catch (SoapFault e) {
            Log.e(CLASSNAME, "doSoap3:"+e.toString());
            if(Webservice.WebServiceFlag_NEEDCHECK.equals(serviceFlag)) {
                return;
            }
        }
        Log.d(CLASSNAME,"httputil datas:"+re);
        // For example, a NEEDCHECK call whose reply is "-1" only shows the network-error toast and
        // never reaches the callback, while a NOTCHECK call passes "-1" on.
        if(Webservice.WebServiceFlag_NEEDCHECK.equals(serviceFlag)&&(re==null||"-1".equals(re))) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showNetError(activity);
                }
            });
        }else {
            if ("-100".equals(re)) {
                // session taken over elsewhere: ask the user to log in again, then retry the call
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(activity, "您的账号已在其他地方登陆！");
                        // The login layout is shown through UserUtil; the retry below runs once
                        // that dialog reports a login.
                        View view = LayoutInflater.from(activity).inflate(R.layout.hr_login, null);
                        UserUtil.showLogonView(activity, view, new CallBack() {
                            @Override
                            public void callBack(String flag, Object data) {

                                // Re-sends the identical request with the same callback, so the
                                // original caller still gets its result after the user logs in
                                // again.
                                Webservice.doSoap(serviceFlag, activity, params, url, interfaceName, methodName, callBack);
                            }
                        });
                    }
                });
            }  else {
                // Any other reply, such as "0" or a JSON string, goes to the callback on the
                // thread that ran doSoap, not the UI thread.
                if (callBack != null) {
                    callBack.callBack(serviceFlag, re);
                }
            }
        }

    }

    /**
     * 加载json字符串实体
     * @param json json字符串
     * @param clazz 对象类型
     * @return 对象
     */
    public static Object loadObjectByJsonString(String json,Class<?> clazz){

        // Creates the shared Gson on first use; later parses and the login handlers reuse this
        // instance.
        if(Hr1288Application.gson==null) {
            Hr1288Application.gson = new Gson();
        }
        return Hr1288Application.gson.fromJson(json,clazz);
    }
    /**
     * 加载json字符串实体
     * @param json json字符串
     * @param clazz 对象类型
     * @return 对象
     */
    public static Object loadObjectByJsonType(String json,TypeToken<?> clazz){

        if(Hr1288Application.gson==null) {
            Hr1288Application.gson = new Gson();
        }
        // The TypeToken form allows generic targets such as lists, whose type arguments a plain
        // Class cannot carry.
        return Hr1288Application.gson.fromJson(json,clazz.getType());
    }
    /**
     * 网络登录方法
     * @param activity 当前上下文
     */
    public static void login_back(final String serviceFlag,final Activity activity,final List<NameValuePair> params,final String url,final String interfaceName,final String methodName,final CallBack callBack){
        // A separate thread is needed because doSoap blocks on the network.
        new Thread(){
            @Override
            public void run() {
                try {
                    Looper.prepare(); //For Preparing Message Pool for the child Thread
                    List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();//对应key/value集
                    valuePairs.add(new BasicNameValuePair("strUserName", PreferencesUtil.readString(activity, Constants.PREF_KEY_ACCOUNT)));
                    // The saved password passes through Hr1288Encode before it is sent.
                    valuePairs.add(new BasicNameValuePair("strPassWord", Hr1288Encode.encode(PreferencesUtil.readString(activity, Constants.PREF_KEY_PSW))));
                    // The login call uses NEEDCHECK, so a network or service failure ends with a
                    // toast and neither the login nor the original request is retried.
                    doSoap(Webservice.WebServiceFlag_NEEDCHECK, activity, valuePairs, "http://api.service.example/", "AccountService.asmx", "UserLogin", new CallBack() {
                        @Override
                        public void callBack(String flag, Object data) {
                            String datas = (String) data;
                            Log.d(getClass().getName(), "datas:" + datas);
                            // A reply of "0" means the credentials were rejected; the original
                            // request is then dropped.
                            if ("0".equals(datas)) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.show(activity, "用户名或密码错误");
                                    }
                                });
                            } else {
                                if (datas != null) {
                                    // Any other non-null reply is parsed as LoginInfo JSON and
                                    // stored before the retry, so the repeated doSoap finds a
                                    // login, sends its LoginGuid and does not come back here.
                                    LoginInfo loginInfo = Hr1288Application.gson.fromJson(datas, LoginInfo.class);
                                    LoginInfo.setLoginInfo(loginInfo);
                                    Log.d(getClass().getName(), "LoginGuid set:" + (LoginInfo.getLoginInfo().getLoginGuid() != null));
                                    Webservice.doSoap(serviceFlag, activity, params, url, interfaceName, methodName, callBack);
                                }
                            }

                        }
                    });
                } catch (Exception e) {
                    Log.e(getClass().getName(), "出错:" + e.toString());
                }
            }
        }.start();
    }
    /**
     * 主页面网络登录方法
     * @param activity 当前上下文
     */
    public static void login_back_main(final Activity activity,final CallBack callBack){
        // Same sign-in as login_back, but nothing is retried; the caller decides what to do once
        // the login is stored.
        new Thread(){
            @Override
            public void run() {
                try {
                    Looper.prepare(); //For Preparing Message Pool for the child Thread
                    List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();//对应key/value集
                    valuePairs.add(new BasicNameValuePair("strUserName", PreferencesUtil.readString(activity, Constants.PREF_KEY_ACCOUNT)));
                    valuePairs.add(new BasicNameValuePair("strPassWord", Hr1288Encode.encode(PreferencesUtil.readString(activity, Constants.PREF_KEY_PSW))));
                    doSoap(Webservice.WebServiceFlag_NEEDCHECK, activity, valuePairs, "http://api.service.example/", "AccountService.asmx", "UserLogin", new CallBack() {
                        @Override
                        public void callBack(String flag, Object data) {
                            String datas = (String) data;
                            Log.d(getClass().getName(), "datas:" + datas);
                            if ("0".equals(datas)) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.show(activity, "用户名或密码错误");
                                    }
                                });
                            } else {
                                if (datas != null) {
                                    LoginInfo loginInfo = Hr1288Application.gson.fromJson(datas, LoginInfo.class);
                                    LoginInfo.setLoginInfo(loginInfo);
                                    Log.d(getClass().getName(), "LoginGuid set:" + (LoginInfo.getLoginInfo().getLoginGuid() != null));
                                    if (callBack!=null) {
                                        // Null flag and data: the call only signals that LoginInfo
                                        // has been set.
                                        callBack.callBack(null,null);
                                    }
                                }
                            }

                        }
                    });
                } catch (Exception e) {
                    Log.e(getClass().getName(), "出错:" + e.toString());
                }
            }
        }.start();
    }

}
