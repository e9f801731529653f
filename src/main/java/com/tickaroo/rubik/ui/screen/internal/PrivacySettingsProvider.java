/*
 * Builds a data-privacy settings screen and turns its toggles and button into changes on the GDPR
 * manager. startUpdatingScreen builds the whole screen once through a ScreenBuilder and sends it
 * to the presenter as a reset. Each toggle or button carries a generic edit action whose id
 * triggerRubikAction switches on to flip a setting. For crash reporting and the internal tracking
 * reset, it then sends a partial update holding only the affected rows. Three rows are kept in
 * fields so the same instances can be sent again later with changed on and delete flags, while UI
 * events are handed to a DefaultEventHandlerManager through the presenter.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.ButtonType;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IActionRef;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IButtonRow;
import com.tickaroo.apimodel.IOfflineUrlRef;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ISectionHeadlineRow;
import com.tickaroo.apimodel.ITextRow;
import com.tickaroo.apimodel.IToggleRow;
import com.tickaroo.rubik.IGDPRManager;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.ActionBuilder;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.ui.AbstractProvider;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.events.IUIEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandlerManager;
import com.tickaroo.rubik.ui.events.internal.DefaultEventHandlerManager;
import com.tickaroo.rubik.ui.screen.IScreenProvider;
import com.tickaroo.rubik.ui.screen.client.IMediaPickerPresenter;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;

public class PrivacySettingsProvider extends AbstractProvider<IMediaPickerPresenter<IScreen>> implements IScreenProvider<IMediaPickerPresenter<IScreen>> {

    /**
     * Text that replaces the reset button once the internal tracking token has been recreated; the
     * constructor creates it with its delete flag set, so it starts hidden.
     */
    private final ITextRow internalTrackingResetDoneText;
    /**
     * Destructive-styled button whose action makes triggerRubikAction recreate the internal
     * tracking token and then hide this same button.
     */
    private final IButtonRow internalTrackingResetButton;

    /**
     * Kept as a field so triggerRubikAction can send this exact row again, with new on and delete
     * flags, whenever crash reporting is switched.
     */
    private final IToggleRow crashReportingAskAlwaysRow;

    /**
     * Each id is wrapped in a generic edit action on a row, and triggerRubikAction switches on
     * these same constants, so a row's action id and its switch case must stay identical.
     */
    private static final String externalTrackingToggleActionId = "externalTracking_toggle";
    private static final String crashReportingToggleActionId = "crashReporting_toggle";
    private static final String crashReportingAskAlwaysToggleActionId = "crashReportingAskAlways_toggle";
    private static final String internalTrackingRecreateTokenActionId = "internalTracking_recreateToken";

    /**
     * Receives the UI events forwarded by didInteractWithElement.
     */
    private final IUIEventHandlerManager eventHandlerManager;

    public PrivacySettingsProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment) {
        super(sportstypeManager, environment, false);
        eventHandlerManager = new DefaultEventHandlerManager(environment);

        // The row gets no sort here; buildSettingsScreen assigns it, along with its current on
        // state, on every build.
        crashReportingAskAlwaysRow = environment.getApiFactory().createToggleRow();
        crashReportingAskAlwaysRow.set_id("crashReporting-ask-always");
        crashReportingAskAlwaysRow.setTitle(environment.locale().general().privacyToggleCrashReportingAskAlways());
        IActionRef actionRef = environment.getApiFactory().createActionRef();
        actionRef.setAction(ActionBuilder.makeGenericRubikEditAction(environment, crashReportingAskAlwaysToggleActionId));
        crashReportingAskAlwaysRow.setRef(actionRef);

        internalTrackingResetButton = environment.getApiFactory().createButtonRow();
        internalTrackingResetButton.setTitle(environment.locale().general().privacyResetButtonInternalTracking());
        internalTrackingResetButton.set_id("internal-tracking-reset");
        IActionRef resetActionRef = environment.getApiFactory().createActionRef();
        resetActionRef.setAction(ActionBuilder.makeGenericRubikEditAction(environment, internalTrackingRecreateTokenActionId));
        internalTrackingResetButton.setRef(resetActionRef);
        internalTrackingResetButton.setButtonType(ButtonType.Destructive);

        internalTrackingResetDoneText = environment.getApiFactory().createTextRow();
        internalTrackingResetDoneText.setText(environment.locale().general().privacyResetDoneInternalTracking());
        internalTrackingResetDoneText.set_id("internal_tracking_done");
        // Only a placeholder: buildSettingsScreen overwrites this sort and puts the text one slot
        // below the button.
        internalTrackingResetDoneText.set_sort(internalTrackingResetButton.get_sort());
        // Starts deleted so the text stays hidden until the reset action clears the flag.
        internalTrackingResetDoneText.set_delete(true);
    }

    @Override
    public void startUpdatingScreen(final IMediaPickerPresenter<IScreen> screenPresenter) {
        super.startUpdatingScreen(screenPresenter);
        // Starts from a fresh empty screen with default rendering options, so every call rebuilds
        // all rows rather than patching the previous screen.
        ScreenBuilder<IScreen> builder = new ScreenBuilder<IScreen>(environment, sportstypeManager, new RenderingOptionsBuilder().build(), environment.getApiFactory().createScreen());
        buildSettingsScreen(builder);
        // Hands the complete built screen to the presenter as a reset, unlike the partial updates
        // sent from triggerRubikAction.
        withPresenter(new DefaultScreenResetCallableWithPresenter<>(builder.build()));
    }

    protected void buildSettingsScreen(ScreenBuilder<IScreen> builder) {
        // When the environment has no GDPR manager, the screen holds only the privacy policy
        // button and the title.
        final IGDPRManager gdprManager = environment.getGDPRManager();

        // ### Data Privacy Policy
        IButtonRow dataPrivacyPolicyButton = environment.getApiFactory().createButtonRow();
        dataPrivacyPolicyButton.setTitle(environment.locale().general().privacyDataPrivacyPolicyTitle());
        dataPrivacyPolicyButton.set_id("data-privacy-policy");
        // Item number 200 is one above the 199 the GDPR rows count down from, so the policy button
        // has the highest number of all rows.
        dataPrivacyPolicyButton.set_sort(SortBuilder.createSort(0, 0, 0, 200));
        IOfflineUrlRef offlineUrlRef = environment.getApiFactory().createOfflineUrlRef();
        // The ref carries both a URL and HTML content for the policy.
        offlineUrlRef.setUrl(environment.locale().offlineContent().dataPrivacyPolicyUrl());
        offlineUrlRef.setHtmlContent(environment.locale().offlineContent().dataPrivacyPolicyContent());
        dataPrivacyPolicyButton.setRef(offlineUrlRef);
        builder.addItem(dataPrivacyPolicyButton);

        if (gdprManager != null) {
            // ### External Tracking
            int sortItem = 199;

            // Section Headline
            ISectionHeadlineRow externalTrackingHeadline = environment.getApiFactory().createSectionHeadlineRow();
            externalTrackingHeadline.setTitle(environment.locale().general().privacyTitleExternalTracking());
            externalTrackingHeadline.set_id("externalTracking-title");
            externalTrackingHeadline.set_sort(SortBuilder.createSort(0, 0, 0, sortItem));
            builder.addItem(externalTrackingHeadline);
            sortItem--;
            // Text
            ITextRow externalTrackingText = environment.getApiFactory().createTextRow();
            externalTrackingText.setText(environment.locale().general().privacyExplanationExternalTracking());
            externalTrackingText.set_id("externalTracking-explanation");
            externalTrackingText.set_sort(SortBuilder.createSort(0, 0, 0, sortItem));
            builder.addItem(externalTrackingText);
            sortItem--;
            // Toggle
            IToggleRow externalTrackingToggle = environment.getApiFactory().createToggleRow();
            externalTrackingToggle.set_id("externalTracking-toggle");
            externalTrackingToggle.set_sort(SortBuilder.createSort(0, 0, 0, sortItem));
            // The toggle's initial state is read from the manager on every build.
            externalTrackingToggle.setOn(gdprManager.isExternalTrackingEnabled());
            externalTrackingToggle.setTitle(environment.locale().general().privacyToggleExternalTracking());
            IActionRef externalTrackingActionRef = environment.getApiFactory().createActionRef();
            externalTrackingActionRef.setAction(ActionBuilder.makeGenericRubikEditAction(environment, externalTrackingToggleActionId));
            externalTrackingToggle.setRef(externalTrackingActionRef);
            builder.addItem(externalTrackingToggle);
            sortItem--;

            // ### Crash Reporting
            // Section Headline
            ISectionHeadlineRow crashReportingHeadline = environment.getApiFactory().createSectionHeadlineRow();
            crashReportingHeadline.setTitle(environment.locale().general().privacyTitleCrashReporting());
            crashReportingHeadline.set_id("crashReporting-title");
            crashReportingHeadline.set_sort(SortBuilder.createSort(0, 0, 0, sortItem));
            builder.addItem(crashReportingHeadline);
            sortItem--;
            // Text
            ITextRow crashReportingText = environment.getApiFactory().createTextRow();
            crashReportingText.setText(environment.locale().general().privacyExplanationCrashReporting());
            crashReportingText.set_id("crashReporting-explanation");
            crashReportingText.set_sort(SortBuilder.createSort(0, 0, 0, sortItem));
            builder.addItem(crashReportingText);
            sortItem--;
            // Toggle
            IToggleRow crashReportingToggle = environment.getApiFactory().createToggleRow();
            crashReportingToggle.set_id("crashReporting-toggle");
            crashReportingToggle.set_sort(SortBuilder.createSort(0, 0, 0, sortItem));
            crashReportingToggle.setOn(gdprManager.isCrashReportingEnabled());
            crashReportingToggle.setTitle(environment.locale().general().privacyToggleCrashReporting());
            IActionRef crashReportingActionRef = environment.getApiFactory().createActionRef();
            crashReportingActionRef.setAction(ActionBuilder.makeGenericRubikEditAction(environment, crashReportingToggleActionId));
            crashReportingToggle.setRef(crashReportingActionRef);
            builder.addItem(crashReportingToggle);
            sortItem--;

            // Crash Reporting Ask Always
            crashReportingAskAlwaysRow.set_sort(SortBuilder.createSort(0, 0, 0, sortItem));
            crashReportingAskAlwaysRow.setOn(environment.getGDPRManager().isCrashReportingAskAlways());
            // The ask-always row is only added while crash reporting is enabled.
            if (environment.getGDPRManager().isCrashReportingEnabled()) {
                builder.addItem(crashReportingAskAlwaysRow);
            }
            // The decrement runs even when the row was skipped, so the internal tracking rows keep
            // the same numbers whether or not it is shown.
            sortItem--;

            // The internal tracking section appears only when the manager reports internal
            // tracking.
            if (gdprManager.hasInternalTracking()) {
                // ### Internal Tracking
                // Section Headline
                ISectionHeadlineRow internalTrackingHeadline = environment.getApiFactory().createSectionHeadlineRow();
                internalTrackingHeadline.setTitle(environment.locale().general().privacyTitleInternalTracking());
                internalTrackingHeadline.set_id("internal-tracking-title");
                internalTrackingHeadline.set_sort(SortBuilder.createSort(0, 0, 0, sortItem));
                builder.addItem(internalTrackingHeadline);
                sortItem--;
                // Text
                ITextRow internalTrackingText = environment.getApiFactory().createTextRow();
                internalTrackingText.setText(environment.locale().general().privacyExplanationInternalTracking());
                internalTrackingText.set_id("internal-tracking-explanation");
                internalTrackingText.set_sort(SortBuilder.createSort(0, 0, 0, sortItem));
                builder.addItem(internalTrackingText);
                sortItem--;
                // Reset button
                internalTrackingResetButton.set_sort(SortBuilder.createSort(0, 0, 0, sortItem));
                builder.addItem(internalTrackingResetButton);

                sortItem--;
                // The done text takes 189, directly below the button's 190, so it fills the
                // button's place once shown.
                internalTrackingResetDoneText.set_sort(SortBuilder.createSort(0, 0, 0, sortItem));
                builder.addItem(internalTrackingResetDoneText);
            }

        }
        // The title is set after all items and is the same whether or not GDPR rows were added.
        builder.setTitle(environment.locale().general().mainMenuDataPrivacyTitle());
    }

    @Override
    public void stopUpdatingScreen() {
        // Adds nothing to the superclass behaviour.
        super.stopUpdatingScreen();
    }

    @Override
    public void triggerRubikAction(IRubikAction action) {
        // Without a GDPR manager, every action, including any unknown one, is ignored.
        IGDPRManager gdprManager = environment.getGDPRManager();
        if (gdprManager == null) {
            return;
        }
        // Ids that match none of the four constants fall through without effect.
        switch (action.get_id()) {
            case crashReportingAskAlwaysToggleActionId:
                // Inverts the stored flag; no screen update is sent for this case.
                gdprManager.setCrashReportingAskAlways(!gdprManager.isCrashReportingAskAlways());
                break;
            case crashReportingToggleActionId:
                gdprManager.setCrashReportingEnabled(!gdprManager.isCrashReportingEnabled());

                // The ask-always row shows as on only when both flags are true, e.g. with
                // ask-always stored as true and crash reporting just turned off, it is sent as
                // off.
                crashReportingAskAlwaysRow.setOn(gdprManager.isCrashReportingEnabled() && gdprManager.isCrashReportingAskAlways());
                IScreen updateScreen = environment.getApiFactory().createScreen();
                updateScreen.setItems(new IAbstractRow[]{crashReportingAskAlwaysRow});
                // Turning crash reporting off marks the row deleted so the update removes it, and
                // turning it on clears the flag so the row reappears.
                crashReportingAskAlwaysRow.set_delete(!gdprManager.isCrashReportingEnabled());
                withPresenter(new DefaultScreenUpdateCallableWithPresenter<>(updateScreen));

                break;
            case externalTrackingToggleActionId:
                // Only the switch to disabled deletes collected external tracking data; enabling
                // it does not restore anything.
                gdprManager.setExternalTrackingEnabled(!gdprManager.isExternalTrackingEnabled());
                if (!gdprManager.isExternalTrackingEnabled()) {
                    gdprManager.deleteExternalTrackingData();
                }
                break;
            case internalTrackingRecreateTokenActionId:
                gdprManager.recreateInternalTrackingToken();

                final IScreen internalResetUpdateScreen = environment.getApiFactory().createScreen();
                // Both flags are flipped before the update is sent, so one update hides the button
                // and reveals the done text in its place.
                internalTrackingResetButton.set_delete(true); // hide button
                internalTrackingResetDoneText.set_delete(false); // unhide text
                internalResetUpdateScreen.setItems(new IAbstractRow[]{internalTrackingResetButton,internalTrackingResetDoneText});
                withPresenter(new DefaultScreenUpdateCallableWithPresenter<>(internalResetUpdateScreen));
                break;
        }
    }

    @Override
    public void didInteractWithElement(final IUIEvent event, final IApiObject element) {
        // Event handling is deferred through withPresenter so the handler always receives the
        // presenter along with the event and element.
        withPresenter(new CallableWithPresenter<IMediaPickerPresenter<IScreen>>() {
            @Override
            public void call(IMediaPickerPresenter<IScreen> presenter) {
                eventHandlerManager.handleEvent(event, element, presenter);
            }
        });
    }


}
