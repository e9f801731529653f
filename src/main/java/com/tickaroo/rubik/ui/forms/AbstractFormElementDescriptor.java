package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

@JsType
public abstract class AbstractFormElementDescriptor {

	/**
	 * Automatic increment Id that guarantees distinct Ids.
	 */
	public static int autoFormId;

	/**
	 * Each call returns a new id and bumps the shared counter, e.g. a counter at 3 yields
	 * "_rubikid_element_3_search" and leaves 4. The counter is static and unsynchronized, so ids
	 * are distinct only within one runtime.
	 */
	public static String makeNextId() {
		return "_rubikid_element_" + autoFormId++ + "_search";
	}

	/**
	 * Semi Unique for this field. Is automatically created unless given.
	 */
	private final String id;

	private final String title;

	/**
	 * Gets a generated id and an empty title.
	 */
	public AbstractFormElementDescriptor() {
		this(makeNextId(), "");

	}

	/**
	 * Gets a generated id. Subclasses that pass their id here end up with it as the title.
	 */
	public AbstractFormElementDescriptor(String title) {
		this(makeNextId(), title);

	}

	@JsExport
	public AbstractFormElementDescriptor(String id, String title) {
		this.id = id;
		this.title = title;

	}

	/**
	 * Get the unique id for this element
	 */
	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

}
