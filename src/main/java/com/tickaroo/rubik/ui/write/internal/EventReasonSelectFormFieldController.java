/*
 * Offers a choice field listing the reasons possible for a game event, headed by an empty "no
 * reason" entry, and maps the chosen entry back to a reason. Each choice id is a reason's integer
 * id as a string, and "0" is used for the empty entry. setValue writes ids in this form, and
 * getValue parses the field value and searches the event's possible reasons again instead of
 * caching them. setGameEvent swaps the event and rebuilds the choices.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IChoiceFormField;
import com.tickaroo.rubik.ui.forms.client.IChoiceFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.IFormFieldTraitUpdatableTitle;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;

import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Form field controller for selecting a specific reason.
 * 
 */
public class EventReasonSelectFormFieldController
        extends AbstractFieldController<IGameEvent, IChoiceFormField>
        implements IFormFieldTraitUpdatableTitle {

    private final IGame game;
    /**
     * Not final because setGameEvent replaces it; getValue always searches the reasons of the
     * current one.
     */
    private IGameEvent gameEvent;

    public EventReasonSelectFormFieldController(
            IRubikEnvironment environment,
            IChoiceFormFieldPresenter presenter,
            IFormFieldGroup mainGroup,
            IGame game,
            IGameEvent gameEvent,
            int initialValue) {
        super(environment, game.getSportstype());
        this.game = game;
        this.gameEvent = gameEvent;

        // initialValue | 0 leaves the int unchanged, so the starting choice is simply its decimal
        // string; this controller is passed as the field's delegate.
        formField = presenter.createChoiceFormField(
                mainGroup,
                new ChoiceFormFieldDescriptor(environment.locale().general().formEventSelectReasonTitle(),
                        environment.locale().general().formEventSelectReasonAltText(),
                        Integer.toString(initialValue | 0),
                        true,
                        makeChoices(gameEvent)),
                this);
    }

    private ISuggestionList makeChoices(IGameEvent gameEvent) {
        ISuggestionList suggestions = environment.getApiFactory().createSuggestionList();

        IGameEvent[] reasons = gameEvent.getPossibleReasons(game);
        // With five or fewer reasons, insertion order is kept, so the empty entry comes first and
        // the reasons follow in the order getPossibleReasons returns them.
        Set<ISuggestionItem> sortedReasons = new LinkedHashSet<ISuggestionItem>();
        if (reasons != null && reasons.length > 5) {
            // With more than five reasons, sort them alphabetically by title.
            Comparator<ISuggestionItem> titleComparator = new Comparator<ISuggestionItem>() {

                @Override
                public int compare(ISuggestionItem o1, ISuggestionItem o2) {
                    return o1.getTitle().compareTo(o2.getTitle());
                }
            };

            // The TreeSet orders by String.compareTo, which is case-sensitive; the empty title
            // sorts before every non-empty one. Entries with equal titles count as duplicates, so
            // only the first of them is kept.
            sortedReasons = new TreeSet<ISuggestionItem>(titleComparator);
        }

        // Add the option for 'no-reasons'
        ISuggestionItem suggestionItem = environment.getApiFactory().createSuggestionItem();
        // Id "0" makes getValue return null for this entry unless some reason itself has id 0.
        suggestionItem.set_id("0");
        suggestionItem.setTitle("");
        sortedReasons.add(suggestionItem);

        // Add the possible reasons
        if (reasons != null) {
            for (IGameEvent reason : reasons) {
                ISuggestionItem itemToAdd = environment.getApiFactory().createSuggestionItem();
                itemToAdd.set_id(Integer.toString(reason.getId()));
                itemToAdd.setTitle(reason.getTitle(environment));
                sortedReasons.add(itemToAdd);
            }
        }

        // The array keeps the set's iteration order, which is the order shown in the field.
        ISuggestionItem[] possibleReasons = sortedReasons.toArray(new ISuggestionItem[sortedReasons.size()]);

        suggestions.setItems(possibleReasons);
        return suggestions;
    }

    /**
     * Rebuilds the choices for the new event but leaves the field's current value untouched.
     */
    public void setGameEvent(IGameEvent gameEvent) {
        this.gameEvent = gameEvent;
        ISuggestionList suggestions = makeChoices(gameEvent);
        formField.updateChoices(suggestions);
    }

    @Override
    public void setTitle(String title) {
        formField.setTitle(title);

    }

    @Override
    public void setValue(IGameEvent value) {
        if (value != null) {
            formField.setValue(Integer.toString(value.getId()));
        }
        else {
            // Null selects the empty "no reason" entry.
            formField.setValue("0");
        }

    }

    @Override
    public IGameEvent getValue() {
        // The value is parsed with Helpers.safeParseInt and compared against each reason id; no
        // match, as for "0", yields null.
        int internalValue = Helpers.safeParseInt(formField.getValue());
        IGameEvent[] possibleReasons = gameEvent.getPossibleReasons(game);
        if (possibleReasons != null) {
            for (IGameEvent reason : possibleReasons) {
                if (reason.getId() == internalValue) {
                    return reason;
                }
            }
        }
        return null;
    }

    @Override
    public boolean validate() {
        // Always true, since choosing no reason is allowed.
        return true;
    }

}
