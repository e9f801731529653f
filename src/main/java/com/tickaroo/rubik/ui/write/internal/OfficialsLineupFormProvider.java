/*
 * Builds a popover form for editing a game's officials lineup and submits it as a modification.
 * The constructor takes the game from the master screen, resolves its sportstype and caches the
 * stored officials positions. startUpdatingForm creates one FormLineupRow per game-official block
 * of the sportstype, each prefilled from the matching stored position. submit validates the rows,
 * collects their non-empty positions into an update-officials-positions modification and runs it
 * through a DefaultChangeOperation, whose listener reports success or error to the submit
 * callback.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.games.officials.IGameOfficial;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IStringFormField;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultChangeOperation;
import com.tickaroo.rubik.ui.screen.internal.ErrorHandler;
import com.tickaroo.rubik.ui.screen.internal.IChangeOperation;
import com.tickaroo.rubik.ui.screen.internal.ITickerWriteMasterScreen;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOfficial;
import com.tickaroo.sync.lineupinfo.IBasicLineupInfo;
import com.tickaroo.sync.lineupinfo.IOfficialsPositionInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateOfficialsPositionsModification;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides the offcials lineup form.
 */
public class OfficialsLineupFormProvider extends AbstractPopoverFormProvider {

	/** Rows */
	private List<FormLineupRow> lineupRows;

	/** The game */
	private IGame game;

	/** The sportstype */
	private IRubikSportstype sportstype;

	/** The lineup data we work on */
	private IOfficialsPositionInfo[] lineupPositions;

	/**
	 * Creates a new {@link OfficialsLineupFormProvider}.
	 * 
	 * @param sportstypeManager
	 *            the sportstypeManager
	 * @param environment
	 *            the environment
	 * @param writeMasterScreen
	 *            the master screen
	 */
	public OfficialsLineupFormProvider(IRubikSportstypeManager sportstypeManager,
			IRubikEnvironment environment, ITickerWriteMasterScreen writeMasterScreen) {
		super(sportstypeManager, environment);
		game = writeMasterScreen.getGame();
		sportstype = sportstypeManager.findSportstype(game.getSportstype());

		IBasicLineupInfo lineupInfo = game.getLineupInfo();
		if (lineupInfo != null && lineupInfo.getOfficials() != null) {
			lineupPositions = lineupInfo.getOfficials();
		} else {
			// The empty-array fallback lets positionInfoForBlock loop without a null check, so
			// every block then receives a fresh, empty position info.
			lineupPositions = new IOfficialsPositionInfo[0];
		}
	}

	/**
	 * Gets the {@link IOfficialsPositionInfo} for one individual block in the lineup block
	 * 
	 * @param block
	 *            one block to find the value for
	 */
	private IOfficialsPositionInfo positionInfoForBlock(IGameOfficial block) {
		// A stored position matches a block when the position's name equals the block's id, the
		// same id that toPositionInfo writes back as the name; the first match wins, and a block
		// with no match gets a new empty position.
		for (IOfficialsPositionInfo officialPostionInfo : lineupPositions) {
			if (officialPostionInfo.getName().equals(block.getId())) {
				return officialPostionInfo;
			}
		}

		// return empty position
		return environment.getWriteFactory().createOfficialsPositionInfo();
	}

	@Override
	public void startUpdatingForm(IPopoverFormPresenter formPresenter,
			IScreenPresenter screenPresenter) {
		super.startUpdatingForm(formPresenter, screenPresenter);

		// The rows and the submit buttons are built only on the first call while lineupRows is
		// still null; later calls reuse those rows and only run the superclass start.
		if (lineupRows == null) {
			lineupRows = new ArrayList<FormLineupRow>();

			// All group, field and button creation is bracketed by willCreateForm and
			// didCreateForm.
			formPresenter.willCreateForm();

			for (IGameOfficial block : sportstype.getGameOfficials()) {
				IOfficialsPositionInfo positionInfo = positionInfoForBlock(block);
				FormLineupRow row = new FormLineupRow(formPresenter, block, positionInfo);
				lineupRows.add(row);
			}
			createDefaultSubmitButtons(formPresenter);

			formPresenter.didCreateForm();
		}

	}

	@Override
	public void stopUpdatingForm() {
		super.stopUpdatingForm();
	}

	/**
	 * Every row is checked even after one fails. lineupRows is null until startUpdatingForm has
	 * run, so validate and submit need that call first.
	 */
	public boolean validate() {
		boolean valid = true;
		for (FormLineupRow lineupRow : lineupRows) {
			if (!lineupRow.validate()) {
				valid = false;
			}
		}
		return valid;
	}

	@Override
	public void submit(final ISubmitCallback submitCallback) {
		// When validation fails, nothing is sent and the submit callback is not called.
		if (validate()) {
			List<IOfficialsPositionInfo> newLineupInfo = new ArrayList<IOfficialsPositionInfo>();
			for (FormLineupRow lineupRow : lineupRows) {
				IOfficialsPositionInfo lineupInfo = lineupRow.toPositionInfo();
				// A row whose fields are all blank yields null and is left out, so that block is
				// absent from the new lineup rather than stored empty.
				if (lineupInfo != null) {
					newLineupInfo.add(lineupInfo);
				}
			}

			IUpdateOfficialsPositionsModification updateModification = environment.getWriteFactory()
					.createUpdateOfficialsPositionsModification();
			// The modification carries the positions of every block that has names, not only the
			// blocks that were edited.
			updateModification.setOfficials(newLineupInfo
					.toArray(new IOfficialsPositionInfo[newLineupInfo.size()]));

			List<IBasicModification> additionalModifications = new ArrayList<IBasicModification>();
			additionalModifications.add(updateModification);

			// The update is passed as an additional modification of a change operation on the
			// current game.
			IChangeOperation changeOperation = new DefaultChangeOperation(environment, game,
					additionalModifications);
			changeOperation.appendGameListener(new GameListener() {
				@Override
				public void onGameLoad(IGame game) {
					// Success is reported once the game loads, with both arguments null.
					submitCallback.submitSucceeded(null, null);
				}

				@Override
				public void onError(com.tickaroo.sync.Error error) {
					// A sync error is turned into text by ErrorHandler before it reaches the
					// callback.
					submitCallback.submitFailedWithError(ErrorHandler.toString(error));
				}
			});
			changeOperation.execute();
		}
	}

	/**
	 * A row of the offcials lineup
	 */
	private class FormLineupRow implements IFormFieldDelegate<IStringFormField> {
		/** The controllers for the offcials */
		List<IStringFormField> officalControllers;

		/** The group */
		IFormFieldGroup group;

		/** The game officail associate with this lineup row */
		private final IGameOfficial gameOfficial;

		/**
		 * Creates a new {@link FormLineupRow}.
		 * 
		 * @param screen
		 *            the screen
		 * @param officialBlock
		 *            the official block
		 * @param positionInfo
		 *            the current position info
		 */
		public FormLineupRow(IPopoverFormPresenter screen, IGameOfficial officialBlock,
				IOfficialsPositionInfo positionInfo) {
			// A position whose officials array is null is treated as having no officials.
			gameOfficial = officialBlock;
			IOfficial[] positionOfficials = positionInfo.getOfficials();
			if (positionOfficials == null) {
				positionOfficials = new IOfficial[0];
			}

			officalControllers = new ArrayList<IStringFormField>();

			FormFieldGroupDescriptor f = new FormFieldGroupDescriptor(
					officialBlock.getName(environment), FormGroupArea.MainArea, true);
			group = screen.createFormGroup(f);

			// Each official slot of the block gets one string field, and slot i is prefilled with
			// the i-th stored name or "" when fewer are stored. For example, 3 slots and 1 stored
			// official give fields "A", "", "". Stored officials beyond getOfficialsCount get no
			// field.
			for (int i = 0; i < officialBlock.getOfficialsCount(); i++) {
				String initialName = i < positionOfficials.length ? positionOfficials[i].getName()
						: "";

				StringFormFieldDescriptor descriptor = new StringFormFieldDescriptor(null,
						officialBlock.getName(environment), initialName);
				IStringFormField formField = screen.createStringFormField(group, descriptor, this);
				officalControllers.add(formField);
			}
		}

		public boolean validate() {
			// Fixme: Implement this
			return true;
		}

		/**
		 * The row keeps its own references to the fields returned by createStringFormField and
		 * reads them only in toPositionInfo, so these delegate callbacks do nothing.
		 */
		@Override
		public void setFormField(IStringFormField formField) {
		}

		@Override
		public void formFieldValueChanged() {
		}

		/**
		 * toPositionInfo iterates this list, so it must not be called after dispose.
		 */
		public void dispose() {
			officalControllers = null;
		}

		/**
		 * Returns this lineup row as {@link IOfficialsPositionInfo}
		 */
		public IOfficialsPositionInfo toPositionInfo() {
			// Create new position
			IOfficialsPositionInfo lineupInfo = environment.getWriteFactory()
					.createOfficialsPositionInfo();

			// Set id/name
			lineupInfo.setName(gameOfficial.getId());

			// Add officials, ignore empty strings
			List<IOfficial> officials = new ArrayList<IOfficial>();
			for (IStringFormField officialController : officalControllers) {
				String controllerValue = officialController.getValue();
				if (controllerValue != null) {
					// Names are trimmed before the emptiness check, so a whitespace-only entry is
					// skipped and stored names carry no surrounding spaces.
					String trimmedName = Helpers.getTrimmedString(controllerValue);
					if (!trimmedName.equals("")) {
						IOfficial official = environment.getWriteFactory().createOfficial();
						official.setName(trimmedName);
						officials.add(official);
					}
				}
			}
			// A null return, instead of a position with no officials, is what lets submit drop
			// blocks that have no names.
			if (officials.size() > 0) {
				lineupInfo.setOfficials(officials.toArray(new IOfficial[officials.size()]));
				return lineupInfo;
			} else {
				return null;
			}
		}

	}
}
