/*
 * Backs a team-picking autocomplete form field: it turns teams into suggestion items for display
 * and maps the chosen suggestion back into a team for reading and validation. When an organization
 * is given, the allowed teams are computed once in the constructor, sorted into a fixed suggestion
 * list and filtered locally. Without one, suggestions come from a remote team lookup keyed by
 * sportstype. Both autocomplete paths push their results into the form field created in the
 * constructor. Value changes are forwarded to an optional update handler, and strict sportsdata
 * mode only accepts the organization's own teams with an id.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.ui.OrganizationHelper;
import com.tickaroo.rubik.ui.create.AutoCompleteFieldDescriptor;
import com.tickaroo.rubik.ui.create.IAutoCompleteFormFieldDelegate;
import com.tickaroo.rubik.ui.create.client.IAutoCompleteFormField;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.ui.forms.internal.FormFieldUpdateHandler;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.ITeam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SimpleTeamFieldController extends AbstractFieldController<ITeam, IAutoCompleteFormField>
      implements
         IAutoCompleteFormFieldDelegate<IAutoCompleteFormField>,
         ITeamFieldController {

   /**
    * Null exactly when no organization was given; otherwise holds the allowed teams as
    * alphabetically sorted suggestions, and its null-ness decides between the remote and the local
    * autocomplete controller.
    */
   private final ISuggestionList possibleValues;
   /**
    * Follows the same null rule as possibleValues; when set, suggestionToTeam resolves chosen
    * suggestions against it and isPossibleValue checks ids in it.
    */
   private final List<ITeam> possibleTeams;
   private final IAutoCompleteController autoCompleteController;
   private final IOrganization organization;
   private FormFieldUpdateHandler<SimpleTeamFieldController> fieldUpdateHandler;

   public SimpleTeamFieldController(IRubikEnvironment environment, ICreateFormPresenter createFormPresenter, IFormFieldGroup group, IRubikSportstype sportstype, ITeam currentTeam, IOrganization organization, boolean isHome, boolean withoutText, FormFieldUpdateHandler<SimpleTeamFieldController> fieldUpdateHandler) {
      // Delegates with required set to true.
      this(environment, createFormPresenter, group, sportstype, currentTeam, organization, isHome, true, withoutText, fieldUpdateHandler);
   }

   public SimpleTeamFieldController(IRubikEnvironment environment, ICreateFormPresenter createFormPresenter, IFormFieldGroup group, IRubikSportstype sportstype, ITeam currentTeam, IOrganization organization, boolean isHome, boolean required, boolean withoutText, FormFieldUpdateHandler<SimpleTeamFieldController> fieldUpdateHandler) {
      super(environment, sportstype.getId());
      this.organization = organization;
      this.fieldUpdateHandler = fieldUpdateHandler;

      // descriptor
      String title = "", altText = "";
      // With withoutText set, both title and alt text stay empty strings.
      if (!withoutText) {
         // The TeamsArePlayersHack opponent type labels the field as a player field instead of a
         // team field.
         if (sportstype.getOpponentType() == IRubikSportstype.OpponentType.TeamsArePlayersHack) {
            title = isHome ? locale.formCreateHomePlayerFieldTitle() : locale.formCreateAwayPlayerFieldTitle();
            altText = isHome ? locale.formCreateHomePlayerFieldPlayerAltText() : locale.formCreateAwayPlayerFieldPlayerAltText();
         } else {
            title = isHome ? locale.formCreateHomeTeamFieldTitle() : locale.formCreateAwayTeamFieldTitle();
            altText = isHome ? locale.formCreateHomeTeamFieldAltText() : locale.formCreateAwayTeamFieldAltText();
         }
      }

      // A null current team passes no preselected item to the descriptor.
      ISuggestionItem currentItem = currentTeam != null ? teamToSuggestion(currentTeam) : null;

      // for strict mode we check if this currentTeam is actually allowed
      if (organization == null) {
         possibleTeams = null;
         possibleValues = null;
      } else {
         // create suggestion list of the teams allowed for the organization
         possibleValues = environment.getApiFactory().createSuggestionList();
         List<ISuggestionItem> suggestionItems = new ArrayList<ISuggestionItem>();
         // Suggestions are built from the teams the organization allows for this sportstype and
         // sorted by the alphabetic comparator before being stored as an array.
         possibleTeams = OrganizationHelper.getPossibleTeams(organization, sportstypeId);
         for (ITeam t : possibleTeams) {
            suggestionItems.add(teamToSuggestion(t));
         }
         Collections.sort(suggestionItems, new SuggestionItemAlphabeticComparator());
         possibleValues.setItems(suggestionItems.toArray(new ISuggestionItem[suggestionItems.size()]));
      }

      // Free entry is allowed unless the organization is in strict sportsdata mode, and
      // possibleTeams != null tells the field whether a fixed list exists.
      AutoCompleteFieldDescriptor autoCompleteField = new AutoCompleteFieldDescriptor(title, altText, currentItem, !OrganizationHelper.isStrictSportsdataMode(organization), true, false, false, possibleTeams != null, required);
      // formField is assigned before the controllers are built because their handlers write
      // suggestions into it.
      formField = createFormPresenter.createAutoCompleteFormField(group, autoCompleteField, this);

      // local or remote autocomplete controller?
      if (possibleValues == null) {
         // Each remote result replaces the field's autocomplete list.
         autoCompleteController = new RemoteAutoCompleteController(environment, RemoteAutoCompleteController.Type.Team, sportstype.getId(), null, new Handler<ISuggestionList>() {
            @Override
            public void handle(ISuggestionList suggestions) {
               formField.updateAutoComplete(suggestions);
            }
         });
      } else {
         autoCompleteController = new LocalAutoCompleteController(environment, possibleValues, new Handler<ISuggestionList>() {
            @Override
            public void handle(ISuggestionList suggestions) {
               formField.updateAutoComplete(suggestions);
            }
         });
      }
   }

   @Override
   public Cancellable requestAutoCompleteUpdate(String newValue) {
      autoCompleteController.requestUpdate(newValue);
      // The controller itself is returned as the Cancellable, so the caller can cancel the pending
      // request.
      return autoCompleteController;
   }

   @Override
   public ISuggestionList getPossibleValues() {
      return possibleValues;
   }

   /**
    * The title joins the name and a nonempty name addition with one space, so name "FC Example"
    * with addition "II" gives "FC Example II"; the team id becomes the suggestion id, and a null
    * team gives null.
    */
   protected ISuggestionItem teamToSuggestion(ITeam t) {
      if (t != null) {
         ISuggestionItem suggestion = environment.getApiFactory().createSuggestionItem();
         if (t.getNameAddition() != null && !t.getNameAddition().isEmpty()) {
            suggestion.setTitle(t.getName() + " " + t.getNameAddition());
         } else {
            suggestion.setTitle(t.getName());
         }
         suggestion.set_id(t.get_id());
         return suggestion;
      } else {
         return null;
      }
   }

   /**
    * Reverse of teamToSuggestion; a null suggestion gives null, and in the unrestricted case so
    * does a null title.
    */
   protected ITeam suggestionToTeam(ISuggestionItem suggestion) {
      ITeam team = null;
      if (suggestion != null) {
         if (possibleTeams != null) {
            // suggestions are limited
            // try to find the original team
            if (suggestion.get_id() != null && !suggestion.get_id().equals("")) {
               // search for team with id
               for (ITeam t : possibleTeams) {
                  if (t.get_id().equals(suggestion.get_id())) {
                     team = t;
                     break;
                  }
               }
            } else if (suggestion.getTitle() != null && !suggestion.getTitle().equals("")) {
               // search team via name with addition
               for (ITeam t : possibleTeams) {
                  // For each team the combined "name addition" form is tried before the plain
                  // name, so the title matches the first team in list order that fits either way.
                  if (t.getNameAddition() != null && !t.getNameAddition().isEmpty() && suggestion.getTitle().equals(t.getName() + " " + t.getNameAddition())) {
                     team = t;
                     break;
                  }
                  // search team via name
                  if (t.getName().equals(suggestion.getTitle())) {
                     team = t;
                     break;
                  }
               }
            }

            // else create new team write object
            if (team == null) {
               // If nothing matched, a new team is returned with only the trimmed title as its
               // name and no id, which strict-mode validation then rejects.
               team = environment.getWriteFactory().createTeam();
               if (suggestion != null && suggestion.getTitle() != null) {
                  team.setName(Helpers.getTrimmedString(suggestion.getTitle()));
               }
            }
         } else {
            // The new team keeps the suggestion id, possibly null or empty, which validate treats
            // as a new team that needs a name.
            if (suggestion.getTitle() != null) {
               // everything allowed
               team = environment.getWriteFactory().createTeam();
               team.set_id(suggestion.get_id());
               team.setName(Helpers.getTrimmedString(suggestion.getTitle()));
            }
         }
      }
      return team;
   }

   @Override
   public ITeam getValue() {
      ISuggestionItem value = formField.getValue();
      return suggestionToTeam(value);
   }

   @Override
   public void setValue(ITeam team) {
      formField.setValue(teamToSuggestion(team));
   }

   private boolean isPossibleValue(String teamId) {
      // Linear scan of the allowed teams by exact id match.
      for (ITeam team : possibleTeams) {
         if (team.get_id().equals(teamId)) {
            return true;
         }
      }
      return false;
   }

   @Override
   public void formFieldValueChanged() {
      // Base handling runs before the optional update handler is notified.
      super.formFieldValueChanged();

      if (fieldUpdateHandler != null) {
         fieldUpdateHandler.update(this);
      }
   }

   @Override
   public void create() {
      // Reuses the change path so the update handler also sees the initial value.
      formFieldValueChanged();
   }

   @Override
   public boolean validate() {
      // The team is rebuilt from the field's current suggestion on each call.
      ITeam team = getValue();
      if (team == null) {
         setError(locale.formCreateTeamFieldMissing());
         return false;
      }

      String teamId = team.get_id();
      // A name-only team built by suggestionToTeam fails this check because it has no id.
      if (OrganizationHelper.isStrictSportsdataMode(organization)) {
         // team id must be set
         // team must be part of the organization
         if (teamId == null || teamId.equals("") || !isPossibleValue(teamId)) {
            setError(locale.formCreateTeamFieldInvalidForOrganization());
            return false;
         }

      } else {
         // free text team selection

         // do we have an id?
         if (teamId == null || teamId.equals("")) {
            // new team => name required
            String name = team.getName();
            if (name == null || name.equals("")) {
               setError(locale.formCreateTeamFieldMissing());
               return false;
            } else if (name.length() < 3) {
               setError(locale.formCreateTeamFieldTooShort());
               return false;
            } else if (name.length() > 128) {
               setError(locale.formCreateTeamFieldTooLong());
               return false;
            }
         }
      }

      // validation ok => everything fine
      setError(null);
      return true;
   }
}
