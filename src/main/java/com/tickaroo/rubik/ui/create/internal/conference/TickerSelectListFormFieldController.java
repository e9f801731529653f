/*
 * Renders the selected games as an item list form field, one row per game keyed by its local id,
 * and forwards user edits to the parent TickerSelectFormFieldController. Reordering rows sends the
 * new id order to the parent's sortGames. A delete action removes the game through removeGameId,
 * which in turn calls setValue here to rebuild the rows. Row actions are attached only in editable
 * mode.
 */
package com.tickaroo.rubik.ui.create.internal.conference;

import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikActionableRowItem;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.AffiliationFormat;
import com.tickaroo.rubik.presenter.RowItemBuilder;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.ItemListFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.IItemListFormField;
import com.tickaroo.rubik.ui.forms.client.IItemListFormFieldDelegate;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.IGame;

import java.util.ArrayList;
import java.util.List;

public class TickerSelectListFormFieldController {

	private final IRubikEnvironment environment;

	private final IRubikSportstypeManager sportstypeManager;
	private final ICreateFormPresenter presenter;
	private final IFormFieldGroup group;
	private final boolean isEditable;
	/**
	 * Parent that owns the selection; nulled by dispose.
	 */
	private TickerSelectFormFieldController controller;

	private IItemListFormField itemListFormField;

	public TickerSelectListFormFieldController(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager,
			ICreateFormPresenter presenter, IFormFieldGroup fieldGroup, boolean isEditable, TickerSelectFormFieldController controller) {
		this.environment = environment;
		this.sportstypeManager = sportstypeManager;
		this.presenter = presenter;
		this.group = fieldGroup;
		this.isEditable = isEditable;
		this.controller = controller;

		// The field starts with no rows; the parent fills it through setValue.
		IRubikActionableRowItem[] emptyItems = new IRubikActionableRowItem[0];
		this.itemListFormField = presenter.createItemListFormField(group, new ItemListFormFieldDescriptor(null,
				environment.locale().general().formCreateConferenceNoTickerSelected(), emptyItems, true),
				new IItemListFormFieldDelegate() {
					@Override
					public void triggerRubikAction(IRubikAction action) {
						TickerSelectListFormFieldController.this.triggerRubikAction(action);
					}

					@Override
					public void setFormField(IItemListFormField formField) {
						itemListFormField = formField;
					}

					@Override
					public void formFieldValueChanged() {
						// Read value
						IRubikActionableRowItem[] values = itemListFormField.getValue();
						String[] ids = new String[values.length];
						for (int i = 0; i < ids.length; i++) {
							ids[i] = values[i].getInternal();
						}
						controller.sortGames(ids);
					}
				});
	}

	/**
	 * Replaces all rows on each call instead of patching them. Each row's id and internal value
	 * are the game's local id, and its content is rendered with the
	 * tournament-or-sportstype-and-tags affiliation format.
	 */
	public void setValue(List<IGame> selectedGames) {
		IRenderingOptions options = new RenderingOptionsBuilder().withAffiliationFormat(AffiliationFormat.TournamentOrSportstypeAndTags)
				.build();

		List<IRubikActionableRowItem> items = new ArrayList<>();
		for (IGame game : selectedGames) {
			IRubikActionableRowItem item = environment.getApiFactory().createRubikActionableRowItem();
			item.set_id(game.getLocalId());
			item.setInternal(game.getLocalId());

			IRubikSportstype sportstype = sportstypeManager.findSportstype(game.getSportstype());
			item.setItem(RowItemBuilder.buildRowTicker(environment, options, sportstype, game));

			if (isEditable) {
				// A game already in the parent selection gets a delete action; any other game gets
				// an add action. Both carry the local id as their internal value.
				if (controller.isSelectedGame(game)) {
					IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
					action.set_id("action_item_delete");
					action.setInternal(game.getLocalId());
					action.setTitle(environment.locale().general().actionItemDelete());
					action.setIcon("tik-iconpack://action_remove.png");
					item.setActions(new IRubikMenuAction[] { action });

				} else {
					IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
					action.set_id("action_item_add");
					action.setInternal(game.getLocalId());
					action.setTitle(environment.locale().general().actionItemAdd());
					action.setIcon("tik-iconpack://action_plus.png");
					item.setActions(new IRubikMenuAction[] { action });
				}
			}

			items.add(item);
		}

		itemListFormField.setValue(items.toArray(new IRubikActionableRowItem[items.size()]));
	}

	public void dispose() {
		this.itemListFormField = null;
		this.controller = null;
	}

	/**
	 * Only the delete action is handled here; it passes the row's local id to the parent, which
	 * removes the game and re-renders this list.
	 */
	private void triggerRubikAction(IRubikAction action) {
		if (action.get_id().equals("action_item_delete")) {
			String internal = action.getInternal();
			this.controller.removeGameId(internal);
		}
	}

}
