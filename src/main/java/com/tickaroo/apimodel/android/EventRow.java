/*
 * Holds one event row: the fields inherited from SimpleEventRow plus a title, text attributes, a
 * reporter, web embeds, meta text and media. The row is filled from a list of already parsed JSON
 * fields, written back out through a Jackson generator, copied, flattened into a map and compared.
 * All four paths use the same key names, including the snake_case keys web_embeds and meta_text. A
 * row read by updateJsonAttributes and then written by writeJsonAttributes gives back the keys it
 * received, with a few exceptions. _delete, _col and _hidden are always written, and null fields
 * are left out.
 */
package com.tickaroo.apimodel.android;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IEventRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IOwner;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.IRowTicker;
import com.tickaroo.apimodel.IRowWebEmbedItem;
import com.tickaroo.apimodel.ITag;
import com.tickaroo.apimodel.text.IAbstractAttribute;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EventRow extends SimpleEventRow  implements IParsableModel, IEventRow {

    public static final long serialVersionUID = 0l;

    /**
     * The constructor writes this into _type, and it names the type in unknown-field errors from
     * strict parsing.
     */
    public static final String TypeName = "Tik::ApiModel::EventRow";

    /**
     * Fields added on top of SimpleEventRow. A null value means the key is skipped by
     * writeJsonAttributes and primitiveAttributesMap, and is treated as a distinct value by
     * equals.
     */
    protected String title;
    protected com.tickaroo.apimodel.text.IAbstractAttribute[] attrs;
    protected IOwner reporter;
    protected com.tickaroo.apimodel.IRowWebEmbedItem[] webEmbeds;
    protected String metaText;
    protected com.tickaroo.apimodel.IRowMediaItem[] media;

    /**
     * _type is assigned after super(), so this name replaces any type value the superclass
     * constructor may set.
     */
    public EventRow() {
        super();
        _type = com.tickaroo.apimodel.android.EventRow.TypeName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored array itself, not a copy, so a change to its elements is seen by this
     * row.
     */
    public com.tickaroo.apimodel.text.IAbstractAttribute[] getAttrs() {
        return attrs;
    }

    /**
     * Stores the caller's array reference as given. Later changes the caller makes to that array
     * show up in this row.
     */
    public void setAttrs(com.tickaroo.apimodel.text.IAbstractAttribute[] attrs) {
        this.attrs = attrs;
    }

    public IOwner getReporter() {
        return reporter;
    }

    public void setReporter(IOwner reporter) {
        this.reporter = reporter;
    }

    public com.tickaroo.apimodel.IRowWebEmbedItem[] getWebEmbeds() {
        return webEmbeds;
    }

    public void setWebEmbeds(com.tickaroo.apimodel.IRowWebEmbedItem[] webEmbeds) {
        this.webEmbeds = webEmbeds;
    }

    public String getMetaText() {
        return metaText;
    }

    public void setMetaText(String metaText) {
        this.metaText = metaText;
    }

    public com.tickaroo.apimodel.IRowMediaItem[] getMedia() {
        return media;
    }

    public void setMedia(com.tickaroo.apimodel.IRowMediaItem[] media) {
        this.media = media;
    }

    /**
     * Applies each parsed field to the matching member. Members whose key does not appear in the
     * list keep their current values, so this updates the row rather than resetting it. The parser
     * is expected to have put the value in the slot that matches the key: stringValue,
     * booleanValue, intValue, objectValue or listValue. A wrong object type fails the cast with a
     * ClassCastException.
     */
    public void updateJsonAttributes(java.util.List<ParsedField> fields, boolean strict) throws java.io.IOException {

        // Fields are applied in list order, so a key that appears twice keeps its last value. For
        // example, title "A" followed by title "B" leaves title as "B".
        for (ParsedField field : fields) {
            switch (field.name) {
                // `continue` inside the switch moves on to the next field, so no case falls
                // through into the next one or into default.
                case "_type":
                    _type = field.stringValue;
                    continue;
                case "_id":
                    _id = field.stringValue;
                    continue;
                case "_delete":
                    _delete = field.booleanValue;
                    continue;
                case "_sort":
                    _sort = field.stringValue;
                    continue;
                case "_group":
                    _group = field.stringValue;
                    continue;
                case "_col":
                    _col = field.intValue;
                    continue;
                case "ref":
                    ref = (com.tickaroo.apimodel.IAbstractRef) field.objectValue;
                    continue;
                case "_hidden":
                    _hidden = field.booleanValue;
                    continue;
                case "tags":
                    // The array is sized to the list, so toArray fills exactly that array. Three
                    // parsed tags give a three-element array, and an empty list gives a
                    // zero-length array, not null.
                    tags = new com.tickaroo.apimodel.ITag[field.listValue.size()];
                    field.listValue.toArray(tags);
                    continue;
                case "actions":
                    actions = new com.tickaroo.apimodel.IAbstractAction[field.listValue.size()];
                    field.listValue.toArray(actions);
                    continue;
                case "appearance":
                    appearance = new String[field.listValue.size()];
                    field.listValue.toArray(appearance);
                    continue;
                case "menu":
                    menu = (com.tickaroo.apimodel.IMenu) field.objectValue;
                    continue;
                case "ticker":
                    ticker = (com.tickaroo.apimodel.IRowTicker) field.objectValue;
                    continue;
                case "headline":
                    headline = field.stringValue;
                    continue;
                case "state":
                    state = (com.tickaroo.apimodel.IAbstractState) field.objectValue;
                    continue;
                case "icon":
                    icon = field.stringValue;
                    continue;
                // From here on the keys belong to this class. The earlier keys set fields
                // inherited from SimpleEventRow directly.
                case "title":
                    title = field.stringValue;
                    continue;
                case "attrs":
                    attrs = new com.tickaroo.apimodel.text.IAbstractAttribute[field.listValue.size()];
                    field.listValue.toArray(attrs);
                    continue;
                case "reporter":
                    reporter = (com.tickaroo.apimodel.IOwner) field.objectValue;
                    continue;
                // The JSON key is snake_case while the Java field is camelCase. Both spellings
                // must stay in step with writeJsonAttributes and primitiveAttributesMap.
                case "web_embeds":
                    webEmbeds = new com.tickaroo.apimodel.IRowWebEmbedItem[field.listValue.size()];
                    field.listValue.toArray(webEmbeds);
                    continue;
                case "meta_text":
                    metaText = field.stringValue;
                    continue;
                case "media":
                    media = new com.tickaroo.apimodel.IRowMediaItem[field.listValue.size()];
                    field.listValue.toArray(media);
                    continue;
                // With strict set, any key not listed above stops parsing with an IOException that
                // names the key. Fields applied before it stay applied. Without strict, the key is
                // ignored.
                default:
                    if (!strict) continue;
                    throw new java.io.IOException("Unknown field " + field.name + " on type " + TypeName);
            }
        }
    }

    /**
     * Writes the row's members as fields of a JSON object that the caller has already opened and
     * must close. Nested objects and arrays are handed to the parser's serializeObject and
     * serializeArray. Keys come out in a fixed order: inherited members first, then this class's.
     */
    public void writeJsonAttributes(com.fasterxml.jackson.core.JsonGenerator jg, com.tickaroo.sharedmodel.javamodel.FastJsonParser parser) throws java.io.IOException {
        if (_type != null) {
            jg.writeStringField("_type", _type);
        }
        if (_id != null) {
            jg.writeStringField("_id", _id);
        }
        // The primitives _delete, _col and _hidden have no null state, so they are written every
        // time, even when false or 0.
        jg.writeBooleanField("_delete", _delete);
        if (_sort != null) {
            jg.writeStringField("_sort", _sort);
        }
        if (_group != null) {
            jg.writeStringField("_group", _group);
        }
        jg.writeNumberField("_col", _col);
        if (ref != null) {
            // The field name has to be written before the value, so that the generator attaches
            // the serialized object to the ref key.
            jg.writeFieldName("ref");
            // attribute stored as type IAbstractRef
            parser.serializeObject(jg, ref);
        }
        jg.writeBooleanField("_hidden", _hidden);
        // Empty arrays are still written here, as [], unlike in primitiveAttributesMap.
        if (tags != null) {
            jg.writeFieldName("tags");
            // attribute stored as type ITag
            parser.serializeArray(jg, tags);
        }
        if (actions != null) {
            jg.writeFieldName("actions");
            // attribute stored as type IAbstractAction
            parser.serializeArray(jg, actions);
        }
        if (appearance != null) {
            jg.writeFieldName("appearance");
            // attribute stored as type String
            parser.serializeArray(jg, appearance);
        }
        if (menu != null) {
            jg.writeFieldName("menu");
            // attribute stored as type IMenu
            parser.serializeObject(jg, menu);
        }
        if (ticker != null) {
            jg.writeFieldName("ticker");
            // attribute stored as type IRowTicker
            parser.serializeObject(jg, ticker);
        }
        if (headline != null) {
            jg.writeStringField("headline", headline);
        }
        if (state != null) {
            jg.writeFieldName("state");
            // attribute stored as type IAbstractState
            parser.serializeObject(jg, state);
        }
        if (icon != null) {
            jg.writeStringField("icon", icon);
        }
        // Plain strings go out through writeStringField. Only object and array values need the
        // parser.
        if (title != null) {
            jg.writeStringField("title", title);
        }
        if (attrs != null) {
            jg.writeFieldName("attrs");
            // attribute stored as type com.tickaroo.apimodel.text.IAbstractAttribute
            parser.serializeArray(jg, attrs);
        }
        if (reporter != null) {
            jg.writeFieldName("reporter");
            // attribute stored as type IOwner
            parser.serializeObject(jg, reporter);
        }
        // Written under web_embeds, the same key updateJsonAttributes reads.
        if (webEmbeds != null) {
            jg.writeFieldName("web_embeds");
            // attribute stored as type com.tickaroo.apimodel.IRowWebEmbedItem
            parser.serializeArray(jg, webEmbeds);
        }
        if (metaText != null) {
            jg.writeStringField("meta_text", metaText);
        }
        if (media != null) {
            jg.writeFieldName("media");
            // attribute stored as type com.tickaroo.apimodel.IRowMediaItem
            parser.serializeArray(jg, media);
        }
    }

    /**
     * The copy is deep only for single object fields whose values implement IModel. Each array is
     * copied element by element into a new array. Strings and primitives are assigned as they are.
     */
    public <T extends IModel> T deepCopy() {
        // Builds a new row and passes each member through its setter. The copy therefore starts
        // from whatever the EventRow constructor sets, including the TypeName default for _type,
        // before _type is overwritten below.
        EventRow target = new EventRow();
        // Strings and primitives are passed as they are; Strings cannot change, so sharing them is
        // harmless.
        target.set_type(this._type);
        target.set_id(this._id);
        target.set_delete(this._delete);
        target.set_sort(this._sort);
        target.set_group(this._group);
        target.set_col(this._col);
        if (this.ref != null && this.ref instanceof IModel) {
          target.setRef((com.tickaroo.apimodel.IAbstractRef) ((IModel) this.ref).deepCopy());
        }
        target.set_hidden(this._hidden);
        // A new array means that replacing an element in the copy leaves this row's array
        // unchanged. The element objects themselves are shared by both rows. A null array is not
        // passed to the copy.
        if (this.tags != null) {
          com.tickaroo.apimodel.ITag[] tagsTarget = new com.tickaroo.apimodel.ITag[this.tags.length];
          for (int i = 0; i < this.tags.length; i++) {
            tagsTarget[i] = this.tags[i];
          }
          target.setTags(tagsTarget);
        }
        if (this.actions != null) {
          com.tickaroo.apimodel.IAbstractAction[] actionsTarget = new com.tickaroo.apimodel.IAbstractAction[this.actions.length];
          for (int i = 0; i < this.actions.length; i++) {
            actionsTarget[i] = this.actions[i];
          }
          target.setActions(actionsTarget);
        }
        if (this.appearance != null) {
          String[] appearanceTarget = new String[this.appearance.length];
          for (int i = 0; i < this.appearance.length; i++) {
            appearanceTarget[i] = this.appearance[i];
          }
          target.setAppearance(appearanceTarget);
        }
        if (this.menu != null && this.menu instanceof IModel) {
          target.setMenu((com.tickaroo.apimodel.IMenu) ((IModel) this.menu).deepCopy());
        }
        if (this.ticker != null && this.ticker instanceof IModel) {
          target.setTicker((com.tickaroo.apimodel.IRowTicker) ((IModel) this.ticker).deepCopy());
        }
        // headline, icon, title and metaText are passed without a null check, so a null here
        // becomes null on the copy.
        target.setHeadline(this.headline);
        if (this.state != null && this.state instanceof IModel) {
          target.setState((com.tickaroo.apimodel.IAbstractState) ((IModel) this.state).deepCopy());
        }
        target.setIcon(this.icon);
        target.setTitle(this.title);
        if (this.attrs != null) {
          com.tickaroo.apimodel.text.IAbstractAttribute[] attrsTarget = new com.tickaroo.apimodel.text.IAbstractAttribute[this.attrs.length];
          for (int i = 0; i < this.attrs.length; i++) {
            attrsTarget[i] = this.attrs[i];
          }
          target.setAttrs(attrsTarget);
        }
        // The reporter is deep-copied through IModel.deepCopy and then cast back to IOwner.
        if (this.reporter != null && this.reporter instanceof IModel) {
          target.setReporter((com.tickaroo.apimodel.IOwner) ((IModel) this.reporter).deepCopy());
        }
        if (this.webEmbeds != null) {
          com.tickaroo.apimodel.IRowWebEmbedItem[] webEmbedsTarget = new com.tickaroo.apimodel.IRowWebEmbedItem[this.webEmbeds.length];
          for (int i = 0; i < this.webEmbeds.length; i++) {
            webEmbedsTarget[i] = this.webEmbeds[i];
          }
          target.setWebEmbeds(webEmbedsTarget);
        }
        target.setMetaText(this.metaText);
        if (this.media != null) {
          com.tickaroo.apimodel.IRowMediaItem[] mediaTarget = new com.tickaroo.apimodel.IRowMediaItem[this.media.length];
          for (int i = 0; i < this.media.length; i++) {
            mediaTarget[i] = this.media[i];
          }
          target.setMedia(mediaTarget);
        }
        // Unchecked cast: the caller picks T. If T is not a supertype of EventRow, the
        // ClassCastException is thrown at the caller's assignment, not here.
        return (T) target;
    }

    /**
     * Flattens the row into a new map that uses the JSON key names. Strings are put as they are,
     * nested objects become their own primitiveAttributesMap, and arrays become ArrayLists of
     * their original elements. Array elements are not turned into maps.
     */
    public Map<String, Object> primitiveAttributesMap() {
       HashMap<String, Object> map = new HashMap<String, Object>();
       if (this._type != null) {
           map.put("_type", this._type);
       }
       if (this._id != null) {
           map.put("_id", this._id);
       }
       // The boxed primitives are always present, so even a blank row maps to at least _delete,
       // _col and _hidden. Adding _type, which the constructor sets, gives four keys.
       map.put("_delete", new Boolean(_delete));
       if (this._sort != null) {
           map.put("_sort", this._sort);
       }
       if (this._group != null) {
           map.put("_group", this._group);
       }
       map.put("_col", new Integer(_col));
       if (this.ref != null) {
           // The nested object is flattened recursively through its own primitiveAttributesMap.
           map.put("ref", this.ref.primitiveAttributesMap());
       }
       map.put("_hidden", new Boolean(_hidden));
       // Both a null array and an empty array leave the key out, whereas JSON output writes [] for
       // an empty array. A row holding zero tags and a row with no tags produce the same map.
       if ((this.tags != null) && (this.tags.length > 0)) {
           ArrayList list = new ArrayList();
           for (int i = 0; i < this.tags.length; i++) {
             list.add(this.tags[i]);
           }
           map.put("tags", list);
       }
       if ((this.actions != null) && (this.actions.length > 0)) {
           ArrayList list = new ArrayList();
           for (int i = 0; i < this.actions.length; i++) {
             list.add(this.actions[i]);
           }
           map.put("actions", list);
       }
       if ((this.appearance != null) && (this.appearance.length > 0)) {
           ArrayList list = new ArrayList();
           for (int i = 0; i < this.appearance.length; i++) {
             list.add(this.appearance[i]);
           }
           map.put("appearance", list);
       }
       if (this.menu != null) {
           // menu, ticker, state and reporter are each flattened the same way, through
           // primitiveAttributesMap.
           map.put("menu", this.menu.primitiveAttributesMap());
       }
       if (this.ticker != null) {
           map.put("ticker", this.ticker.primitiveAttributesMap());
       }
       if (this.headline != null) {
           map.put("headline", this.headline);
       }
       if (this.state != null) {
           map.put("state", this.state.primitiveAttributesMap());
       }
       if (this.icon != null) {
           map.put("icon", this.icon);
       }
       if (this.title != null) {
           map.put("title", this.title);
       }
       if ((this.attrs != null) && (this.attrs.length > 0)) {
           ArrayList list = new ArrayList();
           for (int i = 0; i < this.attrs.length; i++) {
             list.add(this.attrs[i]);
           }
           map.put("attrs", list);
       }
       if (this.reporter != null) {
           map.put("reporter", this.reporter.primitiveAttributesMap());
       }
       if ((this.webEmbeds != null) && (this.webEmbeds.length > 0)) {
           ArrayList list = new ArrayList();
           for (int i = 0; i < this.webEmbeds.length; i++) {
             list.add(this.webEmbeds[i]);
           }
           map.put("web_embeds", list);
       }
       if (this.metaText != null) {
           map.put("meta_text", this.metaText);
       }
       // Media items go into the list as the objects themselves, so the map shares them with this
       // row.
       if ((this.media != null) && (this.media.length > 0)) {
           ArrayList list = new ArrayList();
           for (int i = 0; i < this.media.length; i++) {
             list.add(this.media[i]);
           }
           map.put("media", list);
       }
       return map;
    }

    /**
     * Compares every member, inherited ones included, in the order the row writes them. The method
     * returns false at the first difference.
     */
    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      // Passes when o is an instance of this object's runtime class or of a subclass of it, and
      // fails for null. After this check the cast to EventRow cannot fail.
      if (! this.getClass().isInstance(o)) return false;
      EventRow other = (EventRow) o;
      // The locals copy the members under the same names, so each block reads like the field it
      // checks.
      String _type = this._type;
      String _typeOther = other._type;
      // Two nulls count as equal. If only this side is null the first test fails, and if only the
      // other side is null, String.equals(null) returns false.
      if ((_type == null) && (_typeOther != null)) return false;
      if ((_type != null) && (! _type.equals(_typeOther))) return false;
      String _id = this._id;
      String _idOther = other._id;
      if ((_id == null) && (_idOther != null)) return false;
      if ((_id != null) && (! _id.equals(_idOther))) return false;
      // Primitives are compared by value.
      if (this._delete != other._delete) return false;
      String _sort = this._sort;
      String _sortOther = other._sort;
      if ((_sort == null) && (_sortOther != null)) return false;
      if ((_sort != null) && (! _sort.equals(_sortOther))) return false;
      String _group = this._group;
      String _groupOther = other._group;
      if ((_group == null) && (_groupOther != null)) return false;
      if ((_group != null) && (! _group.equals(_groupOther))) return false;
      if (this._col != other._col) return false;
      IAbstractRef ref = this.ref;
      IAbstractRef refOther = other.ref;
      if ((ref == null) && (refOther != null)) return false;
      if ((ref != null) && (! ref.equals(refOther))) return false;
      if (this._hidden != other._hidden) return false;
      ITag[] tags = this.tags;
      ITag[] tagsOther = other.tags;
      // Arrays must both be null or both be non-null. They then need the same length and equal
      // elements at each index, so the same tags in a different order make the rows unequal.
      if (((tags == null) && (tagsOther != null)) || ((tags != null) && (tagsOther == null))) return false;
      if ((tags != null) && (tagsOther != null)) {
         if (tags.length != tagsOther.length) return false;
         for (int i = 0; i < tags.length; i++) {
           ITag tag = tags[i];
           ITag tagOther = tagsOther[i];
           // Both branches call equals on the element. The IModel cast only picks which declared
           // type the call goes through.
           if (tag instanceof IModel) {
             if (! ((IModel) tag).equals(tagOther)) return false;
           } else {
             if (! tag.equals(tagOther) ) return false;
           }
         }
      }
      IAbstractAction[] actions = this.actions;
      IAbstractAction[] actionsOther = other.actions;
      if (((actions == null) && (actionsOther != null)) || ((actions != null) && (actionsOther == null))) return false;
      if ((actions != null) && (actionsOther != null)) {
         if (actions.length != actionsOther.length) return false;
         for (int i = 0; i < actions.length; i++) {
           IAbstractAction action = actions[i];
           IAbstractAction actionOther = actionsOther[i];
           if (action instanceof IModel) {
             if (! ((IModel) action).equals(actionOther)) return false;
           } else {
             if (! action.equals(actionOther) ) return false;
           }
         }
      }
      String[] appearance = this.appearance;
      String[] appearanceOther = other.appearance;
      if (((appearance == null) && (appearanceOther != null)) || ((appearance != null) && (appearanceOther == null))) return false;
      if ((appearance != null) && (appearanceOther != null)) {
         if (appearance.length != appearanceOther.length) return false;
         for (int i = 0; i < appearance.length; i++) {
           String appearanceele = appearance[i];
           String appearanceeleOther = appearanceOther[i];
           if (((Object) appearanceele) instanceof IModel) {
             if (! ((IModel) (Object) appearanceele).equals(appearanceeleOther)) return false;
           } else {
             if (! appearanceele.equals(appearanceeleOther) ) return false;
           }
         }
      }
      // Nested objects are compared through their own equals, so the depth of the comparison
      // depends on their types.
      IMenu menu = this.menu;
      IMenu menuOther = other.menu;
      if ((menu == null) && (menuOther != null)) return false;
      if ((menu != null) && (! menu.equals(menuOther))) return false;
      IRowTicker ticker = this.ticker;
      IRowTicker tickerOther = other.ticker;
      if ((ticker == null) && (tickerOther != null)) return false;
      if ((ticker != null) && (! ticker.equals(tickerOther))) return false;
      String headline = this.headline;
      String headlineOther = other.headline;
      if ((headline == null) && (headlineOther != null)) return false;
      if ((headline != null) && (! headline.equals(headlineOther))) return false;
      IAbstractState state = this.state;
      IAbstractState stateOther = other.state;
      if ((state == null) && (stateOther != null)) return false;
      if ((state != null) && (! state.equals(stateOther))) return false;
      String icon = this.icon;
      String iconOther = other.icon;
      if ((icon == null) && (iconOther != null)) return false;
      if ((icon != null) && (! icon.equals(iconOther))) return false;
      String title = this.title;
      String titleOther = other.title;
      if ((title == null) && (titleOther != null)) return false;
      if ((title != null) && (! title.equals(titleOther))) return false;
      IAbstractAttribute[] attrs = this.attrs;
      IAbstractAttribute[] attrsOther = other.attrs;
      if (((attrs == null) && (attrsOther != null)) || ((attrs != null) && (attrsOther == null))) return false;
      if ((attrs != null) && (attrsOther != null)) {
         if (attrs.length != attrsOther.length) return false;
         for (int i = 0; i < attrs.length; i++) {
           IAbstractAttribute attr = attrs[i];
           IAbstractAttribute attrOther = attrsOther[i];
           if (attr instanceof IModel) {
             if (! ((IModel) attr).equals(attrOther)) return false;
           } else {
             if (! attr.equals(attrOther) ) return false;
           }
         }
      }
      IOwner reporter = this.reporter;
      IOwner reporterOther = other.reporter;
      if ((reporter == null) && (reporterOther != null)) return false;
      if ((reporter != null) && (! reporter.equals(reporterOther))) return false;
      IRowWebEmbedItem[] webEmbeds = this.webEmbeds;
      IRowWebEmbedItem[] webEmbedsOther = other.webEmbeds;
      if (((webEmbeds == null) && (webEmbedsOther != null)) || ((webEmbeds != null) && (webEmbedsOther == null))) return false;
      if ((webEmbeds != null) && (webEmbedsOther != null)) {
         if (webEmbeds.length != webEmbedsOther.length) return false;
         for (int i = 0; i < webEmbeds.length; i++) {
           IRowWebEmbedItem webEmbed = webEmbeds[i];
           IRowWebEmbedItem webEmbedOther = webEmbedsOther[i];
           if (webEmbed instanceof IModel) {
             if (! ((IModel) webEmbed).equals(webEmbedOther)) return false;
           } else {
             if (! webEmbed.equals(webEmbedOther) ) return false;
           }
         }
      }
      String metaText = this.metaText;
      String metaTextOther = other.metaText;
      if ((metaText == null) && (metaTextOther != null)) return false;
      if ((metaText != null) && (! metaText.equals(metaTextOther))) return false;
      IRowMediaItem[] media = this.media;
      IRowMediaItem[] mediaOther = other.media;
      if (((media == null) && (mediaOther != null)) || ((media != null) && (mediaOther == null))) return false;
      if ((media != null) && (mediaOther != null)) {
         if (media.length != mediaOther.length) return false;
         for (int i = 0; i < media.length; i++) {
           IRowMediaItem mediaele = media[i];
           IRowMediaItem mediaeleOther = mediaOther[i];
           if (mediaele instanceof IModel) {
             if (! ((IModel) mediaele).equals(mediaeleOther)) return false;
           } else {
             if (! mediaele.equals(mediaeleOther) ) return false;
           }
         }
      }
      // Reached only when every member, including the inherited ones, matched.
      return true;
    }

}
