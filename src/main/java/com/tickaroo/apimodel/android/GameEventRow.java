/*
 * Holds the data of one row: row-wide appearance tags, a nested state, two nested players, an
 * opponent flag, an icon, and appearance tags for the icon and the line. These sit on top of the
 * row fields it inherits (_id, _delete, _sort, _group, _col, ref, _hidden). updateJsonAttributes
 * maps parsed JSON fields onto these members, and writeJsonAttributes writes them back under the
 * same names. deepCopy builds a new instance with fresh arrays and recursively copied nested
 * models, primitiveAttributesMap turns the row into nested maps and lists, and equals compares
 * every field. Some JSON keys differ from the Java names (is_opponent1, icon_appearance,
 * line_appearance), so a new field needs matching keys in all of these methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.IGameEventRow;
import com.tickaroo.apimodel.IRowPlayer;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameEventRow extends AbstractRow implements IParsableModel, IGameEventRow, IAppearable {

    public static final String TypeName = "Tik::ApiModel::GameEventRow";
    public static final long serialVersionUID = 0L;

    /**
     * JSON key appearance. Null means absent and is not written; an empty array is written as an
     * empty JSON array but left out of primitiveAttributesMap.
     */
    protected String[] appearance;
    /**
     * Nested models are read from objectValue, written through the FastJsonParser, and deep-copied
     * when they implement IModel.
     */
    protected IAbstractState state;
    protected IRowPlayer player1;
    protected IRowPlayer player2;
    /**
     * A primitive, so it defaults to false and is always written to JSON and the map, even when
     * never parsed.
     */
    protected boolean isOpponent1;
    protected String icon;
    /**
     * JSON key icon_appearance; it follows the same null and empty-array rules as appearance.
     */
    protected String[] iconAppearance;
    /**
     * JSON key line_appearance; it follows the same null and empty-array rules as appearance.
     */
    protected String[] lineAppearance;

    {
        //default type attribute (to be used on new instances)
        _type = "Tik::ApiModel::GameEventRow";
    }

    @Override
    public String[] getAppearance() {
        return appearance;
    }

    @Override
    public void setAppearance(String[] appearance) {
        this.appearance = appearance;
    }

    @Override
    public IAbstractState getState() {
        return state;
    }

    @Override
    public void setState(IAbstractState state) {
        this.state = state;
    }

    @Override
    public IRowPlayer getPlayer1() {
        return player1;
    }

    @Override
    public void setPlayer1(IRowPlayer player1) {
        this.player1 = player1;
    }

    @Override
    public IRowPlayer getPlayer2() {
        return player2;
    }

    @Override
    public void setPlayer2(IRowPlayer player2) {
        this.player2 = player2;
    }

    @Override
    public boolean getIsOpponent1() {
        return isOpponent1;
    }

    @Override
    public void setIsOpponent1(boolean isOpponent1) {
        this.isOpponent1 = isOpponent1;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public String[] getIconAppearance() {
        return iconAppearance;
    }

    @Override
    public void setIconAppearance(String[] iconAppearance) {
        this.iconAppearance = iconAppearance;
    }

    @Override
    public String[] getLineAppearance() {
        return lineAppearance;
    }

    @Override
    public void setLineAppearance(String[] lineAppearance) {
        this.lineAppearance = lineAppearance;
    }


    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwIfFieldUnknown) throws IOException {

        // Each ParsedField is matched by its JSON name and stored in one member. Names absent from
        // the list keep their current values, and a repeated name keeps its last value. When
        // throwIfFieldUnknown is true, an unknown name throws after earlier fields have already
        // been applied.
        for (ParsedField p : parsedFields) {
            switch (p.name) {
                case "_type":
                    _type = p.stringValue;
                    break;
                case "_id":
                    _id = p.stringValue;
                    break;
                case "_delete":
                    // The boolean and int values assume the parser filled the
                    // matching typed slot for these names. A JSON null or a wrongly typed value
                    // here depends on how ParsedField defaults those slots.
                    _delete = p.booleanValue;
                    break;
                case "_sort":
                    _sort = p.stringValue;
                    break;
                case "_group":
                    _group = p.stringValue;
                    break;
                case "_col":
                    _col = p.intValue;
                    break;
                case "ref":
                    // The cast requires the parser to have built an IAbstractRef for this key; any
                    // other object type throws ClassCastException here.
                    ref = (IAbstractRef) p.objectValue;
                    break;
                case "_hidden":
                    _hidden = p.booleanValue;
                    break;
                case "appearance":
                    // The array is sized to the list and toArray fills it in list order; for
                    // example, a JSON list of three tags becomes a String[3].
                    appearance = new String[p.listValue.size()];
                    p.listValue.toArray(appearance);
                    break;
                case "state":
                    state = (IAbstractState) p.objectValue;
                    break;
                case "player1":
                    player1 = (IRowPlayer) p.objectValue;
                    break;
                case "player2":
                    player2 = (IRowPlayer) p.objectValue;
                    break;
                // JSON uses is_opponent1 while the field is isOpponent1; writeJsonAttributes and
                // primitiveAttributesMap use the same key.
                case "is_opponent1":
                    isOpponent1 = p.booleanValue;
                    break;
                case "icon":
                    icon = p.stringValue;
                    break;
                case "icon_appearance":
                    iconAppearance = new String[p.listValue.size()];
                    p.listValue.toArray(iconAppearance);
                    break;
                case "line_appearance":
                    lineAppearance = new String[p.listValue.size()];
                    p.listValue.toArray(lineAppearance);
                    break;
                default:
                    if (throwIfFieldUnknown) {
                        throw new IOException("Unknown field " + p.name + " on type " + TypeName);
                    }
                    break;
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser pojoAwareParser) throws IOException {

        // Fields are written in this fixed order. Reference and array members are skipped when
        // null, while the primitives _delete, _col, _hidden and is_opponent1 are always written.
        if (_type != null) {
            jsonGenerator.writeStringField("_type", _type);
        }
        if (_id != null) {
            jsonGenerator.writeStringField("_id", _id);
        }

        jsonGenerator.writeBooleanField("_delete", _delete);

        if (_sort != null) {
            jsonGenerator.writeStringField("_sort", _sort);
        }
        if (_group != null) {
            jsonGenerator.writeStringField("_group", _group);
        }

        jsonGenerator.writeNumberField("_col", _col);

        if (ref != null) {
            // Nested objects and arrays get their field name first and then are handed to the
            // FastJsonParser, which writes the value belonging to that name.
            jsonGenerator.writeFieldName("ref");
            pojoAwareParser.serializeObject(jsonGenerator, ref);
        }

        jsonGenerator.writeBooleanField("_hidden", _hidden);

        // An empty but non-null array is still written, as an empty JSON array.
        if (appearance != null) {
            jsonGenerator.writeFieldName("appearance");
            pojoAwareParser.serializeArray(jsonGenerator, appearance);
        }
        if (state != null) {
            jsonGenerator.writeFieldName("state");
            pojoAwareParser.serializeObject(jsonGenerator, state);
        }
        if (player1 != null) {
            jsonGenerator.writeFieldName("player1");
            pojoAwareParser.serializeObject(jsonGenerator, player1);
        }

        if (player2 != null) {
            jsonGenerator.writeFieldName("player2");
            pojoAwareParser.serializeObject(jsonGenerator, player2);
        }

        jsonGenerator.writeBooleanField("is_opponent1", isOpponent1);

        if (icon != null) {
            jsonGenerator.writeStringField("icon", icon);
        }
        if (iconAppearance != null) {
            jsonGenerator.writeFieldName("icon_appearance");
            pojoAwareParser.serializeArray(jsonGenerator, iconAppearance);
        }
        if (lineAppearance != null) {
            jsonGenerator.writeFieldName("line_appearance");
            pojoAwareParser.serializeArray(jsonGenerator, lineAppearance);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        // Strings and primitives are passed across directly, arrays get new backing arrays, and
        // nested models are copied through their own deepCopy.
        GameEventRow copy = new GameEventRow();
        copy.set_type(_type);
        copy.set_id(_id);
        copy.set_delete(_delete);
        copy.set_sort(_sort);
        copy.set_group(_group);
        copy.set_col(_col);
        // ref is copied only when it implements IModel; otherwise the copy's ref stays null.
        if ((ref != null) && (ref instanceof IModel)) {
            copy.setRef(((IModel) ref).<IAbstractRef>deepCopy());
        }
        copy.set_hidden(_hidden);
        // Copies element by element into a fresh array, so later writes to either array do not
        // show in the other. The String elements are shared, which needs no copy because Strings
        // are immutable.
        if (appearance != null) {
            String[] appearanceCopy = new String[appearance.length];
            for (int i = 0; i < appearance.length; i++) {
                appearanceCopy[i] = appearance[i];
            }
            copy.setAppearance(appearanceCopy);
        }

        //own atributes
        if ((state != null) && (state instanceof IModel)) {
            copy.setState( ((IModel)state).<IAbstractState>deepCopy());
        }
        if ((player1 != null) && (player1 instanceof IModel)) {
            copy.setPlayer1( ((IModel)player1).<IRowPlayer>deepCopy());
        }
        if ((player2 != null) && (player2 instanceof IModel)) {
            copy.setPlayer2( ((IModel)player2).<IRowPlayer>deepCopy());
        }
        // A boolean and an immutable String need no copying.
        copy.setIsOpponent1( isOpponent1);
        copy.setIcon( icon);
        if (iconAppearance != null) {
            String[] iconAppearanceCopy = new String[iconAppearance.length];
            for (int i = 0; i < iconAppearance.length; i++) {
                iconAppearanceCopy[i] = iconAppearance[i];
            }
            copy.setIconAppearance(iconAppearanceCopy);
        }
        if (lineAppearance != null) {
            String[] lineAppearanceCopy = new String[lineAppearance.length];
            for (int i = 0; i < lineAppearance.length; i++) {
                lineAppearanceCopy[i] = lineAppearance[i];
            }
            copy.setLineAppearance(lineAppearanceCopy);
        }


        return (T)copy;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        // Builds plain values: strings as they are, primitives boxed, nested models as their own
        // maps, and arrays as lists. Null members are left out.
        Map<String, Object> map = new HashMap<>();
        if (this._type != null) {
            map.put("_type", _type);
        }
        if (this._id != null) {
            map.put("_id", _id);
        }
        // Primitive members are always present in the map, as they are in the JSON output.
        map.put("_delete", new Boolean(_delete));
        if (_sort != null) {
            map.put("_sort", _sort);
        }
        if (_group != null) {
            map.put("_group", _group);
        }
        map.put("_col", new Integer(_col));
        // The nested member is cast to IModel here, so a non-null ref, state or player must
        // implement IModel.
        if (ref != null) {
            map.put("ref", ((IModel)ref).primitiveAttributesMap());
        }
        map.put("_hidden", new Boolean(_hidden));
        // Unlike writeJsonAttributes, an empty array is omitted here. A zero-length appearance and
        // a null appearance therefore give the same map.
        if ((appearance != null) && (appearance.length > 0)) {
            List<Object> appearanceList = new ArrayList<>();
            for (int i = 0; i < appearance.length; i++) {
                appearanceList.add(appearance[i]);
            }
            map.put("appearance", appearanceList);
        }
        if (state != null) {
            map.put("state", ((IModel)state).primitiveAttributesMap());
        }
        if (player1 != null) {
            map.put("player1", ((IModel)player1).primitiveAttributesMap());
        }
        if (player2 != null) {
            map.put("player2", ((IModel)player2).primitiveAttributesMap());
        }
        map.put("is_opponent1", new Boolean(isOpponent1));
        if (icon != null) {
            map.put("icon", icon);
        }
        if ((iconAppearance != null) && (iconAppearance.length > 0)) {
            List<Object> iconAppearanceList = new ArrayList<>();
            for (int i = 0; i < iconAppearance.length; i++) {
                iconAppearanceList.add(iconAppearance[i]);
            }
            map.put("icon_appearance", iconAppearanceList);
        }
        if ((lineAppearance != null) && (lineAppearance.length > 0)) {
            List<Object> lineAppearanceList = new ArrayList<>();
            for (int i = 0; i < lineAppearance.length; i++) {
                lineAppearanceList.add(lineAppearance[i]);
            }
            map.put("line_appearance", lineAppearanceList);
        }
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true; // Same object
        // isInstance accepts this runtime class or a subclass and rejects null, so the cast below
        // succeeds.
        if (!this.getClass().isInstance(other)) return false; // Not the same type
        final GameEventRow o = (GameEventRow) other; // Cast to the appropriate type
        // Each reference field follows one pattern: both null is equal, exactly one null is
        // unequal, and otherwise equals decides. Primitives are compared with !=.
        if ((this._type == null) && (o._type != null)) return false;
        if ((this._type != null) && (!this._type.equals(o._type))) return false;
        if ((this._id == null) && (o._id != null)) return false;
        if ((this._id != null) && (!this._id.equals(o._id))) return false;
        if (this._delete != o._delete) return false;
        if ((this._sort == null) && (o._sort != null)) return false;
        if ((this._sort != null) && (!this._sort.equals(o._sort))) return false;
        if ((this._group == null) && (o._group != null)) return false;
        if ((this._group != null) && (!this._group.equals(o._group))) return false;
        if (this._col != o._col) return false;
        if ((this.ref == null) && (o.ref != null)) return false;
        // ref, state and the players rely on their own equals implementations.
        if ((this.ref != null) && (!this.ref.equals(o.ref))) return false;
        if (this._hidden != o._hidden) return false;
        // Arrays must be both null or both non-null, of equal length, and equal element by element
        // in order; for example, [a, b] and [b, a] are not equal.
        if ( ((appearance == null) && (o.appearance != null)) || ((appearance != null) && (o.appearance == null))) {
             return false;
        }
        if ((appearance != null) && (o.appearance != null)) {
           if (appearance.length != o.appearance.length) {
              return false;
           }
           for (int i = 0; i < appearance.length; i++) {
                String ownItem = appearance[i];
                String otherItem = o.appearance[i];
                if ((Object) ownItem instanceof IModel) {
                   if (!((IModel) (Object) ownItem).equals(otherItem)) {
                      return false;
                   }
                }
                else {
                   if (!(ownItem).equals(otherItem)) {
                      return false;
                   }
                }
          }
        }
        //own attributes
        if ((this.state == null) && (o.state != null)) return false;
        if ((this.state != null) && (!this.state.equals(o.state))) return false;
        if ((this.player1 == null) && (o.player1 != null)) return false;
        if ((this.player1 != null) && (!this.player1.equals(o.player1))) return false;
        if ((this.player2 == null) && (o.player2 != null)) return false;
        if ((this.player2 != null) && (!this.player2.equals(o.player2))) return false;
        if (this.isOpponent1 != o.isOpponent1) return false;
        if ((this.icon == null) && (o.icon != null)) return false;
        if ((this.icon != null) && (!this.icon.equals(o.icon))) return false;
        // icon_appearance and line_appearance use the same array comparison as appearance.
        if ( ((iconAppearance == null) && (o.iconAppearance != null)) || ((iconAppearance != null) && (o.iconAppearance == null))) {
             return false;
        }
        if ((iconAppearance != null) && (o.iconAppearance != null)) {
           if (iconAppearance.length != o.iconAppearance.length) {
              return false;
           }
           for (int i = 0; i < iconAppearance.length; i++) {
                String ownItem = iconAppearance[i];
                String otherItem = o.iconAppearance[i];
                if ((Object) ownItem instanceof IModel) {
                   if (!((IModel) (Object) ownItem).equals(otherItem)) {
                      return false;
                   }
                }
                else {
                   if (!(ownItem).equals(otherItem)) {
                      return false;
                   }
                }
          }
        }
        if ( ((lineAppearance == null) && (o.lineAppearance != null)) || ((lineAppearance != null) && (o.lineAppearance == null))) {
             return false;
        }
        if ((lineAppearance != null) && (o.lineAppearance != null)) {
           if (lineAppearance.length != o.lineAppearance.length) {
              return false;
           }
           for (int i = 0; i < lineAppearance.length; i++) {
                String ownItem = lineAppearance[i];
                String otherItem = o.lineAppearance[i];
                if ((Object) ownItem instanceof IModel) {
                   if (!((IModel) (Object) ownItem).equals(otherItem)) {
                      return false;
                   }
                }
                else {
                   if (!(ownItem).equals(otherItem)) {
                      return false;
                   }
                }
          }
        }

        // Reached only when every field matched.
        return true;
    }
}
