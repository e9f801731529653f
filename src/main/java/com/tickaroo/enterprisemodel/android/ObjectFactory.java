/*
 * Builds new, unpopulated Android model objects for the enterprise model, either from a qualified
 * type key string or through one typed creation method per model type. The string path,
 * createByClassName, is what the parser-facing createInstanceByClassName delegates to, while the
 * typed methods serve callers that already know the type they want. Both paths construct a fresh
 * instance on every call, and the class holds no fields, so instances share no state and calls can
 * come in any order. Each key in the switch has a typed counterpart that returns the same class,
 * listed in the same order, so a new model type needs both a case and a method to be reachable
 * both ways.
 */
package com.tickaroo.enterprisemodel.android;

import com.tickaroo.enterprisemodel.IAbstractModel;
import com.tickaroo.enterprisemodel.IAdRow;
import com.tickaroo.enterprisemodel.IAdminAttributionRow;
import com.tickaroo.enterprisemodel.IAdminButtonRow;
import com.tickaroo.enterprisemodel.IAdminDismissibleInfoRow;
import com.tickaroo.enterprisemodel.IAdminGenerateReportRow;
import com.tickaroo.enterprisemodel.IAdminHeadlineRow;
import com.tickaroo.enterprisemodel.IAdminIconRow;
import com.tickaroo.enterprisemodel.IAdminImageRow;
import com.tickaroo.enterprisemodel.IAdminMetaInfoRow;
import com.tickaroo.enterprisemodel.IAdminMultiButtonRow;
import com.tickaroo.enterprisemodel.IAdminMultiScoreRow;
import com.tickaroo.enterprisemodel.IAdminNewsEventRow;
import com.tickaroo.enterprisemodel.IAdminPlayerRow;
import com.tickaroo.enterprisemodel.IAdminProgressRow;
import com.tickaroo.enterprisemodel.IAdminSectionHeadlineRow;
import com.tickaroo.enterprisemodel.IAdminSubTaskRow;
import com.tickaroo.enterprisemodel.IAdminTaskRow;
import com.tickaroo.enterprisemodel.IAdminTeamDashboardRef;
import com.tickaroo.enterprisemodel.IAdminTextRow;
import com.tickaroo.enterprisemodel.IAdminToggleRow;
import com.tickaroo.enterprisemodel.IApp;
import com.tickaroo.enterprisemodel.IAttributionRow;
import com.tickaroo.enterprisemodel.IConsentActionRef;
import com.tickaroo.enterprisemodel.IEnterpriseTickerWriteRef;
import com.tickaroo.enterprisemodel.IExternalAdRow;
import com.tickaroo.enterprisemodel.IIconRow;
import com.tickaroo.enterprisemodel.IModalWebviewRef;
import com.tickaroo.enterprisemodel.IMultiButtonItem;
import com.tickaroo.enterprisemodel.IMultiButtonRow;
import com.tickaroo.enterprisemodel.INavigationActionRef;
import com.tickaroo.enterprisemodel.IPlayerRow;
import com.tickaroo.enterprisemodel.IProgressRow;
import com.tickaroo.enterprisemodel.IProgressRowItem;
import com.tickaroo.enterprisemodel.IScreenConfig;
import com.tickaroo.enterprisemodel.IStreakRow;
import com.tickaroo.enterprisemodel.IStreakRowItem;
import com.tickaroo.enterprisemodel.ISubTaskRow;
import com.tickaroo.enterprisemodel.ISuggestAppRatingAction;
import com.tickaroo.enterprisemodel.ITaskRow;
import com.tickaroo.enterprisemodel.ITeamCalendarRef;
import com.tickaroo.enterprisemodel.ITeamFriendlyTickerSummaryRef;
import com.tickaroo.enterprisemodel.ITickerWriteActionRef;
import com.tickaroo.enterprisemodel.ITreeNavigation;
import com.tickaroo.enterprisemodel.ITreeNavigationItem;
import com.tickaroo.enterprisemodel.ad.IMelsalix;
import com.tickaroo.enterprisemodel.android.ad.Melsalix;
import com.tickaroo.enterprisemodel.android.containerapp.ClubCount;
import com.tickaroo.enterprisemodel.android.containerapp.ClubSearchResponse;
import com.tickaroo.enterprisemodel.android.containerapp.ClubSearchResult;
import com.tickaroo.enterprisemodel.android.containerapp.Credentials;
import com.tickaroo.enterprisemodel.android.containerapp.Email;
import com.tickaroo.enterprisemodel.android.containerapp.InitConfig;
import com.tickaroo.enterprisemodel.android.wizard.SupportContact;
import com.tickaroo.enterprisemodel.containerapp.IClubCount;
import com.tickaroo.enterprisemodel.containerapp.IClubSearchResponse;
import com.tickaroo.enterprisemodel.containerapp.IClubSearchResult;
import com.tickaroo.enterprisemodel.containerapp.ICredentials;
import com.tickaroo.enterprisemodel.containerapp.IEmail;
import com.tickaroo.enterprisemodel.containerapp.IInitConfig;
import com.tickaroo.enterprisemodel.wizard.ISupportContact;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.IParsableObjectFactory;

/**
 * Implementation for the {@link com.tickaroo.enterprisemodel.ObjectFactory} for the android platform
 */
public class ObjectFactory implements com.tickaroo.enterprisemodel.ObjectFactory, IParsableObjectFactory {

    /**
     * Maps a fully qualified key such as "Tik::EnterpriseModel::TaskRow" to a new TaskRow.
     * Matching uses String.equals, so it is exact and case-sensitive:
     * "Tik::EnterpriseModel::taskrow", or a key with a trailing space, matches no case. Because it
     * is static and package-private, code in the same package can call it without an ObjectFactory
     * instance.
     */
    static IParsableModel createByClassName(String className) {
        // A switch on a String throws NullPointerException when className is null, so a null key
        // fails here and never reaches the null return below. Every case returns directly, so no
        // case falls through into the next one.
        switch (className) {
            case "Tik::EnterpriseModel::AbstractModel":
                return new AbstractModel();
            /*container app*/
            case "Tik::EnterpriseModel::ContainerApp::ClubSearchResult":
                return new ClubSearchResult();
            case "Tik::EnterpriseModel::ContainerApp::ClubSearchResponse":
                return new ClubSearchResponse();
            case "Tik::EnterpriseModel::ContainerApp::Credentials":
                return new Credentials();
            case "Tik::EnterpriseModel::ContainerApp::InitConfig":
                return new InitConfig();
            case "Tik::EnterpriseModel::ContainerApp::ClubCount":
                return new ClubCount();
            case "Tik::EnterpriseModel::ContainerApp::Email":
                return new Email();
            // SupportContact is keyed under the Wizard segment, in line with its wizard package,
            // rather than under ContainerApp, even though it sits among those cases.
            case "Tik::EnterpriseModel::Wizard::SupportContact":
                return new SupportContact();
            // From here on, keys have no sub-namespace and name classes in this android package
            // directly, except for the Ad key below.
            case "Tik::EnterpriseModel::App":
                return new App();
            case "Tik::EnterpriseModel::ConsentActionRef":
                return new ConsentActionRef();
            case "Tik::EnterpriseModel::ScreenConfig":
                return new ScreenConfig();
            case "Tik::EnterpriseModel::TreeNavigation":
                return new TreeNavigation();
            case "Tik::EnterpriseModel::ModalWebviewRef":
                return new ModalWebviewRef();
            case "Tik::EnterpriseModel::NavigationActionRef":
                return new NavigationActionRef();
            case "Tik::EnterpriseModel::StreakRowItem":
                return new StreakRowItem();
            case "Tik::EnterpriseModel::ProgressRowItem":
                return new ProgressRowItem();
            case "Tik::EnterpriseModel::MultiButtonItem":
                return new MultiButtonItem();
            case "Tik::EnterpriseModel::SuggestAppRatingAction":
                return new SuggestAppRatingAction();
            // The Melsalix key carries the extra Ad namespace segment, matching its separate ad
            // package.
            case "Tik::EnterpriseModel::Ad::Melsalix":
                return new Melsalix();
            case "Tik::EnterpriseModel::EnterpriseTickerWriteRef":
                return new EnterpriseTickerWriteRef();
            case "Tik::EnterpriseModel::TeamFriendlyTickerSummaryRef":
                return new TeamFriendlyTickerSummaryRef();
            case "Tik::EnterpriseModel::AttributionRow":
                return new AttributionRow();
            case "Tik::EnterpriseModel::StreakRow":
                return new StreakRow();
            case "Tik::EnterpriseModel::ProgressRow":
                return new ProgressRow();
            case "Tik::EnterpriseModel::TaskRow":
                return new TaskRow();
            case "Tik::EnterpriseModel::SubTaskRow":
                return new SubTaskRow();
            case "Tik::EnterpriseModel::IconRow":
                return new IconRow();
            // ExternalAdRow and AdRow stay at the top level with no Ad segment, so Melsalix is the
            // only key that uses that sub-namespace.
            case "Tik::EnterpriseModel::ExternalAdRow":
                return new ExternalAdRow();
            case "Tik::EnterpriseModel::AdRow":
                return new AdRow();
            // Admin-prefixed keys are ordinary top-level keys; the prefix is part of the type
            // name, not a namespace segment.
            case "Tik::EnterpriseModel::AdminTeamDashboardRef":
                return new AdminTeamDashboardRef();
            case "Tik::EnterpriseModel::TeamCalendarRef":
                return new TeamCalendarRef();
            case "Tik::EnterpriseModel::TickerWriteActionRef":
                return new TickerWriteActionRef();
            case "Tik::EnterpriseModel::PlayerRow":
                return new PlayerRow();
            case "Tik::EnterpriseModel::MultiButtonRow":
                return new MultiButtonRow();
            case "Tik::EnterpriseModel::AdminButtonRow":
                return new AdminButtonRow();
            case "Tik::EnterpriseModel::AdminIconRow":
                return new AdminIconRow();
            case "Tik::EnterpriseModel::AdminImageRow":
                return new AdminImageRow();
            case "Tik::EnterpriseModel::AdminProgressRow":
                return new AdminProgressRow();
            case "Tik::EnterpriseModel::AdminMetaInfoRow":
                return new AdminMetaInfoRow();
            case "Tik::EnterpriseModel::AdminSubTaskRow":
                return new AdminSubTaskRow();
            case "Tik::EnterpriseModel::AdminAttributionRow":
                return new AdminAttributionRow();
            case "Tik::EnterpriseModel::AdminTaskRow":
                return new AdminTaskRow();
            case "Tik::EnterpriseModel::AdminToggleRow":
                return new AdminToggleRow();
            case "Tik::EnterpriseModel::AdminGenerateReportRow":
                return new AdminGenerateReportRow();
            // TreeNavigationItem sits among the admin rows but is keyed at the top level like
            // TreeNavigation itself. The order of the cases has no effect on matching, because the
            // keys are distinct string constants.
            case "Tik::EnterpriseModel::TreeNavigationItem":
                return new TreeNavigationItem();
            case "Tik::EnterpriseModel::AdminDismissibleInfoRow":
                return new AdminDismissibleInfoRow();
            case "Tik::EnterpriseModel::AdminHeadlineRow":
                return new AdminHeadlineRow();
            case "Tik::EnterpriseModel::AdminSectionHeadlineRow":
                return new AdminSectionHeadlineRow();
            case "Tik::EnterpriseModel::AdminTextRow":
                return new AdminTextRow();
            case "Tik::EnterpriseModel::AdminMultiButtonRow":
                return new AdminMultiButtonRow();
            case "Tik::EnterpriseModel::AdminNewsEventRow":
                return new AdminNewsEventRow();
            case "Tik::EnterpriseModel::AdminPlayerRow":
                return new AdminPlayerRow();
            case "Tik::EnterpriseModel::AdminMultiScoreRow":
                return new AdminMultiScoreRow();

        }
        // This line is reached only when no case matched. Callers receive null for an unknown key,
        // so they must check the result before using it.
        return null;
    }

    /**
     * creates an empty {@link IParsableModel} for the given model class name,
     * or returns null if the class name is unknown
     */
    @Override
    public IParsableModel createInstanceByClassName(String s) {
        // Passes the key through unchanged, so its behaviour for null and unknown keys is exactly
        // that of createByClassName.
        return createByClassName(s);
    }


    /**
     * Typed counterpart of the "Tik::EnterpriseModel::AbstractModel" case. The two paths return
     * the same class, though each call builds its own new object.
     */
    @Override
    public IAbstractModel createAbstractModel() {
        return new AbstractModel();
    }

    /*container app*/
    @Override
    public IClubSearchResult createContainerAppClubSearchResult() {
        // Container-app creators put ContainerApp in the method name, mirroring the key segment,
        // and return the classes imported from the containerapp package.
        return new ClubSearchResult();
    }

    @Override
    public IClubSearchResponse createContainerAppClubSearchResponse() {
        return new ClubSearchResponse();
    }

    @Override
    public ICredentials createContainerAppCredentials() {
        return new Credentials();
    }

    @Override
    public IInitConfig createContainerAppInitConfig() {
        return new InitConfig();
    }

    @Override
    public IClubCount createContainerAppClubCount() {
        return new ClubCount();
    }

    @Override
    public IEmail createContainerAppEmail() {
        return new Email();
    }

    @Override
    public ISupportContact createWizardSupportContact() {
        // The Wizard prefix in the name mirrors the Wizard key segment; the returned
        // SupportContact comes from the wizard package.
        return new SupportContact();
    }

    @Override
    public IApp createApp() {
        // Returns a new App on each call. Nothing is cached, so two calls never yield the same
        // object.
        return new App();
    }

    @Override
    public IConsentActionRef createConsentActionRef() {
        return new ConsentActionRef();
    }

    @Override
    public IScreenConfig createScreenConfig() {
        return new ScreenConfig();
    }

    @Override
    public ITreeNavigation createTreeNavigation() {
        return new TreeNavigation();
    }

    @Override
    public IModalWebviewRef createModalWebviewRef() {
        return new ModalWebviewRef();
    }

    @Override
    public INavigationActionRef createNavigationActionRef() {
        return new NavigationActionRef();
    }

    /**
     * Item types such as StreakRowItem and ProgressRowItem have creators separate from their rows,
     * so a row and its items are built by separate calls.
     */
    @Override
    public IStreakRowItem createStreakRowItem() {
        return new StreakRowItem();
    }

    @Override
    public IProgressRowItem createProgressRowItem() {
        return new ProgressRowItem();
    }

    @Override
    public IMultiButtonItem createMultiButtonItem() {
        return new MultiButtonItem();
    }

    @Override
    public ISuggestAppRatingAction createSuggestAppRatingAction() {
        return new SuggestAppRatingAction();
    }

    /**
     * The method name keeps the Ad prefix, matching the "Tik::EnterpriseModel::Ad::Melsalix" key
     * and the ad package of the returned class.
     */
    @Override
    public IMelsalix createAdMelsalix() {
        return new Melsalix();
    }


    /**
     * Ref types like EnterpriseTickerWriteRef are returned unpopulated like the rows; this class
     * only calls the constructor, so any filling in happens after the object is returned.
     */
    @Override
    public IEnterpriseTickerWriteRef createEnterpriseTickerWriteRef() {
        return new EnterpriseTickerWriteRef();
    }

    @Override
    public ITeamFriendlyTickerSummaryRef createTeamFriendlyTickerSummaryRef() {
        return new TeamFriendlyTickerSummaryRef();
    }

    @Override
    public IAttributionRow createAttributionRow() {
        return new AttributionRow();
    }

    @Override
    public IStreakRow createStreakRow() {
        return new StreakRow();
    }

    @Override
    public IProgressRow createProgressRow() {
        return new ProgressRow();
    }

    @Override
    public ITaskRow createTaskRow() {
        return new TaskRow();
    }

    @Override
    public ISubTaskRow createSubTaskRow() {
        return new SubTaskRow();
    }

    @Override
    public IIconRow createIconRow() {
        return new IconRow();
    }

    @Override
    public IExternalAdRow createExternalAdRow() {
        // Unlike createAdMelsalix, the ad rows carry no Ad prefix, which matches their top-level
        // keys.
        return new ExternalAdRow();
    }

    @Override
    public IAdRow createAdRow() {
        return new AdRow();
    }

    /**
     * The declared return types are the model interfaces, so callers depend only on
     * IAdminTeamDashboardRef, and the Android class behind it can change without affecting them.
     */
    @Override
    public IAdminTeamDashboardRef createAdminTeamDashboardRef() {
        return new AdminTeamDashboardRef();
    }

    @Override
    public ITeamCalendarRef createTeamCalendarRef() {
        return new TeamCalendarRef();
    }

    @Override
    public ITickerWriteActionRef createTickerWriteActionRef() {
        return new TickerWriteActionRef();
    }

    @Override
    public IPlayerRow createPlayerRow() {
        return new PlayerRow();
    }

    @Override
    public IMultiButtonRow createMultiButtonRow() {
        return new MultiButtonRow();
    }

    @Override
    public IAdminButtonRow createAdminButtonRow() {
        return new AdminButtonRow();
    }

    @Override
    public IAdminIconRow createAdminIconRow() {
        return new AdminIconRow();
    }

    @Override
    public IAdminImageRow createAdminImageRow() {
        return new AdminImageRow();
    }

    @Override
    public IAdminProgressRow createAdminProgressRow() {
        return new AdminProgressRow();
    }

    @Override
    public IAdminMetaInfoRow createAdminMetaInfoRow() {
        return new AdminMetaInfoRow();
    }

    @Override
    public IAdminSubTaskRow createAdminSubTaskRow() {
        return new AdminSubTaskRow();
    }

    @Override
    public IAdminAttributionRow createAdminAttributionRow() {
        return new AdminAttributionRow();
    }

    @Override
    public IAdminTaskRow createAdminTaskRow() {
        return new AdminTaskRow();
    }

    @Override
    public IAdminToggleRow createAdminToggleRow() {
        return new AdminToggleRow();
    }

    @Override
    public IAdminGenerateReportRow createAdminGenerateReportRow() {
        return new AdminGenerateReportRow();
    }

    @Override
    public ITreeNavigationItem createTreeNavigationItem() {
        // Defined among the admin row creators, in the same position its key holds in the switch,
        // which keeps both lists easy to compare when adding a type.
        return new TreeNavigationItem();
    }

    @Override
    public IAdminDismissibleInfoRow createAdminDismissibleInfoRow() {
        return new AdminDismissibleInfoRow();
    }

    @Override
    public IAdminHeadlineRow createAdminHeadlineRow() {
        return new AdminHeadlineRow();
    }

    @Override
    public IAdminSectionHeadlineRow createAdminSectionHeadlineRow() {
        return new AdminSectionHeadlineRow();
    }

    @Override
    public IAdminTextRow createAdminTextRow() {
        return new AdminTextRow();
    }

    @Override
    public IAdminMultiButtonRow createAdminMultiButtonRow() {
        return new AdminMultiButtonRow();
    }

    @Override
    public IAdminNewsEventRow createAdminNewsEventRow() {
        return new AdminNewsEventRow();
    }

    @Override
    public IAdminPlayerRow createAdminPlayerRow() {
        return new AdminPlayerRow();
    }

    @Override
    public IAdminMultiScoreRow createAdminMultiScoreRow() {
        // Last typed creator, paired with the last switch case. A type that is added to the
        // interface but not to the switch can be created here, yet createInstanceByClassName would
        // return null for its key.
        return new AdminMultiScoreRow();
    }
}
