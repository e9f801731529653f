/*
 * Holds a sync status made of a title, an icon and an integer progress, tagged with its type name
 * in _type, and maps it to and from JSON. updateJsonAttributes consumes fields that a parser has
 * already extracted. writeJsonAttributes writes the same keys back through a Jackson generator.
 * deepCopy, primitiveAttributesMap and equals walk the same four values in the same order, so a
 * new field belongs in each of them.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ISyncState;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyncState extends ApiObject implements IParsableModel,ISyncState {

    public static final String TypeName = "Tik::ApiModel::SyncState";

    public static final long serialVersionUID = 0L;


    public SyncState() {
        _type = SyncState.TypeName;
    }

    protected String title;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String pTitle) {
        this.title = pTitle;
    }

    protected String icon;

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String pIcon) {
        this.icon = pIcon;
    }

    /**
     * Plain int with a default of 0. No range is enforced here, so any value that is set or parsed
     * is kept as is.
     */
    protected int progress;

    public int getProgress() {
        return this.progress;
    }

    public void setProgress(int pProgress) {
        this.progress = pProgress;
    }

    /**
     * Assigns each parsed field by key, and a repeated key keeps its last value. Unknown keys are
     * ignored. With failOnUnknown they raise an IOException naming the key and the type, and any
     * fields seen before it stay assigned.
     */
    @SuppressWarnings("all")
    public void updateJsonAttributes(List<ParsedField> pFields, boolean failOnUnknown) throws IOException {
        for (ParsedField field : pFields) {
            switch (field.name) {
                case "_type":
                    _type = field.stringValue;
                    continue;
                case "title":
                    title = field.stringValue;
                    continue;
                case "icon":
                    icon = field.stringValue;
                    continue;
                // progress is read from the parsed field's int slot, unlike the string keys above.
                case "progress":
                    progress = field.intValue;
                    continue;
                default:
                    if (failOnUnknown)
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::SyncState");
                    continue;
            }
        }
    }

    /**
     * title and icon are omitted when null, but progress is written unconditionally, so an unset
     * progress appears as 0.
     */
    public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser parser) throws IOException {
        if (_type != null) {
            jgen.writeStringField("_type", this._type);
        }
        if (title != null) {
            jgen.writeStringField("title", this.title);
        }
        if (icon != null) {
            jgen.writeStringField("icon", this.icon);
        }
        jgen.writeNumberField("progress", this.progress);
    }

    @SuppressWarnings("all")
    public <T extends IModel> T deepCopy() {
        // A new SyncState starts with TypeName, then set_type overwrites it with this object's
        // tag, which differs if parsed input changed it.
        SyncState result = new SyncState();
        result.set_type(this._type);
        result.setTitle(this.title);
        result.setIcon(this.icon);
        result.setProgress(this.progress);
        return (T)result;
    }

    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> result = new HashMap<String, Object>();
        if (_type != null) {
            result.put("_type", _type);
        }
        if (title != null) {
            result.put("title", title);
        }
        if (icon != null) {
            result.put("icon", icon);
        }
        // progress is boxed to Integer and always present, unlike the strings, which get no key
        // when null.
        result.put("progress", new Integer(this.progress));
        return result;
    }




    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // isInstance lets an instance of this class or a subclass pass, while null or any other
        // type returns false.
        if (!this.getClass().isInstance(obj)) {
            return false;
        }
        SyncState other = (SyncState) obj;

        // Null-safe string comparison: both null is a match, and exactly one null is a mismatch.
        if (this._type == null && other._type != null) {
            return false;
        } else if (this._type != null && !this._type.equals(other._type)) {
            return false;
        }

        if (this.title == null && other.title != null) {
            return false;
        } else if (this.title != null && !this.title.equals(other.title)) {
            return false;
        }

        if (this.icon == null && other.icon != null) {
            return false;
        } else if (this.icon != null && !this.icon.equals(other.icon)) {
            return false;
        }

        if (this.progress != other.progress) {
            return false;
        }


        return true;
    }
}
