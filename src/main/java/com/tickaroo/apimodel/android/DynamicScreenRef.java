/*
 * Maps a reference to a dynamic screen, made of a url and a kind string, to and from JSON and
 * supports copying, flattening to a map and equality. updateJsonAttributes reads parsed fields
 * into the object, writeJsonAttributes writes them back, and the other methods walk the same three
 * fields: _type, url and kind.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IDynamicScreenRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicScreenRef extends AbstractRef implements IParsableModel,IDynamicScreenRef {

	public final static String TypeName = "Tik::ApiModel::DynamicScreenRef";

	protected String url;

	protected String kind;

	public static final long serialVersionUID = 000L;

	public DynamicScreenRef(){
		super();

		// Presetting _type means a fresh instance is written with this tag even before any
		// parsing.
		_type = TypeName;
	}


			    	public String getUrl() {
					return url;
				}

				public void setUrl(String url) {
					this.url = url;
				}

			    	public String getKind() {
					return kind;
				}

				public void setKind(String kind) {
					this.kind = kind;
				}

	/**
	 * Only _type, url and kind are recognised; any other name, including other base reference
	 * attributes, counts as unknown and throws in strict mode. Duplicate names resolve to the last
	 * value in the list.
	 */
	public void updateJsonAttributes(List<ParsedField> parsedAttributes, boolean strict) throws IOException {
		for (ParsedField parsedField : parsedAttributes) {
			switch (parsedField.name) {

    				case "url":
    					url = parsedField.stringValue;
    					break;

    				case "kind":
    					kind = parsedField.stringValue;
    					break;

    				case "_type":
    					_type = parsedField.stringValue;
    					break;

			default:
				if (strict) {
					throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::DynamicScreenRef");
				}
				break;
			}
		}
	}

	/**
	 * Emits only non-null fields inside an object the caller has already opened, so an empty
	 * reference writes nothing at all.
	 */
	public void writeJsonAttributes(final JsonGenerator generator,
			final FastJsonParser fastJsonParser) throws IOException {

		if (_type != null) {
			generator.writeStringField("_type", _type);
		}

		if (url != null) {
			generator.writeStringField("url", url);
		}

		if (kind != null) {
			generator.writeStringField("kind", kind);
		}
	}


    /**
     * All copied fields are strings, which are immutable, so sharing them still gives a copy
     * independent of the original.
     */
    public <T extends IModel> T deepCopy() {
        DynamicScreenRef target = new DynamicScreenRef();

        	target.set_type(_type);


        	target.setUrl(url);


        	target.setKind(kind);


        return (T) target;
    }

    /**
     * Null fields are left out, so the map holds between zero and three keys.
     */
    public Map<String, Object> primitiveAttributesMap() {

        HashMap<String, Object> result = new HashMap<String, Object>();

        	if (_type != null) {
            result.put("_type", _type);
            }


        	if (url != null) {
            result.put("url", url);
            }


        	if (kind != null) {
            result.put("kind", kind);
            }


        return result;
    }

    /**
     * Accepts the same class or a subclass, then treats two nulls as equal and a null against a
     * non-null as unequal for each field.
     */
    @Override
    public boolean equals(Object otherObject) {

        if (this == otherObject) {
            return true;
        }

        if (!(getClass().isInstance(otherObject))) {
            return false;
        }

        DynamicScreenRef other = (DynamicScreenRef) otherObject;

            	if (_type == null && other._type != null) {
            return false;
        }
        if (_type != null && !_type.equals(other._type)) {
            return false;
        }
        

            	if (url == null && other.url != null) {
            return false;
        }
        if (url != null && !url.equals(other.url)) {
            return false;
        }
        

            	if (kind == null && other.kind != null) {
            return false;
        }
        if (kind != null && !kind.equals(other.kind)) {
            return false;
        }
        

        return true;
    }
}
