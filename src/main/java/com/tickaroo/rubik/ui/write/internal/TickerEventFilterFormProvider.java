/*
 * Shows a popover with one three-segment switch that filters a game's ticker events by publication
 * state: all, published or unpublished. The labels include per-status event counts taken from the
 * game, and they are recomputed whenever the game manager reports a local change or a sync for
 * this game. Each switch change hands a new filter to the submit handler straight away, while
 * submit itself only reports success with the game's local id. startUpdatingForm registers the two
 * observers and stopUpdatingForm removes them, so the calls must come in pairs.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.SubmitHandler;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.SegmentSwitchFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISegmentSwitchFormField;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.ui.write.internal.filter.TickerEventFilter;
import com.tickaroo.rubik.ui.write.internal.filter.TickerEventStatus;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.NotificationListener;
import com.tickaroo.sync.TikConstants;

@JsType
public class TickerEventFilterFormProvider extends AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter> implements NotificationListener, IPopoverFormProvider {

    private ISegmentSwitchFormField segmentSwitch = null;
    private IPopoverFormPresenter formPresenter = null;
    private IGame game;
    private final SubmitHandler<TickerEventFilter> submitHandler;
    private final TickerEventFilter eventFilter;

    @JsExport
    public TickerEventFilterFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, IGame game, final TickerEventFilter eventFilter, SubmitHandler<TickerEventFilter> submitHandler) {
        super(sportstypeManager, environment);
        this.game = game;
        this.submitHandler = submitHandler;
        this.eventFilter = eventFilter;
    }

    @Override
    public void startUpdatingForm(IPopoverFormPresenter formPresenter, IScreenPresenter presenter) {
        super.startUpdatingForm(formPresenter, presenter);

        // create the form
        formPresenter.willCreateForm();
        formPresenter.didCreateForm();

        // create group
        IFormFieldGroup group = formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));

        // create segmented switch form field
        IIntValue selectedValue = environment.getApiFactory().createIntValue();
        // Maps the current status to a segment index, in the same order as the labels from
        // makeChoices and the decoding in formFieldValueChanged. Any status not listed leaves the
        // value unset.
        switch (eventFilter.getEventStatusFilter()) {
            case All:
                selectedValue.setValue(0);
                break;
            case Published:
                selectedValue.setValue(1);
                break;
            case UnPublished:
                selectedValue.setValue(2);
                break;
        }
        SegmentSwitchFormFieldDescriptor segmentSwitchFormFieldDescriptor = new SegmentSwitchFormFieldDescriptor(
                environment.locale().general().formTickerEventFilterMessages(),
                null,
                selectedValue, true,
                makeChoices(),
                true
        );
        segmentSwitch = formPresenter.createSegementSwitchFormField(group, segmentSwitchFormFieldDescriptor, new IFormFieldDelegate<ISegmentSwitchFormField>() {
            @Override
            public void setFormField(ISegmentSwitchFormField formField) {
                segmentSwitch = formField;
            }

            @Override
            public void formFieldValueChanged() {
                IIntValue eventStatus = segmentSwitch.getValue();
                // Builds a new filter from the segment index alone instead of changing
                // eventFilter. An index outside 0..2 sends nothing.
                switch (eventStatus.getValue()) {
                    case 0:
                        submitHandler.handle(new TickerEventFilter(TickerEventStatus.All, ""), null);
                        break;
                    case 1:
                        submitHandler.handle(new TickerEventFilter(TickerEventStatus.Published, ""), null);
                        break;
                    case 2:
                        submitHandler.handle(new TickerEventFilter(TickerEventStatus.UnPublished, ""), null);
                        break;
                }
            }
        });

        // subscribe for notifications
        environment.getGameManager().addObserver(this, "GameDidChangeLocal", game.getLocalId());
        environment.getGameManager().addObserver(this, "GameDidSyncNot", game.getLocalId());

        formPresenter.didCreateForm();
        this.formPresenter = formPresenter;
    }

    @Override
    public void stopUpdatingForm() {
        // Tells the presenter the form is finished before the switch reference is dropped and the
        // observers are removed.
        IPopoverFormPresenter presenter = formPresenter;
        if (presenter != null) {
            presenter.didFinishForm(null);
        }
        if (segmentSwitch != null) {
            segmentSwitch = null;
        }
        // Removes the observers with the same names and id used when they were registered in
        // startUpdatingForm.
        environment.getGameManager().removeObserver(this, "GameDidChangeLocal", game.getLocalId());
        environment.getGameManager().removeObserver(this, "GameDidSyncNot", game.getLocalId());
        super.stopUpdatingForm();
    }

    @Override
    public void submit(ISubmitCallback callback) {
        // The filter itself has already gone out through submitHandler on each switch change, so
        // submit only confirms with the game's local id.
        callback.submitSucceeded(this.game.getLocalId(), null);
    }

    @Override
    public void onNotification(Object sender, String notification, String userInfo) {
        // The sender is taken as the updated game, replacing the field so that the counts are read
        // from it. The labels are refreshed only once the switch exists.
        this.game = (IGame) sender;
        if (segmentSwitch != null) {
            updateChoices();
        }
    }

    /**
     * Events with the default local status count as published and those with the unpublished
     * status count as unpublished, while other statuses are counted in neither. For example, two
     * default events and one unpublished event give counts of 2 and 1. Null or empty events give 0
     * and 0, and the "all" label carries no count.
     */
    private String[] makeChoices() {
        int numPublished = 0;
        int numUnpublished = 0;
        IEvent[] events = game.getEvents();
        if (events != null) {
            if (events.length > 0) {
                for (IEvent event : events) {
                    if (event.getLocalStatus() == TikConstants.TikModelLocalStatusStatusDefault.intValue()) {
                        numPublished++;
                    } else if (event.getLocalStatus() == TikConstants.TikModelLocalStatusStatusUnpublished.intValue()) {
                        numUnpublished++;
                    }
                }
            }
        }

        return new String[]{
                environment.locale().general().formTickerEventFilterAll(),
                environment.locale().general().formTickerEventFilterPublished(numPublished),
                environment.locale().general().formTickerEventFilterUnpublished(numUnpublished)
        };
    }

    private void updateChoices() {
        segmentSwitch.updateChoices(makeChoices());
    }
}
