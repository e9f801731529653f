/*
 * Collects the values and errors of a result, creating each list only when its first entry
 * arrives, so values() and errors() return null until then.
 */
package com.tickaroo.sync;

import java.util.ArrayList;
import java.util.List;

public class ReturnTuple {
	private List values = null;
	private List errors = null;

	protected ReturnTuple() {
	}

	public List values() {
		return values;
	}

	public List errors() {
		return errors;
	}


	private List getList() {
		if (values == null) {
			values = new ArrayList();
		}
		return values;
	}


	private void addValue(Object value) {
		getList().add(value);
	}


	/**
	 * The array is added as one element of the list, not spread into its items.
	 */
	private void addValue(Object[] value) {
		getList().add(value);
	}


	private void addError(Object error) {
		// A null error is printed to standard error and dropped, so it never creates the errors
		// list.
		if (error == null) {
			System.err.println("Error Object missing");
			return;
		}
		if (errors == null)
			errors = new ArrayList();
		errors.add(error);
	}

	@Override
	public String toString() {
		// Once any error is recorded, the text shows only the errors and hides the values.
		if (errors != null)
			return "ReturnTuple(errors=" + errors.toString() + ")";
		return "ReturnTuple(values=" + values + ")";
	}
}
