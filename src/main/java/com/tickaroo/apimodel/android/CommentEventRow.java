/*
 * Models a comment event row that can be filled from parsed JSON fields, written back through a
 * Jackson generator, turned into a map of plain values, deep-copied and compared field by field.
 * Most state lives in fields inherited from AbstractEventRow, such as _type, _id, _sort, _col,
 * ref, ticker, menu, tags, actions and appearance. This class adds only the comment. Each of these
 * methods walks the same set of fields, so a field added here has to be handled in
 * updateJsonAttributes, writeJsonAttributes, deepCopy, primitiveAttributesMap and equals alike, or
 * the method that skips it will ignore or drop it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class CommentEventRow extends AbstractEventRow implements com.tickaroo.sharedmodel.javamodel.IParsableModel, com.tickaroo.apimodel.ICommentEventRow {

    public static final long serialVersionUID = 0L;

    
    /*
     * Name of the type in the underlying system which is represented by the abstract type
     */
    
    public static final String TypeName = "Tik::ApiModel::CommentEventRow";

    /*
     * a comment related to the event
     */
    
    protected com.tickaroo.apimodel.IRowComment comment;



    public CommentEventRow() {
        // Sets _type so a newly built row already identifies its type; a later "_type" field in
        // updateJsonAttributes, or set_type in deepCopy, can overwrite it, including with null.
        _type = TypeName;
    }
    

    @Override
    public com.tickaroo.apimodel.IRowComment getComment() {
        return comment;
    }

    @Override
    public void setComment(com.tickaroo.apimodel.IRowComment comment) {
        this.comment = comment;
    }



    @Override
    public void updateJsonAttributes(List<com.tickaroo.sharedmodel.javamodel.ParsedField> fields, boolean isValidate) throws IOException {

        for(com.tickaroo.sharedmodel.javamodel.ParsedField f : fields) {
            switch(f.name) {

            
            case "ref":
                this.ref = (com.tickaroo.apimodel.IAbstractRef)f.objectValue;
                break;

            case "ticker":
                this.ticker = (com.tickaroo.apimodel.IRowTicker)f.objectValue;
                break;

            case "comment":
                this.comment = (com.tickaroo.apimodel.IRowComment)f.objectValue;
                break;

            case "appearance":
                // The list is copied into a new array sized to match it, so a three-item list
                // gives a String array of length 3, which toArray then fills in place.
                this.appearance = new String[f.listValue.size()];
                f.listValue.toArray(this.appearance);
                break;

            case "menu":
                this.menu = (com.tickaroo.apimodel.IMenu)f.objectValue;
                break;

            
            case "_type":
                this._type = f.stringValue;
                break;

            case "_id":
                this._id = f.stringValue;
                break;

            case "_delete":
                this._delete = f.booleanValue;
                break;

            case "actions":
                // Same sized-array copy as appearance, but typed as IAbstractAction.
                this.actions = new com.tickaroo.apimodel.IAbstractAction[f.listValue.size()];
                f.listValue.toArray(this.actions);
                break;

            case "_sort":
                this._sort = f.stringValue;
                break;

            case "_group":
                this._group = f.stringValue;
                break;

            case "_col":
                this._col = f.intValue;
                break;

            case "tags":
                this.tags = new com.tickaroo.apimodel.ITag[f.listValue.size()];
                f.listValue.toArray(this.tags);
                break;

            case "_hidden":
                this._hidden = f.booleanValue;
                break;

            
            default:
                // An unknown name only fails when validating; otherwise that field is skipped and
                // the loop goes on with the rest.
                if (isValidate) throw new IOException("Unknown field " + f.name + " on type " + TypeName);
                break;
        }
        }

    }

    @Override
    public void writeJsonAttributes(JsonGenerator generator, com.tickaroo.sharedmodel.javamodel.FastJsonParser serializer) throws IOException {


        if (this._type != null) {
            generator.writeStringField("_type", this._type);
        }
        if (this._id != null) {
            generator.writeStringField("_id", this._id);
        }
        generator.writeBooleanField("_delete", this._delete);
        if (this._sort != null) {
            generator.writeStringField("_sort", this._sort);
        }
        if (this._group != null) {
            generator.writeStringField("_group", this._group);
        }
        generator.writeNumberField("_col", this._col);
        if (this.ref != null) {
            // The field name is written here, and the serializer call then supplies its value.
            generator.writeFieldName("ref");
	        serializer.serializeObject(generator, this.ref);
        }
        generator.writeBooleanField("_hidden", this._hidden);
        // An empty tags array is still passed on to be written, unlike in primitiveAttributesMap,
        // which drops empty arrays.
        if (this.tags != null) {
            generator.writeFieldName("tags");
	        serializer.serializeArray(generator, this.tags);
        }
        if (this.actions != null) {
            generator.writeFieldName("actions");
	        serializer.serializeArray(generator, this.actions);
        }
        if (this.appearance != null) {
            generator.writeFieldName("appearance");
	        serializer.serializeArray(generator, this.appearance);
        }
        if (this.menu != null) {
            generator.writeFieldName("menu");
	        serializer.serializeObject(generator, this.menu);
        }
        if (this.ticker != null) {
            generator.writeFieldName("ticker");
	        serializer.serializeObject(generator, this.ticker);
        }
        if (this.comment != null) {
            generator.writeFieldName("comment");
	        serializer.serializeObject(generator, this.comment);
        }
    }



    @Override
    @SuppressWarnings("unchecked")
	public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
	    CommentEventRow copy = new CommentEventRow();
	
	    // Overwrites the TypeName the constructor set, so a source row whose _type is null yields
	    // a copy with null too.
	    copy.set_type(this._type);
	    copy.set_id(this._id);
	    copy.set_delete(this._delete);
	    copy.set_sort(this._sort);
	    copy.set_group(this._group);
	    copy.set_col(this._col);
        // A ref that does not implement IModel is not shared with the copy but left out, so the
        // copy's ref stays null; menu, ticker and comment follow the same rule.
        if (this.ref != null && this.ref instanceof com.tickaroo.sharedmodel.IModel) {
            copy.setRef((com.tickaroo.apimodel.IAbstractRef)((com.tickaroo.sharedmodel.IModel)this.ref).deepCopy());
        }
	    copy.set_hidden(this._hidden);
        if (this.tags != null) {
	        // Only the array is new: with two tags, the copy gets its own length-2 array pointing
	        // at the same two tag objects. Replacing an entry affects one row only, but changing a
	        // tag object shows in both.
	        com.tickaroo.apimodel.ITag[] tmpTags = new com.tickaroo.apimodel.ITag[this.tags.length];
	        for(int i = 0; i < this.tags.length; i++) {
	            tmpTags[i] = this.tags[i];
	        }
	        copy.setTags(tmpTags);
        }
        if (this.actions != null) {
	        com.tickaroo.apimodel.IAbstractAction[] tmpActions = new com.tickaroo.apimodel.IAbstractAction[this.actions.length];
	        for(int i = 0; i < this.actions.length; i++) {
	            tmpActions[i] = this.actions[i];
	        }
	        copy.setActions(tmpActions);
        }
        if (this.appearance != null) {
	        String[] tmpAppearance = new String[this.appearance.length];
	        for(int i = 0; i < this.appearance.length; i++) {
	            tmpAppearance[i] = this.appearance[i];
	        }
	        copy.setAppearance(tmpAppearance);
        }
        if (this.menu != null && this.menu instanceof com.tickaroo.sharedmodel.IModel) {
            copy.setMenu((com.tickaroo.apimodel.IMenu)((com.tickaroo.sharedmodel.IModel)this.menu).deepCopy());
        }
        if (this.ticker != null && this.ticker instanceof com.tickaroo.sharedmodel.IModel) {
            copy.setTicker((com.tickaroo.apimodel.IRowTicker)((com.tickaroo.sharedmodel.IModel)this.ticker).deepCopy());
        }
        if (this.comment != null && this.comment instanceof com.tickaroo.sharedmodel.IModel) {
            copy.setComment((com.tickaroo.apimodel.IRowComment)((com.tickaroo.sharedmodel.IModel)this.comment).deepCopy());
        }
	
	    // The cast is unchecked, so the caller's T must be a supertype of CommentEventRow or the
	    // assignment at the call site throws ClassCastException.
	    return (T) copy;
	}


    @Override
	public Map<String, Object> primitiveAttributesMap() {

        Map<String, Object> m = new HashMap<String, Object>();

        if (this._type != null) {
            m.put("_type", this._type);
        }
        if (this._id != null) {
            m.put("_id", this._id);
        }
        m.put("_delete", new Boolean(this._delete));
        if (this._sort != null) {
            m.put("_sort", this._sort);
        }
        if (this._group != null) {
            m.put("_group", this._group);
        }
        m.put("_col", new Integer(this._col));
        if (this.ref != null) {
            m.put("ref", this.ref.primitiveAttributesMap());
        }
        m.put("_hidden", new Boolean(this._hidden));
        // Empty arrays are dropped as well as null ones, so a row with zero tags and a row with
        // null tags give the same map, with no "tags" key.
        if (this.tags != null && this.tags.length > 0) {
            List<Object> items = new ArrayList<Object>();
            for(int i = 0; i < this.tags.length; i++) {
                items.add(this.tags[i]);
            }
            m.put("tags", items);
        }
        if (this.actions != null && this.actions.length > 0) {
            List<Object> items = new ArrayList<Object>();
            for(int i = 0; i < this.actions.length; i++) {
                items.add(this.actions[i]);
            }
            m.put("actions", items);
        }
        if (this.appearance != null && this.appearance.length > 0) {
            List<Object> items = new ArrayList<Object>();
            for(int i = 0; i < this.appearance.length; i++) {
                items.add(this.appearance[i]);
            }
            m.put("appearance", items);
        }
        if (this.menu != null) {
            m.put("menu", this.menu.primitiveAttributesMap());
        }
        if (this.ticker != null) {
            m.put("ticker", this.ticker.primitiveAttributesMap());
        }
        if (this.comment != null) {
            m.put("comment", this.comment.primitiveAttributesMap());
        }

	    return m;
	}

	@SuppressWarnings("rawtypes")
    @Override
	public boolean equals(Object o) {
	    if (this == o) {
	        return true;
	    }
	
	    if (!this.getClass().isInstance(o)) {
	        return false;
	    }
	
	    // The isInstance check above guarantees that this cast succeeds.
	    CommentEventRow that = (CommentEventRow) o;
	
	    String type = this._type;
        String theirType = that._type;
        if (type == null && theirType != null) {
            return false;
        }
        if (type != null && !type.equals(theirType)) {
            return false;
        }
        String id = this._id;
        String theirId = that._id;
        if (id == null && theirId != null) {
            return false;
        }
        if (id != null && !id.equals(theirId)) {
            return false;
        }
        boolean delete = this._delete;
        boolean theirDelete = that._delete;
        if (delete != theirDelete) {
            return false;
        }
        String sort = this._sort;
        String theirSort = that._sort;
        if (sort == null && theirSort != null) {
            return false;
        }
        if (sort != null && !sort.equals(theirSort)) {
            return false;
        }
        String group = this._group;
        String theirGroup = that._group;
        if (group == null && theirGroup != null) {
            return false;
        }
        if (group != null && !group.equals(theirGroup)) {
            return false;
        }
        int col = this._col;
        int theirCol = that._col;
        if (col != theirCol) {
            return false;
        }
        com.tickaroo.apimodel.IAbstractRef refthis = this.ref;
        com.tickaroo.apimodel.IAbstractRef theirRef = that.ref;
        if (refthis == null && theirRef != null) {
            return false;
        }
        // Nested objects decide their equality through their own equals, and menu, ticker and
        // comment follow the same pattern below.
        if (refthis != null && !refthis.equals(theirRef)) {
            return false;
        }
        boolean hidden = this._hidden;
        boolean theirHidden = that._hidden;
        if (hidden != theirHidden) {
            return false;
        }
        com.tickaroo.apimodel.ITag[] tagsthis = this.tags;
        com.tickaroo.apimodel.ITag[] theirTags = that.tags;
        // A null array equals only a null array, so an empty array is unequal to null here,
        // although primitiveAttributesMap treats the two alike.
        if ((tagsthis == null && theirTags != null) || (tagsthis != null && theirTags == null)) {
            return false;
        }
        if (tagsthis !=  null && theirTags != null) {
        	// Arrays must match in length and then element by element in order, so tags [a, b] and
        	// [b, a] make the rows unequal.
        	if (tagsthis.length != theirTags.length) {
            	return false;
        	}
            for (int i = 0; i < tagsthis.length; i++) {
                com.tickaroo.apimodel.ITag item1 = tagsthis[i];
                com.tickaroo.apimodel.ITag item2 = theirTags[i];
                if (item1 instanceof com.tickaroo.sharedmodel.IModel) {
                    if (!((com.tickaroo.sharedmodel.IModel)item1).equals(item2)) {
                        return false;
                    }
                } else {
                    if (!item1.equals(item2)) {
                        return false;
                    }
                }
            }
        }
        com.tickaroo.apimodel.IAbstractAction[] actionsthis = this.actions;
        com.tickaroo.apimodel.IAbstractAction[] theirActions = that.actions;
        if ((actionsthis == null && theirActions != null) || (actionsthis != null && theirActions == null)) {
            return false;
        }
        if (actionsthis !=  null && theirActions != null) {
        	if (actionsthis.length != theirActions.length) {
            	return false;
        	}
            for (int i = 0; i < actionsthis.length; i++) {
                com.tickaroo.apimodel.IAbstractAction item1 = actionsthis[i];
                com.tickaroo.apimodel.IAbstractAction item2 = theirActions[i];
                if (item1 instanceof com.tickaroo.sharedmodel.IModel) {
                    if (!((com.tickaroo.sharedmodel.IModel)item1).equals(item2)) {
                        return false;
                    }
                } else {
                    if (!item1.equals(item2)) {
                        return false;
                    }
                }
            }
        }
        String[] appearancethis = this.appearance;
        String[] theirAppearance = that.appearance;
        if ((appearancethis == null && theirAppearance != null) || (appearancethis != null && theirAppearance == null)) {
            return false;
        }
        if (appearancethis !=  null && theirAppearance != null) {
        	if (appearancethis.length != theirAppearance.length) {
            	return false;
        	}
            for (int i = 0; i < appearancethis.length; i++) {
                String item1 = appearancethis[i];
                String item2 = theirAppearance[i];
                if ((Object) item1 instanceof com.tickaroo.sharedmodel.IModel) {
                    if (!((com.tickaroo.sharedmodel.IModel)(Object)item1).equals(item2)) {
                        return false;
                    }
                } else {
                    if (!item1.equals(item2)) {
                        return false;
                    }
                }
            }
        }
        com.tickaroo.apimodel.IMenu menuthis = this.menu;
        com.tickaroo.apimodel.IMenu theirMenu = that.menu;
        if (menuthis == null && theirMenu != null) {
            return false;
        }
        if (menuthis != null && !menuthis.equals(theirMenu)) {
            return false;
        }
        com.tickaroo.apimodel.IRowTicker tickerthis = this.ticker;
        com.tickaroo.apimodel.IRowTicker theirTicker = that.ticker;
        if (tickerthis == null && theirTicker != null) {
            return false;
        }
        if (tickerthis != null && !tickerthis.equals(theirTicker)) {
            return false;
        }
        // The comment is compared last, again through its own equals after the one-sided null
        // check.
        com.tickaroo.apimodel.IRowComment commentthis = this.comment;
        com.tickaroo.apimodel.IRowComment theirComment = that.comment;
        if (commentthis == null && theirComment != null) {
            return false;
        }
        if (commentthis != null && !commentthis.equals(theirComment)) {
            return false;
        }
	    // Reached only when every inherited field and the comment have matched.
	    return true;
	}
}
