package com.tickaroo.enterprisemodel.android.containerapp;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.enterprisemodel.android.AbstractModel;
import com.tickaroo.enterprisemodel.containerapp.IEmail;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Model for an email with subject, plain text, HTML text and recipient; every attribute may be
 * null, and null means absent in JSON and in the attribute map.
 */
public class Email extends AbstractModel implements IParsableModel, IEmail {

	/**
	 * Written to "_type" by the constructor so serialized instances carry this type name.
	 */
	public static final String TypeName = "Tik::EnterpriseModel::ContainerApp::Email";

	public static final long serialVersionUID = 0;

	// Here are the attributes
	protected String subject;
	protected String text;
	protected String htmlText;
	protected String recipient;

	public Email () {
		_type = TypeName;
	}

	@Override
	public String getSubject() {
		return this.subject;
	}

	@Override
	public void setSubject(final String subject) {
		this.subject = subject;
	}

	@Override
	public String getText() {
		return this.text;
	}

	@Override
	public void setText(final String text) {
		this.text = text;
	}

	@Override
	public String getHtmlText() {
		return this.htmlText;
	}

	@Override
	public void setHtmlText(final String htmlText) {
		this.htmlText = htmlText;
	}

	@Override
	public String getRecipient() {
		return this.recipient;
	}

	@Override
	public void setRecipient(final String recipient) {
		this.recipient = recipient;
	}

	@Override
	public void updateJsonAttributes(final List<ParsedField> fields, boolean logUnknownJsonFields) throws IOException {
		// iterate over all fields and assign them one by one
		for (ParsedField field: fields) {
			// JSON keys are snake_case ("html_text") while fields are camelCase; keep the case
			// labels in step with writeJsonAttributes and primitiveAttributesMap.
			switch (field.name) {
			// if it is the type attribute
			case "_type":
				// A "_type" value in the input replaces the TypeName set by the constructor, and a
				// null value clears it.
				this._type = field.stringValue;
				// Or if it is the "subject" attribute
			break;	case "subject":
				this.subject = field.stringValue;
				// Or if it is the "text" attribute
			break;	case "text":
				this.text = field.stringValue;
				// Or if it is the "html_text" attribute
			break;	case "html_text":
				this.htmlText = field.stringValue;
				// Or if it is the "recipient" attribute
			break;	case "recipient":
				this.recipient = field.stringValue;
			// Unknown keys are silently skipped unless logUnknownJsonFields is set, in which case
			// parsing stops with an IOException.
			break;	default:
					if (logUnknownJsonFields) {
						throw new IOException("Unknown field " + field.name + " on type "  + TypeName);
					}
			}
		}
	}

	@Override
	public void writeJsonAttributes(final JsonGenerator generator, final FastJsonParser fastJsonParser) throws IOException {
		// Null attributes are left out entirely rather than written as JSON null, so a round trip
		// keeps them null.
		if (_type != null) {
			// If there is an existing "_type" field
			generator.writeStringField("_type", this._type);
		}
		if (this.subject != null) {
			// If there is an existing "subject" field
			generator.writeStringField("subject", this.subject);
		}
		if (this.text != null) {
			// If there is an existing "text" field
			generator.writeStringField("text", this.text);
		}
		if (this.htmlText != null) {
			// If there is an existing "html_text" field
			generator.writeStringField("html_text", this.htmlText);
		}
		if (this.recipient != null) {
			// If there is an existing "recipient" field
			generator.writeStringField("recipient", this.recipient);
		}
	}

	/**
	 * Only Strings are held, so copying the references gives a fully independent copy.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() { // NOSONAR
		Email other = new Email();
		other.set_type(this._type);
		other.setSubject(this.subject);
		other.setText(this.text);
		other.setHtmlText(this.htmlText);
		other.setRecipient(this.recipient);

		return (T)other;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// A new map on each call; changes to it do not reach this object.
		HashMap<String, Object> map = new HashMap<String, Object>();
		if (_type != null) {
			map.put("_type", _type);
		}
		if (this.subject != null) {
			map.put("subject", this.subject);
		}
		if (this.text != null) {
			map.put("text", this.text);
		}
		if (this.htmlText != null) {
			map.put("html_text", this.htmlText);
		}
		if (this.recipient != null) {
			map.put("recipient", this.recipient);
		}

		return map;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// isInstance also accepts subclasses of Email, so equality may not be symmetric when a
		// subclass overrides equals.
		if (!getClass().isInstance(obj)) {
			return false;
		}
		Email other = (Email) obj;

		// check _type for equality
		if (this._type == null && other._type != null) {
			return false;
		}
		if (this._type != null && !this._type.equals(other._type)) {
			return false;
		}
		// check subject for equality
		if (this.subject == null && other.subject != null) {
			return false;
		}
		if (this.subject != null && !this.subject.equals(other.subject)) {
			return false;
		}
		// check text for equality
		if (this.text == null && other.text != null) {
			return false;
		}
		if (this.text != null && !this.text.equals(other.text)) {
			return false;
		}
		// check htmlText for equality
		if (this.htmlText == null && other.htmlText != null) {
			return false;
		}
		if (this.htmlText != null && !this.htmlText.equals(other.htmlText)) {
			return false;
		}
		// check recipient for equality
		if (this.recipient == null && other.recipient != null) {
			return false;
		}
		if (this.recipient != null && !this.recipient.equals(other.recipient)) {
			return false;
		}

		// all compared, return true
		return true;
	}

}
