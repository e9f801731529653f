/*
 * Backs a tournament auto-complete form field and converts between ITournament values and the
 * suggestion items the field shows. When an organization is given, the constructor builds a sorted
 * local list of its possible tournaments and searches it with a LocalAutoCompleteController;
 * otherwise a RemoteAutoCompleteController is used. Both controllers push their results back
 * through formField.updateAutoComplete. Before each auto-complete request, the ids of the
 * currently chosen home and away teams are handed to that controller. Reading and validating both
 * go through hasValue, so a field with neither an id nor a title counts as empty.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.OrganizationHelper;
import com.tickaroo.rubik.ui.create.AutoCompleteFieldDescriptor;
import com.tickaroo.rubik.ui.create.IAutoCompleteFormFieldDelegate;
import com.tickaroo.rubik.ui.create.client.IAutoCompleteFormField;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.ITournament;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TournamentFieldController extends AbstractFieldController<ITournament, IAutoCompleteFormField> implements
		IAutoCompleteFormFieldDelegate<IAutoCompleteFormField> {

	/**
	 * The team fields are read lazily on each auto-complete request, so later team changes still
	 * affect the suggestions; either field may be null.
	 */
	private final IFormField<ITeam> homeTeamController;
	private final IFormField<ITeam> awayTeamController;
	private final IOrganization organization;
	/**
	 * Null exactly when no organization was given; this choice also selects remote versus local
	 * auto-complete and disables the lookups by title.
	 */
	private final ISuggestionList possibleValues;

	private final IAutoCompleteController autoCompleteController;

	public TournamentFieldController(IRubikEnvironment environment, ICreateFormPresenter presenter, IFormFieldGroup group, ITournament value,
			String title, IFormField<ITeam> homeTeamController, IFormField<ITeam> awayTeamController, IOrganization organization) {
		// Defaults allowNew to true.
		this(environment, presenter, group, value, title, homeTeamController, awayTeamController, organization, true);
	}

	public TournamentFieldController(IRubikEnvironment environment, ICreateFormPresenter presenter, IFormFieldGroup group, ITournament value,
			String title, IFormField<ITeam> homeTeamController, IFormField<ITeam> awayTeamController, IOrganization organization, boolean allowNew) {

		super(environment, title);

		this.homeTeamController = homeTeamController;
		this.awayTeamController = awayTeamController;
		this.organization = organization;

		ISuggestionItem initialValue = null;
		if (value != null) {
			initialValue = tournamentToSuggestion(value);
		}

		// Create all possible tournament values
		if (organization == null) {
			// Without an organization there is no local list, so the remote controller is chosen
			// below.
			this.possibleValues = null;
		} else {
			this.possibleValues = environment.getApiFactory().createSuggestionList();
			List<ISuggestionItem> possibleTournaments = new ArrayList<ISuggestionItem>();
			for (ITournament t : OrganizationHelper.getPossibleTournaments(organization, title)) {
				possibleTournaments.add(tournamentToSuggestion(t));
			}
			// Sorting happens on the suggestion items, so the local list is offered in title order
			// rather than in the order the helper returned.
			Collections.sort(possibleTournaments, new SuggestionItemAlphabeticComparator());
			ISuggestionItem[] items = possibleTournaments.toArray(new ISuggestionItem[possibleTournaments.size()]);
			this.possibleValues.setItems(items);
		}

		// The descriptor is told whether strict sportsdata mode is off, whether a local list
		// exists, and whether new values are allowed.
		AutoCompleteFieldDescriptor descriptor = new AutoCompleteFieldDescriptor(locale.formCreateTournamentFieldTitle(),
				locale.formCreateTournamentFieldAltText(), initialValue,
				!OrganizationHelper.isStrictSportsdataMode(organization), false, false, false, possibleValues != null, allowNew);

		// formField must be assigned before the auto-complete controllers are built, because their
		// handlers write results into it.
		this.formField = presenter.createAutoCompleteFormField(group, descriptor, this);

		if (possibleValues == null) {
			autoCompleteController = new RemoteAutoCompleteController(environment, RemoteAutoCompleteController.Type.Tournament, title,
					null, new Handler<ISuggestionList>() {
						@Override
						public void handle(ISuggestionList handlerValue) {
							formField.updateAutoComplete(handlerValue);
						}
					});
		} else {
			autoCompleteController = new LocalAutoCompleteController(environment, possibleValues, new Handler<ISuggestionList>() {
				@Override
				public void handle(ISuggestionList handlerValue) {
					formField.updateAutoComplete(handlerValue);
				}
			});

		}

	}

	/**
	 * Rebuilds the team id list on every call, skipping missing controllers, unset teams and teams
	 * without an id. For example, a home team with an id and an empty away field give a
	 * one-element array. The controller itself is returned as the Cancellable for the request.
	 */
	@Override
	public Cancellable requestAutoCompleteUpdate(String query) {
		// Set all team ids to the autoCompleteController
		List<String> teamIds = new ArrayList<String>();
		if (homeTeamController != null) {
			ITeam homeTeam = homeTeamController.getValue();
			if (homeTeam != null && homeTeam.get_id() != null) {
				teamIds.add(homeTeam.get_id());
			}
		}
		if (awayTeamController != null) {
			ITeam awayTeam = awayTeamController.getValue();
			if (awayTeam != null && awayTeam.get_id() != null) {
				teamIds.add(awayTeam.get_id());
			}
		}
		autoCompleteController.setTeamIds(teamIds.toArray(new String[teamIds.size()]));

		autoCompleteController.requestUpdate(query);
		return autoCompleteController;
	}

	@Override
	public void create() {
		// Fires a value-changed notification once, so listeners see the initial value.
		formFieldValueChanged();
	}

	@Override
	public ISuggestionList getPossibleValues() {
		return this.possibleValues;
	}

	@Override
	public void setValue(ITournament value) {
		// A null tournament becomes a null suggestion, which clears the field.
		this.formField.setValue(tournamentToSuggestion(value));
	}

	private boolean hasValue() {
		ISuggestionItem t = this.formField.getValue();
		if (t == null) {
			return false;
		}

		String id = t.get_id();
		String name = t.getTitle();

		// An empty string counts as missing, so a typed name with no id still counts as a value;
		// for example, id "" with title "Cup" returns true.
		if ((id != null && !id.equals("")) || (name != null && !name.equals(""))) {
			return true;
		} else {
			return false;
		}

	}

	@Override
	public ITournament getValue() {
		// An empty field yields null rather than a tournament with blank fields.
		if (hasValue()) {
			return suggestionToTournament(this.formField.getValue());
		} else {
			return null;
		}
	}

	protected ISuggestionItem tournamentToSuggestion(ITournament value) {
		if (value != null) {
			ISuggestionItem s = environment.getApiFactory().createSuggestionItem();
			s.setTitle(value.getName());
			s.set_id(value.get_id());
			return s;
		}

		return null;
	}

	/**
	 * An empty field is valid. In strict sportsdata mode the id must be in the local list. A value
	 * without an id is a new tournament whose title must be 3 to 128 characters long, so "AB"
	 * fails as too short. Success clears any earlier error.
	 */
	@Override
	public boolean validate() {
		if (hasValue()) {
			ISuggestionItem s = formField.getValue();
			String id = s.get_id();

			// Sports data mode enabled. Check if value is part of the available values
			if (OrganizationHelper.isStrictSportsdataMode(organization) && !isPossibleValue(id)) {
				setError(locale.formCreateTournamentFieldInvalidForOrganization());
				return false;
			}

			if (id == null || id.equals("")) {
				// We have a new tournament name. Check for length

				String tournamentName = s.getTitle();

				// hasValue guarantees that the title is non-empty when the id is empty, so the
				// title is not null here.
				if (tournamentName.length() < 3) {
					setError(locale.formCreateTournamentFieldTooShort());
					return false;
				}

				if (tournamentName.length() > 128) {
					setError(locale.formCreateTournamentFieldTooLong());
					return false;
				}
			}
		}

		// All fine
		setError(null);
		return true;
	}

	/**
	 * Linear scan by id over the local list; a null id never matches.
	 */
	private boolean isPossibleValue(String id) {
		for (ISuggestionItem t : possibleValues.getItems()) {
			if (t.get_id().equals(id)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A typed title with no id is matched exactly against the local list, and the listed item's id
	 * is adopted, so typing an existing tournament's full name selects that tournament. With no
	 * match, or when the value already has an id, the tournament is built from the suggestion as
	 * is, and an empty id stays empty.
	 */
	protected ITournament suggestionToTournament(ISuggestionItem value) {
		if (possibleValues != null && (value.get_id() == null || value.get_id().equals(""))) {
			// Try to search for the right tournament in the stored possible values
			for (ISuggestionItem t : this.possibleValues.getItems()) {
				if (t.getTitle().equals(value.getTitle())) {
					ITournament tournament = environment.getWriteFactory().createTournament();
					tournament.set_id(t.get_id());
					tournament.setName(t.getTitle());
					return tournament;
				}
			}
		}

		ITournament tournament = environment.getWriteFactory().createTournament();
		tournament.set_id(value.get_id());
		tournament.setName(value.getTitle());
		return tournament;
	}

}
