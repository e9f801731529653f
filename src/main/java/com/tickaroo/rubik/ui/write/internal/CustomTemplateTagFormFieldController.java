/*
 * Binds a tag-list form field to an auto-complete field so the user can pick tags from a custom
 * template's fixed tag set, with the field's value being the array of chosen tag ids. The
 * template's tags are turned into a sorted suggestion list served by a
 * LocalAutoCompleteController, whose results are filtered to drop tags already in the list before
 * being shown. Choosing or submitting an auto-complete value looks the id up in the template tags
 * and appends a row, or raises an invalid-value error, with the shared error flag read by
 * validate. Each row carries a delete action keyed by its tag id, which triggerRubikAction uses to
 * remove it.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikActionableRowItem;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.ISimpleRowItem;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.presenter.ImageBuilder;
import com.tickaroo.rubik.ui.create.AutoCompleteFieldDescriptor;
import com.tickaroo.rubik.ui.create.IAutoCompleteFormFieldDelegate;
import com.tickaroo.rubik.ui.create.client.IAutoCompleteFormField;
import com.tickaroo.rubik.ui.create.internal.LocalAutoCompleteController;
import com.tickaroo.rubik.ui.forms.TagListFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ITagListFormField;
import com.tickaroo.rubik.ui.forms.client.ITagListFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.ui.write.client.ITagListAutoCompleteFormPresenter;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.MediaVersion;
import com.tickaroo.sync.ICustomTemplate;
import com.tickaroo.sync.ITag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CustomTemplateTagFormFieldController extends AbstractFieldController<String[], ITagListFormField> implements ITagListFormFieldDelegate
{
    /**
     * Set by the presenter while the controller is constructed and again through the delegate's
     * setFormField; cleared in dispose.
     */
    private IAutoCompleteFormField autoCompleteFormField;
    /**
     * The only tags this field accepts; ids not found here are dropped on setValue and rejected
     * when typed.
     */
    private ITag[] customTemplateTags = null;
    /**
     * True after the last add attempt named a tag outside the template; cleared on a successful
     * add or an empty search, and returned negated by validate.
     */
    private boolean error = false;

    private LocalAutoCompleteController localAutoCompleteController;

    /**
     * Delegate handed to the auto-complete field: searches go to the local controller, and a
     * changed or created value is treated as an attempt to add that tag.
     */
    private IAutoCompleteFormFieldDelegate<IAutoCompleteFormField> autoCompleteDel = new IAutoCompleteFormFieldDelegate<IAutoCompleteFormField>()
    {
        @Override
        public Cancellable requestAutoCompleteUpdate(String search)
        {
            // An empty search means the user cleared the input, so any earlier invalid-value error
            // is dropped with it.
            if (Helpers.isStringEmptyOrNull(search))
            {
                error = false;
                autoCompleteFormField.setError("");
            }
            localAutoCompleteController.requestUpdate(search);
            // The controller is returned as the Cancellable so the caller can abort a pending
            // update.
            return localAutoCompleteController;
        }

        @Override
        public void setFormField(IAutoCompleteFormField formField)
        {
            autoCompleteFormField = formField;
        }

        @Override
        public void formFieldValueChanged()
        {
            // The selected suggestion's id is matched against the template tags; a miss sets the
            // invalid-value error instead of adding a row.
            addTagSuggestionItem(autoCompleteFormField.getValue());
        }

        @Override
        public void create()
        {
            formFieldValueChanged();
        }

        @Override
        public ISuggestionList getPossibleValues()
        {
            return null;
        }

    };

    @JsExport
    public CustomTemplateTagFormFieldController(IRubikEnvironment environment, ITagListAutoCompleteFormPresenter presenter, IFormFieldGroup group, String name, String[] ids,
            ICustomTemplate customTemplate)
    {
        super(environment, name);
        AutoCompleteFieldDescriptor  descriptor = new AutoCompleteFieldDescriptor(environment.locale().general().formCustomTemplateTagTitle(),
                environment.locale().general().formCustomTemplateTagAltText(), null, false, false, true, true, false);
        // customTemplate must be non-null; its tags are read once here and kept for every later
        // lookup.
        customTemplateTags = customTemplate.getTags();
        ISuggestionList list = tagsToSuggestionList(customTemplateTags);
        autoCompleteFormField = presenter.createAutoCompleteFormField(group, descriptor, autoCompleteDel);
        // Results from the local controller pass through this handler before reaching the
        // auto-complete field.
        localAutoCompleteController = new LocalAutoCompleteController(environment, list, new Handler<ISuggestionList>()
        {

            @Override
            public void handle(ISuggestionList list)
            {
                // Removes suggestions whose id is already a row in the tag list, e.g. template
                // tags A, B, C with A selected shows only B and C; with nothing selected the list
                // passes through unchanged.
                IRubikActionableRowItem[] selectedItems = formField.getValue();
                if (selectedItems != null && selectedItems.length > 0)
                {
                    List<ISuggestionItem> items = new ArrayList<ISuggestionItem>();
                    for (ISuggestionItem item : list.getItems())
                    {
                        boolean alreadySelected = false;
                        for (IRubikActionableRowItem selected : selectedItems)
                        {
                            if (selected.get_id().equals(item.get_id()))
                            {
                                alreadySelected = true;
                                break;
                            }
                        }
                        if (!alreadySelected)
                        {
                            items.add(item);
                        }
                    }
                    list.setItems(items.toArray(new ISuggestionItem[items.size()]));
                }
                autoCompleteFormField.updateAutoComplete(list);

            }
        });
        // Initial ids are resolved against the template tags, so unknown ids produce no row.
        IRubikActionableRowItem[] tagRows = tagsToItemList(convertToTags(ids));
        setFormField(presenter.createTagListFormField(group, new TagListFormFieldDescriptor(null, environment.locale().general().formCreateTagListAltText(), tagRows, false), this));

    }

    /**
     * Keeps the order of the given ids and skips any id with no matching template tag, e.g. ids
     * ["t1", "x"] with only t1 in the template gives one tag; null or empty input gives an empty
     * array.
     */
    private ITag[] convertToTags(String[] ids)
    {
        List<ITag> tags = new ArrayList<>();
        if (ids != null && ids.length > 0)
        {
            for (String id : ids)
            {
                ITag tag = getTag(id);
                if (tag != null)
                {
                    tags.add(tag);
                }
            }
        }
        return tags.toArray(new ITag[tags.size()]);
    }

    /**
     * Linear search by id over the template tags; returns null when there are none or no id
     * matches.
     */
    private ITag getTag(String id)
    {
        if (customTemplateTags != null && customTemplateTags.length > 0)
        {
            for (ITag tag : customTemplateTags)
            {
                if (tag.get_id().equals(id))
                {
                    return tag;
                }
            }
        }
        return null;
    }

    /**
     * A null suggestion adds nothing and returns the current rows unchanged.
     */
    private IRubikActionableRowItem[] addTagSuggestionItem(ISuggestionItem suggestionItem)
    {
        if (suggestionItem != null)
        {
            return addTag(getTag(suggestionItem.get_id()));
        }
        else
        {
            return formField.getValue();
        }
    }

    /**
     * On success appends the row, clears the auto-complete input and its error; on a null tag only
     * the error is set. Either way the rows now in the list are returned.
     */
    private IRubikActionableRowItem[] addTag(ITag tag)
    {
        IRubikActionableRowItem[] items = formField.getValue();
        if (tag != null)
        {
            items = Helpers.concat(items, tagToItem(tag));
            formField.setValue(items);
            autoCompleteFormField.setValue(null);
            autoCompleteFormField.setError("");
            error = false;
        }
        else
        {
            autoCompleteFormField.setError(environment.locale().general().formCustomTemplateTagInvalidValue());
            error = true;
        }
        return items;
    }

    /**
     * The row id and the delete action's internal value are both the tag id, which is what
     * triggerRubikAction compares to remove the row.
     */
    private IRubikActionableRowItem tagToItem(ITag tag)
    {
        IRubikActionableRowItem row = environment.getApiFactory().createRubikActionableRowItem();
        row.set_id(tag.get_id());
        row.setInternal(tag.getName());
        ISimpleRowItem rowItem = environment.getApiFactory().createSimpleRowItem();
        rowItem.setTitle(tag.getName());

        IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
        action.set_id("action_item_delete");
        action.setInternal(tag.get_id());
        action.setTitle(environment.locale().general().actionItemDelete());
        action.setIcon("tik-iconpack://action_remove.png");

        row.setActions(new IAbstractAction[] { action });
        rowItem.setImage(ImageBuilder.buildImage(environment, tag, MediaVersion.Row));
        row.setItem(rowItem);
        return row;
    }

    /* The tags that are set on the formfield */
    public IRubikActionableRowItem[] tagsToItemList(ITag[] selectionTags)
    {
        // A null array yields an empty row array, never null.
        if (selectionTags != null)
        {
            IRubikActionableRowItem[] items = new IRubikActionableRowItem[selectionTags.length];
            for (int i = 0; i < items.length; i++)
            {
                items[i] = tagToItem(selectionTags[i]);
            }

            return items;
        }

        return new IRubikActionableRowItem[0];
    }

    /**
     * Clearing goes through setValue with no ids, so the list ends up empty.
     */
    public void reset()
    {
        setValue(new String[0]);

    }

    @Override
    public void setValue(String[] value)
    {
        formField.setValue(tagsToItemList(convertToTags(value)));
    }

    @Override
    public String[] getValue()
    {
        // Text still sitting in the auto-complete input is committed as a tag first, so a value
        // typed but not yet confirmed is included in the result (or sets the error if it matches
        // no template tag).
        IRubikActionableRowItem[] items = formField.getValue();

        ISuggestionItem suggestionItem = autoCompleteFormField.getValue();
        if (suggestionItem != null && Helpers.isStringNotEmpty(suggestionItem.getTitle()))
        {
            items = addTagSuggestionItem(suggestionItem);
        }

        // convert the tags to ids and store them
        String[] result = new String[items.length];
        for (int i = 0; i < items.length; i++)
        {
            result[i] = items[i].get_id();
        }
        return result;
    }

    @Override
    public boolean validate()
    {
        // getValue is called only for its side effect of committing pending input, which updates
        // the error flag read next.
        getValue();
        return !error;
    }

    @Override
    public void triggerRubikAction(IRubikAction action)
    {
        // Only the delete action set up in tagToItem is handled; other action ids are ignored.
        if (action.get_id().equals("action_item_delete"))
        {
            String idToDelete = action.getInternal();
            IRubikActionableRowItem[] items = formField.getValue();
            List<IRubikActionableRowItem> actionList = new ArrayList<IRubikActionableRowItem>();
            for (IRubikActionableRowItem item : items)
            {
                // Every row whose id equals the action's internal tag id is removed.
                if (!item.get_id().equals(idToDelete))
                {
                    actionList.add(item);
                }
            }
            formField.setValue(actionList.toArray(new IRubikActionableRowItem[actionList.size()]));
        }
    }

    @Override
    public void dispose()
    {
        // The local controller is cancelled so no pending result reaches the auto-complete field
        // after disposal.
        super.dispose();
        autoCompleteFormField = null;
        autoCompleteDel = null;
        localAutoCompleteController.cancel();
        localAutoCompleteController = null;
    }

    /* Takes a list of tags and builds a suggestion list for them */
    private ISuggestionList tagsToSuggestionList(ITag[] tags)
    {
        // Builds one suggestion per tag with its id, name as title and image URL; with no tags the
        // list is returned without items set.
        ISuggestionList due = environment.getApiFactory().createSuggestionList();
        if (tags != null && tags.length > 0)
        {
            List<ISuggestionItem> dueItemList = new ArrayList<ISuggestionItem>();
            for (ITag tag : tags)
            {
                ISuggestionItem dueItem = environment.getApiFactory().createSuggestionItem();
                dueItem.set_id(tag.get_id());
                dueItem.setTitle(tag.getName());
                IImage image = environment.getApiFactory().createImage();
                image.setImageUrl(tag.getImage());
                dueItem.setImage(image);
                dueItemList.add(dueItem);
            }
            // Sorted by title with String.compareTo, which is case-sensitive, so "Zoo" sorts
            // before "apple".
            Collections.sort(dueItemList, new Comparator<ISuggestionItem>()
            {

                @Override
                public int compare(ISuggestionItem item1, ISuggestionItem item2)
                {
                    return item1.getTitle().compareTo(item2.getTitle());
                }
            });
            due.setItems(dueItemList.toArray(new ISuggestionItem[dueItemList.size()]));
        }
        return due;

    }
}
