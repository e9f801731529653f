/*
 * Builds screen providers, form providers and create/edit form controllers from navigation refs or
 * local ids, handing each one the environment and sportstype manager given at construction.
 * defaultScreenProvider and defaultFormProvider pick a provider by testing the ref's type through
 * the environment's model operations, first match wins, and return null when nothing matches. The
 * create-ticker flow is asynchronous: fetchInitialCreateTickerRef loads reporter meta infos and
 * passes them to getInitialCreateTickerRef, which decides which ref the creation should start
 * from. The constructor also routes media upload results from the game manager to the comments
 * screen provider.
 */
package com.tickaroo.rubik.ui;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractEditRef;
import com.tickaroo.apimodel.IAbstractProfileRef;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAppSettingsRef;
import com.tickaroo.apimodel.ICommentsEditRef;
import com.tickaroo.apimodel.ICommentsRef;
import com.tickaroo.apimodel.ICreateTickerCustomTemplateSelectRef;
import com.tickaroo.apimodel.ICreateTickerOrgaSelectRef;
import com.tickaroo.apimodel.ICreateTickerRef;
import com.tickaroo.apimodel.ICreateTickerSportstypeGroupSelectRef;
import com.tickaroo.apimodel.ICreateTickerSportstypeSelectRef;
import com.tickaroo.apimodel.IEventRef;
import com.tickaroo.apimodel.IFollowersRef;
import com.tickaroo.apimodel.IHomeRef;
import com.tickaroo.apimodel.ILiveRef;
import com.tickaroo.apimodel.IReporterHomeRef;
import com.tickaroo.apimodel.IReporterMediaSlideshowRef;
import com.tickaroo.apimodel.IReporterTickerListRef;
import com.tickaroo.apimodel.ISearchRef;
import com.tickaroo.apimodel.ITickerEditRef;
import com.tickaroo.apimodel.ITickerRef;
import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.apimodel.ITickerWriteVideoClipRef;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeGroup;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UnknownSportstypeException;
import com.tickaroo.rubik.ui.create.ICreateFormController;
import com.tickaroo.rubik.ui.create.internal.CustomTemplateSelectScreenProvider;
import com.tickaroo.rubik.ui.create.internal.LoadingCreateFormControllerProxy;
import com.tickaroo.rubik.ui.create.internal.OrganizationSelectScreenProvider;
import com.tickaroo.rubik.ui.create.internal.SportstypeGroupSelectScreenProvider;
import com.tickaroo.rubik.ui.create.internal.SportstypeSelectScreenProvider;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.screen.IScreenProvider;
import com.tickaroo.rubik.ui.screen.ISearchScreenProvider;
import com.tickaroo.rubik.ui.screen.ISlideshowScreenProvider;
import com.tickaroo.rubik.ui.screen.ITickerWriteScreenProvider;
import com.tickaroo.rubik.ui.screen.ITickerWriteVideoScreenProvider;
import com.tickaroo.rubik.ui.screen.client.IMediaPickerPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.AppNavigationProvider;
import com.tickaroo.rubik.ui.screen.internal.CommentsScreenProvider;
import com.tickaroo.rubik.ui.screen.internal.DefaultProfileScreenProvider;
import com.tickaroo.rubik.ui.screen.internal.HomeScreenPovider;
import com.tickaroo.rubik.ui.screen.internal.LiveScreenProvider;
import com.tickaroo.rubik.ui.screen.internal.PrivacySettingsProvider;
import com.tickaroo.rubik.ui.screen.internal.ProfileFollowersScreenProvider;
import com.tickaroo.rubik.ui.screen.internal.ReporterHomeScreenProvider;
import com.tickaroo.rubik.ui.screen.internal.ReporterListScreenProvider;
import com.tickaroo.rubik.ui.screen.internal.SearchScreenProvider;
import com.tickaroo.rubik.ui.screen.internal.TickerEventShowScreenProvider;
import com.tickaroo.rubik.ui.screen.internal.TickerShowScreenProvider;
import com.tickaroo.rubik.ui.screen.internal.TickerWriteSlideshowScreenProvider;
import com.tickaroo.rubik.ui.screen.internal.TickerWriteVideoClipScreenProvider;
import com.tickaroo.rubik.ui.write.internal.ConferenceTickerWriteProxyScreenProvider;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.GamePermissionHelper;
import com.tickaroo.rubik.util.ParamsBuilder;
import com.tickaroo.sync.GenericMediaUploadListener;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.ITask;
import com.tickaroo.sync.ReporterMetaInfoListener;

import java.util.List;

/**
 * This is the public API to call into Rubik's inner workings. One object represents one initialized environment without injection.
 * 
 *
 *
 */
@JsType
public class UiFactory {

  /**
   * Shared by every provider and controller this factory creates; also used to check ref types and
   * to build new refs through its API factory.
   */
  private final IRubikEnvironment environment;

  /**
   * Passed to every provider and used when choosing the initial create-ticker ref.
   */
  private final IRubikSportstypeManager sportstypeManager;
  
  /**
   * Creates the UiFactory and registers a media upload listener on the game manager that forwards
   * upload results to the comments screen.
   * 
   * @param environment
   * @param sportstypeManager
   */
  @JsExport
  public UiFactory(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager) {
    super();
    this.environment = environment;
    this.sportstypeManager = sportstypeManager;
    
    // Upload results are forwarded to static methods of CommentsScreenProvider, so no comments
    // provider instance has to exist when the listener is registered.
    environment.getGameManager().setGenericMediaUploadListener(new GenericMediaUploadListener() {

      @Override
      public void onMediaUploadFinished(String localId, String mediaId, String url) {
        // Uses the captured constructor argument, which is the same object stored in the
        // environment field.
        CommentsScreenProvider.mediaUploadFinished(localId, mediaId, url, environment);
      }

      @Override
      public void onMediaUploadFailed(String localId, String mediaId) {
        CommentsScreenProvider.mediaUploadFailed(localId, mediaId, environment);
      }
      
    });
  }
  
  public ITickerWriteScreenProvider newTickerWriteScreenProvider(ITickerWriteRef ref) {
    // Only a non-video write ref reaches the conference proxy branch of defaultFormProvider; the
    // cast assumes that provider implements ITickerWriteScreenProvider, and a null result passes
    // through the cast unchanged.
    return (ITickerWriteScreenProvider) defaultFormProvider(ref);
  }
  
  /**
   * Returns the screen provider matching the type of the given ref, or null if none matches.
   * 
   * @param ref
   * @return
   */
  public IScreenProvider<IMediaPickerPresenter> defaultScreenProvider(IAbstractRef ref) {
    // Branches are tested top to bottom and the first match returns, so a ref matching several
    // types gets the earliest provider; for example ITickerRef is checked before
    // ITickerWriteVideoClipRef.
    if (environment.getModelOperations().isInstanceOf(ref, IHomeRef.class)) {
      // The intermediate raw IScreenProvider cast lets the compiler accept conversion to
      // IScreenProvider<IMediaPickerPresenter>; the generic presenter type is not checked at
      // runtime, so a mismatch only shows up when a presenter is passed in.
      return (IScreenProvider<IMediaPickerPresenter>) (IScreenProvider) new HomeScreenPovider(sportstypeManager, environment, (IHomeRef) ref);
    } else if (environment.getModelOperations().isInstanceOf(ref, ILiveRef.class)) {
      return (IScreenProvider<IMediaPickerPresenter>) (IScreenProvider) new LiveScreenProvider(sportstypeManager, environment, (ILiveRef) ref);
    } else if (environment.getModelOperations().isInstanceOf(ref, ISearchRef.class)) {
      return (IScreenProvider<IMediaPickerPresenter>) (IScreenProvider) new SearchScreenProvider(sportstypeManager, environment, (ISearchRef) ref);
    } else if (environment.getModelOperations().isInstanceOf(ref, IAbstractProfileRef.class)) {
      return new DefaultProfileScreenProvider(sportstypeManager, environment, (IAbstractProfileRef) ref);
    } else if (environment.getModelOperations().isInstanceOf(ref, IFollowersRef.class)) {
      return new ProfileFollowersScreenProvider(sportstypeManager, environment, (IFollowersRef) ref);
    } else if (environment.getModelOperations().isInstanceOf(ref, IEventRef.class)) {
      return (IScreenProvider<IMediaPickerPresenter>) (IScreenProvider) new TickerEventShowScreenProvider(sportstypeManager, environment, (IEventRef) ref);
    } else if (environment.getModelOperations().isInstanceOf(ref, ICommentsRef.class)) {
      // View and edit comment refs both end up in CommentsScreenProvider, each with its own ref
      // type.
      return new CommentsScreenProvider(sportstypeManager, environment, (ICommentsRef) ref);
    } else if (environment.getModelOperations().isInstanceOf(ref, ICommentsEditRef.class)) {
      return new CommentsScreenProvider(sportstypeManager, environment, (ICommentsEditRef) ref);
    } else if (environment.getModelOperations().isInstanceOf(ref, ICreateTickerOrgaSelectRef.class)) {
      // The diamond infers IMediaPickerPresenter from the method's return type, so no unchecked
      // cast is needed for these providers.
      return new OrganizationSelectScreenProvider<>(sportstypeManager, environment, (ICreateTickerOrgaSelectRef) ref);
    } else if (environment.getModelOperations().isInstanceOf(ref, ICreateTickerSportstypeGroupSelectRef.class)) {
      return new SportstypeGroupSelectScreenProvider<>(sportstypeManager, environment, (ICreateTickerSportstypeGroupSelectRef) ref);
    } else if (environment.getModelOperations().isInstanceOf(ref, ICreateTickerSportstypeSelectRef.class)) {
      return new SportstypeSelectScreenProvider<>(sportstypeManager, environment, (ICreateTickerSportstypeSelectRef) ref);
    } else if (environment.getModelOperations().isInstanceOf(ref, ICreateTickerCustomTemplateSelectRef.class)) {
      return new CustomTemplateSelectScreenProvider<>(sportstypeManager, environment, (ICreateTickerCustomTemplateSelectRef) ref);
    } else if (environment.getModelOperations().isInstanceOf(ref, IReporterHomeRef.class)) {
      return new ReporterHomeScreenProvider<>(sportstypeManager, environment, (IReporterHomeRef) ref);
    } else if (environment.getModelOperations().isInstanceOf(ref, IReporterTickerListRef.class)) {
      return new ReporterListScreenProvider<>(sportstypeManager, environment, (IReporterTickerListRef) ref);
    } else if (environment.getModelOperations().isInstanceOf(ref, IReporterMediaSlideshowRef.class)) {
      return (IScreenProvider<IMediaPickerPresenter>) (IScreenProvider) new TickerWriteSlideshowScreenProvider(sportstypeManager, environment, (IReporterMediaSlideshowRef) ref);
    } else if (environment.getModelOperations().isInstanceOf(ref, ITickerRef.class)) {
      return (IScreenProvider<IMediaPickerPresenter>) (IScreenProvider) new TickerShowScreenProvider(sportstypeManager, environment, (ITickerRef)ref);
    } else if (environment.getModelOperations().isInstanceOf(ref, ITickerWriteVideoClipRef.class)) {
      return (IScreenProvider<IMediaPickerPresenter>) (IScreenProvider) new TickerWriteVideoClipScreenProvider(sportstypeManager, environment, (ITickerWriteVideoClipRef)ref);
    } else if (environment.getModelOperations().isInstanceOf(ref, IAppSettingsRef.class)) {
      // The settings ref is only used for dispatch; the provider is built from the environment and
      // sportstype manager alone.
      return (IScreenProvider<IMediaPickerPresenter>) (IScreenProvider) new PrivacySettingsProvider(sportstypeManager, environment);
    }

    // No type matched, so callers must handle a null provider.
    return null;
  }

  public AbstractFormProvider defaultFormProvider(IAbstractEditRef ref) {
    // The video clip check comes first so that a ref matching both edit types gets the video clip
    // provider rather than the conference write proxy.
    if (environment.getModelOperations().isInstanceOf(ref, ITickerWriteVideoClipRef.class)) {
      return new TickerWriteVideoClipScreenProvider(sportstypeManager, environment, (ITickerWriteVideoClipRef) ref);
    } else if (environment.getModelOperations().isInstanceOf(ref, ITickerWriteRef.class)) {
      return new ConferenceTickerWriteProxyScreenProvider(sportstypeManager, environment, (ITickerWriteRef) ref);
    }
    // Null for any other edit ref type.
    return null;
  }

  /**
   * Fetches the initial {@link IAbstractRef} that will be used to start some creation flow. If no orga is given but the user has
   * organizations, the orga selection Ref is used. If more than one sportstypegroup is found, the sportstypegroup selection ref will be used.
   * 
   * @param organizationId
   *            the selected orga for given ticker
   * @param refHandler
   */
  public Cancellable fetchInitialCreateTickerRef(String organizationId, final Handler<IAbstractRef> refHandler) {
    // The returned task drives the asynchronous load; exactly one of the two listener callbacks
    // delivers the outcome to refHandler.
    ITask task = environment.getGameManager().getReporterMetaInfos(new ReporterMetaInfoListener() {

      @Override
      public void onReporterMetaInfoLoad(IReporterMetaInfos metaInfos) {
        // The static decision logic is reused here with the freshly loaded meta infos and the
        // caller's organization id.
        IAbstractRef result = getInitialCreateTickerRef(environment, sportstypeManager, metaInfos, organizationId);
        refHandler.handle(result);
      }

      @Override
      public void onError(com.tickaroo.sync.Error error) {
        // getInitialCreateTickerRef always builds a ref, so a null reaching the handler signals
        // that loading the meta infos failed.
        refHandler.handle(null);
      }
    });

    // Cancelling stops the meta info task; true is returned without checking whether the task had
    // already finished.
    return new Cancellable() {
      @Override
      public boolean cancel() {
        task.cancel();
        return true;
      }
    };
  }
  
  /**
   * Works without loaded state of its own, so it can be called directly when meta infos are
   * already available; every path returns a newly created ref, never null.
   */
  public static IAbstractRef getInitialCreateTickerRef(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, IReporterMetaInfos metaInfos, String organizationId) {
    
    // Organization selection is chosen only when no organization id is given and the user belongs
    // to at least one; for example a null id with two organizations yields the orga selection ref,
    // while a null id with no organizations continues below with a null id.
    if (organizationId == null && metaInfos != null && metaInfos.getOrganizations() != null && metaInfos.getOrganizations().length > 0) {
      // No orga is set, so go to orga selection independent of other entities and bail out
      return environment.getApiFactory().createCreateTickerOrgaSelectRef();
    }
    
    // here get all sportstypegroups that are allowed.
    IOrganization organization = GamePermissionHelper.findOrganization(metaInfos, organizationId);
    // Only sportstype groups that are creatable for the found organization count toward the choice
    // below.
    List<IRubikSportstypeGroup> sportstypeGroups = sportstypeManager.filterByOrganization(organization).getCreatableSportstypeGroups();
    
    // if there's only one group, create further filter
    if (sportstypeGroups.size() == 1) {
      // With a single group the group selection step is skipped.
      IRubikSportstypeGroup sportstypeGroup = sportstypeGroups.get(0);
      
      // and by the way - if there is just one sportstype in this group, just take this
      // sportstype
      List<?> sportstypes = sportstypeGroup.getSportstypes();
      
      // One group holding one sportstype needs no selection at all: e.g. a group containing only
      // one sportstype goes straight to a create ref for that sportstype id.
      if (sportstypes.size() == 1) {
        ICreateTickerRef ref = environment.getApiFactory().createCreateTickerRef();
        // The element cast is needed because the group's sportstype list is read as List<?>.
        ref.setSportstypeId(((IRubikSportstype) sportstypes.get(0)).getId());
        ref.setOrganizationId(organizationId);
        return ref;
        
      } else {
        // Several sportstypes in the single group lead to sportstype selection limited to that
        // group's id.
        ICreateTickerSportstypeSelectRef ref = environment.getApiFactory().createCreateTickerSportstypeSelectRef();
        ref.setGroup(sportstypeGroup.getId());
        ref.setOrganizationId(organizationId);
        return ref;
        
      }
    } else {
      // ok, either none or many - we give back the ctsgr
      ICreateTickerSportstypeGroupSelectRef ref = environment.getApiFactory().createCreateTickerSportstypeGroupSelectRef();
      // Zero or several groups both lead to group selection; the organization id is copied as
      // given and may be null.
      ref.setOrganizationId(organizationId);
      return ref;
    }
  }

  public String getWidgetFeedUrl() {
    // A non-null user id is treated as logged in and selects the user-specific widget endpoint.
    if (environment.getUserId() != null) {
      ParamsBuilder builder = new ParamsBuilder();
      // The flag is sent as a query parameter built by ParamsBuilder into the endpoint path.
      builder.addParam("logged_in", "true");
      return ApiEndpoint.UserWidgetScreen.getEndpointPathWithParams(builder);
    } else {
      // Anonymous users get the plain widget endpoint path without parameters.
      return ApiEndpoint.WidgetScreen.getEndpointPath();
    }
  }

  public IScreenProvider<IScreenPresenter> newTickarooAppNavigationProvider() {
    // Built directly instead of through ref dispatch; there is no ref for the app navigation
    // itself.
    return new AppNavigationProvider<IScreenPresenter>(sportstypeManager, environment);
  }
  
  public ICreateFormController newCreateFormControllerInstance(ICreateTickerRef ref) throws UnknownSportstypeException {
    // The proxy receives the whole create ref, including any organization id set on it.
    return new LoadingCreateFormControllerProxy(environment, sportstypeManager, ref);
  }
  
  public ICreateFormController newCreateFormControllerInstanceForSportstype(String sportstypeId) throws UnknownSportstypeException {
    // The ref carries only the sportstype id, so no organization is attached to this creation.
    ICreateTickerRef ref = environment.getApiFactory().createCreateTickerRef();
    ref.setSportstypeId(sportstypeId);
    
    return newCreateFormControllerInstance(ref);
  }

  public ICreateFormController newEditFormControllerInstanceForLocalId(String localId) {
    // Editing works from the ticker's local id; the same proxy class as for creation is used with
    // a different constructor.
    return new LoadingCreateFormControllerProxy(environment, sportstypeManager, localId);
  }
  
  public ICreateFormController newEditFormControllerInstance(ITickerEditRef ref) {
    // Only the local id of the edit ref is used; any other data on the ref is ignored.
    return new LoadingCreateFormControllerProxy(environment, sportstypeManager, ref.getLocalId());
  }
  
  /**
   * As the App Navigator already provides the writer/live screen, this is a way to get this screen.
   * @param localId
   * @return a provider for this ticker
   */
  public ITickerWriteScreenProvider newTickerWriteScreenProviderForLocalId(String localId) {
    // A fresh write ref carrying only the local id is routed through defaultFormProvider, like any
    // write ref passed in from outside.
    ITickerWriteRef ref = environment.getApiFactory().createTickerWriteRef();
    ref.setLocalId(localId);
    return newTickerWriteScreenProvider(ref);
  }

  public ITickerWriteVideoScreenProvider newTickerWriteVideoScreenProvider(ITickerWriteVideoClipRef ref) {
    // Constructs the video clip provider directly, skipping the type dispatch of
    // defaultFormProvider.
    return new TickerWriteVideoClipScreenProvider(sportstypeManager, environment, ref);
  }
  
  /**
   * A provider to load the slideshow screen
   * @param reporterMediaSlideshowRef
   * @return
   */
  @Deprecated
  public ISlideshowScreenProvider newReporterMediaSlideshowProvider(IReporterMediaSlideshowRef reporterMediaSlideshowRef) {
    // Same provider that defaultScreenProvider creates for a slideshow ref, returned with its
    // specific interface type.
    return new TickerWriteSlideshowScreenProvider(sportstypeManager, environment, reporterMediaSlideshowRef);
  }

  /**
   * Begins a provider suitable for search
   * @param ref the ref as taken from app navigation
   * @return a search provider, never null
   */
  @Deprecated
  public ISearchScreenProvider newSearchScreenProviderInstance(ISearchRef ref) {
    // Equivalent to the search branch of defaultScreenProvider, without the cast to a media picker
    // provider.
    return new SearchScreenProvider(sportstypeManager, environment, ref);
  }
  
  @Deprecated
  public IScreenProvider<IScreenPresenter> newReporterHomeScreenProvider(IReporterHomeRef homeRef) {
    // Same provider class as the reporter home branch of defaultScreenProvider, but typed for
    // IScreenPresenter.
    return new ReporterHomeScreenProvider<IScreenPresenter>(sportstypeManager, environment, homeRef);
  }

  @Deprecated
  public IScreenProvider<IScreenPresenter> newReporterListScreenProvider(IReporterTickerListRef ref) {
    // Same provider class as the reporter ticker list branch of defaultScreenProvider, typed for
    // IScreenPresenter.
    return new ReporterListScreenProvider<IScreenPresenter>(sportstypeManager, environment, ref);
  }
}
