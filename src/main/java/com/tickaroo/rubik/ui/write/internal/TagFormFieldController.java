/*
 * Edits a list of tag names through two widgets: an auto-complete input for typing new tags and a
 * tag list showing each tag as a row with a delete action. Text committed from the input is split
 * on commas, trimmed and appended as rows, and the input is then cleared. Each row's id and its
 * delete action's internal field hold the row's position, and a delete renumbers the rows after it
 * so positions stay contiguous from 0. getValue first commits any pending input and then builds
 * one tag from each row's internal text.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikActionableRowItem;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.ISimpleRowItem;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.create.AutoCompleteFieldDescriptor;
import com.tickaroo.rubik.ui.create.IAutoCompleteFormFieldDelegate;
import com.tickaroo.rubik.ui.create.client.IAutoCompleteFormField;
import com.tickaroo.rubik.ui.forms.TagListFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IAutoCompleteFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ITagListFormField;
import com.tickaroo.rubik.ui.forms.client.ITagListFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.ITagListFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.ITag;

import java.util.ArrayList;
import java.util.List;

/**
 * Controller for a list of tags. Tags can be added and removed. The value is an array of tags.
 *
 */
public class TagFormFieldController extends AbstractFieldController<ITag[], ITagListFormField>
		implements ITagListFormFieldDelegate {

	/**
	 * Anonymous delegate through which the auto-complete field reports input changes and asks for
	 * suggestions.
	 */
	private IAutoCompleteFormFieldDelegate<IAutoCompleteFormField> autoCompleteDel;
	/**
	 * Set both by the delegate's setFormField callback and by the constructor's assignment of the
	 * created field.
	 */
	private IAutoCompleteFormField autoCompleteFormField;

	/**
	 * @param environment
	 * @param presenter
	 * @param autoCompletePresenter
	 * @param group
	 * @param name
	 * @param tags
	 */
	@JsExport
	public TagFormFieldController(IRubikEnvironment environment,
			ITagListFormFieldPresenter presenter, IAutoCompleteFormFieldPresenter autoCompletePresenter,
			IFormFieldGroup group, String name, ITag[] tags) {

		super(environment, name);
		this.autoCompleteDel = new IAutoCompleteFormFieldDelegate<IAutoCompleteFormField>() {

			@Override
			public Cancellable requestAutoCompleteUpdate(String searchString) {
				// Every request answers with an empty suggestion list and returns null as its
				// Cancellable.
				ISuggestionList suggestions = environment.getApiFactory()
						.createSuggestionList();
				// no suggestions are offered yet
				List<ISuggestionItem> items = new ArrayList<ISuggestionItem>();

				suggestions.setItems(items
						.toArray(new ISuggestionItem[items.size()]));
				autoCompleteFormField.updateAutoComplete(suggestions);
				return null;
			}

			@Override
			public void setFormField(IAutoCompleteFormField formField) {
				autoCompleteFormField = formField;
			}

			@Override
			public void formFieldValueChanged() {
				// A value change commits the typed text as tags; create does the same.
				addTag(TagFormFieldController.this.autoCompleteFormField.getValue());
			}

			@Override
			public void create() {
				formFieldValueChanged();
			}

			@Override
			public ISuggestionList getPossibleValues() {
				return null;
			}
		};

		autoCompleteFormField = autoCompletePresenter.createAutoCompleteFormField(group,
				new AutoCompleteFieldDescriptor(environment.locale()
						.general().formCreateTagsTitle(), environment
						.locale().general().formCreateTagsAltText(), null, true, false, true, true, false),
				this.autoCompleteDel);

		// Initial rows are numbered 0 to n-1, matching the positions that delete actions refer to.
		IRubikActionableRowItem[] tagsList = this.tags2itemList(tags);
		setFormField(presenter.createTagListFormField(
				group,
				new TagListFormFieldDescriptor(null, environment.locale()
						.general().formCreateTagListAltText(), tagsList,
						false), this));
	}

	private IRubikActionableRowItem[] addTag(ISuggestionItem item) {
		// A null item is treated as an empty string, which adds nothing.
		if (item != null) {
			return this.addTag(item.getTitle());
		} else
			return this.addTag("");
	}

	private IRubikActionableRowItem[] addTag(String value) {
		IRubikActionableRowItem[] items = formField.getValue();
		// Empty input leaves both fields untouched and just returns the current rows.
		if (Helpers.isStringNotEmpty(value)) {
			// comma separated input adds several tags at once
			String[] tokens = value.split(",");
			for (String token : tokens) {
				token = Helpers.getTrimmedString(token);
				if (!token.equals("")) {
					// add an item if there was a list entry
					items = Helpers.concat(items,
							this.tag2item(token, items.length));
				}
			}
			formField.setValue(items);
			// Clearing the input stops the same text from being added again on the next commit or
			// getValue.
			autoCompleteFormField.setValue(null);
		}
		return items;
	}

	private IRubikActionableRowItem tag2item(String tag, int index) {
		IRubikActionableRowItem itemTag = environment.getApiFactory()
				.createRubikActionableRowItem();
		// The index is stored as text here and in the delete action, and triggerRubikAction parses
		// it back.
		itemTag.set_id(Integer.toString(index));
		itemTag.setInternal(tag);

		ISimpleRowItem item = environment.getApiFactory()
				.createSimpleRowItem();
		item.setTitle(tag);

		IRubikMenuAction action = environment.getApiFactory()
				.createRubikMenuAction();
		action.set_id("action_item_delete");
		action.setInternal(Integer.toString(index));
		action.setTitle(environment.locale().general()
				.actionItemDelete());
		action.setIcon("tik-iconpack://action_remove.png");

		itemTag.setActions(new IAbstractAction[] { action });
		itemTag.setItem(item);
		return itemTag;
	}

	/**
	 * Converts given array of tags to an ITagListFormField items list.
	 * 
	 * @param tags
	 */
	public IRubikActionableRowItem[] tags2itemList(ITag[] tags) {
		IRubikActionableRowItem[] tagsList;
		if (tags != null) {
			// A null tag array yields an empty row list rather than null.
			tagsList = new IRubikActionableRowItem[tags.length];
			int i = 0;
			for (ITag tag : tags) {
				tagsList[i] = this.tag2item(tag.getName(), i);
				i++;
			}
		} else {
			tagsList = new IRubikActionableRowItem[0];
		}
		return tagsList;
	}

	@Override
	public void setValue(ITag[] value) {
		// TagFormFieldController uses the TagField in order to add new tags, so the types are different.
		formField.setValue(this.tags2itemList(value));
	}

	@Override
	public ITag[] getValue() {
		// Reading the value commits pending input first, so it changes the field: rows "a" with
		// input "b,c" return three tags a, b and c.
		IRubikActionableRowItem[] items = this.addTag(this.autoCompleteFormField.getValue());
		ITag[] tags = new ITag[items.length];

		for (int i = 0; i < items.length; i++) {
			IRubikActionableRowItem item = items[i];
			ITag tag = environment.getWriteFactory().createTag();
			// The tag name comes from the row's internal text, which addTag and tag2item set to
			// the trimmed tag.
			tag.setName(item.getInternal());
			tags[i] = tag;
		}
		return tags;
	}

	@Override
	public void triggerRubikAction(IRubikAction action) {
		// Only the delete action is handled; any other action is ignored.
		if (action.get_id().equals("action_item_delete")) {
			int index = Helpers.safeParseInt(action.getInternal());
			IRubikActionableRowItem[] old = formField.getValue();
			
			// Deleting index 1 from four rows keeps row 0, moves rows 2 and 3 to positions 1 and
			// 2, and yields three rows.
			IRubikActionableRowItem[] items = new IRubikActionableRowItem[old.length - 1];

			for (int i = 0; i < old.length; i++) {
				if (i < index) {
					items[i] = old[i];
					// Ids and delete-action internals are rewritten so that later deletes parse
					// the new positions; the first action of each row is taken to be its delete
					// action.
					old[i].set_id(Integer.toString(i));
					((IRubikMenuAction) old[i].getActions()[0]).setInternal(Integer
							.toString(i));
				} else if (i > index) {
					items[i - 1] = old[i];
					old[i].set_id(Integer.toString(i - 1));
					((IRubikMenuAction) old[i].getActions()[0]).setInternal(Integer
							.toString(i - 1));
				}
			}
			formField.setValue(items);
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		// Cleared after the base disposal, dropping the references to the auto-complete field and
		// its delegate.
		this.autoCompleteFormField = null;
		this.autoCompleteDel = null;
	}

	@Override
	public boolean validate() {
	    // Any list, including an empty one, is accepted.
	    return true;
	}
}
