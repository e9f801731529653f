package com.tickaroo.enterprisemodel;

import com.tickaroo.enterprisemodel.ad.IMelsalix;
import com.tickaroo.enterprisemodel.containerapp.IClubCount;
import com.tickaroo.enterprisemodel.containerapp.IClubSearchResponse;
import com.tickaroo.enterprisemodel.containerapp.IClubSearchResult;
import com.tickaroo.enterprisemodel.containerapp.ICredentials;
import com.tickaroo.enterprisemodel.containerapp.IEmail;
import com.tickaroo.enterprisemodel.containerapp.IInitConfig;
import com.tickaroo.enterprisemodel.wizard.ISupportContact;

/**
 * Factory methods for the model types of the
 * com.tickaroo.enterprisemodel package.
 */
public interface ObjectFactory {


	/**
	 * The only factory method without a doc comment; like the others it returns a new consent
	 * action reference.
	 */
	IConsentActionRef createConsentActionRef();

	/**
	 * Create a new APP object.
	 * @return APP
	 */
	IApp createApp();

	/**
	 * Create a new AttributionRow object.
	 * @return AttributionRow
	 */
	IAttributionRow createAttributionRow();

	/**
	 * Create a new AdminAttributionRow object.
	 * @return AdminAttributionRow
	 */
	IAdminAttributionRow createAdminAttributionRow();

	/**
	 * Create a new AdminButtonRow object.
	 * @return AdminButtonRow
	 */
	IAdminButtonRow createAdminButtonRow();

	/**
	 * Create a new AdminDismissibleInfoRow object.
	 * @return AdminDismissibleInfoRow
	 */
	IAdminDismissibleInfoRow createAdminDismissibleInfoRow();

	/**
	 * Create a new AdminGenerateReportRow object.
	 * @return AdminGenerateReportRow
	 */
	IAdminGenerateReportRow createAdminGenerateReportRow();

	/**
	 * Create a new AdminHeadlineRow object.
	 * @return AdminHeadlineRow
	 */
	IAdminHeadlineRow createAdminHeadlineRow();

	/**
	 * Create a new AdminIconRow object.
	 * @return AdminIconRow
	 */
	IAdminIconRow createAdminIconRow();

	/**
	 * Create a new AdminImageRow object.
	 * @return AdminImageRow
	 */
	IAdminImageRow createAdminImageRow();

	/**
	 * Create a new AdminMetaInfoRow object.
	 * @return AdminMetaInfoRow
	 */
	IAdminMetaInfoRow createAdminMetaInfoRow();

	/**
	 * Create a new AdminMultiButtonRow object.
	 * @return AdminMultiButtonRow
	 */
	IAdminMultiButtonRow createAdminMultiButtonRow();

	/**
	 * Create a new AdminMultiScoreRow object.
	 * @return AdminMultiScoreRow
	 */
	IAdminMultiScoreRow createAdminMultiScoreRow();

	/**
	 * Create a new AdminNewsEventRow object.
	 * @return  AdminNewsEventRow
	 */
	IAdminNewsEventRow createAdminNewsEventRow();

	/**
	 * Create a new AdminPlayerRow object.
	 * @return   AdminPlayerRow
	 */
	IAdminPlayerRow createAdminPlayerRow();

	/**
	 * Create a new AdminProgressRow object.
	 * @return  AdminProgressRow
	 */
	IAdminProgressRow createAdminProgressRow();

	/**
	 * Create a new AdminSectionHeadlineRow object.
	 * @return  AdminSectionHeadlineRow
	 */
	IAdminSectionHeadlineRow createAdminSectionHeadlineRow();

	/**
	 * Create a new AdminSubTaskRow object.
	 * @return  AdminSubTaskRow
	 */
	IAdminSubTaskRow createAdminSubTaskRow();

	/**
	 * Create a new AdminTaskRow object.
	 * @return  AdminTaskRow
	 */
	IAdminTaskRow createAdminTaskRow();

	/**
	 * Create a new AdminTeamDashboardRef object.
	 * @return  AdminTeamDashboardRef
	 */
	IAdminTeamDashboardRef createAdminTeamDashboardRef();

	/**
	 * Create a new AdminTextRow object.
	 * @return   AdminTextRow
	 */
	IAdminTextRow createAdminTextRow();

	/**
	 * Create a new AdminToggleRow object.
	 * @return   AdminToggleRow
	 */
	IAdminToggleRow createAdminToggleRow();

	/**
	 * Create a new ModalWebviewRef object.
	 * @return  ModalWebviewRef
	 */
	IModalWebviewRef createModalWebviewRef();

	/**
	 * Create a new MultiButtonItem object.
	 * @return  MultiButtonItem
	 */
	IMultiButtonItem createMultiButtonItem();

	/**
	 * Create a new MultiButtonRow object.
	 * @return  MultiButtonRow
	 */
	IMultiButtonRow createMultiButtonRow();

	/**
	 * Create a new ProgressRow object.
	 * @return  ProgressRow
	 */
	IProgressRow createProgressRow();

	/**
	 * Create a new ProgressRowItem object.
	 * @return  ProgressRowItem
	 */
	IProgressRowItem createProgressRowItem();

	/**
	 * Create a new StreakRow object.
	 * @return   StreakRow
	 */
	IStreakRow createStreakRow();

	/**
	 * Create a new StreakRowItem object.
	 * @return  StreakRowItem
	 */
	IStreakRowItem createStreakRowItem();

	/**
	 * Create a new TeamCalendarRef object.
	 * @return  TeamCalendarRef
	 */
	ITeamCalendarRef createTeamCalendarRef();

	/**
	 * Create a new TickerWriteActionRef object.
	 * @return  TickerWriteActionRef
	 */
	ITickerWriteActionRef createTickerWriteActionRef();

	/**
	 * Create a new TeamFriendlyTickerSummaryRef object.
	 * @return  TeamFriendlyTickerSummaryRef
	 */
	ITeamFriendlyTickerSummaryRef createTeamFriendlyTickerSummaryRef();

	/**
	 * Create a new TreeNavigation object.
	 *  @return  TreeNavigation
	 */
	ITreeNavigation createTreeNavigation();

	/**
	 * Create a new TreeNavigationItem object.
	 * @return TreeNavigationItem
	 */
	ITreeNavigationItem createTreeNavigationItem();

	/**
	 * Create a new MelsalixAd object.
	 * @return AdMelsalix
	 */
	IMelsalix createAdMelsalix();

	/**
	 * Create a new ExternalAdRow object.
	 * @return   ExternalAdRow
	 */
	IExternalAdRow createExternalAdRow();

	/**
	 * Create a new ClubCount object.
	 * @return  ClubCount
	 */
	IClubCount createContainerAppClubCount();

	/**
	 * Create a new ClubSearchResponse object.
	 * @return  ClubSearchResponse
	 */
	IClubSearchResponse createContainerAppClubSearchResponse();

	/**
	 * Create a new ClubSearchResult object.
	 * @return ClubSearchResult
	 */
	IClubSearchResult createContainerAppClubSearchResult();

	/**
	 * Create a new Credentials object.
	 * @return   Credentials
	 */
	ICredentials createContainerAppCredentials();

	/**
	 * Create a new Email object.
	 * @return   Email
	 */
	IEmail createContainerAppEmail();

	/**
	 * Create a new InitConfig object.
	 * @return  InitConfig
	 */
	IInitConfig createContainerAppInitConfig();

	/**
	 * Create a new EnterpriseTickerWriteRef object.
	 * @return EnterpriseTickerWriteRef
	 */
	IEnterpriseTickerWriteRef createEnterpriseTickerWriteRef();

	/**
	 * Create a new AdRow object.
	 * @return AdRow
	 */
	IAdRow createAdRow();

	/**
	 * Create a new Abstract Model object.
	 * @return  AbstractModel
	 */
	IAbstractModel createAbstractModel();

	/**
	 * Create a new wizard SupportContact object.
	 * @return WizardSupportContact
	 */
	ISupportContact createWizardSupportContact();

	/**
	 * Create a new IconRow object.
	 * @return IconRow
	 */
	IIconRow createIconRow();

	/**
	 * Create a new NavigationActionRef object.
	 * @return NavigationActionRef
	 */
	INavigationActionRef createNavigationActionRef();

	/**
	 * Create a new PlayerRow object.
	 * @return PlayerRow
	 */
	IPlayerRow createPlayerRow();

	/**
	 * Create a new SubTaskRow object.
	 * @return SubTaskRow
	 */
	ISubTaskRow createSubTaskRow();

	/**
	 * Create a new SuggestAppRatingAction object.
	 * @return SuggestAppRatingAction
	 */
	ISuggestAppRatingAction createSuggestAppRatingAction();

	/**
	 * Create a new TaskRow object.
	 * @return TaskRow
	 */
	ITaskRow createTaskRow();

	/**
	 * Create a new ScreenConfig object.
	 * @return ScreenConfig
	 */
	IScreenConfig createScreenConfig();

}
