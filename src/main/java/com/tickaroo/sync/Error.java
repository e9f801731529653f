/*
 * A JS-exported error value made of a domain, an int code, a message, a list of nested errors and
 * a string-to-string map of extra info. The fields are set in the constructor, and the accessors
 * return the stored list and map themselves, so changes made by a caller show up in this object.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@JsType
public class Error {
	private String domain;
	private int code;
	private String message;
	private List<Error> sub_errors;
	private HashMap<String, String> user_infos = new HashMap<String, String>();

	@JsExport
	protected Error(String domain, int code, String message, List<Error> sub_errors) {
		this.domain = domain;
		this.code = code;
		this.message = message;
		if (sub_errors != null) {
			this.sub_errors = sub_errors;
		} else {
			this.sub_errors = new ArrayList<Error>();
		}
	}

	protected Error(String domain, int code, String message) {
		this(domain, code, message, new ArrayList<Error>());
	}
	
	public String domain() {
		return domain;
	}
	
	public int code() {
		return code;
	}
	
	public String message() {
		return message;
	}
	
	public List<Error> subErrors() {
		return sub_errors;
	}
	
	public HashMap<String, String> userInfos() {
		// The map starts empty; adding an existing key through addUserInfo replaces the old value,
		// as HashMap.put does.
		return user_infos;
	}
	
	private void addUserInfo(String key, String value) {
		user_infos.put(key, value);
	}
	
	private void addSubError(Error sub_error) {
		sub_errors.add(sub_error);
	}
	
}
