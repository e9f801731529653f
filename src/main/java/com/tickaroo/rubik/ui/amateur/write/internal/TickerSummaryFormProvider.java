/*
 * Builds and drives the edit form for a team ticker summary whose write object is a game. loadForm
 * adds four fields to one main group (home or away side, opponent name, start time, location), and
 * each field's update handler writes its value back into the game's team meta info. deleteClicked
 * asks for confirmation in a dialog, then posts a delete request and either finishes the form or
 * shows a fatal error. finishRef picks where navigation goes after saving, and the three endpoint
 * methods name the write API paths used to load, update and delete.
 */
package com.tickaroo.rubik.ui.amateur.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IBackRef;
import com.tickaroo.apimodel.IExitProcessRef;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.apimodel.ITeamTickerSummaryEditRef;
import com.tickaroo.apimodel.ITeamTickerSummaryRef;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.DateTimeFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.DefaultChoiceFormFieldController;
import com.tickaroo.rubik.ui.forms.internal.DefaultDateTimeFormFieldController;
import com.tickaroo.rubik.ui.forms.internal.DefaultFinishFormCallableWithPresenter;
import com.tickaroo.rubik.ui.forms.internal.DefaultStringFormFieldController;
import com.tickaroo.rubik.ui.forms.internal.DeleteDialogDescriptor;
import com.tickaroo.rubik.ui.forms.internal.FormFieldUpdateHandler;
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.rubik.util.ParamsBuilder;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.ILocation;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.IWriteModel;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;

import java.util.ArrayList;
import java.util.List;

public class TickerSummaryFormProvider extends AbstractEditFormProvider {
    /**
     * Edit ref kept here as its own type so the delete request can pass it as the endpoint
     * parameter; isNew and finishRef instead read getEditRef and cast it.
     */
    private ITeamTickerSummaryEditRef teamTickerSummaryEditRef;

    @JsExport
    public TickerSummaryFormProvider(IRubikSportstypeManager sportstypeManager, IRubikAmateurEnvironment environment,
                                     ITeamTickerSummaryEditRef teamTickerSummaryEditRef) {
        super(sportstypeManager, environment, teamTickerSummaryEditRef);
        this.teamTickerSummaryEditRef = teamTickerSummaryEditRef;
    }

    @Override
    protected void deleteClicked() {
        withFormPresenter(new CallableWithPresenter<ICreateFormPresenter>() {
            @Override
            public void call(final ICreateFormPresenter formPresenter) {

                // The dialog uses the localized remove-from-team title and message. The delete
                // request is sent only from okPressed, and cancelPressed is empty, so cancelling
                // leaves everything unchanged.
                formPresenter.showDialog(new DeleteDialogDescriptor(environment, environment.amateurLocale().removeFromTeamTitle(), environment.amateurLocale().removeFromTeamMessage()),
                        new IDialogPresenterCallback() {
                            @Override
                            public void okPressed() {

                                // The request is built from the delete endpoint path with the edit
                                // ref as its only parameter and a null body. It is held in
                                // currentRequest while in flight and cleared as soon as any
                                // response arrives.
                                currentRequest = environment.makeWriteApiRequest(HttpRequestMethod.POST,
                                        deleteObjectEndpoint().getEndpointPathWithParams(new ParamsBuilder().addParam(teamTickerSummaryEditRef)),
                                        null,
                                        new HttpResponseCallback<IWriteModel>() {
                                            @Override
                                            public void onRequestComplete(HttpResponse<IWriteModel> response) {
                                                // if deleted ok
                                                currentRequest = null;
                                                // Only exactly 200 counts as success; any other
                                                // status, other 2xx codes included, falls through to
                                                // the generic fatal error.
                                                if (response.getStatus() == 200) {
                                                    IBackRef wentBackRef = environment.getApiFactory().createBackRef();
                                                    // Unlike the plain back ref from finishRef, this one
                                                    // is set to two steps before it is handed to the
                                                    // finish callable.
                                                    wentBackRef.setSteps(2);
                                                    withFormPresenter(new DefaultFinishFormCallableWithPresenter<>(wentBackRef));
                                                } else {
                                                    // The error goes to the screen presenter through
                                                    // withPresenter, not to the form presenter used for
                                                    // the dialog.
                                                    withPresenter(new CallableWithPresenter<IScreenPresenter>() {
                                                        @Override
                                                        public void call(IScreenPresenter rubikScreenPresenter) {
                                                            rubikScreenPresenter.showFatalError("Something went wrong");
                                                        }
                                                    });
                                                }
                                            }
                                        });
                            }

                            @Override
                            public void cancelPressed() {

                            }
                        });
            }
        });
    }

    @Override
    public void loadForm(ICreateFormPresenter formPresenter, ArrayList<FormFieldHandler> fields) {
        // Both casts assume a game with team meta info; any other write object or meta info type
        // throws ClassCastException here.
        IGame game = (IGame) getWriteObject();
        IRubikAmateurEnvironment environment = getEnvironment();

        ITeamGameMetaInfo metaInfo = (ITeamGameMetaInfo) game.getMetaInfo();
        // The home and away teams are captured once as self and opponent, and the choice handler
        // reassigns these same references. For example, if A is home and B away, choosing Away
        // sets home to B and away to A, and choosing Home again restores A and B.
        final ITeam selfTeam = metaInfo.getHomeTeam();
        final ITeam opponentTeam = metaInfo.getAwayTeam();
        // The location must not be null, because its name becomes the default of the last field.
        final ILocation location = metaInfo.getLocation();

        IFormFieldGroup group = formPresenter.createFormGroup(new FormFieldGroupDescriptor("", FormGroupArea.MainArea, true));
        ISuggestionList possibleValues = environment.getApiFactory().createSuggestionList();

        // Each option uses its localized label as both id and title, so the value read back in the
        // choice handler is the label string itself.
        List<ISuggestionItem> items = new ArrayList<ISuggestionItem>();
        String[] homeChoices = {environment.amateurLocale().gameOpponentSelfChoiceHome(), environment.amateurLocale().gameOpponentSelfChoiceAway(),};
        for (String homeChoice : homeChoices) {
            ISuggestionItem item = environment.getApiFactory().createSuggestionItem();
            item.set_id(homeChoice);
            item.setTitle(homeChoice);
            items.add(item);
        }

        possibleValues.setItems(items.toArray(new ISuggestionItem[items.size()]));

        // The field starts on the Home label, is enabled and offers exactly the two options built
        // above.
        fields.add(new FormFieldHandler<>(new DefaultChoiceFormFieldController(environment, formPresenter, group,
                new ChoiceFormFieldDescriptor(environment.amateurLocale().gameOpponentSelector(), null, environment.amateurLocale().gameOpponentSelfChoiceHome(), true, possibleValues), null),
                new FormFieldUpdateHandler<DefaultChoiceFormFieldController>() {
                    @Override
                    public void update(DefaultChoiceFormFieldController choiceFormField) {
                        // Only the Home label keeps the loaded order; any other value swaps the
                        // teams.
                        if (choiceFormField.getValue().equals(environment.amateurLocale().gameOpponentSelfChoiceHome())) {
                            // keep as it is
                            metaInfo.setHomeTeam(selfTeam);
                            metaInfo.setAwayTeam(opponentTeam);
                        } else {
                            // switch self and opponent
                            metaInfo.setHomeTeam(opponentTeam);
                            metaInfo.setAwayTeam(selfTeam);
                        }
                    }
                }));

        // This field is required and uses the Text keyboard. It renames the captured opponent team
        // object, which is still the right team after a swap, because the swap moves the reference
        // rather than copying names.
        fields.add(new FormFieldHandler<>(
                new DefaultStringFormFieldController(
                        environment, formPresenter, group, new StringFormFieldDescriptor(environment.amateurLocale().gameOpponentOther(), "", opponentTeam.getName(),
                        StringFormFieldDescriptor.KeyboardType.Text, true)),
                new FormFieldUpdateHandler<DefaultStringFormFieldController>() {
                    @Override
                    public void update(DefaultStringFormFieldController choiceFormField) {
                        opponentTeam.setName(choiceFormField.getValue());
                    }
                }));

        // The start time is wrapped in an IIntValue because the date-time descriptor takes one as
        // its default; the update handler unwraps field.getValue().getValue() back into the meta
        // info.
        IIntValue date = environment.getApiFactory().createIntValue();
        date.setValue(metaInfo.getStartsAt());

        fields.add(new FormFieldHandler<>(
                new DefaultDateTimeFormFieldController(
                        environment,
                        formPresenter,
                        group,
                        new DateTimeFormFieldDescriptor(environment.amateurLocale().gameStartsAt(), null, date, true,
                                true,
                                true,
                                true,
                                false,
                                false)),
                new FormFieldUpdateHandler<DefaultDateTimeFormFieldController>() {
                    @Override
                    public void update(DefaultDateTimeFormFieldController field) {
                        metaInfo.setStartsAt(field.getValue().getValue());
                    }
                }));

        // The three-argument descriptor makes this location name field optional and enabled, with
        // the Text keyboard.
        fields.add(new FormFieldHandler<>(new DefaultStringFormFieldController(environment, formPresenter, group,
                new StringFormFieldDescriptor(environment.amateurLocale().gameLocation(), "", location.getName())),
                new FormFieldUpdateHandler<DefaultStringFormFieldController>() {
                    @Override
                    public void update(DefaultStringFormFieldController controller) {
                        location.setName(controller.getValue());
                    }
                }));
    }

    @Override
    protected boolean isNew() {
        // A summary counts as new exactly when its edit ref carries no ticker summary id.
        return ((ITeamTickerSummaryEditRef) getEditRef()).getTickerSummaryId() == null;
    }

    @Override
    protected IAbstractRef finishRef() {
        ITeamTickerSummaryEditRef teamTickerSummaryEditRef = (ITeamTickerSummaryEditRef) getEditRef();
        // After saving a new summary, navigation exits the process and moves on to a ticker
        // summary ref in the same scope team; an existing summary just goes back.
        if (isNew()) {
            IExitProcessRef exitRef = getEnvironment().getApiFactory().createExitProcessRef();
            ITeamTickerSummaryRef nextTickerSummaryRef = getEnvironment().getApiFactory().createTeamTickerSummaryRef();

            nextTickerSummaryRef.setScopeTeamId(teamTickerSummaryEditRef.getScopeTeamId());
            // new object
            nextTickerSummaryRef.setTickerSummaryId(((IGame) getUpdatedWriteObject()).getLocalId());
            exitRef.setNextRef(nextTickerSummaryRef);
            return exitRef;
        } else {
            return getEnvironment().getApiFactory().createBackRef();
        }
    }

    @Override
    protected ApiEndpoint loadObjectEndpoint() {
        return ApiEndpoint.WriteTickerSummaryShow;
    }

    @Override
    protected ApiEndpoint updateObjectEndpoint() {
        return ApiEndpoint.WriteTickerSummaryUpdate;
    }

    @Override
    protected ApiEndpoint deleteObjectEndpoint() {
        return ApiEndpoint.WriteTickerSummaryDelete;
    }
}
