/*
 * Maps a row holding two scoreboards, plus optional footnotes and appearance strings, to and from
 * JSON and compares or copies it field by field. Parsing starts in updateJsonAttributes, which
 * takes an already tokenized list of named fields and assigns each known name to the matching
 * inherited row attribute or own field. writeJsonAttributes emits the same names back through a
 * Jackson generator, passing nested objects and arrays to the FastJsonParser. deepCopy,
 * primitiveAttributesMap and equals each walk the same set of fields: base row attributes first,
 * then footnotes, appearance, score1 and score2.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.IDualScoreRow;
import com.tickaroo.apimodel.IFootnotable;
import com.tickaroo.apimodel.IRowFootnote;
import com.tickaroo.apimodel.ISimpleScoreboard;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DualScoreRow extends AbstractRow implements IParsableModel,IDualScoreRow,IFootnotable,IAppearable {

	/**
	 * The constructor stores this tag in _type, so a new instance is written with it even if never
	 * parsed; a parsed "_type" field replaces it.
	 */
	public final static String TypeName = "Tik::ApiModel::DualScoreRow";

	/**
	 * Null means the field is absent; null is never written to JSON or put into the attribute map.
	 */
	protected IRowFootnote[] footnotes;

	protected String[] appearance;

	/**
	 * The two scoreboards are handled independently in every method, so either may be null while
	 * the other is set.
	 */
	protected ISimpleScoreboard score1;

	protected ISimpleScoreboard score2;

	public static final long serialVersionUID = 000L;

	/**
	 * Only _type is preset; every other field keeps its Java default (null, false or 0) until set
	 * or parsed.
	 */
	public DualScoreRow(){
		super();

		_type = TypeName;
	}


			    	public IRowFootnote[] getFootnotes() {
					return footnotes;
				}

				public void setFootnotes(IRowFootnote[] footnotes) {
					this.footnotes = footnotes;
				}

			    	public String[] getAppearance() {
					return appearance;
				}

				public void setAppearance(String[] appearance) {
					this.appearance = appearance;
				}

			    	public ISimpleScoreboard getScore1() {
					return score1;
				}

				public void setScore1(ISimpleScoreboard score1) {
					this.score1 = score1;
				}

			    	public ISimpleScoreboard getScore2() {
					return score2;
				}

				public void setScore2(ISimpleScoreboard score2) {
					this.score2 = score2;
				}

	/**
	 * Fields are applied in list order, so if a name appears twice the later value wins. In strict
	 * mode the first unknown name throws, leaving fields seen before it already assigned.
	 */
	public void updateJsonAttributes(List<ParsedField> parsedAttributes, boolean strict) throws IOException {
		for (ParsedField parsedField : parsedAttributes) {
			switch (parsedField.name) {

    				case "footnotes":
    					// listValue must be non-null for these names; the array is sized to the
    					// list, and toArray fails with ArrayStoreException if any element is not
    					// an IRowFootnote.
    					footnotes = new IRowFootnote[parsedField.listValue.size()];
    					parsedField.listValue.toArray(footnotes);
    					break;

    				case "appearance":
    					appearance = new String[parsedField.listValue.size()];
    					parsedField.listValue.toArray(appearance);
    					break;

    				case "score1":
    					// A parsed object of another type fails here with ClassCastException; a
    					// null objectValue simply clears the field.
    					score1 = (ISimpleScoreboard) parsedField.objectValue;
    					break;

    				case "score2":
    					score2 = (ISimpleScoreboard) parsedField.objectValue;
    					break;

    				case "_type":
    					_type = parsedField.stringValue;
    					break;

    				case "_id":
    					_id = parsedField.stringValue;
    					break;

    				case "_delete":
    					_delete = parsedField.booleanValue;
    					break;

    				case "_sort":
    					_sort = parsedField.stringValue;
    					break;

    				case "_group":
    					_group = parsedField.stringValue;
    					break;

    				case "_col":
    					_col = parsedField.intValue;
    					break;

    				case "ref":
    					ref = (IAbstractRef) parsedField.objectValue;
    					break;

    				case "_hidden":
    					_hidden = parsedField.booleanValue;
    					break;

			// Without strict mode unknown names are skipped, so newer server fields do not break
			// parsing.
			default:
				if (strict) {
					throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::DualScoreRow");
				}
				break;
			}
		}
	}

	/**
	 * Writes field name and value pairs only, so the caller must already have opened the enclosing
	 * JSON object and must close it afterwards.
	 */
	public void writeJsonAttributes(final JsonGenerator generator,
			final FastJsonParser fastJsonParser) throws IOException {

		if (_type != null) {
			generator.writeStringField("_type", _type);
		}

		if (_id != null) {
			generator.writeStringField("_id", _id);
		}

		// Primitive attributes are written every time, even at their default values, whereas null
		// references are left out.
		generator.writeBooleanField("_delete", _delete);

		if (_sort != null) {
			generator.writeStringField("_sort", _sort);
		}

		if (_group != null) {
			generator.writeStringField("_group", _group);
		}

		generator.writeNumberField("_col", _col);

		// writeFieldName must come before serializeObject, because the nested value is written as
		// the value of the name just emitted.
		if (ref != null) {
			generator.writeFieldName("ref");
			fastJsonParser.serializeObject(generator, ref);
		}

		generator.writeBooleanField("_hidden", _hidden);

		if (footnotes != null) {
			generator.writeFieldName("footnotes");
			fastJsonParser.serializeArray(generator, footnotes);
		}

		if (appearance != null) {
			generator.writeFieldName("appearance");
			fastJsonParser.serializeArray(generator, appearance);
		}

		if (score1 != null) {
			generator.writeFieldName("score1");
			fastJsonParser.serializeObject(generator, score1);
		}

		if (score2 != null) {
			generator.writeFieldName("score2");
			fastJsonParser.serializeObject(generator, score2);
		}
	}


    /**
     * The returned type is chosen by the caller through an unchecked cast; asking for a type
     * DualScoreRow does not implement fails with ClassCastException at the call site.
     */
    public <T extends IModel> T deepCopy() {
        DualScoreRow target = new DualScoreRow();

        	target.set_type(_type);


        	target.set_id(_id);


        	target.set_delete(_delete);


        	target.set_sort(_sort);


        	target.set_group(_group);


        	target.set_col(_col);

        	// Only a ref that implements IModel is copied; any other non-null ref leaves the
        	// copy's ref at its default rather than sharing it.
        	if (ref != null && ref instanceof IModel) {
            target.setRef((IAbstractRef) ((IModel)ref).deepCopy());
            }


        	target.set_hidden(_hidden);

        // The array itself is new, so resizing or replacing slots in the copy does not touch the
        // original, but each footnote object is shared between the two rows.
        if (footnotes != null) {
            IRowFootnote[] newArray = new IRowFootnote[footnotes.length];
            for (int i = 0; i < footnotes.length; i++) {
                newArray[i] = footnotes[i] ;
            }
            target.setFootnotes(newArray);
        }		


        if (appearance != null) {
            String[] newArray = new String[appearance.length];
            for (int i = 0; i < appearance.length; i++) {
                newArray[i] = appearance[i] ;
            }
            target.setAppearance(newArray);
        }		



        	if (score1 != null && score1 instanceof IModel) {
            target.setScore1((ISimpleScoreboard) ((IModel)score1).deepCopy());
            }


        	if (score2 != null && score2 instanceof IModel) {
            target.setScore2((ISimpleScoreboard) ((IModel)score2).deepCopy());
            }

        return (T) target;
    }

    /**
     * Builds a map of plain values: strings and boxed primitives as they are, nested models as
     * their own maps, arrays as lists.
     */
    public Map<String, Object> primitiveAttributesMap() {

        HashMap<String, Object> result = new HashMap<String, Object>();

        	if (_type != null) {
            result.put("_type", _type);
            }


        	if (_id != null) {
            result.put("_id", _id);
            }


        	// Primitive values are always present as keys, unlike references, which appear only
        	// when non-null.
        	result.put("_delete", new java.lang.Boolean(_delete));


        	if (_sort != null) {
            result.put("_sort", _sort);
            }


        	if (_group != null) {
            result.put("_group", _group);
            }


        	result.put("_col", new java.lang.Integer(_col));

        	if (ref != null) {
           result.put("ref", ref.primitiveAttributesMap());
           }


        	result.put("_hidden", new java.lang.Boolean(_hidden));

        // An empty array is skipped just like null, so both leave the "footnotes" key out of the
        // map; footnote elements go in as objects, not as maps.
        if (footnotes != null && footnotes.length > 0) {
            java.util.List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < footnotes.length; i++) {

            
                list.add(footnotes[i]);

            }
            result.put("footnotes", list);
        }

        if (appearance != null && appearance.length > 0) {
            java.util.List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < appearance.length; i++) {

            
                list.add(appearance[i]);

            }
            result.put("appearance", list);
        }

        	if (score1 != null) {
           result.put("score1", score1.primitiveAttributesMap());
           }

        	if (score2 != null) {
           result.put("score2", score2.primitiveAttributesMap());
           }

        return result;
    }

    /**
     * Compares every field that deepCopy copies, in the same order, returning false at the first
     * difference.
     */
    @Override
    public boolean equals(Object otherObject) {

        if (this == otherObject) {
            return true;
        }

        // This also rejects null, and accepts any instance of this object's runtime class or a
        // subclass of it.
        if (!(getClass().isInstance(otherObject))) {
            return false;
        }

        DualScoreRow other = (DualScoreRow) otherObject;

            	if (_type == null && other._type != null) {
            return false;
        }
        if (_type != null && !_type.equals(other._type)) {
            return false;
        }
        

            	if (_id == null && other._id != null) {
            return false;
        }
        if (_id != null && !_id.equals(other._id)) {
            return false;
        }
        				if (_delete != other._delete) {
            return false;
        } 
        

            	if (_sort == null && other._sort != null) {
            return false;
        }
        if (_sort != null && !_sort.equals(other._sort)) {
            return false;
        }
        

            	if (_group == null && other._group != null) {
            return false;
        }
        if (_group != null && !_group.equals(other._group)) {
            return false;
        }
        				if (_col != other._col) {
            return false;
        } 
        


        	if (ref == null && other.ref != null) {
            return false;
        }

        if (ref != null && !ref.equals(other.ref)) {
            return false;
        }

        		if (_hidden != other._hidden) {
            return false;
        } 
        

        	// A null array equals only another null array; an empty array is not equal to null
        	// here.
        	if ((footnotes == null && other.footnotes != null) ||
            (footnotes != null && other.footnotes == null)) {
            return false;

        }

        if (footnotes != null && other.footnotes != null) {
            if (footnotes.length != other.footnotes.length) {
                return false;
            }
            // Elements are compared pairwise by position, so the same footnotes in a different
            // order are unequal.
            for (int i = 0; i < footnotes.length; i++) {

            
            	if (footnotes[i] instanceof IModel) {

                if (!(((IModel) footnotes[i]).equals(other.footnotes[i]))) {
                    return false;
                }

            } else {
                if (!footnotes[i].equals(other.footnotes[i])) {
                    return false;
                }
            }
            }
        }


        	if ((appearance == null && other.appearance != null) ||
            (appearance != null && other.appearance == null)) {
            return false;

        }

        if (appearance != null && other.appearance != null) {
            if (appearance.length != other.appearance.length) {
                return false;
            }
            for (int i = 0; i < appearance.length; i++) {

            	if ((Object) appearance[i] instanceof IModel) {

                if (!(((IModel) (Object) appearance[i]).equals(other.appearance[i]))) {
                    return false;
                }

            } else {
                if (!appearance[i].equals(other.appearance[i])) {
                    return false;
                }
            }
            }
        }


        	// Scoreboards are compared with their own equals, so the result depends on how the
        	// scoreboard class defines equality.
        	if (score1 == null && other.score1 != null) {
            return false;
        }

        if (score1 != null && !score1.equals(other.score1)) {
            return false;
        }

        	if (score2 == null && other.score2 != null) {
            return false;
        }

        if (score2 != null && !score2.equals(other.score2)) {
            return false;
        }

        return true;
    }
}
