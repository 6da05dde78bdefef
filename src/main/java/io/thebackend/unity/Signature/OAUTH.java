/*
 * Builds request signatures: GenerateSignature joins the OS version, method, URL, flattened
 * parameters and device into one ampersand-separated base string. It signs that string with the
 * inherited HMAC, using the app secret given at construction. Each call overwrites the url,
 * httpMethod and parameters fields, so concurrent calls on one instance share them.
 */
package io.thebackend.unity.Signature;

import android.util.Log;

import java.util.HashMap;
import java.util.SortedMap;

import org.json.JSONObject;

public class OAUTH extends HMAC {

	private String url;

	private String httpMethod;
	private String AppSecret;
	
	public OAUTH(String appSecret) {
		this.AppSecret = appSecret;
	}

	HashMap<String, String> parameters;

	public String GenerateSignature(String httpMethod, String url, HashMap<String, String> parameters, String osVersion, String device) {
		this.httpMethod = RFC.UrlEncode(httpMethod);
		this.url = RFC.UrlEncode(url);
		this.parameters = parameters;

		String baseString = "";
		String queryString = "";

		if (this.parameters.size() != 0) {

			// Parameters are joined as key=value pairs in HashMap iteration order, not sorted, and
			// values are not encoded one by one; an os_version or device entry also replaces the
			// matching argument, so {os_version=13} signs with 13 whatever osVersion was passed.
			for (String key : this.parameters.keySet()) {
				if (key.equals("os_version")) {
					osVersion = this.parameters.get(key);
				}
				if (key.equals("device")) {
					device = this.parameters.get(key);
				}

				if (queryString.length() > 0) {
					if (this.parameters.get(key).isEmpty()) {
						queryString = queryString + "&" + key + "=" + this.parameters.get(key);
					} else {
						queryString = queryString + "&" + key + "=" + this.parameters.get(key);
					}
					
				} else {
					if (this.parameters.get(key).isEmpty()) {
						queryString = queryString + key + "=" + this.parameters.get(key);
					} else {
						queryString = queryString + key + "=" + this.parameters.get(key);
					}
				}
			}
		}

		// baseString = osVersion & httpMethod & url & queryString & device (URL-encoded),
		// signed with HMAC-SHA256 using the app secret.
		baseString = RFC.UrlEncode(osVersion) + "&" + this.httpMethod + "&" + this.url + "&" ;
		baseString += RFC.UrlEncode(queryString) + "&" + RFC.UrlEncode(device);

		Log.e("baseString",baseString);

		return encryption(this.AppSecret, baseString).toLowerCase();
	}

	/**
	 * Signs a request without parameters: the empty map leaves the query string empty.
	 */
	public String GenerateSignature(String httpMethod, String url, String osVersion, String device) {
		HashMap<String, String> parameter = new HashMap<String, String>();
		parameter.clear();
		return GenerateSignature(httpMethod, url, parameter, osVersion, device);
	}

	private String GetStringFromArray(String[] array) {
		String sendData = "";

		int size = array.length;

		for (int i = 0; i < size; i++) {
			// For {x, y} the loop gives "x","y", and the last comma is then dropped; an empty
			// array makes the end index -1, which throws.
			sendData = sendData + "\"" + array[i].toString() + "\",";
		}

		sendData = sendData.substring(0, sendData.length() - 1);

		return sendData;
	}

	private String GetStringFromList(SortedMap<String, String> list) {
		JSONObject jsonObject = new JSONObject(list);

		return jsonObject.toString();
	}
}
